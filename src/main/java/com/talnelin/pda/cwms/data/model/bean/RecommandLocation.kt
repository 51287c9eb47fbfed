/*
 * Describes one storage location with its zone, status, current load, pick area and warehouse as
 * mutable properties, while the three mixing flags and the deletion flag are private and reached
 * only through the accessor methods below.
 */
package com.talnelin.pda.cwms.data.model.bean

class RecommandLocation {
    //库区Id
    var zoneId:String ?=null
    //库区名称
    var zoneName:String ?=null
    //是否逻辑删除
    private var isDeleted:Boolean = false

    //货位名称
    var locationName:String ?=null
    //货位类型
    var locationType:Int = 0
    //货位状态
    var locationStatus:Int = 0
    //是否混放同商品混放多批次
    private var isMixedLotnumber:Boolean = false
    //是否混放不同库龄
    private var isMixedLocationAge:Boolean =false
    //是否混放同周期
    private var isMixedProduceDate:Boolean =false

    //货位当前已经装载数量
    var loadedQuantity:Int = 0
    //货位当前集装器（箱）数
    var loadedContainer:Int = 0
    //货位当前重量
    var loadedWeight:String ?=null
    //货位当前体积
    var loadedCube:String ?=null
    //库存总数单位小
    var itemMixedQuantity:Int = 0

    //是否正品
    var normalFlag:String ?=null

    //拣货区域ID
    var pickAreaId:String ?=null
    //拣货区域
    var pickAreaName:String ?=null

    //仓ID
    var warehouseId:String ?=null
    //仓编码
    var warehouseCode:String ?=null
    //仓名称
    var warehouseName:String ?=null
    //租户id
    var tenantId:String ?=null






    /**
     * Each private flag is read and written through a paired method rather than a Kotlin property,
     * and every flag starts as false.
     */
    fun isIsMixedLocationAge(): Boolean {
        return isMixedLocationAge
    }

    fun setIsMixedLocationAge(mixedLocationAge: Boolean) {
        isMixedLocationAge = mixedLocationAge
    }

    fun isIsMixedLotnumber(): Boolean {
        return isMixedLotnumber
    }

    fun setIsMixedLotnumber(mixedLotnumber: Boolean) {
        isMixedLotnumber = mixedLotnumber
    }

    fun isIsMixedProduceDate(): Boolean {
        return isMixedProduceDate
    }

    fun setIsMixedProduceDate(mixedProduceDate: Boolean) {
        isMixedProduceDate = mixedProduceDate
    }

    /**
     * The deletion flag has only this reader, so code outside the class can check it but cannot
     * change it from its default of false.
     */
    fun isIsDeleted(): Boolean {
        return isDeleted
    }

}
