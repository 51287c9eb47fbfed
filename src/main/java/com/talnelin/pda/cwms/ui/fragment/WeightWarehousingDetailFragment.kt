/*
 * Shows one receipt's weight-based warehousing detail and lets the user record pieces, delete rows
 * and submit. getWeightDetail loads the receipt, and the weightResponDetail observer fills the
 * header and the adapter rows. A piece is added in one of two ways: a scanned barcode goes through
 * checkBarCode to the verifyResult observer, or a weight is typed in the bottom-sheet dialog. Both
 * paths append an ItemDetail to the row at curItem, then call AddOrUpdate to recompute totals on
 * the shared WeightResponse held in weightResponDetail. Almost every handler dereferences that
 * response with !!, so it must have loaded before any scan, tap or submit. The start and end
 * fields carry dates from the date picker to the dialog's confirm handler.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.util.toJson
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.WeightResponse
import com.talnelin.pda.cwms.databinding.FragmentWeightWarehousingDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.ui.adapter.WeightDetailAdapter
import com.talnelin.pda.cwms.ui.listener.OnItemInputDoubleListener
import com.talnelin.pda.cwms.util.DateUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestWeightViewModel
import com.talnelin.pda.cwms.weight.DecimalInputTextWatcher
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 称重入库详情
 */
class WeightWarehousingDetailFragment: BaseDbFragment<BaseViewModel, FragmentWeightWarehousingDetailBinding>() {

