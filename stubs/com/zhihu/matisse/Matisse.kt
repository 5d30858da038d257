// Stand-in for com.zhihu.matisse.Matisse (Matisse, not served): without its gallery screen the selection is
// made in the system picker (ACTION_GET_CONTENT, several allowed); the display options are taken and unused.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.zhihu.matisse.engine.ImageEngine

class Matisse private constructor(private val start: (Intent, Int) -> Unit) {

    fun choose(mimeTypes: Set<MimeType>) = SelectionCreator(start, mimeTypes)

    class SelectionCreator(private val start: (Intent, Int) -> Unit, private val mimeTypes: Set<MimeType>) {
        private var maxSelectable = 1
        fun countable(countable: Boolean) = this
        fun maxSelectable(max: Int) = apply { maxSelectable = max }
        fun gridExpectedSize(size: Int) = this
        fun restrictOrientation(orientation: Int) = this
        fun thumbnailScale(scale: Float) = this
        fun imageEngine(engine: ImageEngine) = this
        fun showSingleMediaType(single: Boolean) = this
        fun showPreview(show: Boolean) = this

        fun forResult(requestCode: Int) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.map { it.mimeTypeName }.toTypedArray())
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
            start(intent, requestCode)
        }
    }

    companion object {
        @JvmStatic
        fun from(fragment: Fragment) = Matisse(fragment::startActivityForResult)

        @JvmStatic
        fun from(activity: Activity) = Matisse(activity::startActivityForResult)

        /** The picked uris, at most one per item of the result. */
        @JvmStatic
        fun obtainResult(data: Intent?): List<Uri> {
            val clip = data?.clipData ?: return listOfNotNull(data?.data)
            return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        }
    }
}
