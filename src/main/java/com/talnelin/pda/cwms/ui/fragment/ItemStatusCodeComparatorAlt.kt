/*
 * Orders LastPickDetailList items ascending by itemStatusCode. A null item throws at the non-null
 * assertion.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList

class ItemStatusCodeComparatorAlt : Comparator<LastPickDetailList?> {
    override fun compare(o1: LastPickDetailList?, o2: LastPickDetailList?): Int {
        return compareValues(o1!!.itemStatusCode, o2!!.itemStatusCode)
    }
}
