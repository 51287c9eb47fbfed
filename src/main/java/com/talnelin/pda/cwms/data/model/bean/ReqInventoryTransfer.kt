/*
 * Holds one stock move request: the source stock record, location and container, then the target
 * location, container and quantity. Quantities are strings, and type picks one of the two move
 * kinds noted beside it.
 */
package com.talnelin.pda.cwms.data.model.bean

/**
 * 库存移动
 */
class ReqInventoryTransfer {
    var id: String = "" //库存ID
    var tenantId: String? = ""
    var warehouseId: String? = ""
    var customerId: String? = ""
    var itemId: String? = ""
    var itemCode: String? = ""
    var itemName: String? = ""
    var normalFlag: String? = ""
    var locationId: String? = "" //原库位
    var locationName: String? = ""
    var containerCode: String? = "" //原容器
    var usableQuantity: String = "" //可用数量
    var moveLocationName: String = "" //目标库位
    var moveContainerCode: String = "" //目标容器
    var moveQuantity: String = "" //移动数量
    var type: String = "" //2043001-普通移库 2043002-形态移库
}
