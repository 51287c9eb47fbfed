/*
 * Pairs a module type with its WorkingSettingBean list; both start empty, so readers of dataConfig
 * must handle zero entries.
 */
package com.talnelin.pda.cwms.data.model.bean

class WorkingSettingResponse {
    /**
     * moduleType : No1
     * dataConfig : [{"setForceScanPick":false,"setForceScanReview":false,"sort":false,"specification":true,"form":true,"expiryDate":true,"goodsBatch":true,"diffBatchGoodsMerge":true,"pickType":1,"sortType":1}]
     */

    var moduleType: String = ""
    var dataConfig: ArrayList<WorkingSettingBean> = ArrayList()


}
