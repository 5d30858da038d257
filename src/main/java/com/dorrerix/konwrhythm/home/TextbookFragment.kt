/*
 * Shows the user's textbook collections from TextbookViewModel in a list, with an empty-state view
 * added in code to the root ConstraintLayout. The dataList observer makes the list visible and
 * submits items to the adapter, and the noData observer shows or hides the empty view. A
 * CollectTextbookEvent from EventBus makes the view model load the data again.
 */
package com.dorrerix.konwrhythm.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.utils.isGone
import com.dorrerix.base.utils.setSafeOnClickListener
import app.util.setVisible
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.event.CollectTextbookEvent
import com.dorrerix.konwrhythm.event.GoLibraryTextbookTabEvent
import com.dorrerix.konwrhythm.home.viewmodel.TextbookViewModel
import com.dorrerix.konwrhythm.utils.UMengEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * 教材
 */
class TextbookFragment : ScoreChildFragment() {
    /**
     * 无数据布局
     */
    private var noDataLayout: View? = null
    override val viewModel: TextbookViewModel by viewModel()
    /**
     * Created lazily, so viewModel is resolved on first use; long press goes to edit and taps in
     * edit mode go to select.
     */
    private val mAdapter: TextbookAdapter by lazy {
        TextbookAdapter(
            viewModel::edit, viewModel::select
        )
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter

        // 无数据布局
        noDataLayout = View.inflate(requireContext(), R.layout.text_book_no_data_layout, null)
        requireView().findViewById<ConstraintLayout>(R.id.root_view)
            .addView(noDataLayout)
        val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // With all four edges tied to the parent, it is centred across and placed 40% down
            // from the top, a little above the middle.
            verticalBias = 0.4f
        }
        noDataLayout?.layoutParams = lp
        noDataLayout?.findViewById<TextView>(R.id.tvGoLibrary)?.let {
            // The tab switch is left to whichever subscriber handles GoLibraryTextbookTabEvent.
            it.setSafeOnClickListener {
                EventBus.getDefault()
                    .post(GoLibraryTextbookTabEvent())
            }
        }

    }


    override fun initObserver() {
        super.initObserver()
        viewModel.dataList.observe(viewLifecycleOwner, Observer {
            // Any emission, even an empty list, makes the list visible again if it was gone.
            if (requireView().findViewById<RecyclerView>(R.id.recycler_view).isGone()) {
                requireView().findViewById<RecyclerView>(R.id.recycler_view).visible()
            }
            mAdapter.submitList(it)
        })
        viewModel.noData.observe(viewLifecycleOwner, Observer {
            // If initView has not yet created noDataLayout, the ?. call skips the update.
            noDataLayout?.setVisible(it)
        })
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("FragmentCreate TextbookFragment")
        // Registration lets onEvent below receive CollectTextbookEvent.
        registerEventBus()
        UMengEvent("Folder-Textbook")
    }


    /**
     * Events arrive on the main thread, and each one calls getData to load the list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectTextbookEvent) {
        viewModel.getData()
    }

}
