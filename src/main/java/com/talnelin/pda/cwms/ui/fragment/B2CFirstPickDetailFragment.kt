/*
 * Runs the B2C pick-first-then-sort picking screen for one pick order, or for several orders
 * merged into one. It loads pick lines into a list, then takes hardware scans or typed input:
 * first a location, then a goods code. Each accepted scan or typed quantity changes the
 * actualPickQty of a LastPickDetailList row in RequestB2CFirstPickDetailViewModel.dataList,
 * together with the view model's pickedCount and pickTotal that feed the "picked/total" label. The
 * adapter is refreshed by hand with setList or notifyDataSetChanged. Final submit and leaving the
 * screen both start a server check of the order holder, and checkType carries which action to
 * continue once it answers. After a submit, the cancelled-order list is fetched and either shown
 * in a dialog or only announced, depending on isClickLook.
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
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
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
import com.blankj.utilcode.util.KeyboardUtils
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
import com.talnelin.pda.cwms.data.model.bean.CancleOrderResponse
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.data.model.bean.LastPickTaskDataListResponse
import com.talnelin.pda.cwms.data.model.bean.PickContainer
import com.talnelin.pda.cwms.data.model.bean.PickTaskDataListResponse
import com.talnelin.pda.cwms.data.model.bean.SplitMap
import com.talnelin.pda.cwms.databinding.FragmentB2cFirstPickDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.B2CFirstPickDetailListAdapter
import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemLocationClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestB2CFirstPickDetailViewModel
import com.talnelin.pda.cwms.viewmodel.request.RequestContainerViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import unnamed.CustomToastManager

/**
 * All pick and container requests go through the two fragment-scoped request view models declared
 * below. mDatabind is the FragmentB2cFirstPickDetailBinding, and its click variable receives a
 * ProxyClick in initView.
 */
class B2CFirstPickDetailFragment : BaseDbFragment<BaseViewModel, FragmentB2cFirstPickDetailBinding>() {

    private lateinit var loadsir: LoadService<Any>
    /**
     * True when the screen was opened for several pick orders at once. In that case pickIdList
     * names them, mergeData holds their rows, and submit, cancel-list and holder-check calls take
     * the list form instead of pickId.
     */
    private var isMerge = false
    /**
     * Assigned only when the "data" argument carries a parcel, and read only on the merge paths,
     * so reading it in single-order mode would throw.
     */
    lateinit var mergeData: LastPickTaskDataListResponse
    lateinit var data: PickTaskDataListResponse
    /**
     * Required argument, read with a non-null assertion. It is passed with pickId to the local
     * cache, the container scan and bind calls, and the saved-progress call.
     */
    internal var pickType = ""
    /**
     * Shown in the container label. It stays empty when the argument is missing, and then only the
     * user's pickContainerFlag can make the container row visible.
     */
    private var containerCode = ""
    /**
     * Set to "submit" or "back" just before a holder check is requested. The check observers read
     * it to choose between submitting and leaving, and after a successful check they reset it to
     * empty.
     */
    private var checkType: String = ""
    private val firstPickDetailListAdapter by lazy { B2CFirstPickDetailListAdapter() }
    internal var pickId = ""
    private val requestB2CFirstPickViewModel: RequestB2CFirstPickDetailViewModel by viewModels()
    private val containerViewModel: RequestContainerViewModel by viewModels()
    private lateinit var cancelDialog: Dialog
    private lateinit var dialog: MaterialDialog
    private val canceledAdapter by lazy { CanceledListAdapter() }
    /**
     * When true, the next cancelled-order result counts as coming from a finished pick. An empty
     * list then closes the screen and a non-empty one opens the cancel dialog. When false, a
     * non-empty result only triggers a voice warning.
     */
    private var isClickLook = false
    var searchPickContainer: EditText? = null
    /**
     * Set to the first row of every fetched container list, and replaced by the wheel choice when
     * the picker confirms in the container dialog.
     */
    var currentPickContainer: PickContainer? = null
    /**
     * Order ids of a merged pick. It is required when isMerge is set and empty otherwise.
     */
    private var pickIdList: ArrayList<String> = ArrayList<String>()
    /**
     * Sent by the toolbar toggle with requestLastPickListData: "asc" for the normal order, "desc"
     * for reverse picking.
     */
    private var sortType: String = "asc"

