package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.net.talnelin.voice.TTsManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.ShelvingGoodsList
import com.talnelin.pda.cwms.data.model.bean.ShelvingRequest
import com.talnelin.pda.cwms.data.model.bean.ShelvingSubmitResponse
import com.talnelin.pda.cwms.databinding.FragmentScanShelvingDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ui.adapter.FailReasonAdapter
import com.talnelin.pda.cwms.ui.adapter.ShelvingGoodsAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestShelvingViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 * 扫描上架单明细
 */
class ScanShelvingDetailFragment : BaseDbFragment<BaseViewModel, FragmentScanShelvingDetailBinding>() {
    private lateinit var shelvingGoodsAdapter: ShelvingGoodsAdapter
    private var title: String = ""
    private var loadsir: LoadService<Any>? = null
    private var selectData: ShelvingGoodsList? = null

    //上架单id
    var receiptId: String = ""
    private var shelveStatus = 0
    var sqlSearch = false

    //库位弹窗
    private var locationDialog: Dialog? = null

    val shelvingModel: RequestShelvingViewModel by viewModels()
    private val failReasonAdapter: FailReasonAdapter by lazy { FailReasonAdapter(ArrayList()) }
    private var footView: DefineLoadMoreView? = null
    private var curPage = 1
    var isAll = true
    private var isItemHasFocus: Boolean = false
    private var focusOfItem: Int = -1
    private var focusItemIndex: Int = -1

