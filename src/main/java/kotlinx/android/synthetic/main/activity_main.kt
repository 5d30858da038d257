// What the Kotlin Android Extensions plug-in would generate for res/layout/activity_main.xml (views that code uses).
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.dorrerix.konwrhythm.R

/**
 * Each accessor runs findViewById again on every read and keeps nothing, so it works only after
 * setContentView has put this layout in the window. A missing id ends in a NullPointerException
 * because the declared type is non-null.
 */
val Activity.viewPager: ViewPager2 get() = findViewById<ViewPager2>(R.id.viewPager)
val Activity.bottomLayoutSplit: View get() = findViewById<View>(R.id.bottomLayoutSplit)
val Activity.tabLibraryLayout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.tabLibraryLayout)
val Activity.tabScoreLayout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.tabScoreLayout)
val Activity.tabMineLayout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.tabMineLayout)
/**
 * Every read repeats the search of the view tree, so keep the result in a local when it is used
 * more than once.
 */
val Activity.ivTabLibrary: ImageView get() = findViewById<ImageView>(R.id.ivTabLibrary)
val Activity.ivTabScore: ImageView get() = findViewById<ImageView>(R.id.ivTabScore)
val Activity.ivTabMine: ImageView get() = findViewById<ImageView>(R.id.ivTabMine)
val Activity.tvTabLibrary: TextView get() = findViewById<TextView>(R.id.tvTabLibrary)
val Activity.tvHomeTabScore: TextView get() = findViewById<TextView>(R.id.tvHomeTabScore)
val Activity.tvTabMine: TextView get() = findViewById<TextView>(R.id.tvTabMine)
