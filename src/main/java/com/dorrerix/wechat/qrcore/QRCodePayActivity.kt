/*
 * Launched through start with a JSON extra, the activity parses it in onCreate, builds its views
 * in code, and from then on waits for one of two endings. A successful payment arrives as
 * PaySuccessEvent in onEvent, which reports success and closes the page. Pressing back instead
 * opens a confirmation dialog whose cancel action posts PayCancelledEvent and closes the page.
 * Nothing here polls or talks to the server itself; the page only reacts to events posted
 * elsewhere.
 */
package com.dorrerix.wechat.qrcore

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.util.MoshiProvider
import com.dorrerix.base.ui.CommonConfirmDialog
import com.dorrerix.base.utils.EventBusObserver
import com.dorrerix.wechat.entity.QRCodePayInfo
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import event.PaySuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import payevent.PayResultEvent
import qrevent.PayCancelledEvent

/**
 * The WeChat QR-code payment page: the order's code to scan with WeChat, its price and the texts of
 * QRCodePayInfo. It closes with a PayResultEvent once the order's polling finds it paid
 * (PaySuccessEvent); leaving it asks first and then reports a PayCancelledEvent.
 */
class QRCodePayActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_DATA = "data"

        /** data: a QRCodePayInfo as JSON. */
        fun start(context: Context, data: String) {
            context.startActivity(Intent(context, QRCodePayActivity::class.java).putExtra(EXTRA_DATA, data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When parsing yields null, the activity finishes before any observer, view or back
        // handling is set up; `return finish()` compiles because finish returns Unit.
        val info = MoshiProvider.createMoshi().adapter(QRCodePayInfo::class.java)
            .fromJson(intent.getStringExtra(EXTRA_DATA) ?: "") ?: return finish()
        lifecycle.addObserver(EventBusObserver())
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = info.title })
            // The code is drawn at 600 by 600 pixels and passed to the ImageView as a finished
            // bitmap.
            addView(ImageView(context).apply { setImageBitmap(qrCode(info.url, 600)) })
            addView(TextView(context).apply { text = "¥${info.price}" })
            addView(TextView(context).apply { text = info.tips })
        })
        // The callback is enabled from the start and replaces the default back action, so back
        // never closes the page directly; only the dialog's cancel action leaves.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CommonConfirmDialog(this@QRCodePayActivity, info.leaveDialogTitle,
                    confirmText = info.leaveDialogRight, cancelText = info.leaveDialogLeft,
                    onCancelAction = {
                        EventBus.getDefault().post(PayCancelledEvent())
                        finish()
                    }).show()
            }
        })
    }

    private fun qrCode(url: String, size: Int): Bitmap {
        // The matrix is read below as matrix[x, y] for every x and y under size, so it is
        // requested as a square of exactly that size.
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size)
        // RGB_565 is enough for a black-and-white image and takes 2 bytes per pixel, so 600 × 600
        // × 2 = 720,000 bytes.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        // Each module is copied pixel by pixel, which makes 360,000 setPixel calls at size 600.
        for (x in 0 until size) for (y in 0 until size) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        return bitmap
    }

    /**
     * MAIN delivery runs the handler on the main thread, so finish() is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PaySuccessEvent) {
        EventBus.getDefault().post(PayResultEvent(true, 0, ""))
        finish()
    }
}
