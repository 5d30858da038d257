package ke

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import app.util.setVisible

fun getColor(@ColorRes id: Int, context: Context): Int = ContextCompat.getColor(context, id)

/** x of the view on screen. */
val View.locationX: Int
    get() = ViewUtils.getLocationX(this)

/** VISIBLE, or GONE when set to false. */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)

fun View.setOnClick(onClick: (View) -> Unit) = setOnClickListener(onClick)

fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)

/** Changes only the sides given. */
fun View.setPadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
    setPadding(left, top, right, bottom)
