package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.CustomSnDetailBean
import com.talnelin.pda.cwms.data.model.bean.GoodsSNInfo
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.data.model.bean.SnPickDetail
import com.talnelin.pda.cwms.databinding.FragmentB2cSnPickDetailsBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ui.adapter.B2CSNDetailListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestB2CSNPickDetailViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import unnamed.CustomToastManager

class B2CSNPickDetailsFragment : BaseDbFragment<BaseViewModel, FragmentB2cSnPickDetailsBinding>() {
    var flag = 0//0: 表头显示发货单号，1: 表头显示物流单号
    var pickId = ""
    var isSn = false
    private lateinit var itemData: LastPickDetailList
    var isScaned = false
    var oldData = LastPickDetailList("")
    private val snDetailAdapter by lazy { B2CSNDetailListAdapter(arrayListOf()) }
    var pickSnDetailDataList: ArrayList<CustomSnDetailBean> = arrayListOf()
    var map = ArrayMap<String, ArrayList<CustomSnDetailBean>>()
    var curSnDataBean =  SnPickDetail.DataBean()
    var snList = arrayListOf<GoodsSNInfo>()
    private var customerId = ""
    private var tenantId = ""
    private val requestB2CSNPickViewModel by viewModels<RequestB2CSNPickDetailViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Every one of these arguments must be present; a missing one throws at !!.
            pickId = it.getString("pickId")!!
            isSn = it.getBoolean("isSn")
            itemData = it.getParcelable("item")!!
            snList = it.getParcelableArrayList("snList")!!
            customerId = it.getString("customerId")!!
            tenantId = it.getString("tenantId")!!
        }
        // oldData refers to the same object as itemData, not a copy, so changes made through
        // either name are seen by both. The close and back handlers return it as the item.
        oldData  = itemData
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose("B2C拣货-SN拣货") {
                parentFragmentManager.setFragmentResult(
                    requestB2CSNPickViewModel.requestCode,
                    Bundle().apply {
                        // Closing without submitting sends an empty pick list together with the
                        // unchanged item. "empty" still reports whether anything was scanned.
                        putParcelableArrayList(requestB2CSNPickViewModel.data, arrayListOf<CustomSnDetailBean>())
                        putParcelable(requestB2CSNPickViewModel.item, oldData)
                        putBoolean("isSn", isSn)
                        putBoolean("empty", isScaned)
                    }
                )
                nav().navigateUp()
        }
        if (isSn){
            requireView().findViewById<EditText>(R.id.edit_scan_sn_code).setHint("SN编码")
        }else{
            // For non-SN items the count starts again from 0 every time this screen opens.
            itemData.actualPickQty = 0
            oldData.actualPickQty = 0
            requireView().findViewById<EditText>(R.id.edit_scan_sn_code).setHint("商品编码/条码")
        }
        requireView().findViewById<TextView>(R.id.tv_name).text = itemData.itemName
        requireView().findViewById<TextView>(R.id.tv_code).text = itemData.itemCode
        requireView().findViewById<TextView>(R.id.tv_expect_pick_count).text = "/"+itemData.expectQty.toString()
        requireView().findViewById<EditText>(R.id.et_actual_pick_num).setText( itemData.actualPickQty.toString())
        requestB2CSNPickViewModel.getItemDataDetail(pickId, itemData.itemId, itemData.id)
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
            .init(LinearLayoutManager(context), snDetailAdapter)
            .addItemDecoration(
                SpaceItemDecoration(
                    0,
                    ConvertUtils.dp2px(8f)
                )
            )
        snDetailAdapter.setOnItemClickListener{ adapter, view, position ->
            if (isSn){
                // This flips the mark on the previously selected row, clearing it because it was
                // set to true on selection, and then marks the tapped row. The tapped row becomes
                // the target in setSnData.
                curSnDataBean.isCheck = !curSnDataBean.isCheck
                curSnDataBean = adapter.data[position] as SnPickDetail.DataBean
                curSnDataBean.isCheck = true
                snDetailAdapter.notifyDataSetChanged()
            }
        }

        // The count can only be typed for non-SN items. SN counts change only through scans.
        requireView().findViewById<EditText>(R.id.et_actual_pick_num).isFocusable = !isSn
        requireView().findViewById<EditText>(R.id.et_actual_pick_num).isFocusableInTouchMode =!isSn
        requireView().findViewById<EditText>(R.id.edit_scan_sn_code).requestFocus()
        // A later setOnClickListener on this same view replaces this listener.
        requireView().findViewById<TextView>(R.id.tv_shippingOrder).setOnClickListener {
            snDetailAdapter.switch =  !snDetailAdapter.switch
            snDetailAdapter.notifyDataSetChanged()
        }
        requireView().findViewById<Button>(R.id.bt_submit).setOnClickListener {
            val actPickNum =
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_actual_pick_num).text.toString())) requireView().findViewById<EditText>(
                    R.id.et_actual_pick_num
                ).text.toString().toInt() else 0
            // Non-SN items can only be submitted with the full expected quantity. SN items may be
            // submitted partly picked.
            if (actPickNum!=itemData.expectQty && !isSn){
                CustomToastManager.show(requireActivity(), "非SN商品不支持部分拣货")
                TTsManager.getInstance().start("非SN商品不支持部分拣货")
                return@setOnClickListener
            }
            parentFragmentManager.setFragmentResult(
                requestB2CSNPickViewModel.requestCode,
                Bundle().apply {
                    putParcelableArrayList(requestB2CSNPickViewModel.data, pickSnDetailDataList)
                    putParcelable(requestB2CSNPickViewModel.item, itemData)
                    putBoolean("isSn", isSn)
                    putBoolean("empty", isScaned)
                }
            )
            nav().navigateUp()
        }
        requireView().findViewById<EditText>(R.id.edit_scan_sn_code).setOnEditorActionListener { _, actionId, event ->
            //当actionId == XX_SEND 或者 XX_DONE时都触发
            //或者event.getKeyCode == ENTER 且 event.getAction == ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
                        && KeyEvent.ACTION_DOWN == event.action)
            ) {
                //处理事件
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_sn_code).text.toString().trim()))
                {
                    CustomToastManager.show(requireActivity(), "请输入商品条码或编码")
                    return@setOnEditorActionListener true
                }
                checkAndSet(requireView().findViewById<EditText>(R.id.edit_scan_sn_code).text.toString().trim())
            }

            // The action is always consumed, including for actions that do nothing here.
            return@setOnEditorActionListener true
        }




        requireView().findViewById<EditText>(R.id.et_actual_pick_num).setOnEditorActionListener { _, actionId, event ->

            //当actionId == XX_SEND 或者 XX_DONE时都触发
            //或者event.getKeyCode == ENTER 且 event.getAction == ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
                        && KeyEvent.ACTION_DOWN == event.action)
            ) {
                if (!isSn){
                    //处理事件
                    if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_actual_pick_num).text.toString().trim()))
                    {
                        CustomToastManager.show(requireActivity(), "请输入数量")
                        return@setOnEditorActionListener true
                    }
                    var totalPickNum = requireView().findViewById<EditText>(R.id.et_actual_pick_num).text.toString().trim().toInt()
                    // A total above the expected quantity is capped at expectQty, both in the
                    // field and in the value that is distributed.
                    if (totalPickNum >= itemData.expectQty){
                        requireView().findViewById<EditText>(R.id.et_actual_pick_num).setText(itemData.expectQty.toString())
                        totalPickNum = itemData.expectQty
                    }
                    if (totalPickNum == itemData.expectQty){
                        TTsManager.getInstance().start("商品全部拣选完成")
                        CustomToastManager.show(requireActivity(), "商品全部拣选完成")
                    }
                    isScaned = true
                    // Spreads the typed total over the orders in list order. Every row is reset
                    // and its submit list cleared first, so entering the number again rebuilds the
                    // split from scratch. For example, with orders expecting 3 and 2 and a total
                    // of 4, the first order gets 3 and the second gets 1.
                    snDetailAdapter.data.forEach { bean->
                        bean.pickQty = 0
                        val data = getOrderData(bean.orderId,pickSnDetailDataList)
                        data.pickSubmitItemSnDTOList.clear()
                        if (totalPickNum>0){
                            if (totalPickNum <= bean.expectQty){
                                bean.pickQty += totalPickNum
                                totalPickNum -= bean.pickQty
                            }else{
                                bean.pickQty = bean.expectQty
                                totalPickNum -= bean.pickQty
                            }
                            data.orderId = bean.orderId
                            data.itemCode = itemData.itemCode
                            data.itemName = itemData.itemName
                            data.isSn = itemData.isOutCollectSn
                            // Adds one SnPick per piece, and each of them carries the order's
                            // whole pickQty as picked. A row with pickQty 0 adds nothing.
                            for (i in 1..bean.pickQty){
                                val pickDetailSubmitVo = CustomSnDetailBean.SnPick()
                                pickDetailSubmitVo.picked = bean.pickQty
                                pickDetailSubmitVo.itemSn = ""
                                pickDetailSubmitVo.itemId = itemData.itemId
                                pickDetailSubmitVo.itemCode = itemData.itemCode
                                pickDetailSubmitVo.orderId = bean.orderId
                                pickDetailSubmitVo.expressCode = bean.expressCode
                                data.pickSubmitItemSnDTOList.add(pickDetailSubmitVo)
                            }
                        }
                    }

                    KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.et_actual_pick_num))
                    snDetailAdapter.notifyDataSetChanged()
                }
            }
            return@setOnEditorActionListener true
        }
        requireView().findViewById<TextView>(R.id.tv_shippingOrder).setOnClickListener {
            // Toggles flag between 0 and 1. The header texts are swapped to match.
            flag =  Math.abs(flag-1)
            snDetailAdapter.switch =  !snDetailAdapter.switch
            if (flag == 0){
                requireView().findViewById<TextView>(R.id.tv_shippingOrder).text = "物流单号"
                requireView().findViewById<TextView>(R.id.tv_table_title1).text = "发货单号"
            }else{
                requireView().findViewById<TextView>(R.id.tv_shippingOrder).text = "发货单号"
                requireView().findViewById<TextView>(R.id.tv_table_title1).text = "物流单号"
            }

            snDetailAdapter.notifyDataSetChanged()
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    parentFragmentManager.setFragmentResult(
                        requestB2CSNPickViewModel.requestCode,
                        Bundle().apply {
                            // Back works the same way as the toolbar close: it sends an empty pick
                            // list together with oldData.
                            putParcelableArrayList(requestB2CSNPickViewModel.data, arrayListOf<CustomSnDetailBean>())
                            putParcelable(requestB2CSNPickViewModel.item, oldData)
                            putBoolean("isSn", isSn)
                            putBoolean("empty", isScaned)
                        }
                    )
                    nav().navigateUp()
                }

            })
    }




    override fun onScanResult(str: String?) {
        requireView().findViewById<EditText>(R.id.edit_scan_sn_code).setText(str)
        // The caret is placed at the end of the scanned text. A null scan result throws at str!!.
        requireView().findViewById<EditText>(R.id.edit_scan_sn_code).setSelection(str!!.length)
        checkAndSet(str)
    }
    private fun checkAndSet(barcode: String) {
        // An SN that was passed in, or already scanned on this screen, is rejected before any
        // server check.
        if (isSn){
            snList.forEach { info ->
                if (info.itemSn == barcode){
                    PlayUtil.play(3,0)
                    TTsManager.getInstance().start("SN重复，请重新扫描")
                    CustomToastManager.show(requireActivity(), "SN重复，请重新扫描")
                    return
                }
            }
            val itemIds = arrayListOf<String>()
            itemIds.add(itemData.itemId)
            // The answer arrives in goodsSnInfoDataState, and that observer books the SN through
            // setSnData.
            requestB2CSNPickViewModel.checkSNByGoodsCode(barcode, itemIds,customerId,tenantId,pickId,itemData.locationName)
        }else{
            // isok: the code matched this item; isUse: one piece has been booked to an order
            var isok = false
            var isUse = false
            isScaned = true
            var all = 0
            // For a non-SN scan, the first order with room takes the piece, and isUse stops any
            // later order from taking it too. A matching code on an order that is already full
            // still sets isok, so that case does not trigger the not-found message.
            snDetailAdapter.data.forEach { bean->
                if (itemData.itemCode == barcode || itemData.barCode == barcode){
                    if (!isUse){
                        if (bean.pickQty+1 <= bean.expectQty){
                            isok = true
                            val pickDetailSubmitVo = CustomSnDetailBean.SnPick()
                            val data = getOrderData(bean.orderId,pickSnDetailDataList)
                            data.orderId = bean.orderId
                            isUse = true
                            bean.pickQty ++
                            data.itemCode = itemData.itemCode
                            data.itemName = itemData.itemName
                            data.isSn = itemData.isOutCollectSn
                            PlayUtil.play(1,0)
                            pickDetailSubmitVo.picked = pickDetailSubmitVo.picked+1
                            pickDetailSubmitVo.itemSn = ""
                            pickDetailSubmitVo.itemId = itemData.itemId
                            pickDetailSubmitVo.itemCode = itemData.itemCode
                            pickDetailSubmitVo.orderId = bean.orderId
                            pickDetailSubmitVo.expressCode = bean.expressCode
                            data.pickSubmitItemSnDTOList.add(pickDetailSubmitVo)
                        }else{
                            isok = true
                        }
                    }
                }
                // This sum is taken after the increment above, so it already counts the current
                // scan.
                all += (bean.expectQty - bean.pickQty)
            }
            if (!isok){
                PlayUtil.play(3,0)
                TTsManager
                    .getInstance().start("未查询到该商品编码或条码")
                CustomToastManager.show(requireActivity(), "未查询到该商品编码或条码")
                return
            }
            try {
                // Empty text counts as 0. Text that is not a number throws, which the catch below
                // logs. The field never shows more than expectQty.
                var actPickNum = if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_actual_pick_num).text.toString())) requireView().findViewById<EditText>(R.id.et_actual_pick_num).text.toString().toInt() else 0
                actPickNum+=1
                if (actPickNum <= itemData.expectQty ){
                    requireView().findViewById<EditText>(R.id.et_actual_pick_num).setText(actPickNum.toString())
                }
                if (all == 0){
                    TTsManager.getInstance().start("商品全部拣选完成")
                    CustomToastManager.show(requireActivity(), "商品全部拣选完成")
                }

            }catch (e : Exception){
                Log.d("TAGG",e.toString())
            }


            snDetailAdapter.notifyDataSetChanged()
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestB2CSNPickViewModel.goodsSnInfoDataState.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                if ((resultState.listData?.size ?: 0) > 0) {
                    isScaned = true
                    // The SN is taken from the answer, since the scan field may already hold a
                    // later scan.
                    setSnData(resultState.listData!![0].itemSn)
                }else{
                    requireView().findViewById<EditText>(R.id.edit_scan_sn_code).setText("")
                    CustomToastManager.show(requireActivity(), "SN不存在,请扫描正确SN码")
                    PlayUtil.play(2,0)
                    TTsManager.getInstance().start("SN不存在,请扫描正确SN码")
                }
            } else {
                requireView().findViewById<EditText>(R.id.edit_scan_sn_code).setText("")
                PlayUtil.play(3,0)
                TTsManager.getInstance().start(resultState.errMessage)
                CustomToastManager.show(requireActivity(), resultState.errMessage)
            }
        }
        requestB2CSNPickViewModel.snPickDetailData.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1,0)
                if (resultState.data!=null && resultState.data!!.rows!=null && resultState.data!!.rows.size>0){
                    val rows = resultState.data!!.rows
                    rows.forEach { bean->
                        val pickDetailSubmitVo = CustomSnDetailBean()

                        pickDetailSubmitVo.orderId = bean.orderId
                        // One entry per order row is added here, so that later lookups by orderId
                        // in getOrderData find a bean that is part of pickSnDetailDataList.
                        pickSnDetailDataList.add(pickDetailSubmitVo)
                        // Restores counts from picks already attached to the item. An SN item gets
                        // one count per earlier SnPick for the same order. A non-SN item is reset
                        // to 0, matching the zeroed actualPickQty in initView.
                        if (itemData.orderList!= null && itemData.orderList[0]!=null && itemData.orderList[0].pickSubmitItemSnDTOList!=null && itemData.orderList[0].pickSubmitItemSnDTOList.size>0){
                            itemData.orderList.forEach { sn->
                                sn.pickSubmitItemSnDTOList.forEach {
                                    if (bean.orderId == it.orderId){
                                        if (isSn){
                                            bean.pickQty++
                                        }else{
                                            bean.pickQty = 0
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Log.d("TAGGG",pickSnDetailDataList .size.toString())
                    snDetailAdapter.setList(rows)
                    snDetailAdapter.notifyDataSetChanged()
                    // Shows the number of order rows returned for this item.
                    requireView().findViewById<TextView>(R.id.tv_pickTotal).text = "发货单总数："+resultState.data!!.rows.size.toString()
                }
            } else {
                PlayUtil.play(3,0)
                TTsManager.getInstance().start(resultState.errorMsg)
                CustomToastManager.show(requireActivity(), resultState.errorMsg)
            }
        }
    }


    /**
     * When a row is selected, only that row can take the SN, and only if it has room. The fallback
     * loop books to the first row with room only when no row is selected.
     */
    private fun setSnData(barcode: String){
        var isUse = false
        var all = 0
        if (isSn){
            //更新选中的
            if (!TextUtils.isEmpty(curSnDataBean.orderId) && !TextUtils.isEmpty(curSnDataBean.expressCode)){
                if (curSnDataBean.pickQty+1<=curSnDataBean.expectQty){
                    isUse = true
                    val data = getOrderData(curSnDataBean.orderId,pickSnDetailDataList)
                    // Recording the SN here makes checkAndSet reject the same SN if it is scanned
                    // again.
                    snList.add(GoodsSNInfo(itemData.itemId).apply { this.itemSn = barcode })
                    curSnDataBean.pickQty+=1
                    data.orderId = curSnDataBean.orderId
                    data.itemCode = itemData.itemCode
                    data.itemName = itemData.itemName
                    data.isSn = itemData.isOutCollectSn

                    val pickDetailSubmitVo = CustomSnDetailBean.SnPick()
                    pickDetailSubmitVo.picked = 1
                    pickDetailSubmitVo.itemSn = barcode
                    pickDetailSubmitVo.itemId = itemData.itemId
                    pickDetailSubmitVo.itemCode = itemData.itemCode
                    pickDetailSubmitVo.orderId = curSnDataBean.orderId
                    pickDetailSubmitVo.expressCode = curSnDataBean.expressCode
                    data.pickSubmitItemSnDTOList.add(pickDetailSubmitVo)
                }
            }
            snDetailAdapter.data.forEach { bean->
                if (bean.pickQty+1<=bean.expectQty){
                    // isUse limits each scan to one row, so a single SN is never booked twice.
                    if (TextUtils.isEmpty(curSnDataBean.orderId) && !isUse){
                        isUse = true
                        val data = getOrderData(bean.orderId,pickSnDetailDataList)
                        snList.add(GoodsSNInfo(itemData.itemId).also { it.itemSn = barcode })
                        bean.pickQty+=1
                        data.orderId = bean.orderId
                        data.itemCode = itemData.itemCode
                        data.itemName = itemData.itemName
                        data.isSn = itemData.isOutCollectSn
                        val pickDetailSubmitVo = CustomSnDetailBean.SnPick()
                        pickDetailSubmitVo.picked = 1
                        pickDetailSubmitVo.itemSn = barcode
                        pickDetailSubmitVo.itemId = itemData.itemId
                        pickDetailSubmitVo.itemCode = itemData.itemCode
                        pickDetailSubmitVo.orderId = bean.orderId
                        pickDetailSubmitVo.expressCode = bean.expressCode
                        data.pickSubmitItemSnDTOList.add(pickDetailSubmitVo)
                    }
                }
                // all is the number of pieces still open across every row after this scan. 0 means
                // every order is fully picked.
                all += (bean.expectQty - bean.pickQty)
            }
            if (!isUse){
                PlayUtil.play(3,0)
                CustomToastManager.show(requireActivity(), "当前发货单已拣满")
                snDetailAdapter.notifyDataSetChanged()
                return
            }
            PlayUtil.play(1,0)
        }
        try {
            var actPickNum = if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_actual_pick_num).text.toString())) requireView().findViewById<EditText>(R.id.et_actual_pick_num).text.toString().toInt() else 0
            actPickNum+=1
            if (actPickNum <= itemData.expectQty ){
                requireView().findViewById<EditText>(R.id.et_actual_pick_num).setText(actPickNum.toString())
            }
            if (all == 0){
                TTsManager.getInstance().start("商品全部拣选完成")
                CustomToastManager.show(requireActivity(), "商品全部拣选完成")
            }

        }catch (e : Exception){
            Log.d("TAGG",e.toString())
        }
        snDetailAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the entry in orderData whose orderId matches. When none matches, a new bean is
     * returned that is not added to orderData, so anything written to it never reaches the
     * submitted list.
     */
    private fun getOrderData(orderId: String, orderData: ArrayList<CustomSnDetailBean>) : CustomSnDetailBean {
        orderData.forEach {
            if (it.orderId == orderId){
                return it
            }
        }
        return CustomSnDetailBean()
    }
}
