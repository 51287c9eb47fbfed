/*
 * Drives a warehouse quick-pick screen for one pick list. The pickId and pickType arguments load
 * the list's rows through the request view model into a SwipeRecyclerView, and a picked/total
 * counter is drawn from the view model's pickedCount and pickTotal. The operator scans a location,
 * then a goods code, from the hardware scanner (onScanResult) or by pressing Enter in either
 * field; matchLocation moves focus to the goods field, and matchGoodsNew fills the matching row at
 * that location, at once or one piece per scan depending on the user's pickScanningFlag. Adapter
 * callbacks feed manual quantity edits into the same counter. Back, close and submit go through a
 * server check whose LiveData observer reads checkType to decide whether to submit or leave.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.data.model.bean.PickTaskDataListResponse
import com.talnelin.pda.cwms.databinding.FragmentB2bQuickPickDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.B2BQuickPickDetailListAdapter
import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemLocationClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestB2BQuickPickDetailViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import unnamed.CustomToastManager

class B2BQuickPickDetailFragment : BaseDbFragment<BaseViewModel, FragmentB2bQuickPickDetailBinding>() {
    /**
     * Set by lookCancelOrder and consumed once by the canceledData observer: true opens the
     * canceled-order dialog and resets the flag, false only speaks a warning when canceled orders
     * exist.
     */
    private var isClickLook: Boolean = false
    private lateinit var cancelDialog: Dialog
    private lateinit var loadsir: LoadService<Any>
    private val quickPickDetailListAdapter by lazy { B2BQuickPickDetailListAdapter( arrayListOf()) }
    private val canceledAdapter by lazy { CanceledListAdapter( arrayListOf()) }
    lateinit var data: PickTaskDataListResponse
    /**
     * With no arguments both pickType and pickId stay empty strings and are sent as such to every
     * request.
     */
    private var pickType: String = ""
    private var pickId: String = ""
    /**
     * Holds "submit", "back" or empty; it is set just before checkUserReceivePick and read, then
     * cleared on success, by the checkReceivePick observer, so it tells that observer which action
     * started the check.
     */
    var checkType = ""

    /**
     * Shared state for the whole screen: dataList holds the rows that matching, counting and
     * submitting all walk, and pickedCount and pickTotal feed the counter text.
     */
    internal val requestB2BQuickPickViewModel by viewModels<RequestB2BQuickPickDetailViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // When arguments exist, both keys must be present, because the !! turns a missing
            // pickId or pickType into a NullPointerException.
            pickId = it.getString("pickId")!!
            pickType = it.getString("pickType")!!
        }
        requireView().findViewById<TextView>(R.id.tv_pick_id).text = "拣货单号："+pickId
        // activity!! throws if the fragment is not attached; this first dialog only initialises
        // the lateinit field, and the canceled observer builds a fresh dialog each time the list
        // is shown.
        cancelDialog = Dialog(activity!!)
        // The layout calls ProxyClick through data binding, so submit and lookCancelOrder run from
        // view clicks.
        mDatabind.click = ProxyClick()
        addLoadingObserve(requestB2BQuickPickViewModel)

        // The retry action repeats the same load as the end of initView, so a failed first load
        // can be retried without leaving the screen.
        loadsir = loadServiceInit(mDatabind.recyclerView) {
            //点击重试时触发的操作
            showLoading(loadsir)
            requestB2BQuickPickViewModel.requestLastPickListData(pickListId = pickId, pickType = pickType)
        }

        // Closing does not navigate directly; checkBackReceivePick asks the server first, and only
        // the checkReceivePick observer navigates up.
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose( "B2B拣货-快速拣货") {
           checkBackReceivePick()
        }

        appViewModel.collectPageInfo("B2BQuickPickDetailFragment", "B2B拣货-快速拣货")

        // The system back press is routed through the same server check as the toolbar close; the
        // callback is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkBackReceivePick()
            }
        })

        // Rows are laid out vertically with an 8 dp gap from SpaceItemDecoration.
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(LinearLayoutManager(context), quickPickDetailListAdapter)
            .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))

        quickPickDetailListAdapter.setOnItemClickListener { adapter, view, position ->
            if (quickPickDetailListAdapter.data.isEmpty()) return@setOnItemClickListener
        }


        // Returning true marks every editor action as handled, including ones that do not match
        // the send, done or Enter-down test, so the default editor action never runs.
        requireView().findViewById<EditText>(R.id.edit_scan_location).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) {
                // 软键盘行为处理
                matchLocation(requireView().findViewById<EditText>(R.id.edit_scan_location).text.toString())
            }
            true
        }
        // Same Enter handling as the location field, but the text goes to goods matching instead.
        requireView().findViewById<EditText>(R.id.edit_scan_good_code).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) {
                // 软键盘行为处理
                matchGoodsNew(requireView().findViewById<EditText>(R.id.edit_scan_good_code).text.toString())
            }
            true
        }
        // Starting on the location field means the first hardware scan is read as a location by
        // onScanResult.
        requireView().findViewById<EditText>(R.id.edit_scan_location).requestFocus()
        // Initial load; the rows arrive in the pickDetailDataListData observer in createObserver.
        requestB2BQuickPickViewModel.requestLastPickListData(pickListId = pickId, pickType = pickType)
        quickPickDetailListAdapter.setEditCountListener(object : OnItemInputNumClickListener {
            // Called by the adapter when a row is finished; both fields are cleared and focus
            // returns to location for the next pick.
            override fun finishPick(pickNum: Int) {
                //拣选完毕
                //播放成功音效
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("商品已全部拣选完毕")
                CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                requireView().findViewById<EditText>(R.id.edit_scan_location).requestFocus()
                requireView().findViewById<EditText>(R.id.edit_scan_location).setText("")
                requireView().findViewById<EditText>(R.id.edit_scan_good_code).setText("")
            }

            // Without piece-by-piece scanning, pickedCount is rebuilt as the sum of actualPickQty
            // over every row, e.g. rows at 3 and 2 give 5 and the counter shows 5/8 when pickTotal
            // is 8; with it, the adapter's pickNum becomes the count.
            override fun editConfirm(pickNum: Int, position: Int) {
                //更改列表
                if (!CacheUtil.getUser()!!.pickScanningFlag){
                    PlayUtil.play(1, 0)
                    var sum=0
                    for (item in requestB2BQuickPickViewModel.dataList){
                        sum += item.actualPickQty
                    }
                    requestB2BQuickPickViewModel.pickedCount.set(sum)
                    requireView().findViewById<TextView>(R.id.tv_pick_count).text = "${requestB2BQuickPickViewModel.pickedCount.get()}/${requestB2BQuickPickViewModel.pickTotal}"
                }else{
                    // Only the first confirm on a row marks it done and updates the count, so
                    // confirming an already finished row does not replay the sound or overwrite
                    // pickedCount.
                    if ((quickPickDetailListAdapter.data[position] as LastPickDetailList).itemStatusCode != 1){
                        PlayUtil.play(1, 0)
                        (quickPickDetailListAdapter.data[position] as LastPickDetailList).itemStatusCode = 1
                        requestB2BQuickPickViewModel.pickedCount.set(pickNum)
                        requireView().findViewById<TextView>(R.id.tv_pick_count).text = "${requestB2BQuickPickViewModel.pickedCount.get()}/${requestB2BQuickPickViewModel.pickTotal}"
                    }
                }
                //判断是不是最后一个商品，然后 排序显示
                isLastPicked(requestB2BQuickPickViewModel.dataList[position] as LastPickDetailList)
                //更新页面显示
                quickPickDetailListAdapter.notifyDataSetChanged()

                //判断是不是完成了
                if (requestB2BQuickPickViewModel.pickTotal == requestB2BQuickPickViewModel.pickedCount.get()){
                    //播放成功音效
                    PlayUtil.play(4, 0)
                    // Reached only when this edit makes pickedCount equal pickTotal.
                    CustomToastManager.show(requireActivity(), "作业内容已扫描完成，请点击右下角提交任务")
                }
            }
        })

        // Tapping a row's location only fills the location field with the cursor at the end;
        // matchLocation is not run, so the operator still has to confirm it.
        quickPickDetailListAdapter.setLocationNameListener(object :OnItemLocationClickListener{
            override fun locationClick(locationName: String) {
                requireView().findViewById<EditText>(R.id.edit_scan_location).setText(locationName)
                requireView().findViewById<EditText>(R.id.edit_scan_location).setSelection(locationName.length)
            }
        })

        // Whenever the reported keyboard height is 0, all rows are redrawn, provided the list has
        // any.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window) { height ->
            // 此处是软键盘高度
            if (height==0){
                //关闭键盘
                if (quickPickDetailListAdapter.data.size>0){
                    quickPickDetailListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The listener is registered on the activity window, which outlives this view, so it is
        // removed before the view is torn down.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    //判断是不是最后一个商品，然后 排序显示
    private fun isLastPicked(matchItem: LastPickDetailList?) {
        // Acts only once the whole list is picked: every row gets itemStatusCode 1, rows still
        // short of expectQty stay checked, and among full rows only the one just confirmed stays
        // checked; e.g. with A 3/3 and B 3/3 and B confirmed, A is unchecked and B checked.
        if (requestB2BQuickPickViewModel.pickTotal == requestB2BQuickPickViewModel.pickedCount.get()) {
            val dataList = requestB2BQuickPickViewModel.dataList
            for (item in dataList) {
                if (item.actualPickQty != item.expectQty) {
                    //不相等 未拣货完毕的商品
                    item.checked = true
                } else {
                    // matchItem!! throws on null once a full row is reached; both shown callers
                    // pass a row.
                    if (item.itemId == matchItem!!.itemId) {
                        item.checked = true
                    } else {
                        item.checked = false
                    }
                }
                item.itemStatusCode = 1
            }
            if (dataList.size > 1) {
                dataList.sortBy { it.itemStatusCode }
            }
            // Hands the updated view model list back to the adapter so checks and statuses redraw.
            quickPickDetailListAdapter.setList(dataList)
        }
    }

    /**
     * The scan goes to whichever field has focus; a null barcode, or focus on neither field, is
     * ignored.
     */
    override fun onScanResult(barcode: String?) {
        barcode?.let {
            if (requireView().findViewById<EditText>(R.id.edit_scan_location).hasFocus()) {
                // The location text is written before matching because matchGoodsNew later
                // compares rows against this field's text.
                requireView().findViewById<EditText>(R.id.edit_scan_location).setText(it)
                requireView().findViewById<EditText>(R.id.edit_scan_location).setSelection(it.length)
                matchLocation(it)
            } else if (requireView().findViewById<EditText>(R.id.edit_scan_good_code).hasFocus()) {
                matchGoodsNew(it)
            }
        }
    }

    //校验扫描的库位中是否有可拣货商品
    private fun matchLocation(locationCode: String) {
        // A location is accepted only if it equals some row's locationName exactly; an empty list
        // counts as a miss.
        var isExistLocation = false
        requestB2BQuickPickViewModel.dataList?.let { listB ->
            for (item in listB) {
                if (locationCode == item.locationName) {
                    isExistLocation = true
                    requireView().findViewById<EditText>(R.id.edit_scan_location).clearFocus()
                    requireView().findViewById<EditText>(R.id.edit_scan_good_code).requestFocus()
                    //播放成功音效
                    PlayUtil.play(1, 0)
                    break
                }
            }
            // On a miss the location field is emptied but keeps focus, so the next scan is read as
            // a location again.
            if (!isExistLocation) {
                requireView().findViewById<EditText>(R.id.edit_scan_location).setText("")
                if (!isExistLocation) {
                    //播放失败音效
                    PlayUtil.play(3, 0)
                }
                TTsManager.getInstance().start("该库位无可拣货商品")
                CustomToastManager.show(requireActivity(), "该库位无可拣货商品")
            }
        }
    }
    /**
     * Handles one goods scan: finds a row whose code matches and whose location equals the
     * location field, scrolls to it, adds quantity according to pickScanningFlag, then refreshes
     * the counter and announces row or list completion.
     */
    private fun matchGoodsNew(itemBar:String){
        var isExist = false
        for (indexB in requestB2BQuickPickViewModel.dataList) {
            // 判断条码或者编码是否匹配  匹配相同库位中的商品
            if (itemBar == indexB.barCode || itemBar == indexB.itemCode || (indexB.barCode.toString().indexOf(";")!=-1 && ((indexB.barCode.toString().split(";").indexOf(itemBar)!=-1 && (indexB.locationName == requireView().findViewById<EditText>(R.id.edit_scan_location).text.toString())) || indexB.barCode.toString().split(";").indexOf(itemBar)!=-1))) {
                //和当前所选库位的商品相匹配
                if (indexB.locationName==requireView().findViewById<EditText>(R.id.edit_scan_location).text.toString()){
                    isExist = true
                }
                // isExist is set inside the loop and not reset, so a code match at another
                // location is skipped until a row at the scanned location has matched.
                if (!isExist) continue
                requireView().findViewById<EditText>(R.id.edit_scan_good_code).selectAll()
                // The index in dataList is used as the list position, so the scroll depends on the
                // adapter showing rows in the same order.
                val position: Int = requestB2BQuickPickViewModel.dataList.indexOf(indexB)
                //此处自动滚动到当前商品
                val layoutManager = requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).layoutManager as LinearLayoutManager
                //跳转的view
                val view = layoutManager.findViewByPosition(position)
                // Pixels from the row's top to the list's top padding; findViewByPosition gives
                // null for rows not laid out, which yields 0, e.g. a row whose top is at 340 with
                // padding 0 gives 340.
                val need = ((view?.top ?: 0) - layoutManager.paddingTop)
                // A zero offset away from the first row may mean the row is off screen, so it is
                // jumped to first and the offset is measured again after layout.
                if (need == 0 && position != 0) {
                    requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).scrollToPosition(position)
                    // 先从当前view的位置移动需要滑动的差值
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The fragment's view may be gone after the 200 ms delay, in which case
                        // the scroll is dropped.
                        val delayedView = this@B2BQuickPickDetailFragment.view ?: return@postDelayed
                        //此处需要重新再算一次距离
                        val layoutManager = delayedView.findViewById<SwipeRecyclerView>(R.id.recycler_view).layoutManager as LinearLayoutManager
                        val view = layoutManager.findViewByPosition(position)
                        // Scrolling by pos - 8 leaves the row 8 px below the top of the list.
                        val pos = ((view?.top ?: 0) - layoutManager.paddingTop)
                        // 从当前view的位置移动需要滑动的差值
                        delayedView.findViewById<SwipeRecyclerView>(R.id.recycler_view).scrollBy(0, pos - 8)
                    }, 200)
                } else {
                    // 滚动至当前view 并滑动至顶部
                    requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).smoothScrollToPosition(position)
                    // The row is visible, so the list moves up by its measured offset to put it at
                    // the top.
                    requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).scrollBy(0, need)
                }
                indexB.checked = true
                // Without piece-by-piece scanning, one scan fills the row to expectQty.
                // pickedCount grows by the missing part only: expect 5, picked 2, count 2 gives 5.
                // The recount after the loop rebuilds it from the rows while it is below pickTotal.
                if (indexB.actualPickQty < indexB.expectQty) {
                    if (!CacheUtil.getUser()!!.pickScanningFlag){
                        //未勾选逐件扫描  直接赋成功值
                        requestB2BQuickPickViewModel.pickedCount.set(requestB2BQuickPickViewModel.pickedCount.get() + indexB.expectQty - indexB.actualPickQty)
                        indexB.actualPickQty = indexB.expectQty
                        indexB.itemStatusCode = 1
                        quickPickDetailListAdapter.notifyDataSetChanged()
                    }
                }
                // Piece-by-piece mode: each scan adds one piece and one to pickedCount and marks
                // the row in progress (-1) until it reaches expectQty.
                if (indexB.actualPickQty + 1 <= indexB.expectQty ) {
                    if (CacheUtil.getUser()!!.pickScanningFlag){
                        //勾选逐件扫描  每扫描一个出一次提示音
                        indexB.actualPickQty = indexB.actualPickQty + 1
                        requestB2BQuickPickViewModel.pickedCount.set(requestB2BQuickPickViewModel.pickedCount.get() + 1)
                        indexB.itemStatusCode = -1
                        // Finds which split the current piece falls into by adding itemQty in
                        // order; e.g. splits of 2 and 3 with actualPickQty 3 give totals 2 then 5,
                        // so allocatePos becomes 1.
                        if (indexB.itemSplitMap!=null && indexB.itemSplitMap.size>0){
                            var totalNum: Int = 0
                            for ((splitPos, index) in indexB.itemSplitMap.withIndex()){
                                totalNum = totalNum + index.itemQty.toInt()
                                if (indexB.actualPickQty<=totalNum){
                                    indexB.allocatePos = splitPos
                                    break
                                }
                            }
                        }
                        quickPickDetailListAdapter.notifyDataSetChanged()
                        requireView().findViewById<EditText>(R.id.edit_scan_good_code).requestFocus()
                        // A row still short ends the scan here; a row that just became full is
                        // marked done and falls through to the completion check below.
                        if (indexB.actualPickQty!=indexB.expectQty){
                            PlayUtil.play(1, 0)
                            break
                        }else{
                            indexB.itemStatusCode = 1
                        }
                    }
                }
                // A finished row on an unfinished list resets both fields and returns focus to
                // location; when the whole list is done this is skipped and the check after the
                // loop announces completion.
                if (indexB.actualPickQty==indexB.expectQty && requestB2BQuickPickViewModel.pickedCount.get() != requestB2BQuickPickViewModel.pickTotal){
                    //播放成功音效
                    PlayUtil.play(1, 0)
                    TTsManager.getInstance().start("商品拣选完毕")
                    CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                    requireView().findViewById<EditText>(R.id.edit_scan_good_code).setText("")
                    requireView().findViewById<EditText>(R.id.edit_scan_good_code).clearFocus()
                    requireView().findViewById<EditText>(R.id.edit_scan_location).setText("")
                    requireView().findViewById<EditText>(R.id.edit_scan_location).requestFocus()
                    break
                }
            }else{
                // Rows passed over before the match lose their split position, and unfinished ones
                // are unchecked and set back to status 0; rows after a break are left as they
                // were.
                indexB.allocatePos=-1
                if (indexB.itemStatusCode != 1) {
                    indexB.checked = false
                    indexB.itemStatusCode = 0
                }
            }
        }
        // On no match only the goods field is cleared, so the scanned location stays for the next
        // goods scan.
        if (!isExist){
            requireView().findViewById<EditText>(R.id.edit_scan_good_code).setText("")
            //播放失败音效
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start("该拣货单内无此商品")
            CustomToastManager.show(requireActivity(), "该拣货单内无此商品")
        } else {
            // While short of pickTotal, the count is rebuilt from the rows, so it follows the
            // quantities actually held in dataList.
            if (requestB2BQuickPickViewModel.pickedCount.get() < requestB2BQuickPickViewModel.pickTotal) {
                //重新统计已拣数量
                var sum=0
                for (item in requestB2BQuickPickViewModel.dataList){
                    sum += item.actualPickQty
                }
                requestB2BQuickPickViewModel.pickedCount.set(sum)
                requireView().findViewById<TextView>(R.id.tv_pick_count).text = "${requestB2BQuickPickViewModel.pickedCount.get()}/${requestB2BQuickPickViewModel.pickTotal}"
            }
            if (requestB2BQuickPickViewModel.pickTotal == requestB2BQuickPickViewModel.pickedCount.get()) {
                requireView().findViewById<TextView>(R.id.tv_pick_count).text = "${requestB2BQuickPickViewModel.pickedCount.get()}/${requestB2BQuickPickViewModel.pickTotal}"
                // At completion the first row is checked and marked done if its quantity is full.
                if (requestB2BQuickPickViewModel.dataList[0].actualPickQty==requestB2BQuickPickViewModel.dataList[0].expectQty){
                    requestB2BQuickPickViewModel.dataList[0].checked = true
                    requestB2BQuickPickViewModel.dataList[0].itemStatusCode = 1
                }
                //播放成功音效
                CustomToastManager.show(requireActivity(), "作业内容已扫描完成，请点击右下角提交任务")
                PlayUtil.play(4, 0)
            }
        }

    }
    //商品的匹配
    private fun matchGoods(itemBar: String) {
        // Matches by code alone, without checking the location: a finished row (status 1) triggers
        // the all-picked prompt and returns at once, otherwise the row gains one piece, and rows
        // passed before the match are unchecked and reset to 0.
        var isExist = false
        requestB2BQuickPickViewModel.dataList?.let { listB ->
            for (indexB in listB) {
                // 判断条码或者编码是否匹配
                if ((indexB.barCode.toString().indexOf(";")!=-1 &&indexB.barCode.toString().split(";").indexOf(itemBar)!=-1) || itemBar == indexB.barCode || itemBar == indexB.itemCode) {
                        requireView().findViewById<EditText>(R.id.edit_scan_good_code).selectAll()

                        //如果商品拣选中则提示完成
                        if (indexB.itemStatusCode == 1) {
                            requireView().findViewById<EditText>(R.id.edit_scan_location).setText("")
                            requireView().findViewById<EditText>(R.id.edit_scan_good_code).setText("")
                            requireView().findViewById<EditText>(R.id.edit_scan_good_code).clearFocus()
                            //播放失败音效
                            PlayUtil.play(3, 0)
                            TTsManager.getInstance().start("商品已全部拣选完毕")
                            CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                            requireView().findViewById<EditText>(R.id.edit_scan_location).requestFocus()
                            return
                        } else {
                            indexB.itemStatusCode = -1
                            //设置选中
                            indexB.checked = true

                            // Adds a piece only while the row is short, e.g. expect 3 with 2
                            // picked becomes 3, and the next test then closes the row with status
                            // 1.
                            if (indexB.actualPickQty < indexB.expectQty) {
                                //播放成功音效
                                PlayUtil.play(1, 0)
                                indexB.actualPickQty = indexB.actualPickQty + 1
                            }

                            if (indexB.actualPickQty == indexB.expectQty) {
                                // Set to -1 above, so this branch runs each time a row reaches
                                // expectQty here, unchecking it and clearing both fields.
                                if (indexB.itemStatusCode != 1) {
                                    indexB.checked = false
                                    indexB.itemStatusCode = 1
                                    indexB.actualPickQty = indexB.expectQty
                                    TTsManager.getInstance().start("商品已全部拣选完毕")
                                    CustomToastManager.show(requireActivity(), "请扫描下一个商品进行拣货")
                                    requireView().findViewById<EditText>(R.id.edit_scan_location).requestFocus()
                                    requireView().findViewById<EditText>(R.id.edit_scan_location).setText("")
                                    requireView().findViewById<EditText>(R.id.edit_scan_good_code).setText("")
                                }
                            }
                        }
                        isExist = true
                        break
                } else {
                    //未匹配到的 取消选中
                    if (indexB.itemStatusCode != 1) {
                        indexB.checked = false
                        indexB.itemStatusCode = 0
                    }
                }
            }
            if (!isExist) {
                requireView().findViewById<EditText>(R.id.edit_scan_good_code).setText("")
                //播放失败音效
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("该拣货单内无此商品")
                CustomToastManager.show(requireActivity(), "该拣货单内无此商品")
            } else {
                // Adds one to the counter per matched scan, but never past pickTotal.
                if (requestB2BQuickPickViewModel.pickedCount.get() < requestB2BQuickPickViewModel.pickTotal) {
                    requestB2BQuickPickViewModel.pickedCount.set(requestB2BQuickPickViewModel.pickedCount.get() + 1)
                    requireView().findViewById<TextView>(R.id.tv_pick_count).text = "${requestB2BQuickPickViewModel.pickedCount.get()}/${requestB2BQuickPickViewModel.pickTotal}"
                }
                // Sorting by itemStatusCode puts rows in progress (-1) first, then untouched (0),
                // then finished (1); e.g. statuses 1, 0, -1 become -1, 0, 1.
                if (listB.size > 1) {
                    listB.sortBy { it.itemStatusCode }
                }
                quickPickDetailListAdapter.setList(listB)
            }
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        //拣货数据返回
        requestB2BQuickPickViewModel.pickDetailDataListData.observe(viewLifecycleOwner, Observer { resultState ->
            resultState.let {
                if (resultState.isSuccess) {
                    // On success the rows replace the adapter content and the counter text starts
                    // as 0 over pickTotal; on failure the error is spoken and shown.
                    loadsir.showSuccess()
                    it.data?.let {
                        quickPickDetailListAdapter.setList(it.rows)
                        requireView().findViewById<TextView>(R.id.tv_pick_count).text =
                            "0/${requestB2BQuickPickViewModel.pickTotal}"
                    }
                } else {
                    //播放失败音效
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    CustomToastManager.show(requireActivity(), resultState.errorMsg)
                }
            }
        })

        //提交返回成功
        requestB2BQuickPickViewModel.pickSubmitUiStateData.observe(viewLifecycleOwner, Observer {
            // A successful submit records an event, announces the result and leaves the screen.
            if (it.isSuccess) {
                appViewModel.collectEventAction("b2b_QuickPickSubmit","b2b快速拣货完成","B2B拣货-快速拣货")
                //播放成功音效
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("本次拣货任务已完成")
                CustomToastManager.show(requireActivity(), it.successMsg)
                nav(this).navigateUp()
            } else {
                CustomToastManager.show(requireActivity(), it.errorMsg)
            }
        })

        //查询单据中存在的取消单
        requestB2BQuickPickViewModel.canceledData.observe(viewLifecycleOwner, Observer { resultState ->
            resultState.let {
                if (resultState.isSuccess) {
                    //点击了查看
                    if (isClickLook) {
                        isClickLook = false
                        // A new dialog is built for each viewing, replacing the previous instance
                        // in cancelDialog.
                        cancelDialog = Dialog(requireActivity())
                        //设置它的ContentView
                        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        cancelDialog.setCancelable(true)
                        cancelDialog.setContentView(R.layout.dialog_cancel_layout)
                        val recyclerView = cancelDialog.findViewById<RecyclerView>(R.id.recycler_view)
                        val tvBack = cancelDialog.findViewById<ImageView>(R.id.iv_close)
                        recyclerView.init(LinearLayoutManager(context), canceledAdapter)
                        tvBack.setOnClickListener {
                            cancelDialog.dismiss()
                        }
                        // data!! assumes a successful result carries data.
                        canceledAdapter.setList(resultState.data!!.rows) //添加数据后
                        cancelDialog.show()
                    } else {
                        //未点击查看的
                        //如果有单子的时候给个提示，点击查看时 直接展开
                        if (it.data != null && it.data!!.rows.size > 0) TTsManager.getInstance().start("拣货单中存在取消订单，请注意分辨")
                    }
                }
            }
        })

        //查询分拣员是否存在正在拣货的单据
        requestB2BQuickPickViewModel.checkReceivePick.observe(viewLifecycleOwner, Observer { resultState ->
            resultState.let {
                if (resultState.isSuccess) {
                    // With checkType "submit" the check leads to submit(); any other non-empty
                    // value, such as "back", leaves the screen; an empty value does nothing.
                    if (!TextUtils.isEmpty(checkType)){
                        if (checkType=="submit"){
                            mDatabind.click?.submit()
                        }else{
                            nav(this).navigateUp()
                        }
                        checkType=""
                    }
                }else{
                    //播放失败音效
                    PlayUtil.play(2, 0)
                    // For a back check the server message is replaced by a fixed one; confirming
                    // the dialog stores an empty list for this pickId and pickType in CacheUtil
                    // and navigates up, while cancelling keeps the user here and checkType
                    // unchanged.
                    if (checkType=="back") it.errorMsg = " 任务已被重新分派，退出后清空所有"
                    TTsManager.getInstance().start(it.errorMsg)
                    showMessage(it.errorMsg, positiveButtonText = "确定", positiveAction = {
                        CacheUtil.setOperatePickingData(pickId, pickType, ArrayList())
                        nav(this).navigateUp()
                    }, negativeButtonText = "取消", negativeAction = {

                    })
                }
            }
        })

    }

    /**
     * Click handlers bound to the layout through data binding; they share the fragment's state and
     * view model.
     */
    inner class ProxyClick {
        //查看取消单
        fun lookCancelOrder() {
            // Set before navigating so the next canceledData success opens the dialog instead of
            // only speaking a warning.
            isClickLook = true
            val bundle = Bundle()
            bundle.putString("title", "取消列表")
            bundle.putString("pickId", pickId)
            bundle.putInt("type", 0)
            nav(this@B2BQuickPickDetailFragment).navigateAction(R.id.action_b2cBulkPickDetailFragment_to_canceledOrderFragment, bundle)
        }

        //提交点击
        fun submit() {
            // An empty dataList stops the submit with a toast.
            if (requestB2BQuickPickViewModel.dataList != null && requestB2BQuickPickViewModel.dataList!!.size <= 0) {
                CustomToastManager.show(requireActivity(), "暂无拣货数据！")
                return
            }
            // Any row whose itemStatusCode is not 1 makes this a partial pick, which needs
            // confirmation in a dialog before pickSubmit is sent.
            var flag = true
            for (item in requestB2BQuickPickViewModel.dataList) {
                if (item.itemStatusCode != 1) {
                    flag = false
                }
            }
            if (!flag){
                //播放失败音效
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("本次拣货为部分拣货")
                this@B2BQuickPickDetailFragment.showMessage("是否按部分拣货提交", positiveAction = {
                    requestB2BQuickPickViewModel.pickSubmit(pickId, requestB2BQuickPickViewModel.dataList)
                }, negativeButtonText = "取消")
            }else{
                requestB2BQuickPickViewModel.pickSubmit(pickId, requestB2BQuickPickViewModel.dataList)
            }
        }



        /**
         * Submit path through the server check: submit() runs only if the checkReceivePick
         * observer gets a success while checkType is still "submit".
         */
        fun checkSubmitReceivePick() {
            checkType = "submit"
            requestB2BQuickPickViewModel.checkUserReceivePick(pickId)
        }
    }

    /**
     * Used by both the toolbar close and the system back press; the screen is left only from the
     * checkReceivePick observer.
     */
    private fun checkBackReceivePick(){
        checkType = "back"
        requestB2BQuickPickViewModel.checkUserReceivePick(pickId)
    }

}
