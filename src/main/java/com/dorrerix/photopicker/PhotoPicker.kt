/*
 * Picks images from the camera or gallery for a FragmentActivity and hands back local file paths,
 * either through a callback or through suspend functions that wrap it. Each entry point stores its
 * request settings and callbacks in this singleton's fields, asks for the needed permissions and
 * then calls a headless fragment attached to the activity, which starts the camera, the system
 * picker or Matisse and receives the result. Results are copied or compressed, rotated and
 * optionally cropped before mPickerCallback gets the paths, while denied permissions and non-OK
 * results go to mCancelCallback. Since all state lives in one object, a call made before the
 * previous request ends replaces that request's settings and callbacks.
 */
package com.dorrerix.photopicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.photopicker.ImageRotator
import app.photopicker.PhotoPicker as PhotoPickerNew
import com.permissionx.guolindev.PermissionX
import com.quadevio.couple.photo.clipImage.ClipImageActivity
import com.dorrerix.base.fileprovider.FileProviderUtil
import com.dorrerix.base.utils.launchSafe
import id.zelory.compressor.Compressor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import timber.log.Timber

object PhotoPicker {

    /**
     * REQUEST_CODE_CHOOSE is used by both the system picker and Matisse, and mMultiple tells
     * onActivityResult which of them to read.
     */
    const val REQUEST_CODE_CHOOSE = 1
    private const val REQUEST_CODE_CLIP_IMAGE = 2
    const val REQUEST_CODE_CAMERA = 3

    /**
     * Receives the final path list. It is not cleared after delivery, so it stays set until the
     * next request replaces it.
     */
    private var mPickerCallback: ((List<String>) -> Unit)? = null

    /**
     * Invoked instead of mPickerCallback when a request ends without a photo.
     */
    private var mCancelCallback: (() -> Unit)? = null

    /**
     * The field is cleared before the call so that a second cancel signal finds null, because
     * resuming the same suspendCoroutine continuation twice throws IllegalStateException.
     */
    private fun notifyCancelled() {
        val cancelCallback = mCancelCallback
        mCancelCallback = null
        cancelCallback?.invoke()
    }

    private var mIsCrop = false

    /**
     * Sent to ClipImageActivity as extra_scale. Only the callback form of pick sets it, so
     * pickAlbum, takePhoto and choosePhoto crop with whatever scale the last pick call left.
     */
    private var mImageScale = 1F
    /**
     * Chooses Matisse over ACTION_PICK in the fragment and decides whether a CHOOSE result is read
     * as a URI list or as one URI.
     */
    private var mMultiple = false

    private const val PHOTO_PICKER_LOG = "PhotoPickerLog"
    private const val FRAGMENT_TAG = "PhotoPickerInvisibleFragment"

    /**
     * Applies to both gallery and camera results. Only show, takePhoto, choosePhoto and the one-photo
     * pick set it, so pickAlbum reuses whatever value the previous call left.
     */
    private var compress = true

