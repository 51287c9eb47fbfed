/*
 * Runs a handheld-scanner screen that reviews a multi-item pick task. A logistics number, scanned
 * or typed, loads the task through RequestMultipleReviewModel. Item barcodes are then matched
 * against the adapter's rows to count scans, and an optional consumable code is checked before the
 * task is submitted or sealed. Hardware scans come in through onScanResult and go to whichever of
 * the three input fields has focus; keyboard Send, Done or Enter on those fields takes the same
 * route. Observers registered in createObserver handle task loading, settings, consumable lookup,
 * submission and pack records. They update the list, the scanned/packed/total counter, focus and
 * the sound and speech feedback.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.she.framework.core.util.LogUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewOrderItems
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewResponse
import com.talnelin.pda.cwms.data.model.bean.PackedRecordData
import com.talnelin.pda.cwms.data.model.bean.QrRuleBean
import com.talnelin.pda.cwms.data.model.bean.ReviewSettingBean
import com.talnelin.pda.cwms.databinding.FragmentMultipleReviewDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.MultipleReviewDetailListAdapter
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestMultipleReviewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import kotlin.math.ceil

/**
 * The base class is typed to RequestMultipleReviewModel and this layout's binding. The code below
 * sends every request through its own multipleReviewListModel and looks most views up by id with
 * requireView().findViewById.
 */
class MultipleReviewDetailFragment : BaseDbFragment<RequestMultipleReviewModel, FragmentMultipleReviewDetailBinding>() {

