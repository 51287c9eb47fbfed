package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * checkOddNumber and totalNumber have no defaults, so callers must always pass both.
 */
@Parcelize
data class RuleInfoResponse(
    // 待取消拣货运单列表
    var cancelPickSequenceList:MutableList<String> = mutableListOf(),
    // 已取消数
    var canceledNum:Int = 0,
    // 奇数后缀校验 1开启  0 关闭
    var checkOddNumber:Int,
    // 包装材料 true 需输入  false 不需要输入
    var isPackageMaterial:Boolean = false,
    // 订单商品总数
    var totalNumber:Int
):Parcelable
