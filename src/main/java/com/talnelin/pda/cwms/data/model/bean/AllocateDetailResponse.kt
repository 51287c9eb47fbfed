package com.talnelin.pda.cwms.data.model.bean

/**
 * 分拨详情：格口号 -> 该格口下的集货单明细
 */
class AllocateDetailResponse(
    var map: Map<String, List<SplitterWallDetail>>? = null
) {

    /**
     * 分播墙上的一个格口
     */
    class DataBean(
        var index: String = "", //格口号
        var list: List<SplitterWallDetail> = arrayListOf(), //格口内的明细
        var isChecked: Boolean = false //是否为当前选中的格口
    ) {
        /**
         * Same value as isChecked, under the name the grid adapter reads.
         */
        val checked: Boolean
            get() = isChecked
    }
}
