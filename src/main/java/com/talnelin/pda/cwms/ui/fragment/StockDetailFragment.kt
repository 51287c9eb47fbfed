/*
 * Shows stock rows found by item code, location name, customer and location type, and lets the
 * user select one row to transfer to another location or to adjust by a signed quantity. User
 * actions, scans and button taps call `search` or the request view model, and the observers in
 * `createObserver` react to each result by refreshing the list, opening or closing a dialog, or
 * reporting an error. Selection state is shared through `lastIndex` and `mCurrentDataBeans`, and
 * scans reach an open dialog through `showingDialog` and `dialogType`. A transfer needs a call
 * order: the move button first requests rule info, and only a successful rule result opens the
 * transfer dialog, which reads `stockBindContainer` from that result.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.CustomerBean
import com.talnelin.pda.cwms.data.model.bean.InventoryListRsp.DataBean.RowsBean
import com.talnelin.pda.cwms.data.model.bean.ReqInventoryAdjust
import com.talnelin.pda.cwms.data.model.bean.ReqInventoryTransfer
import com.talnelin.pda.cwms.databinding.FragmentStockDetailBinding
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ui.adapter.StockGoodsDetailAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestStockDetailViewModel
import com.talnelin.pda.cwms.weight.DialogUtils

/**
 * Data-bound fragment whose stock queries, rule lookups, transfers, adjustments and location
 * suggestions all go through `requestStockDetailViewModel`, with results delivered to observers
 * rather than returned.
 */
class StockDetailFragment:BaseDbFragment<BaseViewModel, FragmentStockDetailBinding>() {
    /**
     * Set to 1 by the code field's editor action and to 2 by the location field's editor action or
     * a location scan; the stock result observer reads it to choose which field to select after a
     * search.
     */
    private var type = -1 // 1 -> 商品条码或编码   2 -> 库位条码
    /**
     * Index into `mCurrentDataBeans` of the one selected row, or -1 when nothing is selected; each
     * new search result and each customer change resets it to -1.
     */
    private var lastIndex = -1 //上一次点击的position
    /**
     * Sent as `customerId` in every search, even when empty; it changes only when the customer
     * spinner selects a different customer.
     */
    private var customerId: String = ""
    /**
     * Kept index-aligned with `customerNameList`, so a spinner position can be used directly as an
     * index here.
     */
    private var customerList: ArrayList<CustomerBean> = ArrayList()
    var titleString: String = ""
    /**
     * Shared across every request made here; its LiveData results are observed in
     * `createObserver`.
     */
    private val requestStockDetailViewModel: RequestStockDetailViewModel by viewModels()
    private lateinit var listAdapter: StockGoodsDetailAdapter
    private lateinit var sp1Adapter: ArrayAdapter<String> //供货方spinner
    private lateinit var sp2Adapter: ArrayAdapter<String> //库位类型spinner
    private var customerNameList: ArrayList<String?> = ArrayList()
    /**
     * Rows from the latest successful search; the observer replaces this reference and hands it to
     * `listAdapter`.
     */
    private var mCurrentDataBeans = ArrayList<RowsBean>()

