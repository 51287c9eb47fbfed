/*
 * Shows a paged list of allocation tasks and opens a task's work screen when a row is tapped.
 * Every query goes through RequestAllocationViewModel.getAllocationList with the input field's
 * text, a flag and curPage. A fresh query from page 1 runs on resume, on confirming the field, or
 * on a scanned barcode, and the load-more footer asks for the next page. The single observer in
 * createObserver reads curPage to decide between replacing and appending rows. The activity-scoped
 * AllocationViewModel supplies the mode, type and way that choose the target screen and fill its
 * arguments.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.AllocateListResponse
import com.talnelin.pda.cwms.databinding.FragmentAllocationListBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.ui.adapter.AllocateListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestAllocationViewModel
import com.talnelin.pda.cwms.viewmodel.state.AllocationViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 * 分播-分播任务列表
 */
class AllocationListFragment : BaseDbFragment<BaseViewModel, FragmentAllocationListBinding>() {
    /**
     * Page of the latest request. Every fresh query sets it to 1, only the load-more footer raises
     * it, and the observer reads it to replace or append rows.
     */
    private var curPage: Int = 1

    /**
     * Assigned once per fragment instance, so a recreated view keeps the same shared instance and
     * its settings.
     */
    private lateinit var allocationViewModel: AllocationViewModel
    private lateinit var footView: DefineLoadMoreView
    private val requestAllocationViewModel: RequestAllocationViewModel by viewModels()

    private var actionId = -1
    /**
     * Filled from the "title" argument in initView; when arguments exist they must hold a "title"
     * string or the !! throws.
     */
    private var title = ""

    //分播列表
    private val allocateListAdapter by lazy { AllocateListAdapter(ArrayList()) }

