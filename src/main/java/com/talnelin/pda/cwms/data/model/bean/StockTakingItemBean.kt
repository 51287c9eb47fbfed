/*
 * Plain holder of a stock-taking task's summary counts and status, with nullable defaults.
 */
package com.talnelin.pda.cwms.data.model.bean

/**
 * Description: 盘点
 */
class StockTakingItemBean{

    var id: String? =""
    var customerName: String? =""
    var takingType: String =""  //盘点方式
    var isTakingMain : Boolean?  =false
    var takingStatus: Long?  =0 //盘点状态
    /**
     * Copied from takingStatus once at construction, so it starts at 0 and later takingStatus
     * changes do not reach it.
     */
    var takingDimension:Long? =takingStatus //盘点维度
    var locationNum: Double? = 0.00
    var completedLocationNum: Double? =0.00
    var totalQuantity: Double? =0.00
    var totalStockTakingQuantity: Double? =0.00
}
