/*
 * Shows a paged list of replenishment tasks that can be filtered by a type chosen from a popup and
 * by a scanned or typed code, and lets the user get or revoke single tasks. Every query goes
 * through ReplenishmentViewModel.getReplenishTaskPageList with the shared curPage, a search text
 * and curType. The listPageData observer replaces the adapter's list with each result. Task
 * buttons call getOrRevokeTask, and a successful response triggers a new query with empty search
 * text. Queries come from onResume, pull-to-refresh, the load-more footer, the editor action and
 * scanner input, so curPage and curType carry over between them.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.ReplenishTaskDataResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishTaskListDataResponse
import com.talnelin.pda.cwms.databinding.FragmentReplenishmentListBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ui.adapter.ReplenishmentListAdapter
import com.talnelin.pda.cwms.ui.listener.OnItemViewClickListener
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.ReplenishmentViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 * 功能描述： 补货任务列表
 */
class ReplenishmentListFragment : BaseDbFragment<BaseViewModel, FragmentReplenishmentListBinding>() {

    /**
     * Starts empty; the list observer replaces its contents through setList, and item clicks read
     * data[position] from it.
     */
    private val replenishAdapter: ReplenishmentListAdapter by lazy { ReplenishmentListAdapter(arrayListOf()) }
    private val replenishmentViewModel: ReplenishmentViewModel by viewModels()
    private var footView: DefineLoadMoreView? = null
    /**
     * 1-based page index sent with every query; the footer increments it, pull-to-refresh resets
     * it to 1, and the other queries reuse whatever value it holds.
     */
    private var curPage = 1
    /**
     * Index into nameList picked in the popup and sent as the type argument; it stays 0 until the
     * user picks.
     */
    private var curType = 0
    private var title = ""
    /**
     * Popup labels for batch number and product code; the clicked position becomes curType, so
     * their order decides which type value each label sends.
     */
    var nameList: MutableList<String> = mutableListOf("补货批号", "商品编码")

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // The !! throws if arguments exist but hold no "title" string; with no arguments at
            // all, title stays empty.
            title = it.getString("title")!!
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title){
            nav().navigateUp()
        }
        addLoadingObserve(replenishmentViewModel)
        //初始化recyclerView
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(LinearLayoutManager(context), replenishAdapter).apply {
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(4f)))
            // The footer callback advances the page first and then requests it with empty search
            // text; the observer passes that response to setList.
            footView = initFooter {
                curPage++
                replenishmentViewModel.getReplenishTaskPageList(
                    curPage,
                    "",
                    curType
                )
            }
        }

        appViewModel.collectPageInfo("ReplenishmentListFragment","补货任务-列表界面")
        requireView().findViewById<LinearLayout>(R.id.ll_order_type).setOnClickListener {
            showSpan()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            curPage = 1
            // Stops the spinner at once rather than waiting for the response.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            replenishmentViewModel.getReplenishTaskPageList(
                curPage,
                "",
                curType
            )
        }
        replenishAdapter.setOnItemClickListener { adapter, view, position ->
            nav().navigateAction(R.id.action_replenishmentListFragment_to_replenishmentDetailFragment,  Bundle().apply {
                putString("title", "补货任务作业")
                // Passes the tapped task as a Parcelable under "itemData", together with the
                // detail screen's title.
                putParcelable("itemData", replenishAdapter.data[position])
            })
        }

        replenishAdapter.setButtonListener(object : OnItemViewClickListener {
            override fun childViewClick(view: View, item: Any) {
                val  data  = item as ReplenishTaskListDataResponse
                // The status decides the request value: "2041001" gives 0, "2041004" gives 1, and
                // any other status keeps the default 0.
                var reqState = 0
                if (("2041001" == data!!.status)) {
                    reqState = 0
                } else if (("2041004" == data.status)) {
                    reqState = 1
                }
                replenishmentViewModel?.getOrRevokeTask(reqState, data)

            }

            override fun childViewGetFocus(view: View, item: Any) {

            }

        })

        // Focus in this field is what onScanResult checks before it accepts a barcode.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        //设置刷新时动画的颜色，可以设置4个
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.colorPrimary)
        // Reacts to the send and done IME actions and to hardware Enter key-down; an empty field
        // sends no query.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN
            ) {
                if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.isNotEmpty()) {
                    replenishmentViewModel.getReplenishTaskPageList(
                        curPage,
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                        curType
                    )
                }
            }
            // Returning true consumes every editor action, including ones that matched none of the
            // conditions.
            true

        }

    }

    override fun onResume() {
        super.onResume()
        // Queries again on every resume, for example when coming back from the detail screen,
        // using the current page and type with empty search text.
        replenishmentViewModel?.getReplenishTaskPageList(
            curPage,
            "",
            curType
        )
    }

    override fun createObserver() {
        super.createObserver()
        replenishmentViewModel?.listPageData!!.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1,0)
               // Casts the result data to ReplenishTaskDataResponse and shows its rows in place of
               // the previous list.
               replenishAdapter.setList((resultState.data as ReplenishTaskDataResponse).rows)
            } else {
                PlayUtil.play(2,0)
                // On failure, the error message is both spoken through TTsManager and shown as a
                // toast.
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }

        })
        replenishmentViewModel?.getOrRevokeTaskResponse!!.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1,0)
                // After a successful get or revoke, reloads the list so the changed task status
                // appears.
                replenishmentViewModel?.getReplenishTaskPageList(
                    curPage,
                    "",
                    curType
                )

            } else {
                PlayUtil.play(2,0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }

        }
    }




    /**
     * Builds a new popup on each tap, 150 pixels wide, and anchors it below the type label.
     */
    private fun showSpan() {
        var window = PopupWindow()
        var view: View = layoutInflater.inflate(R.layout.popwindow_layout, null);
        window.contentView = view
        window.width = 150
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.isFocusable = true
        var listView = window.contentView.findViewById<ListView>(R.id.listview)
        var listAdapter: ListAdapter? =
            context?.let { ArrayAdapter<String>(it, R.layout.list_item_text_1, nameList) }
        listView.adapter = listAdapter
        listView.setOnItemClickListener { parent, view, position, id ->
            curType = position
            requireView().findViewById<TextView>(R.id.tv_order_type).text = nameList[position]
            window.dismiss()
        }
        window.showAsDropDown(requireView().findViewById<TextView>(R.id.tv_order_type))
    }

    /**
     * Does nothing for a null barcode or when the scan field lacks focus; otherwise it writes the
     * code into the field, moves the cursor to its end, and queries with the current page and
     * type.
     */
    override fun onScanResult(barcode: String?) {
        if (null!=barcode){
            if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).hasFocus()){
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode)
                requireView().findViewById<EditText> (R.id.edit_scan_pick_code).setSelection(barcode.length)
                replenishmentViewModel?.getReplenishTaskPageList(
                    curPage,
                    barcode,
                    curType
                )
            }
        }
    }
}
