package app.loadmore

/**
 * 分页数据列表及是否还有更多
 */
data class LoadMoreEntity(
    val list: List<Any>,
    val hasMore: Boolean
)
