/*
 * Pairs a module type string with its list of review setting entries.
 */
package com.talnelin.pda.cwms.data.model.bean

class ReviewSettingResponse {
    var moduleType : String = ""
    var dataConfig = arrayListOf<ReviewSettingBean>()
}
