package com.talnelin.pda.cwms.network.stateCallback

// <T> 可以是任意类型，如实体类，List<T>等
data class DataUiState<out T>(
    var isSuccess: Boolean = true,
    var data: @UnsafeVariance T? = null,
    var errorMsg: String = "",
    var isScanSearch: Boolean = false,
    var errorCode: Int = -1,
    var message: String = ""
)
