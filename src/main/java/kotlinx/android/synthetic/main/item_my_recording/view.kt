// What the Kotlin Android Extensions plug-in would generate for res/layout/item_my_recording.xml (views that code uses).
package kotlinx.android.synthetic.main.item_my_recording.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrerix.konwrhythm.R

val View.tv_length: TextView get() = findViewById<TextView>(R.id.tv_length)
val View.tv_time: TextView get() = findViewById<TextView>(R.id.tv_time)
val View.tv_name: TextView get() = findViewById<TextView>(R.id.tv_name)
val View.iv_more: ImageView get() = findViewById<ImageView>(R.id.iv_more)
val View.iv_play: ImageView get() = findViewById<ImageView>(R.id.iv_play)
