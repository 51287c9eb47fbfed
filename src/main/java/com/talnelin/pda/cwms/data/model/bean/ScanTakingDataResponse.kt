package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 任务组-货位明细
 */
@Parcelize
data class ScanTakingDataResponse(
    // 数量
    var total:Int,
    // 数据
    var rows: MutableList<ReceiveTaskItem> = mutableListOf()
):Parcelable
