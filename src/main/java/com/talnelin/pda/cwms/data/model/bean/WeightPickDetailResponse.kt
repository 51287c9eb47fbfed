/*
 * Holds weight-pick item detail rows plus their total, with a mutable row list.
 */
package com.talnelin.pda.cwms.data.model.bean

/**
 * 称重拣货重量商品重量信息
 */
class WeightPickDetailResponse {
    var total = 0
    var rows: MutableList<WeightPickDetailBean> = ArrayList()
}
