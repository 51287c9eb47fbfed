/*
 * Mutable holder of pick and material fields, defaulting to empty strings and zero.
 */
package com.talnelin.pda.cwms.data.model.bean

class PackageItemBean {
    var pickId = ""
    var orderNum = 0
    var actualPickQty = 0
    var operatorDate = ""
    var customerName = ""
    var materialCode = ""
}
