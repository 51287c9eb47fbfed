/*
 * Plain holder for a page of item-group records: a total count plus a mutable list of DataBean
 * rows, both defaulting to zero and empty.
 */
package com.talnelin.pda.cwms.data.model.bean

class GoodsTypeResponse(var total: Int = 0,
                        var rows: ArrayList<DataBean> = ArrayList()) {

    /**
     * Every field but isDeleted is a nullable String starting as null.
     */
    class DataBean {
        var isDeleted = false
        var customerCode: String? = null
        var customerId: String? = null
        var customerName: String? = null
        var tenantId: String? = null
        var crtTime: String? = null
        var crtUserId: String? = null
        var crtUserName: String? = null
        var updTime: String? = null
        var updUserId: String? = null
        var updUserName: String? = null
        var itemGroupId: String? = null
        var itemGroupCode: String? = null
        var itemGroupName: String? = null
    }
}
