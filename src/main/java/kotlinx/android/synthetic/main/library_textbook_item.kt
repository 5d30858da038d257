// What the Kotlin Android Extensions plug-in would generate for res/layout/library_textbook_item.xml (views that code uses).
package kotlinx.android.synthetic.main.library_textbook_item.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R

val View.tvSeriesName: TextView get() = findViewById<TextView>(R.id.tvSeriesName)
val View.listRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.listRecyclerView)
