/*
 * Runs a handheld receive-and-shelve screen for one receipt. It loads the receipt's lines page by
 * page through RequestScanTakingViewModel. It lets the operator scan barcodes, from the scanner
 * callback or the scan text field, which deal() matches to a line and counts. It collects each
 * line's batch, dates, location, SN list, goods type and reason through dialogs and popups. The
 * highlighted line lives in selectData, which also tells deal() which open dialog a scan belongs
 * to. Server answers arrive through the LiveData observers registered in createObserver; they
 * update the rows and the received-count text, and they either reload the detail or leave the
 * screen.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cn.net.talnelin.voice.TTsManager

import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.DefectiveReason
import com.talnelin.pda.cwms.data.model.bean.ReceiveAndShelveSubmitResposne
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskItem
import com.talnelin.pda.cwms.databinding.FragmentReceiveAndShelveDetailsBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ui.adapter.DifferenceEnterWarehouseListAdapter
import com.talnelin.pda.cwms.ui.adapter.ReceiveAndShelveAdapter
import com.talnelin.pda.cwms.ui.adapter.ReceiveShelveFailAdapter
import com.talnelin.pda.cwms.ui.adapter.SnListsAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestScanTakingViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

/**
 * Screen for one receipt: its rows live in receiveAndShelveAdapter, and every handler below
 * mutates those row objects in place and then redraws the list.
 */
