/*
 * Holds a total plus an initially empty row list; nothing here keeps total equal to rows.size.
 */
package com.talnelin.pda.cwms.data.model.bean

class SnPickDetail {
        var total = 0
        var rows: MutableList<DataBean> = mutableListOf()

        class DataBean {
            var pickQty = 0
            var expectQty = 0
            var orderId = ""
            var expressCode = ""
            var pickSequence = ""
            var isCheck = false
        }
}
