/*
 * Shows a paged list of pick tasks for one pick type and takes the operator from a chosen task to
 * the matching pick-detail screen. initView reads the arguments and wires the list, scan field,
 * footer and merge controls, and each user action ends in a RequestLastPickViewModel request.
 * createObserver turns each LiveData answer into list updates, prompts, dialogs or navigation. A
 * tapped or scanned task goes through checkNoReplTask and then checkSnGoods. From there it opens
 * its detail at once, or first passes through the container list, the wheel dialog and
 * bindPickContainer. Fields such as curPage, currentClickIndex and currentPickItem carry each
 * request's context to the observer that handles its answer.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.PickContainer
import com.talnelin.pda.cwms.data.model.bean.PickTaskDataListResponse
import com.talnelin.pda.cwms.data.model.bean.PickTaskList
import com.talnelin.pda.cwms.databinding.FragmentLastPickListBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showEmpty
import com.talnelin.pda.cwms.ext.showError
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.LastPickListAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestLastPickViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import unnamed.CustomToastManager

/**
 * BaseViewModel fills the base type slot only; every request here goes through
 * requestLastPickViewModel.
 */
class LastPickListFragment : BaseDbFragment<BaseViewModel, FragmentLastPickListBinding>() {

    lateinit var data: PickTaskDataListResponse

    // List装配器
    internal val pickListAdapter: LastPickListAdapter by lazy { LastPickListAdapter(arrayListOf()) }

    // 实体类型参数【3-B2C 4-B2B】
    private var entityTypeParameter: String = "3"

    // 加载动画
    private lateinit var loadsir: LoadService<Any>

    // 尾部刷新
    private var footView: DefineLoadMoreView? = null

    private var title: String = ""
    /**
     * Enables the manual-merge toolbar action. It is forced to false whenever the user's
     * pickContainerFlag is set, both in initView and in onResume.
     */
    private var isMerge: Boolean = false
    /**
     * Decides three things. For "1" and "5" every list load sends an extra status filter. For "2"
     * loads are gated on CacheUtil.isOpen(). It also picks which detail action a task opens.
     */
    internal var pickType: String = ""
    /**
     * Only changed through rb_group, which is visible only for pickType "6". A value of 1 sends
     * toOperatePickDetail to the top-speed detail screen instead of the type's own one.
     */
    var curType = 0//0:普通模式，1；快速模式
    var map = hashMapOf<String, Boolean>()
    /**
     * Page of the last list request. 1 replaces the rows and values above 1 append them. 0, set by
     * scan searches outside types 1 and 5, replaces the rows and ends load-more. The footer raises
     * it before requesting.
     */
    var curPage = 1
    /**
     * Assigned in initView so that onScanResult can read isShowing before any container dialog
     * exists. pickContainerDataSelectDialog replaces it with each new dialog.
     */
    private lateinit var dialog: MaterialDialog
    /**
     * Position of the tapped row whose check chain is running, or -1 when no row was tapped.
     * snCheckResult routes on it, and every path that finishes or fails the chain resets it to -1.
     */
    private var currentClickIndex = -1
    /**
     * Ids of the selected tasks in selection order. It is rebuilt on each merge request and handed
     * to the merged detail screen under the key pickIdList.
     */
    private var pickIdList = arrayListOf<String>()
    /**
     * Container chosen for currentPickItem: first the first row of the container list, then
     * whatever the wheel dialog confirms.
     */
    var currentPickContainer: PickContainer? = null
    /**
     * The container dialog's search field. While it has focus, onScanResult sends barcodes to
     * scanPickContainer rather than to a task search.
     */
    var searchPickContainer: EditText? = null

    // 当前选中拣货单对象
    internal var currentPickItem: PickTaskList? = null

    private val requestLastPickViewModel: RequestLastPickViewModel by viewModels()

