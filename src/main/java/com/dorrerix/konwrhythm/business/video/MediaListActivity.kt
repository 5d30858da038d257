/*
 * Shows a vertically paged list of media items and opens from an Intent, built by the companion,
 * that carries the selected media id, a MediaPageEntity and an optional score id. onCreate puts
 * those extras into PlayerViewModel on first creation, binds a MediaPlayerManager, sets up the
 * ViewPager2 and the popup, then observes the view model's pages and current media. Each page
 * selection goes to the view model, asks for the next page on the last item, and preloads the next
 * item's URL through PreloadService. An inner controller uses a comment dialog in portrait and an
 * embedded comment fragment otherwise, and EventBus playback events reaching onEvent are passed to
 * the view model.
 */
package com.dorrerix.konwrhythm.business.video

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.base.utils.EventBusObserver
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.KeyboardActivity
import com.dorrerix.konwrhythm.business.video.cache.PreloadService
import com.dorrerix.konwrhythm.business.video.helper.MediaPlayerManager
import com.dorrerix.konwrhythm.business.video.widget.SimpleMediaPopup
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import com.dorrerix.konwrhythm.data.entity.MediaPageEntity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt

import comment.CommentDialog
import comment.CommentFragment
import comment.CommentHost
import dialog.ExitConfirmDialog
import event.PlaybackEvent
import logging.Logger
import media.MediaAdapter
import permission.PermissionChecker
import screen.ScreenOrientation
import share.ShareHelper
import source.PageSource
import z9.StatusBarHelper
import toast.show
import toast.showInfo
import viewmodel.PlayerViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.BasePopupWindow

/**
 * 视频详情页, 承载媒体内容展示及评论交互。
 */
class MediaListActivity : KeyboardActivity(R.layout.activity_media_list), CommentHost {

    /**
     * Scoped by viewModels to this activity, so pages, the current position and keyboard state
     * outlive configuration changes, unlike the plain fields below.
     */
    private val viewModel by viewModels<PlayerViewModel>()

    /**
     * Built with the activity, but it only touches supportFragmentManager when its methods run,
     * and the first of those calls comes at the end of onCreate.
     */
    private val commentPanel = CommentPanelController()

    /**
     * Set in parseIntentExtras and again in onCreate, because a plain field is lost when the
     * activity is recreated.
     */
    private var scoreId: String? = null
    /**
     * Last page reported by onPageSelected and the index deleteMedia removes; stays NO_POSITION
     * (-1) until a page is selected.
     */
    private var currentPosition = RecyclerView.NO_POSITION

    private var mediaAdapter: MediaAdapter? = null
    private lateinit var mediaPlayerManager: MediaPlayerManager
    /**
     * Used once: the first pages update that contains this id moves the pager there and clears it,
     * so later updates leave the user's position alone.
     */
    private var selectedMediaId = ""
    private var mediaPopup: SimpleMediaPopup? = null

    companion object {
        private const val EXTRA_SELECTED_MEDIA = "SELECTED_MEDIA"
        private const val EXTRA_MEDIA_PAGE = "MEDIA_PAGE"
        private const val EXTRA_SCORE_ID = "SCORE_ID"

        /**
         * Wraps a single item in a one-item page, so the list starts with just that item until
         * loadMore adds more.
         */
        fun start(
            ctx: Context, mediaInfo: MediaInfo, parentFromSource: PageSource
        ) {
            ctx.startActivity(
                createIntent(
                    ctx = ctx,
                    mediaInfo = mediaInfo,
                    parentFromSource = parentFromSource
                )
            )
        }

        fun createIntent(
            ctx: Context,
            mediaInfo: MediaInfo,
            parentFromSource: PageSource
        ): Intent {
            val mediaPage = MediaPageEntity().apply {
                this.list = listOf(mediaInfo)
            }

            return buildIntent(
                ctx = ctx,
                selectedMediaId = mediaInfo.id,
                pageData = mediaPage,
                parentFromSource = parentFromSource
            )
        }

        /**
         * The page is put as a Parcelable (parseIntentExtras reads it with getParcelableExtra) and
         * scoreId defaults to null.
         */
        fun buildIntent(
            ctx: Context,
            selectedMediaId: String,
            pageData: MediaPageEntity,
            scoreId: String? = null,
            parentFromSource: PageSource
        ) = Intent(ctx, MediaListActivity::class.java).apply {
            putExtra(EXTRA_SELECTED_MEDIA, selectedMediaId)
            putExtra(EXTRA_MEDIA_PAGE, pageData)
            putExtra(EXTRA_SCORE_ID, scoreId)
            PageSource.putTo(this, parentFromSource)
        }
    }

