package com.talnelin.pda.cwms.data.model.bean

/**
 * 分拨任务列表
 */
class AllocateListResponse(
    var total: Int = 0, //任务数量
    var rows: ArrayList<AllocateTaskList> = ArrayList()
)
