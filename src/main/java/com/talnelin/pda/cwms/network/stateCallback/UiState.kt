package com.talnelin.pda.cwms.network.stateCallback

// 操作结果状态：是否成功、错误信息、成功信息及错误码
data class UiState(
    var isSuccess: Boolean = true,
    var errorMsg: String = "",
    var successMsg: String = "", // 操作成功时的提示明细
    var errorCode: Int = -1
)
