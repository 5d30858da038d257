// What the Kotlin Android Extensions plug-in would generate for res/layout/library_textbook_list_item.xml (views that code uses).
package kotlinx.android.synthetic.main.library_textbook_list_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.ui.AiImageView

val View.iv: ImageView get() = findViewById<ImageView>(R.id.iv)
val View.tvName: TextView get() = findViewById<TextView>(R.id.tvName)
val View.ivAi: AiImageView get() = findViewById<AiImageView>(R.id.ivAi)
val View.tvCount: TextView get() = findViewById<TextView>(R.id.tvCount)
