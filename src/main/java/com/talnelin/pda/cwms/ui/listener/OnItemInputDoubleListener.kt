package com.talnelin.pda.cwms.ui.listener

/**
 * 列表项输入小数数量（重量）的回调
 */
interface OnItemInputDoubleListener {
    /**
     * 确认第 position 项的数量
     */
    fun editConfirm(pickNum: Double, position: Int)

    /**
     * 完成拣货
     */
    fun finishPick(pickNum: Double)
}
