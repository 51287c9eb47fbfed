package com.talnelin.pda.cwms.data.model.bean

/**
 * Defaults equal the sample values in the note below, so an instance built without data carries
 * exactly those settings.
 */
class WorkingSettingBean {
    /**
     * setForceScanPick : false
     * setForceScanReview : false
     * sort : false
     * specification : true
     * form : true
     * expiryDate : true
     * goodsBatch : true
     * diffBatchGoodsMerge : true
     * pickType : 1
     * sortType : 1
     */

    var setForceScanPick = false
    var setForceScanReview = false
    var sort = false
    var specification = true
    var form = true
    var expiryDate = true
    var goodsBatch = true
    var diffBatchGoodsMerge = true
    var pickType = 1
    var sortType = 1
}
