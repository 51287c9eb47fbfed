package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList

import kotlin.comparisons.compareValues

class ItemStatusCodeComparator : Comparator<LastPickDetailList?>{
    override fun compare(o1: LastPickDetailList?, o2: LastPickDetailList?): Int {
        // Both items must be non-null, and a null throws. Sorts ascending by itemStatusCode;
        // compareValues orders a null itemStatusCode before any non-null one, so null codes sort
        // first.
        return compareValues(o1!!.itemStatusCode, o2!!.itemStatusCode)
    }
}
