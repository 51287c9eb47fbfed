package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import kotlin.jvm.internal.Ref

/*
 * The status code is multiplied by flag before comparing, so a flag of -1 reverses the order.
 */
class EditConfirmItemStatusCodeComparator(private val flag: Ref.IntRef) :
    Comparator<LastPickDetailList?> {
    override fun compare(o1: LastPickDetailList?, o2: LastPickDetailList?): Int {
        // flag is read on every call. With a flag of 0, all items compare equal and keep their
        // order in a stable sort.
        val i: Int = flag.element
        // Both items must be non-null. With flag 1, codes 3 and 7 give ascending order.
        return (o1!!.itemStatusCode * i).compareTo(o2!!.itemStatusCode * i)
    }
}
