/*
 * Carries one item's batch data for a weight-pick submission: item and order ids, expected
 * quantity, measured weight and dates.
 */
package com.talnelin.pda.cwms.data.model.bean

/**
 * 称重拣货批次信息
 */
class WeightPickSubmitBean {
    var itemCode: String = ""
    var itemName: String = ""
    var expectQty: Int = 0
    var weight: Double = 0.0 //实际重量
    var productDate: String = "" // 生产时间
    var expireDate: String = "" // 失效时间
    var itemId: String = ""
    var orderItemId: String = ""
    var orderId: String = ""
}
