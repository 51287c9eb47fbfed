/*
 * Gathers warehouse, move type, reason, and the source and target location names for a transfer.
 */
package com.talnelin.pda.cwms.data.model.bean

//库位转移
class LocationMoveRequest {
    var warehouseId: String = ""
    var moveType: String = "" //,1-拆库,2-整库
    var locationName: String = "" //现在站点库位
    var toLocationName: String = "" //改为站点库位
    var moveReason: String = ""//,1-拣货位补货,2-批量操作
}
