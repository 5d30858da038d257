// What the Kotlin Android Extensions plug-in would generate for res/layout/hot_words_item.xml (views that code uses).
package kotlinx.android.synthetic.main.hot_words_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrerix.konwrhythm.R

val View.ivNumberBg: ImageView get() = findViewById<ImageView>(R.id.ivNumberBg)
val View.tvNumber: TextView get() = findViewById<TextView>(R.id.tvNumber)
val View.tvName: TextView get() = findViewById<TextView>(R.id.tvName)