    /**
     * Wires the search fields, the list selection, the action buttons and the spinners, then asks
     * for the customer list that fills the customer spinner.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // The "title" argument is asserted non-null, so opening this fragment without it
            // throws here.
            titleString = it.getString("title")!!
        }
        // Registers loading-state observation for the request view model.
        addLoadingObserve(requestStockDetailViewModel)

        // The right toolbar icon searches with whatever both fields currently hold.
        requireView().findViewById<Toolbar>(R.id.toolbar).initWithRightTitleClose(titleString, icRight = R.mipmap.icon_search_stock,
            leftBack = {
                nav().navigateUp()
            },
            rightBlock = {
                search(requireView().findViewById<EditText>(R.id.et_code).text.toString(), requireView().findViewById<EditText>(R.id.et_locationName).text.toString(), 0)
            })

        // Enter, Send or Done on the code field runs a search; the listener returns true on every
        // event, so the key is always consumed.
        requireView().findViewById<EditText>(R.id.et_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) {
                //商品编码搜索
                type = 1
                // Setting `type` before the search makes the result observer select the code text,
                // ready for the next scan.
                search(requireView().findViewById<EditText>(R.id.et_code).text.toString(), requireView().findViewById<EditText>(R.id.et_locationName).text.toString(), 1)
            }
            true
        }

        // Same trigger for the location field; setting `type` to 2 makes the result observer
        // select the location text afterwards.
        requireView().findViewById<EditText>(R.id.et_locationName).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) {
                //库位名搜索
                type = 2
                search(requireView().findViewById<EditText>(R.id.et_code).text.toString(), requireView().findViewById<EditText>(R.id.et_locationName).text.toString(), 2)
            }
            true
        }

        // The header row and the list both forward their touches to the horizontal scroll view
        // found inside the touched view, so horizontal drags scroll the wide columns.
        requireView().findViewById<View>(R.id.title).isFocusable = true
        requireView().findViewById<View>(R.id.title).isClickable = true
        requireView().findViewById<View>(R.id.title).setOnTouchListener { v, event ->
            v.findViewById<HorizontalScrollView>(R.id.horizontalScrollView1).onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the view still handles its own
            // clicks and scrolling.
            false
        }
        requireView().findViewById<ListView>(R.id.contentView).isFocusable = true
        requireView().findViewById<ListView>(R.id.contentView).isClickable = true
        requireView().findViewById<ListView>(R.id.contentView).setOnTouchListener { v, event ->
            v.findViewById<HorizontalScrollView>(R.id.horizontalScrollView1).onTouchEvent(event)
            false
        }

        // Keeps at most one row selected: the previous row's flag is cleared before the new row is
        // flagged and its position stored.
        requireView().findViewById<ListView>(R.id.contentView).onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (lastIndex != -1) {
                    mCurrentDataBeans[lastIndex].isSelected = false
                }
                listAdapter.dataBeans[position].isSelected = true
                lastIndex = position
                // Redraws every row so the change in highlight shows up.
                listAdapter.notifyDataSetChanged()
            }

        // Focus is cleared first so scans made while the adjust dialog is open do not pass the
        // focus checks in `onScanResult` and get written into the search fields.
        requireView().findViewById<Button>(R.id.btn_profit).setOnClickListener {
            v -> requireView().findViewById<EditText>(R.id.et_locationName).clearFocus()
            requireView().findViewById<EditText>(R.id.et_code).clearFocus()
            showAdjustDialog()
        }

        // The transfer dialog does not open here; the rule request is sent first, and the
        // `ruleResult` observer opens the dialog only on success.
        requireView().findViewById<Button>(R.id.btn_move).setOnClickListener {
            requireView().findViewById<EditText>(R.id.et_locationName).clearFocus()
            requireView().findViewById<EditText>(R.id.et_code).clearFocus()
            // Both checks are needed, because a stale index can remain while the adapter's list is
            // empty.
            if (lastIndex != -1 && listAdapter.dataBeans.size > 0) {
                requestStockDetailViewModel.getRuleInfo(listAdapter.dataBeans[lastIndex])
            } else {
                ToastUtils.showShort("请选择一条记录")
            }

        }

        requireView().findViewById<Spinner>(R.id.spinnerId).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The parent id check routes only the customer spinner; any other id falls through
                // to the empty branch.
                when (parent!!.id) {
                    // Only a real change of customer clears the selected row, because the row that
                    // is currently shown may not belong to the new customer. Reselecting the same
                    // customer keeps the selection.
                    R.id.spinnerId -> if (customerId != customerList[position].customerId) {
                        if (lastIndex != -1) {
                            mCurrentDataBeans[lastIndex].isSelected = false
                            listAdapter.notifyDataSetChanged()
                        }
                        // The list is not searched again here; the new customer applies from the
                        // next search onwards.
                        lastIndex = -1
                        customerId = customerList[position].customerId.toString()
                    }

                    else -> {}
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Selections on this spinner trigger nothing; `search` reads its selected item when it
        // runs.
        requireView().findViewById<Spinner>(R.id.locationTypeSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // These labels must match the keys of the `when` block in `search`; any label that is
        // missing there sends no location type filter.
        val list = ArrayList<String>()
        list.add("全部库位")
        list.add("拣货库位")
        list.add("存储库位")
        list.add("冻结库位")
        list.add("入库缓存")
        list.add("出库缓存")
        list.add("差异库位")
        list.add("发货异常")
        list.add("补货缓存")
        // The adapter is handed the header view, presumably so that the rows can line up with its
        // columns.
        listAdapter = StockGoodsDetailAdapter(requireActivity(), requireView().findViewById(R.id.title))
        requireView().findViewById<ListView>(R.id.contentView).setAdapter(listAdapter)
        // Starts empty; the customer list observer later swaps in a fresh adapter built on the
        // loaded names.
        sp1Adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, customerNameList)
        sp1Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spinnerId).setAdapter(sp1Adapter)
        sp2Adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, list)
        sp2Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.locationTypeSpinner).setAdapter(sp2Adapter)
        // The response arrives in the `customerListData` observer, which fills the customer
        // spinner.
        requestStockDetailViewModel.getCustomerList()
        // Keeps the soft keyboard hidden when the window gets focus, since input normally comes
        // from the scanner.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * Opened only from the `ruleResult` observer after a successful rule lookup, so
     * `ruleResult.value` holds that lookup's data.
     */
    private fun showTransferDialog() {
        if (lastIndex == -1) {
            ToastUtils.showShort("请选择一条记录")
            return
        }
        // Rows whose location type is one of these four codes are refused before any dialog opens.
        if (2063001 == mCurrentDataBeans[lastIndex].locationType || 2063002 == mCurrentDataBeans[lastIndex].locationType ||
            2063005 == mCurrentDataBeans[lastIndex].locationType || 2063006 == mCurrentDataBeans[lastIndex].locationType) {
            ToastUtils.showShort("出入库缓存库位和发货异常库位和异常库位不支持移库")
            return
        }
        val usable: String = mCurrentDataBeans[lastIndex].usableQuantity.toString() + ""
        // A missing rule result or a missing flag counts as false, so the container field becomes
        // optional.
        val bindContainer = if (requestStockDetailViewModel.ruleResult.value?.data?.stockBindContainer != null) {
            requestStockDetailViewModel.ruleResult.value?.data?.stockBindContainer!!
        } else false
        // Setting `dialogType` and `showingDialog` lets `onScanResult` send scans into this
        // dialog's fields; the dismiss callback at the end clears both again.
        dialogType = 1
        showingDialog = DialogUtils.showInventoryTransferDialog(
            requireActivity(),
            usable,
            mCurrentDataBeans[lastIndex].normalFlag,
            bindContainer,
            "确定",
            null,
            { view ->
                //确定
                val dialog1 = view.tag as Dialog
                val destQty = dialog1.findViewById<EditText>(R.id.et_destQty)
                val destLoc = dialog1.findViewById<EditText>(R.id.et_destLocation)
                val destQtyVal = destQty.text.toString()
                val destLocVal = destLoc.text.toString()
                val usableVal = dialog1.findViewById<TextView>(R.id.tv_usableQty).text.toString()
                val type = dialog1.findViewById<Spinner>(R.id.spinner1).selectedItem as String
                val container = dialog1.findViewById<EditText>(R.id.et_container)
                // Input that is not an integer, empty input included, fails to parse and stops at
                // the toast before the range check. Parsing is repeated in the conditions below,
                // which can assume it succeeds.
                try {
                    destQtyVal.toInt()
                } catch (e: NumberFormatException) {
                    ToastUtils.showShort("移库数量需为整数")
                    return@showInventoryTransferDialog
                }
                // The quantity must lie from 1 to the usable quantity shown in the dialog; with 5
                // usable, 5 is accepted, while 0 and 6 are rejected.
                if (TextUtils.isEmpty(destQtyVal) || destQtyVal.toInt() <= 0 || destQtyVal.toInt() > usableVal.toInt()) {
                    ToastUtils.showShort("移库数量有误")
                } else if (TextUtils.isEmpty(destLocVal)) {
                    // A container is required only when the rule result asks for stock to be bound
                    // to a container.
                    ToastUtils.showShort("目标库位不能为空")
                } else if (bindContainer && TextUtils.isEmpty(container.text.toString())) {
                    ToastUtils.showShort("目标容器不能为空")
                } else {
                    // The dialog stays open here; it is dismissed by the `transferResult` observer
                    // after a successful transfer.
                    inventoryTransfer(destQtyVal, destLocVal, type, container.text.toString(), dialog1)
                }
            },
            { view ->
                val dialog1 = view.tag as Dialog
                // Cancel only dismisses; resetting the shared dialog state is left to the final
                // callback.
                dialog1.dismiss()
            },
            { view ->
                val dialog1 = view.tag as Dialog
                val destQty = dialog1.findViewById<EditText>(R.id.et_destQty)
                val destLoc = dialog1.findViewById<EditText>(R.id.et_destLocation)
                val usable = dialog1.findViewById<TextView>(R.id.tv_usableQty)
                val destQtyVal = destQty.text.toString()
                val usableVal = usable.text.toString()
                try {
                    destQtyVal.toInt()
                } catch (e: NumberFormatException) {
                    ToastUtils.showShort("移库数量需为整数")
                    return@showInventoryTransferDialog
                }
                // The location suggestion needs a valid quantity, checked with the same range rule
                // as the confirm button.
                if (TextUtils.isEmpty(destQtyVal) || destQtyVal.toInt() <= 0 || destQtyVal.toInt() > usableVal.toInt()) {
                    ToastUtils.showShort("移库数量有误")
                } else {
                    //推荐库位
                    requestStockDetailViewModel.recomandLocation(
                        mCurrentDataBeans[lastIndex].id!!.toString(),
                        destQtyVal)
                }
            }, true, {
                // Runs when the dialog goes away, so a later scan no longer targets its fields.
                showingDialog = null
                dialogType = -1
            })
    }

