/*
 * Binds receipt lines on a weighing screen. Each row shows the item fields and the actual/expected
 * weight, and holds a nested flexbox RecyclerView of its weighed entries. Changes go to the owner
 * through the `method` callback set by setChildClick: +1 when the add view is tapped, and -1 after
 * an entry is removed. On a removal the adapter first updates the line's quantity, weight and
 * entry list itself. On an add it changes nothing and leaves all updates to the owner.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.WeightResponse
import com.talnelin.pda.cwms.ui.listener.OnItemInputDoubleListener
import java.math.RoundingMode

class WeightDetailAdapter(data: ArrayList<WeightResponse.ReceiptDetails>) : BaseQuickAdapter<WeightResponse.ReceiptDetails, BaseViewHolder>(R.layout.item_weight_detail, data) {


    /**
     * Must be assigned through setEditCountListener before it is read, because a lateinit property
     * throws UninitializedPropertyAccessException otherwise.
     */
    lateinit var editPickNumListener: OnItemInputDoubleListener
    var top = 0.0;
    fun setEditCountListener(listener: OnItemInputDoubleListener) {
        editPickNumListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: WeightResponse.ReceiptDetails) {
        holder.setText(R.id.tv_itemName, item.itemName)
        holder.setText(R.id.tv_itemCode, item.itemCode)
        holder.setText(R.id.tv_specification, item.skuProperty)
        holder.setText(R.id.et_pick_num, item.receivedQuantity.toString())
        // toInt() drops any fractional part of the expected quantity before it is shown.
        holder.setText(R.id.tv_expected_num, item.expectedQuantity.toInt().toString())
        holder.setText(R.id.tv_out_code, item.brandName)
        // Weights with more than five decimals are rounded half up to five decimals.
        // Otherwise 1.20000 prints as "1.2", and a null weight prints as "null".
        holder.setText(
            R.id.tv_total_weight,
            "${item.actualWeight?.setScale(5, RoundingMode.HALF_UP)?.stripTrailingZeros()?.toPlainString()}/${
                item.expectWeight?.setScale(5, RoundingMode.HALF_UP)?.stripTrailingZeros()?.toPlainString()
            }"
        )

        var tv_add = holder.getView<TextView>(R.id.tv_add)
        // A tap only reports the item, its current adapter position and +1. The received quantity
        // and the weight stay unchanged until the owner acts.
        tv_add.setOnClickListener {
            method.invoke(item,getItemPosition(item),1)
        }

        // A new FlexboxLayoutManager and child adapter are attached on every bind, so the nested
        // list always shows this item's current itemDetails.
        holder.getView<RecyclerView>(R.id.item_system_rv).apply {
            layoutManager =
                FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
            setHasFixedSize(true)
            setItemViewCacheSize(200)
            isNestedScrollingEnabled = false
            val index = data.indexOf(item)
            val data: MutableList<WeightResponse.ReceiptDetails> = ArrayList()
            // The child adapter is built on item.itemDetails, which is the same list that removeAt
            // changes below.
            val adapter = WeightWarehousingDetailAdapter(item.itemDetails)
            // Removing a weighed entry takes one unit and its weight off the receipt line
            adapter.setChildClick { item1, view, position ->
                item.receivedQuantity=item.receivedQuantity-1

                // The entry's weight is converted to BigDecimal before subtracting. For example,
                // 5.50 minus an entry of 1.25 leaves 4.25.
                var weight=item.actualWeight - item1.weight.toBigDecimal()
                item.actualWeight=weight


                item.itemDetails.removeAt(position)
                // The owner receives the item after its quantity, weight and entries have been
                // reduced, with count -1.
                method(item,getItemPosition(item),-1)
            }


            this.adapter =adapter
        }

    }

    /**
     * The default callback does nothing, so taps made before setChildClick is called have no
     * effect.
     */
    private var method: (item:WeightResponse.ReceiptDetails,position:Int,count:Int) -> Unit = { _,_,_ ->  }

    fun setChildClick(method: (item: WeightResponse.ReceiptDetails,position:Int,count:Int) -> Unit) {
        this.method = method
    }
}
