/*
 * Binds each pick-detail bean to a row showing its names, pick count, planned quantity and summed
 * actual weight against planned weight, and nests a WeightShelfLifeAdapter over that bean's
 * shelfLifeWeight list. Taps on tv_add and clicks inside the nested list both go to the one
 * callback set by setChildClick. Deleting a nested entry lowers the bean's weight and pickQty,
 * refreshes the nested list, and forwards the event to editPickNumListener. setEditCountListener
 * must be called before any deletion, since that lateinit field is read then.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.WeightPickDetailBean
import com.talnelin.pda.cwms.ui.listener.OnItemDeleteClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener

import org.json.JSONObject

class WeightPickDetailAdapter(data: ArrayList<WeightPickDetailBean> = arrayListOf()) : BaseQuickAdapter<WeightPickDetailBean, BaseViewHolder>(
    R.layout.item_weight_pick_detail, data) {
    /**
     * Defaults to a no-op so clicks before setChildClick do nothing; the third argument is 0 for a
     * tv_add tap and -1 for a nested-list click.
     */
    private var methods: (WeightPickDetailBean, Int, Int) -> Unit = { _, _, _ -> }

    lateinit var editPickNumListener: OnItemInputNumClickListener
    fun setEditCountListener(listener: OnItemInputNumClickListener) {
        editPickNumListener = listener
    }

    override fun convert(holder: BaseViewHolder, items: WeightPickDetailBean) {

        holder.setText(R.id.tv_itemName, items.itemName?.toString())
        holder.setText(R.id.tv_itemCode, items.itemCode?.toString())
        holder.setText(R.id.tv_skuproperty, items.skuProperty?.toString())
        // Shows the sum, so pickQty 3 and packQty 2 display "5".
        holder.setText(R.id.et_pick_num, (items.pickQty + items.packQty).toString())
        holder.setText(R.id.tv_planNum, items.planWeightQty.toInt().toString())
        // Adds up every shelf-life entry's weight, so 1.5 and 2.0 give "3.5/" followed by
        // planWeight, and an empty list gives "0.0/".
        var weights = 0.0
        if (items.shelfLifeWeight.size > 0) {
            for (index in items.shelfLifeWeight.indices) {
                weights += items.shelfLifeWeight[index].weight
            }
        }
        holder.setText(R.id.tv_actWeight, weights.toString() + "/"+ items.planWeight)

        holder.getView<TextView>(R.id.tv_add).setOnClickListener{
            // The position is looked up when the tap happens, not when the row was bound, so it
            // stays current after the list shifts.
            methods.invoke(items, getItemPosition(items), 0)
        }

        // Rows are recycled, so the else branch must clear the highlight a checked bean may have
        // left behind.
        if (items.isCheck) {
            holder.getView<LinearLayout>(R.id.ll_root).setBackgroundResource(R.drawable.bg_stroke_5)
        } else {
            holder.getView<LinearLayout>(R.id.ll_root).setBackgroundResource(0)
        }

        val indexOf = data.indexOf(items)
        // A new nested adapter is built on each bind over the bean's own list, so the nested
        // adapter's removals change this bean's data directly.
        val weightShelfLifeAdapter = WeightShelfLifeAdapter(items.shelfLifeWeight)
        weightShelfLifeAdapter.setChildClick { _, _, _ ->
            methods.invoke(items, getItemPosition(items), -1)
        }

       weightShelfLifeAdapter.setEditCountListener(object :OnItemDeleteClickListener{
            override fun deleteConfirm(info: String, position: Int) {
                // info is the removed entry as JSON; its weight is subtracted only while the
                // bean's weight is positive, e.g. 5.0 minus 1.5 leaves 3.5.
                val weight = JSONObject(info).getString("weight")
                if (items.weight > 0){
                    items.weight = items.weight - weight.toDouble()
                }
                if (items.pickQty > 0) {
                    items.pickQty = items.pickQty - 1//删除后修改商品已拣选
                }
                // The nested adapter has already removed the entry before this listener runs; this
                // redraws it.
                weightShelfLifeAdapter.notifyDataSetChanged()
                if (editPickNumListener != null) {
                    // position is the removed entry's index in the nested list, not this row's
                    // position.
                    editPickNumListener.editConfirm(0, position)
                }
            }

        })

        val recyclerView = holder.getView<SwipeRecyclerView>(R.id.recycle_view)
        // Nested scrolling is off so the inner list does not scroll separately inside the outer
        // one.
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setAdapter(weightShelfLifeAdapter)
    }


    fun setChildClick( method: (WeightPickDetailBean,Int,Int)-> Unit) {
        this.methods = method
    }
}
