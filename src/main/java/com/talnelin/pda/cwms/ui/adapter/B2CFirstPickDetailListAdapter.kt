/*
 * Binds each pick-detail row to its layout and turns a typed count into a pick status on that row.
 * convert sets visibility from the user and cache settings, colours the row by its checked flag
 * and status code, and, unless scanning is required, wires the count field's editor action. There
 * the count is checked against the last scan when forced scanning is on, clamped to the expected
 * quantity and written back to the item. Every row's actual quantity is then summed and sent, with
 * this row's index, to editPickNumListener. Both lateinit listeners must be set before any row is
 * tapped.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemLocationClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.util.SettingUtil

class B2CFirstPickDetailListAdapter(data: ArrayList<LastPickDetailList> = arrayListOf()) :
    BaseQuickAdapter<LastPickDetailList, BaseViewHolder>(
        R.layout.item_last_pick_detail_2,
        data
    ) {
    /**
     * Receives finishPick when a count reaches the expected quantity, and editConfirm with a
     * quantity and a row index; reading it before setEditCountListener runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editPickNumListener: OnItemInputNumClickListener
    /**
     * Receives the tapped row's locationName; it is assigned by setLocationNameListener.
     */
    lateinit var locationNameClickListener: OnItemLocationClickListener
    /**
     * Last scanned code. When CacheUtil.getForceScanPick() is on, a typed count is accepted only if
     * this equals the row's barCode or itemCode.
     */
    var itemCodeInputText=""

    /**
     * Copy of the user's pickScanningFlag; when true, convert leaves the count field and row root
     * unfocusable and installs no editor handler.
     */
    var isLimit=false
    /**
     * Copy of the user's pickNoBarcodeFlag; it shows the tv_allPick button that fills a row with
     * its expected quantity.
     */
    var isNoCode=false

    /**
     * Both flags are read once, when the adapter is built. CacheUtil.getUser() must be non-null here,
     * and later changes to the user's flags do not reach an existing adapter.
     */
    init {
        setAdapterAnimation(SettingUtil.getListMode())
        /**
         * 是否限制录入拣货数量(即必须使用枪扫描，手输数量无效)
         */
        isLimit=CacheUtil.getUser()!!.pickScanningFlag
        isNoCode=CacheUtil.getUser()!!.pickNoBarcodeFlag
    }

    /**
     * Must be called before the first row takes input, since editPickNumListener is lateinit.
     */
    fun setEditCountListener(editPickNumListener: OnItemInputNumClickListener) {
        this.editPickNumListener = editPickNumListener
    }

    fun setLocationNameListener(locationNameClickListener: OnItemLocationClickListener) {
        this.locationNameClickListener = locationNameClickListener
    }

    /**
     * Runs each time a row is bound; the listeners set here capture this item, so they are
     * reinstalled on every bind.
     */
    override fun convert(helper: BaseViewHolder, item: LastPickDetailList) {
        // pickPictureFlag is read on every bind, unlike the flags copied in init, so a change
        // shows on the next redraw.
        if (CacheUtil.getUser()!!.pickPictureFlag) {
            helper.setGone(R.id.iv_icon, false)
        } else {
            helper.setGone(R.id.iv_icon, true)
        }
        // Each optional block is hidden when its cache setting is false.
        helper.setGone(R.id.ll_spec, !CacheUtil.getSpecifcation())
        helper.setGone(R.id.ll_form, !CacheUtil.getGoodsForm())
        helper.setGone(R.id.ll_expiryDate, !CacheUtil.getGoodsExpirDate())
        helper.setGone(R.id.ll_batch, !CacheUtil.getGoodsBatch())
        helper.setText(R.id.tv_shop_spec, item.skuProperty?.toString())
        helper.setVisible(R.id.tv_allPick,isNoCode)
        // Marks the row complete in one tap: with expectQty 5, actualPickQty becomes 5, status 1
        // and allocatePos -1, and editConfirm(5, index) gets this row's quantity rather than a sum
        // over all rows.
        helper.getView<TextView>(R.id.tv_allPick).setOnClickListener {
            item.actualPickQty=item.expectQty
            item.allocatePos=-1
            item.itemStatusCode=1//完成
            editPickNumListener.editConfirm(item.expectQty, getIndex(data,item))
        }
        helper.setText(R.id.tv_location_name, "库位:  " + (item.locationName))
        helper.getView<TextView>(R.id.tv_location_name).setOnClickListener {
            if (locationNameClickListener != null) {
                locationNameClickListener.locationClick(item.locationName)
            }
        }
        // Checked rows get the selected colour on both the root and the title; others are reset to
        // white so a recycled view keeps no old highlight.
        if (item.checked) {
            helper.setBackgroundColor(
                R.id.item_root_view,
                context.resources.getColor(R.color.item_selected_color)
            )
            helper.setBackgroundColor(
                R.id.ll_pick_title,
                context.resources.getColor(R.color.item_selected_color)
            )
        } else {
            helper.setBackgroundColor(R.id.item_root_view, context.resources.getColor(R.color.white))
            helper.setBackgroundColor(
                R.id.ll_pick_title,
                context.resources.getColor(R.color.white)
            )
        }

        // Gaining focus clears the field, so the user types a fresh count instead of appending to
        // the one shown.
        var editText = helper.getView<EditText>(R.id.et_pick_num)
        // Whether the focus listener is attached depends on focusability as it stands here, before
        // the isLimit block below sets it for this bind.
        if (editText.isFocusable) {
            editText.setOnFocusChangeListener { v, hasFocus ->
                Log.d("TAGG", "${hasFocus} onfocus")
                if (hasFocus) {
                    editText.setText("")
                    KeyBoard.show_keyboard_from(context, v)
                }
            }
        }
        // A click only requests focus, which in turn triggers the clearing and the keyboard above.
        editText.setOnClickListener {
            Log.d("TAGG", " onclick")
            editText.requestFocus()
        }

        // Status codes are 0 for pending, 1 for picked and -1 for picking; any other value leaves
        // the label as the previous bind left it.
        when (item.itemStatusCode) {
            0 -> {
                helper.setText(R.id.tv_pick_state, "待拣货")
                helper.setTextColor(
                    R.id.tv_pick_state,
                    helper.itemView.resources.getColor(R.color.text_color_3751)
                )
                helper.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_baby_blue_bg)
            }
            1 -> {
                helper.setText(R.id.tv_pick_state, "已拣货")
                helper.setTextColor(
                    R.id.tv_pick_state,
                    helper.itemView.resources.getColor(R.color.text_color_C692)
                )
                helper.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_green_bg)
            }
            -1 -> {
                helper.setText(R.id.tv_pick_state, "拣货中")
                helper.setTextColor(
                    R.id.tv_pick_state,
                    helper.itemView.resources.getColor(R.color.text_color_9143)
                )
                helper.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_pink_blue_bg)
            }
        }
        helper.setText(R.id.tv_shop_name, item.itemName)
        helper.setText(R.id.tv_shop_barcode, item.barCode)
        helper.setText(R.id.tv_shop_type, item.normalFlag)
        helper.setText(R.id.tv_expiry_date, item.expireDate)
        helper.setText(R.id.tv_batch_date, item.lotNumber)
        // A zero quantity shows as an empty field beside "/expectQty".
        if (item.actualPickQty == 0) {
            helper.setText(R.id.et_pick_num, "")
        } else {
            helper.setText(R.id.et_pick_num, item.actualPickQty.toString())
        }
        helper.setText(R.id.tv_total_num, "/" + item.expectQty)

        // In scan-only mode neither the field nor the row root can take focus, so no typed count
        // reaches an editor handler.
        if (isLimit){
            editText.isFocusable=false
            editText.isFocusableInTouchMode=false//是否能获取焦点
            helper.getView<LinearLayout>(R.id.item_root_view).isFocusable=false
            helper.getView<LinearLayout>(R.id.item_root_view).isFocusableInTouchMode=false//是否触摸模式能获取焦点
        }else{
            editText.isFocusable=true
            editText.isFocusableInTouchMode=true//是否能获取焦点
            // Tapping anywhere in ll_pick focuses the field, moves the cursor to the end and opens
            // the soft keyboard.
            helper.getView<LinearLayout>(R.id.ll_pick).setOnClickListener {
                editText.requestFocus()
                editText.setSelection(editText.text.length)
                KeyboardUtils.showSoftInput()
            }
            // Reacts to Send, Done or an Enter key-down; every editor action is consumed, because
            // the lambda always ends by returning true.
            editText.setOnEditorActionListener{v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)
                ) {
                    // Empty or blank text changes nothing.
                    if(editText.text.toString().isNotEmpty()){
                    if(!editText.text.toString().isBlank()){
                        // With forced scanning, the count is refused unless the last scanned code
                        // matches this row's barCode or itemCode: a last scan of "A" against
                        // barCode "B" and itemCode "C" plays sound 2, shows the not-scanned toast
                        // and leaves the item unchanged.
                        if(CacheUtil.getForceScanPick()&&
                            (item.barCode!=itemCodeInputText)&&
                            (item.itemCode!=itemCodeInputText)){//强制扫描，选择了扫描时，信息扫描，数据处理
                            //当前宝贝未扫描，强制扫码错误提示
                            PlayUtil.play(2, 0)
                            ToastUtils.showLong("当前商品未扫描，请扫描后操作");

                            return@setOnEditorActionListener true

                        }
                        // Text that does not parse as an Int, such as "1.5" or a number above
                        // Int.MAX_VALUE, counts as 0; a negative number such as -3 parses and
                        // matches none of the three branches below, so the item keeps its values.
                        var count = 0
                        try {
                            count=editText.text.toString().toInt()
                        }catch (e:NumberFormatException){
                            count=0
                        }
                        // Counts at or above the expected quantity are clamped: with expectQty 10,
                        // typing 12 writes 10, sets status 1, unchecks the row and calls
                        // finishPick(10).
                        if(count>=item.expectQty){
                            editText.setText("${item.expectQty}")
                            item.actualPickQty=item.expectQty
                            item.itemStatusCode = 1
                            editText.setSelection(editText.text.toString().length)
                            editPickNumListener.finishPick(item.expectQty)
                            item.checked = false
                        }else if(count>0&&count<item.expectQty){
                            item.itemStatusCode = -1
                            editText.setText("${count}")
                            item.actualPickQty=count
                            item.checked = true
                            editText.setSelection(editText.text.toString().length)

                        }else if(count==0){
                            item.itemStatusCode = -1
                            editText.setText("${count}")
                            item.actualPickQty=count
                            item.checked = true
                            editText.setSelection(editText.text.toString().length)
                        }
                        // curCount totals actualPickQty over all rows, so rows holding 3, 4 and 0
                        // give 7; the same pass puts rows at other locations that are not complete
                        // back to pending and unchecked.
                        var curCount = 0
                        for (i in data) {
                            curCount += i.actualPickQty
                            if (i.locationId != item.locationId && i.itemStatusCode != 1) {
                                i.checked = false
                                i.itemStatusCode = 0
                            }
                        }
                        // The listener gets the total and this row's position, or -1 from
                        // getIndex; the adapter itself starts no rebind here.
                        editPickNumListener.editConfirm(curCount, getIndex(data,item))
                    }}
                }


                true
            }
        }

    }

    /**
     * Finds the row by equal itemCode, barCode, locationName and id rather than by reference, and
     * returns the first match's index or -1; of two rows equal on all four, the earlier index is
     * returned.
     */
    private fun getIndex(data:List<LastPickDetailList>, item: LastPickDetailList):Int {
        for ((index,value) in data.withIndex()){
            if(value.itemCode==item.itemCode&&value.barCode==item.barCode&&item.locationName==value.locationName&&value.id==item.id){
                return index
            }
        }
        return -1
    }
}