    /**
     * Order matters here. The arguments are read before anything tests pickType. The
     * pickContainerFlag override of isMerge must also run before the toolbar branch that offers
     * manual merge.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        arguments?.let {
            // The three string arguments are required, and a missing one throws on !!. With no
            // arguments bundle at all, the field defaults stay.
            entityTypeParameter = it.getString("entityType")!!
            title = it.getString("title")!!
            pickType = it.getString("pickType")!!
            isMerge = it.getBoolean("isMerge")
        }
        addLoadingObserve(requestLastPickViewModel)

        // The normal/quick switch is only offered for pickType "6"; for any other type curType
        // stays 0.
        requireView().findViewById<RadioGroup>(R.id.rb_group).visibility =
            if (pickType == "6") View.VISIBLE else View.GONE

        // Runs as the load service's reload action. It restarts at page 1 with the current field
        // text and the same per-type filters as refreshList.
        loadsir = loadServiceInit(mDatabind.recyclerView) {
            // 显示Loading界面
            loadsir.showLoading()
            if (pickType == "5") {
                curPage = 1
                requestLastPickViewModel.requestLastPickListData(
                    curPage,
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                    entityTypeParameter,
                    false, "-1,1"
                )
            } else if (pickType == "1") {
                curPage = 1
                requestLastPickViewModel.requestLastPickListData(
                    curPage,
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                    entityTypeParameter,
                    false, "0,-1,1,3"
                )
            } else {
                // For pickType "2" nothing is requested while CacheUtil.isOpen() is false, so the
                // loading view shown just above stays up.
                if (pickType == "2" && !CacheUtil.isOpen()) {
                    return@loadServiceInit
                }
                curPage = 1
                requestLastPickViewModel.requestLastPickListData(
                    curPage,
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                    entityTypeParameter,
                    false
                )
            }
        }

        // A container-flag user never gets manual merge, whatever the isMerge argument said.
        if (CacheUtil.getUser()!!.pickContainerFlag) {
            isMerge = false;
        }

        // A placeholder dialog that is never shown; it only keeps the lateinit field initialised
        // for the isShowing check in onScanResult.
        dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT))

        // Manual merge switches the adapter to checkbox mode and shows the confirm/cancel bar.
        // ProxyClick.mergeCancel undoes both.
        if (isMerge) {
            requireView().findViewById<Toolbar>(R.id.toolbar).initWithRightTitleClose(title,
                "手动合单", onBack = { nav().navigateUp() }) {
                pickListAdapter.isMerge = true
                pickListAdapter.notifyDataSetChanged()
                requireView().findViewById<LinearLayout>(R.id.ll_merge_operate).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
                nav().navigateUp()
            }
        }

        // 切换普通/快速模式
        requireView().findViewById<RadioGroup>(R.id.rb_group)
            .setOnCheckedChangeListener { group, i ->
                curType = if (i == R.id.rb_exp) 1 else 0
            }

        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context), pickListAdapter
        ).apply {
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
            // curPage is raised before the type-2 gate, so a gated footer call still moves the
            // page counter on. The next page is then requested with the same filter rules as the
            // first page.
            footView = initFooter {
                curPage++
                if (pickType == "2" && !CacheUtil.isOpen()) {
                    return@initFooter
                }
                if (pickType == "1") {
                    requestLastPickViewModel.requestLastPickListData(
                        curPage,
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                        entityTypeParameter,
                        false, "0,-1,1,3"
                    )
                } else if (pickType == "5") {
                    requestLastPickViewModel.requestLastPickListData(
                        curPage,
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                        entityTypeParameter,
                        false, "-1,1"
                    )
                } else {
                    requestLastPickViewModel.requestLastPickListData(
                        curPage,
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                        entityTypeParameter,
                        false
                    )
                }
            }
        }
        // 列表项点击事件
        pickListAdapter.setOnItemClickListener { adapter, view, position ->
            if (pickListAdapter.data.isNotEmpty()) {
                // Remembers the tapped row so that snCheckResult, two requests later, knows which
                // row to open.
                currentClickIndex = position
                currentPickItem = pickListAdapter.data[position]
                // Starts the check chain; the checkNoReplTaskResult observer continues it with
                // checkSnGoods.
                requestLastPickViewModel.checkNoReplTask(pickListAdapter.data[position].pickId)
            }
        }

        // Unchecking is always accepted and removes the item from the shared selection. Checking
        // is accepted only while fewer than three items are selected.
        pickListAdapter.setCheckBoxClick { checked, dataItem ->
            if (!checked) {
                dataItem.checked = checked
                if (requestLastPickViewModel.selectedPickItem.contains(dataItem)) requestLastPickViewModel.selectedPickItem.remove(
                    dataItem
                )
            } else {
                // 最多允许选择3条数据
                if (requestLastPickViewModel.selectedPickItem.size < 3) {
                    // Below the limit the row is marked and added once; the contains check keeps
                    // duplicates out of selectedPickItem.
                    dataItem.checked = checked
                    if (dataItem.checked) {
                        if (!requestLastPickViewModel.selectedPickItem.contains(dataItem)) {
                            requestLastPickViewModel.selectedPickItem.add(dataItem)
                        }
                    } else {
                        if (requestLastPickViewModel.selectedPickItem.contains(dataItem)) {
                            requestLastPickViewModel.selectedPickItem.remove(dataItem)
                        }
                    }
                } else {
                    // Over the limit the row is set back to unchecked and the list is redrawn so
                    // the box shows it. For example, with three selected, checking a fourth leaves
                    // selectedPickItem at three and reports the limit.
                    dataItem.checked = !checked
                    CustomToastManager.show(requireActivity(), "智能合单最多不能超过3个拣货单")
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start("智能合单最多不能超过3个拣货单")
                    pickListAdapter.notifyDataSetChanged()
                }
            }
        }

        pickListAdapter.setChildClick { data, v, position ->
            when (v.id) {
                R.id.ll_cancel -> {
                    // cancelPickTask is sent only after the operator confirms. The
                    // releaseReceiveResult observer reloads the list on success.
                    showMessage("确认取消领取单据", positiveAction = {
                        requestLastPickViewModel.cancelPickTask(data.pickId)
                    }, negativeButtonText = "取消")
                }
            }
        }

        // Only afterTextChanged acts. It reacts solely to the field becoming empty, never to typed
        // or scanned text.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 输入框值改变前执行
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 输入框值改变时执行
            }

            override fun afterTextChanged(s: Editable?) {
                // 输入框值改变后执行
                if (TextUtils.isEmpty(s.toString())) {
                    // Emptying the field clears the rows at once, before the config check. So with
                    // hidePickTaskList set, an empty field shows no rows.
                    loadsir.showSuccess()
                    pickListAdapter.setList(mutableListOf())
                    pickListAdapter.notifyDataSetChanged()
                }
                // With hidePickTaskList set, an emptied field does not trigger a reload here.
                if (CacheUtil.getUser() != null) {
                    if (CacheUtil.getUser()?.operationConfig?.hidePickTaskList == true) {
                        return
                    }
                }
                if (TextUtils.isEmpty(s.toString())) {
                    // Otherwise an emptied field reloads the unfiltered list from page 1.
                    refreshList()
                }
            }
        })

        // Send, Done or an Enter key press submits the field text as a search.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || (null != event && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) { //处理事件
                // An empty field submits nothing.
                if (TextUtils.isEmpty(
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
                            .text.toString()
                    )
                ) {
                    return@setOnEditorActionListener true
                }
                // The text is sent as a list load, with false as the fourth argument. Barcode
                // scans in onScanResult pass true instead, and the observer treats those as scan
                // searches.
                curPage = 1
                if (pickType == "2" && !CacheUtil.isOpen()) {
                    return@setOnEditorActionListener true
                }
                if (pickType == "1") {
                    requestLastPickViewModel.requestLastPickListData(
                        curPage,
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                        entityTypeParameter,
                        false, "0,-1,1,3"
                    )
                } else if (pickType == "5") {
                    requestLastPickViewModel.requestLastPickListData(
                        curPage,
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                        entityTypeParameter,
                        false, "-1,1"
                    )
                } else {
                    requestLastPickViewModel.requestLastPickListData(
                        curPage,
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                        entityTypeParameter,
                        false
                    )
                }
            }
            // Every editor action is consumed, including those that matched no branch above.
            true
        }
    }

    /**
     * Bound as the binding's click handler and rebound after every list load.
     */
    inner class ProxyClick() {
        /** 取消  */
        fun mergeCancel() {
            // Resets merge mode fully. Checkbox mode goes off, every row is unchecked, the shared
            // selection is emptied and the bar is hidden.
            pickListAdapter.isMerge = false
            pickListAdapter.data.forEach {
                it.checked = false
            }
            requestLastPickViewModel.selectedPickItem.clear()
            pickListAdapter.notifyDataSetChanged()
            requireView().findViewById<LinearLayout>(R.id.ll_merge_operate).visibility = View.GONE
        }

        /** 确定  */
        fun mergeConfirm() {
            // idList, which is sent, and pickIdList, which is kept for navigation, are filled from
            // the same selection in the same order.
            val idList = JsonArray()
            pickIdList.clear()
            requestLastPickViewModel.selectedPickItem.forEach {
                pickIdList.add(it.pickId)
                idList.add(it.pickId)
            }
            // With nothing selected only a prompt is given. Otherwise the
            // mergePickDetailDataListData observer receives the merged task and navigates.
            if (idList.size() > 0) {
                val pickIds = pickIdList.toString()
                    .subSequence(1, pickIdList.toString().length - 1).toString()
                    .replace(" ", "")
                requestLastPickViewModel.requestMergePickListData(idList)
            } else {
                CustomToastManager.show(requireActivity(), "请选择要合并的单据")
                TTsManager.getInstance().start("请选择要合并的单据")
            }

        }
    }

