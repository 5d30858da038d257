package service

import android.app.Activity
import android.content.Intent
import com.dorrerix.konwrhythm.business.mine.CustomerQRCodeActivity
import com.dorrerix.network.Network
import com.dorrerix.wechat.WXManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Customer service: the WeChat customer service that the server names (its enterprise id, chat
 * link and QR code). With WeChat on the phone the chat opens there, otherwise the QR code page.
 */
object CustomerService {
    suspend fun connect(activity: Activity) = withContext(Dispatchers.Main) {
        val service = try {
            Network.get<Map<String, String>>("/customer/service")
        } catch (e: Exception) {
            Logger.e(e)
            return@withContext
        }
        if (WXManager.isWeChatInstalled()) {
            WXManager.openCustomerService(activity, service["corpId"].orEmpty(), service["url"].orEmpty())
        } else {
            activity.startActivity(Intent(activity, CustomerQRCodeActivity::class.java)
                .putExtra(CustomerQRCodeActivity.EXTRA_QRCODE, service["qrcode"]))
        }
    }
}
