// What the Kotlin Android Extensions plug-in would generate for res/layout/activity_search.xml (views that code uses).
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.ui.InstrumentLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/**
 * Each read looks the view up anew in the window. The type argument is only a cast, so the view
 * with this id must really be an InstrumentLayout, or the read fails with a ClassCastException.
 */
val Activity.instrument_layout: InstrumentLayout get() = findViewById<InstrumentLayout>(R.id.instrument_layout)
val Activity.iv_arrow: ImageView get() = findViewById<ImageView>(R.id.iv_arrow)
/**
 * The ids are shared with activity_name's accessors of the same names, and a lookup returns
 * whichever match the window's current layout holds.
 */
val Activity.iv_delete: ImageView get() = findViewById<ImageView>(R.id.iv_delete)
val Activity.edit_text: EditText get() = findViewById<EditText>(R.id.edit_text)
val Activity.ivDeleteHistory: ImageView get() = findViewById<ImageView>(R.id.ivDeleteHistory)
val Activity.searchHistoryLayout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.searchHistoryLayout)
val Activity.view_pager: ViewPager2 get() = findViewById<ViewPager2>(R.id.view_pager)
val Activity.tab_layout: TabLayout get() = findViewById<TabLayout>(R.id.tab_layout)
val Activity.app_bar: AppBarLayout get() = findViewById<AppBarLayout>(R.id.app_bar)
/**
 * rvHistory and rvHot are found by their own ids. Each read walks the view tree again, so keep the
 * result in a local while setting up an adapter and listeners.
 */
val Activity.rvHistory: RecyclerView get() = findViewById<RecyclerView>(R.id.rvHistory)
val Activity.rvHot: RecyclerView get() = findViewById<RecyclerView>(R.id.rvHot)
val Activity.tv_instrument: TextView get() = findViewById<TextView>(R.id.tv_instrument)
val Activity.tvCancel: TextView get() = findViewById<TextView>(R.id.tvCancel)
val Activity.ll_instrument: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_instrument)
