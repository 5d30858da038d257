/*
 * Displays a customer-service QR code whose image URL arrives as the EXTRA_QRCODE intent extra,
 * under a top bar whose back image closes the screen. onCreate reads the extra first, then sets up
 * the status bar and the back handler, loads the image with Coil, and finally pads and titles the
 * top bar.
 */
package com.dorrerix.konwrhythm.business.mine

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.base.viewbinding.ActivityViewBindingDelegate
import com.dorrerix.konwrhythm.databinding.ActivityCustomerQrcodeBinding
import ke.setOnClick
import ke.setPadding
import coil.Coil
import coil.request.ImageRequest
import z9.StatusBarHelper

/**
 * describe：微信客服二维码
 */
class CustomerQRCodeActivity : BaseActivity() {

    private val viewBinding: ActivityCustomerQrcodeBinding by ActivityViewBindingDelegate(ActivityCustomerQrcodeBinding::class.java, this)

    private var qrCodeUrl: String? = null


    private fun initEvent() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        viewBinding.topBar.leftImg.setOnClick {
            this.finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qrCodeUrl = intent.getStringExtra(EXTRA_QRCODE)
        initEvent()

        // With no extra the image view is left unloaded; otherwise Coil fetches the URL
        // asynchronously and draws it into the view.
        qrCodeUrl?.let {
            viewBinding.qr.let { qrcode ->
                Coil.imageLoader(qrcode.context).enqueue(ImageRequest.Builder(qrcode.context)
                    .data(it)
                    .target(qrcode)
                    .build())
            }
        }

        viewBinding.topBar.apply {
            setPadding(top = StatusBarHelper.statusBarHeight(this@CustomerQRCodeActivity))
            setTitle("微信客服")
        }
    }

    companion object {
        const val EXTRA_QRCODE = "extra_qrcode"
    }
}
