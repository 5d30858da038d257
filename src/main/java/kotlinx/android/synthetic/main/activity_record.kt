// What the Kotlin Android Extensions plug-in would generate for res/layout/activity_record.xml (views that code uses).
package kotlinx.android.synthetic.main.activity_record

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrerix.konwrhythm.R

val Activity.recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_view)
val Activity.refresh_layout: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
val Activity.tv_no_data: TextView get() = findViewById<TextView>(R.id.tv_no_data)
