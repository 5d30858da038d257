// What the Kotlin Android Extensions plug-in would generate for res/layout/search_textbook_item.xml (views that code uses).
package kotlinx.android.synthetic.main.search_textbook_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.ui.CollectingTextBtn

/**
 * The search starts at the item view, so this is the list inside this row, not a view with the
 * same id elsewhere.
 */
val View.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)
val View.iv_instrument: ImageView get() = findViewById<ImageView>(R.id.iv_instrument)
val View.tv_name: TextView get() = findViewById<TextView>(R.id.tv_name)
val View.tv_count: TextView get() = findViewById<TextView>(R.id.tv_count)
val View.tv_collecting: CollectingTextBtn get() = findViewById<CollectingTextBtn>(R.id.tv_collecting)
/**
 * scoreGroup is a ConstraintLayout Group: setting its visibility changes every view it references
 * together, so the group can override visibility set on those views one by one.
 */
val View.scoreGroup: Group get() = findViewById<Group>(R.id.scoreGroup)
