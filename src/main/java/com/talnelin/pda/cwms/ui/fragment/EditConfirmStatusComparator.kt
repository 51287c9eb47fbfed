/*
 * Sorts by itemStatusCode times flag, read on each compare. A flag of 1 sorts ascending, -1
 * descending, and 0 makes all rows equal.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import kotlin.comparisons.compareValues
import kotlin.jvm.internal.Ref

class EditConfirmStatusComparator(private val flag: Ref.IntRef) : Comparator<LastPickDetailList> {
    override fun compare(o: LastPickDetailList, o1: LastPickDetailList): Int =
        compareValues(o.itemStatusCode*flag.element, o1.itemStatusCode*flag.element)
}
