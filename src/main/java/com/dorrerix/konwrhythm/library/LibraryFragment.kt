/*
 * Shows library items for one tab, or search results, in a pull-to-refresh list that pages when
 * scrolled to the bottom. The mode depends on the host: inside LibraryActivity it queries by the
 * tab id from its arguments, and otherwise it casts the host to SearchActivity and queries by
 * search word. Both modes refetch when the host's selected instrument changes, and search mode
 * also refetches when the search word changes. Loading, list, empty and error states come back
 * from the view model as LiveData, and CollectEvent posts on EventBus update the adapter's collect
 * state.
 */
package com.dorrerix.konwrhythm.library

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.BaseColor
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.entity.LibraryItemEntity
import com.dorrerix.konwrhythm.event.CollectEvent
import com.dorrerix.konwrhythm.utils.UMengEvent
import kotlinx.android.synthetic.main.fragment_library.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LibraryFragment: Fragment(R.layout.fragment_library) {

    companion object {
        /**
         * Argument key read by mTabId; the caller puts the tab id under it when building the
         * fragment.
         */
        const val EXTRA_TAB_ID = "extra_tab_id"
    }

    /**
     * Adapter
     */
    private val mAdapter by lazy {
        // The adapter calls back into collect and goDetail when an item's collect or open action
        // fires.
        LibraryAdapter(::collect, ::goDetail)
    }

    /**
     * View model
     */
    private val mViewModel by viewModel<LibraryFragmentViewModel>()

    /**
     * 传入的类型id
     */
    private val mTabId by lazy {
        // Null when there are no arguments or the key is missing; getData then fetches nothing in
        // library mode.
        arguments?.getString(EXTRA_TAB_ID)
    }

    /**
     * 选取的乐器
     */
    private var mInstrumentName = ""

    /**
     * 搜索词
     */
    private var mSearchWord = ""

    /**
     * 是第一次加载
     */
    private var mIsFirstLoad = true

    /**
     * 是gerne界面
     */
    private val mIsLibrary
        get() = activity is LibraryActivity

    /*-------------------------- Lifecycle --------------------------*/

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated mTabId: $mTabId")
        // Paired with the unregister in onDestroy, so onEvent receives CollectEvent posts only
        // between these two calls.
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume mTabId: $mTabId")
        // Observers are attached on the first resume only, so coming back to this fragment does
        // not add a second set, each of which would trigger another fetch.
        if (mIsFirstLoad) {
            mIsFirstLoad = false
            initObserver()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /*-------------------------- Init --------------------------*/

    /**
     * 初始化页面
     */
    private fun initView() {
        initAdapter()
        // 下拉刷新
        refresh_layout.setColorSchemeColors(BaseColor.colorAccent)
        refresh_layout.setOnRefreshListener { getData() }
        // error 点击重试
        error_view.setRetry { getData() }
    }

    private fun initObserver() {
        if(activity != null) {
            // LiveData delivers its latest value when observed, so an instrument that is already
            // selected triggers the first fetch here.
            if(mIsLibrary) (activity as LibraryActivity).mViewModel.selectInstrument.observe(viewLifecycleOwner) {
                mInstrumentName = it
                getData()
            }
            else (activity as SearchActivity).mViewModel.selectInstrument.observe(activity as SearchActivity) {
                mInstrumentName = it
                Timber.d("SearchActivity selectInstrument: $it")
                getData()
            }
            // search word
            if(!mIsLibrary) (activity as SearchActivity).searchWord.observe(activity as SearchActivity) {
                mSearchWord = it
                Timber.d("SearchActivity searchWord: $it")
                getData()
            }
        }
        mViewModel.isLoading.observe(viewLifecycleOwner) { refresh_layout.isRefreshing = it }
        mViewModel.libraryList.observe(viewLifecycleOwner) { Timber.d("libraryList : $it"); mAdapter.setData(it) }
        mViewModel.noData.observe(viewLifecycleOwner) {
            // The empty-state text is only shown in search mode; in library mode an empty list
            // shows no message.
            if(!mIsLibrary) tv_no_data.isVisible = it
        }
        mViewModel.networkError.observe(viewLifecycleOwner) { error_view.isVisible = it }
    }

    /**
     * 初始化RecyclerView和Adapter
     */
    private fun initAdapter() {
        val layoutManager = recycler_view.layoutManager as LinearLayoutManager
        recycler_view.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = layoutManager.itemCount
                val visibleItemCount = layoutManager.childCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                Timber.d("totalItemCount:$totalItemCount,visibleItemCount: $visibleItemCount,lastVisibleItem: $lastVisibleItem")
                // 在滑动到底部时加载更多数据
                if (lastVisibleItem + 1 == totalItemCount) {
                    mViewModel.loadMore()
                }
            }

        })
        recycler_view.adapter = mAdapter
    }

    /**
     * 获取数据
     */
    private fun getData() {
        // In library mode nothing is fetched when no tab id was passed in the arguments, and the
        // search word is sent empty; in search mode the tab id is sent empty.
        if(mIsLibrary) mTabId?.let { mViewModel.getData(mInstrumentName, it, "") }
        else mViewModel.getData(mInstrumentName, "", mSearchWord)
    }

    /*-------------------------- Adapter受订阅 --------------------------*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectEvent) {
        // Updates the matching row's collect state when a collect change is posted on EventBus.
        mAdapter.notifyCollect(event.entity)
    }

    /**
     * 收藏
     */
    private fun collect(entity: LibraryItemEntity) {
        // Analytics event name depends on the mode; the view model then performs the collect.
        UMengEvent(this, if(mIsLibrary) "Lib-AddToFolder" else "Lib-Search-AddToFolder")
        mViewModel.collect(entity)
    }

    /**
     * 前往详情
     */
    private fun goDetail(entity: LibraryItemEntity) {
        // 进入乐谱
        UMengEvent(this, if(mIsLibrary) "Lib-EnterScore" else "Lib-Search-EnterScore")
        // 浏览
        mViewModel.browse(entity)
        val eventId = "Lib-Score" // gerne中打开乐谱事件
        UMengEvent(this, eventId)
        with(requireContext()) {
            // Passes the opened item and the view model's instrument, tag ids and search word from
            // its current query to the score screen.
            val intent = Intent(this, LibraryPdfActivity::class.java)
            intent.run {
                putExtra("extra_entity", entity)
                putExtra("extra_instrumentName", mViewModel.instrumentName)
                putExtra("extra_tagIdList", mViewModel.tagIdList)
                putExtra("extra_searchWord", mViewModel.searchWord)
            }
            startActivity(intent)
        }
    }
}
