package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import kotlin.comparisons.compareValues
import kotlin.jvm.internal.Ref

/**
 * The flag is read on every compare, so changing the shared IntRef changes later sorts. A flag of
 * 0 makes all items equal.
 */
class EditConfirmItemStatusComparator(private val flag: Ref.IntRef) : Comparator<LastPickDetailList> {
    override fun compare(o1: LastPickDetailList, o2: LastPickDetailList): Int {
        // A negative flag reverses the order of the status codes.
        return compareValues(o1.itemStatusCode * flag.element, o2.itemStatusCode * flag.element)
    }
}
