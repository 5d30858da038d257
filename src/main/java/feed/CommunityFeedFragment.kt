/*
 * Holds one score on screen for the life of the fragment and sends the page's actions to the
 * activity-wide view model. The score id is fixed in onCreate, taken from the saved state after
 * re-creation or else from the view model, so a restored page reloads its own score. loadDetail
 * fetches the detail, and show fills the views with it, while a failed load calls showEmpty
 * instead. Like, menu and report actions call the view model from coroutines and redraw through
 * show. The binding is null outside the view's life, so each view access checks it first.
 */
package feed

import action.CommunityEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.util.launchSafely
import app.util.showToast
import coil.load
import com.dorrerix.konwrhythm.business.community.CommunityPop
import com.dorrerix.konwrhythm.data.entity.CommunityDetailEntity
import com.dorrerix.konwrhythm.databinding.FragmentCommunityContentBinding
import viewmodel.CommunityViewModel

/**
 * One page of the community feed: the detail of the score at the view model's position when the
 * page is made. A horizontal swipe asks for the next or previous page.
 */
class CommunityFeedFragment : Fragment() {
    private val viewModel by activityViewModels<CommunityViewModel>()
    private var binding: FragmentCommunityContentBinding? = null
    /**
     * Stays empty until onCreate runs, and onSaveInstanceState keeps it so a re-created page does
     * not take whatever score the view model points at by then.
     */
    private var scoreId = ""
    /**
     * The last detail shown, kept even when no view exists; toggleLike and showMenu do nothing
     * until it is set.
     */
    private var entity: CommunityDetailEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scoreId = savedInstanceState?.getString(KEY_SCORE_ID) ?: viewModel.currentScoreId()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SCORE_ID, scoreId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentCommunityContentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // The safe calls let a layout without these views skip their listeners.
        binding.swipeContainer?.onFinish = { isLeftSwipe ->
            if (isLeftSwipe) viewModel.next() else viewModel.previous()
        }
        binding.shareIcon?.setOnClickListener { viewModel.send(CommunityEvent.Share) }
        binding.likeIcon?.setOnClickListener { toggleLike() }
        binding.moreIcon?.setOnClickListener { showMenu(it) }
        loadDetail()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun loadDetail() {
        // Runs on the view's lifecycle scope, so leaving the view cancels the load; any failure
        // ends in showEmpty.
        viewLifecycleOwner.lifecycleScope.launchSafely(onError = { showEmpty() }) {
            show(viewModel.loadDetail(scoreId))
        }
    }

    private fun show(detail: CommunityDetailEntity) {
        // Set before the binding check, so a detail that arrives after the view is gone is still
        // kept for the actions.
        entity = detail
        val binding = binding ?: return
        binding.emptyLayout?.visibility = View.GONE
        binding.titleText?.text = detail.scoreName
        binding.nameText?.text = detail.user.name
        binding.headView.loadImage(detail.user.avatar)
        binding.descriptionText.text = detail.content
        binding.coverImage?.load(detail.coverUrl)
        binding.countText?.text = detail.scoreLikesCount.toString()
        binding.likeIcon?.isSelected = detail.liked
    }

    private fun showEmpty() {
        binding?.emptyLayout?.visibility = View.VISIBLE
        binding?.emptyText?.text = "乐谱不存在或已删除"
    }

    private fun toggleLike() {
        val detail = entity ?: return
        viewLifecycleOwner.lifecycleScope.launchSafely {
            // The target is the opposite of the current state: liked false gives like true, and
            // only that direction plays the animation; show then redraws from the same entity
            // object.
            val like = !detail.liked
            viewModel.like(detail, like)
            if (like) binding?.likeAnimation?.playAnimation()
            show(detail)
        }
    }

    private fun showMenu(anchor: View) {
        val detail = entity ?: return
        val pop = CommunityPop(requireContext(), detail.currentUserUpload)
        // Error and report both go through report, told apart only by the type string;
        // changePermission redraws with the detail the view model returns, and delete runs on the
        // fragment's scope, not the view's.
        pop.setActions(
            share = { viewModel.send(CommunityEvent.Share) },
            error = { report(detail, "error") },
            report = { report(detail, "report") },
            delete = { lifecycleScope.launchSafely { viewModel.delete(detail) } },
            changePermission = {
                viewLifecycleOwner.lifecycleScope.launchSafely { show(viewModel.changePermission(detail)) }
            },
        )
        pop.showFor(detail, anchor)
    }

    private fun report(detail: CommunityDetailEntity, type: String) {
        viewLifecycleOwner.lifecycleScope.launchSafely {
            // The toast comes only after report returns without throwing; context may be null once
            // the fragment is detached.
            viewModel.report(detail, type)
            context?.showToast("已提交")
        }
    }

    private companion object {
        const val KEY_SCORE_ID = "score_id"
    }
}
