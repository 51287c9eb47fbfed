/*
 * Runs a handheld bulk-picking screen for one pick list: rows of LastPickDetailList sit in
 * mViewModel.dataList, the adapter shows them, and scans advance them, first a location and then a
 * goods code. Scanner reads arrive in onScanResult and typed input arrives through the editor
 * listeners; both lead to matchLocation and then matchGoodsNew, which update actualPickQty,
 * itemStatusCode and the shared pickedCount against pickTotal. Leaving the screen first runs
 * checkUserReceivePick, and checkSubmitReceivePick runs the same check before submit; checkType
 * tells the checkReceivePick observer which path to continue. After a successful submit, pick type
 * 1 or a fully picked list fetches the canceled list with isClickLook set, so that result closes
 * the screen. A side flow lists pick containers in a bottom-sheet wheel and binds the chosen one
 * to the pick list.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.net.talnelin.voice.TTsManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.kingja.loadsir.core.LoadService
import com.she.core.loopview.LoopView
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.she.framework.core.util.LogUtils
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.data.model.bean.PickContainer
import com.talnelin.pda.cwms.data.model.bean.PickTaskDataListResponse
import com.talnelin.pda.cwms.databinding.FragmentB2cBulkPickDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.B2CBulkPickDetailListAdapter
import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemLocationClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestB2CBulkPickDetailViewModel
import com.talnelin.pda.cwms.viewmodel.request.RequestContainerViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_b2c_bulk_pick_detail.view.*
import unnamed.CustomToastManager

/**
 * B2C批量拣货详情
 */
