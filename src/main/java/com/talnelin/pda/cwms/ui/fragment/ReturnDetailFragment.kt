package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cn.net.talnelin.voice.TTsManager

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.core.loopview.LoopView
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.RequestReturnBean
import com.talnelin.pda.cwms.data.model.bean.ReturnGoodsBean
import com.talnelin.pda.cwms.databinding.FragmentReturnDetailBinding
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ui.adapter.ReturnDetilAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.DateUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestReturnViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

import java.util.ArrayList

class ReturnDetailFragment : BaseDbFragment<BaseViewModel, FragmentReturnDetailBinding>() {

    private var footView: DefineLoadMoreView? = null
    var isSearch = false
    private var _result = ""
    var receiptId = ""
    /**
     * "1" marks a quantity edit and "2" a batch-only edit; any other value goes through the merge.
     */
    private var _type = ""
    private var _data: ArrayList<ReturnGoodsBean.CustomerItemDto> = arrayListOf()
    private val returnViewModel: RequestReturnViewModel by viewModels()
    var title = ""
    private lateinit var currentCustomerSelected: ReturnGoodsBean.ReturnCustomerDto

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            title = it.getString("title")!!
            receiptId = it.getString("receiptId")!!
        }
        Log.d("TAGG", receiptId)

        addLoadingObserve(returnViewModel)

        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }

        returnDetailAdapter.setEdit(true)

        // 初始化列表
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context), returnDetailAdapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))

        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()

        // This fires on IME send/done or on a hardware Enter key-down. Key-up is ignored, so one
        // press checks the barcode once.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || (actionId == EditorInfo.IME_ACTION_DONE)
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)){
                // 回车事件
                if(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.isNotEmpty()){
                    isSearch = true
                    returnViewModel.checkBarCode(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
                }
            }
            // The listener always returns true, so every editor action is consumed here, matched
            // or not.
            true
        }

        returnDetailAdapter.setOnItemClickListener { _, _, _ ->
        }

        // A child click at position -1 is the adapter's delete signal.
        returnDetailAdapter.setChildClick { dto, _, position ->
            if(position == -1){
                // 删除当前
                returnDetailAdapter.data.remove(dto)
                returnDetailAdapter.notifyDataSetChanged()
            }
        }

        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            // 判断多个客户的情况
            val customerName = arrayListOf<String?>()
            returnDetailAdapter.data.forEach {
                // This collects the distinct customer names. More than one blocks the submit; an
                // empty list passes.
                if(customerName.indexOf(it.customerName) == -1){
                    customerName.add(it.customerName)
                }
            }
            if(customerName.size > 1){
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("选择货主不一致，请确定")
                ToastUtils.showShort("选择货主不一致，请确定")
                return@setOnClickListener
            }
            val items = arrayListOf<RequestReturnBean.DataBean>()
            val bean = RequestReturnBean()
            returnDetailAdapter.data.forEach {
                val data = RequestReturnBean.DataBean()
                data.itemId = it.itemId
                data.itemCode = it.itemCode
                data.itemName = it.itemName
                data.itemQuantity = it.num.toLong()
                data.barCode = it.barCode
                data.normalFlag = it.itemType
                data.defectiveReason = it.unnormalReason ?: ""
                items.add(data)
            }
            // With no rows, the bean is submitted with none of these fields set and no item list.
            if(returnDetailAdapter.data.size > 0){
                val item = returnDetailAdapter.data[0]
                // Taking the customer id from the first row relies on the check above, which only
                // proves that every row shares one customerName.
                bean.customerId = item.customerId
                bean.expressCode = receiptId
                // The operate date is sent as epoch milliseconds.
                bean.operateDate = DateUtil.getCurrentData().timeInMillis
                // This throws if no user is cached.
                bean.operateUserId = CacheUtil.getUser()!!.userId
                bean.operateUserName = CacheUtil.getUser()!!.userName
                bean.warehouseId = CacheUtil.wareHouseId
                bean.returnUnpackDetailVOList = items
            }
            returnViewModel.submit(bean)
        }

        // The result only fills these fields; it is applied to the list in onResume. _data must be
        // non-null here or the `!!` throws.
        parentFragmentManager.setFragmentResultListener(returnViewModel.requestCode, this){ requestKey, result ->
            if (returnViewModel.requestCode == requestKey){
                _result = result.getString(returnViewModel.key).toString()
                _type = result.getString(returnViewModel.type).toString()
                _data = result.getParcelableArrayList<ReturnGoodsBean.CustomerItemDto>(returnViewModel.data)!!
            }
        }

        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window
        ) { height -> //键盘高度
            if(height == 0){
                if(returnDetailAdapter.data.size > 0){
                    returnDetailAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(_result)) {
            Log.d("TAGG", _type)
            // _result is never cleared once it is set. Emptying _data at the end of this block is
            // what stops later resumes from applying the same result again.
            if(_data.size == 0)return

            // The two clauses reduce to this: an edit result applies only when lastClick points at
            // a row and exactly one item came back. Type "1" removes the old row and then falls
            // through to the merge below. Type "2" replaces the row and returns.
            if (((!TextUtils.isEmpty(_type) && (_type == "1" || _type == "2")) || lastClick != -1)
                && _data.size == 1 && lastClick != -1) {
                // 修改数量或批次
                if(_type == "1"){
                    // 编辑数量，先删除原记录
                    val dto = returnDetailAdapter.data[lastClick]
                    // The old row is removed first so that the new quantity is merged or added
                    // below, not summed onto the old value. For example, a row of 5 edited to 3
                    // ends as 3, unless another row with the same key absorbs it.
                    returnDetailAdapter.data.remove(dto)
                    returnDetailAdapter.notifyDataSetChanged()
                    lastClick = -1
                }
                if(_type == "2"){
                    // 只修改批次
                    returnDetailAdapter.data[lastClick] = _data[0]
                    returnDetailAdapter.notifyDataSetChanged()
                    lastClick = -1
                    return
                }
            }
            
            if(returnDetailAdapter.data.size > 0){
                // 对比
                // 挑出相同的出来
                for (i in 0 until returnDetailAdapter.data.size) {
                    val dto = returnDetailAdapter.data[i]
                    for (j in 0 until _data.size) {
                        val dto1 = _data[j]
                        if(!dto1.compare){
                            // Rows count as the same line only when item name, code and type and
                            // customer code, id and name all match. The quantities are then summed
                            // into the existing row. For example, an existing num 3 plus an
                            // incoming num 2 gives 5, and nothing is appended.
                            if(dto.itemName == dto1.itemName && dto.itemCode == dto1.itemCode &&
                                    dto.itemType == dto1.itemType && dto.customerCode == dto1.customerCode
                                && dto.customerId == dto1.customerId && dto.customerName == dto1.customerName){
                                // 只合并数量
                                dto.num += dto1.num
                                // This marks the incoming entry as consumed, so it merges into at
                                // most one row and is skipped by the append loop. One existing row
                                // can still absorb several incoming entries.
                                dto1.compare = true
                            }
                        }
                    }
                }
                // 最后处理剩下的bean
                for (j in 0 until _data.size) {
                    val dto1 = _data[j]
                    // Incoming entries that matched no existing row are appended as new rows.
                    if(!dto1.compare){
                        // 需要添加进去
                        returnDetailAdapter.data.add(dto1)
                    }
                }
            }
            // When the list was empty, every incoming entry is added as is and the compare flags
            // are not consulted.
            if(returnDetailAdapter.data.size == 0 && _data.size > 0){
                for (j in 0 until _data.size) {
                    val dto1 = _data[j]
                    returnDetailAdapter.data.add(dto1)
                }
            }

            _data = arrayListOf()
            returnDetailAdapter.notifyDataSetChanged()
        }

        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
    }

    override fun onScanResult(barcode: String?) {
        if(!TextUtils.isEmpty(barcode) && barcode != null){
            // A fresh scan is never an edit of a previously clicked row, so the next result goes
            // through the merge path.
            lastClick = -1
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode)
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).clearFocus()
            isSearch = true
            returnViewModel.checkBarCode(barcode)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // 二次校验回调
        returnViewModel.itemCheckData.observe(viewLifecycleOwner) { resultState ->
            // itemCheckData keeps its last value, which comes again on return from the edit screen;
            // as on ReturnListFragment, isSearch lets only a new check through.
            if (!isSearch) return@observe
            isSearch = false
            if(resultState.isSuccess){
                // 成功
                PlayUtil.play(1, 0)
                // Several customers lead to the customer picker, and one customer with several
                // items to the item picker. Otherwise the edit screen opens directly. A null list
                // throws here.
                if(resultState.data?.returnCustomerDTOList!!.size > 1){
                    // 如果这里返回多个客户
                    customerDataSelectDialog()
                }else{
                    if(resultState.data?.customerItemDTOList!!.size > 1){
                        // 如果这里只有一个客户，但是这个客户有多个商品就选择
                        val items = arrayListOf<ReturnGoodsBean.CustomerItemDto>()
                        val strings = arrayListOf<String?>()

                        val customer = resultState.data!!.returnCustomerDTOList[0]
                        currentCustomerSelected = customer
                        returnViewModel.itemCheckData.value!!.data!!.customerItemDTOList.forEach {
                            // 过滤
                            if(it.customerId == customer.customerId){
                                items.add(it)
                                strings.add(it.itemCode)
                            }
                        }
                        itemDataSelectDialog(items, strings)
                    }else{
                        // 只有一个客户一个商品直接跳动
                        nav().navigateAction(R.id.action_returnDetailFragment_to_returnEditFragment, Bundle().apply {
                            putString("title", "拆包修改")
                            // The code passed on is whatever the scan field holds, which is the
                            // last scanned or typed barcode.
                            putString("code", requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
                            putParcelable("data", resultState.data)
                        })
                    }
                }
            }else{
                // 回车重新扫码
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        }
        returnViewModel.submitResult.observe(viewLifecycleOwner) { resultState ->
            if(resultState.isSuccess){
                // 成功
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("提交成功")
                ToastUtils.showShort("提交成功")
                // 关闭当前界面
                nav().navigateUp()
            }else{
                // 回车重新扫码
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        }
    }

    /**
     * The adapter is created lazily on first use in initView. Its data list is the one edited in
     * place throughout this class.
     */
    private val returnDetailAdapter by lazy { ReturnDetilAdapter(arrayListOf()) }
    /**
     * A value of -1 means no row is being edited. It is reset after an edit result is applied and
     * on every scan.
     */
    var lastClick  = -1
    var curPage  = 1


    private fun customerDataSelectDialog(){
        activity?.let { mActivity ->
            if(returnViewModel.customerNameList != null && returnViewModel.customerNameList!!.size > 0){
                var isSearch = false
                // This is the default choice if the wheel is never moved. It is also stored so
                // that the wheel can start on that customer's name.
                var tempSelected : ReturnGoodsBean.ReturnCustomerDto = returnViewModel.itemCheckData.value!!.data!!.returnCustomerDTOList[0]
                currentCustomerSelected = tempSelected
                MaterialDialog(mActivity, BottomSheet(LayoutMode.WRAP_CONTENT))
                    .lifecycleOwner(viewLifecycleOwner)
                    .customView(R.layout.view_bottomsheets_warehouse,
                        scrollable = true,
                        horizontalPadding = true)
                    .cornerRadius(16f)
                    .apply {
                        show()
                        with(getCustomView()) {
                            // 弹窗取消
                            val tvCancel = findViewById<TextView>(R.id.tv_cancel)
                            // 弹窗确定
                            val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
                            val et_search = findViewById<EditText>(R.id.et_search)
                            et_search.visibility = View.GONE
                            val wheelView = findViewById<LoopView>(R.id.wheel)
                            wheelView.apply {
                                setCenterTextColor(this@ReturnDetailFragment.resources.getColor(R.color.colorPrimary))
                                setOuterTextColor(this@ReturnDetailFragment.resources.getColor(R.color.text_content66))
                                setDividerColor(this@ReturnDetailFragment.resources.getColor(R.color.gray_e9))
                                setTextSize(14f)//设置原始文本大小
                                setTextSizeCenter(16f)//设置中间文本大小
                                setItems(returnViewModel.customerNameList)
                                setNotLoop()
                                if (!isSearch) {
                                    val cPosition =
                                        (returnViewModel.customerNameList)!!.indexOf(
                                            currentCustomerSelected.customerName
                                        )
                                    setCurrentPosition(cPosition)
                                }


                                setListener {
                                    // The wheel lists customerNameList but indexes
                                    // returnCustomerDTOList, so the two lists are taken to be in
                                    // the same order.
                                    tempSelected = returnViewModel.itemCheckData.value!!.data!!.returnCustomerDTOList[it]
                                }
                            }

                            tvCancel.setOnClickListener {
                                cancel()
                            }
                            tvConfirm.setOnClickListener {
                                // 选择了这个客户，就判断，如果只有一个商品，就直接进入拆包，多个商品就先出来个商品选择
                                val items = arrayListOf<ReturnGoodsBean.CustomerItemDto>()
                                val strings = arrayListOf<String?>()
                                returnViewModel.itemCheckData.value!!.data!!.customerItemDTOList.forEach {
                                    // 过滤
                                    if(it.customerId == tempSelected.customerId){
                                        items.add(it)
                                        strings.add(it.itemCode)
                                    }
                                }
                                // One matching item, or none, skips the item picker; the filtered
                                // list is passed on as is.
                                if(items.size > 1){
                                    // The item picker reads the customer from
                                    // currentCustomerSelected, so it must be set before opening
                                    // it.
                                    currentCustomerSelected = tempSelected
                                    itemDataSelectDialog(items, strings)
                                }else{
                                    nav().navigateAction(R.id.action_returnDetailFragment_to_returnEditFragment, Bundle().apply {
                                        putString("title", "拆包修改")
                                        putString("code", requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
                                        putParcelable("data", ReturnGoodsBean(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()).apply {
                                            this.customerItemDTOList = items
                                            this.returnCustomerDTOList.add(tempSelected)
                                        })
                                    })
                                }
                                isSearch = false
                                cancel()
                            }
                        }
                    }
            }
        }
    }

    private fun itemDataSelectDialog(meterailStoreList: MutableList<ReturnGoodsBean.CustomerItemDto>, meterailList: MutableList<String?>){
        activity?.let { mActivity ->
            var isSearch = false
            // 默认选择第一个
            var tempSelected : ReturnGoodsBean.CustomerItemDto = meterailStoreList[0]
            MaterialDialog(mActivity, BottomSheet(LayoutMode.WRAP_CONTENT))
                .lifecycleOwner(viewLifecycleOwner)
                .customView(R.layout.view_bottomsheets_warehouse,
                    scrollable = true,
                    horizontalPadding = true)
                .cornerRadius(16f)
                .apply {
                    show()
                    with(getCustomView()) {
                        // 弹窗取消
                        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
                        // 弹窗确定
                        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
                        val et_search = findViewById<EditText>(R.id.et_search)
                        et_search.visibility = View.GONE
                        val wheelView = findViewById<LoopView>(R.id.wheel)
                        wheelView.apply {
                            setCenterTextColor(this@ReturnDetailFragment.resources.getColor(R.color.colorPrimary))
                            setOuterTextColor(this@ReturnDetailFragment.resources.getColor(R.color.text_content66))
                            setDividerColor(this@ReturnDetailFragment.resources.getColor(R.color.gray_e9))
                            setTextSize(14f)//设置原始文本大小
                            setTextSizeCenter(16f)//设置中间文本大小
                            setItems(meterailList)
                            setNotLoop()
                            if (!isSearch) {
                                val cPosition = meterailStoreList.indexOf(tempSelected)
                                setCurrentPosition(cPosition)
                            }

                            setListener {
                                // meterailList and meterailStoreList are filled in the same loop,
                                // so a wheel index selects the matching item.
                                tempSelected = meterailStoreList[it]
                            }
                        }


                        tvCancel.setOnClickListener {
                            cancel()
                        }
                        tvConfirm.setOnClickListener {
                            nav().navigateAction(R.id.action_returnDetailFragment_to_returnEditFragment, Bundle().apply {
                                putString("title", "拆包修改")
                                putString("code", requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
                                putParcelable("data", ReturnGoodsBean(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()).apply {
                                    // Only the chosen item is sent, paired with the customer
                                    // chosen earlier.
                                    this.customerItemDTOList = arrayListOf(tempSelected)
                                    this.returnCustomerDTOList.add(currentCustomerSelected)
                                })
                            })
                            isSearch = false
                            cancel()
                        }
                    }
                }
        }
    }
}
