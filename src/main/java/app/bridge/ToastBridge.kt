/*
 * Shows toasts and a single loading dialog on the current activity for Flutter callers. Toasts are
 * skipped without error when no activity is attached.
 */
package app.bridge

import android.util.Log
import app.messages.ToastPigeon
import app.util.showCenteredToast
import plugin.ActivityPluginDelegate
import app.plugin2.LoadingDialog

class ToastBridge : ActivityPluginDelegate(),ToastPigeon.ToastApi {


    /**
     * Null whenever no dialog has been created since the last hideLoading.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun showLoading() {
        // While a dialog is visible, repeated calls keep that one instance, so a single
        // hideLoading dismisses it.
        if (loadingDialog?.isShowing == true) return
        // Throws when no activity is attached.
        loadingDialog = LoadingDialog(currentActivity()!!)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
        // Clearing the reference makes the next showLoading build a fresh dialog.
        loadingDialog = null
    }

    override fun toast(message: String) {
        Log.d("ToastPigeonImpl", " message: $message ${currentActivity()}")
                // 显示Toast
                currentActivity()?.showCenteredToast(message)
    }

    override fun toastWithDuration(message: String, duration: Double) {
        showToastWithDuration(message, duration)
    }

    fun showToastWithDuration(message: String, duration: Double) {
        // Durations of 2 or more select isShortToast = false; anything below 2 selects true.
        if (duration >= 2) {
            currentActivity()?.showCenteredToast(message, isShortToast = false)
        } else {
            currentActivity()?.showCenteredToast(message, isShortToast = true)
        }
    }
}
