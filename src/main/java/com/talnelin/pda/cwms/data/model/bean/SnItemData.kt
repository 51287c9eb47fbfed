/*
 * Mutable holder of three string fields and an Int, picked, that starts at zero.
 */
package com.talnelin.pda.cwms.data.model.bean

class SnItemData {
    var expressCode : String = ""
    var itemCode : String = ""
    var orderId : String = ""
    var picked : Int = 0
}
