package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import kotlin.comparisons.compareValues

/**
 * Orders pick details by ascending itemStatusCode, with no tie-breaking on other fields.
 */
class ItemStatusComparator : Comparator<LastPickDetailList> {
    override fun compare(o1: LastPickDetailList, o2: LastPickDetailList): Int = compareValues(o1.itemStatusCode, o2.itemStatusCode)
}
