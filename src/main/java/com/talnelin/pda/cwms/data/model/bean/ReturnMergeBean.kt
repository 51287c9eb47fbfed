package com.talnelin.pda.cwms.data.model.bean

class ReturnMergeBean {
    //明细对应集合
    var orderDetail = arrayListOf<OrderDetail>()
    /**
     * Plain class without equals, so entries compare by identity.
     */
    class OrderDetail {
        var thisQuantity = 0 //本次数量

        var expressCode =""//快递单号
        var toLocationName = ""//线路明细
        var id = "" // （明细单Id）
    }


    var totalActualQuantity = 0//合计--实际数量
    var totalExpectedQuantity = 0//合计--预期数量
    /**
     * Stored, not computed from orderDetail, so changing the list leaves these totals as they
     * were.
     */
    var totalThisQuantity = 0//合计--本次数量

    var containerCode = ""//容器号
    var itemId :String = ""//商品主数据Id
    var itemCode :String = ""//商品编码
    var itemName: String = ""//商品名称
    var normalFlag = ""//入库状态
    var toLocationId = ""//容器号上面的线路Id
    var toLocationName = ""//容器号上面的线路名称
    var tempToLocationName = ""//保存归集之前的容器号上面的线路名称

    var uniqueKey = ""//唯一标识
}