    /**
     * Reads the navigation arguments, wires the toolbar, scan fields, adapter callbacks and back
     * handling, then fills the list. The data comes from the view model's dataList, the server, or
     * the merged rows passed in, depending on isMerge and whether dataList is already filled.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            if (!TextUtils.isEmpty(it.getString("pickId"))) {
                // pickId stays empty when the argument is missing or empty. The holder checks
                // treat an empty pickId as the merged case and send pickIdList instead.
                pickId = it.getString("pickId").toString()
            }
            pickType = it.getString("pickType")!!
            if (!TextUtils.isEmpty(it.getString("pickContainerCode"))) {
                containerCode = if (it.getString("pickContainerCode")
                        .isNullOrEmpty()
                ) "" else it.getString("pickContainerCode")!!.toString()
            }
            // The parcel is cast straight to LastPickTaskDataListResponse, so any other parcel
            // type under "data" throws here.
            if (it.getParcelable<Parcelable>("data") != null) {
                mergeData = it.getParcelable<Parcelable>("data")!! as LastPickTaskDataListResponse
            }
            isMerge = it.getBoolean("isMerge")

            if (isMerge) {
                // In merge mode the pickIdList argument is required; its absence throws on the
                // non-null assertion.
                pickIdList = it.getStringArrayList("pickIdList")!!
            }
            // This runs before the dataList emptiness check further down. Anything it places in
            // dataList is therefore shown as-is instead of being fetched from the server.
            requestB2CFirstPickViewModel.getLastPickListLocalData(pickId, pickType)
        }
        requireView().findViewById<TextView>(R.id.tv_pick_id).text = "拣货单号：$pickId"
        requireView().findViewById<TextView>(R.id.tv_container).text = "容器号：$containerCode"

        // The container row shows when container binding is switched on for the user, or when the
        // order already came with a container code.
        if (CacheUtil.getUser()!!.pickContainerFlag || !TextUtils.isEmpty(containerCode)) {
            requireView().findViewById<LinearLayout>(R.id.ll_container).visibility = View.VISIBLE
        }

        // A throwaway bottom sheet is built so that dialog.isShowing can be read in onScanResult
        // and in the container observers before pickContainerDataSelectDialog replaces it. Reading
        // a lateinit that was never assigned would throw.
        dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT))
        // Placeholder only; the canceledData observer builds a fresh dialog each time it shows the
        // cancel list.
        cancelDialog = activity?.let { Dialog(it) }!!
        // ProxyClick supplies the submit, holder-check and cancel-list actions that the layout
        // binds to.
        mDatabind.click = ProxyClick()
        addLoadingObserve(requestB2CFirstPickViewModel)

        // Retry action of the load-state wrapper around the list: it shows loading again and
        // refetches this order's lines without a sortType.
        loadsir = loadServiceInit(mDatabind.recyclerView) {
            showLoading(loadsir)
            requestB2CFirstPickViewModel.requestLastPickListData(pickId)
        }

        val toolbar =
            requireView().findViewById<Toolbar>(R.id.toolbar)
                .apply {
                    // Both the toolbar back arrow and the system back button go through
                    // checkBackReceivePick, so leaving always starts a holder check first.
                    initWithRightTitleClose("B2C拣货-先拣后分", "反向拣货", onBack = {
                        checkBackReceivePick()
                    }, onRightClickListener = {
                        if (requestB2CFirstPickViewModel.dataList.any { it.actualPickQty>0}) {
                            CustomToastManager.show(requireActivity(), "拣货中不可再切换拣货模式")
                            PlayUtil.play(3, 0)
                            TTsManager.getInstance().start("拣货中不可再切换拣货模式")
                        } else {
                            // Each press flips sortType and sets the right-hand title to name the
                            // other mode. For example, "asc" becomes "desc" and the title changes
                            // to the normal-picking label.
                            if (sortType == "asc") {
                                sortType = "desc"
                                findViewById<TextView>(R.id.tv_title_right).text = "常规拣货"
                            } else {
                                sortType = "asc"
                                findViewById<TextView>(R.id.tv_title_right).text = "反向拣货"
                            }
                            // This is the only request on the screen that passes sortType; the
                            // other requestLastPickListData calls pass only pickId.
                            requestB2CFirstPickViewModel.requestLastPickListData(pickId,sortType)
                        }
                    })
                }

        appViewModel.collectPageInfo("B2CFirstPickDetailFragment", "B2C拣货-先拣后分")

        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed. While active, it replaces the default back action with
        // the holder check.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkBackReceivePick()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Fetches the container list only when binding is switched on for the user. The
        // pickContainerListData observer then opens the selection sheet, or reports that no
        // containers are available.
        requireView().findViewById<TextView>(R.id.tv_bind).setOnClickListener {
            if (CacheUtil.getUser()!!.pickContainerFlag) {
                containerViewModel.getPickContainerListData_2()
            } else {
                TTsManager.getInstance().start("拣货容器绑定开关已关闭")
                CustomToastManager.show(requireActivity(), "拣货容器绑定开关已关闭")
            }
        }

        // The list uses a vertical LinearLayoutManager; later scroll code casts the layout manager
        // back to LinearLayoutManager and relies on this choice.
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context),
            firstPickDetailListAdapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(5f)))
        firstPickDetailListAdapter.setOnItemClickListener({ adapter, view, position ->
            if (firstPickDetailListAdapter.data.isEmpty()) return@setOnItemClickListener
        })

        // Because && binds tighter than ||, the ACTION_DOWN test applies only to the Enter-key
        // case. IME send or done fire on their own, so each path calls matchLocation once per key
        // press.
        requireView().findViewById<EditText>(R.id.edit_scan_location)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                    && event.action == KeyEvent.ACTION_DOWN
                ) {
                    matchLocation(requireView().findViewById<EditText>(R.id.edit_scan_location).text.toString())
                }
                // Returning true for every action marks it handled, so the default IME behaviour
                // never runs for this field.
                true
            }
        // Same key handling as the location field, but the typed code goes to matchGoods.
        requireView().findViewById<EditText>(R.id.edit_scan_good_code)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                    && event.action == KeyEvent.ACTION_DOWN
                ) {
                    matchGoods(requireView().findViewById<EditText>(R.id.edit_scan_good_code).text.toString())
                }
                true
            }
        // Copies the typed goods code into the adapter's itemCodeInputText. An emptied field does
        // not clear it, so the adapter keeps the last non-empty code.
        requireView().findViewById<EditText>(R.id.edit_scan_good_code)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        firstPickDetailListAdapter.itemCodeInputText = s.toString()
                        LogUtils.debugInfo("itemCodeInputText:$s")
                    }
                }
            })


        // The first scan lands in the location field, so onScanResult sends it to matchLocation
        // before any goods scan is accepted.
        requireView().findViewById<EditText>(R.id.edit_scan_location).requestFocus()
        if (!isMerge) {
            // Fetches from the server only when the view model holds no lines. Otherwise the held
            // lines are shown and pickedCount is rebuilt as the sum of their actualPickQty. For
            // example, rows picked 2 and 3 give 5 against pickTotal.
            if (requestB2CFirstPickViewModel.dataList.isNullOrEmpty() || requestB2CFirstPickViewModel.dataList.size <= 0) {
                requestB2CFirstPickViewModel.requestLastPickListData(pickId)
            } else {
                firstPickDetailListAdapter.setList(requestB2CFirstPickViewModel.dataList)
                var pickedCount = 0
                requestB2CFirstPickViewModel.dataList.forEach {
                    pickedCount += it.actualPickQty
                }
                requestB2CFirstPickViewModel.pickedCount.set(pickedCount)
                requireView().findViewById<TextView>(R.id.tv_pick_count).text =
                    "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"
            }
            // Called with isClickLook still false, so a non-empty cancel list only produces a
            // voice warning on entry.
            requestB2CFirstPickViewModel.getCanceledList(pickId)
        } else {
            // In merge mode the rows come from the navigation argument instead of a server fetch.
            var dataList = mergeData?.rows
            if (mergeData != null) {
                if (CacheUtil.getGoodsDiffBatchMerge()) {
                    // With goods-diff-batch merging on, the adapter shows rows combined by the
                    // view model by barcode. dataList is still set to the raw mergeData.rows
                    // below, so adapter rows and dataList rows can differ from here on.
                    dataList = requestB2CFirstPickViewModel.mergeDataBySameItemBarCode(mergeData.rows)
                }
                firstPickDetailListAdapter.setList(dataList)
                // pickTotal is summed from the raw rows and added onto the view model's current
                // value, not assigned. Rows expecting 4 and 6 add 10 to whatever it already held.
                for (item: LastPickDetailList in mergeData.rows) {
                    requestB2CFirstPickViewModel.pickTotal += item.expectQty
                }
                requireView().findViewById<TextView>(R.id.tv_pick_count).text =
                    "0/${requestB2CFirstPickViewModel.pickTotal}"

                // Fetched while isClickLook is false, so cancelled orders in any of the merged
                // picks are only announced.
                requestB2CFirstPickViewModel.getCanceledListByManyPickOrder(pickIdList)
                requestB2CFirstPickViewModel.dataList = mergeData.rows
            }
        }

        // Called by the adapter when a quantity is typed for a row. It rebuilds pickedCount from
        // all actualPickQty in dataList, so a typed correction downward lowers the total too.
        firstPickDetailListAdapter.setEditCountListener(object : OnItemInputNumClickListener {
            override fun editConfirm(pickNum: Int, position: Int) {
                var pickTotal = 0
                requestB2CFirstPickViewModel.dataList.forEach {
                    pickTotal += it.actualPickQty
                }
                requestB2CFirstPickViewModel.pickedCount.set(pickTotal)
                requireView().findViewById<TextView>(R.id.tv_pick_count).text =
                    "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"
                //判断如果是开启拣选扫码才累计已拣数量
                if (!CacheUtil.getUser()!!.pickScanningFlag) {
                    //不累计已拣
                    PlayUtil.play(1, 0)
                } else
                    if (firstPickDetailListAdapter.data.get(position).itemStatusCode != 1) {
                        // Only with scan counting on: a row not yet marked done gets status 1 as
                        // soon as any quantity is confirmed for it, and the success sound plays
                        // once.
                        PlayUtil.play(1, 0)
                        firstPickDetailListAdapter.data.get(position).itemStatusCode = 1
                        requireView().findViewById<TextView>(R.id.tv_pick_count).text =
                            "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"
                    }
                // If the whole order is now complete, isLastPicked re-marks and reorders the rows
                // before the list is redrawn.
                isLastPicked(firstPickDetailListAdapter.data[position])
                firstPickDetailListAdapter.notifyDataSetChanged()
                // Equality of pickTotal and pickedCount is the order-complete signal. It prompts
                // the picker to press submit; nothing is submitted automatically here.
                if (requestB2CFirstPickViewModel.pickTotal == requestB2CFirstPickViewModel.pickedCount.get()) {
                    PlayUtil.play(4, 0)
                    CustomToastManager.show(
                        requireActivity(), "作业内容已扫描完成，请点击右下角提交任务"
                    )
                }

                val item = firstPickDetailListAdapter.data.get(position)
                if (item.actualPickQty == item.expectQty) {
                    if (CacheUtil.getPickType() == 2) { //先拣后分，加入submitDataList
                        // In pick type 2 a line is submitted on its own as soon as its picked
                        // quantity reaches the expected quantity. Merged picks send the line
                        // together with all order ids as a JsonArray.
                        val submitDataList = ArrayList<LastPickDetailList>()
                        submitDataList.add(item)
                        if (isMerge) {
                            if (mergeData.rows != null) {
                                var pickIdJsonArray = JsonArray()
                                pickIdList.forEach {
                                    pickIdJsonArray.add(it)
                                }
                                requestB2CFirstPickViewModel.mergePickSubmit(
                                    pickIdJsonArray,
                                    submitDataList
                                )
                            }
                        } else {
                            requestB2CFirstPickViewModel.pickSubmit(pickId, submitDataList)
                        }
                    }
                }

                // With pick sorting on, rows are stably sorted by itemStatusCode times sort. For
                // sort 1, statuses -1, 0, 1 stay in that order and done rows go last; for sort -1
                // the keys invert, so done rows come first and in-progress rows last.
                if (CacheUtil.getPickSort()) {
                    var sort = 1
                    if (CacheUtil.getSortType() == 1) {
                        sort = 1
                    } else {
                        sort = -1
                    }
                    if (firstPickDetailListAdapter.data.size > 1) {
                        firstPickDetailListAdapter.data.sortBy { it.itemStatusCode * sort }
                    }
                    firstPickDetailListAdapter.notifyDataSetChanged()
                }
            }

            // Called by the adapter when a row is finished through it. It clears both scan fields
            // and returns focus to the location field for the next item.
            override fun finishPick(pickNum: Int) {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("商品拣选完毕")
                CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                requireView().findViewById<EditText>(R.id.edit_scan_location).requestFocus()
                requireView().findViewById<EditText>(R.id.edit_scan_location).setText("")
                requireView().findViewById<EditText>(R.id.edit_scan_good_code).setText("")
            }
        })

        //库位名称点击回调方法
        firstPickDetailListAdapter.setLocationNameListener(object : OnItemLocationClickListener {
            // Clicking a location name only fills the location field with the cursor at the end;
            // it does not call matchLocation, so the location still has to be confirmed with a key
            // or scan.
            override fun locationClick(locationName: String) {
                requireView().findViewById<EditText>(R.id.edit_scan_location)
                    .setText(locationName)
                requireView().findViewById<EditText>(R.id.edit_scan_location)
                    .setSelection(locationName.length)
            }
        })

        // When the reported soft-keyboard height drops to 0, that is, the keyboard closed, the
        // list is redrawn if it has rows. The listener is removed in onDestroyView.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window) {
            Log.d("TAGGG", it.toString())
            if (it == 0) {
                if (firstPickDetailListAdapter.data.size > 0) {
                    firstPickDetailListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sums actual and expected quantities over the adapter rows. When they are equal, it sets
     * isClickLook and fetches the cancel list, so the canceledData observer either closes the
     * screen or shows the dialog. Otherwise it reloads the order lines from the server.
     */
    private fun checkTotal() {
        var actualPickQty = 0
        var expectQty = 0
        firstPickDetailListAdapter.data.forEach {
            actualPickQty += it.actualPickQty
            expectQty += it.expectQty
        }
        if (actualPickQty == expectQty) { //拣货完成，获取取消单
            isClickLook = true
            if (isMerge) {
                requestB2CFirstPickViewModel.getCanceledListByManyPickOrder(pickIdList)
            } else {
                requestB2CFirstPickViewModel.getCanceledList(pickId)
            }
        } else {
            if (isMerge) {
                var pickIdJsonArray = JsonArray()
                pickIdList.forEach {
                    pickIdJsonArray.add(it)
                }
                // Merged orders are reloaded with all ids in one JsonArray;
                // mergePickDetailDataListData delivers the result.
                requestB2CFirstPickViewModel.requestMergePickListData(pickIdJsonArray)
            } else {
                requestB2CFirstPickViewModel.requestLastPickListData(pickId)
            }
        }
    }

