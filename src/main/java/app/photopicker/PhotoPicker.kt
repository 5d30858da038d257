/*
 * Runs one photo-picking flow at a time as a suspend call: the launch functions store cropOptions
 * and a pickCallback that resumes the caller, then start the camera, the system gallery or a
 * multi-select picker. The host activity must pass its results to onActivityResult. That method
 * sends each picked path through compressImage, optionally through the crop screen via cropImage,
 * and finally into pickCallback. The permission helpers wrap the launchers and resume with null or
 * an empty list when permission is denied. All flows share the mutable fields below, so starting a
 * new flow replaces the previous callback and options.
 */
package app.photopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.quadevio.couple.photo.clipImage.ClipImageActivity
import com.dorrerix.photopicker.R
import app.util.launchSafely
import com.dorrerix.base.fileprovider.FileProviderUtil
import logging.Logger as Log2
import app.permission.PermissionUtil
import com.dorrerix.photopicker.CoilEngine
import com.dorrerix.photopicker.ImageUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import id.zelory.compressor.Compressor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object PhotoPicker {
    /**
     * A later launch overwrites this, so only the newest caller receives results.
     */
    var pickCallback: ((List<String>) -> Unit)? = null

    /**
     * Kept so that the camera result can find the file the camera was told to write.
     */
    var cameraPhotoPath = ""
    /**
     * Holds the processed file sent to the crop screen; an OK crop result returns this same path.
     */
    var selectedPath = ""

    /**
     * Read again by compressImage, cropImage and onActivityResult after the launched activity
     * returns, so it must be set before launching.
     */
    var cropOptions = PhotoPickerArg()

    val FILE_SEPARATOR: String = File.separator

    fun getPhotoCacheDir(context: Context): String {
        return context.cacheDir.path + FILE_SEPARATOR + "photo" + FILE_SEPARATOR
    }

    /**
     * With compress off, the file is copied into the photo cache and then rotated there by its
     * EXIF tag, so the source is never modified; apply still returns the copy's path.
     */
    suspend fun compressImage(context: Context, path: String): String {
        return if (cropOptions.compress) {
            Compressor.compress(context, File(path)).absolutePath
        } else {
            compressFile(context, File(path)).absolutePath.apply {
                // 修正图片方向
                ImageRotator.saveRotatedImage(this)
            }
        }
    }

    /**
     * The target keeps the source's name, so /a/IMG_1.jpg and /b/IMG_1.jpg both map to
     * cache/photo/IMG_1.jpg, and the later copy replaces the earlier one.
     */
    fun compressFile(context: Context, file: File): File {
        return file.copyTo(File(getPhotoCacheDir(context) + file.name), overwrite = true)
    }

    /**
     * The activity must be a LifecycleOwner or the cast throws. Processing runs in its
     * lifecycleScope, and the result either goes to the crop screen or straight to the callback as
     * a one-item list.
     */
    fun cropImage(activity: Activity, path: String) {
        (activity as LifecycleOwner).lifecycleScope.launchSafely {
            selectedPath = compressImage(activity, path)
            if (cropOptions.isCrop) {
                val intent = Intent(activity, ClipImageActivity::class.java)
                intent.putExtra("extra_path", selectedPath)
                intent.putExtra("extra_scale", cropOptions.scale)
                activity.startActivityForResult(intent, 2)
            } else {
                pickCallback?.invoke(listOf(selectedPath))
            }
        }
    }

    /**
     * Request codes: 1 is the gallery, 2 is the crop screen, 3 is the camera. A non-OK result of
     * one of them hands pickCallback an empty list, so a suspended caller resumes with no picture.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        Log2.log("PhotoPickerNew onActivityResult $requestCode, $resultCode, $data")
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode in 1..3) pickCallback?.invoke(emptyList())
            return
        }
        when (requestCode) {
            1 -> {
                // URIs with no resolvable file path are skipped, and the rest are processed one
                // after another, so the list keeps the selection order.
                if (cropOptions.multiple) {
                    val mSelected = Matisse.obtainResult(data)
                    val pickerList = ArrayList<String>()
                    (activity as LifecycleOwner).lifecycleScope.launchSafely {
                        for (uri in mSelected) {
                            val originPath =
                                ImageUtil.getRealPathFromUri(activity, uri) ?: continue
                            pickerList.add(compressImage(activity, originPath))
                        }
                        pickCallback?.invoke(pickerList)
                    }
                } else {
                    // A single pick goes through cropImage, which sends it on to cropping or
                    // straight to the callback.
                    val uri = data?.data
                    uri?.let {
                        val path = ImageUtil.getRealPathFromUri(activity, it)
                        if (path != null) {
                            cropImage(activity, path)
                        }
                    }
                }
            }

            2 -> {
                pickCallback?.invoke(listOf(selectedPath))
            }

            3 -> {
                cropImage(activity, cameraPhotoPath)
            }
        }
    }

    suspend fun launchCamera(
        activity: Activity, option: PhotoPickerArg
    ): String? {
        return suspendCoroutine { cont ->
            cropOptions = option
            pickCallback = { picks ->
                cont.resume(picks.firstOrNull())
            }
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The name has one-second precision, so two captures within the same second share a
            // file name.
            val timestamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(Date())
            val photoFile = File(
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$timestamp.png"
            )
            cameraPhotoPath = photoFile.absolutePath
            // The camera app writes the full-size photo to this content URI rather than returning
            // it in the result intent.
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProviderUtil.getUriForFile(activity, photoFile)
            )
            activity.startActivityForResult(intent, 3)
        }
    }

    suspend fun requestCameraPermission(
        permission: String,
        activity: Activity,
        option: PhotoPickerArg = PhotoPickerArg()
    ): String? {
        // After permission is granted, the camera flow runs in a new coroutine in the activity's
        // lifecycleScope, and its path, or null, resumes this outer call; a denial resumes with
        // null.
        return suspendCoroutine { cont ->
            PermissionUtil.requestPermissions(
                activity,
                permission,
                permissions = listOf(android.Manifest.permission.CAMERA),
                failed = { cont.resume(null) },
                success = {
                    (activity as LifecycleOwner).lifecycleScope.launchSafely {
                        cont.resume(launchCamera(activity, option))
                    }
                },
            )
        }
    }

    suspend fun launchGalleryPicker(
        activity: Activity, option: PhotoPickerArg
    ): List<String> {
        return suspendCoroutine { cont ->
            cropOptions = option
            pickCallback = { picks ->
                cont.resume(picks)
            }
            if (!option.multiple) {
                // 系统图库
                val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val intent = Intent(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        MediaStore.ACTION_PICK_IMAGES
                    } else {
                        Intent.ACTION_PICK
                    }, imageUri
                )
                // Sets the image MIME type alongside the same URI, so only image-handling pickers
                // match.
                intent.setDataAndType(imageUri, "image/*")
                activity.startActivityForResult(intent, 1)
            } else {
                // Multi-select picker, which reports back with request code 1 and is read through
                // Matisse.obtainResult in onActivityResult.
                Matisse.from(activity).choose(MimeType.ofImage()).countable(true).maxSelectable(9)
                    .gridExpectedSize(activity.resources.getDimensionPixelSize(R.dimen.dp200)).restrictOrientation(-1)
                    .thumbnailScale(0.85f).imageEngine(CoilEngine()).showSingleMediaType(true).showPreview(false)
                    .forResult(1)
            }
        }
    }

    suspend fun requestGalleryPermission(
        permission: String = "选择相册图片",
        activity: Activity,
        option: PhotoPickerArg = PhotoPickerArg()
    ): List<String> {
        // On Android 13 and later, storage access is split into the media permissions; older
        // versions request the legacy read and write storage permissions. A denial resumes with an
        // empty list.
        return suspendCoroutine { cont ->
            val requiredPermissions =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    listOf(
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_MEDIA_VIDEO
                    )
                } else {
                    listOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            PermissionUtil.requestPermissions(
                activity,
                permission,
                permissions = requiredPermissions,
                failed = { cont.resume(emptyList()) },
                success = {
                    (activity as LifecycleOwner).lifecycleScope.launchSafely {
                        cont.resume(launchGalleryPicker(activity, option))
                    }
                },
            )
        }
    }
}
