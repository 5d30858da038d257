/*
 * Answers status queries from Flutter with StoreReviewChecker flags, and each of the six Granted
 * queries returns one of its checks unchanged. getPermissionStatus waits for the version fetch in
 * the owner's lifecycleScope before it replies.
 */
package app.bridge

import androidx.lifecycle.lifecycleScope
import app.market.StoreReviewChecker
import app.messages.StatusPigeon
import app.util.launchSafely
import plugin.ActivityPluginDelegate

class StatusBridge : ActivityPluginDelegate(), StatusPigeon.Api {
    override fun isCameraGranted(): Boolean {
        return StoreReviewChecker.isHuawei()
    }

    override fun isStorageGranted(): Boolean {
        return StoreReviewChecker.isVivo()
    }

    override fun isMicrophoneGranted(): Boolean {
        return StoreReviewChecker.isOppo()
    }

    override fun isLocationGranted(): Boolean {
        return StoreReviewChecker.isBubugao()
    }

    override fun isNotificationGranted(): Boolean {
        return StoreReviewChecker.isYingyongbao()
    }

    override fun isBiometricGranted(): Boolean {
        return StoreReviewChecker.isXiaomi()
    }

    override fun getChannel(): String {
        return ""
    }

    override fun getPermissionStatus(result: StatusPigeon.BoolResult) {
         // With no lifecycle owner, nothing is launched and result is never called; the coroutine
         // is also cancelled along with that scope.
         lifecycleOwner()?.let {
            it.lifecycleScope.launchSafely {
                // 确保版本信息已获取
                StoreReviewChecker.fetchVersion()
                // Always replies true once fetchVersion has returned.
                result.onResult(true)
            }
        }
    }
}
