/*
 * Base for score-list child fragments: it lays out a grid of covers sized to the screen width and
 * wires pull-to-refresh and error retry to the view model that each subclass supplies. It mirrors
 * view model state into the views and into the parent's delete count, where the parent is taken by
 * casting parentFragment.
 */
package com.dorrerix.konwrhythm.home

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.getScreenW
import com.dorrerix.base.utils.toPx
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseFragment
import com.dorrerix.konwrhythm.home.viewmodel.ScoreBaseViewModel
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.konwrhythm.utils.refresh
import kotlinx.android.synthetic.main.fragment_score.*

abstract class ScoreChildFragment : BaseFragment(R.layout.fragment_score) {
    /** 拿到父Fragment */
    private val homeScoreFragment: HomeScoreFragment
        get() = parentFragment as HomeScoreFragment

    // Subclasses supply this; every load, cancel and delete goes through it.
    abstract val viewModel: ScoreBaseViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initObserver()
    }

    open fun initView() {
        setLayoutManager()
        refresh_layout.refresh { viewModel.getData() }
        error_view.retry { viewModel.getData() }
    }


    open fun initObserver() {
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            refresh_layout.isRefreshing = it
        })

        viewModel.isEdit.observe(viewLifecycleOwner, Observer {
            // Entering edit mode reports one item to the parent, and leaving it reports zero.
            homeScoreFragment.setDeleteCount(if (it) 1 else 0)
        })

        viewModel.deleteList.observe(viewLifecycleOwner, Observer {
            // Outside edit mode the selection size is ignored and zero is reported.
            homeScoreFragment.setDeleteCount(if (viewModel.isEdit.value == true) it.size else 0)
        })

        viewModel.networkError.observe(viewLifecycleOwner, Observer {
            error_view.visibility = if (it) View.VISIBLE else View.GONE
            // On error the list is hidden; clearing the error does not show it again here.
            if (it) recycler_view.gone()
        })
    }

    /**
     * 设置列数
     */
    private fun setLayoutManager() {
        val coverWidth = toPx(requireContext(),R.dimen.dp97)
        val padding = 2 * toPx(requireContext(),R.dimen.dp10)
        // The column count is the screen width divided by the cover width plus both side paddings,
        // truncated. For example, at 3x density 1080px / (291 + 60) = 3 columns.
        val spanSize = getScreenW(requireContext()) / (coverWidth + padding).toInt()

        recycler_view.layoutManager = GridLayoutManager(requireContext(), spanSize)
    }

    /**
     * 配置改变 更新列数
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A new layout manager recomputes the column count for the new width, for example after
        // rotation.
        setLayoutManager()
    }

    /** 取消编辑模式 */
    fun editCancel() {
        viewModel.cancelEdit()
    }

    /** 删除操作 */
    fun delete() {
        viewModel.delete()
        UMengEvent("LongTouch-Delete")
    }
}
