package com.talnelin.pda.cwms.data.model.bean

/**
 * 扫描数据
 */
data class ScanData(
    // 物流运单号
    var receiptCode:String = "",
    // 货位编码
    var locationName:String = "",
    // 商品代码
    var itemCode:String = "",
    // 扫描、识别数量
    var scanQuantity:Int = 0,
    // 列表排序
    var sortIndex:Int = 0
)
