/*
 * Item codes, waybill number, owner ID and end time; every field is nullable.
 */
package com.talnelin.pda.cwms.data.model.bean

class ReturnBean {
    var itemCodes: List<String>? = mutableListOf()//商品零件编号
    var expressCode: String? = ""//快递单号
    var customerId: String? = ""//货主Id
    var endOperationCrtTime: String? = ""
}
