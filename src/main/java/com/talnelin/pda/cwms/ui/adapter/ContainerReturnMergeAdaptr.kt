/*
 * Binds each return-merge row: the quantity pair, the container code row, the quality label, an
 * editable target location and a nested detail list. The showContainer flag picks which quantity
 * pair is shown and whether the container row appears. The detail toggle and a submitted location
 * edit both send the row's item, the view and its position to the one callback set through
 * setChildClick. When the location field gains focus, curPos records that row's position so the
 * caller can tell which row is being edited.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReturnMergeBean
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 容器回库合单入库列表适配器
 */
class ContainerReturnMergeAdaptr(data: ArrayList<ReturnMergeBean>) :   BaseQuickAdapter<ReturnMergeBean, BaseViewHolder>(R.layout.item_container_return_merge, data){
    /**
     * In container mode rows show the actual returned quantity and the container code, and an
     * empty detail list is hidden. Otherwise rows show this time's quantity.
     */
    var showContainer:Boolean = false
    /**
     * Shared by the detail toggle and the location submit; callers can tell them apart by the view
     * passed in. It starts as a no-op, so events before setChildClick do nothing.
     */
    private var method: (item:ReturnMergeBean, view: View, position: Int) -> Unit = { _, _, _ -> }
    /**
     * Applied to the location field on every bind, so changing it takes effect only for rows bound
     * afterwards.
     */
    var isEdit :Boolean=true
    /**
     * Stays -1 until some row's location field gains focus.
     */
    var curPos=-1
    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ReturnMergeBean) {

        if (showContainer){
            holder.setText(R.id.tv_return_tip,"期望返库数量/已返库数量：")
            // Expected 10 and actual 4 show as "10/4".
            holder.setText(R.id.tv_return_count,item.totalExpectedQuantity.toString()+"/"+item.totalActualQuantity.toString())
        }else{
            holder.setText(R.id.tv_return_tip,"期望返库数量/本次返库数量：")
            holder.setText(R.id.tv_return_count,item.totalExpectedQuantity.toString()+"/"+item.totalThisQuantity.toString())
        }
        holder.getView<LinearLayout>(R.id.ll_containCode).visibility= if(showContainer) View.VISIBLE else View.GONE
        holder.setText(R.id.tv_container_code,item.containerCode)
        holder.setText(R.id.tv_name,item.itemName)
        // Any other flag, including null, clears the label so a recycled row does not keep its old
        // text.
        when(item.normalFlag){
            "ZP"->{holder.setText(R.id.tv_form,"正常品")}
            "CC"->{holder.setText(R.id.tv_form,"不良品")}
            else->{holder.setText(R.id.tv_form,"")}
        }

        holder.getView<TextView>(R.id.et_location).isEnabled=isEdit
        holder.setText(R.id.et_location,item.toLocationName)
        val mRecycleView =  holder.getView<RecyclerView>(R.id.recycler_view)

        // Toggles the nested list, then passes the clicked view and the position found by looking
        // the item up in the data.
        holder.getView<TextView>(R.id.tv_detail).setOnClickListener {view->
            if (mRecycleView.visibility == View.VISIBLE){
                mRecycleView.visibility = View.GONE
            }else{
                mRecycleView.visibility = View.VISIBLE
            }
            method(item,view, getItemPosition(item))
        }

        // A null detail list is not size 0, so it takes the visible branch. This reset runs on
        // every bind, so it overrides any earlier toggle on a recycled view.
        if (showContainer && item.orderDetail?.size==0){
            holder.getView<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        }else{
            holder.getView<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE

        }

        // Each bind builds a new layout manager and detail adapter, so chips wrap left to right in
        // rows.
        if ((item!!.orderDetail?.size ?: 0) >0 ) {
            val flexboxLayoutManager = FlexboxLayoutManager(mRecycleView.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            mRecycleView.layoutManager=flexboxLayoutManager
            mRecycleView.setHasFixedSize(true)
            mRecycleView.setItemViewCacheSize(200)
            mRecycleView.isNestedScrollingEnabled = false
            val mAdapter = ReturnOrderDetailAdapter(item.orderDetail)
            mRecycleView.adapter = mAdapter
        } else {
            // Clearing the adapter keeps a recycled view from showing the previous row's details.
            mRecycleView.adapter = null
        }


        holder.getView<EditText>(R.id.et_location).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                curPos = getItemPosition(item)
            }
        }

        // Send, Done or Enter key-down submits the field. Returning true consumes the action even
        // when the text is empty.
        holder.getView<EditText>(R.id.et_location).setOnEditorActionListener { v, actionId, event ->
            if (actionId === EditorInfo.IME_ACTION_SEND
                    || actionId === EditorInfo.IME_ACTION_DONE
                    || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {

                    if (!TextUtils.isEmpty(holder.getView<EditText>(R.id.et_location).text.toString())){
                        // The typed value goes into tempToLocationName, leaving toLocationName,
                        // which this row displays, unchanged.
                        item.tempToLocationName =holder.getView<EditText>(R.id.et_location).text.toString()
                        method(item,v, getItemPosition(item))
                    }
            }
            true
        }

        if (holder.getView<TextView>(R.id.et_location).hasFocus()) {
            val indexForFinish: Int =holder.getView<TextView>(R.id.et_location).selectionEnd
        }

    }

    fun setChildClick(method: (item:ReturnMergeBean,view: View, position: Int) -> Unit) {
        this.method = method
    }


    /**
     * Returns the index of the first bean matching the item's itemName, normalFlag and
     * toLocationName, or -1 if none matches.
     */
    private fun getIndex(data: List<ReturnMergeBean?>, item: ReturnMergeBean):Int {
        var i=0
        for (bean in data) {
            if (bean!!.itemName.equals(item.itemName)&& bean.normalFlag.equals(item.normalFlag) && item.toLocationName.equals(bean.toLocationName)){
                return i
            }
            i++
        }
        return -1
    }

}
