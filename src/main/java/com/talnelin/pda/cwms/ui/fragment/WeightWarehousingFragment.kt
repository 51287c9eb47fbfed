/*
 * Lists receiving tasks for weight-scan warehousing, filtered by a typed or scanned code and by a
 * search type picked from a popup, and opens a detail screen for a tapped task. The Enter or send
 * key, scanner results, onResume with an empty code and load-more all call getReceivingList with
 * the current curType and curPage. Each of them except load-more first resets curPage to 1. The
 * single scanTakingData observer replaces the list when curPage is 1 and appends otherwise, so
 * curPage must be set before each request. A result also plays a sound, and a failure speaks and
 * toasts its message.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cn.net.talnelin.voice.TTsManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskList
import com.talnelin.pda.cwms.data.model.bean.ScanTakingListResponse
import com.talnelin.pda.cwms.databinding.FragmentWeightWarehousingBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ui.adapter.WeightListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestWeightViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

import kotlinx.android.synthetic.main.fragment_weight_warehousing.*

class WeightWarehousingFragment :
    BaseDbFragment<BaseViewModel, FragmentWeightWarehousingBinding>() {
    // Footer created by initFooter; its callback drives paging for the recycler view.
    private lateinit var footView: DefineLoadMoreView
    //重量扫码入库
    private val requestWeightViewModel: RequestWeightViewModel by viewModels()
    var title = ""
    // Page number starting at 1; the observer reads it when the response arrives to choose between
    // replacing and appending.
    var curPage = 1

    private val weightListAdapter: WeightListAdapter by lazy {
        WeightListAdapter(arrayListOf())
    }
    // Index into nameList, 0 for 收货单号 and 1 for 客户单号, sent as the type argument of every request;
    // only the popup changes it.
    var curType = 0
    var nameList = mutableListOf("收货单号", "客户单号")
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            // The !! throws if arguments are present but hold no "title".
            title = this.getString("title")!!
        }
        toolbar.initClose(title) {
            nav().navigateUp()
        }
        addLoadingObserve(requestWeightViewModel)
        edit_scan_pick_code.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER === event.keyCode && KeyEvent.ACTION_DOWN === event.action)) {
                curPage = 1
                this.requestWeightViewModel.getReceivingList(edit_scan_pick_code.text.toString(), curType, curPage)
            }
            true
        }

        val swipeRecyclerView = recycler_view.init(LinearLayoutManager(context), weightListAdapter).apply { addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f))) }
        // Load more increments curPage before querying with the current text. For example, after
        // page 1 has loaded, page 2 is requested and the observer appends its rows.
        footView = swipeRecyclerView.initFooter {
            //上拉加载
            curPage++
            this.requestWeightViewModel.getReceivingList(edit_scan_pick_code.text.toString(), curType, curPage)
        }
        weightListAdapter.setOnItemClickListener { adapter, view, position ->
            nav().navigateAction(R.id.action_weightWarehousingFragment_to_weightWarehousingDetailFragment, Bundle().apply {
                putString("title", "称重入库")
                // A null receiptId is stored as a null string.
                putString("receiptId", (adapter.data[position]as ReceiveTaskList).receiptId?.toString())
            })
        }
        tv_order_type.setOnClickListener {
            showSpan()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the text and resetting the page means that returning from the detail screen
        // reloads page 1 with no code filter, while keeping the chosen type.
        edit_scan_pick_code.setText("")
        curPage = 1
        this.requestWeightViewModel.getReceivingList("", curType, curPage)
    }

    override fun onScanResult(result: String?) {
        if (!TextUtils.isEmpty(result)) {
            edit_scan_pick_code.setText(result)
            curPage = 1
            // The isEmpty check rules out null before the !!.
            requestWeightViewModel.getReceivingList(result!!, curType,curPage)
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestWeightViewModel.scanTakingData.observe(viewLifecycleOwner) { resultState ->
            recycler_view.loadMoreFinish(((resultState.data as? ScanTakingListResponse)?.rows?.size ?: 0) <= 0, true)
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                (resultState.data as ScanTakingListResponse?)?.let {
                    if (curPage == 1) {
                        weightListAdapter.data.clear()
                        weightListAdapter.setList(it.rows)
                        weightListAdapter.notifyDataSetChanged()
                    } else {
                        weightListAdapter.addData(it.rows)
                        weightListAdapter.notifyDataSetChanged()
                    }
                }

            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        }
    }

    private fun showSpan() {
        var mWindow = PopupWindow()
        mWindow.setContentView(layoutInflater.inflate(R.layout.popwindow_layout, null))
        // Makes the popup 50 pixels wider than the type label it drops down from.
        mWindow.setWidth(tv_order_type.width+50)
        mWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        mWindow.setFocusable(true)
        val adapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.item_text_pop_1,
                nameList
            )
        }
        //点击条目事件
        val listview: ListView = mWindow.contentView.findViewById(R.id.listview)
        listview.setAdapter(adapter)
        listview.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                curType=position
                tv_order_type.text=nameList[position]
                mWindow.dismiss()
            }
        mWindow.showAsDropDown(tv_order_type)
    }
}
