/*
 * Runs a sow-wall allocation screen for one pick list. The user chooses a wall from a popup or by
 * scanning its code, which loads the pick list's orders into dataList. Each scanned item barcode
 * then adds one to the first matching goods line that still has room, and the screen shows that
 * order's grid number and counts. The walls are kept in two lists in the same order, nameList for
 * the wall objects and list for their codes, so one position indexes both, and wallIndex records
 * the chosen one. A wall must be chosen before item scans are accepted. Submitting needs every
 * line fully allocated, then one or two confirm dialogs, then the submit request, the container
 * release and a delayed navigation back.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.net.talnelin.voice.TTsManager

import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.AllocateDetailResponse
import com.talnelin.pda.cwms.data.model.bean.SplitterWall
import com.talnelin.pda.cwms.databinding.FragmentAllocationLatticeNumberBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestAllocationViewModel

import kotlinx.android.synthetic.main.fragment_allocation_lattice_number.*

/**
 * 分拨集货按格子数
 */
class AllocationLatticeNumberFragment : BaseDbFragment<BaseViewModel, FragmentAllocationLatticeNumberBinding>() {

    // Set to true when submit is pressed, then cleared by any goods line still short of its
    // expected quantity; it is only read inside the submit handler.
    private var isOver = false
    private var sStr: SpannableString? = null
    // Sow codes rebuilt from nameList in the same order, so a popup position or an indexOf result
    // is also a nameList index.
    private val list = arrayListOf<String>()
    // One DataBean per entry of the detail response map; it is replaced only when a response
    // arrives with a non-null map.
    var dataList: MutableList<AllocateDetailResponse.DataBean> = mutableListOf()

    private var nameList = arrayListOf<SplitterWall>()
    // Stays at -1 until a wall is picked or scanned, and submit refuses while it is -1.
    var wallIndex = -1
    // Reset to 4 on every detail load and set to the wall's deskColumn when the wall is picked
    // from the popup; a scanned wall code leaves it unchanged.
    var line = 4

    // Created once and reused by every cancelled-orders dialog; each success result replaces its
    // list.
    private val canceledAdapter by lazy {
        CanceledListAdapter(arrayListOf())
    }

    private var type: Int = -1

    private var mode: Int = -1

    private var pickId: String = ""

    /**
     * 标题内容
     */
    private var title: String = ""

    /**
     * 笼车编码
     */
    var container: String = ""


    private var splitCargoStatus = -1

    private val requestAllocationViewModel: RequestAllocationViewModel by viewModels()

    // title and pickId are read with !!, so a missing argument throws here. A missing or empty
    // container becomes "".
    override fun initView(savedInstanceState: Bundle?) {
        addLoadingObserve(requestAllocationViewModel)
        arguments?.let {
            title = it.getString("title")!!
            pickId = it.getString("pickId")!!
            container = if (it.getString("container").isNullOrEmpty()) "" else it.getString("container")!!
            mode = it.getInt("mode")
            type = it.getInt("type")
            splitCargoStatus = it.getInt("splitCargoStatus")
        }
        toolbar.initClose(title) {
            nav().navigateUp()
        }

        // The container row is shown when the cached user has pickContainerFlag or a container was
        // passed in; getUser()!! requires a cached user.
        if (CacheUtil.getUser()!!.pickContainerFlag || !TextUtils.isEmpty(container)) {
            ll_container.visibility = View.VISIBLE
        }
        appViewModel.collectPageInfo("AllocationLatticeNumberFragment", title)
        // When the wall field is not focused, a tap clears it and gives it focus. When it is
        // already focused, a tap hides the keyboard and opens the wall popup, so the second tap
        // shows the list.
        edit_wall.setOnClickListener {
            if (edit_wall.hasFocus()) {
                hideSoftKeyBoard(edit_wall)
                if (nameList.size >= 0) {
                    showWallDialog(edit_wall)
                }
            } else {
                edit_wall.setText("")
                edit_wall.requestFocus()
            }
        }
        if (!TextUtils.isEmpty(pickId)) {
            tv_pick_up_code.text = pickId
        }
        if (container.isNullOrEmpty()) {
            tv_container.text = ""
        } else {
            tv_container.text = container
        }


        // Opens the cancelled-orders page for this pickId with type 0. An empty pickId gets the
        // error pattern used throughout: sound 3, spoken text and a toast.
        tv_cancel_order.setOnClickListener {
            // 判断 pickId 是否为空
            if (!TextUtils.isEmpty(pickId)) {
                val bundle = Bundle()
                bundle.putString("title", "取消列表")
                bundle.putString("pickId", pickId)
                bundle.putInt("type", 0)
                nav().navigateAction(R.id.action_allocationLatticeNumberFragment_to_canceledOrderFragment, bundle)
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("拣货单id为空")
                ToastUtils.showLong("拣货单id为空")
            }
        }
        // isOver starts true and any line with allocated < expectQty clears it. For example, lines
        // at 2/2 and 1/3 block the submit. An empty dataList leaves it true, so the confirm dialog
        // still opens.
        submit.setOnClickListener {
            isOver = true
            if (wallIndex == -1) {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("请选择分播墙")
                ToastUtils.showLong("请选择分播墙")
                isOver = false
                return@setOnClickListener
            }
            if (dataList.size > 0) {
                for (bean in dataList) {
                    for (searchGoodsBeans in bean.list) {
                        if (searchGoodsBeans.allocated < searchGoodsBeans.expectQty) {
                            isOver = false
                        }
                    }
                }
            }
            if (isOver) {
                showSubmitDialog()
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("拣货单未分播完成")
                ToastUtils.showLong("拣货单未分播完成")
            }
        }
        // Spoken and toasted every time the view is set up, before any wall has been chosen.
        TTsManager.getInstance().start("请先选择分播墙")
        ToastUtils.showLong("请先选择分播墙")
    }

