package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import kotlin.jvm.internal.Ref

/*
 * The status code is multiplied by flag before comparing, so a flag of -1 reverses the order.
 */
class ItemStatusCodeFlagComparator(private val flag: Ref.IntRef) : Comparator<LastPickDetailList?> {
    override fun compare(o1: LastPickDetailList?, o2: LastPickDetailList?): Int {
        // flag is read on every comparison, so changing flag.element changes the order of later
        // sorts.
        val i: Int = flag.element
        // With flag -1, codes 2 and 5 compare as -2 and -5, so 5 sorts first.
        return (o1!!.itemStatusCode * i).compareTo(o2!!.itemStatusCode * i)
    }
}
