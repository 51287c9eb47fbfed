/*
 * Runs a spot check for one order passed in the arguments. Scanned or typed codes are matched
 * against the order's detail rows to raise their checked count, and unknown codes become new rows.
 * The adapter shows data.detailList itself, so scans mutate that list and then refresh the
 * adapter. The toolbar's submit action compares expected and checked counts, asks the user to
 * confirm a pass or fail message, and sends the order through the request view model, whose
 * observed result shows a toast and navigates back.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.SpotCheckOrderInfo
import com.talnelin.pda.cwms.data.model.bean.SpotCheckQueryResponse
import com.talnelin.pda.cwms.data.model.bean.SpotCheckSubmitResponse
import com.talnelin.pda.cwms.databinding.FragmentSpotCheckBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.SpotCheckListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestSpotCheckViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 * Des 抽检
 */
class SpotCheckFragment : BaseDbFragment<BaseViewModel, FragmentSpotCheckBinding>() {

    /**
     * Set from the "data" parcelable in initView; initData, scans and submit all read it, so it
     * must be set before they run.
     */
    lateinit var  data  : SpotCheckQueryResponse

    private val spotCheckAdapter: SpotCheckListAdapter by lazy { SpotCheckListAdapter(arrayListOf()) }

    private val requestSpotCheckViewModel :RequestSpotCheckViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let { bundle->
            data = bundle.getParcelable("data")!!
        }
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .initWithRightTitleClose("抽检任务",
            "提交",
            R.mipmap.icon_submit_right,
                onBack = {
                    nav().navigateUp()
                }
        ) {
            checkInfoBeforeSubmit()
        }
        appViewModel.collectPageInfo("SpotCheckFragment","抽检任务")
        addLoadingObserve(requestSpotCheckViewModel)
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
            .init(LinearLayoutManager(context), spotCheckAdapter)
            .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        // A tap only repaints that row's current view with the selected colour; no selection state
        // is kept.
        spotCheckAdapter.setOnItemClickListener{_,_,position ->
            if(spotCheckAdapter.data.isNotEmpty()){
                spotCheckAdapter.getViewByPosition(position,R.id.item_root_view)?.let {
                    it.background = resources.getDrawable(R.color.item_selected_color)
                }
            }
        }
        //扫描枪事件监听
        requireView().findViewById<EditText>(R.id.edit_scan_spot_code).requestFocus()
        // Done, Search, or an Enter key-down from scanner keyboard input each run the match check
        // on the field's text; returning true consumes every action.
        requireView().findViewById<EditText>(R.id.edit_scan_spot_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId==EditorInfo.IME_ACTION_SEARCH ||
                event != null && KeyEvent.KEYCODE_ENTER == event.keyCode&& event.action==KeyEvent.ACTION_DOWN) {
                scanMatchCheck(requireView().findViewById<EditText>(R.id.edit_scan_spot_code).text.toString())
            }
           true
        }
    }

    /**
     * Shows the tracking number and binds the order's detail rows, relying on initView having
     * already set data.
     */
    override fun initData() {
        super.initData()
        //解析data，将列表进行校正
        if(data!=null){
            requireView().findViewById<TextView>(R.id.tv_track_num).text  = "物流单号："+data.expressCode
            spotCheckAdapter.setList(data.detailList)
        }
    }

    /**
     * Hardware scans count only while the scan field has focus; the code is shown with the cursor
     * at its end, then checked.
     */
    override fun onScanResult(barcode: String?) {
        if(barcode!=null&&requireView().findViewById<EditText>(R.id.edit_scan_spot_code).hasFocus()) {
            requireView().findViewById<EditText>(R.id.edit_scan_spot_code).setText(barcode)
            requireView().findViewById<EditText>(R.id.edit_scan_spot_code).selectAll()
            requireView().findViewById<EditText>(R.id.edit_scan_spot_code).setSelection(barcode.length)
            scanMatchCheck(barcode)
        }
    }

    private fun scanMatchCheck(code :String){
        //判断输入条码
        if(code.length>60){
            PlayUtil.play(3,0)
            ToastUtils.showShort("商品编码或条码长度不能超过60位")
            return
        }
        if(data!=null) {
            var hasMatch = false
            //判定在code是否在列表中，在：计数+1。不在：新增，计数+1
            for (info in data.detailList) {
                // A row matches when the code equals one of its semicolon-separated barcodes, the
                // whole barcode or the item code; e.g. barCode "A;B" matches a scan of "B". Only
                // the first matching row is incremented.
                if ((info.barCode.toString().indexOf(";") != -1 && info.barCode.toString().split(";").indexOf(code) != -1) || code == info.barCode || code == info.itemCode) {
                    info.spotCheckQty += 1
                    hasMatch = true
                    break
                }
            }
            // With no match, a placeholder row for the code is appended and the list is rebound,
            // which already refreshes the view, so the method returns early.
            if (!hasMatch) {
                //未从待抽检列表中获取到相关数据
                data.detailList.add(
                    SpotCheckOrderInfo("", code, code, "未知商品", 0, 1, "")
                )
                spotCheckAdapter.setList(data.detailList)
                return
            }
            spotCheckAdapter.notifyDataSetChanged()
        }
    }

    override fun createObserver() {
        super.createObserver()
        //抽检提交
        requestSpotCheckViewModel.spotCheckSubmitUiState.observe(viewLifecycleOwner){
            if(it.isSuccess){
                appViewModel.collectEventAction("spotSubmit","抽检任务提交完成","抽检任务")
                val data = it.data as SpotCheckSubmitResponse?
                data?.let {
                    ToastUtils.showShort(data.promptMessage)
                    nav().navigateUp()
                }
            }else{
                ToastUtils.showShort(it.errorMsg)
            }
        }
    }

    /**
     * 提交前校验
     */
    private fun checkInfoBeforeSubmit(){
        if(data!=null){
            // Starts with the passing message; any row whose expected and checked quantities
            // differ, e.g. 3 expected and 2 scanned, switches it to the failing one.
            var check = "${data.expressCode}该订单抽检完成，抽检结果通过,请知悉！"
            //本地先简单校验，差异数据是否为0
            data.detailList.forEach {
                if(it.productQty!=it.spotCheckQty){
                    check = "${data.expressCode}该订单抽检完成，抽检结果不通过,请知悉！"
                    return@forEach
                }
            }
            // Nothing is sent until the user confirms; the request carries the order id and the
            // whole order, including placeholder rows from unknown scans.
            showMessage(check,submit = {
                requestSpotCheckViewModel.spotCheckSubmitRequest(data.orderId,data)
            }, cancel = "取消")
        }
    }
}