    /**
     * Returns the view model's current page data, including loaded-more and deleted items, as the
     * result; if pages is null the result is RESULT_OK with empty extras.
     */
    override fun onBackPressed() {
        val bundle = Bundle()
        viewModel.pages.value?.let { bundle.putParcelable(EXTRA_MEDIA_PAGE, it) }
        setResult(Activity.RESULT_OK, Intent().apply { putExtras(bundle) })
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(ActivityExt) { setPortraitOrientation() }
        lifecycle.addObserver(EventBusObserver())

        // The status bar style depends on the storage check: a transparent bar through
        // ImmersionBar when it passes, StatusBarHelper otherwise.
        if (with(PermissionChecker) { checkStorage() }) {
            with(ImmersionBar.with(this)) {
                statusBarColor(R.color.color_transparent)
                init()
            }
        } else {
            StatusBarHelper.applyTo(this)
        }

        // On recreation the view model already holds the pages, so applying the extras again would
        // replace pages loaded since.
        if (savedInstanceState == null) {
            parseIntentExtras()
        }
        scoreId = intent?.getStringExtra(EXTRA_SCORE_ID)

        // setupViews must run before observeViewModel so that mediaAdapter exists when pages is
        // delivered; otherwise setItems is skipped through the safe call.
        initMediaPlayer()
        setupViews()
        observeViewModel()
        // Any exception while setting up the comment UI is logged, shown as a toast and closes the
        // activity.
        runCatching {
            commentPanel.applyConfiguration()
        }.onFailure {
            Logger.error(it, "create comment fragment failed")
            show("无效的数据")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PreloadService.abandon(this@MediaListActivity)
    }

    override fun onKeyboardChange(rect: Rect?, keyboardVisible: Boolean) {
        super.onKeyboardChange(rect, keyboardVisible)
        viewModel.setKeyboardVisible(keyboardVisible)
    }

    /**
     * The saved position is restored only when it is inside the adapter's range; with 5 items,
     * position 7 is ignored, and with no items yet loaded nothing is restored.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val itemCount = mediaAdapter?.itemCount ?: 0
        if (viewModel.currentPosition in 0 until itemCount) {
            findViewById<ViewPager2>(R.id.mediaViewPager)
                .setCurrentItem(viewModel.currentPosition, false)
        }
    }

    private fun setupViews() {
        mediaAdapter = MediaAdapter(
            context = this,
            pageSource = PageSource.mediaList,
            scoreId = scoreId ?: ""
        )

        findViewById<ViewPager2>(R.id.mediaViewPager).apply {
            adapter = mediaAdapter
            // Keeps one page on each side of the visible one built, so the next video's view
            // exists before the swipe.
            offscreenPageLimit = 1
            orientation = ViewPager2.ORIENTATION_VERTICAL

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    viewModel.selectPage(position)
                    loadMoreIfNeeded(position)
                    // The no-more hint needs all three: no further pages, the last item, and more
                    // than one item, so a single-item list (position 0) never shows it.
                    if (!viewModel.hasMore && position == (mediaAdapter?.itemCount ?: 0) - 1 && position != 0) {
                        this@MediaListActivity.showInfo("没有更多内容了")
                    }
                    preloadHelper(position)
                }
            })
        }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        // The report action passes the current media's user id and media id to ShareHelper; if
        // currentMedia is null it does nothing.
        mediaPopup = SimpleMediaPopup(
            ctx = this,
            deleteAction = ::deleteMedia,
            reportAction = {
                viewModel.currentMedia.value?.let {
                    ShareHelper.share(this@MediaListActivity, it.user.userId, ShareHelper.Kind.media, it.id)
                }
            }
        ).apply {
            setPopupGravityMode(
                BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
            )
            setPopupGravity(Gravity.BOTTOM or Gravity.END)
        }

        findViewById<ImageView>(R.id.ivMore).setOnClickListener { mediaPopup?.showPopupWindow(it) }
    }

    /**
     * Example: at position 2 with 5 items, index 3 is preloaded; at position 4, nextPosition 5
     * fails both checks. The fallback of 1 for a missing adapter lets no position pass, since
     * positions are at least 0.
     */
    private fun preloadHelper(position: Int) {
        val mediaList = viewModel.pages.value?.list.orEmpty()
        val nextPosition = position + 1
        if (nextPosition < (mediaAdapter?.itemCount ?: 1) && mediaList.indices.contains(nextPosition)) {
            preloadMedia(this@MediaListActivity, mediaList[nextPosition].mediaUrl)
        }
    }

    private fun deleteMedia() {
        // The delete runs only on confirm and uses currentPosition as it is at that moment.
        ExitConfirmDialog(
            this, "确认删除您发布的本条内容?",
            onConfirm = { viewModel.deleteAt(currentPosition) }
        ).show()
    }

    private fun initMediaPlayer() {
        mediaPlayerManager = MediaPlayerManager(this)
        viewModel.bindPlayerManager(mediaPlayerManager)
    }

    private fun loadMoreIfNeeded(position: Int) {
        // The range covers only the last loaded item, so selecting it requests the next page; with
        // no adapter the range is 0 until 0 and is empty.
        if (position in ((mediaAdapter?.itemCount ?: 0) - 1).coerceAtLeast(0) until (mediaAdapter?.itemCount ?: 0)) {
            viewModel.loadMore(scoreId)
        }
    }

    private fun parseIntentExtras() {
        intent?.getParcelableExtra<MediaPageEntity>(EXTRA_MEDIA_PAGE)
            ?.let { mediaDate -> viewModel.setPageData(mediaDate) }

        selectedMediaId = intent?.getStringExtra(EXTRA_SELECTED_MEDIA).orEmpty()
        scoreId = intent?.getStringExtra(EXTRA_SCORE_ID)
    }

    // content://协议文件不预缓存
    private fun preloadMedia(context: Context, url: String) {
        val uri = Uri.parse(url)
        // Only the content scheme is skipped; URLs with any other scheme, or none, are sent to
        // PreloadService.
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) return
        PreloadService.start(context, arrayListOf(url))
    }