    /**
     * Read from the fragment arguments and shown as the toolbar title.
     */
    private var title: String = ""
    var curType: Int = 0
    /**
     * Blocks a second input sheet from opening. It is set to true while the dialog is built and
     * reset to false in the dismiss listener.
     */
    private var isShowDialog: Boolean = false
    /**
     * Replaced by the fail list of the last submit result, and cleared at the end of the next
     * detail reload.
     */
    var failList: MutableList<WeightResponse.ReceiptDetails> = mutableListOf()
    /**
     * Required argument, used both to load the receipt detail and to submit it.
     */
    private var receiptId: String = ""
    /**
     * Index into weightDetailAdapter.data of the row whose child was last tapped, or -1 before any
     * tap. The scan result and the dialog confirm both write into the row at this index.
     */
    private var curItem: Int = -1
    private val requestWeightViewModel by viewModels<RequestWeightViewModel>()
    var tempList: MutableList<WeightResponse.ReceiptDetails> = mutableListOf()
    /**
     * Created lazily with an empty list. Each successful detail load replaces its rows through
     * setList.
     */
    private val weightDetailAdapter by lazy { WeightDetailAdapter(arrayListOf()) }
    /**
     * Collects "itemName-itemCode" strings from every loaded row, adding each distinct string once
     * across reloads.
     */
    var goodsList: ArrayList<String> = ArrayList()
    /**
     * Wires the toolbar, the submit button, swipe-to-delete, the list, the row listeners and the
     * first detail load. The load's result arrives later through the observers registered in
     * createObserver.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Both keys must be present, because a missing one throws through !!.
            title = it.getString("title")!!
            receiptId = it.getString("receiptId")!!
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }
        // 添加加载进度等加载状态回调刷新
        addLoadingObserve(requestWeightViewModel)
        Log.d("TAgg" , requestWeightViewModel.calDays("2025-10-27","2025-10-27").toString())
        // On submit, sums over all adapter rows and stops when there are no recorded pieces. It
        // asks for confirmation when the actual weight is far from the planned weight, and
        // otherwise submits at once.
        requireView().findViewById<Button>(R.id.bt_submit).setOnClickListener {
            requestWeightViewModel.weightResponDetail.value!!.data!!.customerItemDTOs
            var sumQualified = 0
            val fullList: MutableList<WeightResponse.ReceiptDetails.ItemDetail> =
                mutableListOf()
            // total adds up each row's actualWeight and totalPlanQuantity adds up each row's
            // expectWeight, so both are weights, not counts.
            var total = BigDecimal(0)
            var totalPlanQuantity = BigDecimal(0)

            for (details in weightDetailAdapter.data) {
                sumQualified += details!!.receivedQuantity
                total += details!!.actualWeight
                totalPlanQuantity += details!!.expectWeight
                for (itemDetail in details.itemDetails) {
                    fullList.add(itemDetail)
                }
            }
            //进行数据提交
            if (fullList.size == 0) {
                TTsManager.getInstance().start("暂无提交数据")
                ToastUtils.showShort("暂无提交数据")
                return@setOnClickListener
            }
            // i is 80% and i1 is 120% of the planned weight, and both edges count as far off. With
            // a plan of 100, a total of 80 or less, or of 120 or more, asks for confirmation,
            // while 95 submits directly. BigDecimal(0.8) takes the double's binary value, so the
            // lower edge is a hair above 80.
            val i = totalPlanQuantity.multiply(BigDecimal(0.8))
            val i1 = totalPlanQuantity.multiply(BigDecimal(1.2))
            if(i.compareTo(total)>=0||i1.compareTo(total)<=0){

                // Submits only on confirm. Cancel does nothing and leaves the rows as they are.
                showMessage(
                    title = "已收数量和计划数量差异较大，是否确认提交？",
                    positiveButtonText = "确定",
                    onYesCallback = {
                        requestWeightViewModel.submit(receiptId, weightDetailAdapter.data)
                    },
                    negativeButtonText = "取消",
                    onCancelCallback = {

                    })
            }else{
                // The outcome of the submit is handled by the submitData observer.
                requestWeightViewModel.submit(receiptId, weightDetailAdapter.data)
            }
        }
        //删除
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).setSwipeMenuCreator { leftMenu, rightMenu, position ->
            if((weightDetailAdapter.data[position] as WeightResponse.ReceiptDetails).status==3){
                return@setSwipeMenuCreator
            }
            val width = resources.getDimensionPixelSize(R.dimen.size_dp60)
            val deleteItem = SwipeMenuItem(context)
                .setBackground(R.drawable.selector_red)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setText("删除")
                .setTextColor(Color.WHITE) // 文字。
            rightMenu.addMenuItem(deleteItem) // 在Item右侧添加一个菜单。
        }
        // Handles the delete tap. It keeps the response counters in step with the remaining rows
        // before it removes the row.
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).setOnItemMenuClickListener { bridge, position ->
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            bridge.closeMenu()
            val direction = bridge.direction // 左侧还是右侧菜单。
            val menuPosition = bridge.position // 菜单在RecyclerView的Item中的Position。
            val deletedItem: WeightResponse.ReceiptDetails =
                weightDetailAdapter.data[position] as WeightResponse.ReceiptDetails
            // Only the right-side menu is acted on.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                if (deletedItem != null) {
                    // A row with status 3 or an empty itemCode is left untouched, so the tap does
                    // nothing.
                    if (deletedItem.status != 3 && !TextUtils.isEmpty(deletedItem.itemCode)) {
                        val receivedQuantity = deletedItem.receivedQuantity
                        val totalWeight = deletedItem.totalWeight
                        // Takes the row's receivedQuantity off scaned and its totalWeight off
                        // scanWeight, so those counters cover only the rows that stay.
                        requestWeightViewModel.weightResponDetail.value!!.data!!.scaned -= receivedQuantity!!
                        requestWeightViewModel.weightResponDetail.value!!.data!!.scanWeight = requestWeightViewModel.weightResponDetail.value!!.data!!.scanWeight!!.subtract(totalWeight)
                        // The row is removed from both the adapter data and the response's
                        // receiptDetails. Sum then recomputes the header and the remaining count.
                        weightDetailAdapter.data.removeAt(position)
                        requestWeightViewModel.weightResponDetail.value!!.data!!.receiptDetails.remove(deletedItem)

                        Sum()
                        weightDetailAdapter.notifyDataSetChanged();
                    }

                }
            }
        }

        // Vertical list with an 8dp gap between rows.
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context),
            weightDetailAdapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        // The result arrives through the weightResponDetail observer registered in createObserver.
        requestWeightViewModel.getWeightDetail(receiptId)
        // A viewId of -1 only reruns the totals through AddOrUpdate. Any other view remembers the
        // row in curItem and then opens the weight dialog, whose confirm handler writes into that
        // row.
        weightDetailAdapter.setChildClick { data, parentIndex, viewId ->
            if (viewId == -1) {
                AddOrUpdate(data)
            } else {
                curItem = parentIndex
                showInputDialog(data)
            }

        }
        // Both callbacks play a sound and recompute through Sum. finishPick also announces the
        // finish by voice and toast.
        weightDetailAdapter.setEditCountListener(object: OnItemInputDoubleListener {
            override fun editConfirm(pickNum: Double, position: Int) {
                PlayUtil.play(1, 0);
                Sum();
            }


            override fun finishPick(pickNum: Double) {
                PlayUtil.play(1, 0);
                TTsManager.getInstance().start("商品拣选完毕");
                ToastUtils.showShort("请扫描下一个商品进行拣货")
                Sum()
            }

        })
    }

    /**
     * Recomputes the count header and adapter.top from the current rows and the loaded response.
     * The count text is receivedCount/expectQuantity with the expected value truncated to an int,
     * so 3 and 10.0 print as "3/10".
     */
    private fun Sum() {
        var sumQualified = 0.0;
        var total = BigDecimal(0)
        for (details in weightDetailAdapter.data) {
            // Rows with status 3 are left out of sumQualified, but their totalWeight still goes
            // into total.
            if (details.status != 3) {
                sumQualified += details.receivedQuantity.toDouble();
            }
            total = total!!.add(details.totalWeight)
        }
        var data = requestWeightViewModel.weightResponDetail.value!!.data!!
        val num = data!!.receivedCount.toString()+"/"+data!!.expectQuantity.toInt().toString()
        requireView().findViewById<TextView>(R.id.tv_num).text =
            num

        // Values with more than five decimals are rounded half up to five. stripTrailingZeros
        // then shortens 12.50000 to "12.5". A null weight prints as "null" through string
        // concatenation.
        var weight = data!!.receivedWeight?.setScale(5, RoundingMode.HALF_UP)?.stripTrailingZeros()?.toPlainString()+"/"+data!!.expectWeight?.setScale(5, RoundingMode.HALF_UP)?.stripTrailingZeros()?.toPlainString()
        requireView().findViewById<TextView>(R.id.tv_weight).text = weight
        //顶部组板品数量
        weightDetailAdapter.top = data!!.expectQuantity - data!!.receivedCount - sumQualified;
        weightDetailAdapter.notifyDataSetChanged();

    }