    /**
     * Builds the transfer request from the selected row plus the dialog input and sends it; the
     * outcome arrives in the `transferResult` observer.
     */
    private fun inventoryTransfer(
        destQty: String,
        destLocation: String,
        type: String,
        container: String,
        dialog: Dialog
    ) {
        val transfer = ReqInventoryTransfer()
        if (lastIndex == -1) {
            ToastUtils.showShort("请选择一条记录")
            return
        }
        val model = mCurrentDataBeans[lastIndex]
        // The destination name is compared with the row's own location name, so a move to the same
        // location is refused before any request is sent.
        if (destLocation == model.locationName) {
            ToastUtils.showShort("不能同库位移动")
            return
        }
        transfer.containerCode = model.getContainerCode()
        transfer.customerId = model.customerId
        transfer.id = model.id
        transfer.warehouseId = model.warehouseId
        transfer.tenantId = model.tenantId
        transfer.itemCode = model.itemCode
        transfer.itemId = model.itemId
        transfer.itemName = model.itemName
        transfer.locationId = model.locationId
        transfer.locationName = model.locationName
        transfer.moveLocationName = destLocation
        transfer.moveQuantity = destQty
        transfer.normalFlag = model.normalFlag
        // The spinner label from the dialog is mapped to a type code; a label matching neither
        // string leaves `type` unset.
        if ("普通移库" == type) {
            transfer.type = "2043001"
        } else if ("形态移库" == type) {
            transfer.type = "2043002"
        }
        // Converted to text because the request takes the usable quantity as a string.
        transfer.usableQuantity = "" + model.usableQuantity
        transfer.moveContainerCode = container
        requestStockDetailViewModel.inventoryTransfer(transfer)
    }

