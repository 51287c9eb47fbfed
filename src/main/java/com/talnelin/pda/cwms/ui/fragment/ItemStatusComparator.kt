package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import kotlin.comparisons.compareValues

/**
 * Sorts items by itemStatusCode in ascending order, with no tie-breaking on other fields. Null rows
 * sort first.
 */
class ItemStatusComparator : Comparator<LastPickDetailList> {
    override fun compare(
        o1: LastPickDetailList?,
        o2: LastPickDetailList?
    ): Int {
        return compareValues(o1?.itemStatusCode, o2?.itemStatusCode)
    }
}
