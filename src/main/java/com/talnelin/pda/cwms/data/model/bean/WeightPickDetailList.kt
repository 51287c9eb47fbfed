/*
 * Pairs a total count with a list of weight-pick detail rows.
 */
package com.talnelin.pda.cwms.data.model.bean

class WeightPickDetailList {
    var total = 0
    var rows: List<WeightPickDetailBean> = ArrayList()

}
