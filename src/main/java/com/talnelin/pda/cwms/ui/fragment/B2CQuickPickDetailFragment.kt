/*
 * Runs a quick-pick screen for B2C pick orders on a handheld scanner. It loads pick detail rows
 * from launch arguments, local data or a request. It matches each scanned barcode or item code to
 * a row, raises that row's actualPickQty, and keeps a "picked/total" counter in step. Scan
 * matching, the adapter's edit callback and the observers all read and change the same state:
 * requestB2CFirstPickViewModel.dataList, its pickedCount and pickTotal, and the adapter rows. Both
 * submitting and leaving first call checkUserReceivePick, with checkType recording which one
 * asked, and the checkReceivePick observer finishes the action. After a submit, isClickLook
 * decides whether the cancelled-order result closes the screen or only gives a voice warning.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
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
import com.google.gson.JsonArray
import com.kingja.loadsir.core.LoadService
import com.she.core.loopview.LoopView
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.she.framework.core.util.LogUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.data.model.bean.LastPickTaskDataListResponse
import com.talnelin.pda.cwms.data.model.bean.PickContainer
import com.talnelin.pda.cwms.data.model.bean.PickTaskDataListResponse
import com.talnelin.pda.cwms.databinding.FragmentB2CQuickPickDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.B2CFirstPickDetailListAdapter
import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestB2CFirstPickDetailViewModel
import com.talnelin.pda.cwms.viewmodel.request.RequestContainerViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import unnamed.CustomToastManager

/**
 * mView calls requireView() on every read, so any code below that uses it must run while the
 * fragment's view exists.
 */
class B2CQuickPickDetailFragment : BaseDbFragment<BaseViewModel, FragmentB2CQuickPickDetailBinding>() {

    /**
     * Holds the container chosen for binding. Each fetched container list sets it to its first row
     * before the sheet opens, and the sheet's confirm button replaces it.
     * pickContainerDataSelectDialog dereferences it with !!.
     */
    var currentPickContainer: PickContainer? = null
    /**
     * Assigned only when the arguments carry a "data" parcelable. It supplies the rows for the
     * merge branch of initView and is checked in submit.
     */
    lateinit var mergeData: LastPickTaskDataListResponse
    /**
     * Points at the search field of the most recent container sheet; only written in
     * pickContainerDataSelectDialog.
     */
    var searchPickContainer: EditText? = null

