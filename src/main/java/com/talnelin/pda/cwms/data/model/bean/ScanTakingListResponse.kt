package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 任务组集合
 */
@Parcelize
data class ScanTakingListResponse(
    // 数量
    var total:Int,
    // 数据
    var rows: MutableList<ReceiveTaskList> = mutableListOf()
):Parcelable
