// What the Kotlin Android Extensions plug-in would generate for res/layout/import_pdf_dialog.xml (views that code uses).
package kotlinx.android.synthetic.main.import_pdf_dialog

import android.app.Dialog
import android.widget.TextView
import com.dorrerix.konwrhythm.R

val Dialog.tv_cancel: TextView get() = findViewById<TextView>(R.id.tv_cancel)
val Dialog.tv_scan: TextView get() = findViewById<TextView>(R.id.tv_scan)
val Dialog.tv_select: TextView get() = findViewById<TextView>(R.id.tv_select)
val Dialog.tv_how_to_share: TextView get() = findViewById<TextView>(R.id.tv_how_to_share)
