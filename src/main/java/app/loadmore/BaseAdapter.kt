/*
 * Feeds a RecyclerView from a shared item list and adds one footer row while more pages exist.
 * Each bind calls autoLoadMore, which, once the bound position nears the end, sets a loading flag
 * and posts onLoadMore. The subclass loads the next page and hands the whole list back through
 * loadData or setItems. Those methods replace items, notify, and clear the flag so a later bind
 * can start the next load.
 */
package app.loadmore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.databinding.LoadStateFooterViewItemBinding as ItemLoadFootBinding
import logging.Logger as Log2

/**
 * adapter 数据加载更多
 */
abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    protected var recyclerView: RecyclerView? = null
    /**
     * True from the moment a load is posted until resetLoading, so later binds near the end don't
     * post onLoadMore again.
     */
    private var loading: Boolean = false
    private var hasMore = false
    open val threshold: Int = 15
    val items: MutableList<Any> = ArrayList()

    /**
     * Footer view type; getContentViewType must not return this value, or that row is built as a
     * footer.
     */
    companion object {
        //底部加载更多
        const val CONTENT_TYPE_FOOT = Int.MAX_VALUE
    }

    /**
     * 是否加载更多
     * position 即将要滚动到的位置
     * threshold 自动加载更多的 阀值（滚动到倒数第 threshold 个item的时候就需要加载下一页了）
     */
    protected fun autoLoadMore(position: Int) {
        // Example with threshold 15, 40 items and hasMore: itemCount is 41, so binds below 41 - 1
        // - 15 = 25 return and position 25 starts a load. With only 10 items and hasMore, the
        // first check lets position 3 through and the second limit is -5, so any bind loads.
        Log2.log("kaiwen log autoLoadMore startLoadMoreIndex position :$position ${items.size}")
        //位置小于阈值 禁止加载更多，除非整页不到阈值而还有下一页
        if (position < threshold && (!hasMore || items.size > threshold)) {            return        }
        /**
         * 数据播放 即将播放到 倒数第 threshold 个下标的时候进行数据加载。
         */
        if (position < itemCount - footerCount - threshold) {
            //未到倒数第 threshold 个 禁止加载更多
            return
        }

        if (loading) {
            return
        }
        loading = true
        // Posting runs onLoadMore after onBindViewHolder returns rather than inside it.
        recyclerView?.post {
            onLoadMore()
        }
    }

    /**
     * Subclasses must call super so every bind is checked against the load trigger.
     */
    @CallSuper
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        autoLoadMore(position)
    }

    /**
     * 加载数据 替换所有
     */
    @CallSuper
    open fun loadData(list: List<Any>, hasMore: Boolean) = run {
        val oldSize = items.size
        items.clear()
        items.addAll(list)
        this.hasMore = hasMore
        Log2.log("kaiwen log loadData hasMore $hasMore ${items.size} $oldSize")
        // Every row may differ from the old list, which may be longer or shorter.
        notifyDataSetChanged()
        resetLoading()
        Log2.log("kaiwen log autoLoadMore startLoadMoreIndex 6")
    }

    /**
     * When the list is empty this goes through loadData, so loadData overrides see the first fill.
     */
    open fun setItems(list: List<Any>, hasMore: Boolean = false) = run {
        if (items.isEmpty()) {
            loadData(list, hasMore)
            return@run
        }
        items.clear()
        items.addAll(list)
        this.hasMore = hasMore
        // The new list may be longer or shorter than the old one.
        notifyDataSetChanged()
        resetLoading()
    }

    /**
     * 局部替换
     */
    protected open fun replaceRange(
        data: List<Any>,
        positionStart: Int,
        removedCount: Int
    ) = run {
        // Example: 20 old items with 5 removed keeps 15; a new list of 25 is then reported as 10
        // rows inserted at positionStart.
        val keptCount = items.size - removedCount
        notifyItemRangeRemoved(positionStart, removedCount)
        items.clear()
        items.addAll(data)
        notifyItemRangeInserted(positionStart, items.size - keptCount)
    }

    /**
     * An empty list shows no footer even when hasMore is true.
     */
    private val footerCount get() = if (items.isNotEmpty() && hasMore) 1 else 0

    override fun getItemCount() = items.size + footerCount

    override fun getItemViewType(position: Int) =
        if (position == items.size) {
            //是否加载更多
            val hasMore = footerCount == 1
            if (hasMore) CONTENT_TYPE_FOOT else getContentViewType(position)
        } else
            getContentViewType(position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    protected abstract fun getContentViewType(position: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == CONTENT_TYPE_FOOT)
            createFootViewHolder(parent) else
            createContentViewHolder(parent, viewType)


    protected abstract fun createContentViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder

    abstract fun onLoadMore()

    private fun createFootViewHolder(parent: ViewGroup): FootViewHolder {
        val binding = ItemLoadFootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FootViewHolder(binding)
    }

    /**
     * Rebinding the footer row passes through onBindViewHolder, and so through autoLoadMore, with
     * the flag already cleared.
     */
    fun resetLoading() {
        loading = false
        Log2.log("kaiwen log loadData start $footerCount")
        if (footerCount > 0) {
            notifyItemChanged(items.size)
        }
    }

    inner class FootViewHolder(override val viewBinding: ItemLoadFootBinding) : BaseViewHolder(viewBinding)

}
