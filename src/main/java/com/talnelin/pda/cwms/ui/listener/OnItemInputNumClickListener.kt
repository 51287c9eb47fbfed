package com.talnelin.pda.cwms.ui.listener

/**
 * 列表项输入数量的回调
 */
interface OnItemInputNumClickListener {
    /**
     * 确认第 position 项的数量
     */
    fun editConfirm(pickNum: Int, position: Int)

    /**
     * 完成拣货
     */
    fun finishPick(pickNum: Int)
}
