/*
 * Lets the user fill a document code, a location and an item code by typing or scanning, keeps a
 * list with one row per distinct triple, and submits that list through RequestScanDataViewModel.
 * Scanner input arrives in onScanResult, which writes the barcode into the focused field and moves
 * focus from document to location to item. The add button joins the three fields with "-" into a
 * key, and handleItemScan matches that key against keys rebuilt from each row, then either bumps a
 * quantity or inserts a row. The adapter's data list is the shared state: handleItemScan changes
 * it in place, the confirm button sends it, and a successful submit result empties it.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.RequestScanDataSubmitParameter
import com.talnelin.pda.cwms.data.model.bean.ScanData
import com.talnelin.pda.cwms.databinding.FragmentScanDataBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ui.adapter.ScanDataListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestScanDataViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import unnamed.CustomToastManager

/**
 * 数据扫描
 */
class ScanDataFragment : BaseDbFragment<BaseViewModel, FragmentScanDataBinding>() {

    /**
     * Starts empty. Its data list is the only store of scanned rows, and handleItemScan edits that
     * list directly instead of replacing it.
     */
    private val listAdapter: ScanDataListAdapter by lazy {
        ScanDataListAdapter(ArrayList())
    }
    /**
     * Default toolbar text. It is overwritten whenever the fragment has arguments, read under the
     * "title" key.
     */
    private var title: String = "数据扫描"
    private lateinit var loadsir: LoadService<Any>

