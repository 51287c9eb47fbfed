package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList

import java.util.Comparator

import kotlin.comparisons.compareValues

class ItemStatusCodeComparator : Comparator<LastPickDetailList> {
    override fun compare(o: LastPickDetailList, o1: LastPickDetailList): Int {
        // compareValues orders a null itemStatusCode before any non-null one, so null codes sort
        // first.
        return compareValues(o.itemStatusCode, o1.itemStatusCode)
    }
}
