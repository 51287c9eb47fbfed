/*
 * Shows one stock-taking detail row and counts scanned items against it, then stages or submits
 * that count. initView reads the navigation arguments and wires the scan field, the code-type
 * popup and the two action buttons. onResume fills the list, either by requesting the detail
 * through the request view model or from the passed-in bean, and createObserver reacts to both the
 * load result and the update result. Barcodes from the hardware scanner and from the edit field
 * both go through onScanBarcode, which changes the adapter's rows in place. showDiffDialog then
 * shows those rows and sends the first row's counted quantity back; status 2 blocks both scanning
 * and sending.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.StockTakingGoodsBean
import com.talnelin.pda.cwms.databinding.FragmentInventoryDetailsBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ui.adapter.InventoryDetailsAdapter
import com.talnelin.pda.cwms.ui.adapter.InventoryDiffAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestStocktakingViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import kotlinx.android.synthetic.main.dialog_diff_quantity_layout.view.*
import kotlinx.android.synthetic.main.fragment_inventory_details.*
import kotlinx.android.synthetic.main.popwindow_layout.view.*

class InventoryDetailsFragment : BaseDbFragment<BaseViewModel, FragmentInventoryDetailsBinding>() {

    // Bean taken from the arguments; with no id it becomes the single displayed row, and at submit
    // it carries the counted quantity to the server.
    var dataBean: StockTakingGoodsBean? = null
    var title: String = ""
    // Fragment.getId() is final, so the accessors get their own JVM names
    @get:JvmName("getId_2")
    @set:JvmName("setId")
    var detailId: String = ""
    // Stays -1 until the arguments are read; the value 2 blocks scanning and both send buttons.
    var status: Int = -1

    // Index into nameList picked from the popup; 0 matches the label set in initView.
    var curType = 0

    var nameList: List<String> =
        mutableListOf("商品条码", "商品编码")

    // Backing list handed to the adapter's setList; it is cleared before each refill, so it holds
    // at most one bean here.
    var list: MutableList<StockTakingGoodsBean> = mutableListOf()

    // Its data list is where scan counts accumulate, and showDiffDialog reads from it.
    private val inventoryDetailsAdapter: InventoryDetailsAdapter by lazy {
        InventoryDetailsAdapter(arrayListOf())
    }

    private val requestStocktakingViewModel by viewModels<RequestStocktakingViewModel>()   //发起请求的ViewModel

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // The "title" and "id" arguments are asserted with !!, so opening the fragment without
            // either key throws.
            title = it.getString("title")!!
            detailId = it.getString("id")!!
            status = it.getInt("status")
            dataBean = it.getParcelable("dataBean")
        }
        toolbar.initClose(title) {
            nav().navigateUp()
        }

        addLoadingObserve(requestStocktakingViewModel)

        // Returns true for every editor action, so the field consumes keys even when no scan is
        // triggered.
        edit_scan_pick_code.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                onScanBarcode(edit_scan_pick_code.text.toString())
            }
            true
        }
        recycler_view.init(LinearLayoutManager(context), inventoryDetailsAdapter).addItemDecoration(
            SpaceItemDecoration(0, ConvertUtils.dp2px(8f))
        )

        ll_order_type.setOnClickListener {
            showSpan()
        }

        tv_order_type.text = nameList[0]

        // Redraws the whole list whenever the adapter reports a changed count.
        inventoryDetailsAdapter.calCount { data, position ->
            inventoryDetailsAdapter.notifyDataSetChanged()
        }

        // Staging and submitting share one dialog and differ only in operateStatus: 1 here, 2 for
        // tv_submit.
        bt_staging.setOnClickListener {
            if (status == 2) {
                ToastUtils.showLong("已完成不能提交")
                TTsManager.getInstance().start("已完成不能提交")
            } else {
                showDiffDialog(1)
            }
        }

        tv_submit.setOnClickListener {
            if (status == 2) {
                ToastUtils.showLong("已完成不能提交")
                TTsManager.getInstance().start("已完成不能提交")
            } else {
                showDiffDialog(2)
            }
        }

        edit_scan_pick_code.requestFocus()
    }

    // Builds a confirmation dialog listing the current rows. On confirm, if rows exist, it writes
    // detailId, row 0's counted quantity and type into dataBean and sends it through
    // updateStockTaking. The observer on result handles the reply.
    fun showDiffDialog(type: Int) {
        activity?.let {
            val dialog = MaterialDialog(it).lifecycleOwner(viewLifecycleOwner)
                .customView(
                    viewRes = R.layout.dialog_diff_quantity_layout,
                    scrollable = true,
                    horizontalPadding = true
                ).cornerRadius(16f)
            dialog.show()
            val customView = dialog.getCustomView()
            // This local shadows the fragment's list field; it is the list view from the dialog
            // layout.
            val list = customView.list
            val btn_submit = customView.btn_submit
            val btn_cancel = customView.btn_cancel
            var diffAdapter: InventoryDiffAdapter? = null
            // With no context the adapter stays null and the dialog list shows nothing.
            context?.let {
                diffAdapter = InventoryDiffAdapter(
                    it,
                    R.layout.list_diff_item,
                    inventoryDetailsAdapter.data
                )
            }

            list.adapter = diffAdapter

            btn_submit.setOnClickListener {
                if (inventoryDetailsAdapter.data.isEmpty()) {
                    ToastUtils.showLong("暂无数据")
                    TTsManager.getInstance().start("暂无数据")
                    dialog.dismiss()
                    return@setOnClickListener
                }
                // Covers the case where only an id was passed, so there is a bean to fill.
                if (dataBean == null) {
                    dataBean = StockTakingGoodsBean()
                }
                dataBean!!.stockTakingDetailId = detailId
                dataBean!!.stockTakingQuantity =
                    inventoryDetailsAdapter.data[0].stockTakingQuantity
                dataBean!!.operateStatus = type
                requestStocktakingViewModel.updateStockTaking(dataBean!!)
                dialog.dismiss()
            }

            btn_cancel.setOnClickListener {
                dialog.dismiss()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The detail is loaded on resume when an id was passed and no rows are shown yet, so
        // scanned counts survive a resume. Otherwise the passed-in bean is shown as the single
        // row, and clearing first keeps repeated resumes from adding duplicates.
        if(!TextUtils.isEmpty(detailId)){
            if (inventoryDetailsAdapter.data.isEmpty())
                requestStocktakingViewModel.getStocTakingDetail(detailId)
        }else if(dataBean != null){
            list.clear()
            list.add(dataBean!!)
            inventoryDetailsAdapter.setList(list)
        }
    }

    /**
     * 请求结果监听
     */
    override fun createObserver() {
        super.createObserver()
        // On success it plays tone 1 and navigates up only when the returned flag is true. On
        // failure it plays tone 3, then shows, speaks and logs the error.
        requestStocktakingViewModel.result.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                // Throws if a success result carries null data.
                if (resultState.data!!) {
                    nav().navigateUp()
                }
            } else {
                PlayUtil.play(3, 0)
                ToastUtils.showLong(resultState.errorMsg)
                TTsManager.getInstance().start(resultState.errorMsg)
                Log.d("TAGG", resultState.errorMsg.toString())
            }
        })

        // The detail arrives as one bean, so the list is rebuilt with a single row.
        requestStocktakingViewModel.detailsList.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                list.clear()
                if (resultState.data != null) {
                    list.add(resultState.data!!)
                    inventoryDetailsAdapter.setList(list)
                } else {
                    // A success with no data gets the same error tone and message as a missing
                    // match.
                    PlayUtil.play(3, 0)
                    ToastUtils.showLong("暂无数据")
                    TTsManager.getInstance().start("暂无数据")
                }
            } else {
                PlayUtil.play(3, 0)
                ToastUtils.showLong(resultState.errorMsg)
                TTsManager.getInstance().start(resultState.errorMsg)
                Log.d("TAGG", resultState.errorMsg.toString())
            }
        })
    }

    override fun onScanResult(barcode: String?) {
        // Null or empty barcodes are ignored.
        if (!TextUtils.isEmpty(barcode)) onScanBarcode(barcode!!)
    }

    /**
     * 处理传入的条码
     */
    fun onScanBarcode(barcode: String) {
        if (status == 2) {
            ToastUtils.showLong("已提交不能扫描")
            TTsManager.getInstance().start("已提交不能扫描")
        } else {
            // index stays -1 when nothing matches. Every matching row is incremented, and index
            // ends up pointing to the last match.
            var index: Int = -1
            val iter = inventoryDetailsAdapter.data.iterator()
            while (iter.hasNext()) {
                val detailsInventory = iter.next()
                // A barCode containing ';' is split into alternatives; otherwise the scan must
                // equal barCode or itemCode exactly. Example: barCode "A;B" and scan "B" gives
                // split [A, B], indexOf 1, so the row matches.
                if ((detailsInventory.barCode.toString().indexOf(";") != -1 && detailsInventory.barCode.toString()
                        .split(";").indexOf(barcode) != -1) || barcode == detailsInventory.barCode || barcode == detailsInventory.itemCode
                ) {
                    index = inventoryDetailsAdapter.data.indexOf(detailsInventory)
                    detailsInventory.stockTakingQuantity += 1
                    // The difference is counted minus expected. Example: quantity 10 and a
                    // stockTakingQuantity of 4 after this scan give -6.
                    detailsInventory.diffTakingQuantity =
                        detailsInventory.stockTakingQuantity - detailsInventory.quantity
                    inventoryDetailsAdapter.notifyDataSetChanged()
                }
            }

           // Swaps the matched row to the top, because showDiffDialog sends only row 0's count. An
           // index of 0 is already on top.
           if (index  > 0) {
               val tempStockTakingGoods = inventoryDetailsAdapter.data[0]
               inventoryDetailsAdapter.data[0] = inventoryDetailsAdapter.data[index]
               inventoryDetailsAdapter.data[index] = tempStockTakingGoods
               inventoryDetailsAdapter.notifyDataSetChanged()
           }
            // No row matched, so the error tone plays and "no data" is shown and spoken.
            if (index == -1){
                PlayUtil.play(3, 0)
                ToastUtils.showLong("暂无数据")
                TTsManager.getInstance().start("暂无数据")
            }
        }
    }

    // Shows nameList in a drop-down under tv_order_type. Picking an entry stores its position in
    // curType and updates the label.
    private fun showSpan() {
        //设置内容视图
        val contentView = layoutInflater.inflate(R.layout.popwindow_layout, null)

        val popupWindow = PopupWindow()
        popupWindow.contentView = contentView

        //监听视图上控件的操作
        val lv = contentView.listview
        //设置适配器
        var adapter: ArrayAdapter<String>? = null
        // With no context the adapter stays null and the popup list is empty.
        context?.let {
            adapter = ArrayAdapter<String>(
                it,
                R.layout.list_item_text_1, nameList
            )
        }

        lv.adapter = adapter

        //设置listview的item点击事件
        lv.setOnItemClickListener { adapterView, view, position, l ->
            curType = position
            tv_order_type.text = nameList[position]
            popupWindow.dismiss()
        }
        // Makes the popup focusable so its list can take key input.
        popupWindow.isFocusable=true
        // The width is a raw pixel value, not converted from dp like the list spacing.
        popupWindow.width = 150
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.showAsDropDown(tv_order_type)
    }
}
