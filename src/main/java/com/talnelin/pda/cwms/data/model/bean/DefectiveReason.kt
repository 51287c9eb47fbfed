/*
 * Pairs a numeric value with its text label for a defective reason.
 */
package com.talnelin.pda.cwms.data.model.bean

class DefectiveReason {
    var value = 0 // 值
    var label = "" // 含义
}
