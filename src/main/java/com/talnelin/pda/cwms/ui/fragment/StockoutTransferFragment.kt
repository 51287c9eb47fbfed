/*
 * Drives a warehouse transfer screen: it lists records from StockOutTransferViewModel, lets the
 * operator claim, cancel and fill in a record, and submits it. Every list query goes through
 * getStockOutList with the shared page, the scan field text, statusString and curType. The
 * inventoryRecord observer replaces the list on page 1 and appends on later pages. Row events from
 * StockOutTransferAdapter and scanner input in onScanResult write into the row at pos, request
 * location checks and move focus between that row's fields. Most result observers read the row at
 * pos or cancelPos, so those indices must still match the row whose request is in flight when its
 * result arrives.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.InventoryRecord
import com.talnelin.pda.cwms.databinding.FragmentStockoutTransferBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ui.adapter.PopMenuListAdapter
import com.talnelin.pda.cwms.ui.adapter.StockOutTransferAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.StockOutTransferViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import java.math.BigDecimal

class StockoutTransferFragment : BaseDbFragment<BaseViewModel, FragmentStockoutTransferBinding>() {

    /**
     * Toolbar title; initView replaces it with the "title" argument when arguments are present.
     */
    var title: String = "缺货移库"
    private var footView: DefineLoadMoreView? = null;
    private var isSubmit = false
    /**
     * Page sent to getStockOutList; it is reset to 1 before every fresh search so the
     * inventoryRecord observer replaces the list, and only the load-more footer increments it so
     * that results are appended.
     */
    var page = 1   //分页查询pageNum
    /**
     * Index of the row being worked on; child clicks and scans set it, and the
     * updateDownLocationResult, downLocation, updateResult and getOrderResult observers read it,
     * so it must still point at the same row when those results arrive.
     */
    var pos = -1    //保存当前点击的View位置
    /**
     * Row index of a pending cancel; the cancelOrderResult observer reads it and then resets it to
     * -1.
     */
    var cancelPos = -1    //保存当前点击放弃的View位置
    /**
     * Index into nameList chosen in showSpan and passed as the last argument of every
     * getStockOutList call; a change affects only the next query, not the list already shown.
     */
    @JvmField
    var curType = 0 //当前选中的type
    /**
     * Labels for the showSpan picker; the position picked there becomes curType.
     */
    var nameList: ArrayList<String> = arrayListOf("商品编码", "商品条码")

    /**
     * Shared list adapter; its positon field marks the row that scanner input is routed to, and -1
     * means no row.
     */
    private val stockOutTransferAdapter by lazy { StockOutTransferAdapter(arrayListOf()) }

    private val stockOutTransferViewModel by viewModels<StockOutTransferViewModel>()

    /**
     * Created once and reused by every showPopupWindow call, so its selectType collection of
     * checked positions survives closing and reopening the filter menu.
     */
    private val popMenuListAdapter by lazy { PopMenuListAdapter(arrayListOf()) }

    /**
     * Status filter sent to getStockOutList; it starts as a single element holding both codes
     * joined by a comma, and showPopupWindow replaces it with one element per checked item.
     */
    var statusString = mutableListOf<String>("2043100,2043101")

    override fun initView(savedInstanceState: Bundle?) {

        //界面跳转的时候传递过来的参数
        arguments?.run {
            // getString returns null when the key is absent, so arguments without "title" make the
            // !! throw.
            title = getString("title")!!
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }

        addLoadingObserve(stockOutTransferViewModel)

        // Each load-more from the footer increments page and requests the next page with the
        // current scan text, filter and type.
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(LinearLayoutManager(context), stockOutTransferAdapter)
                .run {
                    addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
                    footView = this.initFooter {
                        //加载更多回调
                        page++
                        stockOutTransferViewModel.getStockOutList(page, requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), statusString, curType)
                    }
                }

        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnFocusChangeListener { _, _ ->
        }
        // Starts a fresh page-1 search on send, on done, or on a hardware Enter key-down; the
        // listener returns true in every case, so the default editor action never runs.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (null != event && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                page = 1
                stockOutTransferViewModel.getStockOutList(page, requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), statusString, curType)
            }
            true
        }

        // The adapter passes the negative values -1, -2 and -3 as i for row events and a real
        // position for button clicks; for negative values pos falls back to indexOf(data), which
        // yields -1 if the row is no longer in the list.
        stockOutTransferAdapter.setChildClick { data, view, i ->
            pos = i
            if (pos < 0) {
                pos = stockOutTransferAdapter.data.indexOf(data)
            }
            // Storing pos as the adapter's positon makes later scans go to this row.
            stockOutTransferAdapter.positon = pos
            if (i == -1) {
                //关闭键盘
                KeyboardUtils.hideSoftInput(view)
                stockOutTransferAdapter.notifyDataSetChanged()
            } else if (i == -2) {
                stockOutTransferAdapter.notifyDataSetChanged()
                //延迟将焦点移至移库数量
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        val editText = stockOutTransferAdapter.getViewByPosition(pos, R.id.et_transfer_num) as EditText
                        editText.requestFocus()
                    }
                }, 500)

            } else if (i == -3) {
                stockOutTransferAdapter.notifyDataSetChanged()
                //判断用户输入库位是否为建议库位
                if (data.templocationName != data.suggestedLocationName) {
                    stockOutTransferViewModel.checkTakeDownLocation(data)
                }
                //延迟将焦点移至上架库位
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        val editText = stockOutTransferAdapter.getViewByPosition(pos, R.id.et_in_location) as EditText
                        editText.requestFocus()
                    }
                }, 500)
            } else when (view.id) {
                // Claiming a record stores its position in pos so that the getOrderResult observer
                // marks the same row as claimed.
                R.id.tv_get -> {
                    //获取缺货单
                    pos = i
                    stockOutTransferViewModel.getTransferOrder(data.moveId)
                }
                // Using cancelPos leaves pos, the row being edited, unchanged while the cancel
                // request is pending.
                R.id.tv_get_cancel -> {
                    //放弃缺货单
                    cancelPos = i
                    stockOutTransferViewModel.cancelTransferOrder(data)
                }
                // StockOutTransferAdapter reports its confirm button as tv_consign
                R.id.tv_consign -> {

                    // Checks run in the order down location, up location, quantity; the first
                    // missing value is shown and spoken, and it stops the submit.
                    if (TextUtils.isEmpty(data.templocationName)) {
                        ToastUtils.showShort("请扫描输入下架库位")
                        TTsManager.getInstance().start("请扫描输入下架库位")
                        return@setChildClick
                    }
                    if (TextUtils.isEmpty(data.temptoLocationName)) {
                        ToastUtils.showShort("请扫描输入上架库位")
                        TTsManager.getInstance().start("请扫描输入上架库位")
                        return@setChildClick
                    }

                    // A null or zero tempquantity counts as missing; compareTo is used so that a
                    // value such as 0.00 also matches zero, which BigDecimal.equals would not.
                    if (data.tempquantity == null || data.tempquantity?.compareTo(BigDecimal.ZERO) == 0) {
                        ToastUtils.showShort("请输入移库数量")
                        TTsManager.getInstance().start("请输入移库数量")
                    } else {
                        Log.d("TAGG", "$pos")
                        // The record at pos must also have a nonzero suggestedQuantity; toInt
                        // truncates, so a value such as 0.5 counts as zero here and blocks the
                        // submit.
                        if ((stockOutTransferAdapter.data.get(pos) as InventoryRecord).suggestedQuantity == null || (stockOutTransferAdapter.data.get(pos) as InventoryRecord).suggestedQuantity.toInt() == 0) {
                            ToastUtils.showShort("请输入移库数量")
                            TTsManager.getInstance().start("请输入移库数量")
                        } else {
                            // Sends the record at pos rather than data; the two are the same row
                            // when pos came from this click.
                            stockOutTransferViewModel.checkLocation(stockOutTransferAdapter.data.get(pos) as InventoryRecord)
                        }

                    }
                }
            }
        }


        requireView().findViewById<ImageView>(R.id.iv_select_menu).setOnClickListener { showPopupWindow() }
        // Initial page-1 load with whatever text the scan field holds.
        page = 1
        stockOutTransferViewModel.getStockOutList(page, requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), statusString, curType)
        // Opens the type picker; the choice applies from the next query onward.
        requireView().findViewById<TextView>(R.id.tv_order_type).setOnClickListener {
            showSpan()
        }
    }

    override fun onResume() {
        super.onResume()
        // Focusing the scan field on resume makes onScanResult treat the next scan as a search.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
    }


    override fun onScanResult(barcode: String?) {

        // A null barcode is ignored.
        barcode?.run {
            //要处理的业务逻辑
            if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).hasFocus()) {
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode)
                page = 1
                stockOutTransferViewModel.getStockOutList(page, barcode, statusString, curType)
            }
            // Uses the adapter's active row, which child clicks and getOrderResult set and a
            // successful cancel clears back to -1.
            if (stockOutTransferAdapter.positon != -1) {
                pos = stockOutTransferAdapter.positon
                val inventoryRecord = stockOutTransferAdapter.data[pos] as InventoryRecord

                val out_locationName = stockOutTransferAdapter.getViewByPosition(pos, R.id.et_out_location) as EditText
                val in_locationName = stockOutTransferAdapter.getViewByPosition(pos, R.id.et_in_location) as EditText
                val transfer_num = stockOutTransferAdapter.getViewByPosition(pos, R.id.et_transfer_num) as EditText

                // A scan into the up location is stored in temptoLocationName, and after 500 ms
                // focus moves to the quantity field.
                if (in_locationName.hasFocus()) {
                    inventoryRecord.temptoLocationName = barcode
                    in_locationName.setText(barcode)
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            transfer_num.requestFocus()
                        }
                    }, 500)
                } else if (out_locationName.hasFocus()) {
                    // A scan into the down location is stored in templocationName, and focus moves
                    // on to the up location; the location is checked only when it differs from the
                    // suggested one, the same rule as the -3 child event.
                    inventoryRecord.templocationName = barcode
                    out_locationName.setText(barcode)
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            in_locationName.requestFocus()
                        }
                    }, 500)
                    if (inventoryRecord.templocationName != inventoryRecord.suggestedLocationName) {
                        stockOutTransferViewModel.checkTakeDownLocation(inventoryRecord)
                    }
                }

            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        //缺货移库 下架id提交
        stockOutTransferViewModel.updateDownLocationResult.observe(viewLifecycleOwner, Observer { resultState ->
            //解析
            if (resultState.isSuccess) {
                // On success the row is redrawn and focus moves to its up location field; any
                // exception from the view lookup or cast is caught and ignored, so a row without a
                // bound view only gets the redraw.
                PlayUtil.play(1, 0)
                val inventoryRecord = stockOutTransferAdapter.data.get(pos) as InventoryRecord
                stockOutTransferAdapter.notifyItemChanged(pos)
                try {
                    val in_locationName = stockOutTransferAdapter.getViewByPosition(pos, R.id.et_in_location) as EditText
                    in_locationName.requestFocus()
                }catch (e:Exception){

                }


            } else {
                // On failure the row is redrawn, and the error is played, shown and spoken.
                stockOutTransferAdapter.notifyItemChanged(pos)
                PlayUtil.play(3, 0)
                ToastUtils.showLong(resultState.errorMsg)
                TTsManager.getInstance().start(resultState.errorMsg)
            }
        })
        //缺货移库 下架库位
        stockOutTransferViewModel.downLocation.observe(viewLifecycleOwner, Observer { resultState ->
            //解析
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                if (resultState.data != null) {
                    // A non-null result is reported, by toast and by speech, as the available
                    // stock at the scanned location.
                    ToastUtils.showLong("该库位可用库存为" + resultState.data + "个")
                    TTsManager.getInstance().start("该库位可用库存为" + resultState.data + "个")
                }

            } else {
                stockOutTransferAdapter.notifyItemChanged(pos)
                PlayUtil.play(3, 0)
                ToastUtils.showLong(resultState.errorMsg)
                TTsManager.getInstance().start(resultState.errorMsg)
            }
        })

        //缺货移库 上加id提交
        stockOutTransferViewModel.updateResult.observe(viewLifecycleOwner, Observer { resultState ->
            //解析
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                // A negative pos skips the dialog, so the confirmation is offered only for a known
                // row.
                if (pos >= 0) {
                    val inventoryRecord = stockOutTransferAdapter.data.get(pos) as InventoryRecord
                    stockOutTransferAdapter.notifyItemChanged(pos)
                    // Confirming the dialog sends the row's moveId as a one-element string array
                    // to confirm; its outcome arrives in confirmData.
                    showDialog(inventoryRecord, object : () -> Unit {
                        override fun invoke() {
                            stockOutTransferViewModel.confirm(arrayOf(inventoryRecord.moveId.toString()))
                        }
                    })
                }
            } else {
                if (pos >= 0) {
                    stockOutTransferAdapter.notifyItemChanged(pos)
                }
                PlayUtil.play(3, 0)
                ToastUtils.showLong(resultState.errorMsg)
                TTsManager.getInstance().start(resultState.errorMsg)
            }
        })

        //缺货移库 放弃缺货单状态
        stockOutTransferViewModel.cancelOrderResult.observe(viewLifecycleOwner, Observer { resultState ->
            //解析
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                // Clears isGet on the cancelled row, resets both cancelPos and the adapter's
                // positon to no row, and reloads page 1.
                val inventoryRecord = stockOutTransferAdapter.data.get(cancelPos) as InventoryRecord
                inventoryRecord.isGet = false
                cancelPos = -1
                stockOutTransferAdapter.positon = -1
                page = 1
                stockOutTransferViewModel.getStockOutList(page, requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), statusString, curType)

            } else {
                PlayUtil.play(3, 0)
                ToastUtils.showLong(resultState.errorMsg)
                TTsManager.getInstance().start(resultState.errorMsg)
            }
        })
        //缺货移库 获取移库id
        stockOutTransferViewModel.getOrderResult.observe(viewLifecycleOwner, Observer { resultState ->
            //解析
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                // Marks the claimed row, makes it the scan target through positon, and reloads
                // page 1.
                val inventoryRecord = stockOutTransferAdapter.data.get(pos) as InventoryRecord
                //标识已经获取
                inventoryRecord.isGet = true
                stockOutTransferAdapter.positon = pos
                page = 1
                stockOutTransferViewModel.getStockOutList(page, requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), statusString, curType)

            } else {
                PlayUtil.play(3, 0)
                ToastUtils.showLong(resultState.errorMsg)
                TTsManager.getInstance().start(resultState.errorMsg)
            }
        })
        //缺货移库 确定提交
        stockOutTransferViewModel.confirmData.observe(viewLifecycleOwner, Observer { resultState ->
            //解析
            if (resultState.isSuccess) {
                // An empty failMsgList means the move finished, so the list is reloaded; otherwise
                // the messages are joined with commas and shown, and the list is kept as it is.
                if (resultState.data!!.failMsgList.isEmpty()) {
                    PlayUtil.play(1, 0)
                    TTsManager.getInstance().start("已完成移库")
                    ToastUtils.showLong("已完成移库")

                    page = 1
                    stockOutTransferViewModel.getStockOutList(page, requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), statusString, curType)
                } else {
                    PlayUtil.play(1, 0)
                    if (resultState.data != null && resultState.data!!.failMsgList.isNotEmpty()) {
                        ToastUtils.showLong(resultState.data!!.failMsgList.joinToString(","))
                    } else {
                        TTsManager.getInstance().start("移库操作失败，请重新处理")
                        ToastUtils.showLong("移库操作失败，请重新处理")
                    }
                }

            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showLong(resultState.errorMsg)
            }
        })

        // Page-1 results replace the list and scroll to the top, while later pages are appended;
        // an empty page 1 clears the list, but an empty later page only reports no data. Every
        // branch returns focus to the scan field with the cursor at the end.
        stockOutTransferViewModel.inventoryRecord.observe(viewLifecycleOwner, Observer { resultState ->
            mDatabind.recyclerView.loadMoreFinish(resultState.data!!.rows.size <= 0, true);
            //解析
            if (resultState.isSuccess) {
                if (resultState.data!!.rows.size > 0) {
                    PlayUtil.play(1, 0)
                    if (page == 1) {
                        stockOutTransferAdapter.data.clear()
                        stockOutTransferAdapter.setList(resultState.data!!.rows)
                        stockOutTransferAdapter.notifyDataSetChanged()
                        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).scrollToPosition(0)
                    } else {
                        stockOutTransferAdapter.addData(resultState.data!!.rows)
                        stockOutTransferAdapter.notifyDataSetChanged()
                    }
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setSelection(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString().length)
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
                } else {
                    PlayUtil.play(3, 0)
                    if (page == 1) {
                        stockOutTransferAdapter.setList(ArrayList())
                        stockOutTransferAdapter.notifyDataSetChanged()
                    } else {
                        ToastUtils.showLong("暂无数据")
                        TTsManager.getInstance().start("暂无数据")
                    }
                    val str_pick_code = requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setSelection(str_pick_code.length)

                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
                }

            } else {
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setSelection(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString().length)

                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
                PlayUtil.play(3, 0)
                ToastUtils.showLong(resultState.errorMsg)
                TTsManager.getInstance().start(resultState.errorMsg)
            }
        })
    }

    /**
     * Builds a new multi-select status filter popup on each call, anchored under iv_select_menu
     * and shifted by -160 and -20 pixels.
     */
    private fun showPopupWindow() {
        // These local labels shadow the class field nameList that showSpan uses.
        val nameList: ArrayList<String> = arrayListOf("新纪录", "移库中", "已完成", "移库失败")

        val popupWindow = PopupWindow()

        // 设置 PopupWindow 的布局
        popupWindow.contentView = layoutInflater.inflate(R.layout.popwindow_layout_recycleview, null)
        popupWindow.setBackgroundDrawable(requireActivity().getDrawable(R.mipmap.bg_popwindow))

        // 设置 PopupWindow 的宽高
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 确保点击外部时PopupWindow会关闭
        popupWindow.isFocusable = true

        //显示ListView
        val listView: SwipeRecyclerView = popupWindow.contentView.findViewById(R.id.listview)
        listView.init(LinearLayoutManager(requireContext()), popMenuListAdapter)

        popMenuListAdapter.setList(nameList)

        // Each tick adds or removes the item's position in selectType, rebuilds statusString with
        // one code per checked position in selectType order, and reloads page 1; the popup stays
        // open so several statuses can be toggled.
        popMenuListAdapter.setChildClick { data, view, position ->
            val checkBox = view as CheckBox
            if (checkBox.isChecked) {
                popMenuListAdapter.selectType.add(position)
            } else {
                popMenuListAdapter.selectType.remove(position)
            }
            // When nothing is checked, the query is sent with an empty list.
            statusString = ArrayList<String>()

            popMenuListAdapter.selectType.forEachIndexed { _, it ->
                var pos = it.toInt()
                // Positions 0 to 3 each map to one code in menu order; any other position adds
                // nothing.
                when (pos) {
                    0 -> statusString.add("2043101")
                    1 -> statusString.add("2043100")
                    2 -> statusString.add("2043102")
                    3 -> statusString.add("2043099")
                }
            }
            Log.d("TAGG", popMenuListAdapter.selectType.toString() + " --- " + statusString.joinToString())
            page = 1
            stockOutTransferViewModel.getStockOutList(page, requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), statusString, curType)

        }

        // 显示 PopupWindow
        popupWindow.showAsDropDown(requireView().findViewById<ImageView>(R.id.iv_select_menu), -160, -20)
    }


    /**
     * 提交确认dialog
     */
    private fun showDialog(clickData: InventoryRecord, onclick: () -> Unit) {
        // Builds an untitled dialog on the host activity that the back key can dismiss.
        val readyGo = (if (null != context) Dialog(requireActivity()) else null)!!
        readyGo.requestWindowFeature(Window.FEATURE_NO_TITLE)
        readyGo.setCancelable(true)
        readyGo.setContentView(R.layout.dialog_quit_layout)
        val content = readyGo.findViewById<TextView>(R.id.tv_content)
        val cance = readyGo.findViewById<TextView>(R.id.tv_cancel)
        val commit = readyGo.findViewById<TextView>(R.id.tv_submit)
        content.text = "提交后将完成移库操作，请确认"
        cance.setOnClickListener { readyGo.dismiss() }
        // Dismissing first means onclick runs with the dialog already closed, so it cannot be
        // tapped a second time.
        commit.setOnClickListener {
            readyGo.dismiss()
            onclick()
        }
        readyGo.show()
    }


    /**
     * Single-choice type picker with a fixed width of 150 pixels; picking an entry sets curType
     * and the tv_order_type label and closes the popup, but does not start a query.
     */
    private fun showSpan() {
// 创建PopupWindow
        val popupWindow = PopupWindow()
        popupWindow.contentView = layoutInflater.inflate(R.layout.popwindow_layout, null)
        popupWindow.width = 150
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true

        // 获取ListView并设置适配器
        val listView = popupWindow.contentView.findViewById<ListView>(R.id.listview)
        // context is null when the fragment is detached, and the list is then left without an
        // adapter.
        val adapter = context?.let { ArrayAdapter(it, R.layout.list_item_text_1, nameList) }
        listView.setAdapter(adapter)

        // 设置 ListView 的点击事件监听器
        listView.setOnItemClickListener { _, _, position, _ ->
            // position 表示被点击项的位置
            curType = position;
            requireView().findViewById<TextView>(R.id.tv_order_type).setText(nameList[curType])
            popupWindow.dismiss()
        }

        // 显示PopupWindow，可以根据需求设置锚点
        popupWindow.showAsDropDown(requireView().findViewById<TextView>(R.id.tv_order_type))
    }
}
