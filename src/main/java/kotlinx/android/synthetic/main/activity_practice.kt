// What the Kotlin Android Extensions plug-in would generate for res/layout/activity_practice.xml (views that code uses).
package kotlinx.android.synthetic.main.activity_practice

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrerix.konwrhythm.R

val Activity.cl_screenshot: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_screenshot)
val Activity.cl_share: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_share)
/**
 * recycler_view and refresh_layout have the same names and ids as the activity_record accessors.
 * Both search the whole window, so whichever package is imported returns the view from the layout
 * that is currently set.
 */
val Activity.recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_view)
val Activity.refresh_layout: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
