/*
 * Shows inventory rows as table rows in a ListView, with each row's horizontal scroll view linked
 * to a header's scroll view so the columns stay lined up. getView inflates a row layout only when
 * no recycled view is given and caches its TextViews in a ViewHolder kept as the view tag. It then
 * fills them from the row at that position, reformats the production and expiry dates and shades
 * selected rows. The adapter keeps its own DataSetObservable: setData swaps the list and notifies
 * the registered observers, so the list refreshes only after setData or an explicit
 * notifyDataSetChanged.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.content.Context
import android.database.DataSetObservable
import android.database.DataSetObserver
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ListAdapter
import android.widget.RelativeLayout
import android.widget.TextView

import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.InventoryListRsp
import com.talnelin.pda.cwms.weight.MyHScrollView

import java.text.SimpleDateFormat
import java.util.ArrayList

class StockGoodsDetailAdapter(ctx: Context, title: RelativeLayout) : ListAdapter {
    var dataBeans = ArrayList<InventoryListRsp.DataBean.RowsBean>()
    /**
     * Used both to parse and to format, so only the leading yyyy-MM-dd part of a stored date is
     * kept; a value whose start does not match the pattern makes parse throw ParseException.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd")
    private var context = ctx
    /**
     * Header row: it must contain a MyHScrollView with id horizontalScrollView1, because getView
     * casts to that type when it links the scrolling.
     */
    private var mHead: RelativeLayout = title
    private var mInflater = LayoutInflater.from(ctx)
    private val mDataSetObservable: DataSetObservable =
        DataSetObservable()

    override fun areAllItemsEnabled(): Boolean {
        return true
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }
    override fun getItem(position: Int): Any {
        return dataBeans[position]
    }
    override fun getCount(): Int {
        return dataBeans.size
    }

    /**
     * The id is just the position, which is why hasStableIds reports false.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Views are reused, so every field and the background are set on each call; otherwise a
     * recycled row would keep text from its previous item.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            // Inflated with no parent, so the layout's own root layout params are not applied
            // against the list.
            convertView = mInflater.inflate(R.layout.include_head_inventory, null)!!
            holder = ViewHolder()
            holder.scrollView = convertView.findViewById(R.id.horizontalScrollView1)
            holder.tv_barCode = convertView.findViewById(R.id.tv_barCode)
            holder.tv_itemCode = convertView.findViewById(R.id.tv_itemCode)
            holder.tv_itemName = convertView.findViewById(R.id.tv_itemName)
            holder.tv_locationName = convertView.findViewById(R.id.tv_locationName)
            holder.tv_usableQuantity = convertView.findViewById(R.id.tv_usableQuantity)
            holder.tv_quantity = convertView.findViewById(R.id.tv_quantity)
            holder.tv_lockQuantity = convertView.findViewById(R.id.tv_lockQuantity)
            holder.tv_frozenQuantity = convertView.findViewById(R.id.tv_frozenQuantity)
            holder.tv_replLockQuantity = convertView.findViewById(R.id.tv_replLockQuantity)
            holder.tv_shouldReplQuantity = convertView.findViewById(R.id.tv_shouldReplQuantity)
            holder.tv_pieceNum = convertView.findViewById(R.id.tv_pieceNum)
            holder.tv_oddQuantity = convertView.findViewById(R.id.tv_oddQuantity)
            holder.tv_lotNumber = convertView.findViewById(R.id.tv_lotNumber)
            holder.tv_productDate = convertView.findViewById(R.id.tv_produceDate)
            holder.tv_expireDate = convertView.findViewById(R.id.tv_expiredDate)
            holder.tv_skuProperty = convertView.findViewById(R.id.tv_skuProperty)
            holder.tv_vector = convertView.findViewById(R.id.tv_vector)

            // Keep the header and the row scrolling horizontally together
            mHead.findViewById<MyHScrollView>(R.id.horizontalScrollView1)
                .AddOnScrollChangedListener(OnScrollChangedListenerImp(holder.scrollView as MyHScrollView))
            (holder.scrollView as MyHScrollView).AddOnScrollChangedListener(
                OnScrollChangedListenerImp(
                    mHead.findViewById(R.id.horizontalScrollView1)
                )
            )
            // The two listeners link the scrolling both ways: scrolling the header moves this row,
            // and scrolling this row moves the header. They are added only here, when a row is
            // inflated, so a recycled row keeps the link it got then.
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        // position is expected in 0 until getCount(); anything else throws
        // IndexOutOfBoundsException.
        val rowsBean: InventoryListRsp.DataBean.RowsBean = dataBeans[position]

        // A null field gives null text, which TextView shows as empty, so a missing value clears
        // the cell instead of leaving stale text.
        holder.tv_barCode?.apply {setText(rowsBean.barCode?.toString())}
        holder.tv_itemCode?.apply {setText(rowsBean.itemCode?.toString())}
        holder.tv_itemName?.apply {setText(rowsBean.itemName?.toString())}
        holder.tv_locationName?.apply {setText(rowsBean.locationName?.toString())}
        holder.tv_usableQuantity?.apply {setText(rowsBean.usableQuantity?.toString())}
        holder.tv_quantity?.apply {setText(rowsBean.quantity?.toString())}
        holder.tv_lockQuantity?.apply {setText(rowsBean.lockQuantity?.toString())}
        holder.tv_frozenQuantity?.apply {setText(rowsBean.frozenQuantity?.toString())}
        holder.tv_replLockQuantity?.apply {setText(rowsBean.replLockQuantity?.toString())}
        holder.tv_shouldReplQuantity?.apply {setText(rowsBean.shouldReplQuantity?.toString())}
        holder.tv_pieceNum?.apply {setText(rowsBean.pieceNum?.toString())}
        holder.tv_oddQuantity?.apply {setText(rowsBean.oddQuantity?.toString())}
        holder.tv_lotNumber?.apply {setText(rowsBean.getLotNumber()?.toString())}
        holder.tv_vector?.apply {setText(rowsBean.customerName?.toString())}

        // TextUtils.isEmpty treats null as empty, so a missing date takes the blank branch and is
        // never parsed.
        if (!TextUtils.isEmpty(rowsBean.productDate?.toString())) {
            holder.tv_productDate?.apply {setText(sdf.format(sdf.parse(rowsBean.productDate?.toString())))}
        } else {
            holder.tv_productDate?.apply {setText("")}
        }
        if (!TextUtils.isEmpty(rowsBean.expireDate?.toString())) {
            holder.tv_expireDate?.apply {setText(sdf.format(sdf.parse(rowsBean.expireDate?.toString())))}
        } else {
            holder.tv_expireDate?.apply {setText("")}
        }
        holder.tv_skuProperty?.apply { setText(rowsBean.skuProperty?.toString())}



        // Both branches set a colour so that a recycled view never carries over the highlight of
        // its previous row.
        if (rowsBean.isSelected) {
            //选中状态
            convertView.setBackgroundResource(R.color.drop_down_unselected)
        } else {
            //不是选中状态
            convertView.setBackgroundResource(R.color.bg_gray)
        }
        return convertView
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class ViewHolder {
        var scrollView: HorizontalScrollView? = null
        var tv_barCode: TextView? = null
        var tv_itemCode: TextView? = null
        var tv_itemName //品名
                : TextView? = null
        var tv_locationName //储位
                : TextView? = null
        var tv_usableQuantity //可用数量
                : TextView? = null
        var tv_quantity //总数
                : TextView? = null
        var tv_lockQuantity //锁定量
                : TextView? = null
        var tv_frozenQuantity //冻结量
                : TextView? = null
        var tv_replLockQuantity //补货锁定量
                : TextView? = null
        var tv_shouldReplQuantity //应补货量
                : TextView? = null
        var tv_pieceNum //件数
                : TextView? = null
        var tv_oddQuantity: TextView? = null
        var tv_lotNumber //批号
                : TextView? = null
        var tv_productDate //生产日期
                : TextView? = null
        var tv_expireDate //过期日期
                : TextView? = null
        var tv_skuProperty //商品属性
                : TextView? = null
        var tv_vector //货主
                : TextView? = null
    }

    /**
     * Mirrors each scroll change onto the target view. When a scroll comes from smoothScrollTo,
     * the other view's listener fires back, but it asks for the offset that is already set.
     */
    class OnScrollChangedListenerImp(var mScrollViewArg: MyHScrollView) :
        MyHScrollView.OnScrollChangedListener {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }


    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun isEmpty(): Boolean {
        return false
    }


    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * only after notifyDataSetChanged.
     */
    fun setData(dataBeans: ArrayList<InventoryListRsp.DataBean.RowsBean>) {
        this.dataBeans = dataBeans
        notifyDataSetChanged()
    }

    /**
     * The ListView registers here when the adapter is attached; without this, notifyDataSetChanged
     * would reach no one.
     */
    override fun registerDataSetObserver(observer: DataSetObserver?) {
        mDataSetObservable.registerObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
        mDataSetObservable.unregisterObserver(observer)
    }

    /**
     * Makes registered observers query getCount again and rebind the visible rows.
     */
    fun notifyDataSetChanged() {
        mDataSetObservable.notifyChanged()
    }

    /**
     * Tells observers the current data is no longer valid, as opposed to merely changed.
     */
    fun notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated()
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

}
