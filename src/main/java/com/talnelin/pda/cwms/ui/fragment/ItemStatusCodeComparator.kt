package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList

class ItemStatusCodeComparator : Comparator<LastPickDetailList?>{
    override fun compare(o1: LastPickDetailList?, o2: LastPickDetailList?): Int {
        // Both items must be non-null, and a null throws. Sorts ascending by itemStatusCode.
        return o1!!.itemStatusCode.compareTo(o2!!.itemStatusCode)
    }
}
