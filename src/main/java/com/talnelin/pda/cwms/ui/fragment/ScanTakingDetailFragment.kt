package com.talnelin.pda.cwms.ui.fragment

import android.annotation.SuppressLint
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
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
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
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskItem
import com.talnelin.pda.cwms.data.model.bean.ScanTakingDataResponse
import com.talnelin.pda.cwms.databinding.FragmentScanTakingBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ui.adapter.DifferenceEnterWarehouseListAdapter
import com.talnelin.pda.cwms.ui.adapter.ReceiveDetailListAdapter
import com.talnelin.pda.cwms.ui.adapter.SnListsAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.DateUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestScanTakingViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Receiving scan screen for one receipt. Scans are matched to detail rows, quantities are counted
 * per piece or per box, and batch, expiry and SN data are collected before the rows are submitted.
 */
class ScanTakingDetailFragment : BaseDbFragment<BaseViewModel, FragmentScanTakingBinding>() {
    internal val receiveDetailListAdapter: ReceiveDetailListAdapter by lazy {
        ReceiveDetailListAdapter(arrayListOf())
    }
    private val snListsAdapter: SnListsAdapter by lazy {
        SnListsAdapter(requireActivity(), 0, mutableListOf())
    }
    private lateinit var footView: DefineLoadMoreView
    private var title: String = ""
    private var receiptId: String = ""
    private var isQuickReceive: Boolean = false
    var type: Int = 0

