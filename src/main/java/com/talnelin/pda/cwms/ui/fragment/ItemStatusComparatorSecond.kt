/*
 * Sorts by itemStatusCode ascending, and equal codes compare as 0, so a stable sort keeps their
 * order.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import kotlin.comparisons.compareValues

class ItemStatusComparatorSecond : Comparator<LastPickDetailList> {
    override fun compare(o: LastPickDetailList, o1: LastPickDetailList): Int =
        compareValues(o.itemStatusCode, o1.itemStatusCode)
}
