/*
 * Binds review-order items to list rows, showing an optional image, a state badge, the expected,
 * picked and review quantities, and an editable review count. Each bind recomputes reviewState
 * from scan, packQty and pickQty. Confirming a count from the keyboard parses and clamps it, then
 * updates that item's scan and state. It also resets the state of the other unfinished items,
 * sorts the data by state and rebinds the list. Finally it reports the summed packQty and the
 * item's new index to editPickNumListener, so that listener must be set before any count is
 * confirmed.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewOrderItems
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemLocationClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 复核list适配器
 */
class MultipleReviewDetailListAdapter(data: ArrayList<MultipleReviewOrderItems>) :
    BaseQuickAdapter<MultipleReviewOrderItems, BaseViewHolder>(
        R.layout.item_multiple_review_detail, data
    ) {
    /**
     * Lateinit; reading it before setEditCountListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editPickNumListener: OnItemInputNumClickListener
    /**
     * Read when each row is bound, so a change only shows on rows bound afterwards.
     */
    var isEditNum = false
    lateinit var locationNameClickListener: OnItemLocationClickListener
    /**
     * With forced scan review on, a count is rejected unless this equals the item's barCode or
     * itemCode.
     */
    var itemCodeInputText =""

    /**
     *计算按钮的调用
     */
    private var methodCount: (MultipleReviewOrderItems, Int) -> Unit = { _, _ -> }

    /**
     * Taken from the cached user's pickPictureFlag at construction; it stays false when no user is
     * cached.
     */
    var flag = false //是否展示图片最新标志

    init {
        setAdapterAnimation(SettingUtil.getListMode())
        CacheUtil.getUser()?.let { flag = it.pickPictureFlag }
    }

    //设置复核数量是否可编辑
    fun isEditNum(isEditNum: Boolean) {
        this.isEditNum = isEditNum
    }

    //数量变化监听
    fun setEditCountListener(listener: OnItemInputNumClickListener) {
        editPickNumListener = listener
    }

    //库位名称点击监听
    fun setLocationNameListener(listener: OnItemLocationClickListener) {
        locationNameClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, bean: MultipleReviewOrderItems) {
        //是否图片权限开启
        if (CacheUtil.getUser()!!.pickPictureFlag){
            holder.setGone(R.id.iv_icon, false)
            //使用glide 加载图片
            Glide.with(context).load(if (!TextUtils.isEmpty(bean.itemLogo?.toString()))bean.itemLogo?.toString()else context.resources.getDrawable(R.mipmap.icon_default))
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(holder.getView<ImageView>(R.id.iv_icon))
        }else{
            holder.setGone(R.id.iv_icon, true)
        }

        // The position is looked up with indexOf at click time, so it follows any re-sorting since
        // the bind.
        holder.getView<TextView>(R.id.tv_pick_over).setOnClickListener { methodCount.invoke(bean, data.indexOf(bean)) }
        //复核状态：0 待复核，-1/-2 复核中，1 已复核
        if (bean.scan==0){
            bean.reviewState = 0
        }
        if (bean.scan>0){
            bean.reviewState = -1
        }
        if (bean.packQty+bean.scan==bean.pickQty){
            bean.reviewState = 1
        }
        val scanCount = holder.getView<EditText>(R.id.tv_review_num)
        //是否可编辑
        scanCount.isEnabled = isEditNum
        // The -2 state set after a manual entry and the -1 state from a positive scan share one
        // badge.
        when (bean.reviewState) {
            -2, -1 -> {
                holder.setText(R.id.tv_pick_state, "复核中")
                holder.setTextColor(R.id.tv_pick_state, holder.itemView.resources.getColor(R.color.white))
                holder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_baby_yellow_bg)
            }
            0 -> {
                holder.setText(R.id.tv_pick_state, "待复核")
                holder.setTextColor(R.id.tv_pick_state, holder.itemView.resources.getColor(R.color.white))
                holder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_red_bg)
            }
            1 -> {
                holder.setText(R.id.tv_pick_state, "已复核")
                holder.setTextColor(R.id.tv_pick_state, holder.itemView.resources.getColor(R.color.white))
                holder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_bulue_bg)
            }
        }
        holder.setText(R.id.tv_shop_name, bean.itemName?.toString()) //   商品名称
        holder.setText(R.id.tv_shop_barcode, bean.barCode?.toString())//     商品条码
        holder.setText(R.id.tv_shop_id, bean.itemCode?.toString())            //     商品ID
        holder.setText(R.id.tv_spce, bean.skuProperty?.toString() ?: "")//规格
        holder.setText(R.id.tv_excepted_num, bean.pickQty.toString())       //预期数量
        holder.setText(R.id.tv_pick_num, bean.packQty.toString())            // 拣货数量
        holder.setText(R.id.tv_review_num, bean.scan.toString())//     复核数量
        holder.setGone(R.id.tv_pick_over,!CacheUtil.getCodeUselessReview())// 单品码复核不显示按钮
        //聚焦时，清空输入，弹出软键盘
        scanCount!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                holder.getView<EditText>(R.id.tv_review_num).setText("")
                KeyBoard.show_keyboard_from(context, v)
            }
        }
        //监听复核数量输入
        scanCount.setOnEditorActionListener { _, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action ==
                        KeyEvent.ACTION_DOWN
            ) {
                if (scanCount.text.toString().isNotEmpty() && !scanCount.text.toString().isBlank()) {
                    //判断是否强制扫描复核
                    if (CacheUtil.getForceScanReview()&&bean.barCode != itemCodeInputText && bean.itemCode != itemCodeInputText){
                        PlayUtil.play(2, 0)
                        ToastUtils.showLong("当前商品未扫描，请扫描后操作")
                        return@setOnEditorActionListener true
                    }
                    // Non-numeric or out-of-range text counts as 0.
                    var count = try {
                         Integer.parseInt(scanCount.text.toString())
                    }catch (e:NumberFormatException){
                        0
                    }
                    // Clamps to the remaining quantity, for example pickQty 10 and packQty 4 leave
                    // 6. An entry of 9 stores scan 6 with state 1 but shows 10, the pickQty. An
                    // entry of 3 stores scan 3 with state -2. A negative count matches no branch,
                    // so scan and state stay as they were.
                    if (count >= bean.pickQty - bean.packQty) {
                        scanCount.setText("${(bean.pickQty).toString()}")
                        bean.scan = bean.pickQty - bean.packQty
                        bean.reviewState = 1
                        scanCount.setSelection(scanCount.text.toString().length)
                    }else if (count >0 && count <= bean.pickQty - bean.packQty){
                        bean.reviewState = -2
                        scanCount.setText("${count.toString()}")
                        bean.scan =  count
                        scanCount.setSelection(scanCount.text.toString().length)
                    }else if (count ==0){
                        bean.reviewState = 0
                        scanCount.setText("${count.toString()}")
                        bean.scan =  count
                        scanCount.setSelection(scanCount.text.toString().length)
                    }

                    //当前总数量统计
                    var allPickNum:Int = 0
                    // The total sums packQty over all items, not the scanned counts.
                    data.forEach {
                        allPickNum += it.packQty
                        // Other unfinished items are judged only by packQty against pickQty:
                        // partly packed becomes -1, anything else becomes 0.
                        if (it.reviewState!=1 && (it != bean)){
                            if (it.packQty>0 && it.packQty<it.pickQty){
                                it.reviewState = -1
                            }else{
                                it.reviewState = 0
                            }
                        }
                    }

                    // The ascending order places -2 first, then -1, 0 and 1, so the just-edited
                    // partial item moves to the top.
                    if (data.size>1){
                        //进行排序 复核中 待复核 已复核
                        data.sortWith(Comparator { o1, o2 -> compareValues(o1.reviewState, o2.reviewState) })
                    }
                    // Rebinding runs convert again, which turns this item's -2 back into -1 from
                    // its scan.
                    setList(data)
                    // The index is taken after sorting, so it is the item's new position.
                    editPickNumListener.editConfirm(allPickNum, data.indexOf(bean))
                }
            }

            // Every editor action is consumed, whether or not it confirmed a count.
            true
        }


    }

    //待复核按钮事件回调
    fun calCount(methodCount: (MultipleReviewOrderItems, Int) -> Unit) {
        // Replaces the no-op default that the pick-over button invokes with the item and its
        // current index.
        this.methodCount = methodCount
    }
}
