/*
 * Holds a receive-and-shelve submit result: a per-item shelving outcome with an error message,
 * plus receipt record ids. Both lists default to empty.
 */
package com.talnelin.pda.cwms.data.model.bean

data class ReceiveAndShelveSubmitResposne(
    var shelveResps: MutableList<DataBean> = arrayListOf(),
    var receiptRecordIds:MutableList<String> = arrayListOf(),
) {
    class DataBean{
        var shelvedQuantity :Int= 0
        var toShelveQuantity :Int= 0
        var itemId :String= ""
        var itemName :String= ""
        var locationName :String= ""
        var errorMsg :String= ""
    }
}
