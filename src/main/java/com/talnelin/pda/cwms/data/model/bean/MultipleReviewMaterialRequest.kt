/*
 * Collects the order item, quantity, packaging codes and SN codes as mutable fields. pieceNum
 * defaults to "1" and workbench to "PDA".
 */
package com.talnelin.pda.cwms.data.model.bean

class MultipleReviewMaterialRequest {
    var orderItemId = ""
    var itemId = ""
    var quantity = ""
    var pieceNum = "1"
    var workbench = "PDA"
    var pmCode = ""
    var pmCodeList: ArrayList<MaterialSuggested> = ArrayList()
    var expressCode = ""

    var snList = ArrayList<SnCode>()
    var packerId = ""

    class SnCode {
        var snCode = ""
    }
}
