package com.talnelin.pda.cwms.data.model.bean

/**
 * @Description: 退件入库请求参数
 *
 */
class RequestReturnEntryParameter(
    var expressCode: String = "",
    var customerId: String = "",
    var customerName: String = "",
    var optType: String = "add",
    var terminalType: String = "PDA"
)
