/*
 * Review settings returned for a module type, each holding batch-review setting flags.
 */
package com.talnelin.pda.cwms.data.model.bean

/**
 * description 复核配置参数返回对象
 */
class BatchReviewSettingResponse {

    var moduleType : String = ""
    
    var dataConfig : ArrayList<BatchReviewSettingBean> = arrayListOf()
}
