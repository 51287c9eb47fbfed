/*
 * Shows a paged, pull-to-refresh list of stock-return tasks, filtered by a typed or scanned code
 * and a chosen type, and opens a dialog in which the operator returns a quantity of one task's
 * goods to a location. Every list fetch calls getStockReturnList(code, curPage, curType). The
 * returnListData observer then either replaces the list or appends to it, depending on curPage at
 * the time the result arrives. The fields dialog, clickData and scanString link the click and scan
 * handlers to the observers. While the dialog is open for a selected item, a scan is checked as a
 * return location. Otherwise a scan fills the filter field. A successful submit reloads the list
 * from page 1.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.InventoryRecord
import com.talnelin.pda.cwms.data.model.bean.ReturnBeanResponse
import com.talnelin.pda.cwms.databinding.FragmentStockReturnTaskBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ui.adapter.StockReturnAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestStockReturnViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

import java.util.ArrayList

class StockReturnTaskFragment : BaseDbFragment<BaseViewModel, FragmentStockReturnTaskBinding>() {
    /**
     * Page 1 means a fresh list. Refresh, Enter, resume, filter scans and successful submits reset
     * it to 1, and the load-more footer increments it. The list observer reads it to choose
     * between replacing and appending, so it must be set before each request is made.
     */
    private var curPage = 0;

    private val stockReturnAdapter by lazy {
        StockReturnAdapter(arrayListOf())
    }

    private var title = "";

    private val requestStockReturnViewModel: RequestStockReturnViewModel by viewModels()

    private var dialog: Dialog? = null
    /**
     * Sent with every list request. showSpan overwrites it with the position of the row picked in
     * nameList.
     */
    private var curType = 1
    /**
     * The task whose dialog is open. It is cleared on dismiss, which stops scans from being routed
     * to the location check and stops targetListData from reopening the dialog.
     */
    private var clickData: ReturnBeanResponse.DataBean? = null
    /**
     * Labels for the type picker (product barcode, logistics tracking number). The position of the
     * picked label becomes curType.
     */
    var nameList = mutableListOf("商品条码", "物流单号")
    private var footView: DefineLoadMoreView? = null

    /**
     * Holds the last location barcode sent for checking, so the scanResult observer can copy it
     * into the dialog's location field.
     */
    var scanString:String?=null;

    override fun initView(savedInstanceState: Bundle?) {
        // When arguments exist, "title" must be present or the !! throws. Without arguments, title
        // stays empty.
        arguments?.let {
            title = it.getString("title")!!;
        }
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .initClose(title) {
                nav().navigateUp()
            }
        // Reports this screen and its title to the app-wide view model.
        appViewModel.collectPageInfo("StockReturnTaskFragment", title)
        addLoadingObserve(requestStockReturnViewModel)

        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(LinearLayoutManager(context), stockReturnAdapter).apply {
            addItemDecoration(SpaceItemDecoration(0,ConvertUtils.dp2px(8f)))
            // The block given to initFooter moves to the next page and requests it with the
            // current filter text, or with an empty code when the field is blank.
            footView = initFooter {
                curPage++
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())) {
                    requestStockReturnViewModel.getStockReturnList("", curPage,curType)
                } else {
                    requestStockReturnViewModel.getStockReturnList(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), curPage,curType)
                }
            }
        }
        // A tap remembers the task in clickData before opening the dialog, because showDialog
        // reads normalFlag from clickData rather than from its item argument.
        stockReturnAdapter.setOnItemClickListener { adapter, view, position ->
                val item = stockReturnAdapter.getItem(position)
                clickData = item;
                if (item != null) {
                    showDialog(item, arrayListOf())
                }
            }

        requireView().findViewById<LinearLayout>(R.id.ll_type).setOnClickListener {
            showSpan()
        }

        // Enter, Done and Send all trigger a search here. An empty field does nothing, whereas
        // pull-to-refresh with an empty field fetches unfiltered. The listener always returns
        // true, so the key event is consumed.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEND) ||
                (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)
            ) {
                val s = requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text;
                if (s.isNotEmpty()) {
                    curPage = 1
                    requestStockReturnViewModel.getStockReturnList(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), curPage,curType)
                }
            }
            true
        }

        // Pull-to-refresh restarts at page 1 and keeps both the current filter text and curType.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            curPage = 1
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())) {
                requestStockReturnViewModel.getStockReturnList("", curPage,curType)
            } else {
                requestStockReturnViewModel.getStockReturnList(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), curPage,curType)
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.colorPrimary)
    }

    /**
     * Focus goes to the filter field because onScanResult only fills that field when it has focus.
     * Each resume reloads page 1.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        curPage = 1
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())) {
            requestStockReturnViewModel.getStockReturnList("", curPage,curType)
        } else {
            requestStockReturnViewModel.getStockReturnList(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), curPage,curType)
        }
    }

    /**
     * A new Dialog is built on every call and replaces the dialog reference. The data parameter is
     * not read here.
     */
    private fun showDialog(item: ReturnBeanResponse.DataBean, data: ArrayList<InventoryRecord>?) {
        dialog = Dialog(requireActivity());
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setContentView(R.layout.dialog_stock_return)
        // The text is expected followed by actual. For expectedQuantity 10 and actualQuantity 4 it
        // reads "10/4", and the steppers below cap the count at 10 − 4 = 6.
        dialog?.findViewById<TextView>(R.id.tv_goods_num)?.text = "${item.expectedQuantity}/${item.actualQuantity}"
        dialog?.findViewById<TextView>(R.id.tv_goods_name)?.text = item.itemName.toString()
        // normalFlag "ZP" maps to the normal-goods label and "CC" to the defective label. Any
        // other flag leaves the text empty.
        dialog?.findViewById<TextView>(R.id.tv_goods_type)?.text = when (clickData!!.normalFlag) {
            "ZP" -> "正常品"
            "CC" -> "不良品"
            else -> ""
        }
        val tvSubmit = dialog?.findViewById<TextView>(R.id.tv_submit)
        val tvCancel = dialog?.findViewById<TextView>(R.id.tv_cancel)
        val et_inputNum = dialog?.findViewById<EditText>(R.id.et_inputNum)
        val et_list = dialog?.findViewById<EditText>(R.id.et_list)
        val iv_close = dialog?.findViewById<ImageView>(R.id.iv_close)
        val ivSubtractOne = dialog?.findViewById<ImageView>(R.id.iv_reduce)
        val ivAddOne = dialog?.findViewById<ImageView>(R.id.iv_add)
        // The count starts at 0 with the caret at the end.
        et_inputNum?.setText("0")
        et_inputNum?.setSelection(et_inputNum.text.toString().length)
        et_inputNum?.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEND) ||
                (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)
            ) {
                // On Enter, a count above the remaining quantity is pulled back to it. With 10/4,
                // typing 9 becomes 6. Counts at or below the limit are left as typed.
                if (!TextUtils.isEmpty(et_inputNum.text.toString()) && et_inputNum.text.toString().toInt() > (item.expectedQuantity) - (item.actualQuantity)) {
                    et_inputNum.setText("${(item.expectedQuantity) - (item.actualQuantity)}");
                    et_inputNum.setSelection(et_inputNum.text.toString().length)
                }
            }
            true
        }
        // The location field is prefilled with the task's target location name.
        et_list?.setText("${item.toLocationName}")
        et_list?.setSelection("${item.toLocationName}".length)
        // A tap clears the focus if the field has it, otherwise moves the caret to the start, and
        // in both cases hides the soft keyboard.
        et_list?.setOnClickListener {
            if (et_list.hasFocus()) {
                et_list.clearFocus()
            } else {
                et_list.setSelection(0)
            }
            KeyBoard.hide_keyboard_from(requireContext(), et_list)
        }
        // The minus button stops at 0. A lower value is refused with a toast and a spoken message.
        // An empty field asks for a valid number.
        ivSubtractOne?.setOnClickListener {
            if (!TextUtils.isEmpty(et_inputNum?.text.toString())) {
                val toInt = et_inputNum?.text.toString().toInt() - 1
                if (toInt >= 0) {
                    et_inputNum?.setText(toInt.toString())
                    et_inputNum?.setSelection(et_inputNum.text.toString().length)
                } else {
                    ToastUtils.showShort("数量已最小")
                    TTsManager.getInstance().start("数量已最小")
                }
            } else {
                ToastUtils.showShort("请输入有效数字")
                TTsManager.getInstance().start("请输入有效数字")
            }
        }
        ivAddOne?.setOnClickListener {
            if (!TextUtils.isEmpty(et_inputNum?.text.toString())) {
                val toInt = et_inputNum?.text.toString().toInt() + 1
                // The plus button stops at expected − actual. With 10/4, pressing it at 6 is
                // refused.
                if (toInt <= (item.expectedQuantity) - (item.actualQuantity)) {
                    et_inputNum?.setText(toInt.toString())
                    et_inputNum?.setSelection(et_inputNum.text.toString().length)
                } else {
                    ToastUtils.showShort("数量已最大")
                    TTsManager.getInstance().start("数量已最大")
                }
            } else {
                ToastUtils.showShort("请输入有效数字")
                TTsManager.getInstance().start("请输入有效数字")
            }
        }
        iv_close?.setOnClickListener { dialog?.dismiss() }
        tvCancel?.setOnClickListener { dialog?.dismiss() }
        // A task already fully returned (actual equals expected) is refused and the dialog stays
        // open, because the early return skips the dismiss below.
        tvSubmit?.setOnClickListener {
            if (item.actualQuantity == item.expectedQuantity) {
                ToastUtils.showShort("该批次已全部提交");
                TTsManager.getInstance().start("该批次已全部提交")
                return@setOnClickListener
            } else {
                // A submit needs a count above 0 and a non-empty location. With 10/4, a count of 6
                // and a location, submit(6, location, item) is called.
                if (!TextUtils.isEmpty(et_inputNum?.text.toString()) && et_inputNum?.text.toString().toInt() > 0 && !TextUtils.isEmpty(et_list?.text.toString())) {
                    submit(et_inputNum?.text.toString().toInt(), et_list?.text.toString(), item)
                } else {
                    ToastUtils.showShort("请检查后重新提交")
                    TTsManager.getInstance().start("请检查后重新提交")
                }
            }
            // This runs after a submit call and also after the rejection toast, so the dialog
            // closes in both cases.
            dialog!!.dismiss()
        }
        // Clearing clickData on dismiss sends later scans back to the filter field.
        dialog?.setOnDismissListener {
            clickData = null
        }
        dialog?.show()
    }

    /**
     * Builds a dropdown of the records' location names below et_list, as wide as the field.
     * Picking a row writes that name into the field and closes the dropdown. Null or empty data
     * shows nothing.
     */
    private fun showList(et_list: EditText, data: ArrayList<InventoryRecord>?) {
        val list = arrayListOf<String>();
        if (data != null && data.size > 0) {
            for (i in data) {
                list.add(i.locationName)
            }
            var window = PopupWindow();
            window.contentView = layoutInflater.inflate(R.layout.popwindow_layout, null);
            window.width = et_list.width;
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.isFocusable = true;
            val lv = window.contentView.findViewById<ListView>(R.id.listview);
            lv.adapter = context?.let {
                ArrayAdapter(
                    it,
                    R.layout.list_item_text_1,
                    list
                )
            }
            lv.onItemClickListener = AdapterView.OnItemClickListener { p0, p1, p2, p3 ->
                et_list.setText(list[p2]);
                window.dismiss()
            }
            window.showAsDropDown(et_list);
        }
    }

    /**
     * Sends the count, the location name and the task id. The result arrives through submitData.
     */
    private fun submit(num: Int, name: String, item: ReturnBeanResponse.DataBean) {
        requestStockReturnViewModel.submitReturn(num, name, item.id)
    }

    /**
     * Empty scans are ignored. A scan while the dialog is showing for a selected task is checked
     * as a return location for that task's normalFlag in the cached warehouse. Otherwise it
     * becomes the filter, but only when the filter field has focus, and it triggers a page-1
     * search.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            if (dialog != null && dialog!!.isShowing && clickData != null) {
                scanString = barcode;
                    requestStockReturnViewModel.scanReturnLocation(CacheUtil.wareHouseId, clickData!!.normalFlag, barcode!!)
            } else {
                val editText = requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
                if (editText.hasFocus()) {
                    editText.setText(barcode)
                    editText.setSelection(barcode!!.length)
                    curPage = 1
                    requestStockReturnViewModel.getStockReturnList(barcode.toString(), curPage,curType)
                }
            }
        }
    }

    /**
     * The four observers all follow the same pattern: success plays sound 1, and failure plays
     * sound 3 and shows and speaks the error message.
     */
    override fun createObserver() {
        super.createObserver()
        requestStockReturnViewModel.returnListData.observe(viewLifecycleOwner, Observer { state ->
            val recyclerView = mDatabind.recyclerView;
            // The load-more footer is told whether this page came back empty, and the refresh
            // spinner is stopped. Both happen before the success check.
            recyclerView.loadMoreFinish((state.data as ReturnBeanResponse).rows.size <= 0, true)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                val data = state.data
                if (data != null) {
                    // Page 1 replaces the adapter contents. Later pages are appended to them.
                    if (curPage == 1) {
                        stockReturnAdapter.setList(data.rows)
                        stockReturnAdapter.notifyDataSetChanged()
                    } else {
                        stockReturnAdapter.addData(data.rows)
                        stockReturnAdapter.notifyDataSetChanged()

                    }
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        })

        // On success, the dialog is reopened for the remembered task with the returned records,
        // which builds a fresh dialog.
        requestStockReturnViewModel.targetListData.observe(viewLifecycleOwner, Observer { state ->
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                if (clickData != null)
                showDialog(clickData!!, state.data)
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        })
        // A location that passes the check is written into the open dialog's location field, with
        // the caret at its end.
        requestStockReturnViewModel.scanResult.observe(viewLifecycleOwner, Observer { state ->
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                if (dialog!!.isShowing) {
                    val et_list = dialog!!.findViewById<EditText>(R.id.et_list);
                    et_list.setText(scanString)
                    et_list?.setSelection(scanString!!.length)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        })
        // On success, the event is logged with the screen title, page 1 is reloaded with the
        // current filter so the quantities update, and success is announced.
        requestStockReturnViewModel.submitData.observe(viewLifecycleOwner, Observer { state ->
            if (state.isSuccess) {
                appViewModel.collectEventAction("stockReturn_submit", "返库作业提交完成", title)
                PlayUtil.play(1, 0)
                curPage = 1
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())) {
                    requestStockReturnViewModel.getStockReturnList("", curPage,curType)
                } else {
                    requestStockReturnViewModel.getStockReturnList(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), curPage,curType)
                }
                TTsManager.getInstance().start("提交成功")
                ToastUtils.showShort("提交成功")
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        })
    }

    /**
     * Shows the type picker below the type label, using the same popup layout as showList.
     */
    private fun showSpan() {
        var window = PopupWindow();
        window.contentView = layoutInflater.inflate(R.layout.popwindow_layout, null);
        // PopupWindow sizes are in pixels, so this width does not scale with screen density,
        // unlike the dp-converted item spacing.
        window.width = 150;
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.isFocusable = true;
        val lv = window.contentView.findViewById<ListView>(R.id.listview);
        lv.adapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.list_item_text_1,
                nameList
            )
        }
        // The picked position becomes curType and the label is updated. No reload happens here, so
        // the new type applies only from the next fetch.
        lv.onItemClickListener = AdapterView.OnItemClickListener { p0, p1, p2, p3 ->
            curType = p2;
            requireView().findViewById<TextView>(R.id.tv_order_type).text = nameList[p2];
            window.dismiss()
        }
        window.showAsDropDown(requireView().findViewById<TextView>(R.id.tv_order_type));
    }

}