    // The wall list is fetched again on every resume, including the return from the
    // cancelled-orders page.
    override fun onResume() {
        super.onResume()
        requestAllocationViewModel.getSplitterWallList_2()
    }

    override fun createObserver() {
        super.createObserver()
        // A successful result replaces nameList only when data is non-null, then list is rebuilt
        // from it; a failed result leaves both unchanged.
        requestAllocationViewModel.splitterWallList.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                state.data?.let {
                    nameList = it
                }
                list.clear()
                nameList.forEach {
                    list.add(it.sowCode)
                }
            }

        }


        /**
         * 提交分播结果
         */
        requestAllocationViewModel.submitData.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                // Success logs the event, plays sound 1, releases the container for pickId, then
                // navigates up after 500 ms.
                appViewModel.collectEventAction("fenbo_submit","分播操作完成",title)
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("提交成功")
                ToastUtils.showLong("提交成功")
                //解绑
                requestAllocationViewModel.releaseContainer(pickId)
                //返回上一页
                Handler(Looper.getMainLooper()).postDelayed({
                    // The delayed navigation checks isAdded and !isRemoving so it does not run on
                    // a fragment that has already left the screen.
                    if (isAdded && !isRemoving) {
                        nav().navigateUp()
                    }
                }, 500)
            }
            if (!state.isSuccess) {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showLong(state.errorMsg)
            }
        }
        /**
         * 取消订单列表
         */
        requestAllocationViewModel.canceledData.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                // context?.let{...}!! throws when the fragment has no context, so this must run
                // while attached.
                val dialog = context?.let { Dialog(requireActivity()) }!!
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true) //用户可以点击后退按钮进行取消
                dialog.setContentView(R.layout.dialog_cancel_layout)
                val cancelBtn = dialog.findViewById<ImageView>(R.id.iv_close)
                val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)
                recyclerView.init(LinearLayoutManager(context), canceledAdapter)
                cancelBtn.setOnClickListener {
                    dialog.dismiss()
                }
                canceledAdapter.setList(state.listData)
                dialog.show()
            }
        }
        /**
         * 查询分拨的商品详情
         */
        requestAllocationViewModel.splitterWallDetail.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                // The check below runs after dataList has been rebuilt, so returning early only
                // skips the totals and the success sound.
                line = 4
                resultState.data?.let {
                    if (it.map != null) {
                        dataList.clear()
                        for ((key, value) in it.map!!) {
                            dataList.add(AllocateDetailResponse.DataBean(key, value, false))
                        }
                    }
                }
                // Rejects a wall with fewer grids than orders. For example, 5 orders on a wall
                // with gridNumber 4 give the warning.
                if (dataList.size > nameList[wallIndex].gridNumber) {
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start("格子数小于订单数，请更换")
                    ToastUtils.showLong("格子数小于订单数，请更换")
                    return@observe
                }
                // Totals across all orders. For example, orders at 1/2 and 0/3 display "1/5".
                var expectQtyCount = 0
                var allocatedCount = 0
                for (resultBean: AllocateDetailResponse.DataBean in dataList) {
                    for (searchGoodsBean in resultBean.list) {
                        allocatedCount += searchGoodsBean.allocated
                        expectQtyCount += searchGoodsBean.expectQty
                    }
                }
                requireView().findViewById<TextView>(R.id.tv_express_num).text =
                    "$allocatedCount/$expectQtyCount"
                PlayUtil.play(1, 0)
            } else {
                PlayUtil.play(3, 0)
                Log.d("TAG", resultState.errorMsg.toString())
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showLong(resultState.errorMsg)
            }
        }
    }


    // Hides the keyboard for whatever window the given view is attached to.
    fun hideSoftKeyBoard(view: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        //隐藏软件盘
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Shows the wall codes as a drop-down under the field, as wide as the field's measured width.
    // It is focusable so its list receives the clicks.
    private fun showWallDialog(editWall: EditText) {
        val pop = PopupWindow().apply {
            contentView =
                layoutInflater.inflate(R.layout.popwindow_layout, null)
        }
        pop.width = editWall.measuredWidth
        pop.height = LinearLayout.LayoutParams.WRAP_CONTENT
        pop.isFocusable = true
        val listView = pop.contentView.findViewById<ListView>(R.id.listview)
        val adapter = context?.let { ArrayAdapter(it, R.layout.list_item_text_1, list) }
        listView.adapter = adapter
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Because list and nameList share an order, position selects both the code shown
                // and the wall used for deskColumn and the grid check.
                val text = adapter!!.getItem(position).toString()
                wallIndex = position
                line = nameList[position].deskColumn
                editWall.setText(text)
                editWall.setSelection(text.length)
                if (!TextUtils.isEmpty(pickId)) {
                    // Detail is only requested when there is a pickId; its result arrives in the
                    // splitterWallDetail observer.
                    requestAllocationViewModel.requestDetail(pickId)
                }
                edit_item_code.requestFocus()
                hideSoftKeyBoard(edit_item_code)
                pop.dismiss()
            }
        }
        pop.showAsDropDown(editWall)

    }

    // Styles the first character with the colour span and the first two characters at 80 px. For
    // "3号" both characters are enlarged. For "12号" only "1" is coloured, "1" and "2" are 80 px,
    // and "号" keeps the default style.
    private fun test(str: String) {
        val color: ForegroundColorSpan = ForegroundColorSpan(requireActivity().resources.getColor(R.color.colorPrimary))
        val builder = SpannableStringBuilder()
        builder.append(str)
        builder.setSpan(StyleSpan(Typeface.NORMAL),0,1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#4C84FF")),0,1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(80),0,1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(80),1,2,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        requireView().findViewById<TextView>(R.id.tv_number).text = builder

    }

    // A non-empty check comes first, so the later barcode!! calls have a value. An item scan moves
    // no focus, so the wall branch below only runs when the wall field itself is focused.
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            if (edit_item_code.hasFocus()) {
                // Item scans are refused until the wall field holds text.
                if (TextUtils.isEmpty(edit_wall.text.toString())) {
                    ToastUtils.showLong("请先选择分拨墙")
                    return
                }
                edit_item_code.setText(barcode)
                edit_item_code.setSelection(barcode!!.length)
                hideSoftKeyBoard(edit_item_code)
                dealWith(barcode)
            }
            if (edit_wall.hasFocus()) {
                // A wall scan must equal one sowCode exactly; its position becomes wallIndex.
                if (list.indexOf(barcode) == -1) {
                    TTsManager.getInstance().start("分播墙不存在")
                    ToastUtils.showLong("分播墙不存在")
                    return
                }
                wallIndex = list.indexOf(barcode)
                edit_wall.setText(barcode)
                edit_wall.setSelection(barcode!!.length)
                hideSoftKeyBoard(edit_wall)
                if (!TextUtils.isEmpty(pickId)) {
                    requestAllocationViewModel.requestDetail(pickId)
                }
                edit_item_code.requestFocus()
            }
        }

    }

    // A goods line matches when its barCode holds ";" and the scan equals one of the parts, or
    // when the scan equals barCode or itemCode. For example, barCode "A;B" matches a scan of "B".
    // The first matching line below its expected quantity gains one and the search stops. A
    // matching line that is already full only marks the scan as known, and the search goes on to
    // later orders.
    private fun dealWith(barcode: String) {
        if (dataList.size > 0) {
            var isNotBarCode = true
            loop@ for (allocateDetailBeanDataListBean: AllocateDetailResponse.DataBean in dataList) {
                for (searchGoodsBean in allocateDetailBeanDataListBean.list) {
                    if (searchGoodsBean.barCode.toString().indexOf(";") != -1
                        && searchGoodsBean.barCode.toString().split(";")
                            .indexOf(barcode) != -1 || barcode == searchGoodsBean.barCode || barcode == searchGoodsBean.itemCode
                    ) {
                        if (allocateDetailBeanDataListBean.list.isNotEmpty() && searchGoodsBean.allocated < searchGoodsBean.expectQty) {
                            if (searchGoodsBean.allocated + 1 <= searchGoodsBean.expectQty) {
                                searchGoodsBean.allocated++
                                test((allocateDetailBeanDataListBean.index.toInt()).toString()+"号")
                                val sumCount = sumCount(allocateDetailBeanDataListBean)
                                val sumCheckQty = sumCheckQty(allocateDetailBeanDataListBean)
                                // Shows this order's allocated/expected totals across all of its
                                // lines.
                                tv_cur_goods.text = "$sumCheckQty/$sumCount"
                                tv_express_code.text = searchGoodsBean.expressCode
                                tv_item_code.text = barcode
                                val alloc = searchGoodsBean.allocated
                                val expe = searchGoodsBean.expectQty
                                // Replaces the overall total set by the detail observer with this
                                // line's own counts.
                                tv_express_num.text = "$alloc/$expe"
                                isNotBarCode = false
                                break@loop
                            }
                        }
                        // Reached when the line matched but is full; if every matching line is
                        // full, nothing is shown and no prompt is given.
                        isNotBarCode = false
                    }
                }
            }
            // Only a barcode matching no line in any order clears the fields and asks for a
            // product from this pick list.
            if (isNotBarCode) {
                tv_express_code.text = ""
                tv_item_code.text = ""
                TTsManager.getInstance().start("请扫描该拣货单下的商品")
                ToastUtils.showLong("请扫描该拣货单下的商品")
            }
        }
    }

    // Adds allocated over the order's lines; an empty list gives 0.
    private fun sumCheckQty(item: AllocateDetailResponse.DataBean): Int {
        var checkQty = 0
        for (searchGoodsBean in item.list) {
            checkQty += searchGoodsBean.allocated
        }
        return checkQty
    }
    // Adds expectQty over the order's lines, the denominator shown next to sumCheckQty.
    private fun sumCount(item: AllocateDetailResponse.DataBean): Int {
        var count = 0
        for (searchGoodsBean in item.list) {
            count += searchGoodsBean.expectQty
        }
        return count
    }

    /**
     * 点击提交之前显示弹框
     */
    private fun showSubmitDialog() {
        val dialog = context?.let { Dialog(requireActivity()) }!!
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true) //用户可以点击后退按钮进行取消
        dialog.setContentView(R.layout.dialog_canceled_layout)
        val cancelBtn = dialog.findViewById<TextView>(R.id.tv_cancel)
        val saveBtn = dialog.findViewById<TextView>(R.id.tv_submit)
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        content.text = "提交后将完成分播操作，请确认"
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        saveBtn.setOnClickListener {
            // 判断分拨单期间是否存在取消订单,如有则显示取消列表的dialog，确认后调用提交
            if (requestAllocationViewModel.canceledData.value?.listData != null && requestAllocationViewModel.canceledData.value?.listData!!
                    .size > 0
            ) {
                showCancelDialog()
            } else {
                submitAllocation()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 存在取消单时确认提交的弹框
     */
    private fun showCancelDialog() {
        val dialog = context?.let { Dialog(requireActivity()) }!!
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true) //用户可以点击后退按钮进行取消
        dialog.setContentView(R.layout.dialog_canceled_layout)
        val cancelBtn = dialog.findViewById<TextView>(R.id.tv_cancel)
        val saveBtn = dialog.findViewById<TextView>(R.id.tv_submit)
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        content.text = "拣货单内存在取消单，是否确认提交？"
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        saveBtn.setOnClickListener {
            // 提交操作
            submitAllocation()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 提交分播结果
     */
    private fun submitAllocation() {
        requestAllocationViewModel.submitAllocated(pickId)
    }
}
