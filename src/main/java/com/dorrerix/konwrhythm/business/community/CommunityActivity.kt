/*
 * Hosts a community feed as a one-fragment pager. It reads a score id and paging extras from its
 * intent into CommunityViewModel, then shows a CommunityFeedFragment in the forumFragment
 * container. The view model drives navigation through its event flow. NextPage and PreviousPage
 * make the activity move the view model's position and swap in a fresh fragment with a slide,
 * while the state flow feeds showLoading. Each fragment is tagged with viewModel.fragmentTag(), so
 * the tag read before a move finds the fragment about to be replaced.
 */
package com.dorrerix.konwrhythm.business.community

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.base.viewbinding.ActivityViewBindingDelegate
import com.dorrerix.konwrhythm.databinding.ActivityCommunityBinding
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import feed.CommunityFeedFragment
import action.CommunityEvent
import app.util.showToast
import viewmodel.CommunityViewModel
import source.PageSource
import flowext.launchAndCollectIn
import zi.Analytics.track
import org.greenrobot.eventbus.EventBus
import busevent.ShareEvent
import router.RouteRequest
import router.RoutePage
import router.Router

@SuppressLint("SetTextI18n")
class CommunityActivity : BaseActivity() {
    private val viewModel by viewModels<CommunityViewModel>()
    private val viewBinding by ActivityViewBindingDelegate(ActivityCommunityBinding::class.java, this)

    private fun showFeedFragment() {
        val fragment = CommunityFeedFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(viewBinding.forumFragment.id, fragment, viewModel.fragmentTag())
            .commit()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both collectors are started before loadFromIntent calls viewModel.load, so they are
        // already set up when the view model receives its inputs. They collect while the lifecycle
        // is at least CREATED.
        observeEvents()
        ImmersionBar.with(this)
            .statusBarColorInt(Color.parseColor("#0F1525"))
            .init()
        with(ActivityExt) { setPortraitOrientation() }
        // Without a scoreId the activity is not finished here and the feed fragment is never
        // added; only the toast is shown.
        if (!loadFromIntent()) {
            showToast("无效的乐谱")
            return
        }
        showFeedFragment()
    }

    private fun showNextPage() {
        // The tag is read before moveNext so it matches the fragment now on screen, and it is read
        // again after the move to tag the replacement. The outgoing fragment slides out to the
        // left while the new one enters from the right, both over 200 ms.
        val currentFragment = supportFragmentManager.findFragmentByTag(viewModel.fragmentTag())
        val exitTransition = Slide(Gravity.LEFT).apply {
            duration = 200
            mode = Slide.MODE_OUT
        }
        currentFragment?.exitTransition = exitTransition
        val nextFragment = CommunityFeedFragment().apply {
            enterTransition = Slide(Gravity.RIGHT).apply {
                duration = 200
                mode = Slide.MODE_IN
            }
        }
        viewModel.moveNext()
        track(this, "Community-swipe")
        supportFragmentManager
            .beginTransaction()
            .replace(viewBinding.forumFragment.id, nextFragment, viewModel.fragmentTag())
            .commit()
    }

    private fun showPreviousPage() {
        // Same steps as showNextPage with the directions swapped: the current fragment leaves to
        // the right and the new one enters from the left, after movePrevious has changed the tag.
        val currentFragment = supportFragmentManager.findFragmentByTag(viewModel.fragmentTag())
        val exitTransition = Slide(Gravity.RIGHT).apply {
            duration = 200
            mode = Slide.MODE_OUT
        }
        currentFragment?.exitTransition = exitTransition
        val previousFragment = CommunityFeedFragment().apply {
            enterTransition = Slide(Gravity.LEFT).apply {
                duration = 200
                mode = Slide.MODE_IN
            }
        }
        viewModel.movePrevious()
        track(this, "Community-swipe")
        supportFragmentManager
            .beginTransaction()
            .replace(viewBinding.forumFragment.id, previousFragment, viewModel.fragmentTag())
            .commit()
    }

    private fun loadFromIntent(): Boolean {
        // Each extra falls back to a default when absent (empty list, empty string, 0, false), so
        // the view model always gets non-null values. Only scoreId decides the result. For
        // example, an intent with a list and a page size but no scoreId still loads those values
        // and returns false.
        val scoreIdList = intent?.getStringArrayListExtra(KEY_SCORE_ID_LIST) ?: emptyList<String>()
        val scoreId = intent?.getStringExtra(KEY_SCORE_ID) ?: ""
        val pageSize = intent?.getIntExtra(KEY_PAGE_SIZE, 0) ?: 0
        val hasMore = intent?.getBooleanExtra(KEY_HAS_MORE, false) ?: false
        val tagId = intent?.getStringExtra(KEY_TAG_ID) ?: ""
        viewModel.load(scoreIdList, scoreId, pageSize, hasMore, tagId)
        return scoreId.isNotEmpty()
    }

    private fun observeEvents() {
        viewModel.eventFlow().launchAndCollectIn(this, Lifecycle.State.CREATED) { event ->
            handleEvent(event)
        }
        observeState()
    }

    private fun handleEvent(event: CommunityEvent) {
        // Share is not handled here but posted as a ShareEvent on the default EventBus, and Other
        // is ignored.
        when (event) {
            is CommunityEvent.Close -> finish()
            is CommunityEvent.Share -> EventBus.getDefault().post(ShareEvent())
            is CommunityEvent.NextPage -> showNextPage()
            is CommunityEvent.PreviousPage -> showPreviousPage()
            is CommunityEvent.Other -> Unit
        }
    }

    private fun observeState() {
        viewModel.stateFlow().launchAndCollectIn(this, Lifecycle.State.CREATED) { state ->
            showLoading(state)
        }
    }

    companion object {
        private const val KEY_SCORE_ID = "scoreId"
        private const val KEY_PAGE_SIZE = "extra_page_size"
        private const val KEY_SCORE_ID_LIST = "extra_score_id_list"
        private const val KEY_HAS_MORE = "extra_HAS_MORE"
        private const val KEY_TAG_ID = "extra_tag_id_list"

        /**
         * Starts the activity with the router-built intent from buildIntent, so the page is
         * reached by its route path rather than by class.
         */
        fun start(ctx: Context, scoreId: String, parentFromSource: PageSource) {
            ctx.startActivity(buildIntent(ctx, scoreId, parentFromSource))
        }

        /**
         * The intent carries "scoreId" and "parentFromSource" as route params, so the list, page
         * size, paging and tag extras arrive at their defaults.
         */
        fun buildIntent(ctx: Context, scoreId: String, parentFromSource: PageSource): Intent {
            return Router.getInstance().createIntent(
                ctx,
                RouteRequest.Builder()
                    .path(RoutePage.CommunityPage.routePath())
                    .params(
                        mapOf(
                            "scoreId" to scoreId,
                            "parentFromSource" to parentFromSource.sourceValue
                        )
                    )
                    .build()
            )
        }
    }
}
