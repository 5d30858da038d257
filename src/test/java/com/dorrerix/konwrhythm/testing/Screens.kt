package com.dorrerix.konwrhythm.testing

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import java.io.File

/**
 * Prints what a screen, dialog or popup shows and saves a PNG of it under target/screens (the README's
 * start command); fails when one of the [inside] views (the main list or control) is hidden, has no size
 * or lies outside its window or the phone's screen.
 */
object Screens {

    // The content view: the decor view, drawn onto a bitmap here, covers it with white.
    fun show(activity: Activity, name: String, vararg inside: View): List<String> =
        show(activity.findViewById(android.R.id.content) ?: activity.window.decorView, activity.javaClass.simpleName, name, *inside)

    fun show(dialog: Dialog, name: String, vararg inside: View): List<String> =
        show(dialog.window!!.decorView, dialog.javaClass.simpleName, name, *inside)

    fun show(popup: PopupWindow, name: String, vararg inside: View): List<String> =
        show(popup.contentView.rootView, popup.javaClass.simpleName, name, *inside)

    private fun show(content: View, owner: String, name: String, vararg inside: View): List<String> {
        val texts = mutableListOf<String>()
        collectTexts(content, texts)
        println("screen $name: $owner ${texts.joinToString(" | ")}")
        val width = content.width.takeIf { it > 0 } ?: 1080
        val height = content.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val origin = IntArray(2).also { content.getLocationOnScreen(it) }
        val screen = content.resources.displayMetrics
        for (view in inside) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            val x = at[0] - origin[0]
            val y = at[1] - origin[1]
            if (!view.isShown || view.width == 0 || view.height == 0 || x < 0 || y < 0 || x + view.width > width || y + view.height > height ||
                at[0] < 0 || at[1] < 0 || at[0] + view.width > screen.widthPixels || at[1] + view.height > screen.heightPixels)
                throw AssertionError("$name: ${view.resources.getResourceEntryName(view.id)} at ($x,$y) ${view.width}x${view.height}" +
                    " is not shown inside the ${width}x$height window")
        }
        return texts
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
