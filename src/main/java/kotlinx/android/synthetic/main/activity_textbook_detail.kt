// What the Kotlin Android Extensions plug-in would generate for res/layout/activity_textbook_detail.xml (views that code uses).
package kotlinx.android.synthetic.main.activity_textbook_detail

import android.app.Activity
import android.widget.TextView
import com.dorrerix.konwrhythm.R

val Activity.tvCollect: TextView get() = findViewById<TextView>(R.id.tvCollect)
