/*
 * Full-screen dialog on a dark background, shown after a record is saved; it closes itself after
 * three seconds or on a tap anywhere, and a tap on the content area opens RecordActivity first.
 */
package com.dorrerix.konwrhythm.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrerix.base.ui.FullScreenDialog
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.mine.RecordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay

@SuppressLint("MissingInflatedId")
class SaveRecordDialog(context: Context): FullScreenDialog(context,Color.parseColor("#111324")) {
    private val mainScope: CoroutineScope by lazy {
        MainScope()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.save_record_dialog)
    }

    /**
     * Listeners are attached after super.show(), because showing the dialog runs onCreate and
     * inflates the layout these lookups need.
     */
    override fun show() {
        super.show()
        findViewById<ConstraintLayout>(R.id.root_view)!!.setOnClickListener {
            dismiss()
        }
        // Closes the dialog 3000 ms after it is shown.
        mainScope.launchSafe{
            delay(3000)
            dismiss()
        }
        findViewById<LinearLayoutCompat>(R.id.contentLayout)!!.run {
            setSafeOnClickListener {
                // Qualified to pick the dialog's context over the layout's own, which run brings
                // into scope.
                this@SaveRecordDialog.context.apply {
                    startActivity(Intent(this, RecordActivity::class.java))
                }
                dismiss()
            }
        }
    }

}
