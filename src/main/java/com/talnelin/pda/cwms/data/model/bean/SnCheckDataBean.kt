/*
 * Holds one record of warehouse, customer, item, barcode and location fields with creation and
 * update user and time stamps, all as mutable properties that default to empty strings, or false
 * for lossId, so a new instance holds no nulls.
 */
package com.talnelin.pda.cwms.data.model.bean

class SnCheckDataBean {

    var lossId : Boolean = false

	var crtUserId : String = ""

	var crtUserName : String = ""

    /**
     * Times are kept as plain strings, so any parsing or ordering is left to callers.
     */
    var crtTime : String = ""

    var updUserId : String = ""

    var updUserName : String = ""

    var updTime : String = ""

    var id : String = ""

    var warehouseId : String = ""

    var warehouseCode : String = ""

    var warehouseName : String = ""

    var customerId : String = ""

    var customerCode : String = ""

    var customerName : String = ""

    var itemId : String = ""

    var itemCode : String = ""

    var itemName : String = ""

    var barCode : String = ""

    var inWarehouseTime : String = ""

    var itemGroupId : String = ""

    var itemGroupCode : String = ""

    var itemGroupName : String = ""

    var itemSn : String = ""

    var locationName : String = ""

    var tenantId : String = ""

    var normalFlag : String = ""

}
