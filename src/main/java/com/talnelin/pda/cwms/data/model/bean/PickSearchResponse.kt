/*
 * Holds one pick search result: an Int status plus pick, customer, updater and container strings.
 */
package com.talnelin.pda.cwms.data.model.bean

class PickSearchResponse {
    var status: Int = 0
    var pickId = ""
    var customerId = ""
    var customerCode = ""
    var customerName = ""
    var updUserId = ""
    var updUserName = ""
    var containerCode = ""
}