    /**
     * Scoped to this fragment. createObserver listens to its submitResult.
     */
    private val scanDataViewModel: RequestScanDataViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            title = it.getString("title")!!
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }
        // Links the loading display to requests made by scanDataViewModel.
        addLoadingObserve(scanDataViewModel)
        // Wraps the recycler view in a load service. The retry callback uses loadsir, which is
        // assigned here before any retry can run.
        loadsir = mDatabind.recyclerView.loadServiceInit {
            // 点击重试时触发的操作
            loadsir.showLoading()
        }

        // 初始化recyclerView
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context),
            listAdapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))

        // Reacts to the Send or Done IME action, or to an Enter key-down event. If the field is
        // empty, it plays code 2 and shows a toast. The listener returns true in every case, so
        // the event is always consumed. It only gives feedback: it adds no row and does not move
        // focus.
        requireView().findViewById<EditText>(R.id.edit_scan_order_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE || event != null &&
                KeyEvent.KEYCODE_ENTER == event.keyCode &&
                KeyEvent.ACTION_DOWN == event.action
            ) {
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_order_code).text.toString())) {
                    PlayUtil.play(2, 0)
                    CustomToastManager.show(requireActivity(), "请输入或扫描单据")
                    return@setOnEditorActionListener true
                }
                PlayUtil.play(1, 0)
            }
            return@setOnEditorActionListener true
        }
        // Same check as the document field, applied to the location field.
        requireView().findViewById<EditText>(R.id.edit_scan_location_name).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE || event != null &&
                KeyEvent.KEYCODE_ENTER == event.keyCode &&
                KeyEvent.ACTION_DOWN == event.action
            ) {
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_location_name).text.toString())) {
                    PlayUtil.play(2, 0)
                    CustomToastManager.show(requireActivity(), "请输入或扫描库位")
                    return@setOnEditorActionListener true
                }
                PlayUtil.play(1, 0)
            }
            return@setOnEditorActionListener true
        }
        // Same check again, applied to the item code field.
        requireView().findViewById<EditText>(R.id.edit_scan_item_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE || event != null &&
                KeyEvent.KEYCODE_ENTER == event.keyCode &&
                KeyEvent.ACTION_DOWN == event.action
            ) {
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_item_code).text.toString())) {
                    PlayUtil.play(2, 0)
                    CustomToastManager.show(requireActivity(), "请输入或扫描商品编码")
                    return@setOnEditorActionListener true
                }
                PlayUtil.play(1, 0)
            }
            return@setOnEditorActionListener true
        }

        // 添加
        requireView().findViewById<Button>(R.id.btn_add_data).setOnClickListener {
            // Builds the lookup key in the same format that handleItemScan rebuilds from rows. For
            // example, document "R1", location "L2" and item "X9" give "R1-L2-X9". Empty fields
            // still contribute their dashes, so all three empty gives "--".
            val itemCode: String = requireView().findViewById<EditText>(R.id.edit_scan_order_code).getText()
                .toString() + "-" + requireView().findViewById<EditText>(R.id.edit_scan_location_name).getText()
                .toString() + "-" + requireView().findViewById<EditText>(R.id.edit_scan_item_code).text.toString()
            handleItemScan(itemCode)
        }

        // 取消
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            nav().navigateUp()
        }

        // 确认提交
        requireView().findViewById<Button>(R.id.btn_confirm_submit).setOnClickListener {
            // Refuses to submit when no row has been added yet.
            if (listAdapter.data.isEmpty()) {
                PlayUtil.play(2, 0)
                CustomToastManager.show(requireActivity(), "请输入或扫描单据数据")
                return@setOnClickListener
            }
            // 将数据提交服务端
            val scanDataList = listAdapter.data
            // The adapter's own list is placed into the request body as dataScanList.
            val body = RequestScanDataSubmitParameter()
            body.dataScanList = scanDataList
            scanDataViewModel.scanDataConfirmSubmit(body)
        }

    }

    /**
     * 处理扫描的数据
     *
     * @param scannedItemCode 扫描单据条码
     */
    private fun handleItemScan(scannedItemCode: String) {
        // Removes the dashes before checking, so "--" counts as empty and is rejected. A key such
        // as "R1--" still passes, so a row can be added with blank location and item.
        if (TextUtils.isEmpty(scannedItemCode.replace("-", "").trim())) {
            PlayUtil.play(2, 0)
            CustomToastManager.show(requireActivity(), "请输入或扫描单据信息")
            return
        }

        // Every row is visited. A row whose rebuilt key equals the scanned key gets sortIndex 1
        // and one more scanQuantity. Every other row is reset to sortIndex 0, so only rows hit by
        // this scan keep 1.
        var isExisting: Boolean = false
        val scanDataList: MutableList<ScanData> = listAdapter.data
        if (listAdapter.data.isNotEmpty()) {
            for (scanData in listAdapter.data) {
                val itemCode = scanData.receiptCode + "-" + scanData.locationName + "-" + scanData.itemCode
                if (itemCode == scannedItemCode) {
                    // For example, a row with quantity 3 that matches becomes quantity 4 with
                    // sortIndex 1.
                    scanData.sortIndex = 1
                    scanData.scanQuantity = scanData.scanQuantity + 1
                    PlayUtil.play(1, 0)
                    isExisting = true
                } else {
                    scanData.sortIndex = 0
                }
            }
        }

        // When nothing matched, a new row is inserted at the front with the last two constructor
        // arguments set to 1. Its values are read again from the fields, not split from the key.
        if (!isExisting) {
            PlayUtil.play(1, 0)
            scanDataList.add(
                0,
                ScanData(
                    requireView().findViewById<EditText>(R.id.edit_scan_order_code).text.toString(),
                    requireView().findViewById<EditText>(R.id.edit_scan_location_name).text.toString(),
                    requireView().findViewById<EditText>(R.id.edit_scan_item_code).text.toString(),
                    1,
                    1
                )
            )
        }

        if (scanDataList.size > 1) {
            // sortByDescending is stable. Rows marked 1 move to the top and the others keep their
            // order, so [A(0), B(0), C(1)] becomes [C, A, B].
            scanDataList.sortByDescending { it.sortIndex }
        }

        // Refreshes the whole list because the order and several quantities may have changed.
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Code 1 is played before the null check, so it also plays when the barcode is null.
     */
    override fun onScanResult(barcode: String?) {
        PlayUtil.play(1, 0)
        if (barcode != null) {
            // The item field is the last in the chain, so scanning into it leaves focus where it
            // is.
            if (requireView().findViewById<EditText>(R.id.edit_scan_item_code).hasFocus()) {
                requireView().findViewById<EditText>(R.id.edit_scan_item_code).setText(barcode)
                requireView().findViewById<EditText>(R.id.edit_scan_item_code)
                    .setSelection(barcode.length)
            } else if (requireView().findViewById<EditText>(R.id.edit_scan_location_name).hasFocus()) {
                requireView().findViewById<EditText>(R.id.edit_scan_location_name).setText(barcode)
                requireView().findViewById<EditText>(R.id.edit_scan_location_name)
                    .setSelection(barcode.length)
                requireView().findViewById<EditText>(R.id.edit_scan_item_code).requestFocus()
            } else if (requireView().findViewById<EditText>(R.id.edit_scan_order_code).hasFocus()) {
                requireView().findViewById<EditText>(R.id.edit_scan_order_code).setText(barcode)
                requireView().findViewById<EditText>(R.id.edit_scan_order_code)
                    .setSelection(barcode.length)
                requireView().findViewById<EditText>(R.id.edit_scan_location_name).requestFocus()
            } else {
                requireView().findViewById<EditText>(R.id.edit_scan_order_code).requestFocus()
                requireView().findViewById<EditText>(R.id.edit_scan_order_code).setText(barcode)
                requireView().findViewById<EditText>(R.id.edit_scan_order_code)
                    .setSelection(barcode.length)
            }
        }
    }

    /**
     * Returns focus to the document field on every resume, so the first scan fills the document
     * code.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<EditText>(R.id.edit_scan_order_code).requestFocus()
    }

    override fun createObserver() {
        super.createObserver()
        // On success, clears all three fields, puts focus back on the document field and replaces
        // the adapter list with an empty one. On failure, it shows errorMsg and keeps the list, so
        // the same rows can be submitted again.
        scanDataViewModel.submitResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                CustomToastManager.show(requireActivity(), "提交成功")
                requireView().findViewById<EditText>(R.id.edit_scan_item_code).setText("")
                requireView().findViewById<EditText>(R.id.edit_scan_location_name).setText("")
                requireView().findViewById<EditText>(R.id.edit_scan_order_code).setText("")
                requireView().findViewById<EditText>(R.id.edit_scan_order_code).requestFocus()
                listAdapter.setList(ArrayList())
            } else {
                PlayUtil.play(2, 0)
                CustomToastManager.show(requireActivity(), it.errorMsg)
            }
        }
    }
}
