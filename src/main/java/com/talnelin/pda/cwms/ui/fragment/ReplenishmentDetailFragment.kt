/*
 * Shows the rows of one replenishment task and lets the operator filter rows by a code, jump to a
 * row by scanning, set a row's actual location, confirm quantities and submit. initView reads the
 * task from the arguments and has the view model build the counts and the row list. It also wires
 * the toolbar, the refresh gesture, the code field and the adapter callbacks. createObserver
 * handles the results of location lookups and of the submit request. currentItemData and
 * currentShelveLocation hold the row last clicked or focused, and onScanResult and the location
 * observer both act on that row.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.ReplenishDetailDataResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishSubmitDataResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishTaskListDataResponse
import com.talnelin.pda.cwms.data.model.bean.SearchLocationDataResponse
import com.talnelin.pda.cwms.databinding.FragmentReplenishmentDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ui.adapter.ReplenishmentDetailAdapter
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemViewClickListener
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.ReplenishmentDetailViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import com.she.framework.core.base.viewmodel.BaseViewModel
import kotlinx.android.synthetic.main.fragment_replenishment_detail.*

class ReplenishmentDetailFragment : BaseDbFragment<BaseViewModel, FragmentReplenishmentDetailBinding>() {
    // Starts empty and is filled from listPageData later in initView.
    private val replenishAdapter: ReplenishmentDetailAdapter by lazy { ReplenishmentDetailAdapter(arrayListOf()) }
    private val replenishmentViewModel: ReplenishmentDetailViewModel by viewModels()

    private var curPage = 1

    private var title = ""
    // Assigned only from the arguments in initView, so any read before that throws.
    private lateinit var itemData: ReplenishTaskListDataResponse
    private lateinit var footView:DefineLoadMoreView

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.run {
            // Both arguments are required: a missing key fails on the non-null assertion, and a
            // wrong type fails on the cast.
            title = getString("title")!!
            itemData = getParcelable<Parcelable>("itemData")!! as ReplenishTaskListDataResponse
            itemData?.run {
                tv_replLotNum.text = "${itemData.replLotNum}"
                // initCount must run before actScanNum and totalCount are read, since the label is
                // built from them, for example "3/10".
                replenishmentViewModel.initCount(itemData)
                tv_expect_num.text = "${replenishmentViewModel.actScanNum}/${replenishmentViewModel.totalCount}"
            }
            // Any status other than this value makes the screen view-only: the message is spoken
            // and toasted here, and the submit button refuses later.
            if (itemData.status != "2041004") {
                val content = "您暂未领用该任务，仅支持查看不可操作补货"
                TTsManager.getInstance().start(content)
                ToastUtils.showShort(content)
            }
        }
        toolbar.initWithRightTitleClose("$title",
            rightTitle = "提交",
            leftClick = {
                nav().navigateUp()
            },
            rightClick = {
                if (itemData.status == "2041004") {
                    // Only a full quantity is submitted: with totalCount 10, an actScanNum of 9
                    // plays the error sound and speaks a message instead.
                    if (replenishmentViewModel.actScanNum == replenishmentViewModel.totalCount) {
                        // Sends the rows the adapter currently holds, and the outcome arrives
                        // through submitReplenishList in createObserver.
                        replenishmentViewModel.replenishSubmit(replenishAdapter.data)
                    } else {
                        PlayUtil.play(2, 0)
                        val content = "暂不支持部分补货"
                        TTsManager.getInstance().start(content)
                        ToastUtils.showShort(content)
                    }
                } else {
                    PlayUtil.play(2, 0)
                    val content = "您暂未领用该任务，仅支持查看不可操作补货"
                    TTsManager.getInstance().start(content)
                    ToastUtils.showShort(content)
                }
            })
        appViewModel.collectPageInfo("ReplenishmentDetailFragment", "$title")

        addLoadingObserve(replenishmentViewModel)

        // Adds a vertical gap of 2 dp between rows.
        recycler_view.init(LinearLayoutManager(context), replenishAdapter)
            .addItemDecoration(
                SpaceItemDecoration(
                    0, ConvertUtils.dp2px(2f)
                )
            )
        appViewModel.collectPageInfo("ReplenishmentDetailFragment", "补货任务-详情界面")

        //下拉刷新
        swipeRefresh.setOnRefreshListener {
            // Refreshing makes no request: it stops the spinner at once and restores the full
            // listPageData, which undoes any code filter.
            curPage = 1
            swipeRefresh.isRefreshing =false
            replenishAdapter.setList(replenishmentViewModel.listPageData)
        }
        //设置刷新圈的颜色
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary)

        // The first display shows every row of the task.
        replenishAdapter.setList(replenishmentViewModel.listPageData)

        //按输入的补货码筛选列表
        edit_scan_pick_code.setOnEditorActionListener OnEditorActionListener@{ _, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN
                        )
            ) {
                // Runs on Send, Done or an Enter key-down. Empty text changes nothing, and the
                // listener returns true in every case, so the action is always consumed.
                if (edit_scan_pick_code.text.isNotEmpty()) {
                    // The filter runs once to test for matches and again to get the rows for the
                    // list.
                    if (replenishmentViewModel.getDataByReplenishCode(edit_scan_pick_code.text.toString())
                            .isEmpty()) {
                        PlayUtil.play(2, 0)
                        val hint = "暂无数据"
                        TTsManager.getInstance().start(hint)
                        ToastUtils.showShort(hint)
                        return@OnEditorActionListener true
                    } else {
                        replenishAdapter.setList(replenishmentViewModel.getDataByReplenishCode(edit_scan_pick_code.text.toString()))
                        return@OnEditorActionListener true
                    }
                }
            }
            true
        }

        //调整
        replenishAdapter.setButtonListener(object : OnItemViewClickListener {
            override fun childViewClick(view: View, item: Any) {
                // The adapter must pass a ReplenishDetailDataResponse and an EditText, otherwise
                // these casts throw.
                currentItemData = item as ReplenishDetailDataResponse
                currentShelveLocation = view as EditText
                currentShelveLocation?.run {
                    if (text.toString().isNotEmpty()) {
                        // Looks up the typed location together with the row's customerId. Blank
                        // text sends no request, and the result is applied in the locationData
                        // observer.
                        replenishmentViewModel.searchLocation(text.toString(), currentItemData!!.customerId)
                    }
                }
            }

            // Focus only records the row and its field, so that a later scan in onScanResult is
            // routed to this row.
            override fun childViewGetFocus(view: View, item: Any) {
                currentItemData = item as ReplenishDetailDataResponse
                currentShelveLocation = view as EditText
            }

        })

        //确定 数量修改
        replenishAdapter.setEditCountListener(object : OnItemInputNumClickListener {
            override fun editConfirm(pickNum: Int, position: Int) {
                // The label is recomputed from the row quantities; for example, rows holding 4 and
                // 6 give 10, which shows "10/10" and lets submit proceed.
                PlayUtil.play(1, 0)
                // actScanNum is the confirmed total over every row of the task, also while the list
                // shows only the rows filtered by a code.
                replenishmentViewModel.actScanNum = replenishmentViewModel.listPageData.sumOf { it.actualQuantity }
                tv_expect_num.text = "${replenishmentViewModel.actScanNum}/${replenishmentViewModel.totalCount}"
            }

            override fun finishPick(pickNum: Int) {

            }
        })

    }

    // Shared by the adapter callbacks, onScanResult and the location observer; they stay null
    // until a row's location field is clicked or focused.
    private var currentShelveLocation: EditText? = null
    private var currentItemData: ReplenishDetailDataResponse? = null

    override fun createObserver() {
        super.createObserver()

        // Only successful results are handled; a failed lookup leaves the row unchanged.
        replenishmentViewModel.locationData.observe(viewLifecycleOwner, Observer { resultState ->
            if(resultState.isSuccess){
                val data = resultState.data as SearchLocationDataResponse? ?: return@Observer
                // Only the first returned location is used: its id and name are copied into the
                // current row, and the whole list is redrawn.
                if(data.rows.isNotEmpty()){
                    currentItemData?.let {
                        PlayUtil.play(1, 0)
                        currentItemData!!.actLocationId = data.rows[0].locationId
                        currentItemData!!.actLocationName = data.rows[0].locationName
                        replenishAdapter.notifyDataSetChanged()
                    }
                }else {
                    // When nothing matches, the row's location id and name are reset to empty
                    // strings and the list is redrawn.
                    PlayUtil.play(2, 0)
                    val hint = "暂无此库位"
                    TTsManager.getInstance().start(hint)
                    ToastUtils.showShort(hint)
                    currentItemData!!.actLocationId = ""
                    currentItemData!!.actLocationName = ""
                    replenishAdapter.notifyDataSetChanged()
                }
            }
        })

        // On success, the screen plays a sound, speaks and toasts the server message if one
        // exists, and navigates back. On failure, it speaks and toasts errorMsg and stays on the
        // screen.
        replenishmentViewModel.submitReplenishList.observe(viewLifecycleOwner, Observer { resultState ->
            if(resultState.isSuccess){
                PlayUtil.play(1, 0)
                val data = resultState.data as ReplenishSubmitDataResponse?
                if(data != null && data.msg.isNotEmpty()){
                    TTsManager.getInstance().start(data.msg)
                    ToastUtils.showShort(data.msg)
                }
                nav().navigateUp()
            }else{
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        })

    }

    // A scan is routed by focus: with the code field focused it jumps to a matching row, and with
    // a row's location field focused it looks up the location. In any other case the scan is
    // ignored.
    override fun onScanResult(barcode: String?) {
        if(barcode == null){
            return
        }
        if( edit_scan_pick_code.hasFocus()){
            // No matching row gives the no-data message. Otherwise the index is fetched, and an
            // index of -1 gives a different message.
            if(replenishmentViewModel.getDataByReplenishCode(barcode).isEmpty()){
                PlayUtil.play(2, 0)
                val hint = "暂无数据"
                TTsManager.getInstance().start(hint)
                ToastUtils.showShort(hint)
                return
            }else{
                if(replenishmentViewModel.getDataIndexByReplenishCode(barcode) != -1){
                    // Scrolls to the matching row without filtering the list or changing the
                    // adapter contents.
                    recycler_view.scrollToPosition(replenishmentViewModel.getDataIndexByReplenishCode(barcode))
                }else{
                    PlayUtil.play(2, 0)
                    val hint = "未查到任何数据"
                    TTsManager.getInstance().start(hint)
                    ToastUtils.showShort(hint)
                }
            }
        }else if(currentShelveLocation?.hasFocus() == true){
            // The scanned barcode is used as the location code for the remembered row, and the
            // result is applied in the locationData observer.
            replenishmentViewModel.searchLocation(barcode, currentItemData!!.customerId)
        }
    }

}
