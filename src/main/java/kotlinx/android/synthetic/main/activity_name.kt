// What the Kotlin Android Extensions plug-in would generate for res/layout/activity_name.xml (views that code uses).
package kotlinx.android.synthetic.main.activity_name

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrerix.konwrhythm.R

/**
 * These are the same non-caching window lookups as the other Activity accessors. edit_text and
 * iv_delete share their names with accessors in the activity_search package, so one file can
 * import only one package's version unless it aliases them.
 */
val Activity.title_layout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.title_layout)
val Activity.iv_back: ImageView get() = findViewById<ImageView>(R.id.iv_back)
val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)
val Activity.edit_text: EditText get() = findViewById<EditText>(R.id.edit_text)
val Activity.iv_delete: ImageView get() = findViewById<ImageView>(R.id.iv_delete)
val Activity.tv_finish: TextView get() = findViewById<TextView>(R.id.tv_finish)
