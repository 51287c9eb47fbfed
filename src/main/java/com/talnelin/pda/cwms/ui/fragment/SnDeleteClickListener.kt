/*
 * Handles the delete icon in a serial-number list for one detail row of ScanTakingDetailFragment.
 * It removes the serial from the shown list and, when the fragment has a selected row, also from
 * that row's stored serials, lowers its scan quantity, recomputes the received total and refreshes
 * both adapters. The constructor position picks the detail row, while the invoke position picks
 * the serial within it.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.view.View
import android.widget.TextView

import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskItem
import com.talnelin.pda.cwms.ui.adapter.SnListsAdapter

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class SnDeleteClickListener(
    private val snList: Ref.ObjectRef<MutableList<String>>,
    private val snListsAdapter: Ref.ObjectRef<SnListsAdapter>,
    private val fragment: ScanTakingDetailFragment,
    private val position: Int
) : Function2<View, Int, Unit> {
    override fun invoke(view : View, position : Int) {
        when(view.id){
            R.id.iv_delete ->{
                // The same serial index is removed from the row's snLists below, so both lists
                // must keep serials in matching order.
                snList.element.removeAt(position)
                snListsAdapter.element.notifyDataSetChanged()
                if (fragment.selectData != null) {
                    fragment.receivedTotal--
                    fragment.selectData!!.scanQuantity = (fragment.selectData!!.scanQuantity-1)
                    (fragment.receiveDetailListAdapter.data[this.position] as ReceiveTaskItem).snLists.removeAt(position)
                    (fragment.receiveDetailListAdapter.data[this.position] as ReceiveTaskItem).snCode =
                        (fragment.receiveDetailListAdapter.data[this.position] as ReceiveTaskItem).snLists.size.toString()
                    fragment.receivedTotal=0
                    fragment.receiveDetailListAdapter.data.forEach{fragment.receivedTotal += it.receivedQuantity+it.scanQuantity}
                    fragment.requireView().findViewById<TextView>(R.id.tv_received_count).text =
                        fragment.receivedTotal.toString()

                    fragment.receiveDetailListAdapter.notifyDataSetChanged()
                }
            }
        }

    }
}
