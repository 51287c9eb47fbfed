/*
 * Runs the SN picking screen for one B2C pick task. It loads the task's lines through
 * RequestB2CSNPickDetailViewModel and has the operator scan a location, then a goods code. A
 * matching goods code opens the SN screen for that line. That screen's result comes back through a
 * fragment result listener and is held in the underscore fields. onResume then merges it into the
 * lines, the SN lists and the running totals. Submit and back both first call
 * checkUserReceivePick, and checkType tells the checkReceivePick observer which of the two to
 * continue.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.CustomSnDetailBean
import com.talnelin.pda.cwms.data.model.bean.GoodsSNInfo
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.data.model.bean.PickTaskDataListResponse
import com.talnelin.pda.cwms.databinding.FragmentB2cSnPickDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.B2CSNPickDetailListAdapter
import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter
import com.talnelin.pda.cwms.ui.listener.OnItemLocationClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestB2CSNPickDetailViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import com.kingja.loadsir.core.LoadService
import kotlinx.android.synthetic.main.fragment_b2c_sn_pick_detail.*
import unnamed.CustomToastManager

/**
 * The generic view model type is unused here; every request and every list lives in
 * requestB2BSNPickViewModel, declared near the end of the class.
 */
class B2CSNPickDetailFragment : BaseDbFragment<BaseViewModel, FragmentB2cSnPickDetailBinding>() {
    /**
     * Never assigned within this class, so reading it here would throw for an uninitialised
     * lateinit.
     */
    lateinit var data: PickTaskDataListResponse
    /**
     * Set from the SN screen's result bundle; onResume merges only when this is true and _data
     * holds entries.
     */
    var _empty = false
    var _isSn = false
    /**
     * Created in initView and rebuilt each time the cancelled-order dialog is shown.
     */
    private lateinit var cancelDialog: Dialog
    /**
     * Set by lookCancelOrder so the next successful canceledData result opens the dialog instead
     * of only giving a voice warning.
     */
    private var isClickLook = false
    private lateinit var loadsir: LoadService<Any>
    var pickType: String = ""
    /**
     * Holds "", "submit" or "back" and says what the checkReceivePick observer does after the
     * server check; it is cleared after a successful check.
     */
    private var checkType: String = ""
    private val snPickDetailListAdapter: B2CSNPickDetailListAdapter by lazy { B2CSNPickDetailListAdapter(arrayListOf()) }

