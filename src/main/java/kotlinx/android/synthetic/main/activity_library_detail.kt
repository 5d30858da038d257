// What the Kotlin Android Extensions plug-in would generate for res/layout/activity_library_detail.xml (views that code uses).
package kotlinx.android.synthetic.main.activity_library_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.ui.AiImageView

/**
 * Each property calls findViewById on every read, with no caching; if the id is missing from the
 * current layout, the read throws instead of giving null.
 */
val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)
val Activity.ivAi: AiImageView get() = findViewById<AiImageView>(R.id.ivAi)
val Activity.tv_file_name: TextView get() = findViewById<TextView>(R.id.tv_file_name)
val Activity.tv_name: TextView get() = findViewById<TextView>(R.id.tv_name)
val Activity.content_bg: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.content_bg)
/**
 * This Flow is ConstraintLayout's helper that lays out the views it references, not a coroutine
 * flow.
 */
val Activity.instrument_flow: Flow get() = findViewById<Flow>(R.id.instrument_flow)
val Activity.tv_user: TextView get() = findViewById<TextView>(R.id.tv_user)
val Activity.tv_page_number: TextView get() = findViewById<TextView>(R.id.tv_page_number)
val Activity.tv_mode: TextView get() = findViewById<TextView>(R.id.tv_mode)
val Activity.tv_difficulty: TextView get() = findViewById<TextView>(R.id.tv_difficulty)
val Activity.iv_instrument: ImageView get() = findViewById<ImageView>(R.id.iv_instrument)
/**
 * Typed as a plain View, so only View members are available through it, such as a click listener.
 */
val Activity.click_view_mark: View get() = findViewById<View>(R.id.click_view_mark)
/**
 * Like the others, it resolves against the activity's content, so it works only after
 * setContentView with this layout.
 */
val Activity.iv_back: ImageView get() = findViewById<ImageView>(R.id.iv_back)
val Activity.iv_share: ImageView get() = findViewById<ImageView>(R.id.iv_share)