    /** The customer item with the itemCode and itemId of the tapped row, or null while no row is tapped. */
    private fun chosenCustomerItem() = weightDetailAdapter.data.getOrNull(curItem)?.let { row ->
        requestWeightViewModel.weightResponDetail.value!!.data!!.customerItemDTOs
            .firstOrNull { it.itemCode == row.itemCode && it.itemId == row.itemId }
    }

    /**
     * Runs the scan pipeline. It first checks the cap, ignores a null or empty barcode, requires a
     * tapped row that matches a customer item, and then sends the barcode for verification. The
     * answer arrives in the verifyResult observer.
     */
    override fun onScanResult(barcode: String?) {
        // Unlike Sum, this total includes rows of every status.
        var sumQualified = 0.0;
        for (details in weightDetailAdapter.data) {
            sumQualified += details.receivedQuantity.toDouble();
        }
        // Scanning is refused once the sum reaches or passes expectQuantity.
        if(sumQualified >= requestWeightViewModel.weightResponDetail.value!!.data!!.expectQuantity){
            TTsManager.getInstance().start("入库不能超收，不能超出期望值")
            ToastUtils.showShort("入库不能超收，不能超出期望值")
            return
        }
        if (!TextUtils.isEmpty(barcode)) {
            // curItem is the tapped row, and it starts at -1. The customer item matching that
            // row is the one checked.
            val customerItem = chosenCustomerItem()
            // No tapped row, or no customer item with the same itemCode and itemId, stops the scan
            // with a prompt to choose an item.
            if (customerItem == null) {
                TTsManager.getInstance().start("请选择商品信息")
                ToastUtils.showShort("请选择商品信息")
                return
            }
            requestWeightViewModel.checkBarCode(
                barcode,
                customerItem
            )
        }
    }