    /**
     * Reads the launch arguments and wires the toolbar, back handling, scan field and list. It
     * then picks the row source: local or requested rows for a single pick, or mergeData rows when
     * isMerge is set.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments, pickId and containerCode keep "" and neither the local load nor the
        // merge setup runs.
        arguments?.let {
            if (!TextUtils.isEmpty(it.getString("pickId"))){
                // pickId is replaced only by a non-empty value, so a blank argument keeps the
                // current "".
                pickId = it.getString("pickId").toString()
            }
            // pickType is required; a missing "pickType" key makes the !! throw.
            pickType = it.getString("pickType")!!

            // 默认容器码
            if (!TextUtils.isEmpty(it.getString("pickContainerCode"))) {
                // containerCode keeps "" unless a non-empty code is passed. A non-empty code
                // forces the container row visible below.
                containerCode = if (it.getString("pickContainerCode").isNullOrEmpty()) {
                    ""
                } else {
                    it.getString("pickContainerCode")!!.toString()
                }
            }

            // The parcelable is cast without a check, so any type other than
            // LastPickTaskDataListResponse throws here.
            if (it.getParcelable<Parcelable>("data") != null) {
                mergeData = it.getParcelable<Parcelable>("data") as LastPickTaskDataListResponse
            }

            // getBoolean gives false for a missing key. In merge mode "pickIdList" must be present
            // or the !! throws.
            isMerge = it.getBoolean("isMerge")
            if (isMerge) {
                pickIdList = it.getStringArrayList("pickIdList")!!
            }

            // The non-merge branch further down reads dataList right after this call. It shows
            // those rows when the call left any, and requests them otherwise.
            requestB2CFirstPickViewModel.getLastPickListLocalData(pickId, pickType)
        }

        mView.findViewById<TextView>(R.id.tv_pick_id).text = "拣货单号：$pickId"
        mView.findViewById<TextView>(R.id.tv_container).text = "容器号：$containerCode"

        // The container row appears when the user's pickContainerFlag is on or when a default
        // container code came in. Otherwise it stays as the layout set it.
        val isScan = CacheUtil.getUser()!!.pickContainerFlag
        if (isScan || !TextUtils.isEmpty(containerCode)) {
            mView.findViewById<LinearLayout>(R.id.ll_container).visibility = View.VISIBLE
        }

        // Gives the lateinit cancelDialog a value. The canceledData observer builds a fresh Dialog
        // each time it shows cancelled rows.
        cancelDialog = activity?.let { Dialog(it) }!!
        // Binds ProxyClick into the layout binding. The checkReceivePick observer also reaches
        // submit through mDatabind.click, so this must be set before any check result arrives.
        mDatabind.click = ProxyClick()
        // Gives dialog a value early, so onScanResult and the container observers can test
        // dialog.isShowing before a container sheet has ever opened.
        dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT))

        addLoadingObserve(requestB2CFirstPickViewModel)
        // The load service's retry callback shows loading again and re-requests the pick list. Its
        // result arrives in pickDetailDataListData.
        loadsir = mDatabind.recyclerView.loadServiceInit {
            loadsir.showLoading()
            requestB2CFirstPickViewModel.requestLastPickListData(pickId)
        }

        val toolbar = mView.findViewById<Toolbar>(R.id.toolbar)
        // A close tap first hides the settings panel if it is open. Only a tap while the panel is
        // hidden runs the back check. The trailing lambda toggles the panel from the more icon.
        toolbar.initWithRightTitleClose("快速拣货", null, R.mipmap.icon_more, 0, onClose = {
            if(mView.findViewById<LinearLayout>(R.id.ll_setting).visibility == View.VISIBLE){
                mView.findViewById<LinearLayout>(R.id.ll_setting).visibility = View.GONE
            }else{
                checkBackReceivePick()
            }

        }) {
            // 弹出更多
            mView.findViewById<LinearLayout>(R.id.ll_setting).visibility =
                if (mView.findViewById<LinearLayout>(R.id.ll_setting).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        //遮罩层 更多设置
        mView.findViewById<View>(R.id.v_mask_layer).setOnClickListener {
            // Tapping the mask flips the settings panel the same way the more icon does.
            mView.findViewById<LinearLayout>(R.id.ll_setting).visibility =
                if (mView.findViewById<LinearLayout>(R.id.ll_setting).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // 采集页面信息
        appViewModel.collectPageInfo("B2CFirstPickDetailFragment", "B2C拣货-快速拣货")

        // 绑定容器
        mView.findViewById<TextView>(R.id.tv_bind).setOnClickListener {
            // Binding needs the user's pickContainerFlag. When it is on, this fetches the
            // container list, and the pickContainerListData observer opens the selection sheet.
            // When it is off, a spoken and toast notice replaces it.
            if (CacheUtil.getUser()!!.pickContainerFlag) {
                //获取容器列表
                containerViewModel.getPickContainerListData_2()
            } else {
                TTsManager.getInstance().start("拣货容器绑定开关已关闭")
                CustomToastManager.show(requireActivity(), "拣货容器绑定开关已关闭")
            }

        }

        // System back runs the same server check as the toolbar close button, but without first
        // closing the settings panel. The callback is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this@B2CQuickPickDetailFragment, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkBackReceivePick()
            }
        })

        mView.findViewById<SwipeRecyclerView>(R.id.recycler_view)
            .init(LinearLayoutManager(context), firstPickDetailListAdapter, false)
            .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f), false))
        // Item clicks do nothing beyond the empty-list guard.
        firstPickDetailListAdapter.setOnItemClickListener { adapter, view, position ->
            if (firstPickDetailListAdapter.data.isEmpty()) {
                return@setOnItemClickListener
            }
        }

        // onScanResult feeds scanner input to matchGoodsNew only while this field has focus, so
        // focus is placed here at start and again in onResume.
        mView.findViewById<EditText>(R.id.edit_scan_good_code).requestFocus()
        mView.findViewById<EditText>(R.id.edit_scan_good_code)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                    val barcode = mView.findViewById<EditText>(R.id.edit_scan_good_code).text.toString()
                    matchGoodsNew(barcode)
                }
                true
            }
        mView.findViewById<EditText>(R.id.edit_scan_good_code).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only non-empty text reaches the adapter's itemCodeInputText. Clearing the field
            // after a scan leaves the adapter with the last code typed.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    firstPickDetailListAdapter.itemCodeInputText = s.toString()
                    LogUtils.debugInfo("itemCodeInputText:$s")
                }
            }
        })

        // Single-pick mode. The counter is rebuilt as the sum of actualPickQty over the rows; for
        // example, rows with 2, 0 and 3 picked show "5/" followed by the view model's pickTotal.
        if (!isMerge) {
            if (requestB2CFirstPickViewModel.dataList != null && requestB2CFirstPickViewModel.dataList.size > 0) {
                firstPickDetailListAdapter.setList(requestB2CFirstPickViewModel.dataList)
                var count = 0
                for (lastPickDetailListData in requestB2CFirstPickViewModel.dataList) {
                    val factCount = lastPickDetailListData.actualPickQty
                    count += factCount
                }
                requestB2CFirstPickViewModel.pickedCount.set(count)
                mView.findViewById<TextView>(R.id.tv_pick_count).text =
                    "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"
            } else {
                // With no local rows, the list is requested. The pickDetailDataListData observer
                // then fills the adapter and shows the counter as "0/total".
                requestB2CFirstPickViewModel.requestLastPickListData(pickId)
            }
            // isClickLook is false at this point, so the cancelled-list result only triggers a
            // voice warning if any orders were cancelled.
            requestB2CFirstPickViewModel.getCanceledList(pickId)
        } else {
            // Merge mode. Each row's expectQty is added onto pickTotal; for example, rows
            // expecting 2 and 3 add 5. The counter text starts at zero.
            if (mergeData != null) {
                firstPickDetailListAdapter.setList(mergeData!!.rows)
                for (lastPickTaskDataListResponseRow in mergeData!!.rows) {
                    requestB2CFirstPickViewModel.pickTotal += lastPickTaskDataListResponseRow.expectQty
                }
                mView.findViewById<TextView>(R.id.tv_pick_count).text =
                    "0/${requestB2CFirstPickViewModel.pickTotal}"
                requestB2CFirstPickViewModel.getCanceledListByManyPickOrder(pickIdList)

                // dataList is pointed at mergeData.rows, the list handed to setList above. Scan
                // matching, the counters and submit all work over these rows.
                requestB2CFirstPickViewModel.dataList = mergeData!!.rows
            }
        }

        firstPickDetailListAdapter.setEditCountListener(object : OnItemInputNumClickListener {
            // The adapter calls this when a row is already fully picked. Clearing the scan field
            // prepares it for the next code.
            override fun finishPick(pickNum: Int) {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("商品已全部拣选完毕")
                CustomToastManager.show(requireActivity(), "商品已全部拣选完毕")
                mView.findViewById<EditText>(R.id.edit_scan_good_code).setText("")
            }

            // Runs after a quantity is entered for the row at position. It recounts, handles row
            // completion and single-row submission, and may re-sort the list.
            override fun editConfirm(pickNum: Int, position: Int) {
                // The counter is rebuilt from actualPickQty of all rows. In scanning mode, a row
                // not yet at status 1 is then marked done; that sum already includes pickNum.
                var count = 0
                for (lastPickDetailListData in requestB2CFirstPickViewModel.dataList) {
                    val factCount = lastPickDetailListData.actualPickQty
                    count += factCount
                }
                requestB2CFirstPickViewModel.pickedCount.set(count)
                mView.findViewById<TextView>(R.id.tv_pick_count).text =
                    "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"

                // Without pickScanningFlag only the sound plays. The row's status is left as the
                // adapter set it.
                if (!CacheUtil.getUser()!!.pickScanningFlag) {
                    PlayUtil.play(1, 0)
                } else {
                    if (firstPickDetailListAdapter.data[position].itemStatusCode != 1) {
                        PlayUtil.play(1, 0)
                        val pickOrderItemStatus = firstPickDetailListAdapter.data[position]
                        pickOrderItemStatus.itemStatusCode = 1
                        requestB2CFirstPickViewModel.pickedCount.set(count)
                        mView.findViewById<TextView>(R.id.tv_pick_count).text =
                            "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"
                    }
                }
                // isLastPicked does nothing until pickedCount equals pickTotal. It must run after
                // the counter was rebuilt above.
                isLastPicked(firstPickDetailListAdapter.data[position])
                firstPickDetailListAdapter.notifyDataSetChanged()
                if (requestB2CFirstPickViewModel.pickTotal == requestB2CFirstPickViewModel.pickedCount.get()) {
                    PlayUtil.play(4, 0)
                    CustomToastManager.show(requireActivity(), "作业内容已扫描完成，请点击右下角提交任务")
                }

                // When getPickType() is 2 and the edited row now holds exactly its expectQty, that
                // one row is submitted at once through pickSubmit.
                if (firstPickDetailListAdapter.data[position].actualPickQty == firstPickDetailListAdapter.data[position].expectQty && CacheUtil.getPickType() == 2) {
                    val listData = ArrayList<LastPickDetailList>()
                    listData.add(firstPickDetailListAdapter.data[position])
                    requestB2CFirstPickViewModel.pickSubmit(
                        pickId, listData
                    )
                }

                // With automatic sorting on, rows are ordered by itemStatusCode times isAsc. Sort
                // type 1 orders statuses -1, 0, 1. Any other type negates the key, giving 1, 0,
                // -1. sortBy is stable, so rows with equal status keep their relative order.
                if (CacheUtil.getPickSort()) {
                    //如果开启自动排序
                    var isAsc = 1
                    if (CacheUtil.getSortType() == 1) {
                        isAsc = 1
                    } else {
                        isAsc = -1
                    }
                    val tempData = firstPickDetailListAdapter.data
                    tempData.sortBy { it.itemStatusCode * isAsc }
                    firstPickDetailListAdapter.notifyDataSetChanged()
                }
            }
        })


        // The switch mirrors the cached quick-pick setting, and each toggle is written straight
        // back to the cache. matchGoods reads the switch to choose between full and single-unit
        // picking.
        mView.findViewById<SwitchCompat>(R.id.switch_quick_pick).isChecked =
            CacheUtil.isQuickPickOpen()
        mView.findViewById<SwitchCompat>(R.id.switch_quick_pick)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                CacheUtil.setIsQuickPickOpen(isChecked)
            }
    }

    /**
     * Runs after a submit when getPickType() is not 1. It compares total picked and total expected
     * over the adapter rows. If they are equal (all picked), the cancelled-list check runs with
     * isClickLook set, so the screen closes or lists cancelled orders. Otherwise the list is
     * reloaded; for example, 4 picked of 5 expected reloads it.
     */
    private fun checkTotal() {
        var actualPickQtyCount = 0  //实拣数量
        var expectQtyCount = 0  //应拣数量
        for (i in firstPickDetailListAdapter.data.indices) {
            actualPickQtyCount += firstPickDetailListAdapter.data[i].actualPickQty
            expectQtyCount += firstPickDetailListAdapter.data[i].expectQty
        }
        if (actualPickQtyCount == expectQtyCount) {
            // 已全部拣完，查看取消订单
            isClickLook = true
            requestB2CFirstPickViewModel.getCanceledList(pickId)
        } else {
            // 重新获取拣货单列表
            requestB2CFirstPickViewModel.requestLastPickListData(pickId)
        }
    }

