// What the Kotlin Android Extensions plug-in would generate for res/layout/fragment_score.xml (views that code uses).
package kotlinx.android.synthetic.main.fragment_score

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.ui.ErrorView

val Fragment.refresh_layout: SwipeRefreshLayout get() = view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
val Fragment.error_view: ErrorView get() = view!!.findViewById<ErrorView>(R.id.error_view)
val Fragment.recycler_view: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recycler_view)