    /**
     * Message 0 recounts the totals. Messages 1 and 2 store the row index (arg1) and the focus
     * kind (arg2), which onScanResult uses to route the next scan. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            0 -> {
                //完成点击时
                count(shelvingGoodsAdapter.data)
            }

            1, 2 -> {
                isItemHasFocus = true
                //扫描功能重新聚焦
                focusOfItem = msg.arg2
                focusItemIndex = msg.arg1
            }
        }
        return@Handler false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If arguments exist but lack "title" or "receiptId", the !! throws.
        arguments?.let {
            title = it.getString("title")!!
            receiptId = it.getString("receiptId")!!
            shelveStatus = it.getInt("shelveStatus")
        }
        addLoadingObserve(shelvingModel)
        loadsir = mDatabind.recyclerview.loadServiceInit {
            // 点击重试时触发的操作
            if (!TextUtils.isEmpty(receiptId)) {
                requireView().findViewById<TextView>(R.id.tv_receiptId).text = receiptId
                shelvingModel.getShelvingGoodsList(curPage, receiptId, "")
            }
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            showWarming("未提交退出页面，系统不会保存已上架数据") {
                nav().navigateUp()
            }
        }

        // 埋点-页面停留
        appViewModel.collectPageInfo("ScanShelvingDetailFragment", title)
        initAdapter()
        //初始化List
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerview).init(
            LinearLayoutManager(
                context
            ), shelvingGoodsAdapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8F), false))

        //recycle_item子控件点击
        shelvingGoodsAdapter.setChildClick { data, view, position ->
            when (view.id) {
                // The scan box loses focus so that scans reach the location dialog. focusOfItem 1
                // is the location mode checked in onScanResult.
                R.id.tv_shop_location -> {
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).clearFocus()
                    focusOfItem = 1
                    isItemHasFocus = true
                    showLocation(data, view, position)
                }

                R.id.btn_finish -> {
                    count(shelvingGoodsAdapter.data)
                    shelvingGoodsAdapter.notifyDataSetChanged()
                }
            }
        }

        //商品搜索框动作监听
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        // Returning true consumes every editor action, including ones that do nothing here.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
            .setOnEditorActionListener { _, actionId, event -> //搜索功能
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                    if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.isNotEmpty()) {
                        matchGoods(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
                    }
                }
                true
            }

        requireView().findViewById<TextView>(R.id.submit).setOnClickListener { submit() }

        //有上架单id时加载商品
        if (!TextUtils.isEmpty(receiptId)) {
            requireView().findViewById<TextView>(R.id.tv_receiptId).text = receiptId
            shelvingModel.getShelvingGoodsList(curPage, receiptId, "")
        }

        //键盘监听
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window) {
            // A height of 0 means the keyboard closed. Rows are refreshed then, unless a row is
            // being edited for its location.
            if (it == 0) {
                if (shelvingGoodsAdapter.data.size > 0) {
                    if (!(isItemHasFocus && focusOfItem != -1)) {
                        shelvingGoodsAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        // The adapter gets the handler so that its rows can post focus and recount messages back
        // to this fragment.
        shelvingGoodsAdapter = ShelvingGoodsAdapter(arrayListOf(), mHandler)
    }

    private fun submit() {
        judgeData(shelvingGoodsAdapter.data)
    }

    private fun judgeData(data: MutableList<ShelvingGoodsList>) {
        val shelveSubmitItemDTOList = mutableListOf<ShelvingRequest>()
        var count = 0
        var shelveQuantity = 0
        data.forEach {
            // Shelved and received totals include every row, even rows that are skipped below for
            // having no location or no pending units. isAll then compares shelved plus submitted
            // pending against received across the whole list.
            count += it.shelveQuantity
            shelveQuantity += it.receivedQuantity
            // Rows with an empty location or no pending units are not submitted. A null location
            // is also skipped, by the run block below.
            if (it.locationName?.isEmpty() == true || it.initNum == 0) return@forEach
            if (it.receivedQuantity > (it.shelveQuantity + it.initNum)) {
                isAll = false
            }
            it.locationName?.run {
                if (isNotEmpty() && it.initNum > 0) {
                    // Each request carries the pending count (initNum) and the chosen location.
                    // Only the first element of id is sent.
                    count += it.initNum
                    shelveSubmitItemDTOList.add(
                        ShelvingRequest(
                            it.id[0].toString(),
                            it.initNum.toString(),
                            it.customerId,
                            it.itemId,
                            this,
                            "",
                            it.containerCode
                        )
                    )
                }
            }
        }
        //是否全部上架
        isAll = count == shelveQuantity
        // With nothing to submit, the user gets a sound, speech and a toast, and no confirmation
        // dialog opens.
        if (shelveSubmitItemDTOList.size <= 0) {
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start("请检查扫描商品或者库位")
            ToastUtils.showShort("请检查扫描商品或者库位")
            return
        }
        // The request is sent only after the user confirms whether this is a full or partial
        // shelving.
        showWarming(if (isAll) "本次上架为全部上架，确认本次操作为全部上架?" else "本次上架为部分上架，确认本次操作为部分上架?") {
            if (shelveSubmitItemDTOList.size > 0) {
                // The server expects the item list under the key "shelveSubmitItemDTOList".
                val map = hashMapOf<String, Any>("shelveSubmitItemDTOList" to shelveSubmitItemDTOList)
                shelvingModel.submit(receiptId, map)
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("请检查扫描商品或者库位")
                ToastUtils.showShort("请检查扫描商品或者库位")
            }
        }
    }

    /**
     * 注册数据观察
     */
    override fun createObserver() {
        super.createObserver()

        //校验库位返回结果
        shelvingModel.locationResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                locationDialog?.run {
                    if (isShowing) {
                        val location = locationDialog?.findViewById<View>(R.id.et_location) as EditText
                        if (it.data != null) {
                            location.setText(it.data.toString())
                            location.setSelection(it.data.toString().length)
                        }
                        // The row must be updated before dismiss(), because the dismiss listener
                        // resets focusItemIndex to -1.
                        shelvingGoodsAdapter.data[focusItemIndex].locationName =
                            it.data.toString()
                        dismiss()
                        shelvingGoodsAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }


        //查询入库通知单商品
        shelvingModel.shelvingGoodsListData.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRecyclerView>(R.id.recyclerview).loadMoreFinish(it.data?.rows?.size!! <= 0, true)
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                // The flag is cleared before the rows are handled, so the next ordinary load
                // replaces the list again.
                if (sqlSearch) {
                    sqlSearch = false
                    if (it.data?.rows?.size!! > 0) {
                        dealData(it.data!!.rows)
                    } else {
                        PlayUtil.play(3, 0)
                        TTsManager.getInstance().start("该上架单没有该商品，请重试")
                        ToastUtils.showShort("该上架单没有该商品，请重试")
                    }
                } else {
                    //判断加载更多还是刷新列表、
                    if (curPage == 1) {
                        // Page 1 replaces the list, and later pages are appended.
                        shelvingGoodsAdapter.setList(it.data!!.rows)
                    } else {
                        shelvingGoodsAdapter.addData(it.data!!.rows)
                    }
                    // Status codes are mapped to operateStatus -1, 0 or 1 so the sort below orders
                    // the rows. Any other code keeps the row's current operateStatus.
                    shelvingGoodsAdapter.data?.forEach { shelvingGoods ->
                        shelvingGoods.operateStatus = when (shelvingGoods.shelveStatus) {
                            2000101 -> -1
                            2000102 -> 0
                            2000103 -> 1
                            else -> shelvingGoods.operateStatus
                        }
                    }
                    shelvingGoodsAdapter.data.let { list ->
                        if (list.size > 1) list.sortBy { itemPre -> itemPre?.operateStatus }
                    }
                    shelvingGoodsAdapter.notifyDataSetChanged()
                    if (shelvingGoodsAdapter.data.size > 0) {
                        count(shelvingGoodsAdapter.data)
                    }
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }

        //提交
        shelvingModel.shelvingSubmitData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                //埋点-业务事件
                appViewModel.collectEventAction("scanShelveSubmit", "入库扫描上架完成", title)
                PlayUtil.play(1, 0)
                val failLocations = (it.data as ShelvingSubmitResponse).failLocations
                if (failLocations.size > 0) {
                    showFailDialog(failLocations)
                }
                // Any successful location reloads page 1 so the shelved quantities come from the
                // server.
                val successLocations = (it.data as ShelvingSubmitResponse).successLocations
                if (successLocations.size > 0) {
                    //提交成功
                    curPage = 1
                    shelvingModel.getShelvingGoodsList(curPage, receiptId, "")
                    ToastUtils.showLong("上架成功")
                    TTsManager.getInstance().start("上架成功")
                }
                selectData = null
                // The page closes only when the last judgeData saw everything shelved and no
                // location failed.
                if (isAll && failLocations.size == 0) {
                    nav().navigateUp()
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
    }

    /**
     * Rows found by the server lookup are placed ahead of the current rows. The scan text is then
     * matched again, so the new row gets its first unit counted.
     */
    private fun dealData(rows: MutableList<ShelvingGoodsList>) {
        if (rows.size > 0) {
            rows.addAll(shelvingGoodsAdapter.data)
            shelvingGoodsAdapter.setList(rows)
            requireView().findViewById<SwipeRecyclerView>(R.id.recyclerview).smoothScrollToPosition(0)
            val s = requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()
            matchGoods(s)
        } else {
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start("该上架单没有该商品，请重试")
            ToastUtils.showShort("该上架单没有该商品，请重试")
        }
    }

    /**
     * 失败原因弹框
     */
    private fun showFailDialog(failLocations: MutableList<ShelvingSubmitResponse.DataBean>) {
        val mDialog = Dialog(requireActivity(), R.style.dialog_customer)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setCancelable(true)
        mDialog.setContentView(R.layout.dialog_fail_reason_layout)
        val title = mDialog.findViewById<TextView>(R.id.tv_title)
        val close = mDialog.findViewById<ImageView>(R.id.iv_close)
        title.text = "上架失败原因"
        val recyclerView = mDialog.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.init(
            LinearLayoutManager(
                context
            ), failReasonAdapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8F)))
        failReasonAdapter.setList(failLocations)
        close.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * 修改库位
     */
    private fun showLocation(data: ShelvingGoodsList, view: View, position: Int) {
        if (shelvingGoodsAdapter.data.isNotEmpty()) {
            // The previously selected row is cleared first, so only one row is marked selected at
            // a time.
            selectData?.apply {
                receiptStatus = 0
                isSelected = false
            }
            //更新状态
            data.receiptStatus = 2000002
            data.isSelected = true
            selectData = data
        }

        // A new dialog is built on each tap, and locationDialog always refers to the latest one.
        locationDialog = context?.let { Dialog(it) }
        locationDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        locationDialog?.setCancelable(true)
        locationDialog?.setContentView(R.layout.dialog_location_layout)
        val btn_submit = locationDialog?.findViewById<Button>(R.id.btn_submit)!!
        val btn_cancel = locationDialog?.findViewById<Button>(R.id.btn_cancel)!!
        val tv_item_name = locationDialog?.findViewById<View>(R.id.tv_item_name) as TextView
        val tv_barcode = locationDialog?.findViewById<View>(R.id.tv_barcode) as TextView
        val location = locationDialog?.findViewById<View>(R.id.et_location) as EditText
        location.setText(data.locationName ?: "")
        location.requestFocus()
        tv_item_name.text = data.itemName
        tv_barcode.text = data.barCode
        btn_submit.setOnClickListener {
            //焦点切回商品扫描框
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
            focusOfItem = -1
            isItemHasFocus = false
            // An empty entry sets the location to "", and judgeData leaves such rows out of the
            // submission.
            data.locationName =
                if (location.text.toString().isNotEmpty()) location.text.toString() else ""
            locationDialog?.dismiss()
            (view as TextView).text = data.locationName
            shelvingGoodsAdapter.notifyDataSetChanged()
        }
        btn_cancel.setOnClickListener {
            //焦点切回商品扫描框
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
            focusOfItem = -1
            isItemHasFocus = false
            locationDialog?.dismiss()

        }

        // Enter sends the location to the server for checking. The result arrives in the
        // locationResult observer.
        location.setOnEditorActionListener { _, actionId, event -> //搜索功能
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                if (location.text.isNotEmpty()) {
                    shelvingModel.checkLocation(data, location.text.toString())
                }
            }
            true
        }

        // Every way of closing the dialog (submit, cancel, back, or a valid location) resets the
        // focus state and returns focus to the scan box.
        locationDialog?.setOnDismissListener {
            isItemHasFocus = false
            focusOfItem = -1
            focusItemIndex = -1
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        }

        locationDialog?.show()
        shelvingGoodsAdapter.notifyDataSetChanged()
    }