    /**
     * Opens the adjust dialog for the selected row; the adjust button reaches it directly, with no
     * rule lookup first.
     */
    private fun showAdjustDialog() {
        if (lastIndex == -1) {
            ToastUtils.showShort("请选择一条记录")
            return
        }
        // Five location type codes are excluded from adjustment, and this set differs from the
        // four refused for transfers.
        if (2063001 == mCurrentDataBeans[lastIndex].locationType || 2063002 == mCurrentDataBeans[lastIndex].locationType ||
            2063005 == mCurrentDataBeans[lastIndex].locationType || 2063007 == mCurrentDataBeans[lastIndex].locationType ||
            2063010 == mCurrentDataBeans[lastIndex].locationType) {
            ToastUtils.showShort("出入库缓存库位和发货异常库位、补货缓存库位和冻结库位不可损益")
            return
        }
        val usable: String = mCurrentDataBeans[lastIndex].usableQuantity.toString() + ""
        // `dialogType` 0 tells `onScanResult` that the open dialog is not a transfer, so scans
        // skip the dialog branch.
        dialogType = 0
        showingDialog = DialogUtils.showInventoryAdjustDialog(
            requireActivity(),
            usable,
            "确定",
            null,
            { view ->
                //确定
                val dialog1 = view.tag as Dialog
                val adjustQty = dialog1.findViewById<EditText>(R.id.et_adjustQty)
                val remark = dialog1.findViewById<EditText>(R.id.et_remark)
                val adjustQtyVal = adjustQty.text.toString()
                val remarkVal = remark.text.toString()
                val usableVal = dialog1.findViewById<TextView>(R.id.tv_usableQty).text.toString()
                // The same integer guard as the transfer dialog, with its own message for
                // adjustments.
                try {
                    adjustQtyVal.toInt()
                } catch (e: NumberFormatException) {
                    ToastUtils.showShort("损益数量需为整数")
                    return@showInventoryAdjustDialog
                }
                // Zero is rejected, while both positive and negative amounts are allowed.
                if (TextUtils.isEmpty(adjustQtyVal) || adjustQtyVal.toInt() == 0) {
                    ToastUtils.showShort("损益数量有误")
                    return@showInventoryAdjustDialog
                } else if (lastIndex == -1) return@showInventoryAdjustDialog else if ("CYKW" != mCurrentDataBeans[lastIndex].locationName && adjustQtyVal.toInt() < usableVal.toInt() * -1) {
                    // Outside the location named "CYKW", a negative amount may not exceed the
                    // usable quantity; with 10 usable, -10 passes and -11 is rejected. At "CYKW"
                    // any non-zero amount passes.
                    ToastUtils.showShort("损益数量有误")
                    return@showInventoryAdjustDialog
                } else {
                    // The dialog stays open until the `adjustResult` observer dismisses it after
                    // success.
                    inventoryAdjust(mCurrentDataBeans[lastIndex], adjustQtyVal, remarkVal, dialog1)
                }
            },
            { view ->
                val dialog1 = view.tag as Dialog
                dialog1.dismiss()
            }, true, {
                // Clears the shared dialog state however the dialog gets closed.
                showingDialog = null
                dialogType = -1
            }
        )
    }