    /**
     * Acts only once the counter is full. Every row is set to status 1. A row stays checked if it
     * is still short, or if it is complete and shares matchItem's itemId. Sorting by the
     * completeness flag puts short rows (false) ahead of complete ones (true). For example, A at
     * 3/3 and B at 2/2, with B matched, leave only B checked.
     */
    private fun isLastPicked(matchItem: LastPickDetailList) {
        if (requestB2CFirstPickViewModel.pickTotal == requestB2CFirstPickViewModel.pickedCount.get()) {
            for (lastPickTaskDataListResponseRow in requestB2CFirstPickViewModel.dataList) {
                val checked =
                    ((lastPickTaskDataListResponseRow.actualPickQty != lastPickTaskDataListResponseRow.expectQty) || ((lastPickTaskDataListResponseRow.actualPickQty == lastPickTaskDataListResponseRow.expectQty) && lastPickTaskDataListResponseRow.itemId == matchItem.itemId))
                lastPickTaskDataListResponseRow.checked = checked
                lastPickTaskDataListResponseRow.itemStatusCode = 1
            }
            (requestB2CFirstPickViewModel.dataList as MutableList).sortBy { it.actualPickQty == it.expectQty }
            firstPickDetailListAdapter.setList(requestB2CFirstPickViewModel.dataList)
        }
    }

    override fun onResume() {
        super.onResume()
        mView.findViewById<EditText>(R.id.edit_scan_good_code).requestFocus()
    }

    /**
     * While the container sheet is showing, each scan is treated as a container code. Otherwise a
     * scan reaches goods matching only when the scan field has focus, and is dropped if not. Null
     * barcodes are ignored.
     */
    override fun onScanResult(barcode: String?) {
        if (barcode != null) {
            if (dialog.isShowing) {
                containerViewModel.scanPickContainer(barcode.toString(), pickId, pickType)
            } else if (mView.findViewById<EditText>(R.id.edit_scan_good_code).hasFocus()) {
                mView.findViewById<EditText>(R.id.edit_scan_good_code).setText(barcode.toString())
                matchGoodsNew(barcode)
            }
        }
    }