    /**
     * 获取扫码结果
     */
    override fun onScanResult(barcode: String?) {
        //判断是否有焦点,进行不同处理
        if (!TextUtils.isEmpty(barcode)) {
            // While a row holds focus for location editing, scans go to the location check.
            // Otherwise a scan is used only when the goods scan box has focus.
            if (isItemHasFocus && focusOfItem != -1) {
                //位置修改扫码类型=1
                if (focusOfItem == 1) {
                    // If the location dialog is not open, the scan is dropped and only the success
                    // sound plays.
                    if (locationDialog?.isShowing == true) {
                        val data: ShelvingGoodsList? = shelvingGoodsAdapter.data[focusItemIndex]
                        shelvingModel.checkLocation(data!!, barcode!!)
                    } else {
                        //库位弹窗未显示
                        PlayUtil.play(1, 0)
                    }
                }
            } else {
                if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).hasFocus()) {
                    //说明商品框有焦点
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
                        .setText(barcode)
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
                        .setSelection(barcode!!.length)
                    matchGoods(barcode)
                }
            }
        }
    }

    /**
     * 根据扫码在上架单中的商品进行判断
     */
    private fun matchGoods(barcode: String) {
        val data = shelvingGoodsAdapter.data
        var isMatch = false
        var isEnd = false
        if (data.size > 0) {
            for (i in data.indices) {
                val goodsList = data[i]
                val barCode = goodsList!!.barCode.toString()
                var matchCode = false
                // A barCode may hold several codes joined by ";". Each of those is compared
                // exactly, while the whole barCode and itemCode are compared ignoring case.
                if (barCode.indexOf(";") != -1) {
                    val split = barCode.split(";")
                    matchCode = split.indexOf(barcode) != -1
                }
                if (matchCode || barcode.equals(goodsList.barCode, true) || barcode.equals(
                        goodsList.itemCode,
                        true
                    )
                ) {
                    isMatch = true
                    isItemHasFocus = true
                    focusItemIndex = data.indexOf(goodsList)
                    // A row that is already full (shelved plus pending at or above received) is
                    // capped rather than counted: with received 10, shelved 4 and initNum 7,
                    // initNum becomes 6. It is then marked -1, and the loop moves on to the next
                    // row with the same code.
                    if (goodsList.shelveStatus == 2000103 || goodsList.initNum + goodsList.shelveQuantity >= goodsList.receivedQuantity) {
                        goodsList.operateStatus = -1
                        isEnd = true
                        goodsList.initNum = goodsList.receivedQuantity - goodsList.shelveQuantity
                        continue
                    } else if (goodsList.initNum + goodsList.shelveQuantity >= goodsList.receivedQuantity) {
                        // 已达到收货数量，不再累加
                    } else {
                        // Only the first matching row with room gains a unit, and the break stops
                        // the loop, so one scan adds exactly one piece. Rows after that row keep
                        // their earlier operateStatus.
                        goodsList.initNum++
                        //找到第一条，改变排序状态
                        goodsList.operateStatus = -2
                        // isEnd stays true only when every matching row was already full, which
                        // triggers the "already scanned" prompt below.
                        isEnd = false
                        break
                    }
                } else {
                    goodsList.operateStatus = 0
                }
            }
            // The sort is ascending and stable: the row just counted (-2) comes first, full rows
            // (-1) next, then rows marked 0 or higher.
            if (data.size > 1) data.sortBy { item -> item?.operateStatus }
            shelvingGoodsAdapter.notifyDataSetChanged()
        }
        // With no local match, the barcode is looked up on the server. sqlSearch tells the list
        // observer to merge the result through dealData instead of replacing the list.
        if (!isMatch) {
            //重新查询商品
            sqlSearch = true
            shelvingModel.getShelvingGoodsList(curPage, receiptId, barcode)
            return
        } else {
            //判断是否是本地扫完了
            if (isEnd) {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该商品已扫描完成")
                ToastUtils.showShort("该商品已扫描完成")
            } else {
                PlayUtil.play(1, 0)
            }
        }
        count(data)
    }

    /**
     *  商品计数
     */
    private fun count(data: MutableList<ShelvingGoodsList>) {
        // i is shelved plus pending and j is received. Rows (2, 3, 5) and (0, 1, 4) show "6/9".
        var i = 0
        var j = 0
        data.forEach {
            i += (it.shelveQuantity + it.initNum)
            j += it.receivedQuantity
        }
        requireView().findViewById<TextView>(R.id.tv_count).text = "$i/$j"
    }

    /**
     * 确认弹框
     */
    private fun showWarming(text: String, onclick: () -> Unit) {
        val mDialog = Dialog(requireActivity())
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setCancelable(true)
        mDialog.setContentView(R.layout.dialog_quit_layout)
        val tvContent = mDialog.findViewById<TextView>(R.id.tv_content)
        val btnClose = mDialog.findViewById<TextView>(R.id.tv_cancel)
        val btnConfirm = mDialog.findViewById<TextView>(R.id.tv_submit)
        tvContent.text = text
        btnClose.setOnClickListener { mDialog.dismiss() }
        // The dialog closes before the action runs, so the action can open another dialog.
        btnConfirm.setOnClickListener {
            mDialog.dismiss()
            onclick.invoke()
        }
        mDialog.show()
    }

    override fun onDestroyView() {
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending messages posted by the adapter are dropped so they never run after the fragment
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }
}
