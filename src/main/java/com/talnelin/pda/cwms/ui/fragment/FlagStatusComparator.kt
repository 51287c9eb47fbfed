/*
 * Compares itemStatusCode times the shared flag value. For example, codes 2 and 5 with flag -1
 * become -2 and -5, so code 5 sorts first.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import kotlin.comparisons.compareValues
import kotlin.jvm.internal.Ref

class FlagStatusComparator(private val flag: Ref.IntRef) : Comparator<LastPickDetailList> {
    override fun compare(o: LastPickDetailList, o1: LastPickDetailList): Int =
        compareValues(o.itemStatusCode*flag.element, o1.itemStatusCode*flag.element)
}
