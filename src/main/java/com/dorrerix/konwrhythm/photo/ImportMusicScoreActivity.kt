/*
 * Shows a form for importing a local score file, fills it from the launching intent once storage
 * read permission is granted, and submits it through ImportMusicScoreViewModel. View listeners
 * write into the view model's LiveData fields, and the observers set up in initObserve push those
 * values back into the views. initView and initObserve run before getDataWithPermission, so the
 * name set in getData reaches the model through the text watcher. A successful add deletes the
 * cache, posts FinishEvent, logs analytics and closes the screen.
 */
package com.dorrerix.konwrhythm.photo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import coil.load
import com.permissionx.guolindev.PermissionX
import com.dorrerix.base.ui.CommonConfirmDialog
import com.dorrerix.base.utils.centerToast
import com.dorrerix.base.utils.isPad
import com.dorrerix.base.utils.isPdf
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.base.utils.setSafeOnClickListener
import app.util.setVisible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.entity.getInstrumentRes
import com.dorrerix.konwrhythm.event.FinishEvent
import com.dorrerix.konwrhythm.photo.viewmodel.ImportMusicScoreViewModel
import com.dorrerix.konwrhythm.ui.AiImageView
import com.dorrerix.konwrhythm.ui.InstrumentLayoutNested
import com.dorrerix.konwrhythm.ui.ScoreCoverImageView
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.konwrhythm.utils.isSupportType
import com.dorrerix.konwrhythm.utils.uploadScoreCover
import com.dorrerix.photopicker.PhotoPicker
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class ImportMusicScoreActivity : BaseActivity(R.layout.activity_photopdf_confrim) {
    /**
     * LazyThreadSafetyMode.NONE skips locking; every access shown here happens in lifecycle, view
     * or lifecycleScope callbacks on the main thread.
     */
    private val mViewViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ImportMusicScoreViewModel>() }

    /**
     * Holds the upper-cased file extension set in getData, for example "PDF" for "score.pdf".
     */
    private var currentFormat: String = ""

    /**
     * Null when the launcher omitted EXTRA_PATH, which is why each use goes through orEmpty().
     */
    private val umengPath by lazy { // 点击添加的位置
        intent.getStringExtra(EXTRA_PATH)
    }

    /**
     * List position is the difficulty minus one, so the listeners and the observer both depend on
     * this order.
     */
    private val difficultyViews: List<TextView> by lazy {
        listOf(
            findViewById(R.id.tv_difficulty_1),
            findViewById(R.id.tv_difficulty_2),
            findViewById(R.id.tv_difficulty_3),
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isPad(this)) {
            //不是pad设备 就锁定竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Logs which entry point opened the screen, using an empty string when no path was passed.
        UMengEvent(
            "Add-InfoPage", mapOf(
                "Path" to umengPath.orEmpty(),
            )
        )
        initView()
        initObserve()
        getDataWithPermission()
    }

    private fun initView() {
        topBar?.setLeft {
            finish()
        }
        findViewById<EditText>(R.id.edit_music_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke and for the programmatic setText in getData, so the
                // model always holds the trimmed current name.
                mViewViewModel.musicName.value = s?.trim().toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        findViewById<EditText>(R.id.edit_music_name).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the focus is cleared.
            false
        }
        findViewById<Button>(R.id.btn_complete).setSafeOnClickListener {
            mViewViewModel.addMusicScore()
        }

        difficultyViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                // Tapping the second view stores 2, and the difficulty observer then selects only
                // the view at index 2 - 1 = 1.
                mViewViewModel.difficulty.value = index + 1
            }
        }

        findViewById<TextView>(R.id.tvMode).setSafeOnClickListener {
            SelectModeDialog(this@ImportMusicScoreActivity).show {
                mViewViewModel.mode.value = it
            }
        }

        findViewById<ImageView>(R.id.ivShareAgree).setOnClickListener {
            // The !! expects the view model to give audit an initial value; the tap just flips it
            // and the observer updates the checkbox image.
            mViewViewModel.audit.value = !mViewViewModel.audit.value!!
        }

        // One lambda is shared by the edit icon and the cover image, so both start the same
        // pick-and-upload flow.
        val editCover = {
            lifecycleScope.launchSafe {
                // 设置封面
                val aspectRatio = findViewById<ScoreCoverImageView>(R.id.img_head).run { height.toFloat() / width }
                Timber.d("PhotoPicker $aspectRatio")
                val result = PhotoPicker.pick(this@ImportMusicScoreActivity, true, aspectRatio)
                val file = File(result)
                // The cover is uploaded first, and only the returned URL is shown and stored in
                // coverUrl for the later addMusicScore call.
                uploadScoreCover(file).let {
                    Timber.d("PhotoPicker ${it.url}")
                    findViewById<ScoreCoverImageView>(R.id.img_head).load(it.url)
                    mViewViewModel.coverUrl = it.url
                }
            }
        }

        findViewById<ImageView>(R.id.ivEditCover).setSafeOnClickListener {
            editCover()
        }
        findViewById<ScoreCoverImageView>(R.id.img_head).setSafeOnClickListener {
            editCover()
        }
    }

    private fun getDataWithPermission() {
        val permissions = PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启读取权限", "去设置")
            }
        // If any permission is denied, no data is loaded and the blocking alert closes the screen.
        permissions.request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                getData()
            } else {
                showAlert("我们需要读取存储权限才能正常运行")
            }
        }
    }


    fun getData() {
        Timber.d("intent:${intent} data:${intent.getStringExtra(EXTRA_DATA)}")
        // A missing file path shows a toast, finishes the activity and returns before any view
        // model field is set.
        val filePath = intent.getStringExtra(EXTRA_DATA)
            ?: return run {
                centerToast(this, "文件不存在")
                finish()
            }
        mViewViewModel.filePath = filePath

        val file = File(filePath!!)
        // The AI view is hidden for PDF files and shown for every other type.
        findViewById<AiImageView>(R.id.ivAi).setVisible(!file.isPdf())
        val filename = file.nameWithoutExtension
        val extension = file.extension
        currentFormat = extension.uppercase()
        // Defaults to -1 when the extra is absent, which never matches USER_PHOTOGRAPH, so the
        // name is then prefilled.
        mViewViewModel.uploadChannel = intent.getIntExtra(UPLOAD_CHANNEL, -1)
        if (mViewViewModel.uploadChannel != UploadChannel.USER_PHOTOGRAPH.int) {
            // Prefills the name with the file name without its extension, for example
            // "/sdcard/Moonlight.pdf" gives "Moonlight".
            findViewById<EditText>(R.id.edit_music_name).setText(filename)
        }
    }

    /**
     * The dialog cannot be cancelled, so its only exit is the button, which finishes the activity.
     */
    private fun showAlert(title: String) {
        AlertDialog.Builder(this@ImportMusicScoreActivity)
            .setCancelable(false)
            .setMessage(title)
            .setPositiveButton("确定") { _, _ ->
                finish()
            }.show()
    }

    private fun initObserve() {
        mViewViewModel.musicInstrumentList.observe(this) {
            // The first callback handles taps on existing instruments and the trailing lambda
            // handles adding a new one; both are forwarded to the view model.
            findViewById<InstrumentLayoutNested>(R.id.instrument_layout).addInstrumentList(it, {
                mViewViewModel.clickInstrument(it)
            }, true) {
                mViewViewModel.addMusicInstrument(it)
            }
        }
        mViewViewModel.musicName.observe(this) {
            findViewById<TextView>(R.id.tv_music_name).text = it
        }
        mViewViewModel.difficulty.observe(this) {
            difficultyViews.forEachIndexed { i, item ->
                item.isSelected = i == it - 1
            }
        }
        mViewViewModel.mode.observe(this) {
            findViewById<TextView>(R.id.tvMode).text = it.showName
        }
        mViewViewModel.selectInstrumentList.observe(this) {
            findViewById<InstrumentLayoutNested>(R.id.instrument_layout).select(it)

            // With no instruments the cover shows a generic icon, with one it shows that
            // instrument's icon, and with two or more it shows a shared multi-instrument icon.
            // This load also replaces any uploaded cover that is on screen.
            val icon = when (it.size) {
                0 -> R.drawable.instrument_common
                1 -> getInstrumentRes(it.first())
                else -> R.drawable.instrument_muti
            }
            findViewById<ScoreCoverImageView>(R.id.img_head).load(icon)
        }

        mViewViewModel.addSuccess.observe(this) {
            // Finishing and posting FinishEvent wait for deleteCache to invoke its callback.
            mViewViewModel.deleteCache(this@ImportMusicScoreActivity) {
                EventBus.getDefault().post(FinishEvent())
                centerToast(this, "创建乐谱成功")
                UMengEvent(
                    "Add-Done", mapOf(
                        "Path" to umengPath.orEmpty(),
                        "Format" to (mViewViewModel.filePath?.let { File(it) }?.extension
                            ?: ""),
                        "Authorization" to mViewViewModel.audit.value.toString(),
                    )
                )
                finish()
            }
        }
        mViewViewModel.isLoading.observe(this) {
            // Forwards the view model's busy state to BaseActivity's loading indicator.
            isLoading = it
        }
        mViewViewModel.audit.observe(this) {
            findViewById<ImageView>(R.id.ivShareAgree).isSelected = it
        }
    }


    companion object {
        const val EXTRA_DATA = "EXTRA_DATA"//原文件
        const val EXTRA_PATH = "extra_path"//uModen 的自定义入参
        /**
         * Private, so only open() writes this extra, as the int of an UploadChannel.
         */
        private const val UPLOAD_CHANNEL = "UPLOAD_CHANNEL"

        fun open(
            context: Context,
            uploadChannel: UploadChannel,
            filePath: String,
            umengPath: String,
        ) {
            // Unsupported file types never start the activity; a confirm dialog is shown on the
            // caller's context instead.
            if (File(filePath).isSupportType()) {
                val intent = Intent(context, ImportMusicScoreActivity::class.java)
                intent.putExtra(EXTRA_DATA, filePath)
                intent.putExtra(UPLOAD_CHANNEL, uploadChannel.int)
                intent.putExtra(EXTRA_PATH, umengPath)
                context.startActivity(intent)
            } else {
                CommonConfirmDialog(
                    context,
                    "暂不支持该类型文件"
                ).show()
            }
        }
    }
}