    /**
     * title:标题
     * isAllReceive:是否为原单收货
     * isCopy:是否为复制数据
     * receiptId:收货任务id
     * type:列表类型
     */
    private var isAllReceive: Boolean = false
    private var isCopy: Boolean = false
    private var snDialog: MaterialDialog? = null
    private val scanTakingViewModel: RequestScanTakingViewModel by viewModels()
    private var batchDialog: Dialog? = null
    internal var selectData: ReceiveTaskItem? = null
    var pickType = 0 //默认按件拣货
    var totalSum = 0
    var receivedTotal = 0 //扫描/收货数量
    var exceptedTotal = 0 //总数量
    private var curPage = 1
    var nameList: MutableList<String> = mutableListOf()
    override fun initView(savedInstanceState: Bundle?) {
        // title and receiptId are required arguments. A missing one throws here.
        arguments?.let {
            title = it.getString("title")!!
            isAllReceive = it.getBoolean("isAllReceive")
            isCopy = it.getBoolean("isCopy")
            isQuickReceive = it.getBoolean("isQuickReceive")
            receiptId = it.getString("receiptId")!!
            type = it.getInt("type")
        }

        requireView().findViewById<TextView>(R.id.tv_receipt_id).text = receiptId
        addLoadingObserve(scanTakingViewModel)
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(
            title, backClick = {
                nav().navigateUp()
            }
        )
        // With the mode selector hidden, pickType stays 0, so each scan counts one piece.
        if (isAllReceive || isQuickReceive || type == 2) {//原单收货/快速收货时无法选择拣货模式
            requireView().findViewById<RadioGroup>(R.id.rb_group).visibility = View.GONE
        }

        appViewModel.collectPageInfo("ScanTakingDetailFragment", title)
        //初始化recyclerView
        receiveDetailListAdapter.isQuickReceive = isQuickReceive
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
            .init(LinearLayoutManager(context), receiveDetailListAdapter)
            .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(5f)))
        //长按删除列表数据
        receiveDetailListAdapter.setOnItemLongClickListener { _, _, position ->
            delete(position)
            true
        }
        //单点选中
        receiveDetailListAdapter.setOnItemClickListener { _, _, position ->
            if (receiveDetailListAdapter.data.isNotEmpty()) {
                //先判断有没有已经点击过的item
                selectData?.let {
                    it.receiptStatus = 0
                    it.selected = false
                }
                //此处应该刷新一下数据再更新选中item
                receiveDetailListAdapter.data[position].receiptStatus = 2000002
                receiveDetailListAdapter.data[position].selected = true
                selectData = receiveDetailListAdapter.data[position]
                receiveDetailListAdapter.notifyDataSetChanged()
            }
        }
        //点击子项
        receiveDetailListAdapter.setChildClick { data, view, position ->
            when (view.id) {
                R.id.tv_copy -> {
                    copyData(data, view, position)
                }
                R.id.ll_goods_type -> {
                    Log.d("TAGGG", position.toString())
                    val show =
                        receiveDetailListAdapter.getViewByPosition(position, R.id.tv_shop_type)
                    if (show != null) {
                        showSpan(data, position, show)
                    }


                }
                R.id.ll_reason -> {
                    val show = receiveDetailListAdapter.getViewByPosition(position, R.id.tv_reason)
                    if (show != null) {
                        showReason(data, position, show, nameList)
                    }
                }
                R.id.tv_expiry_date -> {
                    selectDate(data, view, position);
                }
                R.id.tv_batch -> {
                    showBatch(data, view, position);
                }
                R.id.tv_sn -> {
                    showSnDialog(data, position)
                }
            }
        }
        // Recomputes the received total from scratch as received plus scanned over all rows, so
        // hand-edited quantities are reflected.
        receiveDetailListAdapter.calCount { _, _ ->
            receivedTotal = 0
            for (item in receiveDetailListAdapter.data) {
                receivedTotal += item.let {
                    it.receivedQuantity + it.scanQuantity
                }
            }
            requireView().findViewById<TextView>(R.id.tv_received_count).text =
                receivedTotal.toString()
            KeyBoard.hide_keyboard_from(
                requireContext(),
                requireView().findViewById<TextView>(R.id.tv_received_count)
            )
            receiveDetailListAdapter.notifyDataSetChanged()
        }
        //监听键盘，实现功能：扫描完快速回车直接提交
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
            .setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN
                ) {
                    if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.isNotEmpty())
                        deal(
                            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()
                        )
                }
                true
            }
        requireView().findViewById<Button>(R.id.bt_difference_enter_warehouse).setOnClickListener {
            showDiffEnterWarehouseDialog()
        }
        // The SN, batch and shelf-life checks apply to the selected row only. Each failure is
        // spoken and stops the submit.
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            //原单收货/快速收货正常品提交提示TTS!!!!
            if (selectData != null) {
                if (selectData!!.isNoAsn) {
                    if (!TextUtils.isEmpty(selectData!!.snCode)) {
                        if (selectData!!.snCode.toString().toInt() == 0) {
                            TTsManager.getInstance()
                                .start("请检查" + selectData!!.barCode + "商品sn")
                            ToastUtils.showShort("请检查" + selectData!!.barCode + "商品sn")
                            return@setOnClickListener
                        }
                    }
                }
                if (selectData!!.isBatchMgmt) {
                    if (TextUtils.isEmpty(selectData!!.lotNumber)) {
                        TTsManager.getInstance()
                            .start("请检查" + selectData!!.barCode + "商品批次")
                        ToastUtils.showShort("请检查" + selectData!!.barCode + "商品批次")
                        return@setOnClickListener
                    }
                }
                if (selectData!!.isShelfLifeMgmt && (TextUtils.isEmpty(selectData!!.productDate) || TextUtils.isEmpty(
                        selectData!!.expireDate
                    ))
                ) {
                    TTsManager.getInstance()
                        .start("请检查" + selectData!!.barCode + "商品效期")
                    ToastUtils.showShort("请检查" + selectData!!.barCode + "商品效期")
                    return@setOnClickListener
                }
            }
            //正常品=收货数量+原有数量，不良品=不良品数量
            var total = 0//正常品总数
            var totalAll = 0//总数
            for (item in receiveDetailListAdapter.data) {
                total += item.receivedQuantity + item.scanQuantity
                totalAll += item.expectedQuantity
            }
            // In full-order receiving, submit is allowed only when received plus scanned equals
            // expected summed over every row. For example, 9 of 10 is refused.
            if (isAllReceive && total != totalAll) {
                ToastUtils.showShort("原单收货不可部分收货!")
                TTsManager.getInstance()
                    .start("原单收货不可部分收货")
                return@setOnClickListener
            }

            val list: MutableList<ReceiveTaskItem> = mutableListOf()
            // Only rows with something newly scanned and not already fully received are sent. If
            // none qualify, nothing is submitted.
            for (item in receiveDetailListAdapter.data) {
                //如果当前累计收货数量+ 扫描数量==包裹数量证明收货满了
                if (item.receivedQuantity != item.expectedQuantity && item.scanQuantity > 0) {
                    list.add(item)
                }
            }
            if (list.size == 0) {
                ToastUtils.showShort("暂无可提交数据")
                TTsManager.getInstance()
                    .start("暂无可提交数据")
                return@setOnClickListener
            }
            scanTakingViewModel.submit(receiptId, CacheUtil.wareHouseId, list)
        }
        requireView().findViewById<RadioGroup>(R.id.rb_group)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_pieces -> {
                        pickType = 0
                    }
                    R.id.rb_boxes -> {
                        pickType = 1
                    }
                }
                Log.d("TAGG", pickType.toString())
            }
        //初始化数据
        scanTakingViewModel.getReceiveDetail(receiptId, CacheUtil.wareHouseId, curPage)
        //查询异常类型
        scanTakingViewModel.getReasonList_2()
        // Full-order receiving has no difference entry, so the difference list is only requested
        // otherwise.
        if (isAllReceive) {
            requireView().findViewById<Button>(R.id.bt_difference_enter_warehouse).visibility = View.GONE
        } else {
            scanTakingViewModel.getDiffList(receiptId)
            requireView().findViewById<Button>(R.id.bt_difference_enter_warehouse).visibility = View.VISIBLE
        }
        // A height of 0 means the soft keyboard has closed. The list is then redrawn so values
        // typed into rows are shown.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window) { height ->
            if (height == 0 && receiveDetailListAdapter.data.size > 0) {
                receiveDetailListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only copy rows can be deleted. The received counter is then rebuilt as received plus scanned
     * over the rows that remain.
     */
    private fun delete(position: Int) {

        if (!receiveDetailListAdapter.data[position].isCopy) {
            ToastUtils.showShort("该条目不能删除")
            return
        }
        val data = receiveDetailListAdapter.data[position]
        requireView().findViewById<TextView>(R.id.tv_received_count).text =
            (requireView().findViewById<TextView>(R.id.tv_received_count).text.toString()
                .toInt() - data.receivedQuantity).toString()
        val itemCode = receiveDetailListAdapter.data[position].itemCode
        receiveDetailListAdapter.data.removeAt(position)
        var tmpCount = 0
        var tmpCount2 = 0
        for (item in receiveDetailListAdapter.data) {
            tmpCount += item.scanQuantity
            tmpCount2 += item.receivedQuantity
        }
        requireView().findViewById<TextView>(R.id.tv_received_count).text =
            (tmpCount + tmpCount2).toString()
        requireView().findViewById<TextView>(R.id.tv_total_count).text =
            totalSum.toString()
        receiveDetailListAdapter.notifyDataSetChanged()
    }

    /**
     * Marks the row as selected before opening the dialog. While the dialog is open, a scanned
     * code is routed to this row's lot number.
     */
    private fun showBatch(data: ReceiveTaskItem, view: View, position: Int) {
        if (receiveDetailListAdapter.data.isNotEmpty()) {
            //先判断有没有已经点击过的item
            selectData?.let {
                it.receiptStatus = 0
                it.selected = false
            }
            //此处应该刷新一下数据再更新选中item
            data.receiptStatus = 2000002
            data.selected = true
            selectData = data
        }
        val dialog = context?.let { Dialog(it) }
        this.batchDialog = dialog
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)//去掉标题
        batchDialog?.setCancelable(true)//是否可以按“返回键”消失
        batchDialog?.setContentView(R.layout.dialog_batch_layout)
        val submit_button: Button = batchDialog!!.findViewById(R.id.btn_submit)
        val cancel_button: Button = batchDialog!!.findViewById(R.id.btn_cancel)
        val itemName: TextView = batchDialog!!.findViewById(R.id.tv_item_name)
        val itemCode: TextView = batchDialog!!.findViewById(R.id.tv_barcode)
        val batchId: EditText = batchDialog!!.findViewById(R.id.et_batch)
        itemName.text = data.itemName
        itemCode.text = data.barCode
        submit_button.setOnClickListener {
            // An empty input stores "" rather than leaving the old lot number, so a cleared field
            // clears the batch.
            data.lotNumber = if (batchId.text.toString().length > 0) {
                batchId.text.toString()
            } else {
                ""
            }
            batchDialog?.dismiss()
            (view as TextView).text = data.lotNumber
            receiveDetailListAdapter.notifyDataSetChanged()
        }

        cancel_button.setOnClickListener {
            batchDialog?.dismiss()
        }
        batchDialog?.show()
        receiveDetailListAdapter.notifyDataSetChanged()
    }

    private fun selectDate(data: ReceiveTaskItem, view: View, position: Int) {
        val dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)//去掉标题
        dialog?.setCancelable(true)//是否可以按“返回键”消失
        dialog?.setContentView(R.layout.dialog_date_layout)
        val submit_button: Button = dialog?.findViewById<Button>(R.id.btn_submit) as Button
        val cancel_button: Button = dialog?.findViewById<Button>(R.id.btn_cancel) as Button
        val itemName: TextView = dialog?.findViewById<TextView>(R.id.tv_item_name) as TextView
        val itemCode: TextView = dialog?.findViewById<TextView>(R.id.tv_barcode) as TextView
        val productTime: TextView = dialog?.findViewById<TextView>(R.id.et_startDate) as TextView
        val expireTime: TextView = dialog?.findViewById<TextView>(R.id.et_endDate) as TextView
        itemName.text = data.itemName
        itemCode.text = data.barCode
        productTime.text = DateUtil.getStringByFormat(data.productDate, "yyyy-MM-dd")
        expireTime.text = DateUtil.getStringByFormat(data.expireDate, "yyyy-MM-dd")
        // The expiry date can be picked directly only when shelfLifeMgmtMode is 1. In mode 0 it is
        // derived from the production date.
        expireTime.isEnabled = data.shelfLifeMgmtMode == 1
        productTime.setOnClickListener {
            showDatePicker(productTime as TextView, data, expireTime)
        }

        expireTime.setOnClickListener {
            showDatePicker(expireTime as TextView, data)
        }
        submit_button.setOnClickListener {
            val productDate = productTime.text.toString()
            val expireDate = expireTime.text.toString()

            // Both dates must be present, because submit rejects shelf-life rows missing either
            // one.
            if (TextUtils.isEmpty(productDate) || TextUtils.isEmpty(expireDate)) {
                ToastUtils.showShort("开始日期和结束日期不能为空")
                return@setOnClickListener
            }

            // 检查传入的position是否有效
            if (position >= 0 && position < receiveDetailListAdapter.data.size) {
                receiveDetailListAdapter.data[position].productDate = productDate
                receiveDetailListAdapter.data[position].expireDate = expireDate
                receiveDetailListAdapter.notifyItemChanged(position)
                Log.d("TAGG", "Updated item at position $position with productDate: $productDate, expireDate: $expireDate")
            } else {
                Log.e("TAGG", "Position $position is out of bounds")
            }
            dialog?.dismiss()
        }

        cancel_button.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.show()
    }

    private fun showDatePicker(view: TextView, data: ReceiveTaskItem, endTextView: TextView? = null) {
        val dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)//去掉标题
        dialog?.setCancelable(true)//是否可以按“返回键”消失
        dialog?.setContentView(R.layout.view_bottomsheets_date_picker)
        //拿到日期表的对象
        val calendarView: DatePicker = dialog?.findViewById(R.id.datePicker)!!
        val setDate = Calendar.getInstance()
        // 设置当前日期
        val date = if (!TextUtils.isEmpty(view.text.toString())) DateUtil.getDateByFormat(view.text.toString(), "yyyy-MM-dd") else Calendar.getInstance().time
        setDate.time = date
        calendarView.setDate(setDate)
        val cancel: TextView = dialog.findViewById(R.id.tv_cancel)
        val ok: TextView = dialog.findViewById(R.id.tv_confirm)
        ok.setOnClickListener {
            val selectedDate = calendarView.getDate()
            if (selectedDate != null) {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val formattedDate = simpleDateFormat.format(selectedDate.time)

                // 如果是保质期管理模式，自动更新结束日期
                if (data.shelfLifeMgmtMode == 0 && endTextView != null) {
                    endTextView.text = DateUtil.getStringByOffset(
                        formattedDate,
                        "yyyy-MM-dd",
                        Calendar.DATE,
                        data.shelfLife!!
                    ).toString()
                }

                // 更新当前点击的TextView
                view.text = formattedDate.toString()
            }
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog?.show()
    }

    @SuppressLint("MissingInflatedId")
    private fun showReason(
        data: ReceiveTaskItem,
        position: Int,
        view: View,
        nameList: MutableList<String>,
    ) {
        Log.d("TAGG", data.toString())
        val pop = PopupWindow();
        pop.contentView = layoutInflater.inflate(R.layout.popwindow_layout, null)
        pop.width = 150
        pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
        pop.isFocusable = true
        val listview = pop.contentView.findViewById<ListView>(R.id.listview)
        listview.adapter =
            context?.let { ArrayAdapter(it, R.layout.list_item_text_1, nameList) }
        // Reads this.nameList, which the reason observer fills with de-duplicated labels. The list
        // is empty until that request succeeds.
        listview.setOnItemClickListener { _, _, position, _ ->
            data.unnormalReason = this.nameList[position]
            receiveDetailListAdapter.notifyDataSetChanged()
            pop.dismiss()
        }
        pop.showAsDropDown(view)
    }

    private fun showSpan(data: ReceiveTaskItem, position: Int, view: View) {
        Log.d("TAGG", data.toString())
        val pop = PopupWindow();
        pop.contentView = layoutInflater.inflate(R.layout.popwindow_layout, null)
        pop.width = 120
        pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
        pop.isFocusable = true
        val ZP_CC = mutableListOf<String>("正常品", "不良品")
        val listview = pop.contentView.findViewById<ListView>(R.id.listview)
        listview.adapter =
            context?.let { ArrayAdapter(it, R.layout.list_item_text_1, ZP_CC) }
        listview.setOnItemClickListener { _, _, position, _ ->
            data.normalFlag = if (position == 0) "ZP" else "CC"
            if (position == 0) data.unnormalReason = ""
            receiveDetailListAdapter.notifyDataSetChanged()
            pop.dismiss()
        }
        pop.showAsDropDown(view)
    }

    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) deal(barcode!!)
    }

    override fun onDestroyView() {
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    /**
     * Order matters here. While the batch dialog is open, a scan becomes the selected row's lot
     * number. While the SN dialog is open for a no-ASN row, a scan is checked as an SN. Only
     * otherwise is the code treated as a product barcode.
     */
    private fun deal(barcode: String) {
        selectData?.let {
            batchDialog?.let {
                //批次处理
                if (it.isShowing) {
                    selectData!!.lotNumber = barcode
                    var dataIn = it.findViewById<EditText>(R.id.et_batch)
                    dataIn.setText("" + barcode)
                    dataIn.setSelection(barcode.length);
                    receiveDetailListAdapter.notifyDataSetChanged()
                    return
                }
            }
            //sn扫描处理
            if (selectData!!.isNoAsn) {
                snDialog?.let {
                    if (it.isShowing) {
                        scanSn(selectData!!, barcode)
                        return
                    }
                }
            }
        }
        var oldSelectItemCode = -1
        for ((index, item) in receiveDetailListAdapter.data.withIndex()) {
            // A row matches if the code equals its barCode or its itemCode, or equals one entry of
            // a ';'-separated barCode list. For example, "A;B" matches a scan of "B".
            if (barcode == item.barCode || barcode == item.itemCode || (item.barCode.toString().indexOf(";") != -1 && item.barCode.toString()
                    .split(';').indexOf(barcode) != -1)
            ) {
                // The last row matches and is already full, meaning scanQuantity equals expected
                // minus received, so this scan has no row left to go to.
                if (item.let { it.scanQuantity == it.expectedQuantity - it.receivedQuantity } && index == receiveDetailListAdapter.data.size - 1) {
                    // The same message is both spoken and shown as a toast, so the operator hears
                    // it without looking at the device.
                    TTsManager.getInstance().start("该商品已扫描完成")
                    ToastUtils.showShort("该商品已扫描完成")
                    return
                }
                // A full row that is not the last one is skipped, so the next row with the same
                // code (for example a copy) takes the scan. oldSelectItemCode remembers the full
                // row in case nothing later matches.
                if (item.let { it.scanQuantity == it.expectedQuantity - it.receivedQuantity } && index < receiveDetailListAdapter.data.size - 1) {
                    oldSelectItemCode = index
                    continue
                }
                if (oldSelectItemCode != -1 && oldSelectItemCode == receiveDetailListAdapter.data.size - 1) {
                    TTsManager.getInstance().start("该商品已扫描完成")
                    ToastUtils.showShort("该商品已扫描完成")
                    return
                }
                //此处应该刷新一下数据再更新选中item
                if (selectData == null) {
                    receiveDetailListAdapter.data[index].receiptStatus = 2000002
                    if (receiveDetailListAdapter.data[index].run {
                            scanQuantity < expectedQuantity - receivedQuantity
                        }) {
                        // No-ASN rows are not counted here. Their scanQuantity only grows when the
                        // SN check succeeds.
                        if (!item.isNoAsn) {
                            if (pickType == 0) {
                                receiveDetailListAdapter.data[index].scanQuantity += 1
                            } else {
                                // In box mode one scan adds a whole box and is refused if that
                                // overshoots. For example, expected 10, received 2, scanned 4, box
                                // 6 gives 12 > 10, which is rejected.
                                if ((item.scanQuantity + item.customerItemDTO.boxQuantity + item.receivedQuantity) > item.expectedQuantity) {
                                    TTsManager.getInstance().start("超出收货数量")
                                    ToastUtils.showShort("超出收货数量")
                                    return
                                }
                                receiveDetailListAdapter.data[index].scanQuantity =
                                    receiveDetailListAdapter.data[index].scanQuantity + receiveDetailListAdapter.data[index].customerItemDTO.boxQuantity
                            }
                        }
                    }
                    selectData = receiveDetailListAdapter.data[index]
                    receiveDetailListAdapter.data[index].selected = true
                } else {
                    //刷新并切换item
                    selectData!!.receiptStatus = 0
                    selectData!!.selected = false
                    if (receiveDetailListAdapter.data[index].run {
                            scanQuantity < expectedQuantity - receivedQuantity
                        }) {
                        if (!item.isNoAsn) {
                            if (pickType == 0) {
                                receiveDetailListAdapter.data[index].scanQuantity += 1
                            } else {
                                if ((item.scanQuantity + item.customerItemDTO.boxQuantity + item.receivedQuantity) > item.expectedQuantity) {
                                    TTsManager.getInstance().start("超出收货数量")
                                    ToastUtils.showShort("超出收货数量")
                                    return
                                }
                                receiveDetailListAdapter.data[index].scanQuantity =
                                    receiveDetailListAdapter.data[index].scanQuantity + receiveDetailListAdapter.data[index].customerItemDTO.boxQuantity
                            }
                        }

                    }
                    selectData = receiveDetailListAdapter.data[index]
                    receiveDetailListAdapter.data[index].selected = true
                    receiveDetailListAdapter.data[index].receiptStatus = 2000002
                    receiveDetailListAdapter.notifyDataSetChanged()
                }
                oldSelectItemCode = index
                break
            } else if (oldSelectItemCode != -1 && index == receiveDetailListAdapter.data.size - 1 && receiveDetailListAdapter.data[oldSelectItemCode].let { it.scanQuantity == it.expectedQuantity - it.receivedQuantity }) {
                TTsManager.getInstance().start("该商品已扫描完成")
                ToastUtils.showShort("该商品已扫描完成")
                return
            }
        }
        //刷新已扫数量
        //查询无此商品
        if (oldSelectItemCode == -1) {
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start("查询无此商品")
            ToastUtils.showShort("查询无此商品")
            return
        }
        // For a counted row, the header counter rises by one piece or one box per scan but never
        // past the total shown. The matched row is then swapped into position 0 so it appears on top.
        selectData?.let {
            if (!it.isNoAsn) {
                val addValue =
                    requireView().findViewById<TextView>(R.id.tv_received_count).text.toString()
                        .toInt() + if (pickType == 1) it.customerItemDTO.boxQuantity else 1
                if (addValue <= requireView().findViewById<TextView>(R.id.tv_total_count).text.toString()
                        .toInt()
                ) {
                    requireView().findViewById<TextView>(R.id.tv_received_count).text =
                        addValue.toString()
                }
                if (receiveDetailListAdapter.data.size > 1) {
                    val temp = receiveDetailListAdapter.data[0]
                    receiveDetailListAdapter.data[0] =
                        receiveDetailListAdapter.data[oldSelectItemCode]
                    receiveDetailListAdapter.data[oldSelectItemCode] = temp
                }
                receiveDetailListAdapter.notifyDataSetChanged()
                return
            }
        }
        // A matched no-ASN row opens the SN dialog, so the following scans are read as SNs for it.
        selectData?.let {
            if (it.isNoAsn) {
                showSnDialog(selectData!!, oldSelectItemCode)
            }
        }
    }

    /**
     * dealWithNull runs first so snLists is non-null before the loop. A repeated SN is rejected
     * locally and never sent for server checking.
     */
    private fun scanSn(receiveTaskItem: ReceiveTaskItem, code: String) {
        dealWithNull(receiveTaskItem)
        receiveTaskItem.snLists.forEach {
            if (it["snNum"] == code) {
                ToastUtils.showShort("SN重复")
                return
            }
        }
        scanTakingViewModel.receiveCheckSn(code, receiveTaskItem)
    }

    override fun createObserver() {
        // 校验SN
        scanTakingViewModel.snCheckResult.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                val current = selectData
                if (current != null && current.snLists.size >= 0 && current.snLists.size < current.expectedQuantity - current.receivedQuantity) {
                    val s = resultState.data.toString()
                    val map: MutableMap<String, String> = LinkedHashMap()
                    map["snNum"] = s
                    selectData!!.snLists.add(map)
                    val snUI = snDialog?.getCustomView()
                    val snInput = snUI!!.findViewById<EditText>(R.id.et_sn)
                    snInput.setText(s)
                    //刷新已收货数量
                    receivedTotal = requireView().findViewById<TextView>(R.id.tv_received_count).text.toString().toInt() + 1
                    requireView().findViewById<TextView>(R.id.tv_received_count).text =
                        receivedTotal.toString()
                    // snCode holds the count of accepted SNs as text. Submit rejects a no-ASN
                    // selected row whose snCode parses to 0.
                    selectData!!.snCode = selectData!!.snLists.size.toString()
                    selectData!!.scanQuantity += 1
                    receiveDetailListAdapter.notifyDataSetChanged()
                } else {
                    TTsManager.getInstance().start("该商品已扫描完成")
                    ToastUtils.showShort("该商品已扫描完成")
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }

        })
        scanTakingViewModel.reasonList.observe(viewLifecycleOwner, Observer { state ->
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                if (state.data != null) {
                    // The list is rebuilt on each success, and a label appearing twice is kept
                    // only once.
                    nameList.clear()
                    for (item in state.data as ArrayList<DefectiveReason>) {
                        if (nameList.indexOf(item.label) == -1)
                            nameList.add(item.label)
                    }
                }
                Log.d("TAGG", nameList.toString())
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        })
        //查询任务详情
        scanTakingViewModel.scanTakingDetail.observe(viewLifecycleOwner, Observer { state ->
            requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
                .loadMoreFinish(
                    (state.data as ScanTakingDataResponse).rows.size <= 0,
                    true
                )

            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                val scanTakingDataResponse = state.data
                val rows = scanTakingDataResponse!!.rows
                if (rows.size > 0) {
                    // Page 1 replaces the rows and later pages append. item.start records the
                    // received quantity as loaded, before any scanning.
                    if (curPage == 1) {
                        //如果当前页码是1 刷新准备再重新获页码
                        receiveDetailListAdapter.setList(rows)
                        receiveDetailListAdapter.notifyDataSetChanged()
                    } else {
                        receiveDetailListAdapter.addData(rows)
                        receiveDetailListAdapter.notifyDataSetChanged()
                    }
                    for (item in receiveDetailListAdapter.data) {
                        receivedTotal += item.receivedQuantity
                        exceptedTotal += item.expectedQuantity
                        item.start = item.receivedQuantity
                    }
                    // totalSum keeps the expected total so delete can restore the total counter.
                    totalSum = exceptedTotal
                    requireView().findViewById<TextView>(R.id.tv_received_count).text =
                        receivedTotal.toString()
                    requireView().findViewById<TextView>(R.id.tv_total_count).text =
                        exceptedTotal.toString()
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        })
        scanTakingViewModel.diffSubmitData.observe(viewLifecycleOwner, Observer { state ->
            if (state.isSuccess) {
                nav().navigateUp()
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        })
        scanTakingViewModel.submitData.observe(viewLifecycleOwner, Observer { state ->
            if (state.isSuccess) {
                appViewModel.collectEventAction(
                    "receivingScanStorageSubmit",
                    "收货扫任务提交完成",
                    title
                )
                PlayUtil.play(1, 0)
                ToastUtils.showShort(state.successMsg)
                // Selection and counters are cleared before leaving, so no stale row stays marked.
                selectData?.receiptStatus = 0
                selectData?.selected = false
                receivedTotal = 0
                exceptedTotal = 0
                selectData = null
                snDialog = null
                snListsAdapter.notifyDataSetChanged()
                nav().navigateUp()
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        })
    }

    /**
     * A copy row receives the quantity still open across all rows with the same itemCode. For
     * example, expected 10, received 3, scanned 4 gives a copy expecting 3.
     */
    private fun copyData(data: ReceiveTaskItem, view: View, position: Int) {
        //收完的做特殊处理
        if (data.receivedQuantity == data.expectedQuantity) {
            if (requireView().findViewById<TextView>(R.id.tv_received_count).text.toString()
                    .toInt() == requireView().findViewById<TextView>(R.id.tv_total_count).text.toString()
                    .toInt()
            ) {
                TTsManager.getInstance()
                    .start("该商品已完成")
                ToastUtils.showShort("该商品已完成")
                return
            }
        }
        var totalQuantity = 0
        var totalReceivedQuantity = 0
        var expectedNum = 0
        for (item in receiveDetailListAdapter.data) {
            if (item.itemCode == data.itemCode) {
                // expectedNum comes from the first original row with this itemCode. Copies carry
                // reduced expected quantities, so they are skipped here.
                if (expectedNum == 0 && !item.isCopy) expectedNum = item.expectedQuantity
                totalQuantity += item.scanQuantity
                totalReceivedQuantity += item.receivedQuantity
            }
        }
        // Nothing is left to split off, so no copy is created.
        if (totalQuantity + totalReceivedQuantity == expectedNum) {
            TTsManager.getInstance()
                .start("该商品已完成")
            ToastUtils.showShort("该商品已完成")
            return
        }
        dealWithNull(data)
        val copyData = data.copy()
        copyData.isCopy = true
        copyData.receiptStatus = 2000005
        copyData.receivedQuantity = 0
        copyData.start = 0
        copyData.snLists = mutableListOf()
        copyData.selected = false
        copyData.snCode = "0" //todo 这里虽然是复制来的，但是没有扫sn？
        copyData.expectedQuantity = expectedNum - totalReceivedQuantity - totalQuantity
        copyData.scanQuantity = 0
        // The copy goes directly below its source row. Only rows with isCopy set can later be
        // removed by long-press.
        receiveDetailListAdapter.data.add(position + 1, copyData)
        receiveDetailListAdapter.notifyDataSetChanged()
    }

    @SuppressLint("MissingInflatedId")
    private fun showSnDialog(data: ReceiveTaskItem, position: Int) {
        if (receiveDetailListAdapter.data.isNotEmpty()) {
            //先判断有没有已经点击过的item
            selectData?.let {
                it.receiptStatus = 0
                it.selected = false
            }
            //此处应该刷新一下数据再更新选中item
            data.receiptStatus = 2000002
            data.selected = true
            selectData = data
        }
        receiveDetailListAdapter.notifyDataSetChanged()
        activity?.let {
            snDialog = MaterialDialog(it).lifecycleOwner(viewLifecycleOwner)
            snDialog?.customView(
                viewRes = R.layout.dialog_sn_layout,
                scrollable = true,
                horizontalPadding = true
            )
            snDialog?.cornerRadius(16f)
            snDialog?.show()

            val snUI = snDialog?.getCustomView()
            val itemName = snUI!!.findViewById<TextView>(R.id.tv_item_name)
            val itemCode = snUI.findViewById<TextView>(R.id.tv_barcode)
            val snInput = snUI.findViewById<EditText>(R.id.et_sn)
            val snList = snUI.findViewById<ListView>(R.id.sn_list)
            val submitBtn = snUI.findViewById<Button>(R.id.btn_submit)
            val cancelBtn = snUI.findViewById<Button>(R.id.btn_cancel)
            //设置dialog
            val snAdp: ArrayList<String> = ArrayList()
            data.snLists?.let {
                it.forEach { item ->
                    item["snNum"]?.let { it1 -> snAdp.add(it1) }
                }
            }
            val adp =
                context?.let { SnListsAdapter(it, R.layout.list_item_1, snAdp) }
            snList.adapter = adp
            itemName.text = data.itemName
            itemCode.text = data.itemCode

            // Removing an SN also drops it from the row found at position, resets snCode to the
            // new count and takes one off scanQuantity, so the counts stay in step.
            adp?.let { adapter ->
                adapter.setChildClick { _, index ->
                    // 删除对应的SN并同步该商品的扫描数量
                    val sn = snAdp.removeAt(index)
                    val item = receiveDetailListAdapter.data[position]
                    item.snLists.removeAll { map -> map["snNum"] == sn }
                    item.snCode = item.snLists.size.toString()
                    item.scanQuantity -= 1
                    receivedTotal = requireView().findViewById<TextView>(R.id.tv_received_count).text.toString().toInt() - 1
                    requireView().findViewById<TextView>(R.id.tv_received_count).text =
                        receivedTotal.toString()
                    adapter.notifyDataSetChanged()
                    receiveDetailListAdapter.notifyDataSetChanged()
                }
            }
            snInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Only non-empty SNs not already in the list are added. This keeps the echo from
                // the check result and manual typing from creating duplicates.
                override fun afterTextChanged(s: Editable?) {
                    // 校验通过的SN写入输入框后同步到列表
                    val sn = s?.toString().orEmpty()
                    if (sn.isNotEmpty() && !snAdp.contains(sn)) {
                        snAdp.add(sn)
                        adp?.notifyDataSetChanged()
                    }
                }
            })
            submitBtn.setOnClickListener {
                snDialog!!.dismiss()
            }
            cancelBtn.setOnClickListener {
                snDialog!!.dismiss()
            }
            // The listener is attached after show(), so it only clears the input if the dialog is
            // shown again.
            snDialog?.setOnShowListener {
                snInput.setText("")
            }
        }
    }

    /**
     * Replaces nulls with empty defaults and sets normalFlag to "ZP" when blank, so copied or
     * scanned rows carry no null fields.
     */
    private fun dealWithNull(data: ReceiveTaskItem?) {
        if (data == null) return
        if (TextUtils.isEmpty(data.normalFlag)) {
            data.normalFlag = "ZP"
        }
        if (data.lotNumber == null) {
            data.lotNumber = ""
        }
        if (data.quantity == null) {
            data.quantity = ""
        }
        if (data.snCode == null) {
            data.snCode = ""
        }
        if (data.expireDate == null) {
            data.expireDate = ""
        }
        if (data.productDate == null) {
            data.productDate = ""
        }
        if (data.snLists == null) {
            data.snLists = mutableListOf()
        }
    }
    /**
     * The dialog lists diffTakingItemData, which getDiffList fills. Confirm closes the dialog
     * before submitting, and a successful submit leaves the screen.
     */
    private fun showDiffEnterWarehouseDialog() {
        val dialog = context?.let { Dialog(requireActivity()) }
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)//去掉标题
        dialog!!.setCancelable(true)//是否可以按“返回键”消失
        dialog.setContentView(R.layout.dialog_difference_enter_warehouse_layout)
        val diff_list = dialog.findViewById<SwipeRecyclerView>(R.id.recycler_view)
        val cancel = dialog.findViewById<Button>(R.id.bt_cancel)
        val confirm = dialog.findViewById<Button>(R.id.bt_confirm)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        confirm.setOnClickListener {
            dialog.dismiss()
            scanTakingViewModel.diffEnterWarehouseSubmit(receiptId)
        }
        val diffAdapter: DifferenceEnterWarehouseListAdapter by lazy {
            DifferenceEnterWarehouseListAdapter(arrayListOf())
        }
        //异常差异单据数据初始化
        diff_list.init(
            LinearLayoutManager(context),
            diffAdapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(5f)))
        diffAdapter.setList(scanTakingViewModel.diffTakingItemData)
        dialog?.show()
    }
}
