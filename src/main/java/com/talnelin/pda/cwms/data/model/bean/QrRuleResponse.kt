/*
 * Pairs a total count with a list of QR rule rows, empty unless supplied.
 */
package com.talnelin.pda.cwms.data.model.bean

class QrRuleResponse(var total:Int,var rows:MutableList<QrRuleBean> = mutableListOf())