    private fun observeViewModel() {
        viewModel.apply {
            // An empty list closes the page, which includes a delete that removes the last item.
            pages.observe(this@MediaListActivity) { data ->
                val medias = data.list
                if (medias.isNotEmpty()) {
                    mediaAdapter?.setItems(medias)
                } else {
                    finish() // 没有数据关闭页面
                }

                // indexOfFirst gives -1 when the id is absent, which takeIf drops; the id is
                // cleared either way.
                if (selectedMediaId.isNotEmpty()) {
                    medias.indexOfFirst { it.id == selectedMediaId }
                        .takeIf { it >= 0 }
                        ?.let {
                            findViewById<ViewPager2>(R.id.mediaViewPager)
                                .setCurrentItem(it, false)
                        }
                    selectedMediaId = ""
                }
            }
            currentMedia.observe(this@MediaListActivity) {
                // The popup is bound to getCurrentInfo() rather than to the emitted value.
                mediaPopup?.bindMedia(viewModel.getCurrentInfo())
            }
        }
    }

    override fun refreshComments() {
        // Does nothing unless the storage check passes and attachCommentDialog has created a
        // dialog, which happens only in portrait.
        if (with(PermissionChecker) { checkStorage() }) commentPanel.showCommentDialog()
    }

    override fun dismissComment() {
        commentPanel.commentFragment?.dismissPanel()
    }

    /**
     * Keeps the comment UI in one form per orientation: applyConfiguration removes one form before
     * it prepares the other.
     */
    private inner class CommentPanelController {
        private val landscapeTag = "comment_landscape"
        /**
         * Both tags hold the same string; the as? casts keep each lookup to the type it expects.
         */
        private val portraitTag = landscapeTag

        private var commentDialog: CommentDialog? = null
        var commentFragment: CommentFragment? = null
            private set

        fun applyConfiguration(newConfig: Configuration? = null) {
            // In portrait the dialog is only prepared, not shown, until refreshComments calls
            // showCommentDialog.
            if (ScreenOrientation.resolve(this@MediaListActivity, newConfig) == ScreenOrientation.Portrait) {
                detachCommentFragment()
                attachCommentDialog()
            } else {
                detachCommentDialog()
                showCommentFragment()
            }
        }

        fun showCommentFragment() {
            val existingFragment = supportFragmentManager.findFragmentByTag(landscapeTag) as? CommentFragment
            val fragment = existingFragment ?: CommentFragment.newInstance()

            // The removal is committed at once so it is complete before the replace below adds the
            // same instance again.
            if (fragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss()
            }

            // If the layout has no comment container, nothing is added, but commentFragment still
            // points at the fragment.
            findViewById<FragmentContainerView>(R.id.commentFragmentContainer)
                ?.let { container ->
                    supportFragmentManager.beginTransaction()
                        .replace(container.id, fragment, landscapeTag)
                        .commit()
                }
            commentFragment = fragment
        }

        fun attachCommentDialog() {
            val existingDialog = supportFragmentManager.findFragmentByTag(portraitTag) as? CommentDialog
            // A dialog still showing under the tag, for example one restored by the fragment
            // manager, is dismissed, and then the same instance is kept for reuse.
            if (existingDialog?.isAdded == true) {
                existingDialog.dismiss()
            }
            commentDialog = existingDialog ?: CommentDialog.newInstance()
        }

        fun detachCommentFragment() {
            // Cleared first, so dismissComment does nothing even if no fragment is found to
            // remove.
            commentFragment = null
            (supportFragmentManager.findFragmentByTag(landscapeTag) as? CommentFragment)
                ?.takeIf { it.isAdded }
                ?.let {
                    supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commitNowAllowingStateLoss()
                }
        }

        fun detachCommentDialog() {
            // Returns early when nothing is registered under the tag, leaving commentDialog as it
            // is.
            val existingDialog = supportFragmentManager.findFragmentByTag(portraitTag) as? CommentDialog
                ?: return
            if (existingDialog.isAdded) {
                existingDialog.dismiss()
            }
            commentDialog = null
        }

        fun showCommentDialog() {
            // Showing under portraitTag is what lets the attach and detach lookups find this
            // dialog later.
            commentDialog?.show(supportFragmentManager, portraitTag)
        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the view model and its LiveData
     * are updated there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlaybackEvent) {
        viewModel.onPlayEvent(event)
    }
}
