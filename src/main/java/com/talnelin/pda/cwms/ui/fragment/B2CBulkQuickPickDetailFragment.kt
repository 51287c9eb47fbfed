/*
 * Runs a quick batch-pick screen for one pick id: it loads the pick lines, lets the operator scan
 * a barcode or item code, marks the matching line as fully picked in one scan, and submits only
 * when every line is complete. Scans arrive through onScanResult or the scan field's editor
 * action. While the container dialog is showing they go to the container view model; otherwise
 * they go to matchGoodsByBulk. Results return through the LiveData observers set in
 * createObserver, which play sounds, speak and show toasts. The fields isClickLook and checkType
 * carry state from an action to its later observer, and every back action first re-checks the pick
 * assignment.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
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
import androidx.navigation.fragment.NavHostFragment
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
import com.kingja.loadsir.core.LoadService
import com.she.core.loopview.LoopView
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.CancleOrderResponse
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.data.model.bean.PickContainer
import com.talnelin.pda.cwms.data.model.bean.PickContainerListResponse
import com.talnelin.pda.cwms.data.model.bean.PickTaskDataListResponse
import com.talnelin.pda.cwms.databinding.FragmentB2cBulkQuickPickDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.B2CBulkQuickPickDetailAdapter
import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestB2CBulkPickDetailViewModel
import com.talnelin.pda.cwms.viewmodel.request.RequestContainerViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

import unnamed.CustomToastManager

class B2CBulkQuickPickDetailFragment : BaseDbFragment<RequestB2CBulkPickDetailViewModel, FragmentB2cBulkQuickPickDetailBinding>() {
    /**
     * Read from the arguments in initView; sent with every request and cache write for this pick.
     */
    var pickId = ""//拣货单号
    var pickType = ""//拣货类型
    lateinit var data: PickTaskDataListResponse
    private val bulkPickDetailListAdapter by lazy { B2CBulkQuickPickDetailAdapter(arrayListOf()) }
    private val canceledAdapter by lazy { CanceledListAdapter(arrayListOf()) }
    /**
     * Replaced by a new Dialog each time the cancelled-order list is shown, so a listener or list
     * left over from an earlier showing is not reused.
     */
    private lateinit var cancelDialog: Dialog
    /**
     * Only displayed and used to decide whether the container row is visible; binding a container
     * later updates the text view, not this field.
     */
    private var containerCode = ""//容器号
    private val containerViewModel: RequestContainerViewModel by viewModels()
    /**
     * Set to the first row of the container list, then to the wheel selection when the container
     * dialog is confirmed; the wheel opens at this container.
     */
    var currentPickContainer: PickContainer? = null
    private lateinit var loadsir: LoadService<Any>
    /**
     * Holds "back", "submit" or an empty string, and is read by the checkReceivePick observer; a
     * successful check resets it to empty.
     */
    var checkType = ""
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Both pickId and pickType must be in the arguments; if either is missing, the !!
            // throws here.
            pickId = it.getString("pickId")!!
            pickType = it.getString("pickType")!!
            // A null or empty container code becomes "", so the text view never shows "null".
            containerCode = if (it.getString("pickContainerCode").isNullOrEmpty()) "" else it.getString("pickContainerCode").toString()
            mViewModel.getLastPickListLocalData(pickId, pickType)
        }
        requireView().findViewById<TextView>(R.id.tv_pick_id).text = "拣货单号：${pickId}"
        requireView().findViewById<TextView>(R.id.tv_container).text = "容器号：${containerCode}"
        cancelDialog = Dialog(activity!!)
        // The container row is shown when the cached user has container binding enabled or the
        // arguments bring a container code; the !! throws if no user is cached.
        if (CacheUtil.getUser()!!.pickContainerFlag || !TextUtils.isEmpty(containerCode)) {
            requireView().findViewById<LinearLayout>(R.id.ll_container).visibility = View.VISIBLE
        }
        mDatabind.click = ProxyClick()
        // The retry callback shows loading and asks the server for the list again; it runs only on
        // retry, after loadsir has been assigned.
        loadsir = mDatabind.recyclerView.loadServiceInit {
            loadsir.showLoading()
            mViewModel.requestLastPickListData(pickId);
        }
        // The toolbar back button runs the assignment check instead of leaving directly, while
        // close navigates up at once.
        requireView().findViewById<Toolbar>(R.id.toolbar).initWithRightTitleClose("B2C拣货-批量拣货", "常规模式", back = {
            //重新获取拣货任务分配
           checkBackReceivePick()
        }, close = {
            nav().navigateUp()
        })

        appViewModel.collectPageInfo("B2CBulkPickDetailFragment", "B2C拣货-批量拣货-快速模式")
        // The system back button also goes through the assignment check. Because the callback is
        // registered with this fragment as owner, it stops being active when the fragment's
        // lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //重新获取拣货任务分配
                checkBackReceivePick()
            }
        })

        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(LinearLayoutManager(context), bulkPickDetailListAdapter).apply {
            val item = ConvertUtils.dp2px(8f)
            addItemDecoration(SpaceItemDecoration(0, item))
        }
        bulkPickDetailListAdapter.setOnItemClickListener { adapter, view, position ->
            if (bulkPickDetailListAdapter.data.isEmpty()) {
            }
        }
        // Created but not shown, so the lateinit dialog can be read by onScanResult and the
        // observers, and isShowing stays false until pickContainerDataSelectDialog assigns a shown
        // dialog.
        dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT))
        //拣货容器绑定
        requireView().findViewById<TextView>(R.id.tv_bind).setOnClickListener {
            // Binding is only offered when the user's container flag is on; otherwise the operator
            // hears and sees that the switch is off.
            if (CacheUtil.getUser()!!.pickContainerFlag) {
                containerViewModel.getPickContainerListData_2()
            } else {
                TTsManager.getInstance().start("拣货容器绑定开关已关闭")
                CustomToastManager.show(requireActivity(), "拣货容器绑定开关已关闭")
            }
        }

        // By operator precedence, matching runs on DONE, on SEND, or on an Enter key-down event.
        // The listener returns true in every case, so the editor action is always consumed.
        requireView().findViewById<EditText>(R.id.edit_scan_good_code).setOnEditorActionListener { _, actionId, event ->
            //完成键盘事件
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || event != null
                    && KeyEvent.KEYCODE_ENTER == event.keyCode
                    && KeyEvent.ACTION_DOWN == event.action
            ) {
                //完成键盘事件
                matchGoodsByBulk(requireView().findViewById<EditText>(R.id.edit_scan_good_code).text.toString().trim())
            }
            true
        }
        // Lines already in mViewModel.dataList fill the list directly and the picked count is
        // rebuilt from them; with no lines, they are requested from the server.
        if (mViewModel.dataList != null && mViewModel.dataList.size > 0) {
            //批量拣货
            bulkPickDetailListAdapter.setList(mViewModel.dataList)
            var sum= 0
            mViewModel.dataList.forEach {
                // The picked count is the sum of actualPickQty over all lines. With lines of 3
                // and 2, the sum is 5.
                sum +=  it.actualPickQty
            }
            mViewModel.pickedCount.set(sum)
            // Shown as picked/total, for example 5/12.
            requireView().findViewById<TextView>(R.id.tv_pick_count).text = "${mViewModel.pickedCount.get()}/${mViewModel.pickTotal}"
        } else {
            mViewModel.requestLastPickListData(pickId);
        }
        // isClickLook is still false at this point, so a non-empty cancelled list only gives a
        // voice warning and does not close the screen.
        mViewModel.getCanceledList(pickId)
    }

    override fun onResume() {
        super.onResume()
        // onScanResult only matches goods while this field has focus, so focus is restored each
        // time the screen resumes.
        requireView().findViewById<EditText>(R.id.edit_scan_good_code).requestFocus()
    }

    /**
     * The trimmed scan is a container code while the container dialog is showing. Otherwise it is
     * a goods code, but only when the scan field has focus; if not, the scan is ignored.
     */
    override fun onScanResult(barcodes: String?) {
        if (barcodes != null) {

            val substring = barcodes.toString().trim()
            if (dialog.isShowing) {
                containerViewModel.scanPickContainer(substring, pickId, pickType)
            } else {
                if (requireView().findViewById<EditText>(R.id.edit_scan_good_code).hasFocus()) {
                    //批量拣货
                    matchGoodsByBulk(substring)
                }

            }
        }

    }

    override fun createObserver() {
        super.createObserver()
        // A failed container scan puts focus back on the dialog's search field so the next scan
        // can be entered there.
        containerViewModel.scanPickContainerData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
            } else {
                if (dialog.isShowing) {
                    val edit = dialog.getCustomView().findViewById<EditText>(R.id.et_search)
                    edit.requestFocus()
                }
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                CustomToastManager.show(requireActivity(), it.errorMsg)
            }
        }
        //绑定拣货容器
        containerViewModel.bindPickContainerData.observe(viewLifecycleOwner) {
            // On success the container dialog closes and the container text shows the code
            // returned in it.data.
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                if (dialog.isShowing) dialog.dismiss()
                requireView().findViewById<TextView>(R.id.tv_container).text = "容器号：${it.data}"
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                CustomToastManager.show(requireActivity(), it.errorMsg)
            }
        }
        //获取拣货容器数据
        containerViewModel.pickContainerListData.observe(viewLifecycleOwner) {
            // Only the first row becomes the initial selection; the wheel itself is filled from
            // the view model's code list. A success with null data does nothing.
            if (it.isSuccess) {
                val data = it.data as PickContainerListResponse?
                if (data != null) {
                    PlayUtil.play(1, 0)
                    if (data.rows.size > 0) {
                        PlayUtil.play(1, 0)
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
        //批量拣货
        mViewModel.pickDetailDataListData.observe(viewLifecycleOwner) {
            // On success the adapter is filled from mViewModel.dataList, not from it.data, and the
            // counter text restarts at 0 of the total.
            when {
                it.isSuccess -> {
                    loadsir.showSuccess()
                    if (it.data != null) {
                        bulkPickDetailListAdapter.setList(mViewModel.dataList)
                        requireView().findViewById<TextView>(R.id.tv_pick_count).text = "0/"+ mViewModel.pickTotal
                    }
                }
                else -> {
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(it.errorMsg)
                    CustomToastManager.show(requireActivity(), it.errorMsg)
                }
            }
        }
        //批量拣货完成提交
        mViewModel.pickSubmitUiStateData.observe(viewLifecycleOwner) {
            when {
                // A full success clears the pick id on the server side and the local cached lines.
                // It then sets isClickLook, so the cancelled-list result that follows decides
                // whether the screen closes directly or first shows the cancelled orders.
                it.isSuccess -> {
                    appViewModel.collectEventAction("b2c_BulkPickSubmit", "b2c批量拣货完成", "B2C拣货-批量拣货")
                    PlayUtil.play(1, 0)
                    TTsManager.getInstance().start("本次拣货任务已完成")
                    CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                    mViewModel.clearCachePickIdFromService(pickId)
                    CacheUtil.setOperatePickingData(pickId, pickType, arrayListOf())
                    isClickLook = true
                    mViewModel.getCanceledList(pickId)
                }

                // Error code 201 is treated as completed: it gives the same voice and
                // cancelled-list check as success, but without clearing either cache.
                201 == it.errorCode -> {

                    PlayUtil.play(1, 0)
                    TTsManager.getInstance().start("本次拣货任务已完成")
                    CustomToastManager.show(requireActivity(), "本次拣货任务已完成")
                    isClickLook = true
                    mViewModel.getCanceledList(pickId)

                }
                else -> {
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(it.errorMsg)
                    CustomToastManager.show(requireActivity(), it.errorMsg)
                }
            }
        }
        //拣货提交后，查看是否有取消订单
        mViewModel.canceledData.observe(viewLifecycleOwner) {
            // After a submit, an empty cancelled list closes the screen at once. A non-empty list
            // is shown in a dialog whose OK button closes the dialog and the screen. The flag is
            // cleared first, so later results only warn.
            if (it.isSuccess) {
                if (isClickLook) {
                    if (it.data != null && (it.data as CancleOrderResponse).rows.size == 0) {
                        nav().navigateUp()
                        return@observe
                    }
                    isClickLook = false
                    cancelDialog = Dialog(requireActivity())
                    cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    cancelDialog.setCancelable(true)
                    cancelDialog.setContentView(R.layout.dialog_cancel_layout)
                    val recycler = cancelDialog.findViewById<RecyclerView>(R.id.recycler_view)
                    recycler.init(LinearLayoutManager(context), canceledAdapter)
                    val tvOk = cancelDialog.findViewById<TextView>(R.id.tv_ok)
                    tvOk.setOnClickListener {
                        cancelDialog.dismiss()
                        nav().navigateUp()
                    }
                    canceledAdapter.setList((it.data as CancleOrderResponse).rows)
                    cancelDialog.show()
                } else {
                    // Outside the submit flow, a non-empty cancelled list only gives a voice
                    // warning.
                    if (it.data != null && (it.data as CancleOrderResponse).rows.size > 0) {
                        TTsManager.getInstance().start("拣货单中存在取消订单，请注意分辨")
                    }
                }
            }
        }

        //判断拣货任务是否分配，是否还在拣货
        mViewModel.checkReceivePick.observe(viewLifecycleOwner) {

            // On success, a pending "submit" resumes the submit, and any other non-empty type pops
            // back to the pick task screen. An empty type does nothing.
            if (it.isSuccess) {
                if (!TextUtils.isEmpty(checkType)) {
                    if (checkType == "submit") {
                        //继续未完成的动作
                        mDatabind.click?.submit()
                    } else {
                        NavHostFragment.findNavController(this).popBackStack(R.id.pickTaskFragment, false)
                    }
                    checkType = ""
                }
            } else {
                PlayUtil.play(2, 0)
                // For a back check the server message is replaced. Confirming clears the locally
                // cached lines and leaves the screen; cancelling keeps the operator here.
                if (checkType == "back") {
                    it.errorMsg = " 任务已被重新分派，退出后清空所有"
                }
                TTsManager.getInstance().start(it.errorMsg)
                showMessage(it.errorMsg, positiveButtonText = "确定", positiveAction = {
                    CacheUtil.setOperatePickingData(pickId, pickType, arrayListOf())
                    nav().navigateUp()
                }, negativeButtonText = "取消", negativeAction = {

                })
            }
        }
    }

    /**
     * 查看取消订单
     */
    private var isClickLook = false
    var searchPickContainer: EditText? = null
    /**
     * The container selection dialog currently in use. onScanResult and the container observers
     * read its isShowing to route scans and focus.
     */
    private lateinit var dialog: MaterialDialog

    /**
     * 批量拣货匹配
     */
    private fun matchGoodsByBulk(itemBar: String) {
        // With no lines loaded, the scan is ignored without feedback.
        val dataList = mViewModel.dataList ?: return
        var isResult = false
        var hasFullMatch = false
        for (item in dataList) {
            val eachBarcode = item.barCode.toString()
            // barCode may hold several codes separated by ";", and the scan matches if it equals
            // one of them. For example, "A;B" split gives ["A","B"], and scanning "B" finds index
            // 1. A match also counts when the scan equals barCode or itemCode exactly.
            val bool = (eachBarcode.indexOf(";") != -1 && eachBarcode.split(";").indexOf(itemBar) != -1)
            if (!bool && itemBar != item.barCode && itemBar != item.itemCode) {
                //未匹配的商品重置选中状态
                if (item.itemStatusCode != 1) {
                    item.checked = false
                    item.itemStatusCode = 0
                }
                continue
            }
            // A matching line already at its expected quantity is skipped, so the scan goes to the
            // next matching line. If every match is full, the scan ends in "already fully picked".
            if (item.actualPickQty == item.expectQty) {
                hasFullMatch = true
                continue
            }
            requireView().findViewById<EditText>(R.id.edit_scan_good_code).selectAll()

            // Status 1 means the line is already completed. Reaching this check with status 1
            // means its actual quantity differs from the expected quantity; the scan is then
            // rejected and focus leaves the field.
            if (item.itemStatusCode == 1) {
                //B2C商品已全部拣选完毕
                requireView().findViewById<EditText>(R.id.edit_scan_good_code).setText("")
                requireView().findViewById<EditText>(R.id.edit_scan_good_code).clearFocus()
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("商品已全部拣选完毕")
                CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                return
            }
            // The status ends as 1, since the -1 set here is overwritten before anything reads it.
            item.itemStatusCode = -1
            PlayUtil.play(1, 0)
            item.checked = false
            item.itemStatusCode = 1
            // One scan picks the whole expected quantity of the line.
            item.actualPickQty = item.expectQty
            CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
            TTsManager.getInstance().start("商品已全部拣选完毕")
            requireView().findViewById<EditText>(R.id.edit_scan_good_code).setText("")
            requireView().findViewById<EditText>(R.id.edit_scan_good_code).requestFocus()
            // The counter adds expectQty and is capped at pickTotal. For example, with 8 picked, a
            // total of 10 and expectQty 3, the sum is 11 and the counter is set to 10.
            val i: Int = mViewModel.pickedCount.get() + item.expectQty
            if (i >= mViewModel.pickTotal) {
                mViewModel.pickedCount.set(mViewModel.pickTotal)
            } else {
                mViewModel.pickedCount.set(i)
            }
            requireView().findViewById<TextView>(R.id.tv_pick_count).text = "${mViewModel.pickedCount.get()}/${mViewModel.pickTotal}"
            isResult = true
            // Stopping here means one scan completes at most one line, even when several lines
            // carry the same code.
            break
        }
        // When no line was completed, the field is cleared. Either all matching lines were already
        // full, or nothing in the pick list matched.
        if (!isResult) {
            requireView().findViewById<EditText>(R.id.edit_scan_good_code).setText("")
            if (hasFullMatch) {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("商品已全部拣选完毕")
                CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                return
            }
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start("该拣货单内无此商品")
            CustomToastManager.show(requireActivity(), "该拣货单内无此商品")
        } else {
            // When sorting is enabled, the adapter list is sorted by status times flag. With flag
            // -1, statuses 0 and 1 give keys 0 and -1, so completed lines move to the top; with
            // flag 1 they move to the bottom. sortBy is stable, so lines with the same status keep
            // their order.
            if (CacheUtil.getPickSort()) {
                //按拣货状态排序
                val flag = if (CacheUtil.getSortType() == 1) 1 else -1
                val data: MutableList<LastPickDetailList> = bulkPickDetailListAdapter.data
                if (data.size > 1) data.sortBy { it.itemStatusCode * flag }
                bulkPickDetailListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 重新获取拣货分配
     */
    fun checkBackReceivePick() {
        // The type is set before the request so that the observer treats the result as a back
        // action.
        checkType = "back"
        mViewModel.checkUserReceivePick(pickId)
    }

    /**
     * 拣货容器选择
     */
    private fun pickContainerDataSelectDialog() {
        // Runs only while the fragment is attached, since the dialog needs the activity.
        if (activity != null) {
            // Holds the wheel selection. It starts as the current container, so confirming without
            // scrolling binds that container again.
            var tmpectedNo: PickContainer? = null
            // With an empty code list no dialog is opened, and a message is shown instead.
            if (containerViewModel.pickContainerCodeList != null && containerViewModel.pickContainerCodeList.size > 0) {
                tmpectedNo = currentPickContainer
                var isSearch = false
                val dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT))
                        .lifecycleOwner(viewLifecycleOwner)
                dialog.show {
                    customView(R.layout.view_bottomsheets_warehouse, scrollable = true, horizontalPadding = true)
                    cornerRadius(16f)
                }
                // Assigning the shown dialog to the field makes onScanResult send scans to
                // scanPickContainer while it is open.
                this.dialog = dialog
                val customView: View = dialog.getCustomView()
                val tvCancel = customView.findViewById<TextView>(R.id.tv_cancel)
                val tvConfirm = customView.findViewById<TextView>(R.id.tv_confirm)
                val etSearch = customView.findViewById<EditText>(R.id.et_search)
                val wheel = customView.findViewById<LoopView>(R.id.wheel)
                searchPickContainer = etSearch
                etSearch.hint = "扫描拣货车号"
                etSearch.requestFocus()
                wheel.setCenterTextColor(resources.getColor(R.color.colorPrimary))
                wheel.setOuterTextColor(resources.getColor(R.color.text_content66))
                wheel.setDividerColor(resources.getColor(R.color.gray_e9))
                wheel.setTextSize(14F)
                wheel.setTextSizeCenter(16F)
                wheel.setItems(containerViewModel.pickContainerCodeList)
                wheel.setNotLoop()
                // The wheel lists codes from pickContainerCodeList, but the listener reads
                // pickContainerList at the same index, so the two lists must stay in the same
                // order.
                wheel.setCurrentPosition(containerViewModel.pickContainerCodeList.indexOf(currentPickContainer!!.containerCode))
                wheel.setListener { index ->
                    tmpectedNo = containerViewModel.pickContainerList[index]
                }
                tvCancel.setOnClickListener {
                    this.dialog.cancel()
                }

                //绑定拣货车弹框确定事件
                tvConfirm.setOnClickListener {
                    currentPickContainer = tmpectedNo
                    // The selection is non-null here because it starts as currentPickContainer,
                    // which the list observer sets before opening this dialog.
                    containerViewModel.bindPickContainer(currentPickContainer!!.containerCode, pickId, pickType)
                    this.dialog.cancel()
                }
                //搜索框键盘事件
                etSearch.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        isSearch = true
                        val code = v.text.toString()

                        // A code typed and searched takes the same path as a hardware scan; the
                        // listener returns false, so the default editor handling still runs.
                        containerViewModel.scanPickContainer(code, pickId, pickType)
                    }
                    false
                }
            } else {
                showMessage("暂无拣货容器！")
            }
        }
    }

    /**
     * Assigned to mDatabind.click in initView; the checkReceivePick observer calls submit on it
     * once a check succeeds.
     */
    inner class ProxyClick {
        // 查看取消订单
        fun lookCancelOrder() {
            // Clear the flag before leaving, so the cancel-list result on return only gives the
            // voice warning and does not close this screen.
            isClickLook = false
            nav().navigateAction(R.id.action_b2CBulkQuickPickDetailFragment_to_canceledOrderFragment, Bundle().apply {
                putString("title", "取消列表")
                putString("pickId", pickId)
                putInt("type", 0)
            })
        }


        //提交
        fun submit() {
            // An empty list only shows a toast and sends nothing.
            if (mViewModel.dataList != null && mViewModel.dataList.size <= 0) {
                CustomToastManager.show(requireActivity(), "暂无拣货数据！")
                return
            }
            // Submission requires every line to have status 1, since partial picking is refused
            // for these orders.
            var hasComplete = true
            mViewModel.dataList.forEach {
                if (it.itemStatusCode != 1) {
                    hasComplete = false
                }
            }

            if (!hasComplete) {
                //B2C订单不可部分拣货
                CustomToastManager.show(requireActivity(), "B2C订单不可部分拣货")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("未全部拣货完成请继续作业")
                return
            }
            // With batch merging on, submitDataList is sent with every actual quantity set to the
            // expected quantity; if that list is null or empty, nothing is sent. With merging off,
            // the lines are sent as they are.
            if (CacheUtil.getGoodsDiffBatchMerge()) {
                val submitDataList = mViewModel.submitDataList
                if (submitDataList != null && submitDataList.size > 0) {
                    submitDataList.forEach {
                        it.actualPickQty = it.expectQty
                    }
                    mViewModel.pickSubmit(pickId, submitDataList)
                }
            } else {
                mViewModel.pickSubmit(pickId, mViewModel.dataList)
            }
        }

        fun checkSubmitReceivePick() {
            // Marks the check as a submit, so a successful assignment check continues with submit.
            checkType = "submit"
            mViewModel.checkUserReceivePick(pickId)
        }
    }


}