    /**
     * Registers the four observers tied to the view lifecycle: barcode verification, submit,
     * finish and detail load.
     */
    override fun createObserver() {
        super.createObserver()
        // On success, a parsed label adds one piece to the row at curItem. curItem was checked
        // when the scan was sent.
        requestWeightViewModel.verifyResult.observe(viewLifecycleOwner,
            Observer<DataUiState<WeightResponse.ReceiptDetails>> { listDataUiState ->

                if (listDataUiState.isSuccess) {
                    PlayUtil.play(1, 0)
                    if (listDataUiState.data != null) {
                        // A scan result is kept only with a nonzero actualWeight and both dates
                        // present. compareTo ignores scale, so 0.00 counts as zero here.
                        if (listDataUiState.data!!.actualWeight.compareTo(BigDecimal(0)) != 0 && !TextUtils.isEmpty(
                                listDataUiState.data!!
                                    .productDate
                            ) && !TextUtils.isEmpty(listDataUiState.data!!.expireDate)
                        ) {
                            // A verified label is one more piece of the chosen item.
                            val item1 = weightDetailAdapter.data[curItem]
                            item1.receivedQuantity = item1.receivedQuantity + 1
                            // The new detail stores the weight as a plain string, the production
                            // date as both date and start, the expiry as end, and the validity
                            // period as life.
                            item1.itemDetails.add(WeightResponse.ReceiptDetails.ItemDetail().apply {
                                weight = listDataUiState.data!!.actualWeight.toPlainString()
                                date = listDataUiState.data!!.productDate
                                start = listDataUiState.data!!.productDate
                                end = listDataUiState.data!!.expireDate
                                life = listDataUiState.data!!.validityPeriod
                            })
                            // The row's actualWeight grows by the label weight. AddOrUpdate then
                            // rebuilds the response totals and the header.
                            item1.actualWeight = item1.actualWeight.add(listDataUiState.data!!.actualWeight)
                            AddOrUpdate(item1)
                        } else {
                            TTsManager.getInstance().start("条码解析失败")
                            ToastUtils.showShort("条码解析失败")
                            // When the label has no validity period, it takes the chosen customer
                            // item's shelfLife, or 0 if there is none. The value is only logged
                            // here.
                            if (listDataUiState.data!!.validityPeriod == 0) {
                                listDataUiState.data!!.validityPeriod = chosenCustomerItem()?.shelfLife ?: 0
                            }
                            Log.d(
                                "TAGG-11",
                                listDataUiState.data!!.validityPeriod.toString()
                            )
                        }
                    }

                } else {
                    // Failure plays an error sound and speaks and toasts errorMsg.
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(listDataUiState.errorMsg);
                    ToastUtils.showShort(listDataUiState.errorMsg)

                }

            })
        // After a submit, shows the counts from the result and then reloads the detail.
        requestWeightViewModel.submitData.observe(viewLifecycleOwner) { uiState ->
            if (uiState.isSuccess) {
                //提交成功
                PlayUtil.play(1, 0)
                if(uiState.data!!.failList.size>=0){
                   failList = uiState.data!!.failList
                    // The total shown is successNum plus failNum, so 5 successes and 2 failures
                    // show 7. Both buttons only close the dialog.
                    showMessage(
                        title = "共提交数量 "+(uiState.data!!.successNum+uiState.data!!.failNum)+" 条，成功提交 ${uiState.data!!.successNum}条，失败  ${uiState.data!!.failNum} 条。",
                        positiveButtonText = "确定",
                        onYesCallback = {
                        },
                        negativeButtonText = "取消",
                        onCancelCallback = {
                        })
                }else{
                    TTsManager.getInstance().start("提交成功")
                    ToastUtils.showShort("提交成功")
                }
                // Runs after every successful submit, so the rows and counters are rebuilt from
                // the server's state.
                requestWeightViewModel.getWeightDetail(receiptId)

            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(uiState.errorMsg);
                ToastUtils.showShort(uiState.errorMsg)
            }

        }
        // On success, speaks and toasts the returned data and leaves the screen. On failure, it
        // falls back to the data's text when errorMsg is empty.
        requestWeightViewModel.finishData.observe(viewLifecycleOwner) { uiState ->
            if (uiState.isSuccess) {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start(uiState.data?.toString())
                ToastUtils.showShort(uiState.data?.toString())
                nav().navigateUp()
            } else {

                PlayUtil.play(3, 0)
                var mes = uiState.errorMsg
                if(TextUtils.isEmpty(uiState.errorMsg)){
                    mes = uiState.data.toString()
                }
                TTsManager.getInstance().start(mes);
                ToastUtils.showShort(mes)
            }
        }
        // On a successful load, fills the header, orders the rows, copies brand names onto them
        // and hands the list to the adapter.
        requestWeightViewModel.weightResponDetail.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                val bizData: WeightResponse? = state.data as WeightResponse?
                if (bizData != null) {
                    requireView().findViewById<TextView>(R.id.tv_purchaseOrder).text =
                        bizData.entryOrderId?.toString()
                    var num = bizData.receivedCount.toString()+"/"+bizData.expectQuantity.toInt().toString()
                    requireView().findViewById<TextView>(R.id.tv_num).text =
                        num

                    // Same rounding and formatting as in Sum: at most five decimals, with trailing
                    // zeros dropped.
                    var weight = bizData.receivedWeight?.setScale(5, RoundingMode.HALF_UP)?.stripTrailingZeros()?.toPlainString()+"/"+bizData.expectWeight?.setScale(5, RoundingMode.HALF_UP)?.stripTrailingZeros()?.toPlainString()
                    requireView().findViewById<TextView>(R.id.tv_weight).text = weight
                    //组装数据
                    val msgList: MutableList<Any> =
                        ArrayList<Any>()
                    // Sorts in place, ascending by status, so statuses 3, 1, 2 become 1, 2, 3.
                    // This reorders the response's own list.
                    bizData.receiptDetails.sortWith(Comparator { o1, o2 ->
                        (o1.status - o2.status)
                    })


                    for (ReceiptDetails in bizData.receiptDetails) {
                        if(goodsList.contains(ReceiptDetails.itemName +"-"+ReceiptDetails.itemCode)){

                        }else{
                            goodsList.add(ReceiptDetails.itemName +"-"+ReceiptDetails.itemCode)
                        }
                    }
                    // Loaded rows are appended to failList only when the last submit left entries
                    // there. The list is cleared at the end of this handler either way.
                    if (failList.size > 0) {
                        failList.addAll(bizData.receiptDetails)
                    }

                    //顶部组板品数量
                    weightDetailAdapter.top = bizData!!.expectQuantity - bizData!!.receivedCount - bizData!!.scaned;
                    // Gives each row the brandName of a customer item with the same itemCode and
                    // barCode. When several match, the last one wins.
                    for(item in bizData.customerItemDTOs){
                        for(rec in bizData.receiptDetails){
                            if(item.itemCode == rec.itemCode&&item.barCode==rec.barCode){
                                rec.brandName = item.brandName
                            }
                        }
                    }
                    // The adapter now shows the response's receiptDetails list, which the delete
                    // handler also edits.
                    weightDetailAdapter.setList(bizData.receiptDetails)
                    failList.clear()
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg);
                ToastUtils.showShort(state.errorMsg)
            }
        }
    }

    /**
     * Rebuilds the response totals from the rows. receivedWeight becomes the sum of every
     * ItemDetail weight, and receivedCount the sum of each row's receivedQuantity. Then scaned
     * goes up by one and scanWeight by data.actualWeight, and the header is refreshed. Example:
     * two rows, each with one detail of 1.5 and 2.25 and a receivedQuantity of 1, give a
     * receivedWeight of 3.75 and a count of 2. BigDecimal(it.weight) throws on a weight string
     * that is not a number.
     */
    private fun AddOrUpdate(item: WeightResponse.ReceiptDetails){
        //item是 ReceiptDetails
        val data  = WeightResponse.ReceiptDetails()
        requestWeightViewModel.weightResponDetail.value!!.data!!.customerItemDTOs
        var bizData: WeightResponse = requestWeightViewModel.weightResponDetail.value!!.data!!
        var sumQualified = 0.0
        var sumPlan = 0.0
        for(d in weightDetailAdapter.data!!){
            sumQualified += d.receivedQuantity
            sumPlan +=  d.expectedQuantity
        }
        Log.d("TAgg","$sumQualified $sumPlan")
        // Both totals restart at zero, so repeated calls recompute them instead of adding to them.
        bizData!!.receivedWeight = BigDecimal(0)
        bizData!!.receivedCount = 0

        for (ReceiptDetails in weightDetailAdapter.data) {
            for (it in ReceiptDetails.itemDetails) {
                bizData.receivedWeight = bizData!!.receivedWeight!!.add(BigDecimal(it.weight))
            }


            if (data.barCode ==ReceiptDetails.barCode&&ReceiptDetails.itemCode == data.itemCode){
                data.expectedQuantity = ReceiptDetails.expectedQuantity
                ReceiptDetails.receivedQuantity = ReceiptDetails.receivedQuantity+1
                ReceiptDetails.totalWeight = ReceiptDetails.totalWeight.add(ReceiptDetails.actualWeight)

            }
            bizData!!.receivedCount = bizData!!.receivedCount.plus(ReceiptDetails.receivedQuantity)
        }
        weightDetailAdapter.notifyDataSetChanged()

        // Goes up by exactly one on every call, whichever row triggered it.
        bizData!!.scaned = bizData!!.scaned.plus(1)
        bizData!!.scanWeight = bizData!!.scanWeight!!.add(data.actualWeight)

        var num = bizData!!.receivedCount.toString()+"/"+bizData!!.expectQuantity.toInt().toString()
        requireView().findViewById<TextView>(R.id.tv_num).text =
            num

        var weight = bizData!!.receivedWeight?.setScale(5, RoundingMode.HALF_UP)?.stripTrailingZeros()?.toPlainString()+"/"+bizData!!.expectWeight?.setScale(5, RoundingMode.HALF_UP)?.stripTrailingZeros()?.toPlainString()
        requireView().findViewById<TextView>(R.id.tv_weight).text = weight

    }

    /**
     * Dates chosen in the picker, read by the dialog's confirm handler and cleared when the dialog
     * is dismissed.
     */
    var start = ""
    var end = ""
    /**
     * Bottom sheet for entering one piece's weight and production date by hand for the row at
     * curItem. The item argument supplies the name, code, prefilled weight and shelf life lookup.
     */
    private fun showInputDialog(item: WeightResponse.ReceiptDetails) {
        if (isShowDialog) return
        activity?.let { activity ->
            val dialog = MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(viewLifecycleOwner)
                .customView(R.layout.view_bottomsheets_weight_input, scrollable = true, horizontalPadding = true)
                .cornerRadius(16f)
                .apply {
                    isShowDialog = true
                }
                .show {
                }
            val view = dialog.getCustomView()
            var tv_weight = view.findViewById<TextView>(R.id.tv_goods_name)
            var tv_code = view.findViewById<TextView>(R.id.tv_goods_code)
            var ll_date = view.findViewById<LinearLayout>(R.id.ll_date)

            var tv_time = view.findViewById<TextView>(R.id.tv_time)
            var et_weight = view.findViewById<EditText>(R.id.et_weight)
            var tv_cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
            var tv_confirm = dialog.findViewById<TextView>(R.id.tv_confirm)
            tv_weight.text = item.itemName?.toString()
            tv_code.text = item.itemCode?.toString()
            // The date label starts at today, so confirm passes its empty check even when no date
            // is picked.
            tv_time.text = DateUtil.getCurrentDate("yyyy-MM-dd")
            // Needs a tapped row. It sets that row's production and expiry dates to today, then
            // opens the picker, which overwrites them with the chosen date.
            ll_date.setOnClickListener {
                if(curItem == -1){
                    TTsManager.getInstance().start("请选择商品信息");
                    ToastUtils.showShort("请选择商品信息")
                }else{
                    val data  = WeightResponse.ReceiptDetails()
                    var item1 = weightDetailAdapter.data[curItem]
                    item1.expireDate = DateUtil.getCurrentDate("yyyy-MM-dd")
                    item1.productDate = DateUtil.getCurrentDate("yyyy-MM-dd")

                    showMetralDatePicker(tv_time, item1, curItem)
                }
            }
            et_weight.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            et_weight.addTextChangedListener(DecimalInputTextWatcher(et_weight, 9, 5))
            // Prefilled with the expected weight. Gaining focus clears the field, so typing
            // replaces the value instead of adding to it.
            et_weight.setText(item.expectWeight?.toString())
            et_weight.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    et_weight.setText("")
                    KeyBoard.show_keyboard_from(requireContext(), v)

                }
            }
            tv_cancel.setOnClickListener {
                dialog.dismiss()
            }
            // A weight and a date label are required. After that, the row at curItem gains one
            // piece.
            tv_confirm.setOnClickListener {
                if (TextUtils.isEmpty(et_weight.text.toString())) {
                    TTsManager.getInstance().start("请输入重量");
                    ToastUtils.showShort("请输入重量")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(tv_time.text.toString())) {
                    TTsManager.getInstance().start("请选择商品效期");
                    ToastUtils.showShort("请选择商品效期")
                    return@setOnClickListener
                }

                //录入重量

                var data  = WeightResponse.ReceiptDetails()
                // Writes into the row at curItem, which the child click set to this dialog's row
                // before opening it.
                var item1 = weightDetailAdapter.data[curItem] as WeightResponse.ReceiptDetails
                item1.receivedQuantity = item1.receivedQuantity + 1
                var itemDetail = WeightResponse.ReceiptDetails.ItemDetail()
                itemDetail.weight = et_weight.text.toString()
                itemDetail.date = tv_time.text.toString()
                // The start date comes from the picker, or is today if nothing was picked.
                if(!TextUtils.isEmpty(start)){
                    itemDetail.start = start
                }else{
                    itemDetail.start = DateUtil.getCurrentDate("yyyy-MM-dd")
                }
                var validityPeriod = 0
                // validityPeriod takes the shelfLife of the last customer item matching both
                // itemCode and itemId, and stays 0 when none matches.
                requestWeightViewModel.weightResponDetail.value!!.data?.let {
                    it.customerItemDTOs?.forEach {
                        if (it.itemCode == item.itemCode && it.itemId == item.itemId) {
                            validityPeriod = it.shelfLife
                        }
                    }
                }
                // The end date is the picked expiry, or else today plus validityPeriod days. A
                // shelfLife of 30 gives the day 30 days after today.
                if(!TextUtils.isEmpty(end)){
                    itemDetail.end = end
                }else{

                    var calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, validityPeriod)
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    itemDetail.end = dateFormat.format(calendar.time)
                }

                itemDetail.life = validityPeriod

                item1.itemDetails.add(itemDetail)
                // The row's actualWeight becomes the dialog item's actualWeight plus the typed
                // weight. BigDecimal(String) keeps the typed digits exactly, so 1.25 adds exactly
                // 1.25.
                item1.actualWeight = item.actualWeight
                item1.actualWeight = item1.actualWeight.add(BigDecimal(itemDetail.weight))

                // Empty dates fall back to today, so the parsing below always gets input.
                if(TextUtils.isEmpty(item1.expireDate)){
                    item1.expireDate = DateUtil.getCurrentDate("yyyy-MM-dd")
                }
                if(TextUtils.isEmpty(item1.productDate)){
                    item1.productDate = DateUtil.getCurrentDate("yyyy-MM-dd")
                }
                // shelfLife is the whole number of days between production and expiry.
                // TimeUnit.convert truncates, so dates 30 days apart give 30 and equal dates give
                // 0.
                var date = DateUtil.getDateByFormat(item1.productDate,"yyyy-MM-dd")
                var calls = DateUtil.getDateByFormat(item1.expireDate,"yyyy-MM-dd")
                var days = calls.time - date.time
                item1.shelfLife = TimeUnit.DAYS.convert(days,TimeUnit.MILLISECONDS).toInt()

                Log.d("TAGG",item1.toJson())
                // Recomputes totals and the header before the sheet closes.
                AddOrUpdate(item1)
                dialog.dismiss()
            }
            // Runs on every kind of close, including cancel. It clears the picked dates and the
            // guard so the next sheet starts fresh.
            dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    start = ""
                    end = ""
                    isShowDialog = false
                }
            })
        }
    }

    /**
     * Date picker that opens on today. The chosen date becomes the item's production date and sets
     * its expiry.
     */
    fun showMetralDatePicker(targetView: View, item: WeightResponse.ReceiptDetails, curItem:Int) {
        val c = Calendar.getInstance()
        // Writes productDate as yyyy-MM-dd. monthOfYear is zero-based, so month index 0 and day 5
        // give "-01-05".
        DatePickerDialog(requireActivity(), 0, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            item.productDate =
                "" + year + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format(
                    "%02d",
                    dayOfMonth
                )
            var calendar = Calendar.getInstance()
            // The calendar moves to the picked date and keeps the current time of day. Adding
            // validityPeriod days to it gives expireDate.
            calendar.set(year, monthOfYear, dayOfMonth)
            var validityPeriod = 0
            requestWeightViewModel.weightResponDetail.value!!.data?.let {
                it.customerItemDTOs?.forEach {
                    // This lookup matches on itemCode alone, unlike the dialog's itemCode and
                    // itemId check. The last match wins, and 0 is used when nothing matches.
                    if (it.itemCode == item.itemCode) {
                        validityPeriod = it.shelfLife
                    }
                }
            }
            calendar.add(Calendar.DAY_OF_YEAR, validityPeriod)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            item.expireDate = dateFormat.format(calendar.time)
            item.shelfLife = validityPeriod
            // Stored in start and end for the confirm handler. The label shows the picked
            // production date.
            start = item.productDate
            end = item.expireDate
            (targetView as TextView).text = start
        } as DatePickerDialog.OnDateSetListener?, c.year, c.month, c.dayOfMonth).apply {
            // Touching outside the picker closes it without changing any dates.
            setCanceledOnTouchOutside(true)
            show()
        }
    }
}
