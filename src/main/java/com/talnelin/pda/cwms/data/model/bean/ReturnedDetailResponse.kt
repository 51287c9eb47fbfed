package com.talnelin.pda.cwms.data.model.bean

/**
 * @Description: 返回已录入退货数量列表Data类
 */
class ReturnedDetailResponse {

    /**
     * Quantities are whole numbers; fractional amounts cannot be held.
     */
    var totalActualQuantity = 0 //实际数量
    var totalExpectedQuantity = 0 //期望数量

    var itemId : String = "" //商品id
    var itemName: String = "" //商品名称
    var containerCode = "" //容器号
    var toLocationName = "" //库位名称
    var normalFlag = "" //正常/异常
    var itemCode : String = "" //商品编码
}
