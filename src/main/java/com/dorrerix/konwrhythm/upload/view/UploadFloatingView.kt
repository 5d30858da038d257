/*
 * Hosts a cover image and an UploadProgressView inflated from the sheet layout, and turns taps on
 * itself into one of three callbacks, chosen by the last status passed to setUploadStatus. Status
 * and progress go straight to the inner progress view, and covers load into the image through
 * Coil.
 */
package com.dorrerix.konwrhythm.upload.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.dorrerix.konwrhythm.databinding.SheetUploadViewBinding
import java.io.File
import status.UploadStatus

class UploadFloatingView @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(ctx, attr, defStyle), View.OnClickListener {
    private val binding = SheetUploadViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until setUploadStatus is first called, and while it is null a click does nothing.
     */
    private var uploadStatus: UploadStatus? = null
    /**
     * Click handlers: toFailed runs for FAILED, toSuccess for SUCCEED, and toProgress for UPLOAD
     * or TRANSFORM; each does nothing until it is assigned.
     */
    var toFailed: () -> Unit = {}
    var toSuccess: () -> Unit = {}
    var toProgress: () -> Unit = {}

    init {
        setOnClickListener(this)
    }

    fun setUploadStatus(uploadStatus: UploadStatus) {
        this.uploadStatus = uploadStatus
        binding.uploadProgress.setUploadState(uploadStatus)
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (uploadStatus ?: return) {
            UploadStatus.SUCCEED -> toSuccess()
            UploadStatus.FAILED -> toFailed()
            UploadStatus.UPLOAD, UploadStatus.TRANSFORM -> toProgress()
            else -> {}
        }
    }

    fun setProgress(progress: Float) {
        binding.uploadProgress.setProgress(progress)
    }

    fun setUploadCover(bitmap: Bitmap) {
        binding.uploadCover.load(bitmap)
    }

    fun setUploadCover(@DrawableRes resId: Int) {
        binding.uploadCover.load(resId)
    }

    fun setUploadCover(file: File) {
        binding.uploadCover.load(file)
    }
}
