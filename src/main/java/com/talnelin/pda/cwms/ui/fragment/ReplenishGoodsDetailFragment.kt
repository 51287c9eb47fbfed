package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.ReplenishedGoodsDetailResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishedGoodsUnShelveLocationInfo
import com.talnelin.pda.cwms.databinding.FragmentWarningReplenishGoodsDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.ReplenishedGoodsDetailOrderInfoAdapter
import com.talnelin.pda.cwms.ui.adapter.ReplenishedGoodsDetailToShelveLocationAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestReplenishedListDetailViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 * Desc 被补单货位绑定上架
 */
class ReplenishGoodsDetailFragment :
    BaseDbFragment<BaseViewModel, FragmentWarningReplenishGoodsDetailBinding>() {
    private lateinit var loadsir: LoadService<Any>
    var replenishedGoodsDetailResponse = ReplenishedGoodsDetailResponse()

    /**
     * -1 means no row or field has reported focus yet.
     */
    private var isItemHasFocus = false
    private var focusOfItem = -1
    private var focusItemIndex = -1

    // Item adapters report which location field gained focus (arg1 = item index, arg2 = field)
    private val mHandler: Handler =
        Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            when (msg.what) {
                // Messages 1 and 2 both record the focused row (arg1) and field (arg2).
                1, 2 -> {
                    isItemHasFocus = true
                    focusOfItem = msg.arg2
                    focusItemIndex = msg.arg1
                }
            }
            // Returning false marks the message as not handled by this callback.
            false
        })

    private val replenishedGoodsLocationInfoAdapter: ReplenishedGoodsDetailToShelveLocationAdapter by lazy { ReplenishedGoodsDetailToShelveLocationAdapter(ArrayList(), mHandler) }
    private val replenishedGoodsOrderInfoAdapter: ReplenishedGoodsDetailOrderInfoAdapter by lazy { ReplenishedGoodsDetailOrderInfoAdapter(ArrayList()) }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // When arguments are present, title, type and replLotNum must all be set, or this
            // throws. When arguments are absent, the values stay empty strings.
            title = it.getString("title")!!
            type = it.getString("type")!!
            replLotNum = it.getString("replLotNum")!!
        }
        addLoadingObserve(requestLastPickViewModel)
        // The retry callback shows loading and repeats the batch request with the same lot number
        // and type.
        loadsir = mDatabind.recyclerViewLocation.loadServiceInit {
            // 界面加载图标，点击重试
            loadsir.showLoading()
            requestLastPickViewModel.requestReplenishedBatchListData(replLotNum, type)
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view_location).init(LinearLayoutManager(context), replenishedGoodsLocationInfoAdapter)
                .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view_replenished_order).init(LinearLayoutManager(context), replenishedGoodsOrderInfoAdapter)
                .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        requireView().findViewById<Button>(R.id.bt_submit_all).setOnClickListener {
            // Submit needs at least one location row and a non-empty replIdList. Otherwise an
            // error is shown, spoken and sounded.
            if (replenishedGoodsLocationInfoAdapter != null && replenishedGoodsLocationInfoAdapter.data != null
                && replenishedGoodsLocationInfoAdapter.data.size > 0
                && replenishedGoodsDetailResponse.replIdList != null
                && !replenishedGoodsDetailResponse.replIdList.isEmpty()
            ) {
                checkSubmitData()
            } else {
                ToastUtils.showLong("数据异常,被补单暂不可操作")
                TTsManager.getInstance().start("数据异常,被补单暂不可操作")
                PlayUtil.play(2, 0)
            }
        }
        // Handles IME send/done and a hardware Enter key-down, so a scanner that types and sends
        // Enter is treated like a scan.
        requireView().findViewById<EditText>(R.id.et_scan_to_shelve_location).setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
            ) {
                val scanCode = v.text.toString().trim()
                if (replenishedGoodsDetailResponse != null
                    && !TextUtils.isEmpty(scanCode)
                ) {
                    // The typed code must equal toLocationName exactly after trimming. A mismatch
                    // clears the field.
                    if (replenishedGoodsDetailResponse.toLocationName != scanCode) {
                        requireView().findViewById<EditText>(R.id.et_scan_to_shelve_location).setText("")
                        ToastUtils.showLong("上架库位编码有误，请检查")
                        TTsManager.getInstance().start("上架库位编码有误，请检查")
                        PlayUtil.play(2, 0)
                    } else {
                        PlayUtil.play(1, 0)
                        requireView().findViewById<EditText>(R.id.et_scan_to_shelve_location).setText(scanCode)
                        requireView().findViewById<EditText>(R.id.et_scan_to_shelve_location).setSelection(scanCode.length)
                    }
                }
            }
            // The editor event is always consumed, even when the action is not one of those
            // handled.
            true
        }
    }

    private fun checkSubmitData() {
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_scan_to_shelve_location).text.toString())) {
            ToastUtils.showLong("请输入上架库位编码")
            TTsManager.getInstance().start("请输入上架库位编码")
            PlayUtil.play(2, 0)
            return
        }
        // Totals are summed over all rows. For example, should 10, actual 3 and current 8 gives 11
        // > 10, which asks for confirmation before the check request is sent.
        var shouldCount = 0
        var actualCount = 0
        for (currentIndex in replenishedGoodsLocationInfoAdapter.data.indices) {
            shouldCount += replenishedGoodsLocationInfoAdapter.data.get(currentIndex).shouldReplQuantity
            actualCount += replenishedGoodsLocationInfoAdapter.data.get(currentIndex).actualQuantity +
                    replenishedGoodsLocationInfoAdapter.data.get(currentIndex).currentOperateQuantity
        }
        if (actualCount > shouldCount) {
            showMessage("当前提交补货数量大于补货需求量，请确认是否提交？", positiveButtonText = "确定", positiveAction = {
                requestLastPickViewModel.checkRepTaskQuantity(replLotNum, getSubmitData(), replenishedGoodsDetailResponse.replIdList, type)
            }, negativeButtonText = "取消", negativeAction = {})
        }
        else
            requestLastPickViewModel.checkRepTaskQuantity(replLotNum, getSubmitData(), replenishedGoodsDetailResponse.replIdList, type)
    }

    /**
     * Copies of the displayed items, so overwriting actualQuantity leaves the rows as they are for
     * a rescan after a failed check. A second call gives the same values.
     */
    private fun getSubmitData(): ArrayList<ReplenishedGoodsUnShelveLocationInfo> {
        val list: ArrayList<ReplenishedGoodsUnShelveLocationInfo> =
            ArrayList(replenishedGoodsLocationInfoAdapter.data.map { it.copy() })
        list.forEach {
            it.actualQuantity = it.currentOperateQuantity
        }
        return list
    }

    override fun onScanResult(scanCode: String?) {
        if (scanCode == null) return
        // While a row's field has focus, every scan is handled here and returns, so it never
        // reaches the shelve-location check below. Only field 1 (the off-shelf location) acts on a
        // scan. A scan with any other focused field is dropped.
        if (isItemHasFocus && focusOfItem != -1) {
            if (focusOfItem == 1) {
                if (replenishedGoodsLocationInfoAdapter.data[focusItemIndex].locationName == scanCode) {
                    PlayUtil.play(1, 0)
                    // A matching scan fills in the quantity still missing for that row, e.g.
                    // should 10, actual 4 gives 6.
                    replenishedGoodsLocationInfoAdapter.data[focusItemIndex].currentOperateQuantity =
                        replenishedGoodsLocationInfoAdapter.data[focusItemIndex].shouldReplQuantity -
                                replenishedGoodsLocationInfoAdapter.data[focusItemIndex].actualQuantity
                    var viewByPosition: View? =
                        replenishedGoodsLocationInfoAdapter.getViewByPosition(focusItemIndex, R.id.et_scan_unshelve_location)
                    var editText = viewByPosition as EditText
                    if (editText != null) {
                        editText.setText(scanCode)
                        editText.setSelection(scanCode.length)
                        // On the last row the scan moves focus to the shelve-location field for
                        // whole-order submit. No next row is tried.
                        if (focusItemIndex == replenishedGoodsLocationInfoAdapter.data.size - 1) {
                            //整单提交
                            requireView().findViewById<EditText>(R.id.et_scan_to_shelve_location).requestFocus()
                            return
                        }
                    }
                    val nextFocusItemIndex = focusItemIndex + 1
                    if (nextFocusItemIndex <= replenishedGoodsLocationInfoAdapter.data.size - 1) {
                        viewByPosition = replenishedGoodsLocationInfoAdapter.getViewByPosition(
                            nextFocusItemIndex,
                            R.id.et_scan_unshelve_location
                        ) ?: return
                        editText = viewByPosition as EditText
                        // The focus state is updated only when this runs, 500 ms later. A scan
                        // arriving sooner still targets the previous row.
                        editText.postDelayed({
                            editText.requestFocus()
                            isItemHasFocus = true
                            focusOfItem = 1
                            focusItemIndex = nextFocusItemIndex
                        }, 500)
                    }
                } else {
                    ToastUtils.showLong("下架库位编码有误，请检查")
                    TTsManager.getInstance().start("下架库位编码有误，请检查")
                    PlayUtil.play(2, 0)
                }
            }
            return
        }
        // Without a focused row field, a scan is checked against the shelve location, the same as
        // typing into its field.
        if (replenishedGoodsDetailResponse != null
            && !TextUtils.isEmpty(scanCode)
        ) {
            if (replenishedGoodsDetailResponse.toLocationName != scanCode) {
                requireView().findViewById<EditText>(R.id.et_scan_to_shelve_location).setText("")
                ToastUtils.showLong("上架库位编码有误，请检查")
                TTsManager.getInstance().start("上架库位编码有误，请检查")
                PlayUtil.play(2, 0)
            } else {
                PlayUtil.play(1, 0)
                requireView().findViewById<EditText>(R.id.et_scan_to_shelve_location).setText(scanCode)
                requireView().findViewById<EditText>(R.id.et_scan_to_shelve_location).setSelection(scanCode.length)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadsir.showLoading()
        // Data is reloaded on every resume, so rows are rebuilt from the server response each time
        // the screen returns.
        requestLastPickViewModel.requestReplenishedBatchListData(replLotNum, type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears any focus messages still queued from the row adapter.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestLastPickViewModel.replenishedBatchDataListData.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                if (state.data != null) {
                    replenishedGoodsDetailResponse = state.data!!
                    requireView().findViewById<TextView>(R.id.tv_to_shelve_location_name).text = "上架库位编码:" + state.data!!.toLocationName
                    requireView().findViewById<TextView>(R.id.tv_replenished_batch_num).text = "被补批次号：" + state.data!!.replLotNum
                    requireView().findViewById<TextView>(R.id.tv_customer_name).text = state.data!!.customerName.toString()
                    requireView().findViewById<TextView>(R.id.tv_replenished_order_count).text = "被补单数量：" + state.data!!.relPasVOCount.toString()
                    requireView().findViewById<TextView>(R.id.tv_goods_name).text = state.data!!.itemName.toString()
                    requireView().findViewById<TextView>(R.id.tv_need_conut).text = state.data!!.shouldReplQuantity.toString()
                    requireView().findViewById<TextView>(R.id.tv_order_status).text = "状态：" +
                            when (state.data!!.status) {
                                "2041001" -> {
                                    "新记录"
                                }
                                "2041004" -> {
                                    "已领取"
                                }
                                else -> {
                                    ""
                                }
                            }

                    // An empty list in the response leaves the previously shown rows in place
                    // rather than clearing them.
                    if (state.data!!.offShelveLocationList.size > 0) {
                        replenishedGoodsLocationInfoAdapter.data.clear()
                        // This flag is set before setList so the adapter treats the new rows as a
                        // fresh load.
                        replenishedGoodsLocationInfoAdapter.setIsInitData(true)
                        replenishedGoodsLocationInfoAdapter.setList(state.data!!.offShelveLocationList)
                        replenishedGoodsLocationInfoAdapter.notifyDataSetChanged()
                    }
                    if (state.data!!.relPasVO.size > 0) {
                        replenishedGoodsOrderInfoAdapter.data.clear()
                        replenishedGoodsOrderInfoAdapter.setList(state.data!!.relPasVO)
                        replenishedGoodsOrderInfoAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showLong(state.errorMsg)
            }
            // The loading view is dismissed on both success and failure.
            loadsir.showSuccess()
        }
        requestLastPickViewModel.checkSubmitData.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                loadsir.showSuccess()
                // A passing check submits straight away. The check request always comes before the
                // submit request.
                requestLastPickViewModel.submit(replLotNum, getSubmitData(),
                    replenishedGoodsDetailResponse.replIdList, type)
            } else {
                PlayUtil.play(2, 0)
                // Error code 400 from the quantity check still lets the user submit after
                // confirming. Any other failure stops here.
                if (state.errorCode == 400) {
                    showMessage("补货数量不达到预期数量请确认是否提交？", positiveAction = {
                        requestLastPickViewModel.submit(replLotNum, getSubmitData(),
                            replenishedGoodsDetailResponse.replIdList, type)
                    }, negativeButtonText = "取消")
                } else {
                    ToastUtils.showLong(state.errorMsg)
                    TTsManager.getInstance().start(state.errorMsg)
                }
            }
        }

        requestLastPickViewModel.submitData.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                loadsir.showSuccess()
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("申请补货成功")
                // Leaves the screen only after a successful submit. Failures keep the entered
                // data.
                nav().navigateUp()
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showLong(state.errorMsg)
            }
        }
    }

    private lateinit var currentEditText: EditText

    private var title = ""
    private var type = ""
    private var replLotNum = ""
    var curPage = 1

    private val requestLastPickViewModel: RequestReplenishedListDetailViewModel by viewModels()
}