    /**
     * Looks for any row whose locationName equals the scanned code. A hit returns focus to the
     * scan field. A miss gives a toast, a sound and a spoken warning. A null dataList does
     * nothing.
     */
    private fun matchLocation(locationCode: String) {
        var isMatch = false
        requestB2CFirstPickViewModel.dataList?.let {
            for (dataBean in it) {
                if (locationCode == dataBean.locationName) {
                    isMatch = true
                    mView.findViewById<EditText>(R.id.edit_scan_good_code).requestFocus()
                    PlayUtil.play(1, 0)
                    break
                }
            }

            if (!isMatch) {
                CustomToastManager.show(requireActivity(), "该库位无可拣货商品");
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该库位无可拣货商品")
                return
            }
        }
    }

    /**
     * Walks dataList in order and applies the scan to the first matching row that is not yet
     * complete. Matching rows that are already complete are skipped, so a scan goes to the next
     * open row with the same code; if none is open, the no-match warning plays. Non-matching rows
     * before the hit lose their allocation position, and their check mark unless their status is
     * 1.
     */
    private fun matchGoodsNew(itemBar: String) {
        var isMatch = false
        val tempData = requestB2CFirstPickViewModel.dataList
        for (listOneBean in tempData) {
            // The loop stops at the start of the iteration after a hit. Rows after the matched one
            // therefore keep their checked, status and allocatePos values.
            if (isMatch) {
                break
            }
            var isContain = false
            // barCode may list several codes split by ";". For example, "A1;B2" matches a scan of
            // "B2". Whole-string equality with barCode or itemCode also counts as a match.
            if (listOneBean.barCode.toString().indexOf(";") != -1) {
                val strings = listOneBean.barCode.toString().split(";")
                if (strings.indexOf(itemBar) != -1 || strings.indexOf(itemBar) != -1) isContain =
                    true
            }
            if (isContain || itemBar == listOneBean.barCode || itemBar == listOneBean.itemCode) {
                if (listOneBean.actualPickQty == listOneBean.expectQty) {
                    continue
                } else {
                    mView.findViewById<EditText>(R.id.edit_scan_good_code).selectAll()
                    //当前位置
                    val index = getIndex(firstPickDetailListAdapter.data, listOneBean)
                    val mLayoutManager =
                        mView.findViewById<SwipeRecyclerView>(R.id.recycler_view).layoutManager as LinearLayoutManager
                    val first =
                        mLayoutManager.findViewByPosition(index)
                    // dis is the row's offset from the list's top padding. It is 0 both when the
                    // row is not laid out (no view) and when it already sits at the top.
                    var dis = (first?.top ?: 0) - mLayoutManager.paddingTop
                    // A row that is not laid out is first jumped to. After 200 ms its offset is
                    // measured again, and the list scrolls by that amount minus 8 so the row lands
                    // near the top. Visible rows get a smooth scroll plus a scroll by dis.
                    if (dis == 0 && index != 0) {
                        mView.findViewById<SwipeRecyclerView>(R.id.recycler_view)
                            .scrollToPosition(index)
                        Handler(Looper.getMainLooper()).postDelayed(
                            Runnable {
                                val mLayoutManager =
                                    mView.findViewById<SwipeRecyclerView>(R.id.recycler_view).layoutManager as LinearLayoutManager
                                val first =
                                    mLayoutManager.findViewByPosition(index)
                                dis = (first?.top ?: 0) - mLayoutManager.paddingTop
                                mView.findViewById<SwipeRecyclerView>(R.id.recycler_view)
                                    .scrollBy(0, dis - 8)
                            }, 200
                        )
                    } else {
                        mView.findViewById<SwipeRecyclerView>(R.id.recycler_view)
                            .smoothScrollToPosition(index)
                        mView.findViewById<SwipeRecyclerView>(R.id.recycler_view)
                            .scrollBy(0, dis)
                    }

                    listOneBean.checked = true
                    if (listOneBean.actualPickQty < listOneBean.expectQty) {
                        // With pickScanningFlag off, one scan completes the row. Example:
                        // expectQty 5 and actualPickQty 2 becomes 5, and pickedCount grows by
                        // the 3 just added. The recount after the loop replaces pickedCount
                        // whenever it is still below pickTotal.
                        val b = !CacheUtil.getUser()!!.pickScanningFlag
                        if (b) {
                            val added = listOneBean.expectQty - listOneBean.actualPickQty
                            listOneBean.actualPickQty = listOneBean.expectQty
                            requestB2CFirstPickViewModel.pickedCount.set(
                                requestB2CFirstPickViewModel.pickedCount.get() + added
                            )
                            listOneBean.itemStatusCode = 1
                            firstPickDetailListAdapter.notifyDataSetChanged()
                            isMatch = true
                        }
                    }
                    // In scanning mode each scan adds one unit. For example, expectQty 3 with 1
                    // picked becomes 2, pickedCount grows by 1 and the status becomes -1 (in
                    // progress). Completing the row sets status 1 below.
                    if (listOneBean.actualPickQty + 1 <= listOneBean.expectQty) {
                        if (CacheUtil.getUser()!!.pickScanningFlag) {
                            listOneBean.actualPickQty = listOneBean.actualPickQty + 1
                            val pickedCount = requestB2CFirstPickViewModel.pickedCount.get()
                            requestB2CFirstPickViewModel.pickedCount.set(pickedCount + 1)
                            listOneBean.itemStatusCode = -1
                            // Finds which split the latest unit falls into by summing itemQty
                            // until the total reaches actualPickQty. For example, splits of 2 and
                            // 3 with 3 picked give allocatePos 1. If actualPickQty exceeds the
                            // sum, allocatePos stays unchanged.
                            if (listOneBean.itemSplitMap != null && listOneBean.itemSplitMap.size > 0) {
                                var totalNum = 0
                                for ((index, splitMap) in listOneBean.itemSplitMap.withIndex()) {
                                    totalNum = totalNum + splitMap.itemQty.toInt()
                                    if (listOneBean.actualPickQty <= totalNum) {
                                        listOneBean.allocatePos = index
                                        break
                                    }
                                }
                            }
                            // 判断是否选够
                            if (listOneBean.actualPickQty == listOneBean.expectQty) {
                                listOneBean.itemStatusCode = 1
                            }
                            firstPickDetailListAdapter.notifyDataSetChanged()
                            mView.findViewById<EditText>(R.id.edit_scan_good_code)
                                .requestFocus()
                            isMatch = true
                        }
                    }

                    //判断商品是否已拣完，单个商品直流提交
                    if (listOneBean.actualPickQty == listOneBean.expectQty && CacheUtil.getPickType() == 2) {
                        val listData = ArrayList<LastPickDetailList>()
                        listData.add(listOneBean)
                        requestB2CFirstPickViewModel.pickSubmit(
                            pickId, listData
                        )
                    }

                    // Applies when this row is complete but the whole order is not. The optional
                    // sort runs, then the "next item" prompts play and the field is cleared for
                    // the next scan.
                    if (listOneBean.actualPickQty == listOneBean.expectQty && requestB2CFirstPickViewModel.pickedCount.get() != requestB2CFirstPickViewModel.pickTotal) {
                        if (CacheUtil.getPickSort()) {
                            //如果开启自动排序
                            var isAsc = 1
                            if (CacheUtil.getSortType() == 1) {
                                isAsc = 1
                            } else {
                                isAsc = -1
                            }

                            val tempData = firstPickDetailListAdapter.data
                            tempData.sortBy { it.itemStatusCode * isAsc }
                            firstPickDetailListAdapter.notifyDataSetChanged()
                        }

                        PlayUtil.play(1, 0)
                        TTsManager.getInstance().start("商品拣选完毕")
                        CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")

                        mView.findViewById<EditText>(R.id.edit_scan_good_code)
                            .setText("")
                        mView.findViewById<EditText>(R.id.edit_scan_good_code)
                            .requestFocus()
                    }
                }
            } else {
                listOneBean.allocatePos = -1
                // 当次扫描商品不是该商品时，但该商品已扫码过则不重置选中状态
                if (listOneBean.itemStatusCode != 1) {
                    listOneBean.checked = false
                    listOneBean.itemStatusCode = 0
                }
            }
        }

        // No open row matched, either because the code is unknown or because every row with that
        // code is already complete.
        if (!isMatch) {
            mView.findViewById<EditText>(R.id.edit_scan_good_code).setText("")
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start("该拣货单内无此商品")
            CustomToastManager.show(requireActivity(), "该拣货单内无此商品");
        } else {
            // The counter text is refreshed here only while below the total. A full counter is
            // shown by the block after it.
            if (requestB2CFirstPickViewModel.pickedCount.get() < requestB2CFirstPickViewModel.pickTotal) {
                var count = 0
                for (lastPickDetailListData in tempData) {
                    count += lastPickDetailListData.actualPickQty
                }

                requestB2CFirstPickViewModel.pickedCount.set(count)
                mView.findViewById<TextView>(R.id.tv_pick_count).text =
                    "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"
            }

            // Once every unit is picked, the first row is marked done if it is complete, and the
            // submit prompt plays.
            if (requestB2CFirstPickViewModel.pickTotal == requestB2CFirstPickViewModel.pickedCount.get()) {
                mView.findViewById<TextView>(R.id.tv_pick_count).text =
                    "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"
                if (tempData[0].actualPickQty == tempData[0].expectQty) {
                    tempData[0].checked = true
                    tempData[0].itemStatusCode = 1
                }
                CustomToastManager.show(requireActivity(), "作业内容已扫描完成，请点击右下角提交任务")
                PlayUtil.play(4, 0)
            }

            // The field is always cleared and refocused after a hit, so the next hardware scan
            // starts from an empty field.
            mView.findViewById<EditText>(R.id.edit_scan_good_code).setText("")
            mView.findViewById<EditText>(R.id.edit_scan_good_code).requestFocus()
        }
    }