    /**
     * Copies the row's identity and warehouse fields into an adjustment request and splits the
     * signed amount into whole boxes and a remainder.
     */
    private fun inventoryAdjust(
        model: RowsBean,
        adjustQty: String,
        remark: String,
        dialog: Dialog
    ) {
        val adjust = ReqInventoryAdjust()
        adjust.boxQuantity = model.boxQuantity
        adjust.customerCode = model.customerCode
        adjust.customerId = model.customerId
        adjust.customerName = model.customerName
        adjust.itemCode = model.itemCode
        adjust.itemName = model.itemName
        // Kotlin integer division truncates toward zero; with an amount of 25 and 12 per box this
        // gives 2 pieces and 1 odd, and with -25 it gives -2 and -1.
        adjust.oddQuantity = "" + adjustQty.toInt() % model.boxQuantity
        adjust.pieceNum = "" + adjustQty.toInt() / model.boxQuantity
        adjust.quantity = adjustQty
        adjust.usableQuantity = model.usableQuantity
        adjust.warehouseCode = model.warehouseCode
        adjust.warehouseId = model.warehouseId
        adjust.warehouseName = model.warehouseName
        // An empty remark leaves the request's remark field unset.
        if (!TextUtils.isEmpty(remark)) {
            adjust.remark = remark
        }
        // The row id is passed apart from the request body; the result comes to the `adjustResult`
        // observer.
        requestStockDetailViewModel.inventoryAdjust(model.id, adjust)
    }