    /**
     * Only pack() sets this, just before it submits. The submit observer reads it to choose the
     * seal branch and clears it there once a submit succeeds.
     */
    var isPack = false
    /**
     * Fragment-scoped view model. It carries every request and every LiveData watched in
     * createObserver, and it also holds pickedCount and pickTotal, which the manual-count path
     * compares.
     */
    private val multipleReviewListModel: RequestMultipleReviewModel by viewModels()
    /**
     * Read from the "title" argument in initView. The !! there means the fragment must be opened
     * with that string argument.
     */
    private var title = ""
    private var pickId = ""
    /**
     * Loading and empty state wrapper around the recycler view. Its retry callback simply shows
     * the loading state again.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * sum, packed and scan are totals over all adapter rows of pickQty, packQty and scan. They are
     * shown as "scan/packed/sum" in tv_countSum. Each path zeroes and re-sums them before use, so
     * they are never updated incrementally. Example: rows (pick 5, packed 2, scan 3) and (pick 4,
     * packed 0, scan 1) give 4/2/9.
     */
    var sum = 0
    var packed = 0
    var scan = 0
    /**
     * Starts empty. A loaded task fills it through setList, and a successful submit empties it
     * again.
     */
    private val reviewListAdapter: MultipleReviewDetailListAdapter by lazy {
        MultipleReviewDetailListAdapter(
            arrayListOf()
        )
    }
    /**
     * When true, three events call ProxyClick().submit() directly: a finished scan with
     * consumables off, a manual count reaching pickTotal, or a successful consumable lookup. It is
     * set from the settings response and from the auto_submit switch.
     */
    var autoSubmit = false
    /**
     * Mirrors the packing switch and the settings response. The settings observer uses it to show
     * or hide bt_pack.
     */
    var packingResult = false
    /**
     * Barcode parsing rules read by ScanSearch. While the list is empty, ScanSearch passes the raw
     * scan through unchanged.
     */
    var ruleList : List<QrRuleBean> = ArrayList()
    /**
     * Working copy of the review settings. The switches mutate it and send it back with
     * getReviewSetting(tempSetting, 1). Its useConsumable flag decides two things: whether
     * completion moves focus to the consumable field, and whether submit and pack demand a
     * consumable code.
     */
    var tempSetting : ReviewSettingBean = ReviewSettingBean()
    /**
     * pack() sets this when the scanned quantity covers everything still unpacked. After a
     * successful seal it makes the observer clear all three fields and focus the logistics field
     * instead of reloading the task. The observer then resets it.
     */
    var isOver : Boolean = false
    /**
     * Wires every listener once the view exists: toolbar back and settings, the two list
     * callbacks, the soft keyboard, the three scan fields, and the initial bt_pack visibility from
     * the cached pack setting.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            title = it.getString("title")!!
        }
        // Hands a ProxyClick instance to the layout binding as its click handler object.
        mDatabind.click = ProxyClick()
        loadsir = loadServiceInit(mDatabind.recyclerView) {
            loadsir.showLoading()
        }
        appViewModel.collectPageInfo("MultipleReviewDetailFragment", title)
        addLoadingObserve(multipleReviewListModel)
        // While the ll_setting panel is open, back closes it and shows v_shade instead of leaving
        // the screen; otherwise back navigates up.
        requireView().findViewById<Toolbar>(R.id.toolbar).initWithRightTitleClose(title,"设置",onBack = {
            if(requireView().findViewById<LinearLayout>(R.id.ll_setting).isVisible){
                requireView().findViewById<LinearLayout>(R.id.ll_setting).visibility=View.GONE
                requireView().findViewById<View>(R.id.v_shade).visibility=View.VISIBLE
            }else{
                nav().navigateUp()
            }
        }) {
            // The right-hand title opens the settings panel only when it is closed. It requests
            // the current settings with a blank ReviewSettingBean and 0, while switch changes send
            // tempSetting with 1. The settingResponse observer then fills in the switches.
            if(!requireView().findViewById<LinearLayout>(R.id.ll_setting).isVisible){
                val setting=ReviewSettingBean()
                multipleReviewListModel.getReviewSetting(setting,0);
                requireView().findViewById<LinearLayout>(R.id.ll_setting).visibility=View.VISIBLE
            }
        }
        // Vertical list with 8dp spacing between rows.
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(LinearLayoutManager(context), reviewListAdapter)
            .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        // The adapter calls this with a row and its position. The row's scan is overwritten, not
        // incremented, so pickQty 6 and packQty 2 set it to 4 whatever was scanned before.
        // reviewState is left as it was, and unlike matchGoods no completion check or auto-submit
        // follows.
        reviewListAdapter.calCount { data: MultipleReviewOrderItems, position ->
            Log.d("TAGG",data.barCode)
            // Fills the row with everything left, pickQty - packQty, and then recomputes the
            // totals shown as scanned/packed/total.
            reviewListAdapter.data[position].scan=reviewListAdapter.data[position].pickQty - reviewListAdapter.data[position].packQty
            // A full refresh, so the changed row redraws along with all others.
            reviewListAdapter.notifyDataSetChanged()
            scan = 0
            packed = 0
            sum = 0
            reviewListAdapter.data.iterator().forEach {
                packed += it.packQty
                sum += it.pickQty
                scan += (it.scan)
            }
            requireView().findViewById<TextView>(R.id.tv_countSum).text = "${scan}/${packed}/${sum}"
        }
        // Manual quantity entry on a row reports the entered number. It is stored as pickedCount,
        // and completion is judged by pickedCount against the view model's pickTotal, not by the
        // summed row totals. pos is not used here.
        reviewListAdapter.setEditCountListener(object : OnItemInputNumClickListener {
            override fun editConfirm(pickNum: Int,pos: Int) {
                PlayUtil.play(1, 0)
                multipleReviewListModel.pickedCount = pickNum
                requireView().findViewById<EditText>(R.id.edit_scan_item_code).requestFocus()
                scan = 0
                packed = 0
                sum = 0
                reviewListAdapter.data.iterator().forEach {
                    packed += it.packQty
                    sum += it.pickQty
                    scan += (it.scan)
                }
                requireView().findViewById<TextView>(R.id.tv_countSum).text = "${scan}/${packed}/${sum}"
                // On completion with a task loaded, focus goes to the consumable field when
                // consumables are in use. Otherwise it goes back to the item field, and the task
                // is submitted if auto-submit is on.
                if (multipleReviewListModel.pickedCount == multipleReviewListModel.pickTotal) {
                    multipleReviewListModel.multipleReviewData.value?.let {
                        it.data?.also {
                            if (tempSetting.useConsumable) {
                                requireView().findViewById<EditText>(R.id.edit_consumable_code).requestFocus()
                            } else {
                                requireView().findViewById<EditText>(R.id.edit_scan_item_code).requestFocus()
                                if (autoSubmit) {
                                    ProxyClick().submit()
                                }
                            }
                        }
                    }
                }
            }

            override fun finishPick(pickNum: Int) {
            }
        })
        // KeyboardUtils reports the soft keyboard height, and 0 means it closed. The list is then
        // redrawn if it has rows. onDestroyView removes this listener.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window){
            Log.d("TAGGG",it.toString())
            if(it==0&&reviewListAdapter.data.size>0){
                reviewListAdapter.notifyDataSetChanged()
            }
        }
        // The logistics field starts with focus, so the first hardware scan goes through
        // onScanResult to load a task.
        requireView().findViewById<EditText>(R.id.edit_logistics_num).requestFocus()
        // Send or Done, or for any other action id an Enter key-down, sends the field text to
        // multipleReviewScanningByPda. The same text is set again first and the cursor moved to
        // its end. Returning true consumes every editor action, including the Enter key-up, so the
        // default action handling does not run.
        requireView().findViewById<EditText>(R.id.edit_logistics_num).setOnEditorActionListener { textView, i, keyEvent ->
            when (i) {
                EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_DONE -> {
                    requireView().findViewById<EditText>(R.id.edit_logistics_num).setText(
                        requireView().findViewById<EditText>(R.id.edit_logistics_num).text.toString()
                    )
                    requireView().findViewById<EditText>(R.id.edit_logistics_num).setSelection(
                        requireView().findViewById<EditText>(R.id.edit_logistics_num).text.toString()
                            .length
                    )
                    multipleReviewListModel.multipleReviewScanningByPda(
                        requireView().findViewById<EditText>(R.id.edit_logistics_num).text.toString()
                    )
                }

                else -> {
                    if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN) {
                        requireView().findViewById<EditText>(R.id.edit_logistics_num).setText(
                            requireView().findViewById<EditText>(R.id.edit_logistics_num).text.toString()
                        )
                        requireView().findViewById<EditText>(R.id.edit_logistics_num).setSelection(
                            requireView().findViewById<EditText>(R.id.edit_logistics_num).text.toString()
                                .length
                        )
                        multipleReviewListModel.multipleReviewScanningByPda(
                            requireView().findViewById<EditText>(R.id.edit_logistics_num).text.toString()
                        )
                    }
                }
            }
            return@setOnEditorActionListener true
        }
        // Same input pattern as the logistics field, but the text goes through ScanSearch, so
        // barcode rules apply to typed codes too.
        requireView().findViewById<EditText>(R.id.edit_scan_item_code).setOnEditorActionListener { textView, i, keyEvent ->
            when (i) {
                EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_DONE -> {
                    requireView().findViewById<EditText>(R.id.edit_scan_item_code).setText(requireView().findViewById<EditText>(R.id.edit_scan_item_code).text.toString())
                    requireView().findViewById<EditText>(R.id.edit_scan_item_code).setSelection(requireView().findViewById<EditText>(R.id.edit_scan_item_code).text.toString().length)
                    ScanSearch(requireView().findViewById<EditText>(R.id.edit_scan_item_code).text.toString())
                }
                else -> {
                    if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN) {
                        requireView().findViewById<EditText>(R.id.edit_scan_item_code).setText(requireView().findViewById<EditText>(R.id.edit_scan_item_code).text.toString())
                        requireView().findViewById<EditText>(R.id.edit_scan_item_code).setSelection(requireView().findViewById<EditText>(R.id.edit_scan_item_code).text.toString().length)
                        ScanSearch(requireView().findViewById<EditText>(R.id.edit_scan_item_code).text.toString())
                    }
                }
            }
            return@setOnEditorActionListener true
        }
        // Copies each non-empty text into the adapter's itemCodeInputText, including the parsed
        // code ScanSearch writes back. Clearing the field leaves the last non-empty value in
        // place.
        requireView().findViewById<EditText>(R.id.edit_scan_item_code).addTextChangedListener(object :
            TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    reviewListAdapter.itemCodeInputText = s.toString()
                    LogUtils.debugInfo("itemCodeInputText:$s")
                }
            }
        })
        // Same input pattern again; the code is looked up through checkConsumable.
        requireView().findViewById<EditText>(R.id.edit_consumable_code).setOnEditorActionListener { textView, i, keyEvent ->
            when (i) {
                EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_DONE -> {
                    requireView().findViewById<EditText>(R.id.edit_consumable_code).setText(
                        requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString()
                    )
                    requireView().findViewById<EditText>(R.id.edit_consumable_code).setSelection(
                        requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString()
                            .length
                    )
                    checkConsumable(requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString())
                }

                else -> {
                    if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN) {
                        requireView().findViewById<EditText>(R.id.edit_consumable_code).setText(
                            requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString()
                        )
                        requireView().findViewById<EditText>(R.id.edit_consumable_code).setSelection(
                            requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString()
                                .length
                        )
                        checkConsumable(requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString())
                    }
                }
            }
            return@setOnEditorActionListener true
        }
        // Initial bt_pack visibility comes from the cached setting. The settings observer updates
        // it later from the server response.
        if(CacheUtil.getPack()){
            requireView().findViewById<Button>(R.id.bt_pack).visibility=View.VISIBLE
        }else{
            requireView().findViewById<Button>(R.id.bt_pack).visibility=View.GONE
        }
    }

    /**
     * Runs the raw scan through ruleList to extract a key, writes the result into the item field,
     * and hands it to matchGoods. A rule counts only for the analysisMode/analysisType pairs
     * 1/2090005, 2/2090006 and 0/2090004, and the first rule that yields a non-empty key wins
     * because every branch checks that barcodeKey is still empty. Any exception, such as an
     * out-of-range cut or a non-numeric cutStart in mode 0, stops the loop, so later rules are not
     * tried and the raw scan is used unchanged.
     */
    private fun ScanSearch(scan: String) {
        var tempResult=scan;
        try {
            var barcodeKey = ""
            if (ruleList.size > 0) {
                for (bean in ruleList) {
                    if (bean.analysisMode == 1) {
                        if (TextUtils.isEmpty(barcodeKey)) {
                            // Mode 1 takes cutFigure characters immediately after cutStart.
                            // Example: scan "AB12345XY", cutStart "AB", cutFigure 3 gives i = 0
                            // and characters 2 to 5, so "123".
                            if (bean.analysisType == 2090005L) {
                                if (!TextUtils.isEmpty(bean.cutStart)) {
                                    if (tempResult.indexOf(bean.cutStart.toString()) != -1) {
                                        val i: Int = tempResult.indexOf(bean.cutStart.toString())
                                        barcodeKey = tempResult.subSequence(
                                            i + bean.cutStart!!.length,
                                            i + bean.cutStart!!.length + bean.cutFigure
                                        ).toString()
                                    }
                                }
                            }
                        }
                    }
                    if (bean.analysisMode == 2) {
                        if (TextUtils.isEmpty(barcodeKey)) {
                            if (bean.analysisType == 2090006L) {
                                if (!TextUtils.isEmpty(bean.cutStart)) {
                                    //模糊匹配
                                    if (tempResult.indexOf(bean.cutStart.toString()) != -1) {
                                        // Applies only when the whole scan is at least
                                        // cutFigure long. The cut takes cutFigure characters
                                        // starting at cutStart itself. A start too near the end
                                        // runs past it, throws, and leaves the raw scan.
                                        if (tempResult.length >= bean.cutFigure) {
                                            val i: Int = tempResult.indexOf(bean.cutStart.toString())
                                            barcodeKey = tempResult.subSequence(
                                                i,
                                                i + bean.cutFigure
                                            ).toString()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (bean.analysisMode == 0) {
                        if (TextUtils.isEmpty(barcodeKey)) {
                            // Mode 0 reads cutStart as a 1-based position and cutFigure as the end
                            // index. Example: cutStart "3", cutFigure 6 on "AB12345XY" gives
                            // indices 2 to 6, so "1234".
                            if (bean.analysisType == 2090004L) {
                                if (!TextUtils.isEmpty(bean.cutStart)) {
                                    //截取
                                    barcodeKey = tempResult.subSequence(
                                        bean.cutStart!!.toInt() - 1,
                                        bean.cutFigure
                                    ).toString()
                                }
                            }
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(barcodeKey)) {
                tempResult = barcodeKey
            }
        } catch (e: Exception) {
            Log.d("TAGG1",e.toString())
        }
        // Shows the extracted key in the field; matchGoods then reads it back from there.
        requireView().findViewById<EditText>(R.id.edit_scan_item_code).setText(
            tempResult
        )
        matchGoods(
            requireView().findViewById<EditText>(R.id.edit_scan_item_code).text.toString()
        )

    }

    /**
     * Any non-empty scan closes the settings panel. The scan is then routed by focus: logistics
     * loads a task, the item field goes through ScanSearch, and the consumable field goes to
     * checkConsumable. When none of the three has focus, the scan does nothing more.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            requireView().findViewById<LinearLayout>(R.id.ll_setting).visibility =
                View.GONE
            if (requireView().findViewById<EditText>(R.id.edit_logistics_num).hasFocus()) {
                barcode?.let {
                    requireView().findViewById<EditText>(R.id.edit_logistics_num).setText(barcode)
                    requireView().findViewById<EditText>(R.id.edit_logistics_num).setSelection(
                        barcode.length
                    )
                    multipleReviewListModel.multipleReviewScanningByPda(barcode)
                }
            } else if (requireView().findViewById<EditText>(R.id.edit_scan_item_code).hasFocus()) {
                barcode?.let {
                    requireView().findViewById<EditText>(R.id.edit_scan_item_code).setText(barcode)
                    requireView().findViewById<EditText>(R.id.edit_scan_item_code).setSelection(
                        barcode.length
                    )
                    ScanSearch(barcode)
                }
            } else if (requireView().findViewById<EditText>(R.id.edit_consumable_code).hasFocus()) {
                barcode?.let {
                    requireView().findViewById<EditText>(R.id.edit_consumable_code).setText(barcode)
                    requireView().findViewById<EditText>(R.id.edit_consumable_code).setSelection(
                        barcode.length
                    )
                    checkConsumable(barcode)
                }
            }
        }
    }

    /**
     * Forwards the code to selectPackageMaterialByCode, and the result arrives in
     * multipleReviewSearchMaterialData. Kotlin's toString on a null String? gives the text "null";
     * the callers here always pass a non-null string.
     */
    private fun checkConsumable(consumableNumInput: String?) {
        multipleReviewListModel.selectPackageMaterialByCode(consumableNumInput.toString())
    }

    /**
     * Walks the rows in order. A row matches when the input equals its barCode or itemCode, or
     * equals one of the ";"-separated parts of a barCode. Rows before the match get their
     * reviewState recomputed; rows after it are untouched because of the break. A match on a row
     * already at state 1 returns at once, with no totals, counter or re-sort.
     */
    private fun matchGoods(goodsNumInput: String?) {
        var matchGoods = false
        goodsNumInput?.let {
            // 只处理第一个匹配的商品
            for (item in reviewListAdapter.data) {
                if (item.barCode.toString()
                        .indexOf(";") != -1 && item.barCode.toString().split(";")
                        .indexOf(goodsNumInput) != -1 || goodsNumInput == item.barCode || goodsNumInput == item.itemCode
                ) {
                    if (item.reviewState == 1) {
                        // PDA播报
                        PlayUtil.play(3, 0)
                        TTsManager.getInstance()
                            .start("该商品已全部复核完毕")
                        return
                    } else {
                        // -2 marks the row just scanned. States sort ascending (-2 current, -1
                        // partly scanned, 0 untouched, 1 done), so the re-sort below puts that row
                        // on top and finished rows at the bottom.
                        item.reviewState = -2
                        // A scan counts only while below the remaining quantity, pickQty -
                        // packQty. Example: pick 5, packed 2, scan 2 becomes 3, which equals the
                        // remaining 3, so the row turns done. A row filled by calCount, with scan
                        // already at remaining but state not 1, gets no increment but is marked
                        // done here.
                        if (item.scan + 1 <= item.pickQty-item.packQty) {
                            item.scan++
                            item.reviewState = -2
                            PlayUtil.play(1, 0)
                        }
                        // Completing a row clears the item field and keeps focus there for the
                        // next code. A row with nothing remaining (pickQty equal to packQty)
                        // completes on its first scan.
                        if (item.scan == item.pickQty-item.packQty && item.reviewState != 1) {
                            item.reviewState = 1
                            requireView().findViewById<EditText>(R.id.edit_scan_item_code).setText("")
                            requireView().findViewById<EditText>(R.id.edit_scan_item_code)
                                .requestFocus()
                        }
                        if (item.scan == item.pickQty-item.packQty) {
                            TTsManager.getInstance()
                                .start("该商品扫描完成")
                            ToastUtils.showShort("该商品扫描完成")
                            reviewListAdapter.notifyDataSetChanged()
                        }
                        matchGoods = true
                        break
                    }
                } else {
                    // A non-matching row that is not done becomes -1 when partly scanned and 0
                    // otherwise, which drops any earlier -2 mark.
                    if (item.reviewState != 1) {
                        if(item.scan>0&&item.scan<item.pickQty-item.packQty){
                            item.reviewState = -1
                        }else{
                            item.reviewState = 0
                        }
                    }

                }
            }
            // Totals are recomputed even when nothing matched, so the counter reflects the state
            // changes above.
            scan = 0
            packed = 0
            sum = 0
            reviewListAdapter.data.iterator().forEach {
                packed += it.packQty
                sum += it.pickQty
                scan += (it.scan)
            }
            requireView().findViewById<TextView>(R.id.tv_countSum).text = "${scan}/${packed}/${sum}"
            // No row matched: the field is cleared and the error feedback plays. The method
            // returns before any completion check or re-sort.
            if (!matchGoods) {
                requireView().findViewById<EditText>(R.id.edit_scan_item_code).setText("")
                PlayUtil.play(3, 0)
                TTsManager.getInstance()
                    .start("非订单指定商品，请检查")
                ToastUtils.showShort("非订单指定商品，请检查")
                return
            }
            PlayUtil.play(1, 0)
            // sum == scan + packed means every row is fully scanned, since this path never pushes
            // scan past what remains. Example: totals 4/2/6 are complete.
            if (sum == scan + packed) {
                TTsManager.getInstance()
                    .start("作业内容已扫描完成，请点击右下角提交任务")
            }
            // On completion with consumables in use, focus moves to the consumable field and the
            // list is not re-sorted. Otherwise the task auto-submits, or, with auto-submit off,
            // the list is re-sorted by state.
            if (sum == scan + packed) {
                multipleReviewListModel.multipleReviewData.value?.let {
                    it.data?.let {
                        if (tempSetting.useConsumable) {
                            requireView().findViewById<EditText>(R.id.edit_consumable_code).requestFocus()
                        } else {
                            Log.d("TAGG",autoSubmit.toString())
                            if (autoSubmit) {
                                ProxyClick().submit()
                            } else {
                                if (reviewListAdapter.data.size > 1) {
                                    reviewListAdapter.data.sortWith { o1: MultipleReviewOrderItems, o2: MultipleReviewOrderItems ->
                                        o1.reviewState.compareTo(o2.reviewState)
                                    }
                                }
                                // Passing the adapter its own, now re-sorted, list refreshes the
                                // display.
                                reviewListAdapter.setList(reviewListAdapter.data)
                            }
                        }
                    }
                }
            } else {
                if (reviewListAdapter.data.size > 1) {
                    reviewListAdapter.data.sortWith { o1: MultipleReviewOrderItems, o2: MultipleReviewOrderItems ->
                        o1.reviewState.compareTo(o2.reviewState)
                    }
                }
                reviewListAdapter.setList(reviewListAdapter.data)
            }
        }
    }

    /**
     * Registers all result observers against viewLifecycleOwner, so they detach with the view.
     * Every failure branch plays the error sound, speaks errorMsg and shows it as a toast.
     */
    override fun createObserver() {
        super.createObserver()
        // A successful non-empty suggestion list puts the package material codes, joined with ",
        // ", into the consumable field's hint. An empty or null list leaves the hint unchanged.
        multipleReviewListModel.materialSuggested.observe(viewLifecycleOwner, Observer { resultState ->
            when {
                resultState.isSuccess -> {
                    val suggestedList = resultState.data
                    if (suggestedList != null && suggestedList.size>0){
                        val list = ArrayList<String>()
                        suggestedList.iterator().forEach {
                            list.add(it.packageMaterialCode)
                        }
                        requireView().findViewById<EditText>(R.id.edit_consumable_code).hint =list.joinToString ()
                    }
                }
                else -> {
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        })
        // A successful settings result is copied into tempSetting, into CacheUtil for later task
        // loads, and into packingResult and autoSubmit. setSetting then re-binds the switches
        // without firing their listeners. The consumable field is enabled and styled to match
        // useConsumable. When consumables are on and a task is loaded, suggestions are requested;
        // this expects the loaded value to carry data and pickTask.
        multipleReviewListModel.settingResponse.observe(viewLifecycleOwner, Observer { resultState ->
            when {
                resultState.isSuccess -> {
                    var response=resultState.data;
                    if(response!=null){
                        tempSetting=response;
                        CacheUtil.setPack(response.pakaging);
                        CacheUtil.setReviewConsumable(response.useConsumable);
                        CacheUtil.setReviewAutoSubmit(response.autoSubmit);
                        CacheUtil.setCodeUselessReview(response.noBbarCode);
                        packingResult=response.pakaging
                        autoSubmit=response.autoSubmit;
                        setSetting(response);
                        if(packingResult){
                            requireView().findViewById<Button>(R.id.bt_pack).visibility=View.VISIBLE
                        }else{
                            requireView().findViewById<Button>(R.id.bt_pack).visibility=View.GONE
                        }
                        requireView().findViewById<EditText>(R.id.edit_consumable_code).isEnabled =
                            response.useConsumable
                        if (!response.useConsumable) {
                            requireView().findViewById<EditText>(R.id.edit_consumable_code)
                                .background =
                                    resources.getDrawable(
                                        R.drawable.edittext_bg_radius_disableed,
                                        activity?.theme
                                    )
                        } else {
                            if (multipleReviewListModel.multipleReviewData.value != null) {
                                multipleReviewListModel.getMaterialSuggestByOrderInfo(
                                    multipleReviewListModel.multipleReviewData.value!!.data!!.pickTask.orderId)
                            }
                            requireView().findViewById<EditText>(R.id.edit_consumable_code).background =
                                resources.getDrawable(
                                    R.drawable.edittext_bg_radius4,
                                    activity?.theme
                                )
                        }
                    }

                }
                else -> {
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        })
        // A successful load applies the cached pack, auto-submit and no-barcode flags to
        // tempSetting. If the order requires package material, consumables are forced on, the
        // field is enabled and suggestions are requested. Otherwise the settings are fetched, and
        // the settings observer decides consumables.
        multipleReviewListModel.multipleReviewData.observe(viewLifecycleOwner, Observer { resultState ->
            when {
                resultState.isSuccess -> {
                    PlayUtil.play(1, 0)
                    resultState.data?.apply {
                        tempSetting.pakaging=CacheUtil.getPack()
                        tempSetting.autoSubmit=CacheUtil.getAutoSubmit()
                        tempSetting.noBbarCode=CacheUtil.getCodeUselessReview()
                        if(this.isPackageMaterial){
                            tempSetting.useConsumable=this.isPackageMaterial
                            requireView().findViewById<EditText>(R.id.edit_consumable_code).isEnabled =
                                this.isPackageMaterial
                            multipleReviewListModel.getMaterialSuggestByOrderInfo(this.pickTask.orderId)
                            if(!this.isPackageMaterial){
                                requireView().findViewById<EditText>(R.id.edit_consumable_code)
                                    .background =
                                        resources.getDrawable(
                                            R.drawable.edittext_bg_radius_disableed,
                                            activity?.theme
                                        )
                            }
                            else{
                                requireView().findViewById<EditText>(R.id.edit_consumable_code).background =
                                    resources.getDrawable(
                                        R.drawable.edittext_bg_radius4,
                                        activity?.theme
                                    )
                            }
                        }else{
                            val setting=ReviewSettingBean()
                            multipleReviewListModel.getReviewSetting(setting,0);
                        }
                        // 返回了条码解析规则时才替换当前规则
                        if(barcodePrs!=null&&barcodePrs.size>0){
                            ruleList=barcodePrs;
                        }
                       requireView().findViewById<LinearLayout>(R.id.ll_setting).visibility=View.GONE
                        requireView().findViewById<View>(R.id.v_shade).visibility=View.GONE
                        requireView().findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(
                            R.id.tv_right_title).visibility=View.GONE
                        requireView().findViewById<TextView>(R.id.tv_pick_id).text = pickTask.pickId
                        // Totals are summed from orderItems before setList, so the counter matches
                        // the new rows. A null orderItems leaves them at 0/0/0.
                        multipleReviewListModel.updatePackStartTime(pickTask.pickId)
                        scan = 0
                        packed = 0
                        sum = 0
                        orderItems?.iterator()?.forEach {
                            packed += it.packQty
                            sum += it.pickQty
                            scan += (it.scan)
                        }
                        requireView().findViewById<TextView>(R.id.tv_countSum).text =
                            "${scan}/${packed}/${sum}"
                        customerRule?.let {
                            //部分复核
                            reviewListAdapter.isEditNum(it.checkLink != 2086001L)
                        }
                        reviewListAdapter.setList(this.orderItems)
                        // Requests the packed-record count for this task, which comes back through
                        // recordData.
                        getPackedNum(this)
                        requireView().findViewById<EditText>(R.id.edit_scan_item_code)
                            .requestFocus()
                    }
                }
                else -> {
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        })
        // A successful submit resets pickedCount, empties the list, shows "0" as the pick id and
        // restores the settings entry. A seal with everything scanned (isOver) clears all fields
        // and focuses logistics. A partial seal clears the item and consumable fields but keeps
        // the logistics number and reloads it, so the remaining quantities come back. A plain
        // review clears everything.
        multipleReviewListModel.multipleReviewSubmitData.observe(viewLifecycleOwner, Observer { resultState ->
            when {
                resultState.isSuccess -> {
                    PlayUtil.play(1, 0)
                    multipleReviewListModel.pickedCount = 0
                    requireView().findViewById<LinearLayout>(R.id.ll_setting).visibility=View.GONE
                    requireView().findViewById<View>(R.id.v_shade).visibility=View.VISIBLE
                    requireView().findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(
                        R.id.tv_right_title).visibility=View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_pick_id).text = "0"
                    reviewListAdapter.setList(arrayListOf())
                    if (isPack) {
                        TTsManager.getInstance().start("封箱完成")
                        ToastUtils.showShort("封箱完成")
                        if (isOver) {
                            requireView().findViewById<EditText>(R.id.edit_consumable_code).setText("")
                            requireView().findViewById<EditText>(R.id.edit_scan_item_code).setText("")
                            requireView().findViewById<EditText>(R.id.edit_logistics_num).setText("")
                            requireView().findViewById<EditText>(R.id.edit_logistics_num)
                                .requestFocus()
                            isOver = false
                        } else {
                            requireView().findViewById<EditText>(R.id.edit_consumable_code).setText("")
                            requireView().findViewById<EditText>(R.id.edit_scan_item_code).setText("")
                            multipleReviewListModel.multipleReviewScanningByPda(
                                requireView().findViewById<EditText>(R.id.edit_logistics_num).text.toString()
                            )
                        }
                        isPack=false;
                    } else {
                        TTsManager.getInstance().start("复核完成")
                        ToastUtils.showShort("复核完成")
                        requireView().findViewById<EditText>(R.id.edit_consumable_code).setText("")
                        requireView().findViewById<EditText>(R.id.edit_scan_item_code).setText("")
                        requireView().findViewById<EditText>(R.id.edit_logistics_num).setText("")
                        requireView().findViewById<EditText>(R.id.edit_logistics_num)
                            .requestFocus()
                    }

                }
                else -> {
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        })
        // A successful consumable lookup empties the data of the current suggestion value in
        // place. Changing a field of the held value does not notify observers, so the hint stays.
        // Auto-submit still goes through submit's full-scan check. A failed lookup clears the
        // field so the code must be scanned again.
        multipleReviewListModel.multipleReviewSearchMaterialData.observe(viewLifecycleOwner, Observer { resultState ->
            when {
                resultState.isSuccess -> {
                    multipleReviewListModel.materialSuggested.value?.data = arrayListOf()
                    if (autoSubmit) {
                        ProxyClick().submit()
                    }
                }
                else -> {
                    requireView().findViewById<EditText>(R.id.edit_consumable_code).setText("")
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        })
        // Expects a map whose "totalCount" is a Double; the cast fails for any other type. The
        // count is rounded up, so 0 hides ll_packed. Otherwise the count is shown and a click
        // handler is installed, replaced on each emission so it uses the latest map. Each click
        // turns every other entry into a PackedRecordData, parsing the value's toString() as a
        // JSON list of DataBean, and passes title, num and list to the records screen.
        multipleReviewListModel.recordData.observe(viewLifecycleOwner, Observer { result ->
            if (result?.containsKey("totalCount") == true) {
                val num = ceil(result["totalCount"] as Double).toInt()
                if (num == 0) {
                    requireView().findViewById<LinearLayout>(R.id.ll_packed).visibility=View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_packed).visibility=View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_packed_num).text = num.toString()
                    requireView().findViewById<LinearLayout>(R.id.ll_packed).setOnClickListener {
                        val list = arrayListOf<PackedRecordData>()
                        list.clear()
                        result.entries.iterator().forEach {
                            if (it.key != "totalCount") {
                                val packedRecordData = PackedRecordData()
                                packedRecordData.label = it.key.toString()
                                val type = object : TypeToken<List<PackedRecordData.DataBean>>() {}.type
                                packedRecordData.value =
                                    Gson().fromJson(it.value.toString(), type)
                                list.add(packedRecordData)
                            }
                        } // the records screen opens once, after the loop
                            nav().navigateAction(
                                R.id.action_multipleReviewDetailFragment_to_packRecordFragment,
                                Bundle().apply {
                                    putString("title", "多件复核")
                                    putInt("num", num)
                                    putParcelableArrayList("list", list)
                                }
                            )
                    }
                }
            }
        })
    }
    /**
     * Unregisters the keyboard listener from initView while the activity's window is still
     * reachable.
     */
    override fun onDestroyView() {
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    /**
     * Detaches all four switch listeners before setting isChecked, so applying server values does
     * not trigger getReviewSetting(tempSetting, 1) calls. Each listener updates tempSetting and
     * sends it with 1. The packing and auto_submit switches also update packingResult and
     * autoSubmit. The consumable switch leaves the consumable field alone; the field only changes
     * when a settings response arrives.
     */
    private fun setSetting(its: ReviewSettingBean) {
        requireView().findViewById<SwitchCompat>(R.id.packing).setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(R.id.switch_consumable).setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(R.id.switch_code_uselsess).setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(R.id.auto_submit).setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(R.id.packing).isChecked=its.pakaging
        requireView().findViewById<SwitchCompat>(R.id.switch_consumable).isChecked=its.useConsumable
        requireView().findViewById<SwitchCompat>(R.id.switch_code_uselsess).isChecked=its.noBbarCode
        requireView().findViewById<SwitchCompat>(R.id.auto_submit).isChecked=its.autoSubmit
        requireView().findViewById<SwitchCompat>(R.id.packing).setOnCheckedChangeListener { buttonView, isChecked ->
            packingResult=isChecked;
            tempSetting.pakaging=isChecked
            multipleReviewListModel.getReviewSetting(tempSetting,1);
        }
        requireView().findViewById<SwitchCompat>(R.id.auto_submit).setOnCheckedChangeListener  { buttonView, isChecked ->
            autoSubmit=isChecked
            tempSetting.autoSubmit=isChecked
            multipleReviewListModel.getReviewSetting(tempSetting,1);
        }
        requireView().findViewById<SwitchCompat>(R.id.switch_code_uselsess).setOnCheckedChangeListener  { buttonView, isChecked ->
            tempSetting.noBbarCode=isChecked
            multipleReviewListModel.getReviewSetting(tempSetting,1);
        }
        requireView().findViewById<SwitchCompat>(R.id.switch_consumable).setOnCheckedChangeListener  { buttonView, isChecked ->
            tempSetting.useConsumable=isChecked
            multipleReviewListModel.getReviewSetting(tempSetting,1);
        }
    }

    /**
     * Sends pickId with the loaded response to selectPackRecordPda; the result arrives through the
     * recordData observer.
     */
    private fun getPackedNum(
        result: MultipleReviewResponse,
    ) {
        multipleReviewListModel.selectPackRecordPda(pickId,result)
    }

    /**
     * Holds no state of its own and reads the fragment's fields and views, so code above creates
     * throwaway instances with ProxyClick().submit().
     */
    inner class ProxyClick {
        /**
         * Recomputes the totals and refuses partial review unless scan equals sum - packed.
         * Example: 4/2/6 passes, 3/2/6 does not, and an empty list passes as 0 == 0 - 0. It does
         * nothing without a loaded task. With consumables on, a consumable code is required. The
         * third submit argument is whether scan equals packed.
         */
        fun submit() {
            scan = 0
            packed = 0
            sum = 0
            reviewListAdapter.data.iterator().forEach {
                packed += it.packQty
                sum += it.pickQty
                scan += (it.scan)
            }
            if (scan != sum-packed) {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start("不能部分复核")
                ToastUtils.showShort("不能部分复核")
                return
            }
            multipleReviewListModel.multipleReviewData.value?.let {
                it.data?.let {
                    if (tempSetting.useConsumable&&!TextUtils.isEmpty(
                            requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString()
                        )) {
                        multipleReviewListModel.submit(
                            requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString(),
                            reviewListAdapter.data,scan==packed
                        )
                    } else {
                        if(!tempSetting.useConsumable){
                            multipleReviewListModel.submit(
                                requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString(),
                                reviewListAdapter.data,scan==packed
                            )
                        }else{
                            PlayUtil.play(2, 0)
                            TTsManager.getInstance().start("请扫描耗材")
                            ToastUtils.showShort("请扫描耗材")
                        }
                    }
                }
            }
        }

        /**
         * Every seal submits with false as the third argument. With consumables on and a code
         * entered, it submits at once without checking counts and without setting isPack, so a
         * success is handled as a plain review. With consumables on and no code entered, it only
         * asks for a consumable scan.
         */
        fun pack() {
            multipleReviewListModel.multipleReviewData.value?.let {
                it.data?.let {
                    if (tempSetting.useConsumable&&!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString())) {
                        multipleReviewListModel.submit(
                            requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString(),reviewListAdapter.data,
                            false
                        )
                    } else {
                        if(!tempSetting.useConsumable){
                            scan = 0
                            packed = 0
                            sum = 0
                            reviewListAdapter.data.iterator().forEach { result ->
                                packed += (result.packQty)
                                sum += result.pickQty
                                scan += (result.scan)
                            }
                            // scan == sum - packed and scan + packed == sum are the same
                            // condition, so isOver is true exactly when the seal goes ahead
                            // without asking. Example: 2/1/6 leaves 5 to scan, so the dialog
                            // appears, isOver stays false, and a confirmed seal later reloads the
                            // same logistics number. Choosing "否" does nothing.
                            if(scan==0){
                                ToastUtils.showShort("无复核数量")
                                return
                            }else if(scan == sum-packed){
                                isOver = true
                            }
                            if (scan+packed == sum) {
                                isPack = true
                                multipleReviewListModel.submit(
                                    requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString(),
                                    reviewListAdapter.data,false
                                )
                            } else {
                                showMessage("订单未复核完成，确认是否封箱？",positiveButtonText = "是",positiveAction = {
                                    isPack = true
                                    multipleReviewListModel.submit(
                                        requireView().findViewById<EditText>(R.id.edit_consumable_code).text.toString(),
                                        reviewListAdapter.data,false
                                    )
                                },negativeButtonText = "否",negativeAction = {})
                            }
                        }else{
                            PlayUtil.play(2, 0)
                            TTsManager.getInstance().start("请扫描耗材")
                            ToastUtils.showShort("请扫描耗材")
                        }
                    }
                }
            }
        }
    }
}