    /**
     * 已拣完
     */
    private fun isLastPicked(matchItem: LastPickDetailList) {
        // Runs only when the whole order is counted complete. Every row gets status 1, and rows
        // still short of expectQty, or sharing the just-confirmed row's itemId, are marked
        // checked. sortByDescending on that flag moves them to the top.
        if (requestB2CFirstPickViewModel.pickTotal == requestB2CFirstPickViewModel.pickedCount.get()) {
            val datas = requestB2CFirstPickViewModel.dataList
            datas.forEach {
                it.checked = it.actualPickQty != it.expectQty || matchItem.itemId == it.itemId
                it.itemStatusCode = 1
            }
            if (datas.size > 1) {
                datas.sortByDescending { it.checked }
            }
            firstPickDetailListAdapter.setList(datas)
        }
    }

    /**
     * Routes each hardware scan by screen state. An open container dialog takes it as a container
     * code; otherwise a focused location field fills and matches a location, a focused goods field
     * matches goods, and a scan with neither field focused is ignored.
     */
    override fun onScanResult(barCode: String?) {
        barCode?.let {
            if (dialog.isShowing) {
                containerViewModel.scanPickContainer(barCode.toString(), pickId, pickType)
            } else if (requireView().findViewById<EditText>(R.id.edit_scan_location).hasFocus()) {
                requireView().findViewById<EditText>(R.id.edit_scan_location).setText(barCode)
                requireView().findViewById<EditText>(R.id.edit_scan_location)
                    .setSelection(barCode.length)
                matchLocation(barCode)
            } else if (requireView().findViewById<EditText>(R.id.edit_scan_good_code)
                    .hasFocus()
            ) {
                matchGoods(barCode)
            }
        }
    }


    /**
     * Accepts the text only if some line has exactly that locationName. On success, focus moves to
     * the goods field after 500 ms on the current thread's looper. Otherwise the field is cleared
     * and the miss is reported with sound, toast and voice.
     */
    private fun matchLocation(text: String) {
        requestB2CFirstPickViewModel.dataList?.let {
            if (it.any { null != it.locationName && text == it.locationName }) {
                requireView().findViewById<EditText>(R.id.edit_scan_location).clearFocus()
                PlayUtil.play(1, 0)
                Handler(Looper.myLooper()!!).postDelayed({
                    requireView().findViewById<EditText>(R.id.edit_scan_good_code).requestFocus()
                }, 500)
            } else {
                requireView().findViewById<EditText>(R.id.edit_scan_location).setText("")
                CustomToastManager.show(requireActivity(), "该库位无可拣货商品")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该库位无可拣货商品")
                return
            }
        }
    }

