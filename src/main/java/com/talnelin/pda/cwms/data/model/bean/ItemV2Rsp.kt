/*
 * Models a response whose data list holds item master records: barcodes, item and box dimensions
 * and weights, lot and shelf-life rules, serial-number and batch flags, integer lifecycle
 * thresholds, and tenant, warehouse and customer scope.
 */
package com.talnelin.pda.cwms.data.model.bean

class ItemV2Rsp {
    /**
     * Starts as an empty list, but it is nullable and can be set to null, so readers must handle
     * both cases.
     */
    var data: ArrayList<DataBean>? = ArrayList()

    class DataBean {
        var barCode = ""
        var itemName = ""
        var itemCode = ""
        var itemId = ""
        var length = ""
        var width = ""
        var height = ""
        var cube = ""
        var grossWeight = ""
        var lotnumberRule = ""
        var shelfLife = ""
        var boxBarCode = ""
        var sbBarCode = ""
        var boxQuantity = ""
        var secondQuantity = ""
        var boxLength = ""
        var boxHeight = ""
        var boxWidth = ""
        var boxWeight = ""
        var boxCube = ""
        var floorBoxRate = ""
        var floorPallet = ""
        var itemGroupId = ""
        var itemGroupCode = ""
        var itemGroupName = ""
        var isInCollectSn = false
        var isOutCollectSn = false
        var isBatchMgmt = false
        var isShelfLifeMgmt = false
        var adventLifecycle = 0
        var rejectLifecycle = 0
        var locationAgeWarning = 0
        var lockupLifecycle = 0
        var skuProperty = ""
        var stockUnit = ""
        var netWeight = ""
        var customerId = ""
        var tenantId = ""
        var warehouseId = ""
    }
}
