// What the Kotlin Android Extensions plug-in would generate for res/layout/search_textbook_score_item.xml (views that code uses).
package kotlinx.android.synthetic.main.search_textbook_score_item.view

import android.view.View
import android.widget.TextView
import com.dorrerix.konwrhythm.R

val View.tvName: TextView get() = findViewById<TextView>(R.id.tvName)
