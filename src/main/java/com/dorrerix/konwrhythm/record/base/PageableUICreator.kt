/*
 * Drives a paged list screen: subclasses supply the view model, adapter and loadData, and the base
 * inflates a view binding by reflection, finds the list, refresh, empty and error views by id, and
 * maps each UiState to visibility changes and adapter calls. observeData mirrors the view model's
 * loading flag onto the refresh spinner and collects its state flow. Retry calls loadData with
 * isRefresh false, and pull to refresh calls it with true. inflateBinding must run before any view
 * accessor, because each one searches viewBinding.root.
 */
package com.dorrerix.konwrhythm.record.base

import adapters.BaseAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.record.view.ErrorView
import app.util.hide
import app.util.show
import java.lang.reflect.ParameterizedType

abstract class PageableUICreator(private val context: Context) : LifecycleOwner {

    lateinit var viewBinding: ViewBinding


    abstract val viewModel: BaseRecordViewModel

    abstract fun loadData(isRefresh: Boolean = false)

    abstract val adapter: BaseAdapter

    /**
     * Ids default to shared layout ids; override them when a layout names these views differently.
     */
    open val resultListId: Int = R.id.recycler_view
    open val refreshId: Int = R.id.refresh_layout
    open val noDataId: Int = R.id.tv_no_data
    open val errorId: Int = R.id.error_view

    // ----- 常用 View 封装 -----
    val errorView: ErrorView
        get() = viewBinding.root.findViewById(errorId)

    /**
     * Each accessor runs findViewById on every read instead of caching the view.
     */
    val noDataView: View
        get() = viewBinding.root.findViewById(noDataId)

    val refreshLayout: SwipeRefreshLayout
        get() = viewBinding.root.findViewById(refreshId)

    val recyclerView: RecyclerView
        get() = viewBinding.root.findViewById(resultListId)


    // ----- Binding -----
    open fun inflateBinding(layoutInflater: LayoutInflater) {
        // This works only when the concrete class's direct superclass is generic with the binding
        // class as its second type argument, e.g. Foo<Item, ItemListBinding> yields
        // ItemListBinding; otherwise the cast throws.
        val type = this::class.java.genericSuperclass as ParameterizedType
        val vbClass = type.actualTypeArguments[1] as Class<*>
        val method = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because the generated inflate(LayoutInflater) is static.
        viewBinding = method.invoke(null, layoutInflater) as ViewBinding
    }

    // ----- 布局管理器 -----
    open fun configureLayoutManager() {
        // Default is a vertical list; override configureLayoutManager for other layouts.
        recyclerView.layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL)
    }

    // ----- RecyclerView 初始化 -----
    open fun setupRecyclerView() {
        configureLayoutManager()
        recyclerView.adapter = adapter
        recyclerView.l0()
    }


    // ----- 渲染状态 -----
    fun renderState(state: UiState) {
        // Success hides both status views and shows the list only after the adapter is updated;
        // Paging shows the error view and Empty shows the no-data view, each hiding the list.
        when (state) {
            is UiState.Success -> {
                hide(errorView)
                hide(noDataView)
                renderSuccess(state)
                show(recyclerView)
            }

            is UiState.Paging -> {
                hide(recyclerView)
                showError()
            }

            is UiState.Empty -> {
                hide(recyclerView)
                showNoData()
            }
        }
    }

    open fun showError() {
        show(errorView)
    }

    open fun showNoData() {
        show(noDataView)
    }

    private fun renderSuccess(state: UiState.Success) {
        // Replace and Add hand the adapter viewModel.hasNext along with the data; Remove passes
        // the effect's start and count unchanged.
        when (val effects = state.effects) {
            is ListEffect.Replace -> adapter.replaceData(state.dataList, viewModel.hasNext)

            is ListEffect.Add -> adapter.addData(state.dataList, viewModel.hasNext)

            is ListEffect.Remove -> adapter.removeData(
                state.dataList,
                effects.start,
                effects.count
            )
        }
    }

    // ----- 错误重试 -----
    open fun bindErrorRetry() {
        // Retry always reloads with isRefresh false.
        errorView.showError { loadData() }
    }

    // ----- 下拉刷新 -----
    open fun bindRefresh() {
        refreshLayout.invokeRefresh { loadData(true) }
    }

    // ----- 观察数据 -----
    open fun observeData() {
        // post queues the spinner change on the list's message queue rather than applying it
        // inside the observer callback.
        viewModel.loadingState.observe(this) { show ->
            recyclerView.post { refreshLayout.isRefreshing = show }
        }
        // With CREATED, collection keeps running while the screen is stopped and ends only on
        // destroy.
        viewModel.stateFlow.collectWhenStarted(this, Lifecycle.State.CREATED) { state ->
            renderState(state)
        }
    }

    inner class SafeLinearLayoutManager(context: Context, orientation: Int) :
        LinearLayoutManager(context, orientation, false) {
        override fun Q1(): Boolean = false
        /**
         * Any exception during child layout is caught and dropped, so that layout pass simply ends
         * early.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: Exception) {
                /* 忽略布局异常 */
            }
        }
    }

    /**
     * Same exception-swallowing layout as the linear manager; its constructor passes a null
     * context and span count 0.
     */
    inner class SafeGridLayoutManager protected constructor() :
        GridLayoutManager(null, 0) {
        override fun Q1(): Boolean = false
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: Exception) {
                /* 忽略布局异常 */
            }
        }
    }

}
