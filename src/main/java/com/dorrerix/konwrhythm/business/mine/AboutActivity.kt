/*
 * Shows the about screen: the app name, the version read from SpUtils, and two links that open the
 * user agreement and the privacy policy in WebViewActivity. onCreate locks portrait orientation,
 * wires the views through initView, styles the status bar with ImmersionBar and then records a
 * page view under "my-About". The back image in the top bar finishes the activity.
 */
package com.dorrerix.konwrhythm.business.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.AndroidRuntimeException
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.WebViewActivity
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.base.viewbinding.ActivityViewBindingDelegate
import com.dorrerix.konwrhythm.databinding.ActivityAboutBinding
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import de.AgreementUrls
import de.SpUtils
import ke.ColorUtils
import ke.setOnClick
import ke.setPadding
import z9.StatusBarHelper
import zi.trackPage

/**
 * describe：关于页面
 */
class AboutActivity : BaseActivity(R.layout.activity_about) {

    private val viewBinding: ActivityAboutBinding by ActivityViewBindingDelegate(ActivityAboutBinding::class.java, this)


    @SuppressLint("SetTextI18n")
    private fun initView() {
        viewBinding.apply {
            // Pads the top bar by the status bar height so the title sits below the status bar.
            topBar.setTitle("关于", ColorUtils.parseColor("#FF111324"))
            topBar.setPadding(top = StatusBarHelper.statusBarHeight(this@AboutActivity))

            titleText.text = getString(R.string.app_name)
            // The version is the value stored under key_version, with an empty default, so a
            // stored 1.2.0 shows as V1.2.0 and a missing value shows just V.
            copyrightText.text = "V" + SpUtils.get("key_version", "")

            tvUserAgreement.setOnClick {
                val intent = Intent(this@AboutActivity, WebViewActivity::class.java).apply {
                    putExtra("extra_web_url", AgreementUrls.userAgreementUrl())
                }
                // If starting WebViewActivity throws AndroidRuntimeException, the same intent is
                // retried with FLAG_ACTIVITY_NEW_TASK; the privacy link below works the same way
                // and differs only in the URL passed as extra_web_url.
                try {
                    startActivity(intent)
                } catch (e: AndroidRuntimeException) {
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }

            topBar.leftImg.setOnClick {
                finish()
            }

            tvPrivacyAgreement.setOnClick {
                val intent = Intent(this@AboutActivity, WebViewActivity::class.java).apply {
                    putExtra("extra_web_url", AgreementUrls.privacyUrl())
                }
                try {
                    startActivity(intent)
                } catch (e: AndroidRuntimeException) {
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ActivityExt) { setPortraitOrientation() }

        initView()

        ImmersionBar.with(this)
            .statusBarColor(R.color.background_color_primary)
            .statusBarDarkFont(true)
            .init()


        trackPage("my-About")
    }

}