class B2CBulkPickDetailFragment :
    BaseDbFragment<RequestB2CBulkPickDetailViewModel, FragmentB2cBulkPickDetailBinding>() {

    lateinit var data: PickTaskDataListResponse
    private lateinit var dialog: MaterialDialog
    private lateinit var cancelDialog: Dialog
    /**
     * When true, the next canceled-list result ends the screen: an empty list navigates up and a
     * non-empty one is shown in cancelDialog. When false, that result only triggers a spoken
     * warning. It is set before each fetch that follows a submit, and cleared by lookCancelOrder
     * and when the dialog is built.
     */
    private var isClickLook = false

    //列表加载状态
    private lateinit var loadsir: LoadService<Any>

    var pickType = ""
    private val bulkPickDetailListAdapter: B2CBulkPickDetailListAdapter by lazy { B2CBulkPickDetailListAdapter() }
    private val canceledAdapter: CanceledListAdapter by lazy { CanceledListAdapter() }
    private val containerViewModel: RequestContainerViewModel by viewModels()

    /**
     * Empty when no container code was passed in. It is only displayed and forwarded to quick
     * mode; a binding made on this screen updates tv_container but not this field.
     */
    private var containerCode = ""

    var pickId = ""

    //绑定的拣货容器
    var currentPickContainer: PickContainer? = null

    var searchPickContainer: EditText? = null

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Both keys are required, because a missing pickId or pickType throws at the non-null
            // assertion. A null or empty container code becomes an empty string.
            pickId = it.getString("pickId")!!
            pickType = it.getString("pickType")!!
            var containerCodeStr = it.getString("pickContainerCode")
            containerCode =
                if (containerCodeStr.isNullOrEmpty()) "" else it.getString("pickContainerCode")!!
                    .toString()

            //通过拣货单号检查本地是否存有之前操作的数据
            mViewModel.getLastPickListLocalData(pickId, pickType)
        }
        requireView().tv_pick_id.setText("拣货单号：" + pickId)
        requireView().tv_container.setText("容器号：" + containerCode)
        // The container row is shown when the user's pickContainerFlag is on, and also when a
        // container code was passed in while the flag is off. getUser() must not return null here.
        if (CacheUtil.getUser()!!.pickContainerFlag || !TextUtils.isEmpty(containerCode)) {
            requireView().ll_container.visibility = View.VISIBLE
        }
        // Gives the lateinit cancelDialog a first value. Throws if the fragment has no activity.
        // The canceled-list observer builds a fresh dialog each time it shows the list.
        cancelDialog = activity?.let { Dialog(it) }!!
        // This bottom sheet is never shown. It initializes the lateinit dialog before onScanResult
        // and the container observers read dialog.isShowing, which stays false until
        // pickContainerDataSelectDialog swaps in the visible sheet.
        dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT))
        mDatabind.click = ProxyClick()
        requireView().tv_bind.setOnClickListener {
            if (CacheUtil.getUser()!!.pickContainerFlag) {
                // With binding enabled, the container list is requested. Its result arrives in the
                // pickContainerListData observer, which opens the selection sheet.
                containerViewModel.getPickContainerListData_2()
            } else {
                TTsManager.getInstance().start("拣货容器绑定开关已关闭")
                CustomToastManager.show(requireActivity(), "拣货容器绑定开关已关闭")
            }
        }
        // On retry the loading state is shown again and the initial remote request is repeated;
        // the pickDetailDataListData observer switches the state back to success.
        loadsir = mDatabind.recyclerView.loadServiceInit {
            // 点击重试时触发的操作
            loadsir.showLoading()
            mViewModel.requestLastPickListData(pickId)
        }

        requireView().toolbar.initWithRightTitleClose(
            "B2C拣货-批量拣货",
            "快速模式",
            rightClick = {
                nav().navigateAction(
                    R.id.action_b2cBulkPickDetailFragment_to_b2CBulkQuickPickDetailFragment,
                    Bundle().apply {
                        // Quick mode receives the same pickId, container code and pick type, so it
                        // works on the same pick list.
                        putString("pickId", pickId)
                        putString("pickContainerCode", containerCode)
                        putString("pickType", pickType)
                    })
            },
            closeClick = {
                checkBackReceivePick()
            }
        )

        // 返回键拦截处理
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                // Back presses run the same receive-pick check as the toolbar close button.
                // Leaving by either route therefore goes through the checkReceivePick observer
                // with checkType set to back.
                override fun handleOnBackPressed() {
                    checkBackReceivePick()
                }
            })
        appViewModel.collectPageInfo(
            "B2CBulkPickDetailFragment",
            "B2C拣货-批量拣货"
        )
        // 返回键拦截处理
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    checkBackReceivePick()
                }
            }
        )

        //初始化adapter
        requireView().recycler_view.init(
            layoutManager = LinearLayoutManager(context), adapter = bulkPickDetailListAdapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))

        bulkPickDetailListAdapter.setOnItemClickListener { adapter, view, position ->
            if (bulkPickDetailListAdapter.data.isEmpty()) return@setOnItemClickListener
        }

        //拣货库位输入
        requireView().edit_scan_location.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || null != event && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN
            ) {
                // Send, Done or an Enter key-down submits the location. The listener returns true
                // in every case, so the editor's own default action is consumed, key-up included.
                matchLocation(requireView().edit_scan_location.text.toString())
            }
            true
        }

        requireView().edit_scan_good_code.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || null != event && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN
            ) {
                // Goods codes are trimmed before matching. Typed locations are compared untrimmed
                // in matchLocation.
                matchGoodsNew(requireView().edit_scan_good_code.text.toString().trim())
            }
            true
        }

        requireView().edit_scan_good_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only non-empty text is pushed to the adapter. Clearing the field after a pick
                // therefore leaves itemCodeInputText at the last code typed.
                if (s.toString().isNotEmpty()) {
                    bulkPickDetailListAdapter.itemCodeInputText = s.toString()
                    LogUtils.debugInfo("itemCodeInputText:" + s)
                }
            }
        })

        //已有拣货数据时直接展示并统计已拣数量
        if (mViewModel.dataList != null && mViewModel.dataList.size > 0) {
            // Rows already present are counted here. For example, rows with actualPickQty 2, 0 and
            // 3 show 5/pickTotal, so the screen resumes saved progress instead of starting at
            // zero.
            bulkPickDetailListAdapter.setList(mViewModel.dataList)
            var bulkCount = 0
            mViewModel.dataList.forEach {
                bulkCount = bulkCount + it.actualPickQty
            }
            mViewModel.pickedCount.set(bulkCount)
            requireView().tv_pick_count.setText(mViewModel.pickedCount.get().toString() + "/" + mViewModel.pickTotal)
        } else {
            //获取拣货数据
            mViewModel.requestLastPickListData(pickId)
        }
        //获取该拣货订单下的取消商品
        mViewModel.getCanceledList(pickId)

        // These callbacks are handed to the adapter for quantity entry inside a row. finishPick
        // resets both inputs so the next location scan can start. editConfirm recounts progress
        // after a typed quantity.
        bulkPickDetailListAdapter.setEditCountListener(object : OnItemInputNumClickListener {
            override fun finishPick(pickNum: Int) {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("商品已全部拣选完毕")
                CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                requireView().edit_scan_location.requestFocus()
                requireView().edit_scan_location.setText("")
                requireView().edit_scan_good_code.setText("")
            }

            override fun editConfirm(pickNum: Int, position: Int) {
                // This count sums mViewModel.dataList, while the recount further down sums the
                // adapter's rows. The same position indexes both lists, so they are expected to
                // hold the same row at each position.
                var tempCount = 0
                mViewModel.dataList.forEach {
                    tempCount = tempCount + it.actualPickQty
                }
                mViewModel.pickedCount.set(tempCount)
                PlayUtil.play(1, 0)
                requireView().tv_pick_count.setText(mViewModel.pickedCount.get().toString() + "/" + mViewModel.pickTotal)

                //当扫描出库模式时
                if (CacheUtil.getUser()!!.pickScanningFlag) {
                    // In scan mode a confirmed typed quantity closes the row with status 1,
                    // whether or not actualPickQty equals expectQty. That lets submit accept the
                    // row.
                    if (bulkPickDetailListAdapter.data.get(position).itemStatusCode != 1) {
                        bulkPickDetailListAdapter.data.get(position).itemStatusCode = 1
                        // This count, already summed from the rows above, only feeds the completion
                        // check at the total comparison. It is replaced by the sum of the adapter
                        // rows a few lines below.
                        mViewModel.pickedCount.set(tempCount)
                        requireView().tv_pick_count.setText(mViewModel.pickedCount.get().toString() + "/" + mViewModel.pickTotal)
                    }
                }

                //对已拣货的商品进行排序
                isLastPicked(mViewModel.dataList.get(position))
                // isLastPicked changes rows only once pickedCount equals pickTotal; this refresh
                // shows the status change made above in either case.
                bulkPickDetailListAdapter.notifyDataSetChanged()

                // Uses the count summed from mViewModel.dataList above. For example, pickTotal 10
                // with rows summing to 10 plays the completion tone and prompts for submission.
                if (mViewModel.pickTotal == mViewModel.pickedCount.get()) {
                    PlayUtil.play(4, 0)
                    CustomToastManager.show(
                        requireActivity(),
                        "作业内容已扫描完成，请点击右下角提交任务"
                    )
                }

                //录入数量以后，重新统计拣货进度
                var pickCount = 0
                bulkPickDetailListAdapter.data.forEach {
                    pickCount = pickCount + it.actualPickQty
                }
                mViewModel.pickedCount.set(pickCount)
                requireView().tv_pick_count.setText(mViewModel.pickedCount.get().toString() + "/" + mViewModel.pickTotal)

                //单单模式
                val item = bulkPickDetailListAdapter.data.get(position)
                // With pick type 2, a row whose typed quantity now equals expectQty is sent alone
                // through pickSubmit. The server receives each finished row without waiting for
                // the whole list.
                if (item.actualPickQty == item.expectQty && CacheUtil.getPickType() == 2) {
                    val pickList = arrayListOf<LastPickDetailList>()
                    pickList.add(item)
                    mViewModel.pickSubmit(pickId, pickList)
                }

                //动态排序
                if (CacheUtil.getPickSort()) {
                    // sortBy keys each row on itemStatusCode times the multiplier and keeps ties
                    // in order. With sort type 1, statuses -1, 0 and 1 sort ascending. Otherwise
                    // the keys become 1, 0 and -1, so finished rows (1) move to the top and
                    // in-progress rows (-1) to the bottom.
                    var sortTypeValue = if (CacheUtil.getSortType() == 1) 1 else -1
                    val data = bulkPickDetailListAdapter.data
                    if (data.size > 1) {
                        data.sortBy { it.itemStatusCode * sortTypeValue }
                    }
                }
            }
        })

        bulkPickDetailListAdapter.setLocationNameListener(object : OnItemLocationClickListener {
            override fun locationClick(locationName: String) {
                //对编辑框设置库位值
                requireView().edit_scan_location.setText(locationName)
                // The cursor is placed after the location text so that further keyboard input
                // appends to it.
                requireView().edit_scan_location.setSelection(locationName.length)
            }
        })

        //软键盘收起时刷新列表
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window) { height ->
            if (height == 0 && bulkPickDetailListAdapter.data.size > 0) {
                // A height of 0 is taken as the soft keyboard closing, and the list is redrawn
                // then, provided it has rows. The listener is registered on the activity window
                // and removed in onDestroyView.
                bulkPickDetailListAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Runs after a successful submit when the pick type is not 1. Summing actual and expected
     * quantities over all adapter rows decides what comes next. Equal sums (for example 12 of 12)
     * set isClickLook and fetch the canceled list, whose observer closes the screen. Unequal sums
     * reload the pick list from the server so picking can continue with what is left.
     */
    private fun checkTotal() {
        var actualCount = 0
        var expectCount = 0
        bulkPickDetailListAdapter.data.forEach {
            actualCount = actualCount + it.actualPickQty
            expectCount = expectCount + it.expectQty
        }
        if (actualCount == expectCount) {
            isClickLook = true
            mViewModel.getCanceledList(pickId)
        } else {
            //获取拣货数据
            mViewModel.requestLastPickListData(pickId)
        }
    }


    override fun onDestroyView() {
        // The soft-input listener from initView is attached to the activity window, which outlives
        // this fragment's view, so it is removed before the view goes away.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen returns to the foreground, the location field takes focus. The next
        // scanner read is then treated as a location by onScanResult.
        requireView().edit_scan_location.requestFocus()
    }

    /**
     * Runs only once pickedCount equals pickTotal. Every row gets status 1. checked stays set on
     * rows still short of expectQty and on the row whose itemId equals matchItem's, and the list
     * is then handed back to the adapter.
     */
    private fun isLastPicked(matchItem: LastPickDetailList) {
        //全部拣货完成时标记最后一个拣完的商品
        if (mViewModel.pickTotal == mViewModel.pickedCount.get()) {
            val tempData = mViewModel.dataList
            tempData.forEach {
                it.checked = it.actualPickQty != it.expectQty || it.itemId == matchItem.itemId
                it.itemStatusCode = 1
            }
            if (tempData.size > 1) {
                tempData.sortBy { it.itemStatusCode }
            }
            bulkPickDetailListAdapter.setList(tempData)
        }
    }


    /**
     * Routing depends on UI state. While the container sheet is showing, every scan is taken as a
     * container code. Otherwise the focused field decides between location matching and goods
     * matching. With neither field focused, the scan is dropped.
     */
    override fun onScanResult(barcodes: String?) {
        barcodes?.let {
            var scanCode = it.toString().trim()
            if (dialog.isShowing) {
                containerViewModel.scanPickContainer(scanCode.toString(), pickId, pickType)
            } else {
                if (requireView().edit_scan_location.hasFocus()) {
                    requireView().edit_scan_location.setText(scanCode)
                    requireView().edit_scan_location.setSelection(scanCode.length)
                    matchLocation(scanCode)
                } else if (requireView().edit_scan_good_code.hasFocus()) {
                    requireView().edit_scan_good_code.setText(scanCode)
                    matchGoodsNew(scanCode)
                }
            }
        }
    }

    /**
     * Needs a location in the location field and otherwise asks for one. It walks
     * mViewModel.dataList looking for an unfinished row whose barcode, itemCode or one of its
     * semicolon-separated barcodes equals the scan and whose locationName equals the entered
     * location. Non-matching rows are deselected, and unfinished ones are reset to status 0. The
     * matched row is scrolled into view and advanced: by the full remainder outside scan mode, or
     * by one unit in scan mode.
     */
    private fun matchGoodsNew(item: String) {
        //判断核对库位是否输入
        if (!TextUtils.isEmpty(requireView().edit_scan_location.text.toString())) {
            var isMatched = false
            val scanItem = item
            val dataList = mViewModel.dataList
            for (it in dataList) {
                val isMatch: Boolean =
                    if (it.barCode.toString().indexOf(";") != -1) {
                        var barCodeList = it.barCode.toString().split(";")
                        //多条码时匹配商品条码
                        barCodeList.indexOf(scanItem) != -1 && it.locationName == requireView().edit_scan_location.text.toString() || barCodeList.indexOf(scanItem) != -1
                    } else {
                        false
                    }
                if (!isMatch && scanItem != it.barCode && scanItem != it.itemCode) {
                    //非当前输入商品，对应商品的选中状态切为未选中
                    it.allocatePos = -1
                    if (it.itemStatusCode != 1) {
                        it.checked = false
                        it.itemStatusCode = 0
                    }
                    continue
                }
                //已拣完的商品跳过
                if (it.actualPickQty == it.expectQty) {
                    // A finished row is passed over, so a later row with the same code at the same
                    // location, if any, can take the scan.
                    continue
                }
                //是否匹配到库位
                if (it.locationName == requireView().edit_scan_location.text.toString()) {
                    // isMatched is never reset inside the loop. Once set, it stays true for the
                    // remaining rows and for the check after the loop.
                    isMatched = true
                }
                if (!isMatched) {
                    continue
                }
                requireView().edit_scan_good_code.selectAll()
                // The row's position in the adapter's list is found by itemCode, barCode and
                // locationName, not by this loop's own order.
                val index = getIndex(bulkPickDetailListAdapter.data, it)
                val layoutManager = requireView().recycler_view.layoutManager as LinearLayoutManager
                val topView = layoutManager.findViewByPosition(index)
                // findViewByPosition returns null for a row that is not laid out. The offset then
                // becomes minus the top padding, which is 0 when there is no padding.
                val offset: Int = (topView?.top ?: 0) - layoutManager.paddingTop
                //目标项未显示时先定位到该位置，再延时微调偏移
                if (offset == 0 && index != 0) {
                    // An offset of 0 at a non-zero index is treated as an off-screen row. The list
                    // jumps there first; after 200 ms, once layout has run, it scrolls by the
                    // row's top minus padding minus 8 px so the row sits near the top. The posted
                    // block returns early if the view was destroyed in the meantime.
                    requireView().recycler_view.scrollToPosition(index)
                    Handler(Looper.getMainLooper()).postDelayed({
                        val delayedView = view ?: return@postDelayed
                        val delayedLayoutManager = delayedView.recycler_view.layoutManager as LinearLayoutManager
                        val delayedTopView = delayedLayoutManager.findViewByPosition(index)
                        val delayedOffset: Int = (delayedTopView?.top ?: 0) - delayedLayoutManager.paddingTop
                        delayedView.recycler_view.scrollBy(0, delayedOffset - 8)
                    }, 200)
                } else {
                    // A row that is laid out is smooth-scrolled to, and the list is also shifted
                    // by the row's current offset to bring it toward the top.
                    requireView().recycler_view.smoothScrollToPosition(index)
                    requireView().recycler_view.scrollBy(0, offset)
                }
                it.checked = true

                //非扫描出库模式时默认全拣
                if (it.actualPickQty < it.expectQty) {
                    // Outside scan mode one scan takes the whole remainder. For example, expectQty
                    // 5 with 2 picked adds 3 to pickedCount and sets actualPickQty to 5. The
                    // per-unit branch below is then skipped, because 6 exceeds 5.
                    if (!CacheUtil.getUser()!!.pickScanningFlag) {
                        mViewModel.pickedCount.set(mViewModel.pickedCount.get() + it.expectQty - it.actualPickQty)
                        it.actualPickQty = it.expectQty
                        it.itemStatusCode = 1
                        bulkPickDetailListAdapter.notifyDataSetChanged()
                    }
                }

                if ((it.actualPickQty + 1) <= it.expectQty) {
                    //当扫描出库模式时 每扫描一次商品条码 出库数+1
                    if (CacheUtil.getUser()!!.pickScanningFlag) {
                        // Scan mode adds one unit per scan and marks the row in progress with -1.
                        // For example, 2 of 5 becomes 3 of 5 and the loop ends with a tone. The
                        // scan that brings the row to 5 falls through instead and sets status 1.
                        it.actualPickQty = it.actualPickQty + 1
                        mViewModel.pickedCount.set(mViewModel.pickedCount.get() + 1)
                        it.itemStatusCode = -1

                        //按拆分数量确定当前分配位置
                        if (it.itemSplitMap != null && it.itemSplitMap.size > 0) {
                            // allocatePos becomes the first split whose running total covers
                            // actualPickQty. With split quantities 3 and 2, units 1 to 3 give
                            // position 0 and units 4 to 5 give position 1. For example,
                            // actualPickQty 4 passes the total of 3, then stops at 5 with index 1.
                            var flagAll = 0
                            for ((idx, itemSplit) in it.itemSplitMap.withIndex()) {
                                flagAll += itemSplit.itemQty.toInt()
                                if (it.actualPickQty <= flagAll) {
                                    it.allocatePos = idx
                                    break
                                }
                            }
                        }
                        bulkPickDetailListAdapter.notifyDataSetChanged()
                        //聚焦商品输入框
                        requireView().edit_scan_good_code.requestFocus()
                        if (it.actualPickQty != it.expectQty) {
                            PlayUtil.play(1, 0)
                            break
                        }
                        it.itemStatusCode = 1
                    }
                }

                //单单模式
                if (it.actualPickQty == it.expectQty && CacheUtil.getPickType() == 2) {
                    // With pick type 2, the row is submitted on its own as soon as it is complete.
                    val pickList = arrayListOf<LastPickDetailList>()
                    pickList.add(it)
                    mViewModel.pickSubmit(pickId, pickList)
                }

                // Only a row that has just become complete, while the list as a whole is
                // unfinished, reaches the sort and the next-item prompt below. Incomplete rows, or
                // a fully picked list, move on to the next row instead.
                if (it.actualPickQty != it.expectQty || mViewModel.pickedCount.get() == mViewModel.pickTotal) {
                    continue
                }
                //动态排序
                if (CacheUtil.getPickSort()) {
                    // Same ordering as in editConfirm: the key is the status times 1 or -1,
                    // depending on the stored sort type.
                    var sortTypeValue = if (CacheUtil.getSortType() == 1) 1 else -1
                    val data = bulkPickDetailListAdapter.data
                    if (data.size > 1) {
                        data.sortBy { item -> item.itemStatusCode * sortTypeValue }
                    }
                    bulkPickDetailListAdapter.notifyDataSetChanged()
                }

                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("商品拣选完毕")
                CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                // Both fields are cleared and focus returns to the location field, because the
                // next pick starts with a new location scan.
                requireView().edit_scan_good_code.setText("")
                requireView().edit_scan_good_code.clearFocus()
                requireView().edit_scan_location.setText("")
                requireView().edit_scan_location.requestFocus()
                break
            }
            // No row matched both the code and the entered location. The location text is kept, so
            // only the goods need to be scanned again.
            if (!isMatched) {
                //对当前输入商品编码清空
                requireView().edit_scan_good_code.setText("")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该拣货单内无此商品")
                CustomToastManager.show(requireActivity(), "该拣货单内无此商品")
                return
            }
            // Below the total, pickedCount is rebuilt from the sum of actualPickQty. This corrects
            // the increments above, such as the remaining amount added in non-scan mode.
            if (mViewModel.pickedCount.get() < mViewModel.pickTotal) {
                var dateCount = 0
                dataList.forEach {
                    dateCount = dateCount + it.actualPickQty
                }
                mViewModel.pickedCount.set(dateCount)
                requireView().tv_pick_count.setText(mViewModel.pickedCount.get().toString() + "/" + mViewModel.pickTotal)
            }

            // When the list is complete, the first row is marked checked and finished if its
            // quantity is full. isMatched being true means the list is not empty at this point.
            if (mViewModel.pickTotal == mViewModel.pickedCount.get()) {
                requireView().tv_pick_count.setText(mViewModel.pickedCount.get().toString() + "/" + mViewModel.pickTotal)
                if (dataList.get(0).actualPickQty == dataList.get(0).expectQty) {
                    dataList.get(0).checked = true
                    dataList.get(0).itemStatusCode = 1
                }
                CustomToastManager.show(requireActivity(), "作业内容已扫描完成，请点击右下角提交任务")
                PlayUtil.play(4, 0)
            }
        } else {
            TTsManager.getInstance().start("请扫描库位")
            CustomToastManager.show(requireActivity(), "请扫描库位")
        }
    }


    /**
     * 校验扫描的库位是否在拣货列表中
     */
    private fun matchLocation(locationCode: String) {
        // Only checks that some row, finished or not, has this locationName. On a hit, focus moves
        // to the goods field so the next scan is treated as goods. On a miss, the location field
        // is cleared for a rescan.
        val listDate = mViewModel.dataList
        var isMatch = false
        listDate?.let { list ->
            for (data in list) {
                if (locationCode == data.locationName) {
                    isMatch = true

                    requireView().edit_scan_location.clearFocus()
                    requireView().edit_scan_good_code.requestFocus()

                    PlayUtil.play(1, 0)
                    break
                }
            }
            if (!isMatch) {
                requireView().edit_scan_location.setText("")
                CustomToastManager.show(requireActivity(), "该库位无可拣货商品")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该库位无可拣货商品")
            }
        }
    }


    /**
     * 批量模式：匹配到商品后弹窗确认整行拣货
     */
    private fun matchGoodsByBulk(item: String) {
        // Matches on barcode, itemCode or any semicolon-separated barcode, with no location check.
        // A matching row that is already finished reports this and resets both fields. Otherwise
        // the row is marked in progress with -1 and a dialog shows its location, name, codes and
        // expected quantity; only the confirm button records the pick. Unfinished rows that do not
        // match are reset to status 0.
        var flag = false
        val itemBar = item
        val listDate = mViewModel.dataList
        listDate?.let { list ->
            for (data in list) {
                var iscanngem = false
                if (data.barCode.toString().indexOf(";") != -1) {
                    var barCodeList = data.barCode.toString().split(";")
                    iscanngem = barCodeList.indexOf(itemBar) != -1
                }

                val isMatch = iscanngem || itemBar == data.barCode || itemBar == data.itemCode
                if (isMatch) {
                    requireView().edit_scan_good_code.selectAll()
                    if (data.itemStatusCode == 1) {
                        //当前库位商品已拣货完成
                        requireView().edit_scan_location.setText("")
                        requireView().edit_scan_good_code.setText("")
                        requireView().edit_scan_good_code.clearFocus()
                        PlayUtil.play(3, 0)
                        TTsManager.getInstance().start("商品已全部拣选完毕")
                        CustomToastManager.show(
                            requireActivity(),
                            "请扫描下一个商品进行拣货"
                        )
                        requireView().edit_scan_location.requestFocus()
                        return
                    } else {
                        data.itemStatusCode = -1
                        PlayUtil.play(1, 0)
                        // A new plain dialog is built for each match. Closing or cancelling it
                        // leaves the row at status -1 with its quantity unchanged.
                        val dialog = context?.let { Dialog(requireActivity()) }!!
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(true)
                        dialog.setContentView(R.layout.dialog_bulk_pick_layout)
                        val iv_close = dialog.findViewById<ImageView>(R.id.iv_close)
                        val tv_location_name = dialog.findViewById<TextView>(R.id.tv_location_name)
                        val tv_item_name = dialog.findViewById<TextView>(R.id.tv_item_name)
                        val tv_item_bar_code = dialog.findViewById<TextView>(R.id.tv_item_bar_code)
                        val tv_item_code = dialog.findViewById<TextView>(R.id.tv_item_code)
                        val tv_item_num = dialog.findViewById<TextView>(R.id.tv_item_num)
                        val bt_cancel = dialog.findViewById<Button>(R.id.bt_cancel)
                        val bt_confirm = dialog.findViewById<Button>(R.id.bt_confirm)


                        iv_close.setOnClickListener {
                            dialog.dismiss()
                        }
                        bt_cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        bt_confirm.setOnClickListener {
                            dialog.dismiss()
                            data.checked = false
                            data.itemStatusCode = 1
                            // Confirm sets the row to its full expectQty in one step and marks it
                            // finished.
                            data.actualPickQty = data.expectQty
                            CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                            TTsManager.getInstance().start("商品已全部拣选完毕")
                            requireView().edit_scan_good_code.setText("")
                            requireView().edit_scan_good_code.clearFocus()

                            requireView().edit_scan_location.requestFocus()
                            requireView().edit_scan_location.setText("")


                            //已拣数量不超过总数
                            val newNum = mViewModel.pickedCount.get() + data.expectQty
                            // The new count adds the whole expectQty and is capped at pickTotal.
                            // For example, 8 picked, a total of 10 and expectQty 5 give 13, which
                            // is stored as 10.
                            if (newNum >= mViewModel.pickTotal) {
                                mViewModel.pickedCount.set(mViewModel.pickTotal)
                            } else {
                                mViewModel.pickedCount.set(newNum)
                            }
                            requireView().tv_pick_count.setText(mViewModel.pickedCount.get().toString() + "/" + mViewModel.pickTotal)

                            if (list.size > 1) {
                                // Sorting by status alone puts in-progress rows (-1) first, then
                                // reset rows (0), then finished rows (1). The adapter then
                                // receives the sorted list.
                                list.sortBy { it.itemStatusCode }
                            }
                            bulkPickDetailListAdapter.setList(list)
                        }

                        tv_location_name.setText(data.locationName)
                        tv_item_name.setText(data.itemName)
                        tv_item_bar_code.setText(data.barCode)
                        tv_item_code.setText(data.itemCode)
                        tv_item_num.setText(data.expectQty.toString())
                        dialog.show()
                        flag = true
                        break
                    }
                } else {
                    if (data.itemStatusCode != 1) {
                        data.checked = false
                        data.itemStatusCode = 0
                    }
                }
            }
            // flag stays false only when no row matched at all, because a match that was already
            // finished returned early above.
            if (!flag) {
                //对当前输入商品编码清空
                requireView().edit_scan_good_code.setText("")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该拣货单内无此商品")
                CustomToastManager.show(requireActivity(), "该拣货单内无此商品")
            }
            // This check runs on every call, including after a miss. It sees the count from before
            // the dialog is confirmed, since confirmation happens later.
            if (mViewModel.pickedCount.get() == mViewModel.pickTotal) {
                CustomToastManager.show(requireActivity(), "作业内容已扫描完成，请点击右下角提交任务")
                TTsManager.getInstance().start("作业内容已扫描完成，请点击右下角提交任务")
            }
        }
    }

    /**
     * Counts one unit per scan on the first row whose barcode or itemCode equals the scan exactly,
     * with no location check and no split on ';'. A finished match returns early with a prompt.
     * Otherwise actualPickQty rises by one up to expectQty and the row is closed when full.
     * pickedCount rises by one while it is below pickTotal, and the list is then re-sorted by
     * status.
     */
    private fun matchGoods(item: String) {
        var flag = false
        val itemBar = item
        val listDate = mViewModel.dataList
        listDate?.let { list ->
            for (data in list) {
                val isMatch = itemBar == data.barCode || itemBar == data.itemCode
                if (isMatch) {
                    requireView().edit_scan_good_code.selectAll()
                    if (data.itemStatusCode == 1) {
                        //当前库位商品已拣货完成
                        requireView().edit_scan_location.setText("")
                        requireView().edit_scan_good_code.setText("")
                        requireView().edit_scan_good_code.clearFocus()
                        PlayUtil.play(3, 0)
                        TTsManager.getInstance().start("商品已全部拣选完毕")
                        CustomToastManager.show(
                            requireActivity(),
                            "请扫描下一个商品进行拣货"
                        )
                        requireView().edit_scan_location.requestFocus()
                        return
                    } else {
                        data.itemStatusCode = -1
                        data.checked = true

                        // No unit is added once actualPickQty has reached expectQty. For example,
                        // 4 of 5 becomes 5 of 5 here, and the branch below then closes the row.
                        if(data.actualPickQty<data.expectQty) {
                            data.actualPickQty = data.actualPickQty+1
                            PlayUtil.play(1, 0)
                        }
                        //拣货完成时提示扫描下一个，并清空编辑框
                        if (data.actualPickQty >= data.expectQty) {
                            if (data.itemStatusCode != 1) {
                                data.checked = false
                                data.itemStatusCode = 1
                                data.actualPickQty = data.expectQty
                                CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                                TTsManager.getInstance().start("商品已全部拣选完毕")
                                requireView().edit_scan_location.requestFocus()
                                requireView().edit_scan_location.setText("")
                                requireView().edit_scan_good_code.setText("")
                                requireView().edit_scan_good_code.clearFocus()
                            }
                        }
                        flag = true
                        break
                    }
                } else {
                    if (data.itemStatusCode != 1) {
                        data.checked = false
                        data.itemStatusCode = 0
                    }
                }
            }
            if (!flag) {
                //对当前输入商品编码清空
                requireView().edit_scan_good_code.setText("")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该拣货单内无此商品")
                CustomToastManager.show(requireActivity(), "该拣货单内无此商品")
                return
            } else {
                if (mViewModel.pickedCount.get() < mViewModel.pickTotal) {
                    mViewModel.pickedCount.set(mViewModel.pickedCount.get() + 1)
                    requireView().tv_pick_count.setText(mViewModel.pickedCount.get().toString() + "/" + mViewModel.pickTotal)
                }
            }

            if (list.size > 1) {
                list.sortBy { it.itemStatusCode }
            }
            bulkPickDetailListAdapter.setList(list)
        }
    }

    /**
     * Bound to the layout through mDatabind.click. submit is also reached from the
     * checkReceivePick observer after checkSubmitReceivePick passes the lock check.
     */
    inner class ProxyClick() {
        //提交
        fun submit() {
            // An empty list is refused. Every row must have status 1, whether it was finished by
            // scanning, by a typed quantity in scan mode or by the bulk dialog. A single row at -1
            // or 0 blocks submission.
            if (mViewModel.dataList != null && mViewModel.dataList.size <= 0) {
                CustomToastManager.show(requireActivity(), "暂无拣货数据！")
                return
            }
            //B2C需要全部拣货完成之后才能提交
            var isPick = true
            mViewModel.dataList.forEach {
                if (it.itemStatusCode != 1) {
                    isPick = false
                }
            }
            if (!isPick) {
                CustomToastManager.show(requireActivity(), "B2C订单不可部分拣货")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("未全部拣货完成请继续作业")
                return
            }
            //合并批次模式按应拣数量提交
            if (CacheUtil.getGoodsDiffBatchMerge()) {
                // In merged-batch mode submitDataList is sent instead of the display rows, with
                // each entry's actualPickQty forced to expectQty. Nothing is sent if that list is
                // null or empty.
                val realList = mViewModel.submitDataList
                if (realList != null && realList.size > 0) {
                    realList.forEach {
                        it.actualPickQty = it.expectQty
                    }
                    mViewModel.pickSubmit(pickId, realList)
                }
            } else {
                mViewModel.pickSubmit(pickId, mViewModel.dataList)
            }
        }

        //查看取消订单
        fun lookCancelOrder() {
            // Clear the flag before leaving, so the cancel-list result on return only gives the
            // voice warning and does not close this screen.
            isClickLook = false
            nav().navigateAction(
                R.id.action_b2cBulkPickDetailFragment_to_canceledOrderFragment,
                Bundle().apply {
                    putString("title", "取消列表")
                    putString("pickId", pickId)
                    putInt("type", 0)
                })
        }

        //提交检查拣货锁
        fun checkSubmitReceivePick() {
            // checkType tells the checkReceivePick observer to call submit once the lock check
            // passes.
            checkType = "submit"
            mViewModel.checkUserReceivePick(pickId)
        }
    }


    override fun createObserver() {
        super.createObserver()
        // Scan results come from the sheet's search field and from scanner reads while the sheet
        // is showing. On failure, focus goes back to the sheet's search field so the user can scan
        // again.
        containerViewModel.scanPickContainerData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
            } else {
                if (dialog.isShowing) {
                    dialog.getCustomView().findViewById<EditText>(R.id.et_search).requestFocus()
                }
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                CustomToastManager.show(requireActivity(), it.errorMsg)
            }
        }

        // A successful bind closes the sheet and shows the returned data in tv_container.
        // containerCode itself keeps its starting value.
        containerViewModel.bindPickContainerData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                requireView().tv_container.setText("容器号：" + it.data)
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                CustomToastManager.show(requireActivity(), it.errorMsg)
            }
        }

        containerViewModel.pickContainerListData.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                resultState.data?.let {
                    PlayUtil.play(1, 0)
                    var pickList = it.rows
                    if (pickList.size > 0) {
                        PlayUtil.play(1, 0)
                        // The first row of the result becomes the starting selection, so the wheel
                        // opens on it. The wheel's entries come from pickContainerCodeList.
                        currentPickContainer = pickList[0]
                        //初始化 获取容器号列表
                        pickContainerDataSelectDialog()
                    } else {
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start("暂无更多拣货容器")
                        CustomToastManager.show(requireActivity(), "暂无更多拣货容器")
                    }
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                CustomToastManager.show(requireActivity(), resultState.errorMsg)
            }
        }
        mViewModel.pickDetailDataListData.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                // Each successful load resets only the displayed count to 0/pickTotal, including
                // the reload that checkTotal triggers; pickedCount itself is not changed here.
                loadsir.showSuccess()
                //获取批量拣货数据
                if (resultState.data != null) {
                    bulkPickDetailListAdapter.setList(mViewModel.dataList)
                    //更新数量
                    requireView().tv_pick_count.setText("0/" + mViewModel.pickTotal)
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                CustomToastManager.show(requireActivity(), resultState.errorMsg)
            }
        }
        mViewModel.pickSubmitUiStateData.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                appViewModel.collectEventAction("b2c_BulkPickSubmit", "b2c批量拣货完成", "B2C拣货-批量拣货")
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("本次拣货任务已完成")
                CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                // A successful submit removes the saved pick id on the server and replaces the
                // locally cached progress with an empty list, so a later visit does not restore
                // it.
                mViewModel.clearCachePickIdFromService(pickId)
                CacheUtil.setOperatePickingData(pickId, pickType, arrayListOf())
                // Pick type 1 goes straight to the canceled list, which closes the screen. Other
                // types go through checkTotal, which may reload the remaining rows instead.
                if (CacheUtil.getPickType() == 1) {
                    isClickLook = true
                    mViewModel.getCanceledList(pickId)
                } else {
                    checkTotal()
                }
            } else if (201 == resultState.errorCode) {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("本次拣货任务已完成")
                CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                if (CacheUtil.getPickType() == 1) {
                    isClickLook = true
                    mViewModel.getCanceledList(pickId)
                } else {
                    checkTotal()
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                CustomToastManager.show(requireActivity(), resultState.errorMsg)
            }
        }
        mViewModel.canceledData.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                if (isClickLook) {
                    // An empty canceled list closes the screen at once. A non-empty one is shown
                    // in a dialog whose OK button closes the screen.
                    if (resultState.data != null && resultState.data!!.rows.size == 0) {
                        nav().navigateUp()
                        return@observe
                    }
                    isClickLook = false
                    cancelDialog = context?.let { Dialog(requireActivity()) }!!
                    cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    cancelDialog.setCancelable(true)
                    cancelDialog.setContentView(R.layout.dialog_cancel_layout)
                    cancelDialog.findViewById<RecyclerView>(R.id.recycler_view)
                        .init(
                            layoutManager = LinearLayoutManager(context),
                            adapter = canceledAdapter
                        )
                    cancelDialog.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                        cancelDialog.dismiss()
                        nav().navigateUp()
                    }
                    canceledAdapter.setList(resultState.data!!.rows)
                    cancelDialog.show()
                } else {
                    val data = resultState.data
                    if (data != null && data.rows.size > 0) {
                        TTsManager.getInstance().start("拣货单中存在取消订单，请注意分辨")
                    }
                }
            }
        }

        mViewModel.checkReceivePick.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                // checkType is consumed once. "submit" calls ProxyClick.submit, and any other
                // non-empty value is treated as leaving and runs the save prompt. It is then
                // cleared, so a later result with no pending check does nothing.
                if (!TextUtils.isEmpty(checkType)) {
                    if (checkType == "submit") {
                        mDatabind.click?.submit()
                    } else {
                        //保存本地数据
                        saveOperatePickingDataToLocal()
                    }
                    checkType = ""
                }
            } else {
                PlayUtil.play(2, 0)
                // On a failed check from the back path, the server's message is replaced by a
                // fixed notice. In every failure case the dialog's confirm button leaves the
                // screen and its cancel button does nothing.
                if ("back" == checkType) {
                    resultState.errorMsg = " 任务已被重新分派，退出后清空所有"
                }
                TTsManager.getInstance().start(resultState.errorMsg)
                showMessage(this, resultState.errorMsg, confirmButtonText = "确定", positiveButtonClick = {
                    nav().navigateUp()
                }, cancelButtonText = "取消", negativeButtonClick = {})
            }
        }
    }

    /**
     * Any row with actualPickQty above 0 counts as progress, and without progress the screen
     * closes directly. In merged-batch mode progress cannot be kept, so the user only confirms
     * leaving. Otherwise, saving registers the pick id on the server and caches dataList under
     * pickId and pickType before leaving, while not saving leaves at once.
     */
    private fun saveOperatePickingDataToLocal() {
        var flag = false
        for (pickData in mViewModel.dataList) {
            if (pickData.actualPickQty > 0) {
                flag = true
                break
            }
        }
        //有已拣商品时提示是否保存进度
        if (flag) {
            if (CacheUtil.getGoodsDiffBatchMerge()) {
                showMessage(this, "合并批次模式无法保存拣货中的任务，请确认是否退出", confirmButtonText =
                "确认", positiveButtonClick =
                { nav().navigateUp()
                }, cancelButtonText = "取消", negativeButtonClick =
                {})
            } else {
                showMessage(this, "订单未拣货完成，您可以保存拣货进度", confirmButtonText =
                "保存", positiveButtonClick =
                {
                    mViewModel.savePickIdToService(pickId,pickType)
                    CacheUtil.setOperatePickingData(pickId, pickType, mViewModel.dataList)
                    nav().navigateUp()
                }, cancelButtonText = "不保存", negativeButtonClick =
                {
                    nav().navigateUp()
                })
            }
        } else {
            nav().navigateUp()
        }
    }

    /**
     * 拣货锁check
     */
    var checkType = ""

    /**
     * Sets checkType to back. The lock-check result then leads to saveOperatePickingDataToLocal on
     * success, or to the reassignment notice on failure.
     */
    private fun checkBackReceivePick() {
        checkType = "back"
        mViewModel.checkUserReceivePick(pickId)
    }


    /**
     * 选择拣货容器
     */
    private fun pickContainerDataSelectDialog() {
        // Does nothing without an activity, and shows a notice when there are no container codes.
        activity?.let {
            if (containerViewModel.pickContainerCodeList != null && containerViewModel.pickContainerCodeList.size > 0) {
                var isSearch = false
                var tempSelected = currentPickContainer
                // Replacing the lateinit dialog makes dialog.isShowing true, which sends scanner
                // reads to container scanning until the sheet closes.
                dialog = MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT))
                    .lifecycleOwner(viewLifecycleOwner)
                    .customView(
                        R.layout.view_bottomsheets_warehouse,
                        scrollable = true,
                        horizontalPadding = true
                    )
                    .cornerRadius(16f)
                dialog.show()
                val customView = dialog.getCustomView()
                val tv_cancel = customView.findViewById<TextView>(R.id.tv_cancel)
                val tv_confirm = customView.findViewById<TextView>(R.id.tv_confirm)
                val et_search = customView.findViewById<EditText>(R.id.et_search)
                val wheel = customView.findViewById<LoopView>(R.id.wheel)
                searchPickContainer = et_search
                et_search.setHint("扫描拣货车号")
                et_search.requestFocus()
                //设置选中文字、分隔线以外文字及分隔线的颜色
                wheel.setCenterTextColor(getResources().getColor(R.color.colorPrimary))
                wheel.setOuterTextColor(getResources().getColor(R.color.text_content66))
                wheel.setDividerColor(getResources().getColor(R.color.gray_e9))
                wheel.setTextSize(14f)
                //设置选中文字大小
                wheel.setTextSizeCenter(16f)
                // The wheel lists the container codes. setCurrentPosition uses the index of the
                // current container's code in that same list.
                wheel.setItems(containerViewModel.pickContainerCodeList)
                wheel.setNotLoop()
                wheel.setCurrentPosition(
                    containerViewModel.pickContainerCodeList.indexOf(
                        currentPickContainer!!.containerCode
                    )
                )
                wheel.setListener { item ->
                    //滚动选中的容器
                    tempSelected = containerViewModel.pickContainerList[item]
                }
                tv_cancel.setOnClickListener {
                    dialog.cancel()
                }
                tv_confirm.setOnClickListener {
                    // Only confirm commits the wheel choice; cancel drops tempSelected. The bind
                    // result closes the sheet through the bindPickContainerData observer.
                    currentPickContainer = tempSelected
                    containerViewModel.bindPickContainer(currentPickContainer!!.containerCode, pickId, pickType)
                    dialog.cancel()
                }

                // The search action scans the typed code like a scanner read. Returning false
                // leaves the event unconsumed, so the editor's default handling still runs.
                et_search.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        isSearch = true
                        containerViewModel.scanPickContainer(v.text.toString(), pickId, pickType)
                    }
                    false
                }
            } else {
                showMessage(this, "暂无拣货容器！")
            }
        }
    }

    //获取当前子项在列表中的索引
    private fun getIndex(data: MutableList<LastPickDetailList>, item: LastPickDetailList): Int {
        // Returns the first position whose itemCode, barCode and locationName all equal the
        // item's, or -1 when none does. Rows that share all three values resolve to the first of
        // them.
        data.forEachIndexed { index, datas ->
            if (datas.itemCode == item.itemCode && datas.barCode == item.barCode&&item.locationName==datas.locationName) {
                return index
            }
        }
        return -1
    }

}