    /**
     * Each observer is tied to the view lifecycle, so it stops receiving results once the view is
     * destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        // Success opens the transfer dialog; failure reports `errorMsg` through `PlayUtil`,
        // `TTsManager` and a toast, the same pattern the other observers use on failure.
        requestStockDetailViewModel.ruleResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                showTransferDialog()
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
        // After a successful transfer the open dialog is closed and the same search runs again, so
        // the list shows the new quantities.
        requestStockDetailViewModel.transferResult.observe(viewLifecycleOwner) {
            //移库结果
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                // The dialog is closed only if it is still showing, and the dialog state is
                // cleared in the same way its dismiss callback does it.
                if (showingDialog != null && showingDialog!!.isShowing) {
                    showingDialog!!.dismiss()
                    showingDialog = null
                    dialogType = -1
                }
                ToastUtils.showShort("移库成功")
                //刷新list
                search(requireView().findViewById<EditText>(R.id.et_code).text.toString(), requireView().findViewById<EditText>(R.id.et_locationName).text.toString(), 0)
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
        // Mirrors the transfer observer for adjustments: close the dialog, confirm, and search
        // again with the current fields.
        requestStockDetailViewModel.adjustResult.observe(viewLifecycleOwner) {
            //损益结果
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                if (showingDialog != null && showingDialog!!.isShowing) {
                    showingDialog!!.dismiss()
                    showingDialog = null
                    dialogType = -1
                }
                ToastUtils.showShort("损益成功")
                //刷新list
                search(requireView().findViewById<EditText>(R.id.et_code).text.toString(), requireView().findViewById<EditText>(R.id.et_locationName).text.toString(), 0)
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
        // Failures are ignored here; on success the suggested location name fills the destination
        // field.
        requestStockDetailViewModel.recomandLocation.observe(viewLifecycleOwner) {
            //推荐库位结果
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                if (it.data != null) {
                    if (showingDialog != null && showingDialog!!.isShowing) {
                        // Looked up through `showingDialog`, which only the transfer dialog's
                        // layout is expected to contain.
                        val et = showingDialog!!.findViewById<EditText>(R.id.et_destLocation)
                        if (it.data?.locationName != null) {
                            et.setText(it.data?.locationName.toString())
                        }
                        // Focus moves to the container field, so the next scan fills the
                        // container.
                        showingDialog!!.findViewById<EditText>(R.id.et_container).requestFocus()
                    }
                }
            }
        }

        // Replaces the list with the new rows and decides which input field keeps the focus for
        // the next scan.
        requestStockDetailViewModel.stockDataResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                if (listAdapter.dataBeans.size > 0) {
                    listAdapter.dataBeans.clear()
                }
                mCurrentDataBeans.clear()
                // The old selection index is dropped because it refers to rows that are no longer
                // shown.
                lastIndex = -1
                // A null row list becomes an empty list, so the adapter always gets a non-null
                // list.
                mCurrentDataBeans = it.listData ?: ArrayList()
                listAdapter.setData(mCurrentDataBeans)
                // Only `type` 1 or 2 selects a field directly; otherwise focus returns to the code
                // field if it has text, or to the location field when only that one has text.
                if (1 == type) { //商品条码或编码
                    requireView().findViewById<EditText>(R.id.et_code).selectAll()
                } else if (2 == type) { //库位条码
                    requireView().findViewById<EditText>(R.id.et_locationName).selectAll()
                } else if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_code).text.toString())) {
                    //保留商品条码或编码
                    requireView().findViewById<EditText>(R.id.et_code).requestFocus()
                    requireView().findViewById<EditText>(R.id.et_code).selectAll()
                } else if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_code).text.toString()) &&
                    !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_locationName).text.toString())
                ) { //保留库位条码
                    requireView().findViewById<EditText>(R.id.et_locationName).requestFocus()
                    requireView().findViewById<EditText>(R.id.et_locationName).selectAll()
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errMessage)
                ToastUtils.showShort(it.errMessage)
            }
        }

        // Appends the loaded customers plus one entry built from empty strings, then shows them in
        // the spinner with that extra last entry selected.
        requestStockDetailViewModel.customerListData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                if (it.listData != null && it.listData!!.size > 0) {
                    // `customerList` is never cleared here, so every successful load appends to
                    // whatever it already holds.
                    customerList.addAll(it.listData!!)
                    Log.d("TAGG", customerList.size.toString())
                    customerList.add(CustomerBean("", "", "", "", "", ""))
                    // Because the name list becomes a new object, the adapter built in `initView`
                    // cannot see it, which is why a new adapter is created and set below.
                    customerNameList = ArrayList()
                    for (s in customerList) {
                        customerNameList.add(s.customerName)
                    }
                    Log.d("TAGG", customerNameList.size.toString())
                    sp1Adapter = ArrayAdapter(
                        requireActivity(),
                        android.R.layout.simple_spinner_item,
                        customerNameList
                    )
                    sp1Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    requireView().findViewById<Spinner>(R.id.spinnerId)
                        .setAdapter(sp1Adapter)
                    // Selecting the last position, the appended empty entry, starts the spinner
                    // with no specific customer chosen.
                    requireView().findViewById<Spinner>(R.id.spinnerId)
                        .setSelection(customerNameList.size - 1, true)
                }

            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errMessage)
                ToastUtils.showShort(it.errMessage)
            }
        }
    }

    /**
     * Builds the query map from the two text fields, `customerId` and the location type spinner,
     * then hands it to the view model; the rows arrive in the `stockDataResult` observer. The
     * `type` argument is not read inside this method.
     */
    private fun search(itemCode: String, locationName: String, type: Int) {
        val locationTypeStr = requireView().findViewById<Spinner>(R.id.locationTypeSpinner).selectedItem.toString()
        // The search is refused only when all four inputs are empty.
        if (TextUtils.isEmpty(itemCode)
            && TextUtils.isEmpty(customerId)
            && TextUtils.isEmpty(locationName)  &&TextUtils.isEmpty(locationTypeStr)// 四个条件均为空时
        ) {
            ToastUtils.showShort("请至少输入一个条件")
            return
        }
        // Paging is fixed to the first page of 100 rows, and `startQuantity` is always sent as
        // "1".
        val map: MutableMap<String, Any> = java.util.HashMap()
        map["page"] = "1"
        map["limit"] = "100"
        map["startQuantity"] = "1"
        map["customerId"] = customerId
        // Text filters are added only when they are non-empty, so an empty field sends no key at
        // all.
        if (!TextUtils.isEmpty(itemCode)) {
            map["barCodeOrItemCode"] = itemCode
        }
        if (!TextUtils.isEmpty(locationName)) {
            map["locationName"] = locationName
        }
        // Each spinner label becomes one location type code, while "全部库位" and an empty label both
        // send the full comma-separated list of all eight codes.
        when (locationTypeStr) {
            "全部库位" -> map["moreLocationType"] = "2063008,2063009,2063001,2063002,2063006,2063005,2063007,2063010"
            "拣货库位" -> map["moreLocationType"] = "2063008"
            "存储库位" -> map["moreLocationType"] = "2063009"
            "冻结库位" -> map["moreLocationType"] = "2063010"
            "入库缓存" -> map["moreLocationType"] = "2063001"
            "出库缓存" -> map["moreLocationType"] = "2063002"
            "差异库位" -> map["moreLocationType"] = "2063006"
            "发货异常" -> map["moreLocationType"] = "2063005"
            "补货缓存" -> map["moreLocationType"] = "2063007"
            "" -> map["moreLocationType"]= "2063008,2063009,2063001,2063002,2063006,2063005,2063007,2063010"
        }

        requestStockDetailViewModel.searchList(map)

    }