class ReceiveAndShelveDetailsFragment :
    BaseDbFragment<BaseViewModel, FragmentReceiveAndShelveDetailsBinding>() {

    /**
     * Set from the "title" argument; it is used as the toolbar title and is passed along with the
     * page and event tracking calls.
     */
    private var title: String = ""
    /**
     * Set from the "receiptId" argument; it is sent with every detail load, submit and difference
     * submit.
     */
    private var receiptId: String = ""
    private var isAllReceive = false
    private var isCopy = false
    /**
     * The row currently highlighted. Every selection path resets the old row's receiptStatus to 0
     * and selected to false before marking the new one, so at most one row carries the selected
     * look. deal() also reads it to decide whether a scan fills a dialog or counts goods.
     */
    private var selectData: ReceiveTaskItem? = null
    /**
     * The three dialogs are kept as fields so deal() and the observers can check isShowing and
     * reach the dialog's EditText while it is open.
     */
    private var batchDialog: Dialog? = null
    private var locationDialog: Dialog? = null
    private var snDialog: MaterialDialog? = null
    private var footView: DefineLoadMoreView? = null

    /**
     * Running counts shown on screen. receivedTotal is recomputed as the sum of receivedQuantity
     * plus scanQuantity over all rows after each change, but right after a detail load it holds
     * only the server's received quantities.
     */
    var totalSum = 0
    var receivedTotal = 0
    var exceptedTotal = 0
    var shelveTotal = 0

    /**
     * Scratch calendar that the date picker's confirm handler moves forward by the shelf life to
     * fill the expiry field.
     */
    private var tempDate = Calendar.getInstance()

    /**
     * Created on first use and never replaced, so the list reference held by the RecyclerView
     * stays the same across reloads.
     */
    private val receiveAndShelveAdapter: ReceiveAndShelveAdapter by lazy {
        ReceiveAndShelveAdapter(arrayListOf())
    }

    private val snListsAdapter: SnListsAdapter by lazy {
        SnListsAdapter(requireActivity(), 0, ArrayList())
    }

    /**
     * Reads the arguments with !!, so when arguments are present, "title" and "receiptId" must
     * both be set or this throws. It wires the list and the listeners, and only then requests the
     * first detail page and the reason list, so the click handlers are ready before rows arrive.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            title = it.getString("title")!!
            isAllReceive = it.getBoolean("isAllReceive")
            isCopy = it.getBoolean("isCopy")
            receiptId = it.getString("receiptId")!!
        }
        requireView().findViewById<TextView>(R.id.tv_receipt_id).text = receiptId
        addLoadingObserve(scanTakingViewModel)
        // Focus starts in the scan field, so a typed code followed by Enter reaches deal() without
        // a tap.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }

        appViewModel.collectPageInfo("ReceiveAndShelveDetailsFragment", title)

        // Vertical list with a 5dp gap between rows.
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context), receiveAndShelveAdapter
        ).addItemDecoration(
            SpaceItemDecoration(
                0, ConvertUtils.dp2px(5f)
            )
        )

        // Long press goes to delete(), which refuses every row whose isCopy flag is false.
        // Returning true consumes the press, so no plain click follows it.
        receiveAndShelveAdapter.setOnItemLongClickListener { _, _, position ->
            delete(position)// 长按项目
            true
        }

        // Tapping a row moves the highlight: the previous selectData is reset, and the tapped row
        // gets receiptStatus 2000002 and selected true. Scans that follow then check this row
        // first.
        receiveAndShelveAdapter.setOnItemClickListener { adapter, view, position ->
            if (receiveAndShelveAdapter.data.isNotEmpty()) {
                selectData?.receiptStatus = 0
                selectData?.selected = false
                receiveAndShelveAdapter.data[position].receiptStatus = 2000002
                receiveAndShelveAdapter.data[position].selected = true
                selectData = receiveAndShelveAdapter.data[position]
                receiveAndShelveAdapter.notifyDataSetChanged()
            }
        }
        // Row child clicks are dispatched by the id of the clicked view. Each editor receives the
        // row object itself, so it writes straight into the list data.
        receiveAndShelveAdapter.setChildClick { data, it, position ->
            when (it.id) {
                R.id.et_location -> {
                    showLocation(data, it, position)
                }

                R.id.tv_sn -> {
                    showSnDialog(data, position)
                }

                R.id.ll_date, R.id.tv_expiry_date -> {
                    selectDate(data, it, position)
                }

                R.id.ll_reason -> {
                    // The reason popup is anchored to the row's reason text. If the adapter cannot
                    // return that view for the position, no popup opens.
                    val reasonView = receiveAndShelveAdapter.getViewByPosition(
                        position,
                        R.id.tv_reason
                    )
                    if (reasonView != null) {
                        showReason(
                            data,
                            position,
                            reasonView,
                            nameList
                        )
                    }
                }

                R.id.tv_batch -> {
                    showBatch(data, it, position)
                }

                R.id.ll_goods_type -> {
                    // The goods-type popup is anchored the same way, to the row's type text.
                    Log.d("TAGGG", position.toString())
                    val typeView = receiveAndShelveAdapter.getViewByPosition(
                        position,
                        R.id.tv_shop_type
                    )
                    if (typeView != null) {
                        showSpan(
                            data,
                            position,
                            typeView
                        )
                    }
                }
            }
        }

        // Called by the adapter after a row's count changes. It rebuilds receivedTotal from every
        // row, for example received 3 plus scan 2 and received 0 plus scan 1 gives 6. It then
        // hides the keyboard and redraws the list.
        receiveAndShelveAdapter.calCount { data, pos ->
            Log.d("TAGGG", "${data.isNoAsn}")
            receivedTotal = 0
            for (i in receiveAndShelveAdapter.data) {
                receivedTotal += i.receivedQuantity + i.scanQuantity
            }
            requireView().findViewById<TextView>(R.id.tv_received_count)
                .text = (receivedTotal).toString()
            KeyBoard.hide_keyboard_from(
                requireContext(), requireView().findViewById<TextView>(R.id.tv_received_count)
            )
            receiveAndShelveAdapter.notifyDataSetChanged()
        }

        // Treats Send, Done, or an Enter key-down as the end of input. Only non-empty text is
        // passed to deal(). The listener always returns true, so the field keeps the event.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.isNotEmpty()) {
                    deal(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
                }
            }
            true
        }

        //差异入库
        requireView().findViewById<Button>(R.id.bt_difference_enter_warehouse).setOnClickListener {
            showDiffEnterWarehouseDialog()

        }

        // Submit first checks every row that has a nonzero scanQuantity, in list order. The first
        // row that fails stops the whole submit with a spoken and a toast prompt naming its
        // barcode. Rows with no scans are skipped, so they never block.
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            //遍历判空
            require@ for (i in receiveAndShelveAdapter.data) {
                if (i.scanQuantity == 0) {
                    continue@require
                }

                // SN 校验（加空保护）
                if (i.isNoAsn) {
                    // Only no-ASN rows need SNs, and the check fires only when the list exists and
                    // is empty.
                    if (i.snLists != null && i.snLists.size == 0) {
                        TTsManager.getInstance().start("请检查" + i.barCode + "商品sn")
                        ToastUtils.showShort("请检查${i.barCode}商品sn")
                        return@setOnClickListener
                    }
                }
                // 批次校验
                if (i.isBatchMgmt && TextUtils.isEmpty(i.lotNumber)) {
                    TTsManager.getInstance().start("请检查" + i.barCode + "商品批次")
                    ToastUtils.showShort("请检查${i.barCode}商品批次")
                    return@setOnClickListener
                }
                // 保质期校验
                if (i.isShelfLifeMgmt) {
                    // For shelf-life rows, both the production date and the expiry date must be
                    // set.
                    if (TextUtils.isEmpty(i.productDate) || TextUtils.isEmpty(i.expireDate)) {
                        TTsManager.getInstance().start("请检查" + i.barCode + "商品效期")
                        ToastUtils.showShort("请检查${i.barCode}商品效期")
                        return@setOnClickListener
                    }
                }

                // Every scanned row needs a location, whatever its other flags.
                if (TextUtils.isEmpty(i.locationName)) {
                    TTsManager.getInstance().start("请检查" + i.barCode + "库位")
                    ToastUtils.showShort("请检查${i.barCode}库位")
                    return@setOnClickListener
                }
            }

            // Only rows that are still open and have new scans are sent. For example, expected 10,
            // received 4 and scan 3 is sent, while a row with scan 0 is left out.
            val submitList = ArrayList<ReceiveTaskItem>()
            for (i in receiveAndShelveAdapter.data) {
                if (i.receivedQuantity != i.expectedQuantity && i.scanQuantity > 0) {
                    submitList.add(i)
                }
            }
            if (submitList.size == 0) {
                ToastUtils.showShort("暂无可提交数据")
                TTsManager.getInstance().start("暂无可提交数据")
                return@setOnClickListener
            }
            scanTakingViewModel.submitAll(
                receiptId, CacheUtil.wareHouseId, submitList
            )
        }
        // Loads the first page of the receipt's lines with curPage, which starts at 1.
        scanTakingViewModel.getReceiveDetail(
            receiptId, CacheUtil.wareHouseId, curPage
        )

        // Fetches the reason labels once. The reasonList observer copies them into nameList for
        // the reason popup.
        scanTakingViewModel.getReasonList_2()
        // When the soft keyboard closes (height 0), the rows are redrawn so that edits made while
        // it was open show up.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window) { height ->
            if (height == 0) {
                if (receiveAndShelveAdapter.data.size > 0) {
                    receiveAndShelveAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * The listener is tied to the activity window, so it is removed here to keep it from calling
     * into a destroyed view.
     */
    override fun onDestroyView() {
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    /**
     * Only rows created as copies can be removed. The received-count text ends as the sum of
     * scanQuantity and receivedQuantity over the rows that remain.
     */
    private fun delete(position: Int) {
        if (!receiveAndShelveAdapter.data[position].isCopy) {
            ToastUtils.showShort("该条目不能删除")
            return
        }

        val data = receiveAndShelveAdapter.data[position]
        requireView().findViewById<TextView>(R.id.tv_received_count)
            .text = ((requireView().findViewById<TextView>(R.id.tv_received_count)
            .text.toString()
            .toInt()) - data.scanQuantity).toString()
        val code = receiveAndShelveAdapter.data[position].itemCode
        receiveAndShelveAdapter.data.removeAt(position)
        var receivedCount = 0
        var alreadyreceivedCount = 0

        for (i in receiveAndShelveAdapter.data) {
            receivedCount += i.scanQuantity
            alreadyreceivedCount += i.receivedQuantity
        }

        requireView().findViewById<TextView>(R.id.tv_received_count)
            .text = (receivedCount + alreadyreceivedCount).toString()
        requireView().findViewById<TextView>(R.id.tv_total_count).text = totalSum.toString()
        receiveAndShelveAdapter.notifyDataSetChanged()
    }

    /**
     * Highlights the row, then opens the batch dialog. While the dialog is showing, deal() writes
     * scanned codes into it. Confirm stores the field text as lotNumber, or an empty string when
     * blank, and mirrors it into the clicked view. Cancel keeps any lotNumber that a scan already
     * wrote.
     */
    private fun showBatch(data: ReceiveTaskItem, view: View, position: Int) {
        if (receiveAndShelveAdapter.data.isNotEmpty()) {
            selectData?.receiptStatus = 0
            selectData?.selected = false
            data.receiptStatus = 2000002
            data.selected = true
            selectData = data
        }
        batchDialog = context?.let { Dialog(it) }
        batchDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        batchDialog?.setCancelable(true)
        batchDialog?.setContentView(R.layout.dialog_batch_layout)
        val btn = batchDialog!!.findViewById<Button>(R.id.btn_submit)
        val cancelBtn = batchDialog!!.findViewById<Button>(R.id.cancel_btn)
        val skuTextView = batchDialog!!.findViewById<TextView>(R.id.tv_sku)
        val barcode = batchDialog!!.findViewById<TextView>(R.id.tv_barcode)
        val et = batchDialog!!.findViewById<EditText>(R.id.et_batch)
        et.setText(data!!.lotNumber)
        et.selectionEnd
        et.requestFocus()
        skuTextView.text = data.itemName
        barcode.text = data.barCode
        btn.setOnClickListener {
            data.lotNumber = if (et.text.toString().isNotEmpty()) et.text.toString() else ""
            batchDialog?.dismiss()
            (view as TextView).text = data.lotNumber
            receiveAndShelveAdapter.notifyDataSetChanged()
        }

        cancelBtn.setOnClickListener {
            batchDialog?.dismiss()
        }

        batchDialog?.show()
        receiveAndShelveAdapter.notifyDataSetChanged()
    }

    /**
     * Hardware scan entry point. Null or empty codes are ignored; everything else goes through the
     * same deal() path as typed input.
     */
    override fun onScanResult(barcode: String?) {
        Log.d("TAGG", "$barcode")
        if (!TextUtils.isEmpty(barcode)) {
            deal(barcode!!)
        }
    }

    private var addSn = true
    /**
     * Routes one scanned code. Open dialogs take priority in a fixed order: batch, then location,
     * then SN. Only when none of them consumes the code is it matched against the rows as goods.
     */
    private fun deal(barcode: String) {

        if (selectData != null) {
            if (batchDialog?.isShowing == true) {
                // A scan while the batch dialog is open is stored at once as the row's lotNumber
                // and placed in the field with the cursor at its end.
                selectData!!.lotNumber = barcode
                val et = batchDialog!!.findViewById<EditText>(R.id.et_batch)
                et.setText(barcode)
                et.setSelection(barcode.length)
                receiveAndShelveAdapter.notifyDataSetChanged()
                return
            }
        }
        if (selectData != null) {
            if (locationDialog?.isShowing == true) {
                // A scan while the location dialog is open is checked by the server. The
                // locationResult observer stores the location and closes the dialog.
                scanTakingViewModel.checkLocation(selectData!!, barcode)
                return
            }
        }

        if (selectData != null) {
            // An SN is accepted only when the SN dialog is showing and the highlighted row is
            // no-ASN. Otherwise the code falls through to goods matching.
            if (snDialog?.isShowing == true && selectData!!.isNoAsn) {
                scanSn(selectData!!, barcode)
                return
            }
        }

        val data = receiveAndShelveAdapter.data
        // A code matches a row when it equals barCode or itemCode, or is one entry of a
        // semicolon-separated barCode. For example, barCode "A;B" matches a scan of "B". For a
        // highlighted ASN row that matches, the count rises by one only while it stays within
        // expected minus received.
        if (selectData != null && !selectData!!.isNoAsn
                && (selectData!!.barCode.toString().indexOf(";") != -1 && selectData!!.barCode.toString().split(";").indexOf(barcode) != -1 || barcode == selectData!!.barCode || barcode == selectData!!.itemCode)
            ) {
                // Example: expected 5, received 2, scan 3 gives 4 <= 3, which is false, so the
                // count does not move.
                if ((selectData!!.scanQuantity + 1) <= (selectData!!.expectedQuantity - selectData!!.receivedQuantity)) {
                    selectData!!.scanQuantity = selectData!!.scanQuantity + 1
                    receivedTotal = 0
                    for (i in receiveAndShelveAdapter.data) {
                        receivedTotal += i.receivedQuantity + i.scanQuantity
                    }
                }
                receiveAndShelveAdapter.notifyDataSetChanged()
            }
        requireView().findViewById<TextView>(R.id.tv_received_count)
            .text = (receivedTotal).toString()
        // Walks every row. The last matching row becomes selectData and sets index, so when
        // several rows share a code, the lowest one in the list wins.
        var index = -1
        for (item in data) {
            if ((item.barCode.toString().indexOf(";") != -1 && item.barCode.toString().split(";")
                    .indexOf(barcode) != -1) || barcode == item.barCode || barcode == item.itemCode
            ) {
                // A matching row whose scanQuantity already equals its remaining quantity ends the
                // scan with a prompt. For example, expected 5, received 2 and scan 3 is complete.
                if (item.scanQuantity == (item.expectedQuantity - item.receivedQuantity)) {
                    TTsManager.getInstance().start("该商品已扫描完成")
                    ToastUtils.showShort("该商品已扫描完成")
                    return
                }
                // With nothing highlighted, the first match is both selected and counted. No-ASN
                // rows are selected without counting, because each of their units is counted per
                // accepted SN.
                if (selectData == null) {
                    item.receiptStatus = 2000002
                    if ((item.scanQuantity + 1) <= (item.expectedQuantity - item.receivedQuantity)) {
                        if (!item.isNoAsn) {
                            item.scanQuantity = item.scanQuantity + 1
                        }
                    }
                    selectData = item
                    selectData!!.selected = true
                } else {
                    // With a row already highlighted, the match only takes over the highlight. Any
                    // counting for it happened in the block above.
                    selectData!!.receiptStatus = 0
                    selectData!!.selected = false
                    selectData = item
                    selectData!!.receiptStatus = 2000002
                    receiveAndShelveAdapter.notifyDataSetChanged()
                }
                index = data.indexOf(item)
            }
        }

        //查询无此商品
        if (index == -1) {
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start("查询无此商品")
            ToastUtils.showShort("查询无此商品")
            return
        }
        // For ASN goods, the total is refreshed and the matched row is swapped with row 0 so it
        // shows at the top. For example, a match at index 4 trades places with row 0.
        if (selectData != null && !selectData!!.isNoAsn) {
            receivedTotal = 0
            for (i in receiveAndShelveAdapter.data) {
                receivedTotal += i.receivedQuantity + i.scanQuantity
            }
            requireView().findViewById<TextView>(R.id.tv_received_count)
                .text = (receivedTotal).toString()
            if (data!!.size > 1) {
                val temp = receiveAndShelveAdapter.data[0]
                receiveAndShelveAdapter.data[0] = receiveAndShelveAdapter.data[index]
                receiveAndShelveAdapter.data[index] = temp
            }

            receiveAndShelveAdapter.notifyDataSetChanged()
            return
        }

        // No-ASN goods open the SN dialog for the matched row instead of counting.
        if (selectData != null && selectData!!.isNoAsn) {
            addSn = true
            showSnDialog(selectData!!, index)
        }

    }

    /**
     * Makes sure snLists exists, then rejects an SN that is already in the row's list before
     * asking the server. The server answer is handled by the snCheckResult observer.
     */
    private fun scanSn(selectData: ReceiveTaskItem, barcode: String) {
        dealWithNull(selectData)
        for (item in selectData.snLists) {
            if (item["snNum"] == barcode) {
                TTsManager.getInstance().start("SN重复")
                ToastUtils.showShort("SN重复")
                return
            }
        }
        //SN校验
        scanTakingViewModel.receiveCheckSn(barcode, selectData)
    }

    /**
     * Scoped to this fragment. The delegate creates it on first access, so initView can use it
     * even though it is declared lower in the class.
     */
    private val scanTakingViewModel: RequestScanTakingViewModel by viewModels()

    /**
     * Registers every result handler against viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    override fun createObserver() {
        // An SN that passes the server check is added only while the row has room. With expected 3
        // and received 1, at most 2 SNs are taken. Each added SN also raises scanQuantity by one
        // and appears in the dialog's list.
        scanTakingViewModel.snCheckResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                if (selectData != null) {
                    if (selectData!!.snLists.size >= 0 && selectData!!.snLists.size < (selectData!!.expectedQuantity - selectData!!.receivedQuantity)) {
                        val s = it.data.toString()
                        val map = LinkedHashMap<String, String>()
                        map["snNum"] = s
                        val view: View? = snDialog?.getCustomView()
                        var et: EditText? = null
                        if (view != null) {
                            et = view.findViewById<EditText>(R.id.et_sn)
                        }
                        et!!.setText(s)
                        // snCode records the SN count as it stands before this SN is added.
                        selectData?.let { selectData?.snCode = "${selectData!!.snLists.size}" }
                        if (addSn || selectData!!.snLists.size == selectData!!.scanQuantity) {
                            if ((selectData!!.scanQuantity + 1) <= (selectData!!.expectedQuantity - selectData!!.receivedQuantity)) {
                                selectData!!.scanQuantity = selectData!!.scanQuantity + 1
                                selectData!!.snLists.add(map)
                                (view?.findViewById<ListView>(R.id.sn_list)?.adapter as? SnListsAdapter)?.add(s)
                            }
                        }
                        receivedTotal = 0
                        for (i in receiveAndShelveAdapter.data) {
                            receivedTotal += i.receivedQuantity + i.scanQuantity
                        }
                        requireView().findViewById<TextView>(R.id.tv_received_count)
                            .text = (receivedTotal).toString()
                        receiveAndShelveAdapter.notifyDataSetChanged()
                        return@observe
                    }
                }
                // Reached when nothing is highlighted or the row's SN list is already full.
                TTsManager.getInstance().start("该商品已扫描完成")
                ToastUtils.showShort("该商品已扫描完成")
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }

        // Rebuilds nameList from the returned reasons and drops duplicate labels. It is cleared
        // first, so a reload replaces the old labels instead of adding to them.
        scanTakingViewModel.reasonList.observe(
            viewLifecycleOwner,
        ) { resultState ->
            when {
                resultState.isSuccess -> {
                    PlayUtil.play(1, 0)
                    if (resultState.data != null) {
                        nameList.clear()
                        val result = resultState.data as ArrayList<DefectiveReason>
                        if (result.size > 0) {
                            for (i in result) {
                                if (nameList.indexOf(i.label) == -1) nameList.add(i.label)
                            }
                        }
                    }
                    Log.d("TAGG", nameList.toString())
                }

                else -> {
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        }

        scanTakingViewModel.receiveShelveData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // The submit counts as clean only when no returned row carries an errorMsg. Any
                // row with one is listed in the error dialog.
                if (it.data?.shelveResps?.size!! > 0) {
                    PlayUtil.play(3, 0)
                    val filterList = ArrayList<ReceiveAndShelveSubmitResposne.DataBean>()
                    for (i in it.data!!.shelveResps) {
                        if (!TextUtils.isEmpty(i.errorMsg)) {
                            filterList.add(i)
                        }
                    }
                    if (filterList.size > 0) {
                        showErrorDialog(filterList)
                        // The detail reloads, so a retry sends only the rows still open.
                        curPage = 1
                        scanTakingViewModel.getReceiveDetail(receiptId, CacheUtil.wareHouseId, curPage)
                    } else {
                        TTsManager.getInstance().start("上架完成")
                        ToastUtils.showShort("上架完成")
                        curPage = 1
                        scanTakingViewModel.getReceiveDetail(receiptId, CacheUtil.wareHouseId, curPage)
                    }

                    PlayUtil.play(1, 0)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }

        // A checked location is written into the open dialog's field and stored as the row's
        // locationName, and the dialog then closes. If the dialog was already closed, the result
        // is dropped.
        scanTakingViewModel.locationResult.observe(viewLifecycleOwner) { resultState ->
            when {
                resultState.isSuccess -> {
                    PlayUtil.play(1, 0)
                    val result = resultState.data as String?
                    if (selectData != null) {
                        if (locationDialog != null && locationDialog!!.isShowing) {
                            val et = locationDialog?.findViewById<EditText>(R.id.et_location)!!
                            if (result != null) {
                                et.setText(result)
                                et.setSelection(result.length)
                            }
                            selectData!!.locationName = result
                            locationDialog!!.dismiss()
                            receiveAndShelveAdapter.notifyDataSetChanged()
                        }
                    }
                }

                else -> {
                    // A rejected location clears the dialog field so the next scan starts fresh,
                    // and the server message is spoken and toasted.
                    if (selectData != null) {
                        if (locationDialog != null && locationDialog!!.isShowing) {
                            val et = locationDialog?.findViewById<EditText>(R.id.et_location)

                            et!!.setText("")
                        }
                    }
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        }

        // Handles each detail page. The load-more footer is told whether the page was empty and
        // that more may follow. Page 1 replaces the rows; later pages are appended.
        scanTakingViewModel.scanTakingDetail.observe(
            viewLifecycleOwner,
        ) { resultState ->
            val mViewbind =
                requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
            mViewbind.loadMoreFinish(
                resultState.data!!.rows.size <= 0,
                true
            )
            when {
                resultState.isSuccess -> {
                    PlayUtil.play(1, 0)
                    if (resultState.data?.rows!!.size > 0) {
                        if (curPage == 1) {
                            receiveAndShelveAdapter.setList(resultState.data?.rows)
                            receiveAndShelveAdapter.notifyDataSetChanged()
                        } else {
                            receiveAndShelveAdapter.addData(resultState.data?.rows!!)
                            receiveAndShelveAdapter.notifyDataSetChanged()
                        }

                        // Recomputes the totals from the rows and sets start to each row's
                        // receivedQuantity as the baseline. Scans count on top of this baseline.
                        receivedTotal = 0
                        exceptedTotal = 0
                        shelveTotal = 0
                        receiveAndShelveAdapter.setList(resultState.data?.rows)
                        for (i in receiveAndShelveAdapter.data) {
                            receivedTotal += i.receivedQuantity
                            exceptedTotal += i.expectedQuantity
                            shelveTotal += i.shelveQuantity
                            i.start = i.receivedQuantity
                        }

                        // Compares the sums, not each row. With expected 10, received 10 and
                        // shelved 10 in total, the screen closes.
                        if (receivedTotal == exceptedTotal && shelveTotal == receivedTotal) {
                            nav().navigateUp()
                        }

                        requireView().findViewById<TextView>(R.id.tv_received_count)
                            .text = (receivedTotal).toString()
                        requireView().findViewById<TextView>(R.id.tv_total_count)
                            .text = (exceptedTotal).toString()
                    }
                }

                else -> {
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        }

        // A successful difference submit leaves the screen; a failure is spoken and toasted.
        scanTakingViewModel.diffSubmitData.observe(viewLifecycleOwner) { resultState ->

            when {
                resultState.isSuccess -> {
                    nav().navigateUp()
                }

                else -> {
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        }

        // After a successful submit, the event is recorded, the selection and the SN dialog
        // reference are cleared, and the screen closes.
        scanTakingViewModel.submitData.observe(viewLifecycleOwner) { resultState ->
            when {
                resultState.isSuccess -> {
                    appViewModel.collectEventAction("receivingScanStorageSubmit", "收货扫任务提交完成", title)
                    PlayUtil.play(1, 0)
                    ToastUtils.showShort(resultState.successMsg)
                    selectData?.receiptStatus = 0
                    selectData?.selected = false
                    receivedTotal = 0
                    exceptedTotal = 0
                    selectData = null
                    snDialog = null
                    snListsAdapter.notifyDataSetChanged()
                    nav().navigateUp()
                }

                else -> {
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        }
    }

    /**
     * Lists only the returned rows that carry an errorMsg. Both buttons just close the dialog,
     * which is bound to the view lifecycle so it does not outlive the screen.
     */
    fun showErrorDialog(list: List<ReceiveAndShelveSubmitResposne.DataBean>) {
        this@ReceiveAndShelveDetailsFragment.activity?.let { con ->
            val dialog = MaterialDialog(con).lifecycleOwner(viewLifecycleOwner)
            dialog.customView(
                viewRes = R.layout.dialog_shelve_error_layout,
                scrollable = true,
                horizontalPadding = true
            )
            dialog.cornerRadius(16f)
            dialog.show()
            val view = dialog.getCustomView()
            val listView = view.findViewById<ListView>(R.id.list)
            val success = view.findViewById<Button>(R.id.btn_submit)
            val cancel = view.findViewById<Button>(R.id.cancel_btn)
            val filterList = ArrayList<ReceiveAndShelveSubmitResposne.DataBean>()
            for (i in list) {
                if (!TextUtils.isEmpty(i.errorMsg)) {
                    filterList.add(i)
                }
            }

            listView.adapter = context?.let { context ->
                ReceiveShelveFailAdapter(
                    context, R.layout.list_item_receive_shelve_error, filterList
                )
            }

            success.setOnClickListener {
                dialog.dismiss()
            }

            cancel.setOnClickListener {
                dialog.dismiss()
            }

        }
    }

    private fun copyData(item: ReceiveTaskItem, view: View, position: Int) {
        // 已完成不可复制
        if (item.receivedQuantity == item.expectedQuantity &&
            (requireView().findViewById<TextView>(R.id.tv_received_count)
                .text.toString()
                .toInt() == requireView().findViewById<TextView>(R.id.tv_total_count)
                .text.toString()
                .toInt())
        ) {
            TTsManager.getInstance().start("该商品已完成")
            ToastUtils.showShort("该商品已完成")
            return
        }

        var receivedCount = 0
        var alreadyreceivedCount = 0
        var expectdCount = 0
        for (i in receiveAndShelveAdapter.data) {
            if (i.itemCode == item.itemCode) {
                if (expectdCount == 0) expectdCount = i.expectedQuantity
                receivedCount += i.receivedQuantity
                alreadyreceivedCount += i.shelveQuantity
            }
        }
        if (receivedCount + alreadyreceivedCount == expectdCount) {
            TTsManager.getInstance().start("该商品已完成")
            ToastUtils.showShort("该商品已完成")
            return
        }
        dealWithNull(item)
        val toItem = item.copy()
        toItem.isCopy = true
        toItem.receiptStatus = 2000005
        toItem.receivedQuantity = 0
        toItem.start = 0
        toItem.snLists = ArrayList()
        toItem.selected = false
        toItem.snCode = "0"
        toItem.expectedQuantity = expectdCount - alreadyreceivedCount - receivedCount
        toItem.scanQuantity = 0
        receiveAndShelveAdapter.data.add(position + 1, toItem)
        receiveAndShelveAdapter.notifyDataSetChanged()


    }

    /**
     * Highlights the row and opens the SN dialog, storing it in snDialog so that deal() sends
     * later scans to scanSn(). The list starts from the row's existing snLists in order. The
     * header shows itemCode rather than barCode.
     */
    private fun showSnDialog(it: ReceiveTaskItem, position: Int) {
        if (receiveAndShelveAdapter.data.isNotEmpty()) {
            selectData?.receiptStatus = 0
            selectData?.selected = false
            it.receiptStatus = 2000002
            it.selected = true

            selectData = it
        }
        this@ReceiveAndShelveDetailsFragment.activity?.let { con ->
            val dialog = MaterialDialog(con).lifecycleOwner(viewLifecycleOwner)
            dialog.customView(
                viewRes = R.layout.dialog_sn_layout,
                scrollable = true,
                horizontalPadding = true
            )
            dialog.cornerRadius(16f)
            dialog.show()
            snDialog = dialog
            val view = dialog.getCustomView()
            val sku = view.findViewById<TextView>(R.id.tv_sku)
            val barcode = view.findViewById<TextView>(R.id.tv_barcode)
            val et = view.findViewById<EditText>(R.id.et_sn)
            val lv = view.findViewById<ListView>(R.id.sn_list)
            val success = view.findViewById<Button>(R.id.btn_submit)
            val cancel = view.findViewById<Button>(R.id.cancel_btn)
            val lvData = ArrayList<String>()
            if (it.snLists != null) {
                for (i in it.snLists!!) {
                    i["snNum"]?.let { it1 -> lvData.add(it1) }
                }
            }

            val lvAdapter = context?.let { context ->
                SnListsAdapter(
                    context, R.layout.list_item_1, lvData
                )
            }
            lv.adapter = lvAdapter
            sku.text = it.itemName
            barcode.text = it.itemCode

            // Deleting an SN lowers scanQuantity by one when the SN count equals it, so the two
            // stay in step. For example, 3 SNs with scan 3 becomes 2 and 2. The dialog list and
            // snLists are removed at the same index because both hold the SNs in the same order.
            lvAdapter?.setChildClick { it, pos ->
                if (it.id == R.id.iv_delete) {
                    if (selectData != null) {
                        if (selectData!!.snLists.size == selectData!!.scanQuantity) {
                            receivedTotal -= 1
                            selectData!!.scanQuantity = selectData!!.scanQuantity - 1
                        }
                    }
                    receivedTotal = 0
                    for (i in receiveAndShelveAdapter.data) {
                        receivedTotal += i.receivedQuantity + i.scanQuantity
                    }
                    requireView().findViewById<TextView>(R.id.tv_received_count)
                        .text = (receivedTotal).toString()
                    lvAdapter.remove(lvAdapter.getItem(pos))
                    selectData!!.snLists.removeAt(pos)
                    lvAdapter.notifyDataSetChanged()
                    receiveAndShelveAdapter.notifyDataSetChanged()
                }
            }

            // 监听EditText内容变化
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // 在文本变化之前调用
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 在文本变化时调用,s为变化后的文本
                }

                override fun afterTextChanged(s: Editable?) {
                    // 在文本变化之后调用
                }
            })

            // Both buttons only close the dialog. Each SN is saved the moment it is accepted, so
            // there is nothing left to commit.
            cancel.setOnClickListener {
                snDialog!!.dismiss()
            }

            success.setOnClickListener {
                snDialog!!.dismiss()
            }

            snDialog?.setOnShowListener {
                et.setText("")
            }
        }
    }

    /**
     * Fills missing fields with defaults before a row's SN list is used. An empty normalFlag
     * becomes "ZP", which is the value showSpan writes for its first option.
     */
    private fun dealWithNull(item: ReceiveTaskItem?) {
        if (item == null) return
        if (TextUtils.isEmpty(item.normalFlag)) {
            item.normalFlag = "ZP"
        }
        if (item.lotNumber == null) {
            item.lotNumber = ""
        }
        if (item.quantity == null) {
            item.quantity = ""
        }
        if (item.snCode == null) {
            item.snCode = ""
        }
        if (item.expireDate == null) {
            item.expireDate = ""
        }
        if (item.productDate == null) {
            item.productDate = ""
        }
        if (item.snLists == null) {
            item.snLists = ArrayList()
        }
    }

    /**
     * Edits the row's production and expiry dates in a dialog. The picker writes only into the
     * dialog's text views. Confirm copies both texts into the row at position, and cancel leaves
     * the row unchanged.
     */
    private fun selectDate(data: ReceiveTaskItem, view: View, position: Int) {
        val datePickerDialog = this@ReceiveAndShelveDetailsFragment.context?.let { Dialog(it) }
        datePickerDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        datePickerDialog?.setCancelable(true)
        datePickerDialog?.setContentView(R.layout.dialog_date_layout)
        val btn = datePickerDialog!!.findViewById<Button>(R.id.btn_submit)
        val cancelBtn = datePickerDialog!!.findViewById<Button>(R.id.cancel_btn)
        val skuTextView = datePickerDialog!!.findViewById<TextView>(R.id.tv_sku)
        val barcode = datePickerDialog!!.findViewById<TextView>(R.id.tv_barcode)
        val startTime = datePickerDialog.findViewById<TextView>(R.id.et_startDate)
        val endTime = datePickerDialog.findViewById<TextView>(R.id.et_endDate)
        //设置商品
        skuTextView.text = data.itemName
        barcode.text = data.barCode
        if (data.productDate != null) startTime.text = data.productDate
        if (data.expireDate != null) endTime.text = data.expireDate

        startTime.setOnClickListener {
            showDatePicker(it, data, 0, endTime)
        }
        endTime.setOnClickListener {
            showDatePicker(it, data, 1, endTime)
        }
        btn.setOnClickListener {
            receiveAndShelveAdapter.data[position].productDate = startTime.text.toString()
            receiveAndShelveAdapter.data[position].expireDate = endTime.text.toString()
            Log.d("TAGG", "${receiveAndShelveAdapter.data.toString()}")
            receiveAndShelveAdapter.notifyDataSetChanged()
            datePickerDialog.dismiss()
        }

        cancelBtn.setOnClickListener {
            datePickerDialog.dismiss()
        }

        datePickerDialog.show()
    }

    /**
     * Picks one date for the dialog: i == 0 edits the production date and any other value edits
     * the expiry date. The picker starts at the stored yyyy-MM-dd value, or at today when that
     * value is empty.
     */
    private fun showDatePicker(
        view: View, data: ReceiveTaskItem, i: Int, endTime: TextView
    ) {
        val startDatePickerDialog =
            this@ReceiveAndShelveDetailsFragment.context?.let { Dialog(it) }
        startDatePickerDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        startDatePickerDialog?.setCancelable(true)
        startDatePickerDialog?.setCanceledOnTouchOutside(true)
        startDatePickerDialog?.setContentView(R.layout.view_bottomsheets_date_picker)
        val datePicker = startDatePickerDialog!!.findViewById<DatePicker>(R.id.datePicker)
        val tvCancel = startDatePickerDialog.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = startDatePickerDialog.findViewById<TextView>(R.id.tv_confirm)
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        var date = Date()
        if (i == 0) {
            if (!TextUtils.isEmpty(data.productDate)) {
                date = formatter.parse(data.productDate)
            }
        } else {
            if (!TextUtils.isEmpty(data.expireDate)) {
                date = formatter.parse(data.expireDate)
            }
        }

        val c = Calendar.getInstance()
        c.time = date
        datePicker.setDate(c)

        tvCancel.setOnClickListener {
            startDatePickerDialog?.dismiss()
        }

        // On confirm, the chosen date is written as yyyy-MM-dd into the clicked field. Nothing
        // reaches the row until the outer dialog's confirm.
        tvConfirm.setOnClickListener {
            if (datePicker.getDate() != null) {
                var cal = datePicker.getDate()
                var date = cal!!.time
                if (data.customerItemDTO != null) {
                    // 选择生产日期时按保质期推算到期日
                    if (data.customerItemDTO.shelfLife > 0 && i == 0) {
                        tempDate = datePicker.getDate()!!
                        tempDate.add(Calendar.DATE, data.customerItemDTO.shelfLife!!)
                        endTime.text = formatter.format(tempDate.time)
                    }
                }
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val date1 = simpleDateFormat.format(date.getTime())
                (view as TextView).text = date1
            }
            startDatePickerDialog?.dismiss()
        }

        startDatePickerDialog.show()
    }

    /**
     * Highlights the row and opens the location dialog. Enter or a scan sends the text to
     * checkLocation, and the locationResult observer stores the answer. The confirm button instead
     * stores the typed text directly, without a server check.
     */
    private fun showLocation(data: ReceiveTaskItem, view: View, position: Int) {
        if (receiveAndShelveAdapter.data.isNotEmpty()) {
            selectData?.receiptStatus = 0
            selectData?.selected = false
            data.receiptStatus = 2000002
            data.selected = true
            selectData = data
        }
        locationDialog = context?.let { Dialog(it) }
        locationDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        locationDialog?.setCancelable(true)
        locationDialog?.setContentView(R.layout.dialog_location_layout)
        val btn = locationDialog!!.findViewById<Button>(R.id.btn_submit)
        val cancelBtn = locationDialog!!.findViewById<Button>(R.id.cancel_btn)
        val skuTextView = locationDialog!!.findViewById<TextView>(R.id.tv_sku)
        val barcode = locationDialog!!.findViewById<TextView>(R.id.tv_barcode)
        val et = locationDialog!!.findViewById<EditText>(R.id.et_location)
        val lctext = if (TextUtils.isEmpty(data!!.locationName)) {
            ""
        } else {
            data!!.locationName
        }
        et.setText(lctext)
        et.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                if (et.text.isNotEmpty()) {
                    scanTakingViewModel.checkLocation(selectData!!, et.text.toString())
                }
            }
            true
        }
        et.selectionEnd
        et.requestFocus()
        skuTextView.text = data.itemName
        barcode.text = data.barCode
        btn.setOnClickListener {
            data.locationName = if (et.text.toString().isNotEmpty()) et.text.toString() else ""
            locationDialog?.dismiss()
            (view as TextView).text = data.locationName
            receiveAndShelveAdapter.notifyDataSetChanged()
        }

        cancelBtn.setOnClickListener {
            locationDialog?.dismiss()
        }

        locationDialog?.show()
        receiveAndShelveAdapter.notifyDataSetChanged()
    }


    /**
     * Page number sent with detail loads. It is set back to 1 before each reload that follows a
     * submit.
     */
    private var curPage = 1
    /**
     * Reason labels from the server, filled by the reasonList observer. The list stays empty until
     * that call succeeds.
     */
    var nameList: MutableList<String> = ArrayList()
    /**
     * Drop-down of reason labels under the row's reason text, 150 pixels wide. Choosing one writes
     * it to the row's unnormalReason.
     */
    private fun showReason(
        data: ReceiveTaskItem,
        position: Int,
        view: View,
        nameList: List<String>
    ) {
        Log.d("TAGG", "${data.toString()}")
        val popupWindow = PopupWindow()
        popupWindow.contentView = layoutInflater.inflate(R.layout.popwindow_layout, null)
        popupWindow.width = 150
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true

        val contentView = popupWindow.contentView
        val listView = contentView.findViewById<ListView>(R.id.listview)
        listView.adapter =
            context?.let {
                ArrayAdapter<String?>(
                    it,
                    R.layout.list_item_text_1,
                    nameList
                )
            }
        listView.setOnItemClickListener { _, _, position, _ ->
            data.unnormalReason = nameList[position]
            receiveAndShelveAdapter.notifyDataSetChanged()
            popupWindow.dismiss()
        }

        popupWindow.showAsDropDown(view)
    }


    /**
     * Two-option goods-type drop-down. Option 0 sets normalFlag to "ZP" and clears any reason;
     * option 1 sets it to "CC".
     */
    private fun showSpan(data: ReceiveTaskItem, position: Int, view: View) {
        Log.d("TAGG", "${data.toString()}")
        val popupWindow = PopupWindow()
        popupWindow.contentView = layoutInflater.inflate(R.layout.popwindow_layout, null)
        popupWindow.width = 120
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        val spanList = mutableListOf<String>("正常品", "不良品")
        val contentView = popupWindow.contentView
        val listView = contentView.findViewById<ListView>(R.id.listview)
        listView.adapter =
            context?.let {
                ArrayAdapter<String>(
                    it,
                    R.layout.list_item_text_1,
                    spanList
                )
            }
        listView.setOnItemClickListener { _, _, position, _ ->
            data.normalFlag = if (position == 0) "ZP" else "CC"

            if (position == 0) data.unnormalReason = ""

            receiveAndShelveAdapter.notifyDataSetChanged()
            popupWindow.dismiss()
        }

        popupWindow.showAsDropDown(view)
    }

    /**
     * 差异入库提交
     */
    private fun showDiffEnterWarehouseDialog() {
        // Shows the view model's diffTakingItemData as it stands when the dialog opens; the list
        // is not refreshed while the dialog is open. Confirm closes the dialog before the submit
        // call, so a failure is reported only through the prompts.
        val diffDialog = context?.let { Dialog(requireActivity()) }
        diffDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        diffDialog?.setCancelable(true)
        diffDialog?.setContentView(R.layout.dialog_difference_enter_warehouse_layout)

        val recyclerView = diffDialog!!.findViewById<SwipeRecyclerView>(R.id.recycler_view)
        val cancelBtn = diffDialog!!.findViewById<Button>(R.id.bt_cancel)
        val confirmBtn = diffDialog!!.findViewById<Button>(R.id.bt_confirm)

        cancelBtn.setOnClickListener { diffDialog.dismiss() }
        confirmBtn.setOnClickListener {
            diffDialog.dismiss()
            scanTakingViewModel.diffEnterWarehouseSubmit(receiptId)
        }
        // A new adapter is built each time the dialog opens, so no rows carry over from an earlier
        // dialog.
        val diffAdapter by lazy {
            DifferenceEnterWarehouseListAdapter(arrayListOf())
        }
        recyclerView.init(LinearLayoutManager(context), diffAdapter).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(5f)))
        diffAdapter.setList(scanTakingViewModel.diffTakingItemData)
        diffDialog.show()
    }
}