    /**
     * Routes a scanner barcode by focus. The main field gets a task search, but only while no
     * container dialog is showing. The dialog's search field gets a container scan. A null
     * barcode, or neither field focused, drops the scan.
     */
    override fun onScanResult(barcode: String?) {
        if (barcode != null) {
            if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).hasFocus() && !dialog.isShowing) {
                // Replacing the field text fires the TextWatcher. Because the text is not empty,
                // no reload starts there.
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode)
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setSelection(barcode.length)
                if (pickType == "5") {
                    curPage = 1
                    requestLastPickViewModel.requestLastPickListData(
                        curPage,
                        barcode,
                        entityTypeParameter,
                        true, "-1,1"
                    )
                } else if (pickType == "1") {
                    curPage = 1
                    requestLastPickViewModel.requestLastPickListData(
                        curPage,
                        barcode,
                        entityTypeParameter,
                        true, "0,-1,1,3"
                    )
                } else {
                    // Other types search from page 0. If a list answer arrives while curPage is
                    // still 0, it replaces the rows and closes load-more.
                    curPage = 0
                    requestLastPickViewModel.requestLastPickListData(
                        curPage,
                        barcode,
                        entityTypeParameter,
                        true
                    )
                }
            } else if (searchPickContainer?.hasFocus() == true) {
                // Container scans act on the current task, which is set before the container
                // dialog opens.
                val currentPickItem = currentPickItem!!
                requestLastPickViewModel.scanPickContainer(
                    barcode,
                    currentPickItem.pickId,
                    pickType
                )
            }
        }
    }

    /**
     * 返回本页时恢复搜索框焦点，并重新请求数据刷新列表
     */
    override fun onResume() {
        super.onResume()
        if (CacheUtil.getUser()!!.pickContainerFlag) {
            isMerge = false;
        }
        // The delay puts focus back on the scan field after returning from another screen, which
        // onScanResult's focus test relies on. The view check keeps the callback from touching a
        // destroyed view.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).postDelayed({
            if (view == null) return@postDelayed // the page was left within the 500 ms
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setFocusableInTouchMode(true)
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setFocusable(true)
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setCursorVisible(true)
        }, 500)

        // With hidePickTaskList set and an empty field nothing is loaded, so the list stays as the
        // text watcher left it. A non-empty field still reloads, filtered by its text.
        if (TextUtils.isEmpty(
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
                    .text.toString()
            )
            && CacheUtil.getUser() != null
            && CacheUtil.getUser()?.operationConfig?.hidePickTaskList == true
        ) {
            return
        }
        if (pickType == "2" && !CacheUtil.isOpen()) {
            return
        }
        // Reloads from page 1 using the field text, so a code left in the field keeps the list
        // filtered after returning.
        if (pickType == "1") {
            curPage = 1
            requestLastPickViewModel.requestLastPickListData(
                curPage,
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                entityTypeParameter,
                false, "0,-1,1,3"
            )
        } else if (pickType == "5") {
            curPage = 1
            requestLastPickViewModel.requestLastPickListData(
                curPage,
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                entityTypeParameter,
                false, "-1,1"
            )
        } else {
            curPage = 1
            requestLastPickViewModel.requestLastPickListData(
                curPage,
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                entityTypeParameter,
                false
            )
        }
    }

    /**
     * Each observer handles one answer of the view model. Several of them send the next request of
     * a chain rather than updating the screen.
     */
    override fun createObserver() {
        super.createObserver()
        // SN商品校验结果
        requestLastPickViewModel.snCheckResult.let {
            it.observe(viewLifecycleOwner, { resultState ->
                // The result is kept and comes again on return to this list; only one that comes while the
                // screen is in front opens the detail.
                if (!isResumed) return@observe
                // A passed SN check decides where the task goes. The first matching case wins.
                if (resultState.isSuccess) {
                    when {
                        // Example: tapping row 2 with pickType "1", pickContainerFlag set and an
                        // empty containerCode fetches the container list. The same row with
                        // pickType "3" opens its detail directly.
                        currentClickIndex != -1 -> {
                            if (CacheUtil.getUser()!!.pickContainerFlag && TextUtils.isEmpty(
                                    pickListAdapter.data[currentClickIndex].containerCode
                                ) && pickType != "3"
                            ) {
                                currentPickItem = pickListAdapter.data[currentClickIndex]
                                requestLastPickViewModel.getPickContainerListData_2()
                            } else {
                                toOperatePickDetail(pickListAdapter.data[currentClickIndex])
                            }
                            currentClickIndex = -1
                        }
                        // With no tapped row, as after a scan search that filled the list, row 0
                        // is used. It goes to the container step when the flag is set and it has
                        // no container.
                        CacheUtil.getUser()!!.pickContainerFlag && TextUtils.isEmpty(
                            pickListAdapter.data[0].containerCode
                        ) -> {
                            currentPickItem = pickListAdapter.data[0]
                            requestLastPickViewModel.getPickContainerListData_2()
                        }
                        // With several rows and no container step nothing opens, and the operator
                        // taps a row instead.
                        pickListAdapter.data.size == 1 -> {
                            toOperatePickDetail(pickListAdapter.data[0])
                        }
                    }
                } else {
                    // For pickType "3" a failed check ends the chain. Other types show the
                    // message, and confirming continues exactly as a success would.
                    if (pickType == "3") {
                        currentClickIndex = -1
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start(resultState.errorMsg)
                        CustomToastManager.show(requireActivity(), resultState.errorMsg)
                    } else {
                        PlayUtil.play(2, 0)
                        // Confirming the message continues with the same routing as success.
                        // Cancel resets currentClickIndex, so the next result does not reuse the
                        // tapped row.
                        showMessage(resultState.errorMsg, "", "确认", {
                            when {
                                currentClickIndex != -1 -> {
                                    if (CacheUtil.getUser()!!.pickContainerFlag && TextUtils.isEmpty(
                                            pickListAdapter.data[currentClickIndex].containerCode
                                        ) && pickType != "3"
                                    ) {
                                        currentPickItem = pickListAdapter.data[currentClickIndex]
                                        requestLastPickViewModel.getPickContainerListData_2()
                                    } else {
                                        toOperatePickDetail(pickListAdapter.data[currentClickIndex])
                                    }
                                    currentClickIndex = -1
                                }
                                CacheUtil.getUser()!!.pickContainerFlag && TextUtils.isEmpty(
                                    pickListAdapter.data[0].containerCode
                                ) -> {
                                    currentPickItem = pickListAdapter.data[0]
                                    requestLastPickViewModel.getPickContainerListData_2()
                                }
                                pickListAdapter.data.size == 1 -> {
                                    toOperatePickDetail(pickListAdapter.data[0])
                                }
                            }
                        }, "取消", { currentClickIndex = -1 })
                    }
                }

            })
        }

        // 扫描拣货容器结果
        requestLastPickViewModel.scanPickContainerData.let {
            // Only failures are handled here; a successful container scan triggers nothing in this
            // observer.
            it.observe(viewLifecycleOwner, { resultState ->
                if (!resultState.isSuccess) {
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    CustomToastManager.show(requireActivity(), resultState.errorMsg)
                }
            })
        }

        // 拣货单取消结果
        requestLastPickViewModel.releaseReceiveResult.observe(viewLifecycleOwner, { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("取消成功")
                CustomToastManager.show(requireActivity(), "取消成功")
                // Reloads page 1 so the cancelled task's new state shows.
                refreshList()
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                CustomToastManager.show(requireActivity(), resultState.errorMsg)
            }
        })

        // 检查领取拣货单结果
        requestLastPickViewModel.checkReceivePicks.let {
            it.observe(viewLifecycleOwner, { resultState ->
                if (resultState.isSuccess) {
                    // Rebuilds both id lists from the shared selection exactly as mergeConfirm
                    // does, then asks for the merged task.
                    val pickArray = JsonArray()
                    pickIdList.clear()
                    requestLastPickViewModel.selectedPickItem.forEach {
                        pickIdList.add(it.pickId)
                        pickArray.add(it.pickId)
                    }
                    // 根据拣货单号请求合单数据
                    requestLastPickViewModel.requestMergePickListData(pickArray)
                } else {
                    // A failure is shown in the list's load-state view as well as announced.
                    loadsir.showError(resultState.errorMsg)
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                }
            })
        }

        // 请求拣货单数据监听
        requestLastPickViewModel.pickTaskDataListData.let {
            it.observe(viewLifecycleOwner, { resultState ->
                // The scan-search answer is kept and comes again on return to this list; only one that comes while
                // the screen is in front is checked (onResume loads the list anew).
                if (!isResumed) return@observe
                if (resultState.isSuccess) {
                    if (resultState.data != null) {
                        // 无数据返回
                        if (resultState.data!!.total == 0) {
                            // A zero total returns before the showSuccess call at the end, so the
                            // empty view stays up.
                            loadsir.showEmpty()
                            PlayUtil.play(2, 0)
                            TTsManager.getInstance().start("暂无可拣货数据")
                            return@observe
                        }
                        // 扫码请求
                        if (resultState.isScanSearch) {
                            // A scan hit fills the list and at once checks the first task. This
                            // continues the chain as a tap would, but with currentClickIndex at
                            // -1.
                            if (resultState.data!!.rows != null && resultState.data!!.rows.size > 0) {
                                pickListAdapter.setList(resultState.data!!.rows)
                                pickListAdapter.notifyDataSetChanged()
                                requestLastPickViewModel.checkNoReplTask(resultState.data!!.rows[0].pickId)
                            } else {
                                // An empty scan result only prompts for entity types "3" and "4".
                                // The list is left empty, since setList is not called.
                                if (entityTypeParameter == "3") {
                                    CustomToastManager.show(requireActivity(), "请扫描未拣货完成的B2C拣货单")
                                } else if (entityTypeParameter == "4") {
                                    CustomToastManager.show(requireActivity(), "请扫描未拣货完成的B2B拣货单")
                                }
                            }
                        } else {// 列表请求
                            // A fresh ProxyClick is bound and mergeCancel is run, so every list
                            // load leaves merge mode and clears the selection.
                            mDatabind.click = ProxyClick()
                            mDatabind.click?.mergeCancel()
                            if (curPage == 0) {
                                mDatabind.recyclerView.loadMoreFinish(true, true)
                                pickListAdapter.data.clear()
                                pickListAdapter.setList(resultState.data!!.rows)
                                pickListAdapter.notifyDataSetChanged()
                            } else {
                                // The first argument flags a page that came back without rows,
                                // which tells the footer that nothing more follows.
                                mDatabind.recyclerView.loadMoreFinish(
                                    resultState.data!!.rows.size <= 0,
                                    true
                                )
                                // Page 1 replaces the rows. For example, after scrolling to page
                                // 3, a reload from onResume starts over with only page 1.
                                if (curPage == 1) {
                                    // 第一页时需要清空原来的数据
                                    pickListAdapter.data.clear()
                                    pickListAdapter.setList(resultState.data!!.rows)
                                    pickListAdapter.notifyDataSetChanged()
                                } else {
                                    // Later pages are added after the rows already shown.
                                    pickListAdapter.addData(resultState.data!!.rows)
                                    pickListAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                } else {
                    loadsir.showError(resultState.errorMsg)
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                }
                // Reached by every path except the zero-total return.
                loadsir.showSuccess()
            })
        }

        // 获取合并完成的单据详情
        requestLastPickViewModel.mergePickDetailDataListData.let {
            // Answers with null data are ignored, whether or not they succeeded.
            it.observe(viewLifecycleOwner, { resultState ->

                if (resultState.data != null) {
                    if (resultState.isSuccess) {
                        if (resultState.data!!.rows != null && resultState.data!!.rows.size > 0) {
                            // Uses the same mapping as toOperatePickDetail, except that pickType
                            // "6" has no entry here and takes the default action.
                            val id = when (pickType) {
                                "2" -> R.id.action_pickTaskFragment_to_b2cFirstPickDetailFragment
                                "3" -> R.id.action_pickTaskFragment_to_b2cSnPickDetailFragment
                                "4" -> R.id.action_pickTaskFragment_to_b2bQuickPickDetailFragment
                                "5" -> R.id.action_pickTaskFragment_to_b2cBulkPickDetailFragment
                                else -> R.id.action_pickTaskFragment_to_pickDetailFragment
                            }
                            PlayUtil.play(1, 0)
                            nav().navigateAction(
                                id,
                                Bundle().apply {
                                    putBoolean("isMerge",true)
                                    // The merged task goes as a parcel, together with pickIdList
                                    // in selection order and the pick type.
                                    putParcelable("data", resultState.data)
                                    putStringArrayList("pickIdList", pickIdList)
                                    putString("pickType", pickType)
                                }
                            )
                        } else {
                            PlayUtil.play(2, 0)
                            if (entityTypeParameter == "3") {
                                CustomToastManager.show(requireActivity(), "请扫描未拣货完成的B2C拣货单")
                            } else if (entityTypeParameter == "4") {
                                CustomToastManager.show(requireActivity(), "请扫描未拣货完成的B2B拣货单")
                            }
                        }
                    } else {
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start(resultState.errorMsg)
                        CustomToastManager.show(requireActivity(), resultState.errorMsg)
                    }
                }
            })
        }

        // 拣货容器列表结果
        requestLastPickViewModel.pickContainerListData.let {
            it.observe(viewLifecycleOwner, Observer { resultState ->
                if (resultState.isSuccess) {
                    if(resultState.data!=null) {
                        if (resultState.data!!.rows.size > 0) {
                            PlayUtil.play(1, 0)
                            // The first container is preselected, so confirming the dialog without
                            // moving the wheel binds it.
                            currentPickContainer = resultState.data!!.rows[0]
                            // The wheel dialog draws its items from the view model's container
                            // lists rather than from this answer's rows.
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
        }

        // 拣货容器绑定结果
        requestLastPickViewModel.bindPickContainerData.let {
            it.observe(viewLifecycleOwner, Observer { resultState ->
                // The bind answer is kept and comes again on return to this list; only one that comes while the
                // screen is in front opens a detail.
                if (!isResumed) return@Observer
                if (resultState.isSuccess) {
                    if (currentPickItem != null) {
                        // The returned data is stored as the task's containerCode. The detail
                        // screen then receives it as pickContainerCode.
                        currentPickItem!!.containerCode = resultState.data.toString()
                    }
                    // Opening the detail completes the chain that the container step interrupted.
                    toOperatePickDetail(currentPickItem!!)
                } else {
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    CustomToastManager.show(requireActivity(), resultState.errorMsg)
                }
            })
        }

        //检查是否有未回复的任务
        requestLastPickViewModel.checkNoReplTaskResult.let {
            it.observe(viewLifecycleOwner, Observer { resultState ->
                // The result is kept and comes again on return to this list; only one that comes while the
                // screen is in front opens the detail.
                if (!isResumed) return@Observer
                if (resultState.isSuccess) {
                    PlayUtil.play(1, 0)
                    // The check's returned data, as a string, is what checkSnGoods receives
                    // together with pickType. snCheckResult takes over from there.
                    requestLastPickViewModel.checkSnGoods(resultState.data.toString(), pickType)
                } else {
                    // A failure drops the tapped row so that a later result cannot act on it.
                    currentClickIndex = -1
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    CustomToastManager.show(requireActivity(), resultState.errorMsg)
                }
            })
        }
    }


    /**
     * 刷新列表
     */
    private fun refreshList() {
        // The same reload as the load-service retry and onResume. It starts at page 1 with the
        // field text, applies the filter for "1" and "5", and keeps the type-2 gate.
        if (pickType == "2" && !CacheUtil.isOpen()) {
            return
        }
        if (pickType == "1") {
            curPage = 1
            requestLastPickViewModel.requestLastPickListData(
                curPage,
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                entityTypeParameter,
                false, "0,-1,1,3"
            )
        } else if (pickType == "5") {
            curPage = 1
            requestLastPickViewModel.requestLastPickListData(
                curPage,
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                entityTypeParameter,
                false, "-1,1"
            )
        } else {
            curPage = 1
            requestLastPickViewModel.requestLastPickListData(
                curPage,
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                entityTypeParameter,
                false
            )
        }
    }

    private fun pickContainerDataSelectDialog() {
        // Returns when the fragment is no longer attached to an activity.
        if (activity == null) return
        // Without container codes only a message is shown. currentPickItem stays set, but nothing
        // is bound.
        if (requestLastPickViewModel.pickContainerCodeList != null && requestLastPickViewModel.pickContainerCodeList!!.size > 0) {
            var isSearch = false
            var tempSelected = currentPickContainer
            // Taking focus off the task field sends later scans to the dialog's search field
            // rather than to a task search.
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).clearFocus()
            // 弹窗选择
            dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT))
                .lifecycleOwner(viewLifecycleOwner)
            dialog.customView(
                R.layout.view_bottomsheets_warehouse,
                scrollable = true,
                horizontalPadding = true
            )
            dialog.cornerRadius(16f)
            // The dialog is shown before its custom view is read and filled in.
            dialog.show()

            // 获取自定义布局对象
            val customView = dialog.getCustomView()
            val cancelView: TextView = customView.findViewById(R.id.tv_cancel)
            val confirmView: TextView = customView.findViewById(R.id.tv_confirm)
            val textView: EditText = customView.findViewById(R.id.et_search)
            val wheel: LoopView = customView.findViewById(R.id.wheel)
            // Kept so that onScanResult can test this field's focus.
            searchPickContainer = textView
            textView.hint = "扫描拣货车号"
            textView.requestFocus()
            wheel.setCenterTextColor(resources.getColor(R.color.colorPrimary))
            wheel.setOuterTextColor(resources.getColor(R.color.text_content66))
            //分割线颜色
            wheel.setDividerColor(resources.getColor(R.color.gray_e9))
            wheel.setTextSize(14f)
            wheel.setTextSizeCenter(16f)
            // The wheel shows the code strings, and its listener maps the chosen index into
            // pickContainerList. The two view-model lists therefore have to stay index-aligned.
            wheel.setItems(requestLastPickViewModel.pickContainerCodeList)
            wheel.setNotLoop()
            // Starts the wheel on the preselected container's code.
            wheel.setCurrentPosition(requestLastPickViewModel.pickContainerCodeList.indexOf(currentPickContainer!!.containerCode))
            wheel.setListener { index ->
                tempSelected = requestLastPickViewModel.pickContainerList[index]
            }
            cancelView.setOnClickListener {
                // Cancel closes without binding, which ends the chain for this task.
                dialog.cancel()
            }
            confirmView.setOnClickListener {
                // Binds tempSelected, which is still the preselected container unless the wheel
                // moved. The bindPickContainerData observer then opens the detail.
                currentPickContainer = tempSelected
                dialog.cancel()
                requestLastPickViewModel.bindPickContainer(
                    currentPickContainer!!.containerCode,
                    currentPickItem!!.pickId,
                    pickType
                )
            }
            // The keyboard search action sends the typed code through the same scanPickContainer
            // request as a scanned barcode. Returning false leaves the action to the field's
            // default handling.
            textView.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true
                    requestLastPickViewModel.scanPickContainer(
                        v.text.toString(),
                        currentPickItem!!.pickId,
                        pickType
                    )
                }
                false
            })
        }else{
            showMessage("暂无拣货容器！")
        }

    }

    /**
     * Opens the detail screen for one task. Every successful check chain and container bind ends
     * here.
     */
    internal fun toOperatePickDetail(dataItem: PickTaskList) {
        PlayUtil.play(1, 0)
        val id = when (pickType) {
            "2" -> R.id.action_pickTaskFragment_to_b2cFirstPickDetailFragment
            "3" -> R.id.action_pickTaskFragment_to_b2cSnPickDetailFragment
            "4" -> R.id.action_pickTaskFragment_to_b2bQuickPickDetailFragment
            "5" -> R.id.action_pickTaskFragment_to_b2cBulkPickDetailFragment
            "6" -> R.id.action_pickTaskFragment_to_b2CQuickPickDetailFragment
            else -> R.id.action_pickTaskFragment_to_pickDetailFragment
        }
        // Tasks with policyType "1" are refused for pickType "1" when the user's pickLayoutFlag is
        // set; nothing is received or opened.
        if (!TextUtils.isEmpty(dataItem.policyType) && dataItem.policyType == "1") {
            if (CacheUtil.getUser()!!.pickLayoutFlag && pickType == "1") {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("批量单不允许使用边拣边分格口号功能")
                CustomToastManager.show(requireActivity(), "批量单不允许使用边拣边分格口号功能")
                return
            }
        }
        // 领取拣货单
        if (dataItem.status == 2020001) {
            // receivePick is only sent for that one status and is not waited for; navigation
            // follows at once.
            requestLastPickViewModel.receivePick(dataItem.pickId)
        }
        // 快速模式进入极速拣货详情
        if (curType == 1) {
            // Quick mode ignores the type's mapped action and always opens the top-speed detail.
            // It passes the same five arguments.
            nav().navigateAction(R.id.action_pickTaskFragment_to_topSpeedPickTaskDetailFragment, Bundle().apply {
                putString("pickId", dataItem.pickId)
                putString("customerId", dataItem.customerId)
                putString("tenantId", dataItem.tenantId)
                putString("pickContainerCode", dataItem.containerCode)
                putString("pickType", pickType)
            })
        } else {
            // Normal mode opens the action chosen above. The container code goes as
            // pickContainerCode and may be empty when no container step applied.
            nav().navigateAction(id, Bundle().apply {
                putString("pickId", dataItem.pickId)
                putString("customerId", dataItem.customerId)
                putString("tenantId", dataItem.tenantId)
                putString("pickContainerCode", dataItem.containerCode)
                putString("pickType", pickType)
            })
        }
    }

}
