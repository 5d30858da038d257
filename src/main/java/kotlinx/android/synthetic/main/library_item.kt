// What the Kotlin Android Extensions plug-in would generate for res/layout/library_item.xml (views that code uses).
package kotlinx.android.synthetic.main.library_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.ui.AiImageView
import com.dorrerix.konwrhythm.ui.CollectingTextBtn

/**
 * Called on an item's root view, each read searches only that row's subtree, so rows never see one
 * another's views. Code that reads several of them on every bind repeats the search each time.
 */
val View.iv_instrument: ImageView get() = findViewById<ImageView>(R.id.iv_instrument)
val View.tv_name: TextView get() = findViewById<TextView>(R.id.tv_name)
val View.tv_file_name: TextView get() = findViewById<TextView>(R.id.tv_file_name)
val View.tv_instrument: TextView get() = findViewById<TextView>(R.id.tv_instrument)
val View.tv_collecting: CollectingTextBtn get() = findViewById<CollectingTextBtn>(R.id.tv_collecting)
val View.ivAi: AiImageView get() = findViewById<AiImageView>(R.id.ivAi)