    override fun initView(savedInstanceState: Bundle?) {
        addLoadingObserve(requestAllocationViewModel)
        // This ViewModel is scoped to the activity, so other fragments in the same activity share
        // its type, mode and way. The first initView resets all three to 0; when the view comes back
        // from the setting screen, the mode chosen there stays.
        if (!::allocationViewModel.isInitialized) {
            allocationViewModel =
                ViewModelProvider(requireActivity()).get(AllocationViewModel::class.java)
            allocationViewModel.updateTypeData(0)
            allocationViewModel.updateModeData(0)
            allocationViewModel.updateWay(0)
        }
        arguments?.let {
            title = it.getString("title")!!
        }
        // The right-hand "分播设置" action opens the setting screen, and the mode chosen there reaches
        // this screen through the shared AllocationViewModel.
        requireView().findViewById<Toolbar>(R.id.toolbar).initWithRightTitleClose(title, "分播设置",
            onBack = { nav().navigateUp() }) {
                nav().navigateAction(
                    R.id.action_allocationListFragment_to_allocationSettingFragment3,
                    Bundle().apply {
                        putString("title", "分播设置")
                    })
            }
        //分播列表
        mDatabind.recyclerView.init(LinearLayoutManager(context), allocateListAdapter).apply {
            addItemDecoration(
                SpaceItemDecoration(
                    0, ConvertUtils.dp2px(8f)
                )
            )

        }.also {
            // The footer callback raises curPage before requesting, so after page 1 it asks for
            // page 2, filtered by whatever text the field holds at that moment.
            footView = it.initFooter {
                //触发加载更多时的操作
                curPage++
                //调用接口再次请求
                requestAllocationViewModel.getAllocationList(
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                    true, curPage
                )
            }

        }
        allocateListAdapter.setOnItemClickListener { _, _, position: Int ->
            Log.d("TAGG", "${allocationViewModel.curMode} ${allocationViewModel.curType}")
            // The splitter wall screen is the default target, replaced below when the mode is not
            // 0; for example, curMode 1 leads to the lattice number screen.
            actionId = R.id.action_allocationListFragment_to_allocationSplitterWallFragment

            // Stops a click from indexing into an empty list.
            if (allocateListAdapter.data.isEmpty()) {
                return@setOnItemClickListener
            }
            //模式不为0时跳转到格口号界面
            if (allocationViewModel.curMode != 0) {
                actionId =
                    R.id.action_allocationListFragment_to_allocationLatticeNumberFragment
            }
            nav().navigateAction(actionId, Bundle().apply {
                // The title follows curType: 0 gives the piece-by-piece title, any other value the
                // order-by-order one.
                putString(
                    "title",
                    if (allocationViewModel.curType == 0) "分播任务-逐件扫描" else "分播任务-逐单扫描"
                )
                putString("pickId", allocateListAdapter.data[position].pickId)
                // A null containerCode stays null through ?.toString(), so the target screen
                // receives a null "container".
                putString("container", allocateListAdapter.data[position].containerCode?.toString())
                putInt("mode", allocationViewModel.curMode)
                putInt("type", allocationViewModel.curType)
                putInt("way", allocationViewModel.allocationWay)
                putInt("splitCargoStatus", allocateListAdapter.data[position].splitCargoStatus)
            })


        }
        //输入框确认时按输入内容重新查询
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
            .setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action) {
                    // Moves the caret to the end of the entered text before the query runs.
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setSelection(
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
                            .text.toString().length
                    )
                    curPage = 1
                    //调用接口再次请求
                    requestAllocationViewModel.getAllocationList(
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                        true, curPage
                    )
                }
                // Returning true consumes every editor action, including key events that did not
                // start a query.
                true
            }
    }

    override fun onResume() {
        super.onResume()
        // Coming back to this screen always reloads from page 1, filtered by the text still in
        // the input field.
        curPage = 1
        // Unlike the other call sites, this one passes false as the second argument.
        requestAllocationViewModel.getAllocationList(
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
            false, curPage
        )
    }

    override fun createObserver() {
        super.createObserver()
        //定义请求后的回调方法
        /**
         * 分拨任务列表返回后
         */
        requestAllocationViewModel.allocationListData.observe(viewLifecycleOwner, Observer { resultState: DataUiState<AllocateListResponse> ->
            //判断数据是否为空，做出对应的界面显示逻辑
            mDatabind.recyclerView.loadMoreFinish(resultState.data!!.rows.size <= 0, true)
            if (resultState.isSuccess) {
                if (resultState.data != null && resultState.data!!.rows.size > 0) {
                    // Sound code 1 marks a non-empty result; code 3 is shared by empty and failed
                    // results.
                    PlayUtil.play(1, 0)
                } else {
                    // An empty first page clears the rows of the previous query.
                    if (curPage == 1) {
                        allocateListAdapter.setList(null)
                    }
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start("暂无数据")
                    ToastUtils.showLong("暂无数据")
                    return@Observer
                }
                // Page 1 replaces the rows and later pages append; for example, 10 rows on page 1
                // and 10 on page 2 leave 20 rows.
                if (curPage == 1) {
                    allocateListAdapter.data.clear()
                    allocateListAdapter.setList(resultState.data!!.rows)
                    allocateListAdapter.notifyDataSetChanged()
                } else {
                    allocateListAdapter.addData(resultState.data!!.rows)
                    allocateListAdapter.notifyDataSetChanged()
                }
            } else {
                // A failed result leaves the adapter untouched, so the rows already shown stay
                // visible while the error is played, spoken and toasted.
                PlayUtil.play(3, 0)
                Log.d("TAG", resultState.errorMsg.toString() + "")
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showLong(resultState.errorMsg)

            }

        })
    }

    /**
     * A null or empty barcode is ignored. Otherwise it replaces the field text, so later load-more
     * pages filter by it, and a query restarts from page 1.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode)
            curPage = 1
            //调用接口再次请求
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setSelection(barcode!!.length)

            requestAllocationViewModel.getAllocationList(barcode.toString(), true, curPage)
        }
    }

}
