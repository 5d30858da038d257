/*
 * Lets the user crop an image file at a fixed height-to-width scale and writes the crop back to
 * the same file. The path and scale come from intent extras, read lazily on first use in onCreate.
 * The cancel button finishes, reset restores the crop layout to that scale, and OK saves and
 * returns RESULT_OK.
 */
package com.quadevio.couple.photo.clipImage

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import bitmap.saveToFile
import com.dorrerix.photopicker.databinding.ActivityCropImageBinding
import java.io.File
import logging.Logger

class ClipImageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCropImageBinding

    /**
     * Each extra is read from the intent on first access, which happens in onCreate after the
     * activity has its intent; scale defaults to 1F when its extra is absent.
     */
    private val pathLazy = lazy { intent.getStringExtra(EXTRA_PATH) }
    private val scaleLazy = lazy { intent.getFloatExtra(EXTRA_SCALE, 1F) }
    private val imagePath
        get() = pathLazy.value

    private val scale
        get() = scaleLazy.value

    companion object {
        const val EXTRA_PATH = "extra_path"
        const val EXTRA_SCALE = "extra_scale"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Logger.log("ClipImageActivityLog scale$scale")

        binding.clipImageLayout.setHeightWidthScale(scale)
        binding.clipImageLayout.setImageBitmap(BitmapFactory.decodeFile(imagePath))

        binding.cancelBtn.setOnClickListener(::onCloseClick)
        binding.rollback.setOnClickListener(::onResetClick)
        binding.okBtn.setOnClickListener(::onSaveClick)
    }

    /**
     * Finishing without setResult leaves the caller with RESULT_CANCELED, which tells a cancel
     * apart from a save.
     */
    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onResetClick(v: View) {
        binding.clipImageLayout.reset(scale)
    }

    /**
     * The result carries no data; the caller reads the cropped image back from the path it passed
     * in.
     */
    private fun onSaveClick(v: View) {
        val clipBitmap = binding.clipImageLayout.clip()
        // overwrites the source image with the clipped result
        clipBitmap.saveToFile(File(imagePath))
        setResult(Activity.RESULT_OK)
        finish()
    }

}
