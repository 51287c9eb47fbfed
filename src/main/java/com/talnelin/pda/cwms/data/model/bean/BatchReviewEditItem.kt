package com.talnelin.pda.cwms.data.model.bean

//批量复核修改列表对象
data class BatchReviewEditItem(
    var editNum: Int,
    var itemPosition: Int
)
