/*
 * Picks the first screen after launch. If PrivacyAgreementDialog.showPrivacy() returns true,
 * routing starts at once after a short wait. Otherwise the privacy dialog is shown, and routing
 * happens only if the user agrees. goNext opens MainActivity when UserUtil.isLogin() is true and
 * LoginActivity otherwise, then finishes the splash. UmengHelper.init is called only in the agree
 * path.
 */
package com.dorrerix.konwrhythm.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dorrerix.base.ui.PrivacyAgreementDialog
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.WebViewActivity
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.umeng.UmengHelper
import com.dorrerix.konwrhythm.utils.UMengEvent
import kotlinx.coroutines.delay
import timber.log.Timber

class SplashActivity : BaseActivity(R.layout.activity_splash) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("showPrivacy ${PrivacyAgreementDialog.showPrivacy()}")

        // A true result sends goNext(true), which waits 500 ms before routing. The agree path
        // calls goNext() with no wait.
        if (PrivacyAgreementDialog.showPrivacy()) {
            goNext(true)
        } else {
            PrivacyAgreementDialog(this).apply {
                setAppName(getString(R.string.app_name))
                setClickUserAgreement {
                    startActivity(Intent(this@SplashActivity, WebViewActivity::class.java).apply {
                        putExtra("extra_web_url", "https://docs.example/s/7135a4d1-bbf7-4582-8486-366ebb6bbe2d")
                    })
                }
                setClickPrivacyAgreement {
                    startActivity(Intent(this@SplashActivity, WebViewActivity::class.java).apply {
                        putExtra("extra_web_url", "https://docs.example/s/0c39ee5e-b406-42c9-88c4-b95482391149")
                    })
                }
                // Declining finishes the splash without starting another screen.
                setDisagree {
                    finish()
                }
                setAgree {
                    UMengEvent(this@SplashActivity, "Agreement-Agree")
                    UmengHelper.init(context)
                    goNext()
                }
            }.show()
        }
    }

    private fun goNext(delay: Boolean = false) {
        // The coroutine runs in lifecycleScope, which is cancelled when the activity is destroyed,
        // so the delayed navigation does not run after that.
        lifecycleScope.launchSafe {
            if (delay) {
                delay(500)
            }

            if (UserUtil.isLogin()) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            } else {
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            }
            // The splash finishes after either screen is started, so back from the next screen
            // does not return here.
            finish()
        }
    }
}
