package com.talnelin.pda.cwms.data.model.bean

//根据库位查询商品
class LocationInventoryAll {
    /**
     * Name starts empty and both counts at zero until assigned.
     */
    var locationName:String = "" // 库位名称
    var skuAmount:Int = 0//商品数量
    var quantity:Int = 0//数量
}
