/*
 * Runs the screen where a user publishes an uploaded audio or video clip. It reads the upload
 * context from the launching intent and passes it to UploadViewModel, then fills its views from
 * that model's LiveData: title, description topics, score tags and the media preview. The title
 * and description editors send their text to the view model for topic suggestions, and choosing a
 * score tag enables the submit button. On submit, the view model checks the input, the overlay
 * permission is requested, then the upload starts, an UploadStartedEvent is posted and the screen
 * closes. Three inner classes handle the media preview, the frame that moves between containers
 * (including back-press handling) and title-change tracking.
 */
package com.dorrerix.konwrhythm.business.upload.media

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AndroidRuntimeException
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import permission.PermissionChecker
import permission.PermissionPrompt
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.WebViewActivity
import com.dorrerix.konwrhythm.base.KeyboardActivity
import com.dorrerix.konwrhythm.base.viewbinding.ActivityViewBindingDelegate
import com.dorrerix.konwrhythm.business.upload.UploadService
import com.dorrerix.konwrhythm.business.upload.data.UploadMediaContext
import com.dorrerix.konwrhythm.business.video.helper.MediaPlayerManager
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import com.dorrerix.konwrhythm.data.entity.MediaPageEntity
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.databinding.FragmentUploadEditorBinding
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import util.CoverPicker
import dialog.ExitConfirmDialog
import event.UploadStartedEvent
import app.util.setOnSafeClickListener
import ext.shouldIgnoreKeyboard
import app.util.showToast
import keyboard.KeyboardInsetHolder
import logging.Logger
import org.greenrobot.eventbus.EventBus
import viewmodel.PlayerViewModel
import event.PlaybackEvent
import source.PageSource
import touch.TouchHelper
import upload.UploadType
import app.util.DensityUtil
import video.VideoPreviewFragment
import viewmodel.UploadViewModel
import java.io.File

/**
 * 音视频发布
 */
@SuppressLint("SetTextI18n")
class UploadMediaActivity : KeyboardActivity(R.layout.fragment_upload_editor) {

