package service

import android.app.Activity
import android.content.Intent
import com.dorrerix.konwrhythm.business.mine.CustomerQRCodeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Customer service: the WeChat customer-service page. */
object CustomerService {
    suspend fun connect(activity: Activity) = withContext(Dispatchers.Main) {
        activity.startActivity(Intent(activity, CustomerQRCodeActivity::class.java))
    }
}
