package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.net.talnelin.voice.TTsManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.ShelfLifeItem
import com.talnelin.pda.cwms.data.model.bean.WeightPickBean
import com.talnelin.pda.cwms.data.model.bean.WeightPickDetailBean
import com.talnelin.pda.cwms.data.model.bean.WeightPickScanResponse
import com.talnelin.pda.cwms.data.model.bean.WeightPickSubmitBean
import com.talnelin.pda.cwms.databinding.FragmentWeightPickDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.WeightPickDetailAdapter
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestWeightViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WeightPickDetailFragment : BaseDbFragment<BaseViewModel, FragmentWeightPickDetailBinding>(){

    private val weightDetailAdapter: WeightPickDetailAdapter by lazy { WeightPickDetailAdapter() }



    private var title = ""
    private val requestWeightViewModel by viewModels<RequestWeightViewModel>()
    private var curPage = 1
    private var footView: DefineLoadMoreView? = null
    var scanType = 0;
    var data: WeightPickBean = WeightPickBean()
    var goodsList = arrayListOf<String>()
    /**
     * Adapter row index of the selected item, -1 when none.
     */
    var curItem = -1
    var shelfLifeList= mutableListOf<ShelfLifeItem>()
    private var dialog: MaterialDialog? = null
    /**
     * Index into the shelf-life list chosen in the dropdown, -1 when none.
     */
    var curItemIndex=-1
    private var isShowDialog = false;
    var inputFlag = false
    override fun initView(savedInstanceState: Bundle?) {

        // Both "title" and "data" are required arguments, and a missing one throws here.
        arguments?.let {
            title = it.getString("title")!!
            data = it.getParcelable("data")!!
        }

        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        toolbar.initClose("称重拣货"){
            nav().navigateUp()

        }


        //初始化 viewModel，并注册 UI 事件
        addLoadingObserve(requestWeightViewModel)

        requireView().findViewById<Button>(R.id.bt_submit).setOnClickListener {
            submit()
        }

        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(LinearLayoutManager(context), weightDetailAdapter)
            .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))

        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {})

        weightDetailAdapter.apply {
            setChildClick { item, position, type ->
                if(type==0){
                    this@WeightPickDetailFragment.curItem=position
                    requestWeightViewModel.getShelfLifeList(item.customerId,item.itemId)
                }else{
                    notifyDataSetChanged()
                }
            }
            setEditCountListener(object : OnItemInputNumClickListener {
                override fun editConfirm(pickNum: Int, position: Int) {
                    // Totals are refreshed after a manual count edit.
                    Sum()
                    this@apply.notifyDataSetChanged()
                }

                override fun finishPick(position: Int) {


                }

            })
        }


        requireView().findViewById<TextView>(R.id.tv_purchaseOrder).text=data.orderId?.toString()
        // Picked plus packed against the planned quantity, with the plan shown as a whole number.
        requireView().findViewById<TextView>(R.id.tv_num).text="${data.pickQty+data.packQty}/${data.planWeightQty.toInt()}"
        requireView().findViewById<TextView>(R.id.tv_weight).text="${data.scanWeight}/${data.planWeight}"
        requestWeightViewModel.getWeightPickDetail(data)
        requestWeightViewModel.getItemList(data.orderId.toString())


    }

    private fun showInventoryDialog(data: WeightPickDetailBean, list: ArrayList<String>) {
        // Guard against stacking a second dialog when shelfList emits again while one is open.
        if (isShowDialog){
            return
        }
        activity?.let {
            dialog = MaterialDialog(it)
                .lifecycleOwner(viewLifecycleOwner)
                .cancelOnTouchOutside(false)
                .cancelable(true)
                .customView(R.layout.view_bottomsheets_weight_pick_input, noVerticalPadding = true, horizontalPadding = false)
                .cancelOnTouchOutside(false)
                .cornerRadius(5f)
            isShowDialog=true
            dialog!!.show()
            dialog!!.getCustomView().run {
                val tvItemName = this.findViewById<TextView>(R.id.tv_itemName)
                val tvItemCode = this.findViewById<TextView>(R.id.tv_itemCode)
                val llinventory = this.findViewById<LinearLayout>(R.id.ll_inventory)
                val tvinventory = this.findViewById<TextView>(R.id.tv_inventory)
                tvItemName.setText(data.itemName)
                tvItemCode.setText(data.itemCode ?: "")
                if (list.size > 0) {
                    tvinventory.setText(list.get(0))
                }
                val tv_cancel = this.findViewById<TextView>(R.id.tv_cancel)
                val tv_confirm = this.findViewById<TextView>(R.id.tv_confirm)
                tvinventory.setOnClickListener {
                    if (list.size == 0) {
                        return@setOnClickListener
                    }
                    showList(llinventory, tvinventory, list)
                }


                tv_cancel.setOnClickListener {
                    dialog?.dismiss()
                    isShowDialog=false
                }
                tv_confirm.setOnClickListener {
                    // Falls back to the first shelf-life entry when nothing was picked from the
                    // dropdown.
                    if (requestWeightViewModel.shelfList.value!!.data==null||requestWeightViewModel.shelfList.value!!.data!!.size<=0||curItemIndex==-1){
                        curItemIndex=0
                    }
                    val item=requestWeightViewModel.shelfList.value!!.data!![curItemIndex]
                    addPiece(item.itemId, item.actualWeight?.toDouble()!!, item.productDate.toString(), item.expireDate.toString())

                    // Clears the selection and the fetched shelf list, so the next piece has to be
                    // selected and fetched again.
                    curItem=-1
                    curItemIndex=-1
                    requestWeightViewModel.shelfList.value!!.data= arrayListOf()
                    dialog?.dismiss()
                    isShowDialog=false
                }
                // The dialog is cancelable and can close without either button, so the guard flag
                // is also reset here; otherwise no dialog could open again.
                dialog!!.setOnDismissListener {
                    isShowDialog = false;
                    curItemIndex = -1
                    inputFlag = false
                }
            }
        };
    }

    override fun onResume() {
        super.onResume()
    }


    /** Adds one weighed piece (its batch id, weight and dates) to the chosen item and sums again. */
    private fun addPiece(id: String, weight: Double, productDate: String, expireDate: String) {
        val bean= WeightPickDetailBean.ShelfLifeWeight()
        bean.weight=weight
        bean.productDate=productDate
        bean.expireDate=expireDate
        bean.id=id
        weightDetailAdapter.data[curItem].pickQty ++
        weightDetailAdapter.data[curItem].shelfLifeWeight.add(bean)
        weightDetailAdapter.notifyDataSetChanged()
        Sum()
    }

    override fun onScanResult(result: String?) {
        // A scanned weight label is checked with the server (scanPickResult).
        checkScan(result!!)
    }

    /**
     * Recomputes both totals from every row instead of adjusting them. Two rows with pickQty 2 and
     * packQty 1 show "6/plan", and the weight is the sum of all stored shelf-life weights.
     */
    private fun Sum(){
        var purchaseNum=0
        var weight=0.0

        weightDetailAdapter.data.forEach {
            purchaseNum+=it.pickQty+it.packQty
            it.shelfLifeWeight.forEach{
                weight+=it.weight
            }
        }

        requireView().findViewById<TextView>(R.id.tv_num).text="${purchaseNum}/${data.planWeightQty.toInt()}"
        requireView().findViewById<TextView>(R.id.tv_weight).text="${weight}/${data.planWeight}"
    }

    private fun checkScan(barCode:String){
        // A scan needs a selected row first.
        if(curItem==-1){
            TTsManager.getInstance().start("请选择商品")
            ToastUtils.showShort("请选择商品")
            return
        }
        // The label is checked for the chosen row's item, whose supplier the item list gives.
        requestWeightViewModel.getWeightScanVerified(barCode,data,requestWeightViewModel.itemPickList.value?.data?.find { it.itemId == weightDetailAdapter.data[curItem].itemId }?.itemSupplierId ?: "")
        Sum()
    }

    //查找商品
    private fun searchItem(key: String) {
        curItem = -1;
        if (weightDetailAdapter.data.size > 0) {
            for (it in weightDetailAdapter.data) {
                // Matches on item code or barcode and only on rows still short of planWeightQty.
                // When several rows match, each gets check = true, but curItem ends on the last
                // one.
                if (it.itemCode == key || it.barCode == key) {
                    if (it.pickQty + it.packQty < it.planWeightQty) {
                        curItem = weightDetailAdapter.data.indexOf(it);
                        it.isCheck = true;
                    }
                }
            }
            if (curItem == -1) {
                TTsManager.getInstance().start("没有找到该商品")
                ToastUtils.showShort("没有找到该商品")
                return
            }
            weightDetailAdapter.notifyItemChanged(curItem);
            val layoutManager = requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)?.layoutManager as LinearLayoutManager

            val view = layoutManager.findViewByPosition(curItem)
            // Offset of the row's current top edge; it is 0 when the row is not laid out.
            val top = (view?.top ?: 0) - layoutManager.paddingTop
            requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
                .smoothScrollToPosition(curItem)
            requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).scrollBy(0, top);
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestWeightViewModel.dataCheckResult.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                Log.d("TAGGg", "isSuccess");
                PlayUtil.play(1, 0)
                //查询商品临期
                if(state!!.data!=null&& state!!.data!!.size>0){
                    shelfLifeList.clear()
                    // Keeps only entries that carry both a production date and an expiry date.
                    state!!.data!!.forEach(){
                        if(!TextUtils.isEmpty(it.expireDate)&&!TextUtils.isEmpty(it.productDate)){
                            shelfLifeList.add(it)
                        }
                    }

                }




            } else {
                Log.d("TAGGg", "errorMsg" + state.errorMsg);
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        }

        requestWeightViewModel.itemPickList.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                //查询当前的商品列表
                if(state.data!=null&&state!!.data!!.size>0){
                    state!!.data!!.forEach {
                        // goodsList holds distinct item names. Repeated emissions do not duplicate
                        // them.
                        if(!goodsList.contains(it.itemName)){
                            goodsList.add(it.itemName)
                        }
                    }


                }

            } else {
                var msg = state.errorMsg;
                // Falls back to the response data's text when no error message is given.
                if (TextUtils.isEmpty(state.errorMsg))
                    msg = state.data.toString();
                TTsManager.getInstance().start(msg)
                ToastUtils.showShort(msg)
            }
        }


        requestWeightViewModel.submitResult.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                ToastUtils.showShort("提交成功")
                nav().navigateUp()

            } else {
                var msg = state.errorMsg;
                // Same fallback as for the item list: the response data's text is used when
                // errorMsg is empty.
                if (TextUtils.isEmpty(state.errorMsg))
                    msg = state.data.toString();
                TTsManager.getInstance().start(msg)
                ToastUtils.showShort(msg)
            }
        }


        requestWeightViewModel.shelfList.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                //查询商品临期
                if(state!!.data!=null&& state!!.data!!.size>0){
                    var list=ArrayList<String>()
                    state!!.data?.forEach {
                        // Display format is "productDate-expireDate   actualWeight".
                        list.add(it.productDate+"-"+it.expireDate+"   "+it.actualWeight)
                    }

                    // Order of the strings matches shelfList.data, so a dropdown position is also
                    // a shelfList index. The dialog opens only while a row is selected.
                    if(curItem!=-1)showInventoryDialog(weightDetailAdapter.data[curItem],list)

                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        }

        // A verified label is one piece of the chosen item, its
        // missing date filled by calDays, as the item's dialog adds one.
        requestWeightViewModel.scanPickResult.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                calDays(state.data!!)
                addPiece(weightDetailAdapter.data[curItem].itemId, state.data!!.actualWeight, state.data!!.productDate, state.data!!.expireDate)
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        }

        requestWeightViewModel.weightPickDetail.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                //成功回调
                if (state.data != null&&state.data!!.rows.size>0) {
                    weightDetailAdapter.setList(state.data!!.rows)
                } else {
                    TTsManager.getInstance().start("暂无数据")
                    ToastUtils.showShort("暂无数据")
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        }

    }

    private fun calDays(itemCopy:WeightPickScanResponse) {
        // A validityPeriod of zero leaves both dates untouched.
        if(itemCopy.validityPeriod==0){
            return
        }

        // Fills in only whichever date is missing, using validityPeriod days. The first branch
        // sets expireDate, which stops the second branch from running on the same item.
        if (!TextUtils.isEmpty(itemCopy.productDate) && itemCopy.validityPeriod > 0 && TextUtils.isEmpty(itemCopy.expireDate)
        ) {
            val calendar = Calendar.getInstance()
            // 初始日期，格式为 年,月1,日，月份从 0 开始
            calendar[itemCopy.productDate.split("-")[0].toInt(), itemCopy.productDate.split("-")[1].toInt() - 1] =
                itemCopy.productDate.split("-")[2].toInt()
            // 初始日期向后添加天数
            calendar.add(Calendar.DATE, itemCopy.validityPeriod)
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DATE]
            Log.d(
                "TAGGg",
                itemCopy.productDate.toString() + "--" + itemCopy.validityPeriod + "天后 是: " + year + "-" + month + "-" + day
            )

            //格式化为yyyy-M-d格式时间字符串
            val timeStr = year.toString() + "-" + month + "-" + day + "\""
            val sdfSrc = SimpleDateFormat("yyyy-M-d", Locale.getDefault())
            // Parsing with "yyyy-M-d" and formatting with "yyyy-MM-dd" pads month and day, so
            // 2024-3-5 becomes 2024-03-05. If parsing fails, the field keeps its old value.
            try {
                val transDate = sdfSrc.parse(timeStr)
                val sdfResult = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val stransDate = sdfResult.format(transDate)
                Log.d(
                    "TAGGg",
                    itemCopy.productDate.toString() + "--" + itemCopy.validityPeriod + "天后 是: " + stransDate
                )
                itemCopy.expireDate=stransDate
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(itemCopy.expireDate) && itemCopy.validityPeriod > 0 && TextUtils.isEmpty(itemCopy.productDate)
        ) {
            var calendar = Calendar.getInstance()
            // 初始日期，格式为 年,月1,日，月份从 0 开始
            calendar[itemCopy.expireDate.split("-")[0].toInt(), itemCopy.expireDate.split("-")[1].toInt() - 1] =
                itemCopy.expireDate.split("-")[2].toInt()
            // 初始日期向前减去天数
            calendar.add(Calendar.DATE, -1 * itemCopy.validityPeriod)
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DATE]
            Log.d(
                "TAGGg",
                itemCopy.expireDate.toString() + "  --" + itemCopy.validityPeriod + "天前 是: " + year + "-" + month + "-" + day
            )

            //格式化为yyyy-M-d格式时间字符串
            val timeStr = year.toString() + "-" + month + "-" + day + "\""
            val sdfSrc = SimpleDateFormat("yyyy-M-d", Locale.getDefault())
            try {
                val transDate = sdfSrc.parse(timeStr)
                val sdfResult = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val stransDate = sdfResult.format(transDate)
                Log.d(
                    "TAGGg",
                    itemCopy.expireDate.toString() + " --" + itemCopy.validityPeriod + "天前 是: " + stransDate
                )
                itemCopy.productDate=stransDate
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun submit(){
        var purchaseNum=0
        var weight=0.0


        weightDetailAdapter.data.forEach {
            purchaseNum+=it.pickQty+it.packQty
            it.shelfLifeWeight.forEach{
                weight+=it.weight
            }
        }
        var submitList= mutableListOf<WeightPickSubmitBean>()
        weightDetailAdapter.data.forEach { bean ->
            bean.shelfLifeWeight.forEach {
                var item=WeightPickSubmitBean()
                item.itemId=bean.itemId
                item.itemName=bean.itemName
                item.weight=it.weight
                item.expireDate=it.expireDate
                item.productDate=it.productDate
                item.expectQty=1
                item.orderItemId=bean.id
                item.orderId=bean.orderId
                item.itemCode=bean.itemCode
                // Rows whose itemId is empty are dropped from the submission.
                if(!TextUtils.isEmpty(item.itemId)){
                    submitList.add(item)
                }

            }
        }
        // Opens a confirmation when the total weight is at least 25% above plan or at most about
        // 16.7% below it; with planWeight 100 that means weight >= 125 or weight <= 83.33.
        // Confirming submits even an empty list.
        if(weight*0.8>=data.planWeight||weight*1.2<=data.planWeight){
            showMessage("已拣数量和计划数量差异较大，是否确认提交？", positiveAction = {
                requestWeightViewModel.submitWeightPick(submitList)
            }, negativeAction = {})
            return
        }
        // Without the confirmation, an empty list is never sent.
        if(submitList.size>0)
        requestWeightViewModel.submitWeightPick(submitList)

    }


    /**
     * 显示下拉列表
     * @param v 在指定View的下方显示
     */
    private fun showList(v: View,targetView:TextView,list:ArrayList<String>) {
        // The dropdown opens only after goodsList has received at least one item name, even though
        // it shows the shelf-life strings.
        if(goodsList.size==0){
            ToastUtils.showShort("暂无商品")
            return
        }
        //设置弹出窗口
        val window = PopupWindow()
        window.contentView = layoutInflater.inflate(R.layout.popwindow_layout, null)

        //设置弹窗的宽度和高度
        window.width = v.width
        window.height = LinearLayout.LayoutParams.WRAP_CONTENT
        window.isFocusable = true
        //设置数据源
        val listView: ListView = window.contentView.findViewById(R.id.listview)
        val adapter = context?.let { ArrayAdapter(it, R.layout.item_text_pop_1, list) }
        listView.adapter = adapter

        //设置下拉列表的点击侦听
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            curItemIndex=position
            targetView.text = list[position]
            window.dismiss()
        }

        //显示在指定控件的下方
            window.showAsDropDown(v)
    }



}
