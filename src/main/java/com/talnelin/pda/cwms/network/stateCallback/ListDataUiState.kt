/*
 * Holds one list-load result for the UI: success status, error details, paging flags and the
 * loaded items.
 */
package com.talnelin.pda.cwms.network.stateCallback

data class ListDataUiState<out T>(
    val isSuccess: Boolean,
    val errorState: Int = 200,
    val errMessage: String = "",
    val isRefresh: Boolean = false, //是否刷新
    val isEmpty: Boolean = false, //是否为空
    val hasMore: Boolean = false, //是否有更多
    val isFirstEmpty: Boolean = false, //第一页是否为空
    val listData: ArrayList<@UnsafeVariance T> = arrayListOf() //数据
)