    /**
     * Returns the first index whose item code, barcode and location all equal those of
     * listOneBean, or -1 if none does.
     */
    private fun getIndex(
        data: List<LastPickDetailList>,
        listOneBean: LastPickDetailList
    ): Int {
        for (index in data.indices) {
            if (data.get(index).itemCode == listOneBean.itemCode && data.get(index).barCode == listOneBean.barCode && listOneBean.locationName == data.get(index).locationName) {
                return index
            }
        }
        return -1
    }

    /**
     * Variant matcher driven by the quick-pick switch. It takes the first matching row whether or
     * not it is complete. A row already at status 1 only gives a warning. Otherwise the switch
     * decides between filling the row and adding one unit. Reaching expectQty clamps the quantity,
     * sets status 1 and clears the check mark.
     */
    private fun matchGoods(itemBar: String) {
        var isMatch = false
        val tempData = requestB2CFirstPickViewModel.dataList as MutableList
        tempData?.let { list ->
            for (listOneBean in list) {
                var isContain = false
                if (listOneBean.barCode.toString().indexOf(";") != -1) {
                    val strings = listOneBean.barCode.toString().split(";")
                    if (strings.indexOf(itemBar) != -1) isContain = true
                }

                if ((isContain || itemBar == listOneBean.barCode || itemBar == listOneBean.itemCode)) {
                    mView.findViewById<EditText>(R.id.edit_scan_good_code).selectAll()
                    isMatch = true
                    if (listOneBean.itemStatusCode == 1) {
                        PlayUtil.play(3, 0)
                        TTsManager.getInstance().start("商品已全部拣选完毕")
                        TTsManager.getInstance().start("商品已全部拣选完毕")
                        return
                    }
                    listOneBean.itemStatusCode = -1

                    listOneBean.checked = true
                    if (listOneBean.actualPickQty < listOneBean.expectQty) {
                        if (mView.findViewById<SwitchCompat>(R.id.switch_quick_pick).isChecked) {
                            listOneBean.actualPickQty = listOneBean.expectQty
                        } else {
                            listOneBean.actualPickQty = listOneBean.actualPickQty + 1
                        }
                        PlayUtil.play(1, 0)
                    }
                    if (listOneBean.actualPickQty >= listOneBean.expectQty) {
                        if (listOneBean.itemStatusCode != 1) {
                            listOneBean.checked = false
                            listOneBean.itemStatusCode = 1
                            listOneBean.actualPickQty = listOneBean.expectQty
                            CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                            TTsManager.getInstance().start("商品已全部拣选完毕")
                        }
                    }
                    break
                } else {
                    if (listOneBean.itemStatusCode != 1) {
                        listOneBean.checked = false
                        listOneBean.itemStatusCode = 0
                    }
                }
            }
            if (!isMatch) {
                mView.findViewById<EditText>(R.id.edit_scan_good_code).setText("")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该拣货单内无此商品")
                CustomToastManager.show(requireActivity(), "该拣货单内无此商品");
            } else {
                // With the switch on, the counter is rebuilt from all rows. With it off, the
                // counter grows by one per matching scan.
                if (requestB2CFirstPickViewModel.pickedCount.get() < requestB2CFirstPickViewModel.pickTotal) {
                    if (mView.findViewById<SwitchCompat>(R.id.switch_quick_pick).isChecked) {
                        var count = 0
                        for (lastPickDetailListData in tempData) {
                            count += lastPickDetailListData.actualPickQty
                        }

                        requestB2CFirstPickViewModel.pickedCount.set(count)
                        mView.findViewById<TextView>(R.id.tv_pick_count).text =
                            "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"
                    } else {
                        requestB2CFirstPickViewModel.pickedCount.set(requestB2CFirstPickViewModel.pickedCount.get() + 1)
                        mView.findViewById<TextView>(R.id.tv_pick_count).text =
                            "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"

                    }
                }
                // The list is re-sorted by status, in-progress (-1) first and completed (1) last,
                // and handed back to the adapter.
                tempData.sortBy { it.itemStatusCode }
                firstPickDetailListAdapter.setList(tempData)
            }
        }

        if (requestB2CFirstPickViewModel.pickedCount.get() == requestB2CFirstPickViewModel.pickTotal) {
            CustomToastManager.show(requireActivity(), "作业内容已扫描完成，请点击右下角提交任务")
            TTsManager.getInstance().start("作业内容已扫描完成，请点击右下角提交任务")
        }
    }


