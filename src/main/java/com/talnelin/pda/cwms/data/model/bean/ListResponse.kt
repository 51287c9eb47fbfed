/*
 * Tallies failed and successful counts, an error message and affected receipt details.
 */
package com.talnelin.pda.cwms.data.model.bean

class ListResponse{
    //失败数量
    var failNum = 0
    //成功数量
    var successNum = 1
    //错误信息
    var failStr = ""
    //成功/失败的集合
    var failList: MutableList<WeightResponse.ReceiptDetails> = mutableListOf()

}
