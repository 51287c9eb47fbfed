package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList

/**
 * Orders rows by item status code, ascending. Null rows sort first.
 */
class ItemStatusComparator : Comparator<LastPickDetailList> {
    override fun compare(
        o1: LastPickDetailList?,
        o2: LastPickDetailList?
    ): Int {
        return compareValues(o1?.getItemStatusCode(), o2?.getItemStatusCode())
    }
}