    /**
     * The itemId of the line last matched by matchGoods; it is sent as the only goods id when an
     * SN is checked, and cleared once that line is complete.
     */
    private var currentItemId: String = ""
    /**
     * Row of the line whose SN screen was opened last; -1 means none, so getOrNull in onResume
     * yields null and only the global lists are updated.
     */
    var curIndex = -1
    var pickId: String = ""
    private var customerId: String = ""
    private var tenantId: String = ""
    /**
     * SN result entries returned by the SN screen; they are replaced with an empty list after
     * onResume consumes them, so a later resume skips the merge.
     */
    var _data = ArrayList<CustomSnDetailBean>()
    var _item = LastPickDetailList("")
    override fun initView(savedInstanceState: Bundle?) {
        // All four arguments must be present, because the !! operators throw on a missing key.
        arguments?.let { bundle ->
            pickId = bundle.getString("pickId")!!
            customerId = bundle.getString("customerId")!!
            tenantId = bundle.getString("tenantId")!!
            pickType = bundle.getString("pickType")!!
        }
        tv_pick_id.text = "拣货单号：" + pickId
        // The !! throws if the fragment is not attached to an activity.
        cancelDialog = activity?.let { Dialog(it) }!!
        mDatabind.click = ProxyClick()
        addLoadingObserve(requestB2BSNPickViewModel)

        // The load-service callback shows the loading state and fetches the task lines again,
        // using the same request as the first load.
        loadsir = mDatabind.recyclerView.loadServiceInit {
            loadsir.showLoading()
            requestB2BSNPickViewModel.requestLastPickListData(pickId)
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initWithRightTitleClose("B2C拣货-SN拣货", "SN列表", onBackPressed = {
            checkBackReceivePick()
        }, onRightTitle = {
            nav().navigateAction(R.id.action_pickTaskFragment_to_snListFragment, Bundle().apply {
                // The SN list screen gets every result entry collected so far, not only the
                // entries for one line.
                putParcelableArrayList("snList", requestB2BSNPickViewModel.orderList)
            })
        })
        appViewModel.collectPageInfo("B2CSNPickDetailFragment", "B2C拣货-SN拣货")

        recycler_view.init(LinearLayoutManager(context), snPickDetailListAdapter).addItemDecoration(
            SpaceItemDecoration(0, ConvertUtils.dp2px(8f))
        )
        snPickDetailListAdapter.setOnItemClickListener { _, _, position ->
            curIndex = position
            // curIndex is stored before this guard, so a click on an empty list still changes it.
            if (snPickDetailListAdapter.data.isNullOrEmpty()) return@setOnItemClickListener
            nav().navigateAction(R.id.action_b2cSnPickDetailFragment_to_b2CSNPickDetailsFragment,
                Bundle().apply {
                    // Returning from apply leaves the bundle without the item, the SN list or the
                    // ids.
                    if (requestB2BSNPickViewModel.pickItemSnList == null) return@apply

                    putParcelable("item", snPickDetailListAdapter.data[curIndex])
                    putString("pickId", pickId)
                    putParcelableArrayList("snList", requestB2BSNPickViewModel.pickItemSnList)
                    // isOutCollectSn of the clicked line decides whether the next screen collects
                    // SNs.
                    putBoolean("isSn", snPickDetailListAdapter.data[curIndex].isOutCollectSn)
                    putString("customerId", customerId)
                    putString("tenantId", tenantId)
                })
        }
        //点击库位名称时填入库位输入框
        snPickDetailListAdapter.setLocationNameListener(object : OnItemLocationClickListener {
            override fun locationClick(locationName: String) {
                edit_scan_location.setText(locationName)
                edit_scan_location.setSelection(locationName.length)
            }
        })
        //库位
        edit_scan_location.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.action == KeyEvent.ACTION_DOWN
            ) {
                matchLocation(edit_scan_location.text.toString())
            }
            true
        }
        edit_scan_good_code.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.action == KeyEvent.ACTION_DOWN
            ) {
                matchGoods(edit_scan_good_code.text.toString())
            }
            true
        }
        // The location field starts with focus, so the first hardware scan goes to matchLocation
        // through onScanResult.
        edit_scan_location.requestFocus()
        // Loaded once per task: when the view comes back from the SN screen, the kept lines hold
        // the line's result that onResume applies
        if (requestB2BSNPickViewModel.dataList.isEmpty()) requestB2BSNPickViewModel.requestLastPickListData(pickId)

        // Fetched on every view creation; while isClickLook is false the result only triggers a
        // voice warning when cancelled orders exist.
        requestB2BSNPickViewModel.getCanceledList(pickId)

        //重写返回事件
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkBackReceivePick()
            }
        })
        //滚动到第一个未拣完的商品
        tv_switch.setOnClickListener {
            // Keeps only the first line whose actualPickQty differs from expectQty and whose
            // itemStatusCode is 0, because index is set only while it is still -1. For statuses
            // [1, 0, 0] with the last two short, the result is 1.
            var index = -1
            for (item in snPickDetailListAdapter.data) {
                if (item.actualPickQty != item.expectQty && index == -1 && item.itemStatusCode == 0) {
                    index = snPickDetailListAdapter.data.indexOf(item)
                }
            }
            if (index == -1) return@setOnClickListener
            Log.d("Tagg", index.toString())
            val manager = recycler_view.layoutManager as LinearLayoutManager
            // The offset is read before scrolling; if the row is not laid out, findViewByPosition
            // returns null and the extra scroll is just minus the top padding.
            val top = (manager.findViewByPosition(index)?.top ?: 0) - manager.paddingTop
            recycler_view.smoothScrollToPosition(index)
            recycler_view.scrollBy(0, top)
        }
        // Only stores the returned values; the merge waits for onResume, which runs when this
        // fragment returns to the foreground.
        parentFragmentManager.setFragmentResultListener(requestB2BSNPickViewModel.requestCode, this) { key, bundle ->
            if (key == requestB2BSNPickViewModel.requestCode) {
                // Both the item and the list must be in the bundle, since the !! operators throw
                // when either key is missing.
                _item = bundle.getParcelable(requestB2BSNPickViewModel.item)!!
                _data = bundle.getParcelableArrayList(requestB2BSNPickViewModel.data)!!
                _isSn = bundle.getBoolean("isSn", false)
                _empty = bundle.getBoolean("empty", false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only after a result arrived with the empty flag set and at least one entry, so an
        // ordinary resume changes nothing.
        if (_empty && _data.isNotEmpty()) {
            val pickDetailList = snPickDetailListAdapter.data.getOrNull(curIndex)
            for (bean in _data) {
                // Only entries flagged isSn and not already present are added to the shared order
                // list that the SN list screen shows.
                if (!requestB2BSNPickViewModel.orderList.contains(bean) && bean.isSn) {
                    requestB2BSNPickViewModel.orderList.add(bean)
                }

                if (pickDetailList != null) {
                    if (pickDetailList.orderList == null) {
                        pickDetailList.orderList = arrayListOf()
                    }
                    // The contains check stops a repeated entry from being added twice to the
                    // line's own list.
                    if (!pickDetailList.orderList.contains(bean)) {
                        pickDetailList.orderList.add(bean)
                    }
                    // Each entry adds its number of submitted SNs. Example: actualPickQty 2 with
                    // one entry of 3 SNs gives 5, and with expectQty 5 the status becomes 1;
                    // otherwise it becomes -1.
                    pickDetailList.actualPickQty = pickDetailList.actualPickQty + bean.pickSubmitItemSnDTOList.size
                    if (pickDetailList.actualPickQty == pickDetailList.expectQty) {
                        pickDetailList.itemStatusCode = 1
                    } else {
                        pickDetailList.itemStatusCode = -1
                    }
                }
                // Every non-empty SN becomes a GoodsSNInfo with its item id, and it is appended
                // only if the contains check finds no equal entry. This list is what the SN screen
                // and matchSNCode use to detect repeats.
                for (submitItemSn in bean.pickSubmitItemSnDTOList) {
                    if (!submitItemSn.itemSn.isNullOrEmpty()) {
                        val info = GoodsSNInfo("")
                        info.itemSn = submitItemSn.itemSn
                        info.itemId = submitItemSn.itemId
                        if (!requestB2BSNPickViewModel.pickItemSnList.contains(info)) {
                            requestB2BSNPickViewModel.pickItemSnList.add(
                                info
                            )
                        }
                    }
                }
            }
            snPickDetailListAdapter.notifyDataSetChanged()
            _data = ArrayList()
            _item = LastPickDetailList("")
            // Both totals are rebuilt from scratch over every adapter row. For rows with
            // actual/expected 5/5 and 1/3, the label shows 6/8. submit compares exactly these two
            // values.
            requestB2BSNPickViewModel.pickGoodsTotal = 0
            requestB2BSNPickViewModel.pickTotal = 0
            for (item in snPickDetailListAdapter.data) {
                requestB2BSNPickViewModel.pickGoodsTotal = requestB2BSNPickViewModel.pickGoodsTotal + item.actualPickQty
                requestB2BSNPickViewModel.pickTotal = requestB2BSNPickViewModel.pickTotal + item.expectQty
            }
            tv_pick_count.text =
                requestB2BSNPickViewModel.pickGoodsTotal.toString() + "/" + requestB2BSNPickViewModel.pickTotal
        }
    }

    override fun onScanResult(barcode: String?) {
        barcode?.let {
            // The barcode goes to whichever scan field has focus; when neither has focus the scan
            // is dropped.
            if (edit_scan_location.hasFocus()) {
                edit_scan_location.setText(it)
                edit_scan_location.setSelection(it.length)
                matchLocation(it)
            } else if (edit_scan_good_code.hasFocus()) {
                edit_scan_good_code.setText(it)
                edit_scan_good_code.setSelection(it.length)
                matchGoods(it)
            }
        }
    }

    inner class ProxyClick {
        //查看取消订单
        fun lookCancelOrder() {
            // Only marks the flag before navigating; the dialog itself is built later by the
            // canceledData observer.
            isClickLook = true

            nav().navigateAction(R.id.action_b2cSnPickDetailFragment_to_canceledOrderFragment, Bundle().apply {
                putString("title", "取消列表")
                putString("pickId", pickId)
                putInt("type", 0)
            })
        }

        //提交
        fun submit() {
            // An empty line list stops submission with a toast.
            if (requestB2BSNPickViewModel.dataList != null && requestB2BSNPickViewModel.dataList.size <= 0) {
                CustomToastManager.show(requireActivity(), "暂无拣货数据！")
                return
            }
            var allExecute = true
            // Every line must have itemStatusCode 1; a line at -1 (started) or 0 (untouched)
            // blocks a partial submission.
            for (item in requestB2BSNPickViewModel.dataList) {
                if (item.itemStatusCode != 1) {
                    allExecute = false
                }
            }
            if (!allExecute) {
                CustomToastManager.show(requireActivity(), "B2C订单不可部分拣货")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("仍存在未拣货的商品")
                return
            }
            // pickGoodsTotal and pickTotal are the sums recomputed in onResume, so the quantity
            // check compares picked against expected over all lines.
            if (requestB2BSNPickViewModel.pickGoodsTotal == requestB2BSNPickViewModel.pickTotal) {
                requestB2BSNPickViewModel.pickSubmit(pickId, requestB2BSNPickViewModel.dataList)
            } else {
                CustomToastManager.show(requireActivity(), "请检查商品数量")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("请检查商品数量")
            }
        }

        /**
         * The server check runs first; the checkReceivePick observer calls submit only if the
         * check succeeds and checkType is still "submit".
         */
        fun checkSubmitReceivePick() {
            checkType = "submit"
            requestB2BSNPickViewModel.checkUserReceivePick(pickId)
        }
    }

    /**
     * The match uses exact equality with a line's locationName. On a hit, focus moves to the goods
     * field so the next scan is taken as a goods code. On a miss, the field is cleared and a voice
     * prompt plays.
     */
    private fun matchLocation(locationCode: String) {
        requestB2BSNPickViewModel.dataList?.let {
            var locationFound = false
            for (good in it) {
                if (locationCode == good.locationName) {
                    locationFound = true
                    edit_scan_location.clearFocus()
                    edit_scan_good_code.requestFocus()
                    PlayUtil.play(1, 0)
                    break
                }
            }
            if (!locationFound) {
                edit_scan_location.setText("")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该库位无可拣货商品")
                CustomToastManager.show(requireActivity(), "该库位无可拣货商品")
            }
        }
    }

    private fun matchGoods(itemBar: String) {
        requestB2BSNPickViewModel.dataList?.let {
            var goodFound = false
            for (good in it) {
                //商品条码可能是以分号分隔的多个条码
                if (good.barCode.toString().indexOf(";") != -1 && good.barCode.toString().split(";").indexOf(itemBar) != -1) {
                    goodFound = true
                } else if (itemBar == good.barCode || itemBar == good.itemCode) {
                    goodFound = true
                }
                // goodFound is set only for the current line, and the method returns on the first
                // hit, so only the first matching line is opened.
                if (goodFound) {
                    currentItemId = good.itemId
                    edit_scan_sn_code.requestFocus()
                    PlayUtil.play(1, 0)
                    // curIndex here is the line's position in dataList, which onResume later uses
                    // as an index into the adapter's rows.
                    curIndex = it.indexOf(good)
                    nav().navigateAction(
                        R.id.action_b2cSnPickDetailFragment_to_b2CSNPickDetailsFragment, Bundle().apply {
                            if (requestB2BSNPickViewModel.pickItemSnList == null) return@apply
                            putParcelable("item", good)
                            putParcelableArrayList("snList", requestB2BSNPickViewModel.pickItemSnList)
                            putString("pickId", pickId)
                            putBoolean("isSn", good.isOutCollectSn)
                            putString("customerId", customerId)
                            putString("tenantId", tenantId)
                        })

                    return@let
                }
            }
            if (!goodFound) {
                edit_scan_good_code.setText("")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该拣货单内无此商品")
                CustomToastManager.show(requireActivity(), "该拣货单内无此商品")
            }
        }
    }

    /**
     * The check stops once pickedCount has reached pickTotal, and it rejects SNs already in
     * pickItemSnList. Otherwise the SN is sent for server validation. The reply arrives in the
     * goodsSnInfoDataState observer, which passes the first result's itemCode to
     * matchGoodsAndSnSuccess.
     */
    private fun matchSNCode(snCode: String) {
        // The pickedCount > 0 part keeps a task whose pickTotal is 0 from being reported as
        // finished before anything is scanned.
        if (requestB2BSNPickViewModel.pickedCount.get() > 0 && requestB2BSNPickViewModel.pickTotal == requestB2BSNPickViewModel.pickedCount.get()) {
            edit_scan_good_code.setText("")
            CustomToastManager.show(requireActivity(), "此商品已拣货完成！")
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start("此商品已拣货完成！")
            return
        }
        requestB2BSNPickViewModel.pickItemSnList?.let {
            for (orderSn in it) {
                if (snCode == orderSn.itemSn) {
                    edit_scan_sn_code.setText("")
                    CustomToastManager.show(requireActivity(), "SN不可重复扫码，请检查SN码！")
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start("SN不可重复扫码，请检查SN码！")
                    return
                }
            }
        }
        requestB2BSNPickViewModel.checkSNByGoodsCode(
            snCode,
            arrayListOf(currentItemId),
            customerId,
            tenantId,
            pickId,
            edit_scan_location.text.toString()
        )
    }

    override fun createObserver() {
        super.createObserver()

        requestB2BSNPickViewModel.checkReceivePick.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                // A successful check with an empty checkType does nothing, because checkType is
                // cleared after use.
                if (!TextUtils.isEmpty(checkType)) {
                    if (checkType.equals("submit")) {
                        mDatabind.click?.submit()
                    } else {
                        nav().navigateUp()
                    }
                    checkType = ""
                }
            } else {
                PlayUtil.play(2, 0)
                // A failed back check always shows the reassignment message instead of the
                // server's text.
                if (checkType.equals("back")) {
                    resultState.errorMsg = " 任务已被重新分派，退出后清空所有"
                }
                TTsManager.getInstance().start(resultState.errorMsg)

                // Confirming clears the cached picking data for this pick id and type before
                // leaving the screen; cancelling keeps the user here.
                showMessage(resultState.errorMsg, positiveButtonText = "确定", positiveAction = {
                    CacheUtil.setOperatePickingData(pickId, pickType, arrayListOf())
                    nav().navigateUp()
                }, negativeButtonText = "取消", negativeAction = {})
            }
        }

        requestB2BSNPickViewModel.pickDetailDataListData.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                resultState.data?.let {
                    // Takes the first non-zero orderIdCount in row order, not a sum. Example:
                    // counts 0, 3, 5 give 3.
                    var count = 0
                    if (it.rows.size > 0) {
                        for (itt in it.rows) {
                            if (count == 0) {
                                count += itt.orderIdCount
                            }
                        }
                    }
                    tv_pickTotal.text = "发货单数：$count"
                    snPickDetailListAdapter.setList(it.rows)
                    // The picked count restarts at 0 whenever the lines are (re)loaded; the
                    // denominator comes from the view model.
                    tv_pick_count.text = "0/" + requestB2BSNPickViewModel.pickTotal
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                CustomToastManager.show(requireActivity(), resultState.errorMsg)
            }
        }

        requestB2BSNPickViewModel.pickSubmitUiStateData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // The analytics event is recorded only on a successful submit, before the user is
                // sent back.
                appViewModel.collectEventAction(
                    "b2c_SNPickSubmit",
                    "b2cSN拣货完成",
                    "B2C拣货-SN拣货"
                )
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start(it.successMsg)
                CustomToastManager.show(requireActivity(), it.successMsg)
                nav().navigateUp()
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                CustomToastManager.show(requireActivity(), it.errorMsg)
            }
        }

        requestB2BSNPickViewModel.goodsSnInfoDataState
            .observe(viewLifecycleOwner) { resultState ->
                if (resultState.isSuccess) {
                    //先校验扫描的SN码是否存在，不存在，请扫描正确SN码+播报
                    if (resultState.listData != null && resultState.listData.size > 0) {
                        //有数据时用itemCode校验数量
                        val itemCode = resultState.listData[0].itemCode
                        matchGoodsAndSnSuccess(itemCode)
                    } else {
                        edit_scan_sn_code.setText("")
                        CustomToastManager.show(requireActivity(), "SN不存在,请扫描正确SN码")
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start("SN不存在,请扫描正确SN码")
                    }

                } else {
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errMessage)
                    CustomToastManager.show(requireActivity(), resultState.errMessage)
                }
            }
        //提交拣货
        requestB2BSNPickViewModel.snListSubmitUiStateData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start(it.successMsg)
                CustomToastManager.show(requireActivity(), it.successMsg)
                nav().navigateUp()
            } else {
                //返回201时视为提交成功
                if (201 == it.errorCode) {
                    PlayUtil.play(1, 0)
                    TTsManager.getInstance().start("本次拣货任务已完成")
                    CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                    nav().navigateUp()
                } else {
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(it.errorMsg)
                    CustomToastManager.show(requireActivity(), it.errorMsg)
                }
            }
        }

        //取消订单
        requestB2BSNPickViewModel.canceledData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                if (isClickLook) {
                    isClickLook = false

                    // Built fresh each time so the content view and the close listener are set
                    // again for every display.
                    cancelDialog = context?.let { Dialog(requireActivity()) }!!
                    cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                    cancelDialog.setCancelable(true)
                    cancelDialog.setContentView(R.layout.dialog_cancel_layout)
                    val recyclerView = cancelDialog.findViewById<RecyclerView>(R.id.recycler_view)
                    val closeView = cancelDialog.findViewById<ImageView>(R.id.iv_close)

                    recyclerView.init(LinearLayoutManager(context), canceledAdapter)

                    closeView.setOnClickListener { cancelDialog.dismiss() }

                    //处理数据
                    canceledAdapter.setList(it.data!!.rows)

                    cancelDialog.show()
                } else {
                    // Outside the dialog path, this only gives a voice warning when the task has
                    // cancelled orders.
                    if (it.data != null && it.data!!.rows.size > 0) {
                        TTsManager.getInstance().start("拣货单中存在取消订单，请注意分辨")
                    }
                }
            }
        }
    }

    /**
     * Counts one SN against the first line whose barCode or itemCode equals itemCode. Unlike
     * matchGoods, it does not split ";"-separated barcodes.
     */
    private fun matchGoodsAndSnSuccess(itemCode: String) {
        requestB2BSNPickViewModel.dataList?.let {
            var goodFound = false
            for (good in it) {
                if (itemCode == good.barCode || itemCode == good.itemCode) {
                    edit_scan_good_code.selectAll()
                    // An already complete line (status 1) takes no more units; the fields reset
                    // and focus returns to the location field.
                    if (good.itemStatusCode == 1) {
                        edit_scan_location.setText("")
                        edit_scan_good_code.setText("")
                        edit_scan_good_code.clearFocus()
                        PlayUtil.play(3, 0)
                        TTsManager.getInstance().start("商品已全部拣选完毕")
                        CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                        edit_scan_location.requestFocus()
                        return
                    }
                    //更改状态
                    good.itemStatusCode = -1
                    good.checked = true
                    goodFound = true
                    if (good.actualPickQty < good.expectQty) {
                        good.actualPickQty = good.actualPickQty + 1
                        PlayUtil.play(1, 0)
                    }
                    // Example: with 4 of 5 picked, one scan makes 5/5. The line becomes status 1
                    // and is unchecked, the scan fields are cleared and currentItemId is reset.
                    if (good.actualPickQty == good.expectQty && good.itemStatusCode != 1) {
                        good.checked = false
                        good.itemStatusCode = 1
                        good.actualPickQty = good.expectQty
                        CustomToastManager.show(
                            requireActivity(), "请扫描下一个商品进行拣货"
                        )
                        TTsManager.getInstance().start("商品已全部拣选完毕")
                        edit_scan_location.requestFocus()
                        edit_scan_location.setText("")
                        edit_scan_good_code.setText("")
                        edit_scan_sn_code.setText("")
                        currentItemId = ""
                    }
                    break
                } else {
                    // Lines checked before the match, apart from complete ones, are reset to
                    // status 0 and unchecked. The loop breaks on the match, so lines after it keep
                    // their state.
                    if (good.itemStatusCode != 1) {
                        good.checked = false
                        good.itemStatusCode = 0
                    }
                }
            }
            if (!goodFound) {
                edit_scan_good_code.setText("")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该拣货单内无此商品")
                CustomToastManager.show(requireActivity(), "该拣货单内无此商品")
                return
            }
            // The temporary picked count never goes above pickTotal, so the label stays within the
            // task total.
            if (requestB2BSNPickViewModel.pickedCount.get() < requestB2BSNPickViewModel.pickTotal) {
                //临时数量加1
                requestB2BSNPickViewModel.pickedCount.set(requestB2BSNPickViewModel.pickedCount.get() + 1)
                tv_pick_count.text =
                    "${requestB2BSNPickViewModel.pickedCount.get()}/${requestB2BSNPickViewModel.pickTotal}"
            }
            // Sorts the view model's list itself in place, so the same order is shown in the
            // adapter and kept in dataList.
            if (it.size > 1) {
                (it as MutableList).sortWith(ItemStatusComparator())
            }
            snPickDetailListAdapter.setList(it)
            // Reaching pickTotal only prompts the user to submit; submission still requires every
            // line to have status 1.
            if (requestB2BSNPickViewModel.pickedCount.get() == requestB2BSNPickViewModel.pickTotal) {
                CustomToastManager.show(requireActivity(), "作业内容已扫描完成，请点击右下角提交任务")
                TTsManager.getInstance().start("作业内容已扫描完成，请点击右下角提交任务")
            }
        }
    }

    private val canceledAdapter: CanceledListAdapter by lazy { CanceledListAdapter(arrayListOf()) }
    /**
     * Scoped to this fragment, so its lists outlive the view while the fragment is on the back
     * stack, for example while the SN screen is open.
     */
    private val requestB2BSNPickViewModel: RequestB2CSNPickDetailViewModel by viewModels()

    /**
     * 检查收货
     */
    fun checkBackReceivePick() {
        // The checkReceivePick observer navigates up after a successful check; after a failed one
        // it offers to clear the cached data and leave.
        checkType = "back"
        requestB2BSNPickViewModel.checkUserReceivePick(pickId)
    }
}
