/*
 * Base list page for library tabs, where subclasses supply a LoadMoreViewModel, an adapter and
 * getData. onActivityCreated wires the view: pull-to-refresh and retry call getData, and scrolling
 * calls loadMore. On each view's first resume, the view model's LiveData drive the spinner, the
 * adapter, the error view and the no-data label, and a change of instrument calls getData.
 */
package com.dorrerix.konwrhythm.library

import android.os.Bundle

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseFragment
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.base.LoadMoreViewModel
import com.dorrerix.konwrhythm.utils.loadMore
import com.dorrerix.konwrhythm.utils.refresh

import kotlinx.android.synthetic.main.fragment_library.view.*

abstract class LibraryBaseFragment<T> : BaseFragment(R.layout.fragment_library) {

    abstract val viewModel: LoadMoreViewModel<T>
    abstract fun getData()
    abstract val adapter: BaseRecyclerViewAdapter<T>

    // Reset in onDestroyView so that a recreated view attaches its observers again on its next
    // resume.
    private var mIsFirstLoad = true

    // Override to use another layout manager. It runs before the adapter is set.
    open fun setLayoutManager() {
        view!!.recycler_view.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    open fun initView() {
        view!!.refresh_layout.refresh { getData() }
        view!!.error_view.retry { getData() }
        setLayoutManager()
        view!!.recycler_view.loadMore { viewModel.loadMore() }
        view!!.recycler_view.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mIsFirstLoad = true
    }

    override fun onResume() {
        super.onResume()
        // Observers are attached once per view, on its first resume, rather than in
        // onActivityCreated, so data loads only when the page is first shown.
        if (mIsFirstLoad) {
            mIsFirstLoad = false
            initObserver()
        }
    }

    open fun initObserver() {
        viewModel.isLoading.observe(
            viewLifecycleOwner
        ) { state ->
            view!!.refresh_layout.isRefreshing = state
        }
        viewModel.dataList.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        viewModel.networkError.observe(viewLifecycleOwner) {
            view!!.error_view.isVisible = it
        }
        viewModel.noData.observe(viewLifecycleOwner) {
            view!!.tv_no_data.isVisible = it
        }
        // LiveData delivers its current value on the first observe, so if an instrument is already
        // selected this triggers the initial getData.
        InstrumentManager.selectInstrument.observe(viewLifecycleOwner) {
            getData()
        }
    }
}
