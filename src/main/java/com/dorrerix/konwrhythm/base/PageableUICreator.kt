/*
 * Drives a paged list screen: a subclass supplies the view model, adapter and data loading, while
 * this base class inflates the binding by reflection, wires the RecyclerView, pull-to-refresh and
 * error and empty views, and turns UiState emissions into adapter calls. Data flows from
 * viewModel.uiState through handleUiState, which toggles the list, error and empty views, into
 * handleState, which picks the adapter method by DataState. inflateBinding must run before any
 * view getter, since each getter looks up its view inside the lateinit viewBinding. The scroll
 * listener records lastVisiblePosition, which onConfigurationChanged later passes back to the
 * list.
 */
package com.dorrerix.konwrhythm.base

import adapter.PageAdapter
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.view.ErrorView
import java.lang.reflect.ParameterizedType
import livedata.observe
import paging.DataState
import paging.PageViewModel
import paging.UiState
import refreshlayout.setRefreshListener
import app.util.hide
import app.util.isTablet
import app.util.show

/**
 * PageableUICreator - 分页UI抽象类
 *
 * 封装分页UI的通用逻辑，包括：
 * - PageAdapter与UiState的绑定
 * - ViewModel数据加载
 * - 屏幕方向变化处理
 * - RecyclerView滚动监听
 * - SwipeRefreshLayout下拉刷新
 *
 * @param T 数据类型
 * @param VB ViewBinding类型
 */
abstract class PageableUICreator<T, VB : ViewBinding>(val context: Context) : LifecycleOwner {

    /** 获取分页ViewModel（必须由子类实现） */
    abstract val viewModel: PageViewModel<T>

    /** 通过反射创建的ViewBinding */
    lateinit var viewBinding: VB

    /**
     * 初始化ViewBinding（反射创建）
     */
    open fun inflateBinding(layoutInflater: LayoutInflater) {
        // Reads the second type argument of the runtime class's direct superclass, so VB must be
        // written out where the concrete class extends PageableUICreator; with a generic
        // intermediate subclass the cast to ParameterizedType or to Class throws.
        val type = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        // The binding class's static inflate(LayoutInflater) is looked up here and then invoked
        // with a null receiver.
        val method = (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        // 未检查的类型转换：Any! → VB
        @Suppress("UNCHECKED_CAST")
        viewBinding = method.invoke(null, layoutInflater) as VB
    }

    /**
     * 初始化列表：设置布局管理器和适配器
     */
    open fun setupList() {
        // The layout manager is set before the adapter, so the list already has one when the
        // adapter is attached.
        setupLayoutManager()
        resultList.adapter = createAdapter()
        resultList.m0()
    }

    /**
     * 观察ViewModel状态变化
     */
    open fun observeViewModel() {
        viewModel.refreshLive.observe(this) {
            // The spinner update is posted through the list's message queue instead of being
            // applied directly inside the observer callback.
            resultList.post { refreshLayout.isRefreshing = it }
        }
        // CREATED is passed as the lifecycle state for this observer, while refreshLive above uses
        // the extension's default.
        viewModel.uiState.observe(this, Lifecycle.State.CREATED) {
            handleUiState(it)
        }

    }

    /**
     * 处理UiState成功状态
     * 根据不同DataState调用Adapter相应方法
     */
    fun handleState(uiState: UiState.Success<T>) {
        // Each branch forwards the new items to the adapter returned by createAdapter(); Refresh
        // and LoadMore also pass the view model's current pageIndex, Append passes the total and
        // hasMore flag from the state.
        when (val state = uiState.state) {
            // 刷新
            is DataState.Refresh -> {
                createAdapter().onRefresh(uiState.items, viewModel.pageIndex)
            }

            // 加载更多
            is DataState.LoadMore -> {
                createAdapter().onLoadMore(uiState.items, viewModel.pageIndex)
            }

            // 追加
            is DataState.Append -> {
                createAdapter().onAppend(uiState.items, state.total, state.hasMore)
            }

            // 插入
            is DataState.Insert -> {
                createAdapter().onInsert(uiState.items, state.position, state.count)
            }

            is DataState.Replace -> {
                // Replace always passes a count of 1 alongside state.position.
                createAdapter().onReplace(uiState.items, state.position, 1)
            }
        }
    }

    /**
     * 处理UI状态
     */
    fun handleUiState(state: UiState<T>) {
        when (state) {
            is UiState.Success -> {
                // On success the error and empty views are hidden first, the adapter is updated,
                // and only then is the list shown.
                errorView.hide()
                noDataView.hide();

                handleState(state)
                resultList.show()
            }

            is UiState.Error -> {
                // Error and Empty both hide the list and leave the adapter untouched; showError
                // and showNoData are open so subclasses can change what is displayed.
                resultList.hide()
                showError()
            }

            is UiState.Empty -> {
                resultList.hide()
                showNoData()
            }
        }
    }
     // 用于记录Activity状态发生改变时，重新处理时最后一条可见项的Position
    private var lastVisiblePosition: Int = 0

    /**
     * Empty hooks, called from onConfigurationChanged only on tablets, for subclasses to rearrange
     * the UI per orientation.
     */
    open fun onLandscape() {

    }

    open fun onPortrait() {

    }


    /**
     * 配置变化处理
     */
    open fun onConfigurationChanged(newConfig: Configuration) {
        // 屏幕发生方向变化
        if (context.isTablet()) {
            // 更新UI
            when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> onPortrait()
                Configuration.ORIENTATION_LANDSCAPE -> onLandscape()
            }
        }
        // Runs after every configuration change, tablet or not, handing over the position last
        // recorded when scrolling stopped; it stays 0 if the list was never scrolled to rest.
        resultList.h1(lastVisiblePosition)
    }

