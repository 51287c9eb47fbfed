package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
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
import com.talnelin.pda.cwms.databinding.FragmentLastPickDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter
import com.talnelin.pda.cwms.ui.adapter.LastPickDetailListAdapter
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemLocationClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestContainerViewModel
import com.talnelin.pda.cwms.viewmodel.request.RequestLastPickDetailViewModel
import com.talnelin.pda.cwms.viewmodel.state.LastPickDetailViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

import kotlinx.android.synthetic.main.fragment_last_pick_detail.*

import unnamed.CustomToastManager

class LastPickDetailFragment : BaseDbFragment<LastPickDetailViewModel, FragmentLastPickDetailBinding>() {
    var _data: LastPickDetailList = LastPickDetailList("")
    var scanGirdIndex = -1
    private var manualChangeIndex = 0
    internal var pickId = ""
    var pickType = ""
    var checkType = ""
    private lateinit var pickDetailListAdapter: LastPickDetailListAdapter
    private val containerViewModel: RequestContainerViewModel by viewModels()
    private lateinit var dialog: MaterialDialog
    var searchPickContainer: EditText? = null
    var currentPickContainer: PickContainer? = null
    private val requestLastPickViewModel: RequestLastPickDetailViewModel by viewModels()
    private lateinit var loadsir: LoadService<Any>
    lateinit var data: PickTaskDataListResponse
    private var isClickLook: Boolean = false
    private lateinit var cancelDialog: Dialog
    private val canceledAdapter: CanceledListAdapter by lazy {
        CanceledListAdapter()
    }
    private var sortType = "asc"
    var containerCode = ""

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // pickId and pickType are required arguments; a missing one throws here.
            pickId = it.getString("pickId")!!
            pickType = it.getString("pickType")!!
            containerCode = it.getString("pickContainerCode")?.let { it } ?: ""
            requestLastPickViewModel.getLastPickListLocalData(pickId, pickType)
        }
        tv_pick_id.text = "拣货单号：$pickId"
        tv_container.text = "容器号：$containerCode"
        // The container row is shown when binding is enabled for the user or a container code was
        // passed in.
        if (CacheUtil.getUser()!!.pickContainerFlag || !TextUtils.isEmpty(containerCode)) {
            ll_container.visibility = View.VISIBLE
        }
        addLoadingObserve(requestLastPickViewModel)
        cancelDialog = activity?.let { Dialog(it) }!!
        mDatabind.click = ProxyClick()
        loadsir = mDatabind.recyclerView.loadServiceInit {
            loadsir.showLoading()
            requestLastPickViewModel.requestLastPickListData(pickId)
        }
        type = CacheUtil.getPickModeSetting()
        // The saved fast mode is checked with the server again on every entry. checkResult then
        // applies it or falls back to mode 0.
        if (type == 1) {
            requestLastPickViewModel.checkData(pickId)
        }
        toolbar.initWithRightTitleClose(title = "B2C拣货-边拣边分",
            rightTitle = if (type == 0) "快速模式" else "普通模式",
            block = {
                checkBackReceivePick()
            }) {
            // Entering fast mode needs the server check. Leaving it back to mode 0 is done locally
            // with no check.
            if (type == 0) {
                requestLastPickViewModel.checkData(pickId)
            } else {
                type = 0
                CacheUtil.setPickModeSetting(0)
                toolbar.findViewById<TextView>(R.id.toolbar_right).text = "快速模式"
                ll_location.visibility = View.VISIBLE
                edit_scan_good_code.setText("")
                edit_scan_location.setText("")
                edit_scan_location.requestFocus()
            }
        }
        appViewModel.collectPageInfo("LastPickDetailFragment", "B2C拣货-边拣边分")
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    checkBackReceivePick()
                }
            })
        tv_sort.setOnClickListener {
            // Changing pick order reloads the list, so it is refused once any line has a picked
            // quantity.
            if (requestLastPickViewModel.dataList.iterator().asSequence().any { it.actualPickQty > 0 }) {
                CustomToastManager.show(requireActivity(), "拣货中不可再切换拣货模式")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("拣货中不可再切换拣货模式")
            } else {
                if (sortType == "asc") {
                    sortType = "desc"
                    tv_sort.text = "常规拣货"
                } else {
                    sortType = "asc"
                    tv_sort.text = "反向拣货"
                }
                requestLastPickViewModel.requestLastPickListData(pickId, sortType)
            }

        }
        val user = CacheUtil.getUser()!!

        var _pickDetailList = ArrayList<LastPickDetailList>()
        if (user.pickPictureFlag) {
            pickDetailListAdapter =
                LastPickDetailListAdapter(
                    _pickDetailList,
                    R.layout.item_last_pick_detail_3
                )
        } else {
            pickDetailListAdapter =
                LastPickDetailListAdapter(
                    _pickDetailList,
                    R.layout.item_last_pick_detail_1
                )
        }

        recycler_view.init(LinearLayoutManager(context), pickDetailListAdapter)
            .addItemDecoration(
                SpaceItemDecoration(
                    0,
                    ConvertUtils.dp2px(5f)
                )
            )
        recycler_view.setItemViewCacheSize(10)
        pickDetailListAdapter.setOnItemClickListener { _, _, position ->
            if (pickDetailListAdapter.data.isNotEmpty()){
                // Tapping a row opens its count for typing only when per-scan mode is off. In
                // per-scan mode, quantities change by scanning only.
                if (!CacheUtil.getUser()!!.pickScanningFlag) {
                    val editCount = pickDetailListAdapter.getViewByPosition(
                        position,
                        R.id.editCount
                    ) as EditText

                    editCount.isFocusable = true;
                    editCount.isFocusableInTouchMode = true;
                    editCount.requestFocus();
                    editCount.setSelection(editCount.text.toString().length)
                    KeyBoard.show_keyboard_from(requireActivity(), editCount)
                }
            }

        }

        dialog =
            MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT))
        edit_scan_location.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (KeyEvent.KEYCODE_ENTER == event?.keyCode && event?.action == KeyEvent.ACTION_DOWN)
            ) {
                matchLocation(edit_scan_location.text.toString())
            }
            true
        })
        edit_scan_good_code.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (KeyEvent.KEYCODE_ENTER == event?.keyCode && event?.action == KeyEvent.ACTION_DOWN)
            ) {
                if (TextUtils.isEmpty(edit_scan_location.text.toString()) && type == 0) {
                    TTsManager.getInstance().start("请扫描库位")
                    CustomToastManager.show(requireActivity(), "请扫描库位")
                } else {
                    matchGoods(edit_scan_good_code.text.toString())
                }

            }
            true
        })

        edit_scan_good_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    // The adapter receives the typed code as it changes; empty text is not passed
                    // on.
                    pickDetailListAdapter.itemCodeInputText = s.toString()
                    LogUtils.debugInfo("itemCodeInputText:$s")
                }
            }
        })
        edit_scan_location.requestFocus()
        tv_bind.setOnClickListener {
            if (CacheUtil.getUser()!!.pickContainerFlag) {
                containerViewModel.getPickContainerListData_2()
            } else {
                TTsManager.getInstance().start("拣货容器绑定开关已关闭")
                CustomToastManager.show(requireActivity(), "拣货容器绑定开关已关闭")
            }
        }

        if (requestLastPickViewModel.dataList == null || requestLastPickViewModel.dataList.size <= 0) {
            requestLastPickViewModel.requestLastPickListData(pickId)
        } else {
            // The ViewModel already holds lines (local data or an earlier load), so no request is
            // made.
            pickDetailListAdapter.setList(requestLastPickViewModel.dataList)
            var count = 0
            requestLastPickViewModel.dataList.forEach {
                // pickedCount is rebuilt when an existing list is reused, for example after the
                // view is recreated while the ViewModel is kept.
                count += it.actualPickQty
            }
            requestLastPickViewModel.pickedCount.set(count)
            tv_pick_count.text =
                "${requestLastPickViewModel.pickedCount.get()}/${requestLastPickViewModel.pickTotal}"
        }
        requestLastPickViewModel.getCanceledList(pickId)
        pickDetailListAdapter.setEditCountListener(object : OnItemInputNumClickListener {
            override fun finishPick(pickNum: Int) {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("商品拣选完毕")
                CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                edit_scan_location.requestFocus()
                edit_scan_location.setText("")
                edit_scan_good_code.setText("")

            }

            override fun editConfirm(pickNum: Int, position: Int) {
                var pickCount = 0
                requestLastPickViewModel.dataList.forEach {
                    pickCount += it.actualPickQty
                }
                // The count is recomputed from all lines after a manual edit instead of adjusted
                // by pickNum.
                requestLastPickViewModel.pickedCount.set(pickCount)

                tv_pick_count.text =
                    "${requestLastPickViewModel.pickedCount.get()}/${requestLastPickViewModel.pickTotal}"
                if (!CacheUtil.getUser()!!.pickScanningFlag) {
                    PlayUtil.play(1, 0)
                } else {
                    // In per-scan mode, the first manual confirm of a line marks it done and keeps
                    // the recomputed count. Later confirms of the same line add nothing.
                    if (pickDetailListAdapter.data[position].itemStatusCode != 1) {
                        PlayUtil.play(1, 0)
                        pickDetailListAdapter.data[position].itemStatusCode = 1
                        requestLastPickViewModel.pickedCount.set(pickCount)

                        tv_pick_count.text =
                            "${requestLastPickViewModel.pickedCount.get()}/${requestLastPickViewModel.pickTotal}"
                    }
                }

                val localData = pickDetailListAdapter.data[position]
                isLastPicked(requestLastPickViewModel.dataList[position])

                pickDetailListAdapter.notifyDataSetChanged()

                if (requestLastPickViewModel.pickTotal == requestLastPickViewModel.pickedCount.get()) {
                    PlayUtil.play(4, 0)
                    CustomToastManager.show(
                        requireActivity(),
                        "作业内容已扫描完成，请点击右下角提交任务"
                    )
                }

                // Pick type 2 submits the single line once a manual edit makes it full.
                if (localData.actualPickQty == localData.expectQty && CacheUtil.getPickType() == 2) {
                    var data: ArrayList<LastPickDetailList> = arrayListOf()
                    data.add(localData)
                    requestLastPickViewModel.pickSubmit(pickId, data)
                }
            }
        })
        pickDetailListAdapter.setLocationNameListener(object : OnItemLocationClickListener {
            override fun locationClick(locationName: String) {
                edit_scan_location.setText(locationName)
                edit_scan_location.setSelection(locationName.length)
            }

        })
        tv_switch_goods.setOnClickListener {
            var index = -1
            pickDetailListAdapter.data.forEach { detail ->
                if (detail.actualPickQty != detail.expectQty && index == -1 && detail.itemStatusCode == 0) {
                    index = pickDetailListAdapter.data.indexOf(detail)
                }
            }
            if (index == -1) return@setOnClickListener
            // First line that is neither full nor marked done. When none is left, nothing scrolls.
            Log.d("Tagg", index.toString())
            val layoutManager =
                recycler_view.layoutManager as LinearLayoutManager
            val firstVisibleItemView = layoutManager.findViewByPosition(index)
            val scrollY =
                (firstVisibleItemView?.top ?: 0) - layoutManager.paddingTop

            recycler_view.smoothScrollToPosition(index)
            recycler_view.scrollBy(0, scrollY)

        }
        KeyboardUtils.registerSoftInputChangedListener(
            requireActivity()
                .window
        ) { height ->
            Log.d("TAGGG", height.toString())
            // A height of 0 means the soft keyboard was hidden. Rows are rebound so counts typed
            // into row fields are redrawn.
            if (height == 0) {
                if (pickDetailListAdapter.data.size > 0) {
                    pickDetailListAdapter.notifyDataSetChanged()
                }
            }
        }

        parentFragmentManager.setFragmentResultListener(
            requestLastPickViewModel.requestCode,
            this
        ) { key, bundle ->
            if (key == requestLastPickViewModel.requestCode) {
                // Stored only. The view may not be ready yet, so onResume puts it into the list.
                _data =
                    bundle.getParcelable<LastPickDetailList>(requestLastPickViewModel.data)!!
            }
        }
        Log.d("TAGG http  pickModel", CacheUtil.getPickType().toString())
    }

    private fun checkTotal() {
        var pickCount = 0
        var expectCount = 0
        pickDetailListAdapter.data.forEach {
            pickCount += it.actualPickQty
            expectCount += it.expectQty
        }
        // When the picked total equals the expected total, the canceled-order list is fetched with
        // isClickLook set. The canceledData observer then shows it or leaves the page.
        if (pickCount == expectCount) {
            // 提示核对取消单
            isClickLook = true
            requestLastPickViewModel.getCanceledList(pickId)
        }
    }


    override fun onResume() {
        super.onResume()
        // _data is never null here, so scanGirdIndex alone decides whether a grid result is
        // waiting. Both are reset afterwards so the result is applied only once.
        if (_data != null && scanGirdIndex != -1) {
            pickDetailListAdapter.data[scanGirdIndex] =
                _data
            pickDetailListAdapter.notifyItemChanged(scanGirdIndex)
            _data =
                LastPickDetailList("")
            scanGirdIndex = -1
        }
    }

    override fun onDestroyView() {
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    private fun scrollToPosition(position: Int) {
        val layoutManager = recycler_view.layoutManager as LinearLayoutManager
        val firstVisibleItemView = layoutManager.findViewByPosition(position)
        val scrollY = (firstVisibleItemView?.top ?: 0) - layoutManager.paddingTop
        if (scrollY == 0 && position != 0) {
            recycler_view.scrollToPosition(position)
            Handler(Looper.getMainLooper()).postDelayed({
                if (view == null) return@postDelayed
                val layoutManager = recycler_view.layoutManager as LinearLayoutManager
                val firstVisibleItemView = layoutManager.findViewByPosition(position)
                val scrollY =
                    (firstVisibleItemView?.top ?: 0) - layoutManager.paddingTop
                recycler_view.scrollBy(0, scrollY - 8)
            }, 200)
        } else {
            recycler_view.smoothScrollToPosition(position)
            recycler_view.scrollBy(0, scrollY)
        }

    }

    /**
     * Runs only once pickedCount reaches pickTotal. Every line is marked done; lines still short
     * of expectQty and the line just matched stay highlighted and are sorted to the top. For
     * example, flags [false, true, false] become [true, false, false].
     */
    private fun isLastPicked(matchItem: LastPickDetailList) {
        if (requestLastPickViewModel.pickTotal == requestLastPickViewModel.pickedCount.get()) {
            val dataList = requestLastPickViewModel.dataList

            for (item in dataList) {
                item.checked = item.actualPickQty != item.expectQty || item.itemId == matchItem.itemId
                item.itemStatusCode = 1
            }

            if (dataList.size > 1)
                dataList.sortWith(Comparator<LastPickDetailList> { o1, o2 ->
                    o2.checked.compareTo(o1.checked)
                })
            pickDetailListAdapter.setList(dataList)
        }
    }

    var type = 0 // 0 先扫库位再扫商品 1 仅扫商品
    override fun onScanResult(barCode: String?) {
        barCode?.let { itemBar ->
            if (dialog.isShowing) {
                containerViewModel.scanPickContainer(itemBar.toString(), pickId, pickType)
                return
            }
            if (edit_scan_location.hasFocus()) {
                // In mode 1 (goods only), a scan into the location box is ignored.
                if (type == 0) {
                    edit_scan_location.setText(itemBar)
                    edit_scan_location.setSelection(itemBar.length)
                    matchLocation(itemBar)
                }
            } else if (edit_scan_good_code.hasFocus()) {
                if (TextUtils.isEmpty(edit_scan_location.text.toString()) && type == 0) {
                    TTsManager.getInstance().start("请扫描库位")
                    CustomToastManager.show(requireActivity(), "请扫描库位")
                } else {
                    matchGoods(itemBar)
                }
            }
        }
    }

    private fun matchLocation(barCode: String) {
        val dataList = requestLastPickViewModel.dataList

        var isSuccess = false
        // Any line at the scanned location is enough to move focus to the goods box. An empty list
        // always ends in the "no goods at this location" message.
        for (item in dataList) {
            if (barCode == item.locationName) {
                // Only the first row is touched. If it is full, it loses its highlight so the row
                // the goods scan picks next stands out.
                if (dataList[0].actualPickQty == dataList[0].expectQty) {
                    dataList[0].checked = false
                    dataList[0].itemStatusCode = 1
                }


                PlayUtil.play(1, 0)
                edit_scan_location.clearFocus()
                isSuccess = true
                edit_scan_good_code.requestFocus()
                PlayUtil.play(1, 0)
                break
            }
        }

        if (!isSuccess) {
            edit_scan_location.setText("")
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start("该库位无可拣货商品")
            CustomToastManager.show(requireActivity(), "该库位无可拣货商品")
        }
    }

    private fun matchGoods(barCode: String) {
        var isSuccess = false
        var complateCount = 0
        val dataList = requestLastPickViewModel.dataList
        for (item in dataList) {
            // 多个条码以分号分隔
            val multiBarCodeMatched = if (item.barCode.toString().indexOf(";") != -1) {
                // A line can carry several codes joined by ";". It matches when the scanned code
                // equals any one of them.
                val barCodes = item.barCode.toString().split(";")
                (barCodes.indexOf(barCode) != -1 && item.locationName == edit_scan_location.text.toString() && type == 0) || barCodes.indexOf(
                    barCode
                ) != -1
            } else {
                false
            }
            // A line that does not match the scan loses its grid slot (allocatePos -1). Unless it
            // is already complete (status 1), it also loses its highlight and goes back to status
            // 0, so only the line hit by this scan stays highlighted.
            if (!multiBarCodeMatched && barCode != item.barCode && barCode != item.itemCode) {
                item.allocatePos = -1
                if (item.itemStatusCode != 1) {
                    item.checked = false
                    item.itemStatusCode = 0
                }
                continue
            }
            // A matching line that is already full still counts as found, so the scan is not
            // reported as absent from the list. A later matching line at another location can set
            // isSuccess back to false, and then the "already scanned" message at the end is shown.
            if (item.actualPickQty == item.expectQty) {
                complateCount++
                isSuccess = true
                continue
            }
            // With the layout flag on, a line that has split slots is picked on the grid page.
            // scanGirdIndex records which adapter row to replace when the edited line comes back
            // through the fragment result, which onResume applies. With the flag on, itemSplitMap
            // must not be null here.
            if (CacheUtil.getUser()!!.pickLayoutFlag && item.itemSplitMap!!.size > 0) {
                scanGirdIndex = getIndex(pickDetailListAdapter.data, item)
                PlayUtil.play(1, 0)
                nav().navigateAction(
                    R.id.action_pickDetailFragment_to_lastPickScanGirdFragment,
                    Bundle().apply {
                        putString("title", "B2C拣货-边拣边分")
                        putParcelable("data", item)
                        putString("pickType", pickType)
                        putString("pickId", pickId)
                    },
                )
                return
            }

            // This reads as (same location and mode 0) or mode 1. In mode 1 the location box is
            // ignored. In mode 0 a matching line at another location is skipped, and the loop
            // moves on to the next line.
            if (item.locationName == edit_scan_location.text.toString() && type == 0 || type == 1) {
                isSuccess = true
            } else {
                isSuccess = false
                continue
            }
            edit_scan_good_code.selectAll()
            val index =
                getIndex(pickDetailListAdapter.data, item)

            val layoutManager =
                recycler_view.layoutManager as LinearLayoutManager
            val firstVisibleItemView = layoutManager.findViewByPosition(index)
            val scrollY =
                (firstVisibleItemView?.top ?: 0) - layoutManager.paddingTop
            // A top of 0 means the row is not laid out yet (findViewByPosition returned null) or
            // already sits at the top. For any row but the first, jump to it, then after 200 ms
            // pull its top to the list padding, less 8 px.
            if (scrollY == 0 && index != 0) {
                recycler_view.scrollToPosition(index)

                Handler(Looper.getMainLooper()).postDelayed({
                    if (view == null) return@postDelayed
                    val layoutManager =
                        recycler_view.layoutManager as LinearLayoutManager
                    val firstVisibleItemView = layoutManager.findViewByPosition(index)
                    val scroll =
                        (firstVisibleItemView?.top ?: 0) - layoutManager.paddingTop
                    recycler_view.scrollBy(0, scroll - 8)
                }, 200)
            } else {
                recycler_view.smoothScrollToPosition(index)
                recycler_view.scrollBy(0, scrollY)
            }

            item.checked = true

            // Without per-scan mode, one scan fills the whole line. pickedCount is raised by the
            // missing quantity, and the summary after the loop recounts it from the list while it is
            // below the total.
            if (item.actualPickQty < item.expectQty && !CacheUtil.getUser()!!.pickScanningFlag) {
                requestLastPickViewModel.pickedCount.set(requestLastPickViewModel.pickedCount.get() + item.expectQty - item.actualPickQty)
                item.actualPickQty = item.expectQty

                item.itemStatusCode = 1
                pickDetailListAdapter.notifyDataSetChanged()
            }
            // In per-scan mode each scan adds exactly one. Status -1 means partly picked and 1
            // means full. The loop stops while the line is still short, so one scan never counts
            // against a second line with the same code.
            if (item.actualPickQty + 1 <= item.expectQty && CacheUtil.getUser()!!.pickScanningFlag) {
                item.actualPickQty += 1
                requestLastPickViewModel.pickedCount.set(requestLastPickViewModel.pickedCount.get() + 1)

                item.itemStatusCode = -1
                if (item.actualPickQty == item.expectQty) {
                    item.itemStatusCode = 1
                }
                if (item.itemSplitMap != null && item.itemSplitMap!!.isNotEmpty()) {
                    var itemQty = 0
                    // Finds the slot the newest unit belongs to by summing slot quantities. For
                    // example, with slots of 2 and 3 and actualPickQty 3, the running total
                    // reaches 5 at slot 1, so allocatePos becomes 1.
                    for ((splitIndex, splitMap) in item.itemSplitMap!!.withIndex()) {
                        itemQty += splitMap.itemQty.toInt()
                        if (item.actualPickQty <= itemQty) {
                            item.allocatePos = splitIndex
                            break
                        }
                    }
                }

                pickDetailListAdapter.notifyDataSetChanged()
                edit_scan_good_code.requestFocus()
                if (item.actualPickQty != item.expectQty) {
                    break
                }

            }

            // With pick type 2, each line is submitted on its own as soon as it is full, rather
            // than waiting for the submit button.
            if (item.actualPickQty == item.expectQty && CacheUtil.getPickType() == 2) {
                var data: MutableList<LastPickDetailList> = mutableListOf()
                data.add(item)
                requestLastPickViewModel.pickSubmit(pickId, data)
            }


            // The "item finished" voice prompt and the field reset happen only when this line is
            // full and the task as a whole is not. When the task is done, the summary after the
            // loop announces it instead.
            if (item.actualPickQty != item.expectQty || requestLastPickViewModel.pickedCount.get() == requestLastPickViewModel.pickTotal) {
                continue
            }
            PlayUtil.play(1, 0)
            TTsManager.getInstance().start("商品拣选完毕")
            if (type == 0) {
                edit_scan_good_code.setText("")
                edit_scan_good_code.clearFocus()
                edit_scan_location.setText("")
                edit_scan_location.requestFocus()
            } else {
                edit_scan_good_code.setText("")
                edit_scan_good_code.clearFocus()
                edit_scan_good_code.requestFocus()
            }
            break
        }

        // The "already scanned" message needs exactly one full match with no successful match left
        // standing. Any other failure clears the goods box and reports the code as absent.
        if (complateCount == 1 && !isSuccess) {
            TTsManager.getInstance().start("该商品已扫描完成")
            CustomToastManager.show(requireActivity(), "该商品已扫描完成")
        } else if (!isSuccess) {
            edit_scan_good_code.setText("")
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start("该拣货单内无此商品")
            CustomToastManager.show(requireActivity(), "该拣货单内无此商品")
        } else {
            // pickedCount is rebuilt from the per-line quantities, so increments made inside the
            // loop do not drift from the list.
            if (requestLastPickViewModel.pickedCount.get() < requestLastPickViewModel.pickTotal) {
                var pickCount = 0
                dataList.forEach {
                    pickCount += it.actualPickQty
                }
                requestLastPickViewModel.pickedCount.set(pickCount)

                tv_pick_count.text =
                    "${requestLastPickViewModel.pickedCount.get()}/${requestLastPickViewModel.pickTotal}"
            }
            if (requestLastPickViewModel.pickTotal == requestLastPickViewModel.pickedCount.get()) {
                tv_pick_count.text =
                    "${requestLastPickViewModel.pickedCount.get()}/${requestLastPickViewModel.pickTotal}"
                if (dataList[0].actualPickQty == dataList[0].expectQty) {
                    dataList[0].checked = true
                    dataList[0].itemStatusCode = 1
                }
                CustomToastManager.show(requireActivity(), "作业内容已扫描完成，请点击右下角提交任务")
                PlayUtil.play(4, 0)
            }
        }

    }
    /**
     * First row whose itemCode, barCode and locationName all equal the item's. It returns -1 when
     * none does, and callers use the result as an adapter position.
     */
    private fun getIndex(data: List<LastPickDetailList>, item: LastPickDetailList): Int {
        var pos = -1
        for ((index, listItem) in data.withIndex()) {
            if (listItem.itemCode == item.itemCode && listItem.barCode == item.barCode && item.locationName == listItem.locationName) {
                pos = index
                break
            }
        }
        return pos
    }

    override fun createObserver() {
        super.createObserver()
        containerViewModel.scanPickContainerData.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
            } else {
                if (dialog.isShowing) {
                    (dialog.getCustomView()
                        .findViewById<View>(R.id.et_search) as EditText).requestFocus()
                }
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                CustomToastManager.show(requireActivity(), resultState.errorMsg)
            }
        })
        containerViewModel.bindPickContainerData.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

                requestLastPickViewModel.requestLastPickListData(pickId)
                tv_container.text = "容器号：${resultState.data?.toString()}"
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                CustomToastManager.show(requireActivity(), resultState.errorMsg)
            }
        })
        containerViewModel.pickContainerListData.observe(viewLifecycleOwner,
            Observer { resultState ->
                if (resultState.isSuccess) {
                    val listData = resultState.data

                    if (listData != null) {
                        if (listData.rows.size > 0) {
                            PlayUtil.play(1, 0)
                            currentPickContainer = listData.rows.get(0)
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
            })
        requestLastPickViewModel.checkReceivePick.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                // checkType says what started the check: "submit" goes on to submit, and anything
                // else goes on to save and leave. It is cleared so a later check result does
                // nothing unless a new action sets it.
                if (!TextUtils.isEmpty(checkType)) {
                    if (checkType == "submit") {
                        // 跳转提交
                        mDatabind.click?.submit()
                    } else {
                        // 跳转返回
                        saveOperatePickingDataToLocal()
                    }
                    checkType = ""
                }
            } else {
                PlayUtil.play(2, 0)
                // On the back path a failed check always shows the reassignment message, whatever
                // the server sent. Confirming clears the locally saved progress for this pick
                // before leaving.
                if (checkType == "back") {
                    it.errorMsg = " 任务已被重新分派，退出后清空所有"
                }
                TTsManager.getInstance().start(it.errorMsg)
                showMessage(
                    message = it.errorMsg,
                    okBtnText = "确定",
                    okCallback = {
                        CacheUtil.setOperatePickingData(pickId, pickType, arrayListOf())
                        nav().navigateUp()
                    },
                    cancelBtnText = "取消",
                    cancelCallback = {})
            }
        })
        requestLastPickViewModel.checkResult.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                // Here type 1 comes from the saved setting, so the mode is applied without asking.
                // The 1 s delay gives the page time to finish its first layout.
                if (type == 1) {
                    Handler().postDelayed({
                        toolbar.findViewById<TextView>(R.id.toolbar_right).text = "普通模式"
                        ll_location.visibility = View.GONE
                        edit_scan_good_code.setText("")
                        edit_scan_good_code.requestFocus()
                    }, 1000)
                } else {
                    showMessage(
                        message = "是否切换模式",
                        title = "温馨提示",
                        okBtnText = "确认",
                        okCallback = {
                            type = 1
                            CacheUtil.setPickModeSetting(1)
                            toolbar.findViewById<TextView>(R.id.toolbar_right).text = "普通模式"
                            ll_location.visibility = View.GONE
                            edit_scan_good_code.setText("")
                            edit_scan_good_code.requestFocus()
                        },
                        cancelBtnText = "取消",
                        cancelCallback = {},
                    )
                }

            } else {
                // A failed check forces mode 0 and saves it, even if fast mode was saved before.
                type = 0
                CacheUtil.setPickModeSetting(0)
                toolbar.findViewById<TextView>(R.id.toolbar_right).text = "快速模式"
                ll_location.visibility = View.VISIBLE
                edit_scan_good_code.setText("")
                edit_scan_location.setText("")
                edit_scan_location.requestFocus()

                PlayUtil.play(2, 0)
                TTsManager.getInstance().start("订单不符合条件，不可切换拣货模式")
                CustomToastManager.show(requireActivity(), "订单不符合条件，不可切换拣货模式")
            }
        })
        requestLastPickViewModel.pickDetailDataListData.observe(
            viewLifecycleOwner,
            Observer { resultState ->
                // The load answer is kept and comes again on return (e.g. from the grid page); only one that comes
                // while the screen is in front fills the lines and the counter.
                if (!isResumed) return@Observer
                if (resultState.isSuccess) {
                    // 加载数据
                    loadsir.showSuccess()//加载成功
                    val listData = resultState.data
                    if (listData != null) {
                        if (listData.rows.size > 0) {
                            // Only the first row of the response is highlighted. The adapter is
                            // filled from the ViewModel's dataList, and the counter starts again
                            // from 0.
                            val idx = 0
                            var item = listData.rows.get(idx)
                            item.checked = true
                        }
                        pickDetailListAdapter.setList(requestLastPickViewModel.dataList)
                        tv_pick_count.text = "0/${requestLastPickViewModel.pickTotal}"
                    }
                } else {
                    pickDetailListAdapter.setList(ArrayList())
                    tv_pick_count.text = "0/0"
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    CustomToastManager.show(requireActivity(), resultState.errorMsg)
                }

            })
        requestLastPickViewModel.pickSubmitUiStateData.observe(
            viewLifecycleOwner,
            Observer { it ->
                if (it.isSuccess) {
                    //埋点
                    appViewModel.collectEventAction(
                        "b2c_LastPickSubmit",
                        "b2c边拣边分拣货完成",
                        "B2C拣货-边拣边分"
                    )
                    PlayUtil.play(1, 0)
                    CustomToastManager.show(
                        requireActivity(),
                        it.successMsg
                    )
                    requestLastPickViewModel.clearCachePickIdFromService(pickId, pickType)
                    CacheUtil.setOperatePickingData(pickId, pickType, arrayListOf())
                    if (CacheUtil.getPickType() == 1) {
                        isClickLook = true
                        requestLastPickViewModel.getCanceledList(pickId)
                    } else {
                        checkTotal()
                    }
                } else {
                    // Error code 201 means the task was already completed. It follows the same
                    // path as a successful submit.
                    if (201 == it.errorCode) {
                        PlayUtil.play(1, 0)
                        TTsManager.getInstance().start("本次拣货任务已完成")
                        CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                        if (CacheUtil.getPickType() == 1) {
                            isClickLook = true
                            requestLastPickViewModel.getCanceledList(pickId)
                        } else {
                            checkTotal()
                        }
                    } else {
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start(it.errorMsg)
                        CustomToastManager.show(requireActivity(), it.errorMsg)
                    }
                }
            })

        requestLastPickViewModel.canceledData.observe(viewLifecycleOwner, Observer {

            if (it.isSuccess) {
                // isClickLook separates the canceled-order check at the end of picking from the
                // background check on entry. The background check only gives a voice warning.
                if (isClickLook) {
                    // With no canceled orders, pick type 1 leaves at once and the other types ask
                    // first.
                    if (it.data != null && it.data!!.rows.size == 0) {
                        if (CacheUtil.getPickType() == 1) {
                            nav().navigateUp()
                            return@Observer
                        }
                        showMessage(
                            message = "商品已全部拣选完毕，是否返回上一页",
                            okBtnText = "确定",
                            okCallback = { nav().navigateUp() },
                            cancelBtnText = "取消",
                            cancelCallback = {})
                        return@Observer
                    }
                    // Cleared before the dialog is shown, so the next canceled-list result falls
                    // back to the voice-only path.
                    isClickLook = false
                    cancelDialog = context?.let { Dialog(requireActivity()) }!!
                    cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    cancelDialog.setCancelable(true);
                    cancelDialog.setContentView(R.layout.dialog_cancel_layout)
                    cancelDialog.findViewById<RecyclerView>(
                        R.id.recycler_view
                    )
                        .init(
                            LinearLayoutManager(context),
                            canceledAdapter
                        )
                    cancelDialog.findViewById<TextView>(
                        R.id.tv_ok
                    ).setOnClickListener {
                        cancelDialog.dismiss()
                        nav().navigateUp()
                    }
                    canceledAdapter.setList(it.data!!.rows)
                    cancelDialog.show()
                } else {
                    if (it.data != null && it.data!!.rows.size > 0) {
                        TTsManager.getInstance().start("拣货单中存在取消订单，请注意分辨")
                    }
                }
            }
        })
    }

    private fun saveOperatePickingDataToLocal() {
        var canSave = false
        // Progress is offered for saving only when at least one line has a picked quantity.
        // Otherwise the page just closes.
        run exit@{
            requestLastPickViewModel.dataList.forEach { data ->
                if (data.actualPickQty > 0) {
                    canSave = true
                    return@exit
                }
            }
        }
        if (canSave) {
            // Merged-batch mode cannot keep partial progress, so the only choice is to leave
            // without saving.
            if (CacheUtil.getGoodsDiffBatchMerge()) {
                showMessage(
                    message = "合并批次模式无法保存拣货中的任务，请确认是否退出",
                    okBtnText = "确认",
                    okCallback = { nav().navigateUp() },
                    cancelBtnText = "取消",
                    cancelCallback = {})
            } else {
                showMessage(message = "订单未拣货完成，您可以保存拣货进度", okBtnText = "保存",
                    okCallback = {
                        requestLastPickViewModel.savePickIdToService(pickId, pickType)
                        CacheUtil.setOperatePickingData(
                            pickId,
                            pickType,
                            requestLastPickViewModel.dataList
                        )
                        nav().navigateUp()
                    },
                    cancelBtnText = "不保存",
                    cancelCallback = { nav().navigateUp() })
            }
        } else {
            nav().navigateUp()
        }
    }

    fun checkBackReceivePick() {
        checkType = "back"
        requestLastPickViewModel.checkUserReceivePick(pickId)
    }

    inner class ProxyClick {

        /**
         * Cleared before navigating so that the canceled-list result received after returning
         * only gives the voice warning and does not close this screen.
         */
        fun lookCancelOrder() {
            isClickLook = false
            nav().navigateAction(
                R.id.action_pickDetailFragment_to_canceledOrderFragment2,
                Bundle().apply {
                    putString("title", "取消列表")
                    putString("pickId", pickId)
                    putInt("type", 0)
                })
        }

        fun submit() {
            // For pick type 1, an empty list or any line not marked done (status 1) blocks submit,
            // because partial picking is not allowed.
            if (requestLastPickViewModel.dataList != null && requestLastPickViewModel.dataList.size <= 0 && CacheUtil.getPickType() == 1) {
                CustomToastManager.show(requireActivity(), "B2C订单不可部分拣货")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("仍存在未拣货的商品")

                return
            }
            var allPicked = true
            requestLastPickViewModel.dataList.forEach {
                if (it.itemStatusCode != 1)
                    allPicked = false
            }
            if (!allPicked && CacheUtil.getPickType() == 1) {
                CustomToastManager.show(requireActivity(), "B2C订单不可部分拣货")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("仍存在未拣货的商品")
                return
            }
            // Only lines with a picked quantity are sent.
            val data = ArrayList<LastPickDetailList>()
            pickDetailListAdapter.data.forEach {
                if (it.actualPickQty > 0) {
                    data.add(it)
                }
            }
            requestLastPickViewModel.pickSubmit(pickId, data)
        }

        fun checkSubmitReceivePick() {
            checkType = "submit"
            requestLastPickViewModel.checkUserReceivePick(pickId)
        }

    }

    private fun pickContainerDataSelectDialog() {
        activity?.let { activity ->
            if (containerViewModel.pickContainerCodeList != null && containerViewModel.pickContainerCodeList.size > 0) {

                var isSearch = false

                // Starts as the current container, so confirming without scrolling binds the one
                // shown first.
                var tempSelected: PickContainer? = currentPickContainer

                dialog = MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(viewLifecycleOwner)
                dialog.customView(
                    viewRes = R.layout.view_bottomsheets_warehouse,
                    scrollable = true,
                    horizontalPadding = true
                )
                dialog.cornerRadius(16f)
                dialog.show()

                val customView = dialog.getCustomView()
                val tvCancel = customView.findViewById<TextView>(R.id.tv_cancel)
                val tvConfirm = customView.findViewById<TextView>(R.id.tv_confirm)
                val wheelPickContainerCode: EditText = customView.findViewById<EditText>(R.id.et_search)
                val loopView = customView.findViewById<LoopView>(R.id.wheel)

                searchPickContainer = wheelPickContainerCode
                searchPickContainer!!.hint = "扫描拣货车号"
                searchPickContainer!!.requestFocus()


                loopView.setCenterTextColor(resources.getColor(R.color.colorPrimary))
                loopView.setOuterTextColor(resources.getColor(R.color.text_content66))
                loopView.setDividerColor(resources.getColor(R.color.gray_e9))
                loopView.setTextSize(14.0f)
                loopView.setTextSizeCenter(16.0f)

                //设置原始数据
                loopView.setItems(containerViewModel.pickContainerCodeList)
                // A code not in the list puts the wheel at position 0.
                loopView.setNotLoop()

                loopView.setCurrentPosition(
                    if (containerViewModel.pickContainerCodeList.indexOf(currentPickContainer!!.containerCode) == -1) 0 else containerViewModel.pickContainerCodeList.indexOf(
                        currentPickContainer!!.containerCode
                    )
                )
                //滚动监听
                loopView.setListener { index ->
                    tempSelected = containerViewModel.pickContainerList[index]
                }


                tvCancel.setOnClickListener {
                    dialog.cancel()
                }
                // The wheel index is used to look up pickContainerList, so that list must stay in
                // the same order as pickContainerCodeList.
                tvConfirm.setOnClickListener {
                    currentPickContainer = tempSelected
                    containerViewModel.bindPickContainer(
                        currentPickContainer!!.containerCode,
                        pickId,
                        pickType
                    )
                    dialog.cancel()
                }

                // A typed search goes through the same scan path as the hardware scanner.
                // Returning false lets the editor keep its default action handling.
                searchPickContainer!!.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        isSearch = true
                        containerViewModel.scanPickContainer(
                            v.text.toString(),
                            pickId,
                            pickType
                        )
                    }
                    false
                })
            } else {
                showMessage(message = "暂无拣货容器！")
            }
        }
    }

}
