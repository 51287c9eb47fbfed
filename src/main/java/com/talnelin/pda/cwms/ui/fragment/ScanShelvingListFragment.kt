package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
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
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.ShelvingResponse
import com.talnelin.pda.cwms.databinding.FragmentScanShelvingListBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ui.adapter.ShelvingListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestShelvingViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 * Lists receipts waiting to be shelved. Rows can be filtered by a typed or scanned code whose kind
 * is chosen in a popup, and a row opens its shelving detail.
 */
class ScanShelvingListFragment : BaseDbFragment<BaseViewModel, FragmentScanShelvingListBinding>() {

    // 0收货单号 1客户单号 2商品编码 3商品条码 4物流单号
    var curType = 0
    private var  footView: DefineLoadMoreView? = null
    var isSearch = false
    private var curPage = 1
    private var title =""

    private val shelvingListAdapter: ShelvingListAdapter by lazy {
        ShelvingListAdapter(arrayListOf())
    }
    private val shelvingModel: RequestShelvingViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // The caller must pass a "title" argument; a missing one throws here.
            title = it.getString("title")!!
        }
        addLoadingObserve(shelvingModel)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.initClose(title) {
            nav().navigateUp()
        }
        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
        recyclerView.init(LinearLayoutManager(context), shelvingListAdapter).addItemDecoration(
                SpaceItemDecoration(0, ConvertUtils.dp2px(8f))
        )

        // The page number is raised before the request, so the observer sees curPage > 1 and
        // appends the rows.
        footView= recyclerView.initFooter {
            //触发加载更多时执行
            curPage++
            shelvingModel.getShelvingList(
                    curPage,
                    false,
                    curType,
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                    ""
            )
        }

        shelvingListAdapter.setOnItemClickListener { _, v, position ->
            if (shelvingListAdapter.data.isEmpty()) {
                return@setOnItemClickListener
            }
            // Received equal to shelved means nothing is left to shelve. The item is refused with
            // a voice prompt and a toast instead of opening the detail page.
            if(shelvingListAdapter.data.get(position).receivedQuantity == shelvingListAdapter.data.get(position).shelvedQuantity){
                TTsManager.getInstance().start("暂无可上架产品")
                ToastUtils.showShort("暂无可上架产品")
                return@setOnItemClickListener
            }
            nav().navigateAction(
                    R.id.action_scanShelvingListFragment_to_scanShelvingDetailFragment, bundleOf(
                    "title" to title,
                    "receiptId" to shelvingListAdapter.data[position].receiptId,
                    "shelveStatus" to shelvingListAdapter.data[position].shelveStatus)
            )
        }
        //刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // Pull-to-refresh restarts from page 1 and keeps whatever is typed in the field as the
            // filter, passed in both code arguments since the model reads the one for curType.
            curPage = 1
            shelvingModel.getShelvingList(
                curPage,
                true,
                curType,
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()
            )
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.colorPrimary)

        requireView().findViewById<LinearLayout>(R.id.ll_order_type).setOnClickListener(View.OnClickListener {
            showSpan()
        })

        // Focus starts in the scan field so scans and Enter go there straight away.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { v, actionId, event ->
            // 当actionId == XX_SEND 或者 XX_DONE时都触发
            // 或者event.getKeyCode == ENTER 且 event.getAction == ACTION_DOWN时也触发
            // 注意，这是一定要判断event != null。因为在某些输入法上会返回null。
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                null != event && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
            ) {
                // 处理事件
                if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.length > 0) {
                    isSearch = true
                    curPage = 1
                    // Customer order number (type 1) is sent as the last argument; every other
                    // type sends the text as the fourth argument.
                    when (curType) {
                        0, 3, 4 ->
                            shelvingModel.getShelvingList(
                                1,
                                true,
                                curType,
                                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                                ""
                            )
                        1 ->
                            shelvingModel.getShelvingList(
                                1,
                                true,
                                curType,
                                "",
                                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()
                            )
                        2 ->
                            shelvingModel.getShelvingList(
                                1,
                                true,
                                curType,
                                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                                ""
                            )
                    }
                }
            }
            // Returning true consumes every editor action, including ones that did not trigger a
            // search.
            true
        }
    }

    /**
     * Coming back from the detail page reloads page 1 with no filter. isSearch is left unchanged,
     * so a single row does not auto-navigate.
     */
    override fun onResume() {
        super.onResume()
        curPage = 1
        shelvingModel.getShelvingList(
                curPage,
                false,
                curType,
                "",
                ""
        )
    }

    override fun createObserver() {
        super.createObserver()
        shelvingModel.shelvingListData.observe(viewLifecycleOwner, Observer { resultState ->
            mDatabind.recyclerView.loadMoreFinish((resultState.data?.rows?.size ?: 0) <= 0, true)
            //是否加载完成
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                val response: ShelvingResponse? = resultState.data
                if (response != null) {
                    // Search, refresh and onResume set curPage to 1 first, so their results
                    // replace the list. Only load-more pages (curPage > 1) are appended.
                    if (curPage == 1) {
                        shelvingListAdapter.setList(response.rows)
                        shelvingListAdapter.notifyDataSetChanged()
                    } else {
                        shelvingListAdapter.addData(response.rows)
                        shelvingListAdapter.notifyDataSetChanged()
                    }
                    // A search that leaves exactly one row opens its detail page directly.
                    // Clearing isSearch first stops a later refresh or page load from navigating
                    // again.
                    if (shelvingListAdapter.data.size == 1 && isSearch) {
                        isSearch = false
                        nav().navigateAction(
                                    R.id.action_scanShelvingListFragment_to_scanShelvingDetailFragment, bundleOf(
                                "title" to title,
                                "receiptId" to shelvingListAdapter.data[0].receiptId,
                                "shelveStatus" to shelvingListAdapter.data[0].shelveStatus)
                        )
                    }
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        })
    }

    /**
     * Null or empty scans are ignored. The code is put in the input field, then searched the same
     * way as pressing Enter.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode.toString())
            isSearch = true
            curPage = 1
            when (curType) {
                0, 3, 4 ->
                    shelvingModel.getShelvingList(
                            1,
                            true,
                            curType,
                            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                            ""
                    )
                1 ->
                    shelvingModel.getShelvingList(
                            1,
                            true,
                            curType,
                            "",
                            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()
                    )
                2 ->
                    shelvingModel.getShelvingList(
                            1,
                            true,
                            curType,
                            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                            ""
                    )
            }
        }
    }
    /**
     * The order must match the curType codes 0..4, because the picked position is stored as
     * curType.
     */
    var nameList: List<String> = mutableListOf("收货单号", "客户单号", "商品编码", "商品条码", "物流单号")
    private fun showSpan() {
        val window = PopupWindow().also {
            it.contentView = layoutInflater.inflate(R.layout.popwindow_layout, null);
        }
        // This width is in raw pixels, not dp.
        window.width = 150
        window.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.isFocusable = true
        val lv: ListView = window.contentView.findViewById(R.id.listview);
        lv.adapter = context?.let { ArrayAdapter(it, R.layout.list_item_text_1, nameList) }
        lv.onItemClickListener = OnItemClickListener { parent, view, position, id ->
            curType = position
            requireView().findViewById<TextView>(R.id.tv_order_type).text = nameList.get(position)

            window.dismiss();
        }
        window.showAsDropDown(requireView().findViewById<TextView>(R.id.tv_order_type))
    }

}
