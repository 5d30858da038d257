package app.bridge

import androidx.lifecycle.lifecycleScope
import app.market.StoreReviewChecker
import app.messages.StoreMessages
import app.util.launchSafely
import plugin.ActivityPluginDelegate

/** Which Android store the app came from, and whether the server lets its advanced features show. */
class StoreBridge : ActivityPluginDelegate(), StoreMessages.StoreApi {
    // The App Store country is an iOS notion; Android has none.
    override fun getAppStoreCountryCode(): String = ""

    override fun checkAndroid(result: StoreMessages.StoreReply) {
        lifecycleOwner()?.lifecycleScope?.launchSafely {
            StoreReviewChecker.fetchVersion()
            result.reply(StoreReviewChecker.advancedEnabled)
        }
    }

    override fun isHuawei(): Boolean = StoreReviewChecker.isHuawei()

    override fun isYingyongbao(): Boolean = StoreReviewChecker.isYingyongbao()

    override fun isXiaomi(): Boolean = StoreReviewChecker.isXiaomi()

    override fun isOppo(): Boolean = StoreReviewChecker.isOppo()

    override fun isVivo(): Boolean = StoreReviewChecker.isVivo()

    override fun isBubugao(): Boolean = StoreReviewChecker.isBubugao()
}
