// What the Kotlin Android Extensions plug-in would generate for res/layout/library_selected_item.xml (views that code uses).
package kotlinx.android.synthetic.main.library_selected_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R

val View.listRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.listRecyclerView)
val View.tvSeriesName: TextView get() = findViewById<TextView>(R.id.tvSeriesName)
val View.moreLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.moreLayout)
val View.ivArrow: ImageView get() = findViewById<ImageView>(R.id.ivArrow)