    /**
     * Inner class, so its handlers share the fragment's pickId, isMerge and view-model state.
     */
    inner class ProxyClick {

        /**
         * 查看取消订单
         */
        fun lookCancelOrder() {
            // Clear the flag before leaving, so the cancel-list result on return only gives the
            // voice warning and does not close this screen.
            isClickLook = false

            // A merge passes every pick id with type 1; a single pick passes its one pickId with
            // type 0.
            if (isMerge) {
                nav().navigateAction(R.id.action_b2CQuickPickDetailFragment_to_canceledOrderFragment,
                    Bundle().apply {
                        putString("title", "取消列表")
                        putStringArrayList("list", pickIdList)
                        putInt("type", 1)
                    })
            } else {
                nav().navigateAction(R.id.action_b2CQuickPickDetailFragment_to_canceledOrderFragment,
                    Bundle().apply {
                        putString("title", "取消列表")
                        putString("pickId", pickId)
                        putInt("type", 0)
                    })
            }
        }

        /**
         * Refuses an empty list. It also refuses to submit unless every row has itemStatusCode 1,
         * since partial picking is not allowed for these orders.
         */
        fun submit() {
            if (requestB2CFirstPickViewModel.dataList != null && requestB2CFirstPickViewModel.dataList.size <= 0) {
                CustomToastManager.show(requireActivity(), "暂无拣货数据！")
                return
            }

            var allPick = true
            for (i in requestB2CFirstPickViewModel.dataList) {
                if (i.itemStatusCode != 1) {
                    allPick = false
                }
            }

            //判断当前拣货单商品是否全部拣货完毕
            if (!allPick) {
                CustomToastManager.show(requireActivity(), "B2C订单不可部分拣货")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("仍存在未拣货的商品")
                return
            }

            // A merge sends every id from pickIdList as a JSON array together with the full
            // dataList.
            if (isMerge) {
                if (mergeData != null && mergeData.rows != null) {
                    val jsArray = JsonArray()
                    for (i in pickIdList) {
                        jsArray.add(i)
                    }
                    requestB2CFirstPickViewModel.mergePickSubmit(
                        jsArray,
                        requestB2CFirstPickViewModel.dataList
                    )
                }
            } else {
                // With batch merging on, only submitDataList is sent, with each row's
                // actualPickQty first set to its expectQty. If that list is empty, nothing is sent
                // and no message is shown.
                if (CacheUtil.getGoodsDiffBatchMerge()){
                    val cacheList  = requestB2CFirstPickViewModel.submitDataList
                    if (cacheList != null && cacheList.size > 0) {
                        for (i in cacheList) {
                            i.actualPickQty = i.expectQty
                        }
                        requestB2CFirstPickViewModel.pickSubmit(pickId, cacheList)
                    }
                }else{
                    requestB2CFirstPickViewModel.pickSubmit(pickId, requestB2CFirstPickViewModel.dataList)
                }
            }
        }

        /**
         * Only records the intent and asks the server. The checkReceivePick observer calls submit
         * when the check succeeds.
         */
        fun checkSubmitReceivePick() {
            checkType = "submit"
            requestB2CFirstPickViewModel.checkUserReceivePick(pickId)
        }
    }

    /**
     * Set before a cancelled-list request so that its result closes the screen or lists cancelled
     * orders. When clear, the result only gives a voice warning.
     */
    private var isClickLook = false
    private var isMerge = false

    /**
     * Replaced each time a container sheet is built. onScanResult reads isShowing to route scans.
     */
    private lateinit var dialog: com.afollestad.materialdialogs.MaterialDialog
    internal var pickType = ""
    private var containerCode = ""
    /**
     * Holds "submit" or "back" while a server check is pending, and is reset to "" after a
     * successful check is handled.
     */
    private var checkType = ""

    /**
     * Starts empty. Rows arrive through setList from the local data, the requested list or
     * mergeData.
     */
    private val firstPickDetailListAdapter by lazy {
        B2CFirstPickDetailListAdapter(arrayListOf())
    }

    private lateinit var loadsir: LoadService<Any>
    private val containerViewModel: RequestContainerViewModel by viewModels()
    /**
     * Scoped to this fragment, so its dataList and counters live as long as the fragment does.
     */
    private val requestB2CFirstPickViewModel: RequestB2CFirstPickDetailViewModel by viewModels()

