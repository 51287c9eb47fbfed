/*
 * Fills a ListView-style ArrayAdapter with splitter-wall detail rows showing item name, code and a
 * quantity. Status 0 shows the allocated count in the allocated colour. Every other status shows
 * the remaining quantity, expectQty minus allocated, in the unallocated colour.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.SplitterWallDetail

class WallDetailAdapter(
    activity: Context,
   val resourceId:Int,
    data: List<SplitterWallDetail>
) : ArrayAdapter<SplitterWallDetail>(activity, resourceId,data) {

    /**
     * Holds the constructor context and is used only for colour lookups in getView.
     */
    private lateinit var ctx: Context

    init {
        ctx = activity
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Each call inflates a new row from resourceId, so the layout must contain tv_itemName,
        // tv_itemCode and tv_num.
        val view = LayoutInflater.from(context).inflate(resourceId, parent, false)
        val tv_itemName: TextView = view.findViewById(R.id.tv_itemName)
        val tv_itemCode: TextView = view.findViewById(R.id.tv_itemCode)
        val tv_num: TextView = view.findViewById(R.id.tv_num)
        val splitterRecord = getItem(position)
        // For a null item the row keeps the layout's default text and colours.
        if (splitterRecord != null) {
            tv_itemName.text = splitterRecord!!.itemName
            tv_itemCode.text = splitterRecord!!.itemCode
            if (splitterRecord.status==0){
                tv_itemName.setTextColor(ctx.resources.getColor(R.color.color_allocated))
                tv_itemCode.setTextColor(ctx.resources.getColor(R.color.color_allocated))
                tv_num.setTextColor(ctx.resources.getColor(R.color.color_allocated))
                tv_num.text = splitterRecord!!.allocated.toString()
            }else{
                tv_itemName.setTextColor(ctx.resources.getColor(R.color.color_unallocate))
                tv_itemCode.setTextColor(ctx.resources.getColor(R.color.color_unallocate))
                tv_num.setTextColor(ctx.resources.getColor(R.color.color_unallocate))
                // For example, expectQty 10 and allocated 4 show "6" in the unallocated colour.
                tv_num.text = (splitterRecord!!.expectQty - splitterRecord.allocated).toString()
        }
        }

        return view
    }
}