    private val viewBinding by ActivityViewBindingDelegate(FragmentUploadEditorBinding::class.java, this)
    /**
     * Assigned in initViews during onCreate, because registerForActivityResult must be called
     * before the activity is started; launchCoverChooser uses it to open the cover chooser.
     */
    private lateinit var coverChooserLauncher: ActivityResultLauncher<Intent>
    /**
     * Built on first use, which is the first mediaInfo emission, a cover result or a placeholder
     * toggle; building it creates a player and binds it to PlayerViewModel.
     */
    private val mediaController by lazy { MediaPreviewController() }
    /**
     * Built eagerly with the activity because its init registers the back-press callback, so back
     * handling is in place from the start.
     */
    private val placeholderController = PlaceholderController()
    private val viewModel by viewModels<UploadViewModel>()
    /**
     * Counter colour used while the description is under 100 characters.
     */
    private val hintColor = Color.parseColor("#878896")
    /**
     * One shared instance so it can be removed and re-added around programmatic setText calls on
     * the title field.
     */
    private val topicTextWatcher = TopicTextWatcher()
    private var exitDialog: ExitConfirmDialog? = null
    /**
     * Scratch rect handed to TouchHelper for both hit tests in enableAutoHideKeyboard.
     */
    private val topBarRect = Rect()
    /**
     * Shared with topicList and suggestTopicList through attachObserver; onKeyboardChange writes
     * the current keyboard height into it.
     */
    private val keyboardInset = KeyboardInsetHolder()
    /**
     * Time of the last "over 100 characters" toast, used to show it at most once every 5000 ms.
     */
    private var lastToastTime = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the view model receives the upload context first, then views are set up
        // (the result launcher is registered there), then listeners, and observers last.
        super.onCreate(savedInstanceState)
        with(ActivityExt) { setPortraitOrientation() }
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.jmui_background)
            statusBarDarkFont(true)
        }.init()
        loadUploadContext()
        initViews()
        bindListeners()
        observeViewModel()
    }

    private fun initViews() = viewBinding.run {
        // 隐藏上传按钮组
        tagGroup.visibility = View.GONE
        // 隐藏乐谱名提示
        subtitleView.visibility = View.GONE
        // 展示乐谱图标
        footerImageView.visibility = View.VISIBLE
        // 展示乐器层
        contentLayer.visibility = View.VISIBLE
        footerView.text = "关联乐谱/曲目"
        // Built once and reused by the top-bar back button and the back-press callback; confirming
        // finishes the activity.
        exitDialog = ExitConfirmDialog(this@UploadMediaActivity, "是否退出本次编辑", "退出") {
            finish()
        }
        // 顶栏
        topBar.setupBack { onTopBarBack() }
        topBar.setTitle("发布音视频")

        descriptionEditText.hint = "填写相关作品名，更容易被推荐"
        descriptionEditText.addTextChangedListener(topicTextWatcher)
        coverChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleCoverResult(it)
        }
        // Both topic lists follow the keyboard height reported through keyboardInset.
        topicList.attachObserver(keyboardInset)
        suggestTopicList.attachObserver(keyboardInset)
        // LinkMovementMethod lets the ClickableSpan below receive taps, and the transparent
        // highlight hides the tap flash on the link text.
        publishLabel.highlightColor = Color.TRANSPARENT
        publishLabel.movementMethod = LinkMovementMethod.getInstance()
        publishLabel.text = buildSpannedString {
            // 如果上传内容违反 社区共建守则，可能会被禁言、封号等处罚
            append("如果上传内容违反")
            // Tapping the link opens WebViewActivity with the guideline page in the extra_web_url
            // extra; if startActivity throws AndroidRuntimeException, it is retried with
            // FLAG_ACTIVITY_NEW_TASK.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val context: Context = this@UploadMediaActivity
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("extra_web_url", "https://site.example/blog/11tfonk")
                    try {
                        context.startActivity(intent)
                    } catch (e: AndroidRuntimeException) {
                        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The underline is removed so the link stands out only by its colour.
                    ds.isUnderlineText = false
                }
            }
            // Only the guideline name is clickable and coloured; the text around it stays plain.
            inSpans(clickableSpan) {
                color(resources.getColor(R.color.colorPrimaryDark)) {
                    append("社区共建守则")
                }
            }
            append(",可能会被禁言、封号等处罚")
        }
    }

    // region 事件绑定

    private fun bindListeners() = viewBinding.run {
        // 上传按钮点击事件
        submitButton.setOnClickListener {
            onUploadClick()
        }

        // 切换视频预览的展开状态
        deleteImageView.setOnClickListener {
            // The delete icon toggles the video frame between compact and full preview;
            // PlaceholderController swaps this icon between close and back.
            onPlaceholderToggle()
        }
        // 展开或收起 tagFlowLayout
        toolbarLayout.setOnSafeClickListener {
            // The arrow icon rotates to 180 degrees when the tag layout is expanded and back to 0
            // when it is collapsed.
            if (!tagFlowLayout.isFold) {
                tagFlowLayout.expand()
                closeImageView.rotation = 180f
            } else {
                tagFlowLayout.collapse()
                closeImageView.rotation = 0f
            }
        }
        // 选择封面
        viewBinding.coverImage.setOnClickListener {
            onChooseCoverClick()
        }
        setupDescEditor()
        setupTitleEditor()
    }

    /** 描述编辑器 */
    private fun setupDescEditor() = viewBinding.run {
        // 添加话题按钮点击
        addImageButton.setOnClickListener {
            // Despite the handler's name, this inserts a topic marker into topicEditText rather
            // than clearing it.
            onClearDescClick()
        }
        // 描述输入
        topicEditText.setOnTopicChanged {
            // Each topic change asks the view model for matches; results come back through
            // recommendTopics into topicList.
            viewModel.queryDescTopics(it)
        }
        // 描述焦点改变
        topicEditText.setOnFocusChangeListener { v, hasFocus ->
            onDescFocusChanged(hasFocus)
        }
        // 清空话题组
        topicList.setOnClickListener {
            onClearTopicsClick()
        }
        // 话题按钮点击
        topicList.setOnTopicClickListener { topic, _ ->
            topicEditText.insertTopic(topic)
            // After the chosen topic is inserted, the suggestion list is emptied so it closes.
            topicList.setData(emptyList())
        }

        topicEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Shows the description length as "n/100" and does not cut off input. For example, 99
            // characters gives "99/100" in grey, while 100 gives "100/100" in red plus a toast,
            // which repeats only if more than 5000 ms have passed since the last one.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                if (length >= 100 && System.currentTimeMillis() - lastToastTime > 5000) {
                    lastToastTime = System.currentTimeMillis()
                    this@UploadMediaActivity.showToast("描述不可超过100字")
                }
                // 更新计数器
                hintView.text = "$length/100"

                // 根据长度设置字体颜色
                if (length >= 100) {
                    hintView.setTextColor(Color.RED) // 如果长度大于等于 100, 字体颜色为红色
                } else {
                    hintView.setTextColor(hintColor) // 否则为灰色
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /** 标题编辑器 */
    private fun setupTitleEditor() = viewBinding.run {
        // 清空标题输入
        previewImageView.setOnSafeClickListener { descriptionEditText.setText("") }

        // 标题输入焦点变化监听
        descriptionEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Gaining focus on the title asks for suggestions using its current text, and
                // losing focus clears them.
                val title = descriptionEditText.text
                viewModel.queryTitleTopics(title?.toString() ?: "")
            } else {
                suggestTopicList.setData(emptyList())
            }
        }
        // 标题建议话题列表点击
        suggestTopicList.setOnTopicClickListener { topic, data ->
            descriptionEditText.removeTextChangedListener(topicTextWatcher)
            // The watcher is detached while the text is set in code so it does not send another
            // title query. The cursor then moves to the end, and the clear button shows only for a
            // non-empty name.
            descriptionEditText.setText(topic.topicName)
            descriptionEditText.setSelection(descriptionEditText.text.length)
            descriptionEditText.addTextChangedListener(topicTextWatcher)
            previewImageView.visibility = if (topic.topicName.isEmpty()) View.GONE else View.VISIBLE
            suggestTopicList.setData(emptyList())
        }
        // New-tag markers are hidden on the title suggestion list.
        suggestTopicList.setNewTagHidden(true)
    }

    // endregion

    private fun observeViewModel() = viewBinding.run {
        // All observers are tied to the activity lifecycle, so updates stop once it is destroyed.
        viewModel.recommendTopics.observe(this@UploadMediaActivity) { topics -> topicList.setData(topics) }
        viewModel.suggestTopics.observe(this@UploadMediaActivity) { topics -> suggestTopicList.setData(topics) }
        viewModel.scoreList.observe(this@UploadMediaActivity) {
            // Tapping a score tag reports its name to the view model with type 1; the resulting
            // selection comes back through scoreId.
            tagFlowLayout.populate(it, { name -> viewModel.selectTag(name, type = 1) }, false)
        }
        // Submitting needs a selected score. An empty selection disables the button and dims it to
        // alpha 0.4, and any selection restores it to alpha 1.
        viewModel.scoreId.observe(this@UploadMediaActivity) {
            tagFlowLayout.highlightSelected(it)
            viewModel.setSelectedTags(it)
            if (it.isEmpty()) {
                // 禁用上传按钮
                submitButton.isEnabled = false
                submitButton.isClickable = false
                submitButton.alpha = 0.4f
            } else {
                // 启用上传按钮
                submitButton.isEnabled = true
                submitButton.isClickable = true
                submitButton.alpha = 1f
            }
        }
        viewModel.title.observe(this@UploadMediaActivity) { title ->
            descriptionEditText.removeTextChangedListener(topicTextWatcher)
            // Same detach/reattach pattern as the suggestion click, so filling the title from the
            // model does not start a topic query.
            descriptionEditText.setText(title)
            descriptionEditText.addTextChangedListener(topicTextWatcher)
            previewImageView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.topic.observe(this@UploadMediaActivity) { topic ->
            topicEditText.setText(topic)
            // The description is reformatted after setText so topics from the model appear in
            // topic form.
            topicEditText.formatTopic()
        }
        // The first emission creates mediaController through its lazy initializer.
        viewModel.mediaInfo.observe(this@UploadMediaActivity) { detail ->
            mediaController.showMedia(detail)
        }
    }

    private fun handleCoverResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK with a CHOSEN_COVER_PATH extra counts; a missing path returns
            // quietly. Both the preview and the view model get the new path.
            val path = result.data?.extras?.getString("CHOSEN_COVER_PATH") ?: return
            mediaController.updateCover(path)
            viewModel.setCoverPath(path)
        }
    }

    private fun loadUploadContext() {
        // The extra must be an UploadMediaContext stored under UPLOAD_BEAN, as createIntent does;
        // if it is missing or of another type, the !! or the cast throws.
        val uploadContext = intent.getParcelableExtra<Parcelable>("UPLOAD_BEAN")
        viewModel.invokeInit(uploadContext!! as UploadMediaContext)
    }

    private fun onChooseCoverClick() {
        // The chooser is launched through the callback that CoverPicker.checkAndRun is given.
        CoverPicker.checkAndRun(this, "选择视频封面") {
            launchCoverChooser()
        }
    }

    private fun launchCoverChooser() {
        val intent = viewModel.mediaInfo.value?.run {
            // Audio media has no cover to choose, so nothing is launched.
            if (isAudio) return
            CoverChooserActivity.createIntent(this@UploadMediaActivity, this, PageSource.uploadMedia)
        }
        coverChooserLauncher.launch(intent)
    }

    private fun onTopBarBack() {
        showExitDialog()
    }

    private fun onPlaceholderToggle() {
        placeholderController.togglePlaceholder()
    }

    private fun onUploadClick() = viewBinding.run {
        val title = descriptionEditText.text?.toString() ?: ""
        val topic = topicEditText.text?.toString() ?: ""
        // If the view model rejects the title and topic, nothing else happens.
        if (!viewModel.onUploadClick(title, topic)) return@run
        // The overlay permission is asked for so upload progress can be shown in a floating
        // window; the explain callback shows a rationale dialog.
        PermissionX.init(this@UploadMediaActivity)
            .permissions(Manifest.permission.SYSTEM_ALERT_WINDOW) // 用悬浮窗显示上传进度
            .onExplainRequestReason { scope, deniedList ->
                showOverlayPermissionRationale(scope, deniedList)
            }
            .request { allGranted, _, _ ->
                if (PermissionChecker.isGranted()) {
                    // PermissionChecker.isGranted() decides whether the upload starts; when the
                    // PermissionX result is not fully granted, a toast is shown first. After the
                    // upload is started and the event posted, the screen finishes. If isGranted()
                    // is false, a PermissionChecker prompt is requested instead.
                    if (!allGranted) {
                        this@UploadMediaActivity.showToast("正在上传中...")
                    }
                    viewModel.onUpload()
                    EventBus.getDefault().post(UploadStartedEvent())
                    finish()
                } else PermissionChecker.request(
                    PermissionPrompt.Request(
                        UploadType.Upload,
                        true,
                        this@UploadMediaActivity
                    )
                )
            }
    }

    private fun onClearDescClick() {
        viewBinding.topicEditText.insertTopicMarker()
    }

    private fun onDescFocusChanged(hasFocus: Boolean) = viewBinding.run {
        // Leaving the description formats its topics and closes the suggestion list; gaining focus
        // changes nothing here.
        if (!hasFocus) {
            viewBinding.topicEditText.formatTopic()
            topicList.setData(emptyList())
        }
    }

    private fun onClearTopicsClick() {
        viewBinding.topicList.setData(emptyList())
    }

    /**
     * Does nothing if the dialog was never created.
     */
    private fun showExitDialog() = exitDialog?.show()

    override fun enableAutoHideKeyboard(focusedView: View, ev: MotionEvent): Boolean {
        val touchedAddTopic = TouchHelper.isTouchInView(viewBinding.addImageButton, ev, topBarRect)
        // A touch is tested against topicList only when it missed addImageButton. A touch in either
        // view keeps the keyboard open, so tapping a topic does not dismiss input.
        val touchedTopic = !touchedAddTopic && TouchHelper.isTouchInView(viewBinding.topicList, ev, topBarRect)
        // Because of short-circuit evaluation, the base auto-hide rule is consulted only for
        // touches outside both views.
        return !touchedAddTopic && !touchedTopic && super.enableAutoHideKeyboard(focusedView, ev)
    }

    /**
     * Dragging never hides the keyboard on this screen.
     */
    override fun hideKeyboardOnDragging(): Boolean = false

    /** 键盘展开或收起监听 */
    override fun onKeyboardChange(rect: Rect?, isShowing: Boolean) {
        super.onKeyboardChange(rect, isShowing)
        // The inset is the keyboard rect height only while it is showing and not ignored. For
        // example, a shown keyboard with an 800 px rect gives 800, while a hidden one, a null rect
        // or shouldIgnoreKeyboard() all give 0.
        val keyboardHeight = if (isShowing && !shouldIgnoreKeyboard()) rect?.height() ?: 0 else 0
        keyboardInset.setKeyboardHeight(keyboardHeight)

        // When the keyboard closes, both editors lose focus so their focus listeners run. When it
        // opens while the title is focused, suggestions are fetched again for the current title.
        if (!isShowing) {
            viewBinding.topicEditText.formatTopic()
            viewBinding.topicEditText.clearFocus()
            viewBinding.descriptionEditText.clearFocus()
        } else {
            if (viewBinding.descriptionEditText.hasFocus()) {
                val title = viewBinding.descriptionEditText.text
                val query = title?.toString() ?: ""
                viewModel.queryTitleTopics(query)
            }
        }

        // 关闭话题列表
        viewBinding.topicList.hideList()
        // Both suggestion lists are hidden on every keyboard change, showing or hiding.
        viewBinding.suggestTopicList.hideList()
    }

    // 定义 MediaPreviewController 类
    inner class MediaPreviewController {

        /**
         * This resolves against the activity's ViewModelStore, so PlayerViewModel lives as long as
         * the activity; it is separate from the outer UploadViewModel.
         */
        private val viewModel by viewModels<PlayerViewModel>()
        var player: MediaPlayerManager? = MediaPlayerManager(this@UploadMediaActivity)
        var videoFragment: VideoPreviewFragment? = null
        var mediaInfo: MediaInfo? = null

        init {
            // Runs once, when the lazy mediaController is first created.
            viewModel.bindPlayerManager(player!!)
            viewModel.onEventEnable(true)
        }

        // 显示视频/图片
        fun showMedia(mediaInfo: MediaInfo) {
            // Replaces any earlier preview. The old player is paused and a stop event sent, then
            // the view model gets a one-item page with page 0 selected, and a new unmuted fragment
            // is built. The fragment is swapped into videoDisplayView under VIDEO_TAG, and the
            // cover image is shown only for video.
            this.mediaInfo = mediaInfo

            // 关闭旧的播放器
            player?.pause()
            viewModel.onPlayEvent(PlaybackEvent(false))
            viewModel.setPageData(MediaPageEntity(list = listOf(mediaInfo)))
            viewModel.selectPage(0)
            // 显示布局
            viewBinding.videoFrame.visibility = View.VISIBLE
            // 创建VideoPreviewFragment实例，并传递mediaInfo
            videoFragment = createVideoFragment(mediaInfo)
            videoFragment?.setVideoMuted(false)
            viewBinding.coverImage.visibility = if (this.mediaInfo?.isAudio == true) View.GONE else View.VISIBLE

            // 将VideoPreviewFragment添加到容器中
            supportFragmentManager.commit {
                replace(R.id.videoDisplayView, videoFragment!!, "VIDEO_TAG")
            }
            // Full-preview styling is posted to run after the current main-thread pass, once the
            // replace transaction has been queued; isFragmentReady guards it.
            viewBinding.videoFrame.post {
                enterFullPreview()
            }
        }

        fun createVideoFragment(media: MediaInfo): VideoPreviewFragment {
            val scoreEntity = this@UploadMediaActivity.viewModel.scoreEntity
            // The preview's request id is the attached score's libScoreId, or empty when there is
            // no score.
            val requestId = scoreEntity?.libScoreId ?: ""
            return VideoPreviewFragment.newInstance(
                media,
                requestId,
                VideoPreviewFragment.UiStyle.PURE,
                PageSource.uploadMedia
            )
        }

        // 切换到预览面板效果
        fun enterCompactPreview() {
            // Compact mode fits the whole frame, centres the artwork, hides the controls, uses a
            // 93 dp bottom offset, hides the cover button and shows the close icon.
            if (!isFragmentReady()) return
            player?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
            findViewById<ImageView>(R.id.exo_artwork)?.run {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            player?.getPlayerController()?.hide()
            videoFragment?.setFullMode(false)
            videoFragment?.setBottomOffset(DensityUtil.dp2px(93f))
            viewBinding.coverImage.visibility = View.GONE
            viewBinding.deleteImageView.run {
                setImageResource(R.drawable.ic_live_close)
            }
        }

        // 切换到全屏效果
        fun enterFullPreview() {
            // Full mode zooms to fill the frame, centre-crops the artwork, shows the controls,
            // uses a 36 dp bottom offset, shows the cover button for video only and shows the back
            // icon.
            if (!isFragmentReady()) return
            player?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            findViewById<ImageView>(R.id.exo_artwork)?.run {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // mediaController here refers to this same instance, because the lazy value is already
            // set when this method runs.
            mediaController.player?.getPlayerController()?.show()
            videoFragment?.setFullMode(true)
            videoFragment?.setBottomOffset(DensityUtil.dp2px(36f))
            viewBinding.coverImage.visibility =
                if (this.mediaInfo?.isAudio == true) View.GONE else View.VISIBLE
            viewBinding.deleteImageView.run {
                setImageResource(R.drawable.ic_live_back)
            }
        }

        fun updateCover(coverPath: String) {
            if (!isFragmentReady()) return
            videoFragment?.setCover(coverPath)
            // The video is muted whenever a file exists at the chosen cover path.
            videoFragment?.setVideoMuted(File(coverPath).exists())
        }

        private fun isFragmentReady(): Boolean {
            // A null fragment or missing lifecycle counts as not ready.
            return videoFragment?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.INITIALIZED) == true
        }
    }

    // 定义 PlaceholderController 类
    inner class PlaceholderController {
        /**
         * Read by both the back callback and togglePlaceholder to decide which way to switch.
         */
        var expanded = false

        init {
            // While this callback is registered, back never finishes the activity directly: it
            // collapses an expanded frame, and otherwise shows the exit dialog.
            onBackPressedDispatcher.addCallback(this@UploadMediaActivity) {
                if (expanded) collapsePlaceholder() else showExitDialog()
            }
        }

        fun expandPlaceholder() {
            // 将 videoFrame 移入 coverFrame
            val parent = viewBinding.videoFrame.parent
            val group = parent as? ViewGroup
            // The frame moves only if cardView is its current parent; otherwise the move is
            // skipped with a log line, but the state flag and compact styling still change.
            if (group != null && group.id == R.id.cardView) {
                group.removeView(viewBinding.videoFrame)
                viewBinding.coverFrame.addView(viewBinding.videoFrame)
            } else {
                Logger.log("no parent")
            }
            expanded = true
            mediaController.enterCompactPreview()
        }

        fun collapsePlaceholder() {
            // 将 videoFrame 移入 cardView
            val parent = viewBinding.videoFrame.parent
            val group = parent as? ViewGroup
            // Reverse move, back into cardView, done only when coverFrame currently holds the
            // frame; the state flag and full styling change either way.
            if (group != null && group.id == R.id.coverFrame) {
                group.removeView(viewBinding.videoFrame)
                viewBinding.cardView.addView(viewBinding.videoFrame)
            } else {
                Logger.log("no parent")
            }
            expanded = false
            mediaController.enterFullPreview()
        }

        fun togglePlaceholder() {
            if (expanded) {
                collapsePlaceholder()
            } else {
                expandPlaceholder()
            }
        }
    }

    /**
     * Attached to the title field. It keeps the clear button in step with the text and asks for
     * suggestions only while the field is focused.
     */
    inner class TopicTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewBinding.previewImageView.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (viewBinding.descriptionEditText.hasFocus()) {
                viewModel.queryTitleTopics(s?.toString() ?: "")
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Every edit that leaves 30 or more characters shows the toast again; input is not cut
            // off.
            if ((s?.length ?: 0) >= 30) {
                this@UploadMediaActivity.showToast("乐谱名最多输入30个字符")
            }
        }
    }

    companion object {
        fun start(
            ctx: Context,
            uploadBean: UploadService.MediaMeta,
            musicScoreEntity: MusicScoreEntity?
        ) {
            // Bundles the media metadata and the optional attached score into the context that
            // loadUploadContext reads back.
            val intent = createIntent(ctx, UploadMediaContext(attachScore = musicScoreEntity, uploadMedia = uploadBean))
            ctx.startActivity(intent)
        }

        fun createIntent(ctx: Context, bean: UploadMediaContext): Intent {
            val intent = Intent(ctx, UploadMediaActivity::class.java)
            // The key must match the one read in loadUploadContext.
            intent.putExtra("UPLOAD_BEAN", bean)
            return intent
        }
    }

    private fun showOverlayPermissionRationale(scope: ExplainScope, deniedList: List<String>) {
        // Offers the denied permissions with a prompt about showing upload progress in a floating
        // window, plus confirm and cancel labels.
        scope.showRequestReasonDialog(deniedList, "是否启用悬浮窗显示上传进度", "去开启", "取消")
    }
}