    /**
     * Set while the adjust or transfer dialog is open and cleared on dismiss; the result observers
     * and `onScanResult` read it.
     */
    var showingDialog: Dialog? = null // 进行了扫码监听之后，需要传到那个dialog上
    /**
     * Only the value 1 sends scans into the open dialog.
     */
    var dialogType = -1 // 0 -> 损益dialog   1-> 移库dialog

    /**
     * Scanner input goes to the open transfer dialog if there is one; otherwise it fills whichever
     * search field has the focus.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            // With the transfer dialog showing, the scan fills the focused dialog field and then
            // returns, so the search fields never get it.
            if (showingDialog != null && showingDialog!!.isShowing && dialogType == 1) {
                // The container field takes a scan only when the rule result enables container
                // binding and the field has focus.
                val containerEnable = requestStockDetailViewModel.ruleResult.value?.data?.stockBindContainer
                val containerEt = showingDialog!!.findViewById<EditText>(R.id.et_container)
                //移库目标容器
                if (containerEnable == true
                    && containerEt.hasFocus()
                ) {
                    containerEt.setText(barcode)
                    containerEt.setSelection(barcode!!.length)
                }
                // The destination location field takes the scan whenever it has focus.
                val destLocationEt = showingDialog!!.findViewById<EditText>(R.id.et_destLocation)
                //移库目标库位
                if (destLocationEt.hasFocus()) {
                    destLocationEt.setText(barcode)
                    destLocationEt.setSelection(barcode!!.length)
                }
                return
            }

            //库位扫描
            if (requireView().findViewById<EditText>(R.id.et_locationName).hasFocus()) {
                // A location scan fills the field and searches at once, with `type` set to 2 so
                // the location text is selected when the result comes back.
                requireView().findViewById<EditText>(R.id.et_locationName).setText(barcode)
                requireView().findViewById<EditText>(R.id.et_locationName).setSelection(barcode!!.length)
                type = 2
                search(requireView().findViewById<EditText>(R.id.et_code).text.toString(), requireView().findViewById<EditText>(R.id.et_locationName).text.toString(), 2)
            }

            //商品条码或编码扫描 -> 让库位条码框获取焦点
            if (requireView().findViewById<EditText>(R.id.et_code).hasFocus()) {
                // A scanned item code is not searched on its own; focus moves to the location
                // field so the next scan supplies the location and starts the search.
                requireView().findViewById<EditText>(R.id.et_code).setText(barcode)
                requireView().findViewById<EditText>(R.id.et_code).setSelection(barcode!!.length)
                requireView().findViewById<EditText>(R.id.et_locationName).requestFocus()
            }
        }
    }

}