    /**
     * compress 是否压缩
     */
    suspend fun show(
        context: FragmentActivity,
        isCrop: Boolean = false,
        multiple: Boolean = false,
        compress: Boolean = true
    ): List<String> {
        // The cancel lambda must be set after pick(), because pick() resets mCancelCallback to
        // null. pick() returns as soon as the dialog is shown, so the lambda is in place before
        // any result can arrive.
        return suspendCoroutine { continuation ->
            try {
                this.compress = compress
                pick(context, isCrop, 1F, multiple, { continuation.resume(it) })
                mCancelCallback = { continuation.resumeWithException(CancellationException("No photo was picked")) }
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * 兼容以前
     */
    @Deprecated("兼容以前的方法")
    suspend fun pick(
        context: FragmentActivity,
        isCrop: Boolean = false,
        scale: Float = 1F
    ): String {
        // Uses the same ordering as show, forces compression on and resolves with the first path
        // of the list.
        return suspendCoroutine { continuation ->
            try {
                Timber.d("$PHOTO_PICKER_LOG pick1 " + scale)
                compress = true
                pick(context, isCrop, scale, false, { continuation.resume(it[0]) })
                mCancelCallback = { continuation.resumeWithException(CancellationException("No photo was picked")) }
            } catch (e: Exception) {
                Timber.d("photopicker error" + e)
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * 从相册中拿出一张图片
     */
    suspend fun pickAlbum(activity: FragmentActivity, isCrop: Boolean = false): String {
        // Goes straight to the gallery without the dialog. It leaves compress and mImageScale as
        // the previous request set them.
        return suspendCoroutine { continuation ->
            try {
                mIsCrop = isCrop
                mMultiple = false
                mPickerCallback = { list ->
                    continuation.resume(list[0])
                }
                mCancelCallback = { continuation.resumeWithException(CancellationException("No photo was picked")) }
                PhotoPicker.pickAlbumWithPermission(activity)
            } catch (e: Exception) {
                Timber.d("photopicker error" + e)
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * 拍照
     *  compress 是否压缩
     */
    suspend fun takePhoto(
        activity: FragmentActivity,
        isCrop: Boolean = false,
        compress: Boolean = true
    ): String {
        // The settings are assigned before the try block, so they are already stored when the
        // permission flow starts.
        return suspendCoroutine { continuation ->
            mIsCrop = isCrop
            mMultiple = false
            PhotoPicker.compress = compress
            try {
                mPickerCallback = { continuation.resume(it[0]) }
                mCancelCallback = { continuation.resumeWithException(CancellationException("No photo was picked")) }
                PhotoPicker.takePictureWithPermission(activity)
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * 不弹窗，从相册拿照片
     */
    suspend fun choosePhoto(
        activity: FragmentActivity,
        isCrop: Boolean = false,
        multiple: Boolean = false,
        compress: Boolean = true
    ): List<String> {
        // Like pickAlbum this skips the dialog, but it also sets compress and allows
        // multi-selection, and multi-selection turns cropping off.
        return suspendCoroutine { continuation ->
            PhotoPicker.compress = compress
            try {
                var crop = isCrop
                if (multiple && crop) {
                    Timber.w("PhotoPicker:多选模式下不支持剪裁")
                    crop = false
                }
                mIsCrop = crop
                mMultiple = multiple
                mPickerCallback = { continuation.resume(it) }
                mCancelCallback = { continuation.resumeWithException(CancellationException("No photo was picked")) }
                PhotoPicker.pickAlbumWithPermission(activity)
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }


    /**
     * 选择图片，需由提供者自行处理结果回调
     *
     * @param multiple 多选，若设置多选，不能使用剪裁功能。
     */
    fun pick(
        activity: FragmentActivity,
        isCrop: Boolean = false,
        scale: Float = 1F,
        multiple: Boolean = false,
        pickerCallback: (List<String>) -> Unit
    ) {
        // In this callback form there is no cancel callback, so a denied permission or a cancelled
        // picker calls nothing back.
        mImageScale = scale
        Timber.d("$PHOTO_PICKER_LOG pick2 " + mImageScale)
        var crop = isCrop
        if (multiple && crop) {
            Timber.w("PhotoPicker:多选模式下不支持剪裁")
            crop = false
        }
        mIsCrop = crop
        mMultiple = multiple
        mPickerCallback = pickerCallback
        mCancelCallback = null
        // Both dialog actions go through the permission wrappers, which end in the fragment or in
        // notifyCancelled.
        TakePhotoDialog(activity).show(
            takePhoto = {
                PhotoPicker.takePictureWithPermission(activity)
            },
            pickPhoto = {
                PhotoPicker.pickAlbumWithPermission(activity)
            }
        )

    }

    /**
     * 申请相机权限后拍照
     */
    fun takePictureWithPermission(activity: FragmentActivity) {
        // Asks only for CAMERA. If the user refuses, the request ends through notifyCancelled, and
        // onForwardToSettings lets PermissionX send permanently denied users to the system
        // settings.
        PermissionX.init(activity)
            .permissions(Manifest.permission.CAMERA)
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "请在设置中开启所需权限", "去设置", "取消")
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    takePicture(activity)
                } else {
                    notifyCancelled()
                }
            }
    }

    /**
     * 申请存储权限后打开相册
     */
    fun pickAlbumWithPermission(activity: FragmentActivity) {
        // Both storage permissions must be granted, because allGranted is false if either is
        // refused.
        PermissionX.init(activity)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "请在设置中开启所需权限", "去设置", "取消")
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    pickAlbum(activity)
                } else {
                    notifyCancelled()
                }
            }
    }

    fun takePicture(activity: FragmentActivity) {
        getInvisibleFragment(activity).takePicture()
    }

    fun pickAlbum(activity: FragmentActivity) {
        getInvisibleFragment(activity).pickAlbum()
    }

    /**
     * Reuses a fragment already added under FRAGMENT_TAG, so results reach the instance that
     * started the activity. The cast assumes only this class uses the tag.
     */
    private fun getInvisibleFragment(activity: FragmentActivity): PhotoPickerInvisibleFragment {
        val fragmentManager = activity.supportFragmentManager
        val oldFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG)
        return if (oldFragment != null) {
            oldFragment as PhotoPickerInvisibleFragment
        } else {
            val newFragment = PhotoPickerInvisibleFragment()
            // commitNow attaches the fragment at once, so the requireContext and
            // startActivityForResult calls that follow do not fail on a detached fragment.
            fragmentManager.beginTransaction().add(newFragment, FRAGMENT_TAG).commitNow()
            newFragment
        }
    }


    /**
     * Has no UI. It exists to launch the camera, the pickers and ClipImageActivity, and to receive
     * their results in onActivityResult.
     */
    class PhotoPickerInvisibleFragment : Fragment() {

        /**
         * 拍照后的原图输出地址
         */
        private var mCapturePath = ""

        /**
         * 新的图片文件地址
         */
        private var newFilePath = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The capture path is restored because the activity can be recreated while the camera
            // app is in front. Without saved state the field keeps its current value.
            mCapturePath = savedInstanceState?.getString("capture_path") ?: mCapturePath
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putString("capture_path", mCapturePath)
        }

        fun takePicture() {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The fixed locale keeps the digits ASCII, giving names of eight digits, a dash and
            // six digits. Two captures in the same second get the same file name.
            val timeStamp = SimpleDateFormat(
                "yyyyMMdd-HHmmss",
                Locale.CHINA
            ).format(Date())
                .toString()
            val fileName = "$timeStamp.png"
            val imageFile = File(
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                fileName
            )
            mCapturePath = imageFile.absolutePath
            // The camera writes the full image to this URI and returns no path, so the result
            // handler reads it back from mCapturePath.
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT, FileProviderUtil
                    .getUriForFile(requireActivity(), imageFile)
            )
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
        }

        fun pickAlbum() {
            if (!mMultiple) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*"
                )
                startActivityForResult(intent, REQUEST_CODE_CHOOSE)
            } else {
                Matisse.from(this).choose(MimeType.ofImage()).countable(true).maxSelectable(9)  //最大选择9个
                    .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.dp200))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(CoilEngine())    // 使用Coil来加载图片
                    .showSingleMediaType(true)
                    .showPreview(false)

                    .forResult(REQUEST_CODE_CHOOSE)

            }


        }

        /**
         * super is called first, and any non-OK result ends the request through the cancel
         * callback, whether it came from the camera, a picker or the clip activity.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Cancelled or failed results end the request through the cancel callback.
            if (resultCode != Activity.RESULT_OK) {
                notifyCancelled()
                return
            }
            when (requestCode) {
                REQUEST_CODE_CHOOSE -> {
                    Timber.d("photopicker onActivityResult REQUEST_CODE_CHOOSE")
                    if (mMultiple) {
                        // URIs whose path cannot be resolved are skipped without notice, so the
                        // callback can get fewer paths than were picked, or none.
                        val uris = Matisse.obtainResult(data)
                        val selectImages = ArrayList<String>() //新建集合，选择的图片保存到集合里面
                        lifecycleScope.launchSafe {
                            for (uri in uris) {
                                val imagePath = ImageUtil.getRealPathFromUri(requireContext(), uri)
                                if (imagePath != null) {
                                    // In multiple mode a copy of the original file is rotated
                                    // before compression, so the gallery's file stays as it was.
                                    // The single-photo path does the reverse.
                                    val copyPath = PhotoPickerNew.compressFile(requireContext(), File(imagePath)).absolutePath
                                    ImageRotator.saveRotatedImage(copyPath)
                                    var newImgPath = copyPath
                                    if (compress) {
                                        // 压缩
                                        newImgPath = Compressor.compress(
                                            requireContext(),
                                            File(copyPath)
                                        ).absolutePath
                                    }
                                    selectImages.add(newImgPath)
                                }
                            }
                            // The callback runs once, after every URI has been processed, inside
                            // the fragment's lifecycleScope coroutine.
                            mPickerCallback?.invoke(selectImages)
                        }
                    } else {
                        val imagePath = ImageUtil.getRealPathFromUri(
                            requireContext(),
                            data?.data ?: return notifyCancelled()
                        )
                        if (imagePath != null) {
                            Timber.d("photopicker onActivityResult REQUEST_CODE_CHOOSE $imagePath")
                            dealWithSinglePhoto(imagePath)
                        } else {
                            notifyCancelled()
                        }
                    }


                }

                REQUEST_CODE_CAMERA -> {
                    Timber.d("photopicker onActivityResult REQUEST_CODE_CAMERA")
                    // The request code alone identifies a camera result, so the path saved before
                    // launch is used and the intent data is ignored.
                    dealWithSinglePhoto(mCapturePath)
                }
                REQUEST_CODE_CLIP_IMAGE -> {
                    Timber.d("photopicker onActivityResult REQUEST_CODE_CLIP_IMAGE")
                    // Hands back the same newFilePath that was passed to ClipImageActivity as
                    // extra_path, and the result intent's data is not read.
                    mPickerCallback?.invoke(mutableListOf(newFilePath))
                }
            }
        }

        /**
         * Runs in order: make a copy, rotate it, then crop or deliver. The crop screen therefore
         * gets an image that is already upright.
         */
        private fun dealWithSinglePhoto(filePath: String) {
            lifecycleScope.launchSafe {
                // The compressed copy replaces the path passed in. With compress off, a plain copy
                // in the photo cache does, so rotating and cropping leave the original file alone.
                newFilePath = if (!compress) {
                    PhotoPickerNew.compressFile(requireContext(), File(filePath)).absolutePath
                } else {
                    // 压缩
                    val newImgFile = Compressor.compress(
                        requireContext(),
                        File(filePath)
                    )
                    newImgFile.absolutePath
                }
                // The rotation is applied to the copy at newFilePath, never to filePath.
                ImageRotator.saveRotatedImage(newFilePath)
                // When cropping is on, delivery is put off until ClipImageActivity returns under
                // REQUEST_CODE_CLIP_IMAGE. A cancelled crop ends the request through
                // notifyCancelled.
                if (mIsCrop) {
                    Timber.d("$PHOTO_PICKER_LOG dealWithSinglePhoto $mImageScale")
                    val intent = Intent(requireContext(), ClipImageActivity::class.java)
                    intent.putExtra("extra_path", newFilePath)
                    intent.putExtra("extra_scale", mImageScale)
                    startActivityForResult(intent, REQUEST_CODE_CLIP_IMAGE)
                } else {
                    mPickerCallback?.invoke(mutableListOf(newFilePath))
                }
            }
        }

    }
}
