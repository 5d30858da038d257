// What the Kotlin Android Extensions plug-in would generate for res/layout/view_error.xml (views that code uses).
package kotlinx.android.synthetic.main.view_error.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrerix.konwrhythm.R

val View.iv_top: ImageView get() = findViewById<ImageView>(R.id.iv_top)
val View.errorText: TextView get() = findViewById<TextView>(R.id.errorText)
val View.tv_retry: TextView get() = findViewById<TextView>(R.id.tv_retry)
