/*
 * Holds the usable item quantity returned for a take-down location.
 */
package com.talnelin.pda.cwms.data.model.bean

class TakeDownLocationResposne {
    var itemUsableQty: Int=0
}
