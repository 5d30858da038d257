package com.dorrerix.konwrhythm.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File

/**
 * Prints what a screen shows and saves a PNG of it under target/screens (the README's start command);
 * fails when one of the [inside] views (the screen's main list or control) is hidden, has no size or
 * lies outside the window.
 */
object Screens {

    fun show(activity: Activity, name: String, vararg inside: View): List<String> {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("screen $name: ${activity.javaClass.simpleName} ${texts.joinToString(" | ")}")
        // The content view: the decor view, drawn onto a bitmap here, covers it with white.
        val content = activity.findViewById<View>(android.R.id.content) ?: root
        val width = content.width.takeIf { it > 0 } ?: 1080
        val height = content.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val origin = IntArray(2).also { content.getLocationInWindow(it) }
        for (view in inside) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] - origin[0]
            val y = at[1] - origin[1]
            if (!view.isShown || view.width == 0 || view.height == 0 || x < 0 || y < 0 || x + view.width > width || y + view.height > height)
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
