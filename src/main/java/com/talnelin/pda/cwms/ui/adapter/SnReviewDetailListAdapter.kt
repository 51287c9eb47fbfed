/*
 * Binds each review line item to a row showing its review state, item details, a
 * reviewed-versus-expected count and a nested, wrapping list of its scanned serial entries.
 * Binding also changes the data: it recomputes the item's reviewState from scan, packQty and
 * pickQty, and replaces a missing snList with an empty list. Each row gets its own
 * SnReviewListDetailAdapter. A delete tap there removes the entry from the item's snList, then
 * passes the item, its position in this adapter and the removed sn to the callback set through
 * calCount.
 */
package com.talnelin.pda.cwms.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewOrderItems
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemLocationClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * @Description 复核sn明细表
 */
class SnReviewDetailListAdapter(data: ArrayList<MultipleReviewOrderItems>) :
    BaseQuickAdapter<MultipleReviewOrderItems, BaseViewHolder>(R.layout.item_sn_review_detail, data) {

    lateinit var editPickNumListener: OnItemInputNumClickListener
    var isEditNum: Boolean = false
    lateinit var locationNameClickListener: OnItemLocationClickListener
    var useMaterial: Boolean = false
    var itemCodeInputText = ""
    /**
     * Callback run after a serial entry is deleted. The default does nothing, so deletions before
     * calCount is called are reported nowhere.
     */
    private var methodCount: (item: MultipleReviewOrderItems, position: Int, inputCode: String) -> Unit =
        { _: MultipleReviewOrderItems, _: Int, _: String ->
        }
    var flag: Boolean = false

    init {
        setAdapterAnimation(this, SettingUtil.listMode)
        // Without a cached user the flag falls back to false.
        flag = CacheUtil.getUser()?.pickPictureFlag ?: false
    }

    fun isEditNum(isEditNum: Boolean) {
        this.isEditNum = isEditNum
    }

    override fun convert(holder: BaseViewHolder, item: MultipleReviewOrderItems) {
        // The three checks run in order and later ones overwrite earlier ones, so scan > 0 always
        // gives -1. For example, scan = 0 with packQty = pickQty = 5 ends at 1, while scan = 2
        // with the same quantities ends at -1.
        if (item.scan == 0) {
            item.reviewState = 0
        }

        if (item.packQty == item.pickQty) {
            item.reviewState = 1
        }

        if (item.scan > 0) {
            item.reviewState = -1
        }

        // Any value outside 0, 1, -2 and -1 sets no label here.
        when (item.reviewState) {
            0 -> {
                //待复核；
                holder.setText(R.id.tv_pick_state, "待复核")
                holder.setTextColor(R.id.tv_pick_state, holder.itemView.resources.getColor(R.color.white))

                holder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_red_bg)
            }
            1 -> {
                //已复核
                holder.setText(R.id.tv_pick_state, "已复核")
                holder.setTextColor(R.id.tv_pick_state, holder.itemView.resources.getColor(R.color.white))

                holder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_bulue_bg)
            }
            -2, -1 -> {
                //复核中
                holder.setText(R.id.tv_pick_state, "复核中")
                holder.setTextColor(R.id.tv_pick_state, holder.itemView.resources.getColor(R.color.white))

                holder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_baby_yellow_bg)
            }
        }

        holder.setText(R.id.tv_shop_name, item.itemName)//物料名称
        holder.setText(R.id.tv_shop_barcode, item.barCode)//物料条码
        holder.setText(R.id.tv_shop_num, item.itemCode)//物料编码

        holder.setText(R.id.tv_spce, "${item.skuProperty}")//物料规格
        if (item.snList == null) {
            item.snList = ArrayList<MultipleReviewOrderItems.DataBean>()
        }
        // The reviewed count is the number of serial entries plus packQty; e.g. 3 entries with
        // packQty 2 and expectQty 10 shows "5 / 10".
        holder.setText(
            R.id.tv_pick_count,
            "${item.snList?.size!! + item.packQty} / ${item.expectQty}"
        )//已复核数 / 预期数

        var childRecyclerView = holder.getView<RecyclerView>(R.id.child_recycler_view)
        // A new Flexbox layout manager is set on every bind, laying serial chips left to right and
        // wrapping them onto new lines.
        childRecyclerView.layoutManager = FlexboxLayoutManager(childRecyclerView.context).apply {
            //水平方向
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        childRecyclerView.setHasFixedSize(true)
        childRecyclerView.setItemViewCacheSize(200)
        childRecyclerView.isNestedScrollingEnabled = false
        if (item.snList == null || item.snList?.size == 0) {
            item.snList = ArrayList()
        }
        // The delete handler removes the entry at the tapped index from item.snList. It then looks
        // up the item's current position in this adapter instead of using the bound holder's
        // position, and hands the deleted sn to methodCount. The bean's sn must be non-null here.
        val adapter = SnReviewListDetailAdapter(item.snList ?: ArrayList()).also { ada ->
            ada.setChildClick { daga, view, index ->
                item.snList!!.removeAt(index)
                val position = getItemPosition(item)
                methodCount.invoke(item, position, daga.sn!!)
            }
        }
        childRecyclerView.adapter = adapter
    }

    fun setEditCountListener(listener: OnItemInputNumClickListener) {
        this.editPickNumListener = listener
    }

    fun setLocationNameListener(listener: OnItemLocationClickListener) {
        this.locationNameClickListener = listener
    }

    fun calCount(methodCount: (item: MultipleReviewOrderItems, position: Int, snCode: String) -> Unit) {
        this.methodCount = methodCount
    }

}
