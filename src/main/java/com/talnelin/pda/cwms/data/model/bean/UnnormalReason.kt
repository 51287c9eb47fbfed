/*
 * Lists abnormal return reasons, each pairing a numeric code with a private Chinese label.
 */
package com.talnelin.pda.cwms.data.model.bean

enum class UnnormalReason(private val code: Int,private val reason: String) {
    None(0,""),
    LACK_GOODS(1,"客退少货"),
    POLLUTE(2,"污染"),
    USED(3,"已拆包使用"),
    WORN(4,"破损"),
    MISMATCHING(5,"退货与发货实物不符"),
    OTHER(6,"其他")
}
