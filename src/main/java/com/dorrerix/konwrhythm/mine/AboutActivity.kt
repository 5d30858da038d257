/*
 * Shows the app's about screen: its name, a version label read from stored values, and an app icon
 * with rounded corners. It also has two text links that each open the shared web view screen at a
 * fixed agreement address. Setup runs once from onCreate, and an analytics event is sent after the
 * views are filled.
 */
package com.dorrerix.konwrhythm.mine

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.WebViewActivity
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.utils.UMengEvent

class AboutActivity : BaseActivity(R.layout.activity_about) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        UMengEvent("my-About")
    }

    private fun initView() {
        topBar?.setTitle("关于", ContextCompat.getColor(this, R.color.white))
        findViewById<TextView>(R.id.tv_name).text = getString(R.string.app_name)
        // The label is "V" followed by the value stored under "key_version"; if nothing is stored,
        // the fallback leaves only the prefix.
        findViewById<TextView>(R.id.tv_version).text = "V${BaseValue.get("key_version", "")}"
        val tvUserAgreement = findViewById<TextView>(R.id.tv_user_agreement)
        // Both agreement links work the same way: the web screen gets its address through the
        // "extra_web_url" extra, and only the address differs.
        tvUserAgreement.setSafeOnClickListener {
            startActivity(
                Intent(this@AboutActivity, WebViewActivity::class.java).apply {
                    putExtra(
                        "extra_web_url",
                        "https://agreements.example/s/7135a4d1-bbf7-4582-8486-366ebb6bbe2d"
                    )
                }
            )
        }
        val tvPrivacyAgreement = findViewById<TextView>(R.id.tv_privacy_agreement)
        tvPrivacyAgreement.setSafeOnClickListener {
            startActivity(
                Intent(this@AboutActivity, WebViewActivity::class.java).apply {
                    putExtra(
                        "extra_web_url",
                        "https://agreements.example/s/0c39ee5e-b406-42c9-88c4-b95482391149"
                    )
                }
            )
        }
        //圆角
        val cornerSize = resources.getDimension(R.dimen.dp15)
        // The builder starts from the icon's current shape model, so its other shape settings are
        // kept and only the corner sizes become the dp15 dimension.
        val shapeAppearanceModel =
            findViewById<ShapeableImageView>(R.id.iv_icon).shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(cornerSize)
                .build()
        // The builder returns a new model, so it has to be assigned back to the view before the
        // rounded corners appear.
        findViewById<ShapeableImageView>(R.id.iv_icon).shapeAppearanceModel =
            shapeAppearanceModel
    }
}