    /**
     * Handles one goods scan against dataList. It needs a non-empty location field, and it counts
     * at most one line per scan unless scan counting is off or a line completes.
     */
    private fun matchGoods(text: String) {
        var isRight = false
        // Without a location the scan is rejected with a spoken prompt to scan the location, and
        // no line is touched.
        if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_location).text.toString())) {
            requestB2CFirstPickViewModel.dataList?.let {
                for (item in it) {
                    var matchGoods = false
                    // A barcode field can hold several codes separated by semicolons. For "A;B",
                    // scanning "B" matches through the split list; the location is checked in the
                    // next step.
                    if (item.barCode.toString().indexOf(";") != -1) { //多个条码的情况
                        matchGoods = (item.barCode.toString().split(";").indexOf(text) != -1
                                && item.locationName == requireView().findViewById<EditText>(
                            R.id.edit_scan_location
                        ).text.toString())
                                || item.barCode.toString().split(";").indexOf(text) != -1
                    }
                    // Whatever matched by barcode or item code, the line must also sit at the
                    // typed location. The same code at another location counts as no match for
                    // this line.
                    matchGoods =
                        (matchGoods || text == item.barCode || text == item.itemCode) && item.locationName == requireView().findViewById<EditText>(
                            R.id.edit_scan_location
                        ).text.toString()
                    if (matchGoods) {
                        // Lines already at expectQty are skipped. The same code at the same
                        // location can then fill the next unfinished line with that code.
                        if (item.actualPickQty == item.expectQty) {
                            continue
                        }
                        isRight = item.locationName == requireView().findViewById<EditText>(
                            R.id.edit_scan_location
                        ).text.toString()
                        if (isRight) {
                            requireView().findViewById<EditText>(R.id.edit_scan_good_code)
                                .selectAll()
                            // RecyclerView跳转
                            var index = getIndex(firstPickDetailListAdapter.data, item)
                            val recyclerView =
                                requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
                            val llManager =
                                recyclerView.getLayoutManager() as LinearLayoutManager
                            // getIndex looks the line up in the adapter's rows, because the
                            // adapter can show a different list than dataList. curY is the row's
                            // distance from the list's top padding, or minus the padding when the
                            // row is not laid out.
                            val firstView = llManager.findViewByPosition(index)
                            val curY: Int =
                                (firstView?.getTop() ?: 0) - llManager.getPaddingTop()

                            // If the row is not laid out and the list has no top padding, or the
                            // row already sits at the top (for any row but the first), the list
                            // jumps to it. After 200 ms it then adjusts so the row rests 8 pixels
                            // below the top edge.
                            if (curY == 0 && index != 0) {
                                recyclerView.scrollToPosition(index)
                                //第二次滚动调整定位
                                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                                    val llManager2 =
                                        recyclerView.getLayoutManager() as LinearLayoutManager
                                    val target2 =
                                        llManager2.findViewByPosition(index)
                                    val curY2: Int =
                                        (target2?.getTop() ?: 0) - llManager2.getPaddingTop()
                                    recyclerView.scrollBy(
                                        0,
                                        curY2 - 8
                                    )
                                }, 200L)
                            } else {
                                // Otherwise a smooth scroll is started and the known offset is
                                // scrolled at once as well.
                                recyclerView.smoothScrollToPosition(index)
                                recyclerView.scrollBy(0, curY)
                            }

                            item.checked = true

                            // With scan counting off, one scan fills the whole line to expectQty
                            // and adds the missing part to pickedCount.
                            if (item.actualPickQty < item.expectQty) {
                                if (!CacheUtil.getUser()!!.pickScanningFlag) {
                                    requestB2CFirstPickViewModel.pickedCount.set(requestB2CFirstPickViewModel.pickedCount.get() + item.expectQty - item.actualPickQty)
                                    item.actualPickQty = item.expectQty
                                    item.itemStatusCode = 1
                                    firstPickDetailListAdapter.notifyDataSetChanged()
                                }
                            }
                            // With scan counting on, each scan adds exactly one unit to the line
                            // and to pickedCount, and marks the line in progress with status -1.
                            if (item.actualPickQty + 1 <= item.expectQty) {
                                //判断如果是开启拣选扫码才累计已拣数量
                                if (CacheUtil.getUser()!!.pickScanningFlag) {
                                    item.actualPickQty++
                                    requestB2CFirstPickViewModel.pickedCount.set(requestB2CFirstPickViewModel.pickedCount.get() + 1)
                                    item.itemStatusCode = -1
                                    if (!item.itemSplitMap.isNullOrEmpty()) {
                                        // allocatePos becomes the index of the first split whose
                                        // running itemQty total reaches the picked count. For
                                        // splits of 3 and 2, picked count 4 passes 3, reaches 5,
                                        // and gives position 1.
                                        val splitMaps = item.itemSplitMap as MutableList<SplitMap>
                                        // 按累计数量找到当前拣货所在的拆分库位
                                        var totalSplitQty = 0
                                        for (index1 in splitMaps.indices) {
                                            totalSplitQty += splitMaps[index1].itemQty.toInt()
                                            if (item.actualPickQty <= totalSplitQty) {
                                                item.allocatePos = index1
                                                break
                                            }
                                        }
                                    }
                                    firstPickDetailListAdapter.notifyDataSetChanged()
                                    requireView().findViewById<EditText>(R.id.edit_scan_good_code)
                                        .requestFocus()
                                    // A line that reaches expectQty is marked done. Otherwise the
                                    // success sound plays and the loop stops, so one scan never
                                    // counts on two lines.
                                    if (item.actualPickQty == item.expectQty) {
                                        item.itemStatusCode = 1
                                    } else {
                                        PlayUtil.play(1, 0)
                                        break
                                    }
                                }
                            }
                            //判断当前商品是否已拣配完了，如果拣完了，对拣货明细进行提交
                            if (item.actualPickQty == item.expectQty) {
                                // In pick type 2 a completed line is submitted at once, as in the
                                // quantity-typing path.
                                if (CacheUtil.getPickType() == 2) { //先拣后分，加入submitDataList
                                    val submitDataList = ArrayList<LastPickDetailList>()
                                    submitDataList.add(item)
                                    if (isMerge) {
                                        if (mergeData.rows != null) {
                                            var pickIdJsonArray = JsonArray()
                                            pickIdList.forEach {
                                                pickIdJsonArray.add(it)
                                            }
                                            requestB2CFirstPickViewModel.mergePickSubmit(
                                                pickIdJsonArray,
                                                submitDataList
                                            )
                                        }
                                    } else {
                                        requestB2CFirstPickViewModel.pickSubmit(pickId, submitDataList)
                                    }
                                }
                            }
                            // A completed line in an order that is not yet complete resets the
                            // screen for the next item: optional re-sort, announcement, both
                            // fields cleared, and focus back on location. The loop then stops.
                            if (item.actualPickQty == item.expectQty && requestB2CFirstPickViewModel.pickTotal != requestB2CFirstPickViewModel.pickedCount.get()) {
                                if (CacheUtil.getPickSort()) {
                                    var sort = 1
                                    if (CacheUtil.getSortType() == 1) {
                                        sort = 1
                                    } else {
                                        sort = -1
                                    }
                                    if (firstPickDetailListAdapter.data.size > 1) {
                                        firstPickDetailListAdapter.data.sortBy { it.itemStatusCode * sort }
                                    }
                                    //更新UI
                                    firstPickDetailListAdapter.notifyDataSetChanged()
                                }

                                PlayUtil.play(1, 0)
                                TTsManager.getInstance().start("商品拣选完毕")
                                CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                                requireView().findViewById<EditText>(R.id.edit_scan_good_code)
                                    .setText("")
                                requireView().findViewById<EditText>(R.id.edit_scan_good_code)
                                    .clearFocus()
                                requireView().findViewById<EditText>(R.id.edit_scan_location)
                                    .setText("")
                                requireView().findViewById<EditText>(R.id.edit_scan_location)
                                    .requestFocus()
                                break
                            }
                        } else {
                            continue
                        }
                    } else {
                        // Lines the scan did not match lose their split position. Any line not yet
                        // done is unchecked and returns to status 0, clearing an earlier
                        // in-progress mark on every line visited before the loop stopped.
                        item.allocatePos = -1
                        if (item.itemStatusCode!=1) {
                            item.checked=false
                            item.itemStatusCode=0
                        }
                        continue
                    }
                }

            }
            // isRight stays false when no unfinished line at this location matched. The goods
            // field is then cleared and the miss is reported.
            if (!isRight) {
                requireView().findViewById<EditText>(R.id.edit_scan_good_code).setText("")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该拣货单内无此商品")
                CustomToastManager.show(requireActivity(), "该拣货单内无此商品")
                return
            }
            // While the order is not complete, pickedCount is rebuilt as the sum of actualPickQty
            // over dataList, and the label is refreshed from that sum.
            if (requestB2CFirstPickViewModel.pickedCount.get() < requestB2CFirstPickViewModel.pickTotal) {
                var pickTotal = 0
                requestB2CFirstPickViewModel.dataList.forEach {
                    pickTotal += it.actualPickQty
                }
                requestB2CFirstPickViewModel.pickedCount.set(pickTotal)
                requireView().findViewById<TextView>(R.id.tv_pick_count).text =
                    "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"
            }
            // Once the order is complete, the first dataList row, if fully picked, is marked
            // checked and done. The picker is told to submit; no request is sent here.
            if (requestB2CFirstPickViewModel.pickTotal == requestB2CFirstPickViewModel.pickedCount.get()) {
                requireView().findViewById<TextView>(R.id.tv_pick_count).text =
                    "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"

                //设置第一个为检选状态
                if (requestB2CFirstPickViewModel.dataList[0].actualPickQty == requestB2CFirstPickViewModel.dataList[0].expectQty) {
                    requestB2CFirstPickViewModel.dataList[0].checked = true
                    requestB2CFirstPickViewModel.dataList[0].itemStatusCode = 1
                }

                CustomToastManager.show(
                    requireActivity(), "作业内容已扫描完成，请点击右下角提交任务"
                )
                PlayUtil.play(4, 0)
            }
        } else {
            TTsManager.getInstance().start("请扫描库位")
            CustomToastManager.show(requireActivity(), "请扫描库位")
        }
    }

    /**
     * Returns the first row in dataList with the same itemCode, barCode and locationName as item,
     * or -1 when none matches.
     */
    private fun getIndex(dataList: List<LastPickDetailList>, item: LastPickDetailList): Int {
        for (i in 0 until dataList.size) {
            if (dataList[i].itemCode == item.itemCode && dataList[i].barCode == item.barCode && item.locationName == dataList[i].locationName) {
                return i
            }
        }
        return -1
    }

    /**
     * A variant of goods matching that fills each matched line straight to expectQty and adds the
     * missing amount to pickedCount. It ignores scan counting and split positions.
     */
    private fun matchGoodss(text: String) {
        var isRight = false
        requestB2CFirstPickViewModel.dataList?.let {
            it.forEach {
                // Every match fills the whole line to expectQty at once and adds the missing part
                // to pickedCount, whatever the scan-counting setting.
                val matchGoods =
                    (it.barCode.toString().indexOf(";") != -1 && it.barCode.toString().split(";")
                        .indexOf(text) != -1
                            && it.locationName == requireView().findViewById<EditText>(R.id.edit_scan_location).text.toString()
                            || (text == it.barCode || text == it.itemCode) && it.locationName == requireView().findViewById<EditText>(
                        R.id.edit_scan_location
                    ).text.toString())
                // A match needs the typed location plus either one code of a semicolon list, the
                // full barCode, or the itemCode.
                if (matchGoods) {
                    isRight = true
                    if (isRight) {
                        requireView().findViewById<EditText>(R.id.edit_scan_good_code)
                            .selectAll()
                        // RecyclerView跳转

                        var index = getIndex(firstPickDetailListAdapter.data, it)
                        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
                        val llManager =
                            recyclerView.getLayoutManager() as LinearLayoutManager
                        val firstView = llManager.findViewByPosition(index)
                        val curY: Int =
                            (firstView?.getTop() ?: 0) - llManager.getPaddingTop()

                        if (curY == 0 && index != 0) {
                            recyclerView.scrollToPosition(index)
                            //第二次滚动调整定位
                            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                                val llManager2 =
                                    recyclerView.getLayoutManager() as LinearLayoutManager
                                val target2 =
                                    llManager2.findViewByPosition(index)
                                val curY2: Int =
                                    (target2?.getTop() ?: 0) - llManager2.getPaddingTop()
                                recyclerView.scrollBy(
                                    0,
                                    curY2 - 8
                                )
                            }, 200L)
                        } else {
                            recyclerView.smoothScrollToPosition(index)
                            recyclerView.scrollBy(0, curY)
                        }

                        it.checked = true
                        if (it.actualPickQty < it.expectQty) {
                            requestB2CFirstPickViewModel.pickedCount.set(
                                requestB2CFirstPickViewModel.pickedCount.get() + it.expectQty - it.actualPickQty
                            )
                            it.actualPickQty = it.expectQty
                            it.itemStatusCode = 1
                            firstPickDetailListAdapter.notifyDataSetChanged()
                            PlayUtil.play(1, 0)
                            TTsManager.getInstance().start("商品拣选完毕")
                            CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                            requireView().findViewById<EditText>(R.id.edit_scan_good_code)
                                .setText("")
                            requireView().findViewById<EditText>(R.id.edit_scan_good_code)
                                .clearFocus()
                            requireView().findViewById<EditText>(R.id.edit_scan_location)
                                .setText("")
                            requireView().findViewById<EditText>(R.id.edit_scan_location)
                                .requestFocus()
                        }
                        // return@forEach only ends this row's lambda, so the loop goes on. Every
                        // unfinished line at the location with a matching code is filled by the
                        // same scan.
                        return@forEach
                    }
                }
            }
            // With no match, the goods field is cleared and the miss is reported; otherwise the
            // label is refreshed while the order is still incomplete.
            if (!isRight) {
                requireView().findViewById<EditText>(R.id.edit_scan_good_code).setText("")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该拣货单内无此商品")
                CustomToastManager.show(requireActivity(), "该拣货单内无此商品")
            } else if (requestB2CFirstPickViewModel.pickedCount.get() < requestB2CFirstPickViewModel.pickTotal) {
                requireView().findViewById<TextView>(R.id.tv_pick_count).text =
                    "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"
            }
        }
        // Reached even when nothing matched, so a scan on an already complete order repeats the
        // completion prompt.
        if (requestB2CFirstPickViewModel.pickedCount.get() == requestB2CFirstPickViewModel.pickTotal) {
            requireView().findViewById<TextView>(R.id.tv_pick_count).text =
                "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"
            CustomToastManager.show(
                requireActivity(), "作业内容已扫描完成，请点击右下角提交任务"
            )
            TTsManager.getInstance().start("作业内容已扫描完成，请点击右下角提交任务")
        }
    }

    /**
     * Wires every server result to the screen. Submits feed the cancel-list request, and the
     * cancel-list result decides whether the screen closes or shows the dialog; the holder-check
     * results finish the action that checkType names.
     */
    override fun createObserver() {
        super.createObserver()

        requestB2CFirstPickViewModel.mergePickDetailDataListData.observe(viewLifecycleOwner,
            Observer {
                if (it.isSuccess) { //获取拣货明细成功回调
                    if (it.data != null) {
                        var pickTotal = 0
                        var expectTotal = 0
                        // Merged detail results replace only the adapter rows. pickedCount and
                        // pickTotal are rebuilt from the returned rows, and dataList is not
                        // touched here.
                        firstPickDetailListAdapter.setList((it.data as LastPickTaskDataListResponse).rows)

                        it.data!!.rows.forEach {
                            pickTotal += it.actualPickQty
                            expectTotal += it.expectQty
                        }

                        requestB2CFirstPickViewModel.pickedCount.set(pickTotal)
                        requestB2CFirstPickViewModel.pickTotal = expectTotal
                        requireView().findViewById<TextView>(R.id.tv_pick_count).text =
                            "${requestB2CFirstPickViewModel.pickedCount.get()}/${requestB2CFirstPickViewModel.pickTotal}"
                    }
                } else { //获取拣货明细请求失败
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(it.errorMsg)
                    CustomToastManager.show(requireActivity(), it.errorMsg)
                }
            })

        containerViewModel.scanPickContainerData.observe(viewLifecycleOwner,
            Observer {
                if (it.isSuccess) {//扫描拣货车号码成功回调
                    // A successful container scan only plays a sound here; binding still needs
                    // confirmation in the sheet.
                    PlayUtil.play(1, 0)
                } else { //扫描拣货车请求失败
                    // On a failed container scan with the sheet open, focus returns to its search
                    // field so the next code can be scanned at once.
                    if (dialog.isShowing) {
                        dialog.getCustomView().findViewById<EditText>(R.id.et_search)
                            .requestFocus()
                    }
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(it.errorMsg)
                    CustomToastManager.show(requireActivity(), it.errorMsg)
                }
            })
        containerViewModel.bindPickContainerData.observe(viewLifecycleOwner,
            Observer {
                if (it.isSuccess) { //绑定拣货车号码成功回调
                    PlayUtil.play(1, 0)
                    // A successful bind closes the sheet if it is still open and shows the
                    // returned value as the container number.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    requireView().findViewById<TextView>(R.id.tv_container).text = "容器号：${it.data}"
                } else { //绑定拣货车请求失败
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(it.errorMsg)
                    CustomToastManager.show(requireActivity(), it.errorMsg)
                }
            })
        //请求拣货车号码列表
        containerViewModel.pickContainerListData.observe(viewLifecycleOwner,
            Observer {
                if (it.isSuccess) { //获取拣货车号码列表成功回调
                    val data = it.data
                    data?.let {
                        PlayUtil.play(1, 0)
                        // A non-empty list preselects its first row as the current container and
                        // opens the selection sheet; an empty list only reports that no containers
                        // are left.
                        if (data.rows.size > 0) {
                            PlayUtil.play(1, 0)
                            currentPickContainer = data.rows.get(0)
                            pickContainerDataSelectDialog()
                        } else {
                            PlayUtil.play(2, 0)
                            TTsManager.getInstance().start("暂无更多拣货容器")
                            CustomToastManager.show(requireActivity(), "暂无更多拣货容器")
                        }
                    }
                } else { //获取拣货车号码列表失败
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(it.errorMsg)
                    CustomToastManager.show(requireActivity(), it.errorMsg)
                }
            })

        requestB2CFirstPickViewModel.checkReceivePicks.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {//与已存在的任务单验证成功

                // With a successful check, "submit" runs the submit action. Any other non-empty
                // checkType asks the picker to confirm leaving; confirming clears the cached
                // progress for this order and navigates up.
                if (!TextUtils.isEmpty(checkType)) {
                    if (checkType == "submit") {
                        mDatabind.click?.submit()
                    } else {
                        showMessage(
                            "退出后清空所有", positiveButtonText = "确定", positiveAction = {
                                CacheUtil.setOperatePickingData(pickId, pickType, ArrayList<LastPickDetailList>())
                                nav().navigateUp()
                            },
                            negativeButtonText = "取消", negativeAction = {}
                        )
                    }
                    checkType = ""
                }
            } else { //任务单验证失败
                PlayUtil.play(2, 0)
                // On a failed check during back navigation, the server message is replaced with a
                // reassignment notice. Either way, confirming clears the cached progress and
                // leaves, while cancelling stays on the screen with checkType unchanged.
                if (checkType == "back") {
                    it.errorMsg = " 任务已被重新分派，退出后清空所有"
                }
                TTsManager.getInstance().start(it.errorMsg)
                showMessage(
                    it.errorMsg, positiveButtonText = "确定", positiveAction = {
                        CacheUtil.setOperatePickingData(pickId, pickType, ArrayList<LastPickDetailList>())
                        nav().navigateUp()
                    },
                    negativeButtonText = "取消", negativeAction = {}
                )
            }
        })

        requestB2CFirstPickViewModel.checkReceivePick.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {//与已存在的任务单验证成功

                if (!TextUtils.isEmpty(checkType)) {
                    if (checkType == "submit") {
                        mDatabind.click?.submit()
                    } else {
                        // A successful check for any non-submit checkType goes to
                        // saveOperatePickingDataToLocal. That method decides whether progress can
                        // be saved before leaving.
                        saveOperatePickingDataToLocal()
                    }
                    checkType = ""
                }
            } else { //任务单验证失败
                PlayUtil.play(2, 0)
                if (checkType == "back") {
                    // Same failure handling as the other check observer: for a back check the
                    // message is replaced, and confirming discards the cached progress.
                    it.errorMsg = " 任务已被重新分派，退出后清空所有"
                }
                TTsManager.getInstance().start(it.errorMsg)
                showMessage(
                    it.errorMsg, positiveButtonText = "确定", positiveAction = {
                        CacheUtil.setOperatePickingData(pickId, pickType, ArrayList<LastPickDetailList>())
                        nav().navigateUp()
                    },
                    negativeButtonText = "取消", negativeAction = {}
                )
            }
        })

        requestB2CFirstPickViewModel.pickDetailDataListData.observe(viewLifecycleOwner,
            Observer {
                if (it.isSuccess) { //获取拣货明细成功回调
                    // it.data is only checked for null. The rows shown are those in the view
                    // model's dataList, and the counter restarts at 0 of pickTotal.
                    loadsir.showSuccess()

                    it.data?.let { pickTaskDataListResponse ->
                        firstPickDetailListAdapter.setList(requestB2CFirstPickViewModel.dataList)
                        requireView().findViewById<TextView>(R.id.tv_pick_count).text =
                            "0/${requestB2CFirstPickViewModel.pickTotal}"
                    }
                } else { //获取拣货明细请求失败
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(it.errorMsg)
                    CustomToastManager.show(requireActivity(), it.errorMsg)
                }
            })

        requestB2CFirstPickViewModel.pickSubmitUiStateData.observe(viewLifecycleOwner,
            Observer {
                // After any successful submit, the cached progress for this order is cleared. Pick
                // type 1 then fetches the cancel list for the closing dialog; other types go
                // through checkTotal, which either does the same or reloads the lines.
                if (it.isSuccess) { //提交拣货明细成功回调
                    PlayUtil.play(1, 0)
                    //清除本地缓存的拣货订单信息
                    CacheUtil.setOperatePickingData(pickId, pickType, ArrayList<LastPickDetailList>())
                    if (CacheUtil.getPickType() == 1) {
                        isClickLook = true
                        if (isMerge) {
                            requestB2CFirstPickViewModel.getCanceledListByManyPickOrder(pickIdList)
                        } else {
                            requestB2CFirstPickViewModel.getCanceledList(pickId)
                        }
                    } else {  //先拣后分，检查是否已经拣完，拣完了获取取消单
                        checkTotal()
                    }
                } else if (it.errorCode != 201 && it.errorCode != 400) { //提交拣货明细请求失败
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(it.errorMsg)
                    CustomToastManager.show(requireActivity(), it.errorMsg)
                } else {
                    PlayUtil.play(1, 0)
                    TTsManager.getInstance().start("本次拣货任务已完成")
                    CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                    if (CacheUtil.getPickType() == 1) {
                        isClickLook = true
                        if (isMerge) {
                            requestB2CFirstPickViewModel.getCanceledListByManyPickOrder(pickIdList)
                        } else {
                            requestB2CFirstPickViewModel.getCanceledList(pickId)
                        }
                    } else {  //先拣后分，检查是否已经拣完，拣完了获取取消单
                        checkTotal()
                    }
                }
            })

        requestB2CFirstPickViewModel.canceledData.observe(viewLifecycleOwner,
            Observer {
                if (it.isSuccess) { //获取取消单成功回调
                    // An empty cancel list after picking closes the screen at once. A non-empty
                    // one is shown in a new dialog whose OK button closes both the dialog and the
                    // screen, and isClickLook is reset first.
                    if (isClickLook) { //提交后调用，需要弹出列表
                        if (it.data != null) {
                            if ((it.data as CancleOrderResponse).rows.size == 0) {
                                nav().navigateUp()
                                return@Observer
                            }
                        }
                        isClickLook = false

                        // The dialog is rebuilt on every result, with no title and cancellable, so
                        // tapping outside dismisses it without leaving the screen.
                        cancelDialog = context?.let { Dialog(requireActivity()) }!!
                        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        cancelDialog.setCancelable(true)
                        cancelDialog.setContentView(R.layout.dialog_cancel_layout)

                        val recyclerView =
                            cancelDialog.findViewById<RecyclerView>(R.id.recycler_view)
                                .init(
                                    LinearLayoutManager(getContext()),
                                    canceledAdapter
                                )

                        val textView = cancelDialog.findViewById<TextView>(R.id.tv_ok)
                        textView.setOnClickListener {
                            //点击事件
                            cancelDialog.dismiss()
                            nav().navigateUp()
                        }

                        canceledAdapter.setList((it.data as CancleOrderResponse).rows)

                        cancelDialog.show()//显示对话框

                    } else { //进明细界面自动调用，取消单存在提示需要注意查看
                        // On entry only a voice warning is given when the order contains cancelled
                        // orders; the list itself is not shown.
                        if (it.data != null) {
                            if ((it.data as CancleOrderResponse).rows.size > 0) {
                                TTsManager.getInstance().start("拣货单中存在取消订单，请注意分辨")
                            }
                        }
                    }
                }
            })

        requestB2CFirstPickViewModel.pickMergeSubmitUiStateData.observe(viewLifecycleOwner,
            Observer {
                // A successful merge submit can still carry per-order failures. Those are joined
                // without separators into one toast and spoken message, and the screen stays open.
                if (it.isSuccess) { //提交b2c先拣后分拣货完成回调
                    appViewModel.collectEventAction(
                        "b2c_FirstPickSubmit",
                        "b2c先拣后分拣货完成",
                        "B2C拣货-先拣后分"
                    )
                    it.data?.let {
                        if (it.failList.size > 0) {
                            val strBuilder = StringBuffer()
                            it.failList.forEach {
                                strBuilder.append(it)
                            }
                            CustomToastManager.show(requireActivity(), strBuilder.toString())
                            PlayUtil.play(2, 0)
                            TTsManager.getInstance().start(strBuilder.toString())
                        } else {
                            PlayUtil.play(1, 0)
                            TTsManager.getInstance().start("本次拣货任务已完成")
                            CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                            // With no failures, the saved pick id is released on the server and
                            // the local progress is cleared before leaving.
                            requestB2CFirstPickViewModel.clearCachePickIdFromService(pickId)
                            CacheUtil.setOperatePickingData(pickId, pickType, ArrayList<LastPickDetailList>())
                            nav().navigateUp()
                            //返回
                        }
                    }
                } else { //提交b2c先拣后分拣货失败回调
                    CustomToastManager.show(requireActivity(), it.errorMsg)
                    PlayUtil.play(
                        2, 0
                    )
                    TTsManager.getInstance().start(it.errorMsg)
                }
            })

        requestB2CFirstPickViewModel.pickMergeSubmitUiStateData.observe(viewLifecycleOwner,
            Observer {
                if (it.isSuccess) { //提交b2c先拣后分拣货完成回调
                    // On success this observer records the b2c_FirstPickMergeSubmit event. With an
                    // empty failList it announces completion and navigates up without touching the
                    // caches.
                    appViewModel.collectEventAction(
                        "b2c_FirstPickMergeSubmit",
                        "b2c先拣后分智能合并拣货完成",
                        "B2C拣货-先拣后分"
                    )
                    it.data?.let {
                        if (it.failList.size > 0) {
                            val strBuilder = StringBuffer()
                            it.failList.forEach {
                                strBuilder.append(it)
                            }
                            CustomToastManager.show(requireActivity(), strBuilder.toString())
                            PlayUtil.play(2, 0)
                            TTsManager.getInstance().start(strBuilder.toString())
                        } else {
                            PlayUtil.play(1, 0)
                            TTsManager.getInstance().start("本次拣货任务已完成")
                            CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                            nav().navigateUp()
                            //返回
                        }
                    }
                } else { //提交b2c先拣后分拣货失败回调
                    CustomToastManager.show(requireActivity(), it.errorMsg)
                    PlayUtil.play(
                        2, 0
                    )
                    TTsManager.getInstance().start(it.errorMsg)
                    CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                }
            })
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView while the activity is still reachable, so the
        // keyboard listener does not outlive this view.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    /**
     * Click actions bound through mDatabind.click. submit is also called by the holder-check
     * observers once a "submit" check succeeds.
     */
    inner class ProxyClick {
        fun lookCancelOrder() {
            // Clear the flag before leaving, so the cancel-list result on return only gives the
            // voice warning and does not close this screen.
            isClickLook = false
            // The cancel-list screen gets type 1 with the id list for merged picks, and type 0
            // with the single pickId otherwise.
            if (isMerge) {
                nav().navigateAction(R.id.action_b2cFirstPickDetailFragment_to_canceledOrderFragment,
                    Bundle().apply {
                        putString("title", "取消列表")
                        putStringArrayList("list", pickIdList)
                        putInt("type", 1)
                    })
            } else {
                nav().navigateAction(R.id.action_b2cFirstPickDetailFragment_to_canceledOrderFragment,
                    Bundle().apply {
                        putString("title", "取消列表")
                        putString("pickId", pickId)
                        putInt("type", 0)
                    })
            }
        }

        /**
         * Refuses to submit an empty list, and refuses any submit while a single row lacks status
         * 1, because partial B2C picks are not allowed.
         */
        fun submit() {
            if (requestB2CFirstPickViewModel.dataList != null && requestB2CFirstPickViewModel.dataList.size <= 0) {
                CustomToastManager.show(requireActivity(), "暂无拣货数据！")
            } else {
                var flag = true
                requestB2CFirstPickViewModel.dataList.forEach {
                    if (it.itemStatusCode != 1) {
                        flag = false
                    }
                }
                if (!flag) {
                    CustomToastManager.show(requireActivity(), "B2C订单不可部分拣货")
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start("仍存在未拣货的商品")
                    return
                }
                if (isMerge) {
                    if (mergeData.rows != null) {
                        var pickIdJsonArray = JsonArray()
                        pickIdList.forEach {
                            pickIdJsonArray.add(it)
                        }
                        // Merged submits force every row's actualPickQty to expectQty before
                        // sending all rows with all order ids.
                        requestB2CFirstPickViewModel.dataList.forEach {
                            it.actualPickQty = it.expectQty
                        }
                        requestB2CFirstPickViewModel.mergePickSubmit(
                            pickIdJsonArray,
                            requestB2CFirstPickViewModel.dataList
                        )
                    }
                } else {
                    if (CacheUtil.getGoodsDiffBatchMerge()) { //勾选了合并批次模式
                        // In batch-merge mode the view model's submitDataList is sent instead of
                        // dataList, each row forced to its full quantity. An empty or missing
                        // submitDataList ends the call with no message.
                        val list = requestB2CFirstPickViewModel.submitDataList
                        if (list == null || list.size <= 0) {
                            return
                        }
                        list.forEach {
                            it.actualPickQty = it.expectQty
                        }
                        requestB2CFirstPickViewModel.pickSubmit(pickId, list)
                    } else {
                        // Otherwise dataList is sent with the quantities as picked.
                        requestB2CFirstPickViewModel.pickSubmit(pickId, requestB2CFirstPickViewModel.dataList)
                    }
                }
            }
        }

        /**
         * Starts the holder check for a submit. The submit itself runs only when the check
         * observer reports success.
         */
        fun checkSubmitReceivePick() {
            checkType = "submit"
            if (!TextUtils.isEmpty(pickId)) {
                requestB2CFirstPickViewModel.checkUserReceivePick(pickId)
            } else {
                // joinToString separates ids with ", " and the spaces are then removed. For
                // example, ids a and b are sent as "a,b".
                requestB2CFirstPickViewModel.checkUserReceivePick2(pickIdList.joinToString().replace(" ", ""))
            }
        }
    }

    /**
     * Leaving with nothing picked navigates up at once. With progress in batch-merge mode, saving
     * is not offered and the picker only confirms leaving.
     */
    private fun saveOperatePickingDataToLocal() {
        if (requestB2CFirstPickViewModel.dataList.any { it.actualPickQty > 0 }) {
            if (CacheUtil.getGoodsDiffBatchMerge()) { //勾选了合并批次模式
                showMessage("合并批次模式无法保存拣货中的任务，请确认是否退出",
                    positiveButtonText = "确认", positiveAction = { nav().navigateUp() },
                    negativeButtonText = "取消", negativeAction = {})
            } else { //订单未拣货完成，弹窗提示是否保存拣货进度
                // "Save" stores the pick id on the server and dataList in the local cache under
                // pickId and pickType before leaving; "Don't save" leaves without storing.
                showMessage("订单未拣货完成，您可以保存拣货进度",
                    positiveButtonText = "保存", positiveAction = {
                        requestB2CFirstPickViewModel.savePickIdToService(pickId, pickType)
                        CacheUtil.setOperatePickingData(pickId, pickType, requestB2CFirstPickViewModel.dataList)
                        nav().navigateUp()
                    },
                    negativeButtonText = "不保存", negativeAction = { nav().navigateUp() })
            }
        } else {
            nav().navigateUp()
        }
    }

    /**
     * Starts the holder check for leaving. The check observers then save, clear or ask, as
     * checkType "back" directs.
     */
    fun checkBackReceivePick() {
        checkType = "back"
        if (!TextUtils.isEmpty(pickId)) {
            requestB2CFirstPickViewModel.checkUserReceivePick(pickId)
        } else {
            // The list's toString is stripped of its brackets and spaces. For example, [a, b]
            // becomes "a,b", the same form the submit check sends.
            requestB2CFirstPickViewModel.checkUserReceivePick2(
                pickIdList.toString().subSequence(1, pickIdList.toString().length - 1).toString()
                    .replace(" ", "")
            )
        }
    }

    /**
     * 拣货车数据选取对话框
     */
    private fun pickContainerDataSelectDialog() {
        // Builds a new bottom sheet, replacing the dialog field, only when the container code list
        // is non-empty; otherwise it shows a plain message. The choice is held in
        // pickContainerChange until confirm binds it.
        activity?.let { act ->
            containerViewModel.pickContainerCodeList.let {
                if (it != null && it.size > 0) {
                    var isSearch = false
                    var pickContainerChange = currentPickContainer
                    dialog = MaterialDialog(
                        act, BottomSheet(
                            LayoutMode.WRAP_CONTENT
                        )
                    )
                        .lifecycleOwner(viewLifecycleOwner)
                        .show {
                            customView(
                                R.layout.view_bottomsheets_warehouse,
                                scrollable = true,
                                horizontalPadding = true
                            )
                            cornerRadius(16f)
                        }
                    val customView = dialog.getCustomView()
                    customView.findViewById<TextView>(R.id.tv_cancel)
                        .setOnClickListener { dialog.cancel() }
                    // Confirm binds the wheel's current choice, or the preselected container if
                    // the wheel never moved, to this order and closes the sheet. The bind result
                    // arrives in bindPickContainerData.
                    customView.findViewById<TextView>(R.id.tv_confirm)
                        .setOnClickListener {
                            currentPickContainer =
                                pickContainerChange
                            containerViewModel.bindPickContainer(
                                currentPickContainer!!.containerCode,
                                pickId,
                                pickType
                            )
                            dialog.cancel()
                        }

                    // The search field is kept in searchPickContainer and focused, so a typed code
                    // can be searched with the keyboard's search key.
                    customView.findViewById<EditText>(R.id.et_search).apply {
                        searchPickContainer = this
                        this.hint = "扫描拣货车号"
                        this.requestFocus()

                        //键盘搜索
                        setOnEditorActionListener(object : TextView.OnEditorActionListener {
                            override fun onEditorAction(
                                v: TextView,
                                actionId: Int,
                                event: KeyEvent?
                            ): Boolean {
                                // Only the IME search action triggers a container scan; returning
                                // false leaves the default editor handling in place.
                                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                    isSearch = true
                                    containerViewModel.scanPickContainer(
                                        v.text.toString(),
                                        pickId,
                                        pickType
                                    )
                                }
                                return false
                            }
                        })
                    }

                    val wheelView = customView.findViewById<LoopView>(R.id.wheel)
                    wheelView.setCenterTextColor(resources.getColor(R.color.colorPrimary))
                    wheelView.setOuterTextColor(resources.getColor(R.color.text_content66))
                    // 设置分割线的颜色
                    wheelView.setDividerColor(resources.getColor(R.color.gray_e9))
                    wheelView.setTextSize(14f)
                    wheelView.setTextSizeCenter(16f)
                    // The wheel shows the container code list, and its start position is the index
                    // of the current container's code in that list.
                    wheelView.setItems(it)
                    wheelView.setNotLoop()

                    // 设置初始位置
                    wheelView?.currentPosition = it.indexOf(currentPickContainer!!.containerCode)
                    // 滚动监听

                    wheelView.setListener {
                        // The wheel index is used directly on pickContainerList. This relies on
                        // pickContainerList having the same order and length as
                        // pickContainerCodeList.
                        pickContainerChange = containerViewModel.pickContainerList[it]
                    }
                } else {
                    showMessage("暂无拣货容器！")
                }
            }
        }
    }
}