    private lateinit var cancelDialog: Dialog
    private val canceledAdapter by lazy { CanceledListAdapter(arrayListOf()) }

    lateinit var data: PickTaskDataListResponse
    internal var pickId = ""

    private var pickIdList: ArrayList<String> = ArrayList()
    private var sortType = "asc"
    private val mView: View get() = requireView() // the fragment's root view

    /**
     * Each observer is bound to viewLifecycleOwner, so results reach the screen only while its
     * view exists.
     */
    override fun createObserver() {
        super.createObserver()
        // On a failed container scan, focus returns to the sheet's search field so the next scan
        // can retry.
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

        // A successful bind closes the sheet and shows the code from the response data in the
        // header.
        containerViewModel.bindPickContainerData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                mView.findViewById<TextView>(R.id.tv_container).text = "容器号：${it.data?.toString()}"
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                CustomToastManager.show(requireActivity(), it.errorMsg)
            }
        }

        // 监听拣货容器列表
        containerViewModel.pickContainerListData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                val data = it.data
                if (data != null) {
                    // 展示容器列表
                    PlayUtil.play(1, 0)

                    // 数据大于0时展示列表
                    if (data.rows.size > 0) {
                        PlayUtil.play(1, 0)

                        // 当前选中对象设为第一个
                        currentPickContainer = data.rows[0]
                        pickContainerDataSelectDialog()
                    } else {
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start("暂无更多拣货容器")
                        CustomToastManager.show(requireActivity(), "暂无更多拣货容器")
                    }
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                CustomToastManager.show(requireActivity(), it.errorMsg)
            }
        }

        //判断当前拣货单是否被分拣
        requestB2CFirstPickViewModel.checkReceivePick.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                if (!TextUtils.isEmpty(checkType)) {
                    if (checkType == "submit") {
                        mDatabind.click?.submit()
                    } else {
                        saveOperatePickingDataToLocal()
                    }
                    checkType = ""
                }
            } else {
                PlayUtil.play(2, 0)
                if (checkType == "back") {
                    it.errorMsg = " 任务已被重新分派，退出后清空所有"
                }
                TTsManager.getInstance().start(it.errorMsg)
                showMessage(
                    it.errorMsg,
                    positiveButtonText = "确定",
                    positiveAction = {
                        nav().navigateUp()
                    },
                    negativeButtonText = "取消",
                    negativeAction = {}
                )
            }
        }

        // The adapter is filled from dataList, not from it.data, which is only checked for null.
        // The counter text restarts at zero.
        requestB2CFirstPickViewModel.pickDetailDataListData.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                loadsir.showSuccess()
                val data = it.data
                if (data != null) {
                    firstPickDetailListAdapter.setList(requestB2CFirstPickViewModel.dataList)
                    mView.findViewById<TextView>(R.id.tv_pick_count).text =
                        "0/${requestB2CFirstPickViewModel.pickTotal}"
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                CustomToastManager.show(requireActivity(), it.errorMsg)
            }
        })

        //拣货提交结果
        requestB2CFirstPickViewModel.pickSubmitUiStateData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("本次拣货任务已完成")
                CustomToastManager.show(requireActivity(), "本次拣货任务已完成")

                CacheUtil.setOperatePickingData(pickId, pickType, arrayListOf())

                // 查看是否被取消
                if (CacheUtil.getPickType() == 1) {
                    isClickLook = true
                    requestB2CFirstPickViewModel.getCanceledList(pickId)
                } else {
                    checkTotal()
                }
            } else if (201 == it.errorCode) {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("本次拣货任务已完成")
                CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                // 查看是否被取消
                if (CacheUtil.getPickType() == 1) {
                    isClickLook = true
                    requestB2CFirstPickViewModel.getCanceledList(pickId)
                } else {
                    checkTotal()
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                CustomToastManager.show(requireActivity(), it.errorMsg)
            }
        }

        requestB2CFirstPickViewModel.canceledData.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                // isClickLook is set after submit. With it set, no cancelled
                // rows means leaving at once; otherwise a dialog lists them and its OK leaves.
                // Without it, there is only a voice warning when any exist.
                if (isClickLook) {
                    // With isClickLook set and no cancelled rows, the screen closes at once.
                    if (it.data != null && it.data!!.rows.size == 0) {
                        nav().navigateUp()
                        return@Observer
                    }
                    // Cleared before the dialog is shown, so later cancelled-list results only
                    // give the voice warning.
                    isClickLook = false
                    // A new untitled dialog is built each time. Dismissing it by back or outside
                    // touch leaves the screen open; only its OK button navigates up.
                    cancelDialog = context?.let { Dialog(requireActivity()) }!!
                    cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    cancelDialog.setCancelable(true)
                    cancelDialog.setContentView(R.layout.dialog_cancel_layout)

                    cancelDialog.findViewById<RecyclerView>(R.id.recycler_view)
                        .init(LinearLayoutManager(context), canceledAdapter, false)


                    cancelDialog.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                        cancelDialog.dismiss()
                        nav().navigateUp()
                    }

                    canceledAdapter.setList(it.data!!.rows)
                    cancelDialog.show()
                } else {
                    if (it.data != null) {
                        if (it.data!!.rows.size > 0) {
                            TTsManager.getInstance().start("拣货单中存在取消订单，请注意分辨")
                        }
                    }
                }
            }
        })


        // On success with data, a non-empty failList is joined with no separator and shown and
        // spoken, and the screen stays. An empty failList clears the server and local cached
        // progress for pickId and leaves.
        requestB2CFirstPickViewModel.pickMergeSubmitUiStateData.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                appViewModel.collectEventAction(
                    "b2c_FirstPickSubmit",
                    "b2c先拣后分拣货完成",
                    "B2C拣货-先拣后分"
                )
                if (it.data != null) {
                    val response = it.data!!
                    if (response.failList.size > 0) {
                        val s = StringBuffer()
                        for (str in response.failList) {
                            s.append(str)
                        }
                        CustomToastManager.show(
                            requireActivity(),
                            s.toString()
                        )
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start(s.toString())
                    } else {
                        PlayUtil.play(1, 0)
                        TTsManager.getInstance().start("本次拣货任务已完成")
                        CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                        requestB2CFirstPickViewModel.clearCachePickIdFromService(pickId)
                        CacheUtil.setOperatePickingData(pickId, pickType, arrayListOf())
                        nav().navigateUp()
                    }
                }
            } else {
                CustomToastManager.show(requireActivity(), it.errorMsg)
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
            }
        })

        // On success with an empty failList, this handler announces completion and leaves the
        // screen. A failList is joined with no separator, shown and spoken.
        requestB2CFirstPickViewModel.pickMergeSubmitUiStateData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                appViewModel.collectEventAction(
                    "b2c_FirstPickMergeSubmit",
                    "b2c先拣后分智能合并拣货完成",
                    "B2C拣货-先拣后分"
                )
                if (it.data != null) {
                    val response = it.data!!
                    if (response.failList.size > 0) {
                        val s = StringBuffer()
                        for (str in response.failList) {
                            s.append(str)
                        }
                        CustomToastManager.show(
                            requireActivity(),
                            s.toString()
                        )
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start(s.toString())
                    } else {
                        PlayUtil.play(1, 0)
                        TTsManager.getInstance().start("本次拣货任务已完成")
                        CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                        nav().navigateUp()
                    }
                }
            } else {
                CustomToastManager.show(requireActivity(), it.errorMsg)
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
            }
        }
    }

    /**
     * 保存操作的拣货数据
     */
    private fun saveOperatePickingDataToLocal() {
        var isScan = false
        for (dataBean in requestB2CFirstPickViewModel.dataList) {
            if (dataBean.actualPickQty > 0) {
                isScan = true
                break
            }
        }

        if (isScan) {
            if (CacheUtil.getGoodsDiffBatchMerge()) {
                showMessage("合并批次模式无法保存拣货中的任务，请确认是否退出",
                    positiveButtonText = "确认",
                    positiveAction = {
                        nav().navigateUp()
                    },
                    negativeButtonText = "取消",
                    negativeAction = {}
                )
            } else {
                showMessage("订单未拣货完成，您可以保存拣货进度",
                    positiveButtonText = "保存",
                    positiveAction = {
                        //保存当前拣的数据
                        requestB2CFirstPickViewModel.savePickIdToService(pickId, pickType)
                        CacheUtil.setOperatePickingData(
                            pickId,
                            pickType,
                            requestB2CFirstPickViewModel.dataList as MutableList
                        )
                        nav().navigateUp()
                    },
                    negativeButtonText = "不保存",
                    negativeAction = {
                        //不保存当前拣选数据
                        nav().navigateUp()
                    })
            }

        } else {
            nav().navigateUp()
        }
    }

    /**
     * 检查后台是否允许退出接单
     */
    fun checkBackReceivePick() {
        checkType = "back"
        requestB2CFirstPickViewModel.checkUserReceivePick(pickId)
    }

    /**
     * Builds a new bottom sheet on every call and assigns it to dialog, so onScanResult sends
     * scans to scanPickContainer while it shows. The wheel lists pickContainerCodeList and starts
     * at the index of currentPickContainer's code. That index is -1 if the code is not in the
     * list.
     */
    private fun pickContainerDataSelectDialog() {
        // 调用拣货容器列表

        activity?.let {
            // 若有筛选结果
            if (containerViewModel.pickContainerCodeList != null && containerViewModel.pickContainerCodeList.size > 0) {
                // 是否搜索，默认为否
                var isSearch = false

                // Holds the wheel selection until confirm. Cancelling leaves currentPickContainer
                // unchanged.
                var tempPickContainer = currentPickContainer

                dialog = MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT))
                    .lifecycleOwner(viewLifecycleOwner)
                    .customView(
                        R.layout.view_bottomsheets_warehouse,
                        scrollable = true,
                        horizontalPadding = true
                    )
                    .cornerRadius(16f)
                    .also {
                        it.show()
                    }

                val view = dialog.getCustomView()
                val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)

                val editText = view.findViewById<EditText>(R.id.et_search)

                searchPickContainer = editText
                editText!!.hint = "扫描拣货车号"
                editText.requestFocus()

                //获取弹出视图内容页
                val loopView = view.findViewById<LoopView>(R.id.wheel)
                //设置条目的颜色
                loopView.setCenterTextColor(resources.getColor(R.color.colorPrimary))
                //设置滚轮条目的颜色
                loopView.setOuterTextColor(resources.getColor(R.color.text_content66))
                //设置滚轮的划分线的颜色（顶部和底部那两条线）
                loopView.setDividerColor(resources.getColor(R.color.gray_e9))
                //设置条目字体的大小
                loopView.setTextSize(14f)

                loopView.setTextSizeCenter(16f)

                //设置数据加载
                loopView.setItems(containerViewModel.pickContainerCodeList)

                //设置是否循环滚动
                loopView.setNotLoop()

                //设置初始位置
                loopView.currentPosition = containerViewModel.pickContainerCodeList
                    .indexOf(currentPickContainer!!.containerCode);

                //设置监听
                loopView.setListener { item ->
                    val index: Int = item
                    // The wheel index is applied to pickContainerList, so that list must have the
                    // same order and length as pickContainerCodeList.
                    tempPickContainer = containerViewModel.pickContainerList.get(index)
                }

                //取消
                tvCancel!!.setOnClickListener {
                    dialog.cancel()
                }

                //确认
                tvConfirm!!.setOnClickListener {
                    // Confirm commits the selection and binds it. The result arrives in the
                    // bindPickContainerData observer.
                    currentPickContainer = tempPickContainer

                    // 查询容器并绑定
                    containerViewModel.bindPickContainer(currentPickContainer!!.containerCode, pickId, pickType)

                    dialog.cancel()
                }

                // 搜索框动作监听
                editText.setOnEditorActionListener { v, actionId, event ->

                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        isSearch = true
                        // 查询容器
                        containerViewModel.scanPickContainer(v.text.toString(), pickId, pickType)
                    }

                    // Returning false lets the editor's default handling continue after the search
                    // request.
                    false
                }
            } else {
                // With no container codes, a message is shown and no sheet opens.
                showMessage("暂无拣货容器！")
            }
        }
    }
}
