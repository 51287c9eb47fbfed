/*
 * Binds each pick-detail row of a picking list: it shows item facts and a status badge, nests a
 * flexbox list of split entries, and turns a quantity typed into the row's EditText into a pick
 * result. Behaviour flags are read once from the cached user when the adapter is built, while
 * optional sections follow the cached display settings on every bind. A confirmed entry updates
 * the item in place and resets unfinished rows at other locations. It then sums actualPickQty over
 * all rows and reports that total, with the row index, through editPickNumListener.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemLocationClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.util.SettingUtil

open class LastPickDetailListAdapter(data: ArrayList<LastPickDetailList>, layout:Int) : BaseQuickAdapter<LastPickDetailList, BaseViewHolder>(layout,data) {
    /**
     * Must be assigned through setEditCountListener before the all-pick button or an IME confirm
     * fires; as a lateinit property, an unset listener throws on first use.
     */
    lateinit var editPickNumListener: OnItemInputNumClickListener
    /**
     * Assigned through setLocationNameListener; it receives the row's locationName when the
     * location text is tapped, and like the other listener it must be set first.
     */
    lateinit var locationNameClickListener: OnItemLocationClickListener
    /**
     * Holds the last scanned code and is written from outside; when forced-scan picking is on, a
     * typed quantity is accepted only if this equals the row's barCode or itemCode.
     */
    var itemCodeInputText = ""
    /**
     * When true, the quantity field and the row root are made non-focusable, so no quantity can be
     * typed in this adapter.
     */
    var isLimit = false

    var isShowPic = false

    /** 拣货时是否允许无码拣货,true-允许 */
    var isNoCode = false

    /**
     * When true and isLimit is false, typing is disabled as well; the value is also handed to
     * LastPickSplitMapListAdapter.
     */
    var isGird = false

    /**
     * The !! calls require a cached user to exist at construction; later changes to the user's
     * flags are not picked up by this instance.
     */
    init {
        setAdapterAnimation(this,SettingUtil.listMode)
        isLimit = CacheUtil.getUser()!!.pickScanningFlag
        isShowPic = CacheUtil.getUser()!!.pickPictureFlag
        isNoCode = CacheUtil.getUser()!!.pickNoBarcodeFlag
        isGird = CacheUtil.getUser()!!.pickLayoutFlag
    }

    open fun setEditCountListener(listener: OnItemInputNumClickListener){
        editPickNumListener = listener
    }

    open fun setLocationNameListener(listener: OnItemLocationClickListener){
        locationNameClickListener = listener
    }


    override fun convert(holder: BaseViewHolder, item: LastPickDetailList) {

        // The all-pick button is shown only when picking without a barcode is allowed.
        holder.setVisible(R.id.tv_allPick, isNoCode)
        holder.setGone(R.id.ll_spec, !CacheUtil.getSpecifcation())
        holder.setGone(R.id.ll_form, !CacheUtil.getGoodsForm())
        holder.setGone(R.id.ll_expiryDate, !CacheUtil.getGoodsExpirDate())
        holder.setGone(R.id.ll_batch, !CacheUtil.getGoodsBatch())
        holder.setText(R.id.tv_shop_spec, item.skuProperty?.toString())
        holder.setText(R.id.tv_location_name, "库位:  "+ item.locationName )

        holder.getView<TextView>(R.id.tv_location_name).setOnClickListener {
            locationNameClickListener
            locationNameClickListener.locationClick(item.locationName)
        }

        // Any row with a positive picked quantity, or whose picked and expected quantities are
        // equal (for example both 0), is marked checked and stays checked.
        if(item.actualPickQty == item.expectQty || item.actualPickQty>0){
            item.checked = true
        }

        if (item.checked ){
            holder.setBackgroundColor(R.id.item_root_view,context.resources.getColor(R.color.item_selected_color) )
            holder.setBackgroundColor(R.id.ll_pick_title,context.resources.getColor(R.color.item_selected_color))
        }else{
            holder.setBackgroundColor(R.id.item_root_view,context.resources.getColor(R.color.white) )
            holder.setBackgroundColor(R.id.ll_pick_title,context.resources.getColor(R.color.white))
        }


        val childRecyclerView = holder.getView<RecyclerView>(R.id.child_recycler_view)
        // A fresh row-direction, start-aligned flexbox manager is created on each bind.
        val flexBoxLayoutManager by lazy{
            val layout = FlexboxLayoutManager(childRecyclerView.context).apply {
                flexDirection  = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            layout
        }
        // Split entries are shown only when the map is non-empty and the row is checked, so an
        // unchecked row with three entries hides them.
        childRecyclerView.visibility= if ((item.itemSplitMap?.size?:0 )>0&& item.checked) View.VISIBLE else View.GONE
        childRecyclerView.layoutManager = flexBoxLayoutManager
        childRecyclerView.setHasFixedSize(true)
        childRecyclerView.setItemViewCacheSize(200)
        childRecyclerView.setNestedScrollingEnabled(false)
        item.itemSplitMap?.let {

            // The split adapter receives the row's allocatePos only in scanning mode and -1
            // otherwise.
            val pos = if(CacheUtil.getUser()!!.pickScanningFlag) item.allocatePos else -1
            var adapter= LastPickSplitMapListAdapter(it,pos,isGird)

            adapter.setOnItemClickListener { adapter, view, position ->

            }
            childRecyclerView.adapter = adapter
        }


        holder.getView<TextView>(R.id.tv_allPick).setOnClickListener {
            // Marks the whole expected quantity as picked, clears allocatePos and sets status 1,
            // then reports expectQty with the row index rather than a total over all rows.
            item.actualPickQty = item.expectQty
            item.allocatePos = -1
            item.itemStatusCode = 1

            editPickNumListener.editConfirm(item.expectQty,getIndex(data,item))

        }
        val editText = holder.getView<EditText>(R.id.ed_pick_num)
        // Status values 0, -1 and 1 choose the badge text, colour and background; any other value
        // leaves the badge as it was last bound on this recycled view.
        when (item.itemStatusCode) {
            0 -> {
                holder.setText(R.id.tv_pick_state, "待拣货")
                holder.setTextColor(R.id.tv_pick_state,  holder.itemView.resources.getColor(R.color.text_color_3751))
                holder.setBackgroundResource(R.id.tv_pick_state,  R.drawable.text_baby_blue_bg)
            }
            -1 -> {
                holder.setText(R.id.tv_pick_state, "拣货中")
                holder.setTextColor(R.id.tv_pick_state,  holder.itemView.resources.getColor(R.color.text_color_9143))
                holder.setBackgroundResource(R.id.tv_pick_state,  R.drawable.text_pink_blue_bg)
            }
            1 -> {
                holder.setText(R.id.tv_pick_state, "已拣货")
                holder.setTextColor(R.id.tv_pick_state,  holder.itemView.resources.getColor(R.color.text_color_C692))
                holder.setBackgroundResource(R.id.tv_pick_state,  R.drawable.text_green_bg)
            }
        }

        holder.setText(R.id.tv_shop_name, item.itemName)
        holder.setText(R.id.tv_shop_barcode, item.barCode)
        holder.setText(R.id.tv_shop_type, item.normalFlag)
        holder.setText(R.id.tv_expiry_date, item.expireDate)
        holder.setText(R.id.tv_batch, item.lotNumber)

        // A zero quantity is shown as an empty field rather than 0.
        if (item.actualPickQty == 0) editText.setText("") else editText.setText(item.actualPickQty.toString())
        holder.setText(R.id.tv_num, "/${item.expectQty}")

        if (!isLimit) {
            if (isGird) {
                editText.setFocusable(false)
                editText.setFocusableInTouchMode(false)
                holder.getView<LinearLayout>(R.id.item_root_view).setFocusable(false)
                holder.getView<LinearLayout>(R.id.item_root_view).setFocusableInTouchMode(false)
            } else {
                editText.setFocusable(true)
                editText.setFocusableInTouchMode(true)
                // Tapping anywhere on the row moves focus to the quantity field, puts the cursor
                // at the end and opens the keyboard.
                holder.getView<LinearLayout>(R.id.item_root_view).setOnClickListener {

                    editText.requestFocus()
                    editText.setSelection(editText.text.length)
                    //   获取焦点后显示键盘
                    KeyBoard.show_keyboard_from(this.context, it)

                }

                editText.setOnFocusChangeListener { view, b ->
                    Log.d("TAGG", "$b onfocus")
                    if (b) {
                        // Gaining focus clears the field, so each entry starts from empty.
                        editText.setText("")   //为空 将之前输入的清除掉
                        KeyBoard.show_keyboard_from(this.context, view);
                    }

                }
                editText.setOnClickListener {
                    Log.d("TAGG", " onclick")
                    editText.requestFocus()
                }
                editText.setOnEditorActionListener { v, actionId, event ->
                    Log.d("TAGG", actionId.toString())
                    // Accepts Send, Done or an Enter key-down, and only with non-blank text; the
                    // event is consumed either way.
                    if (((actionId == EditorInfo.IME_ACTION_SEND
                                    || actionId == EditorInfo.IME_ACTION_DONE)
                                    || (event != null && KeyEvent.KEYCODE_ENTER == event?.keyCode && KeyEvent.ACTION_DOWN == event?.action))
                            && editText.text.toString().length > 0
                            && !editText.text.toString().isBlank()
                    ) {

                        if(CacheUtil.getForceScanPick()){
                            if(item.barCode != itemCodeInputText && item.itemCode != itemCodeInputText){
                                PlayUtil.play(2,0)
                                ToastUtils.showLong("当前商品未扫描，请扫描后操作")
                                return@setOnEditorActionListener true
                            }
                        }
                        // Unparseable text, such as letters or a number too large for Int, leaves
                        // result at 0 and takes the zero branch.
                        var result = 0
                        try {
                            result = editText.text.toString().toInt()
                        } catch (e: NumberFormatException) {
                        }
                        var pickNum = 0
                        // With expectQty 10, input 15 is clamped to 10, finishPick(10) fires and
                        // the status becomes 1. Input 4 stores 4 with status -1, and input 0
                        // stores 0 with status -1. A negative number matches no branch and leaves
                        // the item unchanged.
                        if (result >= item.expectQty) {
                            editText.setText(item.expectQty.toString())
                            item.actualPickQty = item.expectQty
                            editText.setSelection(editText.text.toString().length)
                            editPickNumListener.finishPick(item.expectQty)
                            item.checked = true
                            item.itemStatusCode = 1
                        } else if (result > 0 && result < item.expectQty) {
                            item.itemStatusCode = -1
                            editText.setText(result.toString())
                            item.actualPickQty = result
                            item.checked = true
                            editText.setSelection(editText.text.toString().length)
                        } else if (result == 0) {
                            item.itemStatusCode = -1
                            editText.setText(result.toString())
                            item.actualPickQty = result
                            item.checked = true
                            editText.setSelection(editText.text.toString().length)
                        }
                        // Sums actualPickQty over every row, so rows holding 10 and 4 make
                        // editConfirm receive 14. Rows at another locationId that are not yet at
                        // status 1 are unchecked and set back to 0.
                        data.let {
                            val checked = item.checked
                            it.forEach {
                                pickNum += it.actualPickQty
                                if (it.locationId != item.locationId&& it.itemStatusCode!=1) {
                                    it.checked = false
                                    it.itemStatusCode = 0
                                }
                            }
                            item.checked = checked
                        }
                        item.allocatePos = -1

                        KeyboardUtils.hideSoftInput(v)
                        editPickNumListener.editConfirm(pickNum,getIndex(data,item))
                    }
                    return@setOnEditorActionListener true
                }
            }
        } else {
            editText.setFocusable(false)
            editText.setFocusableInTouchMode(false)
            holder.getView<LinearLayout>(R.id.item_root_view).setFocusable(false)
            holder.getView<LinearLayout>(R.id.item_root_view).setFocusableInTouchMode(false)
        }
    }

    /**
     * Finds the row's position by matching itemCode, barCode, locationName and id, and returns -1
     * when nothing matches.
     */
    private fun getIndex(data: List<LastPickDetailList>, item: LastPickDetailList):Int{
        for ((index,list) in data.withIndex()) {
            if(list.itemCode == item.itemCode && list.barCode == item.barCode && item.locationName == list.locationName&&list.id == item.id){
                return index
            }
        }
        return -1
    }

}
