/*
 * A mutable holder for a product's profile settings on submission: batch and shelf-life flags,
 * lifecycle counts, serial-collection flags and update details, which default to false, 0 or null.
 */
package com.talnelin.pda.cwms.data.model.bean

class PorductProfileSubmitBean {

    var isBatchMgmt = false
    var isShelfLifeMgmt = false
    var adventLifecycle = 0
    var customerId: String? = null
    var itemCode: String? = null
    var itemId: String? = null
    var locationAgeWarning = 0

    /**
     * 锁定时效
     */
    var lockupLifecycle = 0

    /**
     * 拒收时效
     */
    var rejectLifecycle = 0

    var tenantId: String? = null
    var updTime: String? = null
    var updUserId: String? = null
    var updUserName: String? = null

    /**
     * 是否对货物进仓条码采集
     */
    var isInCollectSn = false

    /**
     * 是否对货物出仓条码采集
     */
    var isOutCollectSn = false
}