    /**
     * 安全的LinearLayoutManager：捕获布局时的异常
     */
    inner class SafeLinearLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {
        /**
         * Any Exception thrown during layout is caught and ignored instead of propagating; the
         * grid variant below does the same.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (ignored: Exception) {
            }
        }

        override fun N1(): Boolean {
            return false
        }
    }

    /**
     * 安全的GridLayoutManager：捕获布局时的异常
     */
    inner class SafeGridLayoutManager(context: Context, orientation: Int, spanCount: Int) :
        GridLayoutManager(context, spanCount, orientation, false) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (ignored: Exception) {
            }
        }

        override fun N1(): Boolean {
            return false
        }
    }

    /**
     * 配置布局管理器（可被子类覆盖）
     * 默认使用SafeLinearLayoutManager
     */
    open fun setupLayoutManager() {
        // Subclasses can override this to use SafeGridLayoutManager or another manager; the scroll
        // listener below checks for linear, grid and staggered managers.
        resultList.layoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.VERTICAL)
    }

    /**
     * 加载数据（必须由子类实现）
     * @param refresh 是否刷新
     */
    abstract fun getData(refresh: Boolean = false)

    /**
     * 获取错误视图ID（可覆盖）
     */
    open val errorId: Int
        get() = R.id.error_view

    /**
     * 获取错误视图
     */
    val errorView: ErrorView
        get() = viewBinding.root.findViewById(errorId)

    /**
     * 获取空数据视图ID（可覆盖）
     */
    open val noDataId: Int
        get() = R.id.empty_data_view

    /**
     * 获取空数据视图
     */
    val noDataView: View
        get() = viewBinding.root.findViewById(noDataId)

    /**
     * 获取下拉刷新视图ID（可覆盖）
     */
    open val refreshId: Int
        get() = R.id.refresh

    /**
     * 获取下拉刷新视图
     */
    val refreshLayout: SwipeRefreshLayout
        get() = viewBinding.root.findViewById(refreshId)

    /**
     * 获取适配器（必须由子类实现）
     */
    abstract fun createAdapter(): PageAdapter<T>


    /**
     * 获取结果列表ID（可覆盖）
     */
    open val resultListId: Int
        get() = R.id.recycler_view

    /**
     * 获取结果列表
     */
    val resultList: RecyclerView
        get() = viewBinding.root.findViewById(resultListId)

    /**
     * 绑定错误视图点击事件（重试加载）
     */

    open fun bindErrorView() {
        // Retry from the error view calls getData with refresh left false, while pull-to-refresh
        // below passes true.
        errorView.showError { getData() }
    }

    /**
     * 绑定下拉刷新
     */

    open fun bindRefresh() {
        refreshLayout.setRefreshListener { getData(refresh = true) }
    }

    /**
     * 设置RecyclerView滚动监听
     * 记录可见项位置，支持LinearLayout/Grid/StaggeredGridLayout
     */
    fun setupScrollListener() {
        resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The position is recorded only when scrolling comes to rest, not on every scroll
                // event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        if (layoutManager is LinearLayoutManager) {
                            lastVisiblePosition = layoutManager.b2()
                        } else if (layoutManager is GridLayoutManager) {
                            lastVisiblePosition = layoutManager.b2()
                        } else if (layoutManager is StaggeredGridLayoutManager) {
                            // For staggered grids the largest value in the returned array is
                            // stored, e.g. {12, 15, 0} gives 15; a null result stores 0.
                            val into = layoutManager.i2(intArrayOf(0, 0, 0, 0, 0, 0))
                            lastVisiblePosition = if (into != null) into.max() else 0
                        }
                    }
                }
            }
        })
    }


    /**
     * 显示错误视图
     */

    open fun showError() {
        errorView.show()
    }

    /**
     * 显示空数据视图
     */

    open fun showNoData() {
        noDataView.show()
    }


}
