// What the Kotlin Android Extensions plug-in would generate for res/layout/fragment_library.xml (views that code uses).
package kotlinx.android.synthetic.main.fragment_library.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.ui.ErrorView

/**
 * These View extensions search the given view and its descendants, so they work before that view
 * is attached and return the first match under it. A missing id throws because the type is
 * non-null.
 */
val View.recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_view)
val View.refresh_layout: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
val View.error_view: ErrorView get() = findViewById<ErrorView>(R.id.error_view)
val View.tv_no_data: TextView get() = findViewById<TextView>(R.id.tv_no_data)
