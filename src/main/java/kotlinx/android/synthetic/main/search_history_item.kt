// What the Kotlin Android Extensions plug-in would generate for res/layout/search_history_item.xml (views that code uses).
package kotlinx.android.synthetic.main.search_history_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrerix.konwrhythm.R

val View.tv_name: TextView get() = findViewById<TextView>(R.id.tv_name)
val View.iv_delete: ImageView get() = findViewById<ImageView>(R.id.iv_delete)
val View.root_view: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.root_view)
