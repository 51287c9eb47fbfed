package com.talnelin.pda.cwms.data.model.bean

/**
 * description: 移库出库提交响应
 */
data class StockOutTransferSubmitResponse(var failMsgList: MutableList<String> = mutableListOf()) {
}
