/*
 * Wraps one location record in a nullable data field. The nested DataBean holds the record's
 * names, ids, load figures and mixing flags as mutable properties: strings start as null, numbers
 * at zero and flags at false. Three extra setters write the mixing flags under shorter names.
 */
package com.talnelin.pda.cwms.data.model.bean

class LocationRsp {
    /**
     * Stays null until assigned, so callers must null-check before reading DataBean fields.
     */
    var data: DataBean? = null

    class DataBean {
        var crtTime: String? = null
        var crtUserId: String? = null
        var crtUserName: String? = null
        var isDeleted = false
        var isIsDeleted = false
        var isIsMixedLocationAge = false
        var isIsMixedLotnumber = false
        var isIsMixedProduceDate = false
        var itemMixedQuantity = 0
        var loadedContainer = 0
        var loadedCube: String? = null
        var loadedQuantity = 0
        var loadedWeight: String? = null
        var locationId: String? = null
        var locationName: String? = null
        var locationStatus = 0
        var locationType = 0
        var normalFlag: String? = null
        var pickAreaId: String? = null
        var pickAreaName: String? = null
        var tenantId: String? = null
        var updTime: String? = null
        var updUserId: String? = null
        var updUserName: String? = null
        var warehouseCode: String? = null
        var warehouseId: String? = null
        var warehouseName: String? = null
        var zoneId: String? = null
        var zoneName: String? = null
        /**
         * Writes isIsMixedLocationAge. The property's own generated setter is
         * setIsMixedLocationAge, so this adds a second setter name for the same field, as do the
         * two below.
         */
        fun setMixedLocationAge(mixedLocationAge: Boolean) {
            isIsMixedLocationAge = mixedLocationAge
        }

        fun setMixedProduceDate(mixedProduceDate: Boolean) {
            isIsMixedProduceDate = mixedProduceDate
        }

        fun setMixedLotnumber(mixedLotnumber: Boolean) {
            isIsMixedLotnumber = mixedLotnumber
        }
    }
}
