/*
 * Lists receipt item details with their date and weight in kg. Each row has a delete button whose
 * tap passes the item, the tapped view and the item's current index in the list to the callback
 * set by setChildClick.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.view.View
import android.widget.TextView
import java.math.RoundingMode

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.WeightResponse

class WeightWarehousingDetailAdapter(data: ArrayList<WeightResponse.ReceiptDetails.ItemDetail>) :
        BaseQuickAdapter<WeightResponse.ReceiptDetails.ItemDetail, BaseViewHolder>(R.layout.flow_layout_weight_receive_detail, data) {
      /**
       * Defaults to a no-op, so delete taps before setChildClick do nothing.
       */
      private var method: (WeightResponse.ReceiptDetails.ItemDetail,View,Int) -> Unit = { _, _, _ -> }
    override fun convert(holder: BaseViewHolder, item: WeightResponse.ReceiptDetails.ItemDetail) {

            holder.setText(R.id.tv_batch_no, item.date?.toString())

            // e.g. 1.5 shows "1.50000 kg" and null shows "null kg". More than five decimals are
            // rounded half up to five.
            holder.setText(R.id.tv_currentNum,item.weight?.toBigDecimal()?.setScale(5, RoundingMode.HALF_UP).toString() + " kg")

            holder.getView<TextView>(R.id.tv_delete).setOnClickListener {
                // The index is looked up when the tap happens, so it follows later list changes,
                // and it is -1 if the item is no longer in data.
                method.invoke(item,it,data.indexOf(item))
            }
        }
    fun setChildClick(method: (WeightResponse.ReceiptDetails.ItemDetail,View,Int) -> Unit) {
        this.method = method
    }
    }
