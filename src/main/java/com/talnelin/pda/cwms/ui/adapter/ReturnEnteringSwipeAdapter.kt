/*
 * A plain RecyclerView adapter for the return-entry list. It keeps its own list of
 * ReturnEntryResponse and shows each entry's express code and customer name. Callers replace the
 * whole list through notifyDataSetChanged(list), which copies the list and redraws every row; no
 * finer change notices are sent.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReturnEntryResponse

/**
 * 退货录入列表（可侧滑删除），数据由 notifyDataSetChanged(list) 整体替换
 */
class ReturnEnteringSwipeAdapter(private val context: Context?) :
    RecyclerView.Adapter<ReturnEnteringSwipeAdapter.ViewHolder>() {

    private val data = arrayListOf<ReturnEntryResponse>()

    /**
     * Shows a copy of list in its order, so later changes to list show only after the next call.
     */
    fun notifyDataSetChanged(list: List<ReturnEntryResponse>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Uses the context given at construction, or the parent's context when that is null.
        val view = LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.item_return_enter_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tvLogisticsCode.text = item.expressCode
        holder.tvCustomerName.text = item.customerName
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both text views are looked up once per holder, so binding does no view search.
         */
        val tvLogisticsCode = itemView.findViewById<View>(R.id.tv_logistics_code) as TextView
        val tvCustomerName = itemView.findViewById<View>(R.id.tv_customer_name) as TextView
    }
}
