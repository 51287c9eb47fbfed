package com.talnelin.pda.cwms.data.model.bean

/**
 * 仓库
 */
data class WareHouseResponse(
    var warehouseId: String = "", //仓库ID
    var warehouseName: String = "", //仓库名称
    var tenantId: String = "" //租户ID
)
