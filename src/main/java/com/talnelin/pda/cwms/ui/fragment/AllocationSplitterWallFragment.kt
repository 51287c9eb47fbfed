/*
 * Runs the sorting of one pick list onto a chosen wall. onResume asks for the wall list, and its
 * observer fills nameList and the parallel sowCode list. Picking or scanning a wall sets wallIndex
 * and asks for the pick list's detail, whose observer fills dataList with one grid cell per map
 * entry. Each item scan in dealWith raises the allocated count of a matching detail, highlights
 * that cell and updates the allocated/expected counter. Submit is only confirmed once every
 * detail's allocated count reaches its expectQty; a successful submit releases the container and
 * leaves the page after 500 ms.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.net.talnelin.voice.TTsManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.AllocateDetailResponse
import com.talnelin.pda.cwms.data.model.bean.AllocateDetailResponse.DataBean
import com.talnelin.pda.cwms.data.model.bean.SplitterWall
import com.talnelin.pda.cwms.data.model.bean.SplitterWallDetail
import com.talnelin.pda.cwms.databinding.FragmentAllocationSplitterWallBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter
import com.talnelin.pda.cwms.ui.adapter.GirdAdapter
import com.talnelin.pda.cwms.ui.adapter.WallDetailAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestAllocationViewModel

import kotlinx.android.synthetic.main.fragment_allocation_splitter_wall.*

class AllocationSplitterWallFragment : BaseDbFragment<BaseViewModel, FragmentAllocationSplitterWallBinding>() {
    // Submit sets this to true, then clears it if no wall is chosen, the grid is empty or any
    // detail is short. It is read only within the same click.
    private var isOver = false
    // Taken from the "way" argument and read only by dealWith, where it sets how many details a
    // single scan may count against.
    private var way = 0
    // Holds sowCode values in nameList order, so an index found here is also the index of the same
    // wall in nameList.
    private var list = ArrayList<String>()
    // Index of the chosen wall in nameList, or -1 until one is chosen. Submit refuses to continue
    // while it is -1.
    var wallIndex: Int = -1
    // Set from the wall's deskColumn when a wall is picked. The detail observer resets it to 4
    // before it builds the grid layout, so the grid uses 4 columns.
    var line = 4

    private var splitCargoStatus: Int = -1

    // Replaced by each successful wall list result. Its gridNumber and deskColumn are read through
    // wallIndex.
    private var nameList: ArrayList<SplitterWall> = ArrayList()

    // Filled by the canceledData observer and shown in that observer's dialog.
    private val canceledAdapter: CanceledListAdapter by lazy { CanceledListAdapter(arrayListOf()) }

    // In dealWith, type 0 adds one per matching scan and speaks the cell number. Any other type
    // sets allocated straight to expectQty.
    private var type: Int = -1
    private var mode: Int = -1
    // An empty pickId blocks the detail request, and the cancel-list button shows an error instead
    // of navigating.
    private var pickId = ""
    private var title = ""
    // A missing or empty argument becomes "". A non-empty value also makes the container row
    // visible.
    var container = ""

    // 记录之前选中的格子
    private var selected = -1
    // After a detail loads, its data is the same dataList instance, so isChecked changes made in
    // dealWith appear after notifyDataSetChanged.
    private val girdAdapter: GirdAdapter by lazy { GirdAdapter(arrayListOf()) }

    private val requestAllocationViewModel: RequestAllocationViewModel by viewModels()
    // Holds one DataBean per key of the detail response map. It is cleared on every successful
    // detail result.
    var dataList: MutableList<DataBean> = ArrayList()

    // Reads the navigation arguments, fills the header and wires the wall field, item code field,
    // cancel list, submit button and grid cell listeners. No data is loaded here; loading starts
    // in onResume.
    override fun initView(savedInstanceState: Bundle?) {
        addLoadingObserve(requestAllocationViewModel)
        arguments?.let {
            // The !! makes a missing title or pickId argument throw here.
            title = it.getString("title")!!
            pickId = it.getString("pickId")!!
            container = if (it.getString("container")
                    .isNullOrEmpty()
            ) "" else it.getString("container")!!
            mode = it.getInt("mode")
            type = it.getInt("type")
            way = it.getInt("way")
            splitCargoStatus = it.getInt("splitCargoStatus")
        }

        if (!TextUtils.isEmpty(pickId)) {
            tv_pick_up_code.text = pickId
        }
        if (!TextUtils.isEmpty(container)) tv_container.text = container
        else {
            tv_container.text = ""
        }
        // The container row is shown when the cached user's pickContainerFlag is set or a
        // container was passed. Otherwise it keeps the visibility given in the layout. getUser()
        // must not return null.
        if (CacheUtil.getUser()!!.pickContainerFlag || !TextUtils.isEmpty(container)) {
            ll_container.visibility = View.VISIBLE
        }

        toolbar.initClose(title) {
            nav().navigateUp()
        }
        appViewModel.collectPageInfo("AllocationSplitterWallFragment", title)

        // Prompts for a wall first, because no scan can be handled until a wall's detail has
        // filled the grid.
        PlayUtil.play(3, 0)
        TTsManager.getInstance().start("请先选择分播墙")
        ToastUtils.showLong("请先选择分播墙")

        // 分拨墙输入框的点击事件处理
        edit_wall.setOnClickListener {
            // A tap on the unfocused field only clears it and takes focus. A tap on the focused
            // field hides the keyboard and opens the dropdown, so opening it from an unfocused
            // field takes two taps.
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
        // 商品条码的输入完成事件
        edit_item_code.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)) {
                hideSoftKeyBoard(edit_item_code)
                if (!TextUtils.isEmpty(edit_item_code.text.toString())) {
                    dealWith(edit_item_code.text.toString())
                }
            }
            true
        }

        // 查看取消订单
        tv_cancel_order.setOnClickListener {
            if (!TextUtils.isEmpty(pickId)) {
                // The canceled order page receives the title, the pickId and type 0.
                nav().navigateAction(R.id.action_allocationSplitterWallFragment_to_canceledOrderFragment, Bundle().apply {
                    putString("title", "取消列表")
                    putString("pickId", pickId)
                    putInt("type", 0)
                })
            } else {
                TTsManager.getInstance().start("拣货单id为空")
                ToastUtils.showLong("拣货单id为空")
            }
        }


        submit.setOnClickListener {
            isOver = true
            if (wallIndex == -1) {
                TTsManager.getInstance().start("请选择分播墙")
                ToastUtils.showLong("请选择分播墙")
                isOver = false
                return@setOnClickListener
            }
            // An empty grid means no detail is loaded, which counts as not finished.
            if (girdAdapter.data.size == 0) {
                isOver = false
            }
            if (girdAdapter.data.size > 0) {
                //提交按钮
                for (b: AllocateDetailResponse.DataBean in girdAdapter.data) {
                    // Any detail below its expectQty blocks submit. For example, details at 2/2
                    // and 1/3 leave isOver false.
                    for (detail: SplitterWallDetail in b.list) {
                        if (detail.allocated < detail.expectQty) {
                            isOver = false
                        }
                    }
                }
            }

            if (isOver) {

                showSubmitDialog()
            } else {
                TTsManager.getInstance().start("拣货单未分播完成")
                ToastUtils.showLong("拣货单未分播完成")
            }

        }
        // A tap on a cell shows a dialog of that cell's details, split into the remaining part
        // (status 1) and the allocated part (status 0). Each detail is copied through a Gson round
        // trip, so changing status or allocated on a copy leaves the grid's objects untouched. For
        // example, 1 of 3 gives one copy in each list, 3 of 3 gives only an allocated copy, and 0
        // of 2 gives only a remaining copy.
        girdAdapter.setOnItemClickListener { adapter, view, position ->
            val data: ArrayList<SplitterWallDetail> = ArrayList()
            val data1: ArrayList<SplitterWallDetail> = ArrayList()
            //扫描后的商品集合

            for (detail: SplitterWallDetail in girdAdapter.data[position].list) {
                if (detail.allocated != detail.expectQty) {//已扫描条数与应扫描条数不相等
                    val data2Json = Gson().toJson(detail)
                    val bean = Gson().fromJson<SplitterWallDetail>(data2Json, SplitterWallDetail::class.java)
                    bean.status = 0
                    // A detail with nothing allocated yet gets no entry in the allocated part.
                    if (bean.allocated != 0)
                        data.add(bean)
                } else {
                    //已扫描条数与应扫描条数完全相等
                    val data2Json = Gson().toJson(detail)
                    val bean = Gson().fromJson<SplitterWallDetail>(data2Json, SplitterWallDetail::class.java)
                    bean.status = 0
                    bean.allocated = bean.expectQty
                    if (bean.allocated != 0)
                        data.add(bean)
                }
                if (detail.allocated == 0) {
                    val data2Json = Gson().toJson(detail)
                    val bean = Gson().fromJson<SplitterWallDetail>(data2Json, SplitterWallDetail::class.java)
                    bean.status = 1
                    // The detail goes into the remaining part only while expectQty is above
                    // allocated.
                    if (bean.expectQty - bean.allocated > 0) {
                        data1.add(bean)
                    }
                } else {
                    if (detail.expectQty - detail.allocated > 0) {
                        val data2Json = Gson().toJson(detail)
                        val bean = Gson().fromJson<SplitterWallDetail>(data2Json, SplitterWallDetail::class.java)
                        bean.status = 1
                        data1.add(bean)
                    }

                }
            }

            // Remaining entries come first and allocated entries after them.
            val data3: ArrayList<SplitterWallDetail> = ArrayList()
            data3.addAll(data1)
            data3.addAll(data)
            // Status is set again by position from indexOf: positions below data1.size get 1,
            // later ones get 0.
            for (item: SplitterWallDetail in data3) {
                val i = data3.indexOf(item)
                Log.d("TAGG", "$i")
                if (i >= data1.size) {
                    item.status = 0
                } else {
                    item.status = 1
                }
            }
            activity?.let {
                MaterialDialog(it).lifecycleOwner(viewLifecycleOwner).apply {
                    customView(
                        viewRes = R.layout.dialog_wall_detail_layout,
                        scrollable = true,
                        horizontalPadding = true
                    )
                    cornerRadius(16f)
                    show()
                    val tv_title = getCustomView().findViewById<TextView>(R.id.tv_title)
                    val listview = getCustomView().findViewById<ListView>(R.id.list)
                    val close: ImageView = getCustomView().findViewById<ImageView>(R.id.iv_close)
                    // The adapter is only created while the fragment still has a context.
                    listview.adapter = this@AllocationSplitterWallFragment.context?.let { WallDetailAdapter(it, R.layout.list_item_wall_detail, data3) }
                    close.setOnClickListener { dismiss() }
                    // The title uses a one-based cell number, so position 0 is shown as cell 1.
                    val num = position + 1
                    tv_title.text = "${num}号格子分播明细"
                }

            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The wall list is requested again on every resume. The observer refills list with sowCode
        // values, which is what the dropdown and the scanned wall check read.
        requestAllocationViewModel.getSplitterWallList_2()

    }


    // Registers four observers: the wall list, the submit result, the canceled orders and the pick
    // list detail. All are tied to the view lifecycle.
    override fun createObserver() {
        super.createObserver()
        requestAllocationViewModel.splitterWallList.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                if (state.data != null) {
                    // A success with null data keeps the previous nameList, and list is then
                    // rebuilt from it.
                    nameList = state.data as ArrayList<SplitterWall>
                }
                // list is rebuilt in nameList order, which keeps the indexes of the two lists in
                // step.
                list.clear()
                for (name: SplitterWall in nameList) {
                    list.add(name.sowCode)
                }
            } else {
                PlayUtil.play(3, 0)
                Log.d("TAG", "${state.errorMsg}")
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showLong(state.errorMsg)
            }
        }
        // 提交分拨
        requestAllocationViewModel.submitData.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                appViewModel.collectEventAction("partTaskSubmit", "分播任务提交完成", title)
                TTsManager.getInstance().start("提交成功")
                ToastUtils.showLong("提交成功")
                // Releases the pick list's container only after a successful submit.
                requestAllocationViewModel.releaseContainer(pickId)
                // The 500 ms delay lets the success prompt play before leaving. The isAdded and
                // !isRemoving check skips navigation if the fragment has already left.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded && !isRemoving) {
                        nav().navigateUp()
                    }
                }, 500)
            }

            if (!state.isSuccess) {
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showLong(state.errorMsg)
            }
        }

        // On success, shows a new dialog listing the canceled orders. The latest value here is
        // also read by showSubmitDialog to choose between one and two confirmations.
        requestAllocationViewModel.canceledData.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {

                val dialog = Dialog(requireActivity())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.dialog_cancel_layout)
                val recycler = dialog.findViewById<RecyclerView>(R.id.recycler_view)
                val closeDialog = dialog.findViewById<ImageView>(R.id.iv_close)
                recycler.init(LinearLayoutManager(context), canceledAdapter)

                closeDialog.setOnClickListener {
                    dialog.dismiss()
                }

                canceledAdapter.setList(state.listData)

                dialog.show()

            } else {
                PlayUtil.play(3, 0)
                Log.d("TAG", "${state.errMessage}")
                TTsManager.getInstance().start(state.errMessage)
                ToastUtils.showLong(state.errMessage)
            }
        }

        // Rebuilds the grid from a detail result. This needs wallIndex to point into nameList,
        // because the wall's gridNumber is read below.
        requestAllocationViewModel.splitterWallDetail.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                line = 4

                dataList.clear()

                // The RecyclerView is set up again with a fresh GridLayoutManager on each result.
                val gridView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
                gridView.init(GridLayoutManager(requireContext(), line), girdAdapter)


                state.data?.let {
                    if (it.map != null) {
                        for ((key, value) in it.map!!) {
                            // Each map entry becomes one cell, in the map's iteration order, with
                            // isChecked false.
                            dataList.add(DataBean(key, value, false))
                        }
                    }
                }

                // Too many orders for the wall empties the grid and warns. For example, 12 entries
                // on a wall with gridNumber 10 leave an empty grid, so dealWith then asks for a
                // wall.
                if (dataList.size > nameList[wallIndex].gridNumber) {
                    dataList.clear()
                    girdAdapter.data = dataList
                    Log.d("TAGGG-Size", "${girdAdapter.data.size}")
                    girdAdapter.notifyDataSetChanged()

                    TTsManager.getInstance().start("格子数小于订单数，请更换")
                    ToastUtils.showLong("格子数小于订单数，请更换")
                    return@observe
                }

                girdAdapter.data = dataList
                girdAdapter.notifyDataSetChanged()
                PlayUtil.play(1, 0)
                // expressNum sums allocated and scanNum sums expectQty, so the label reads
                // allocated/expected, for example "5/12".
                var expressNum = 0
                var scanNum = 0
                for (b: AllocateDetailResponse.DataBean in girdAdapter.data) {
                    for (detail: SplitterWallDetail in b.list) {
                        expressNum += detail.allocated
                        scanNum += detail.expectQty
                    }
                }
                tv_express_num.text = "$expressNum/$scanNum"
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showLong(state.errorMsg)
                Log.d("TAG", "${state.errorMsg}")
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideSoftKeyBoard(view: View) {
        // Hides the soft keyboard for the window that holds the given view.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * 展示分拨墙下拉列表
     */
    private fun showWallDialog(editWall: EditText) {
        // Builds a dropdown under the wall field, as wide as the field, listing the sowCode
        // values.
        val indexPopup = PopupWindow()
        val contentView1: View = layoutInflater.inflate(R.layout.popwindow_layout, null)
        indexPopup.contentView = contentView1
        indexPopup.width = editWall.measuredWidth
        indexPopup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        indexPopup.isFocusable = true
        val listView = contentView1.findViewById<ListView>(R.id.listview)
        // The adapter wraps the list object itself, so a wall list refreshed in onResume shows the
        // next time the dropdown opens.
        val arrayAdapter =
            context?.let { ArrayAdapter<String>(it, R.layout.list_item_text_1, list) }
        listView.adapter = arrayAdapter
        listView.setOnItemClickListener { _, _, position11, _ ->
            val s: String = arrayAdapter!!.getItem(position11).toString()
            // The row position is also the wall's index in nameList, because both lists keep the
            // same order.
            wallIndex = position11
            // This column count is overridden with 4 when the detail result arrives.
            line = nameList[position11].deskColumn
            editWall.setText(s)
            editWall.setSelection(s.length)
            if (!TextUtils.isEmpty(pickId)) {
                requestAllocationViewModel.requestDetail(pickId)
            }
            // Focus moves to the item code field, so the next scan is handled as an item.
            val str1 = requireView().findViewById<EditText>(R.id.edit_item_code)
            str1.requestFocus()
            hideSoftKeyBoard(str1)
            indexPopup.dismiss()
        }
        indexPopup.showAsDropDown(editWall)

    }


    /**
     * 处理(扫描枪)扫描结果
     */
    override fun onScanResult(barcode: String?) {
        // Sends a scanner barcode to whichever field has focus. In the item code field it fills
        // the field and runs dealWith. In the wall field it must match a sowCode in list, and a
        // match picks that wall and loads the detail.
        if (!TextUtils.isEmpty(barcode)) {
            if (requireView().findViewById<EditText>(R.id.edit_item_code).hasFocus()) {
                requireView().findViewById<EditText>(R.id.edit_item_code).setText(barcode)
                requireView().findViewById<EditText>(R.id.edit_item_code).setSelection(barcode!!.length)
                hideSoftKeyBoard(requireView().findViewById(R.id.edit_item_code))
                dealWith(barcode)
            }
            if (requireView().findViewById<EditText>(R.id.edit_wall).hasFocus()) {
                if (list.size > 0) {
                    //判断条码是否存在list  不存在则提示
                    if (list.indexOf(barcode) == -1) {
                        PlayUtil.play(3, 0)
                        TTsManager.getInstance().start("分播墙不存在")
                        ToastUtils.showLong("分播墙不存在")
                        return
                    } else {
                        // The barcode's position in list is the wall's index in nameList.
                        wallIndex = list.indexOf(barcode)
                        edit_wall.setText(barcode)
                        edit_wall.setSelection(barcode!!.length)
                    }
                } else {
                    // With an empty list, indexOf gives -1, so wallIndex stays -1 and no detail
                    // request is sent.
                    wallIndex = list.indexOf(barcode)
                    edit_wall.setText(barcode)
                    edit_wall.setSelection(barcode!!.length)
                }
                hideSoftKeyBoard(edit_wall)

                // The detail is requested only with a pickId and a matched wall.
                if (!TextUtils.isEmpty(pickId) && wallIndex != -1) {
                    requestAllocationViewModel.requestDetail(pickId)
                }

                // Focus moves to the item code field, so the next scan counts as an item.
                requireView().findViewById<EditText>(R.id.edit_item_code).requestFocus()
            }
        }
    }

    /**
     * 处理条码，并翻牌
     */
    private fun dealWith(code: String) {

        // Matches a scanned code against the grid's details, counts one piece or a full quantity,
        // highlights the cell and refreshes the counter. An empty grid means no wall's detail is
        // loaded.
        if (girdAdapter.data.size > 0) {
            // The grid size check is repeated, because the chosen wall can change after the detail
            // was loaded.
            if (dataList.size > nameList[wallIndex].gridNumber) {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("格子数小于订单数，请更换")
                ToastUtils.showLong("格子数小于订单数，请更换")
                return
            }

            // Stays true only when no detail matched the code, and then the no-match warning is
            // given.
            var cherged = true

            // 已录入数量
            var expressNum = 0
            // 应录入数量
            var scanNum = 0

            Log.d("TAGG", "$way")
            // Once true, the remaining details are skipped for this scan, unless way is 1, which
            // resets it for each detail.
            var action = false
            for (b: AllocateDetailResponse.DataBean in girdAdapter.data) {
                for (item: SplitterWallDetail in b.list) {
                    scanNum += item.expectQty
                    // When way is 1, action is reset for every detail, so each scan can add to
                    // every matching detail on the wall. For any other way, the first match sets
                    // action and stops all further matching for this scan. Every detail is still
                    // added to expressNum.
                    if (way == 1) {
                        action = false
                    }
                    // Cells with an empty index are never matched.
                    if (b.index.isNotEmpty() && !action) {
                        var finded = false
                        // For example, a barCode of "A;B" matches the code "B". This sets action
                        // before the quantity check below.
                        if (item.barCode.toString().contains(";")) {
                            // 多个条码以分号分隔，任一条码相同即视为匹配
                            if (item.barCode.toString().split(";").indexOf(code) != -1) {
                                action = true
                                finded = true
                            }
                        }
                        // A detail matches by a split barcode, by the exact barCode, or by the
                        // itemCode.
                        if (finded || code == item.barCode || code == item.itemCode) {
                            PlayUtil.play(1, 0)
                            // A matched detail that is already full does not change, but it still
                            // clears cherged, so the no-match warning is not given.
                            if (b.list.isNotEmpty() && item.allocated < item.expectQty) {

                                if (item.allocated + 1 > item.expectQty) {
                                    ToastUtils.showLong("请扫描下一件商品")
                                    TTsManager.getInstance().start("请扫描下一件商品")
                                    cherged = false

                                } else {
                                    action = true

                                    if (type == 0) {
                                        item.allocated = item.allocated + 1
                                        // Speaks the one-based cell position of the matched
                                        // DataBean in the grid.
                                        val position = girdAdapter.data.indexOf(b)
                                        if (position >= 0) {
                                            TTsManager.getInstance().start("${position + 1}格口")
                                        }
                                    } else {
                                        item.allocated = item.expectQty
                                    }

                                    // selected holds the highlighted cell as b.index minus one, so
                                    // index "3" highlights dataList[2]. The previous cell is
                                    // unchecked first, so one cell is highlighted at a time.
                                    // b.index must be numeric, since toInt throws otherwise, and
                                    // must fit within dataList.
                                    if (selected == -1) {
                                        if (selected != b.index.toInt() - 1) {
                                            selected = b.index.toInt() - 1
                                            dataList[selected].isChecked = true
                                        }


                                    } else {
                                        dataList[selected].isChecked = false
                                        selected = b.index.toInt() - 1
                                        dataList[selected].isChecked = true

                                    }

                                    requireView().findViewById<TextView>(R.id.tv_express_code).text = item.expressCode

                                    requireView().findViewById<TextView>(R.id.tv_item_code).text = "${code}"

                                    girdAdapter.notifyDataSetChanged()
                                    cherged = false
                                }
                            } else {
                                cherged = false
                            }
                        }

                    }
                    // This is added after any increment, so the total includes the current scan.
                    expressNum += item.allocated
                }
            }

            if (cherged) {
                requireView().findViewById<TextView>(R.id.tv_express_code).text = ""
                requireView().findViewById<TextView>(R.id.tv_item_code).text = ""
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("请扫描该拣货单下的商品")
                ToastUtils.showLong("请扫描该拣货单下的商品")

            }


            requireView().findViewById<TextView>(R.id.tv_express_num).text = "$expressNum/$scanNum"

            // A scan that moves the counter from 11/12 to 12/12 gives the prompt to submit.
            if (expressNum == scanNum) {
                ToastUtils.showShort("作业内容已扫描完成，请点击右下角提交任务")
                TTsManager.getInstance().start("作业内容已扫描完成，请点击右下角提交任务")
            }

        } else {
            ToastUtils.showShort("请先选择分播墙")
            TTsManager.getInstance().start("请先选择分播墙")
        }
    }

    /**
     * 显示提交提示窗
     */
    private fun showSubmitDialog() {
        // Asks for submit confirmation. If the latest canceledData holds entries, a second
        // confirmation follows. Otherwise the submit is sent. The first dialog closes either way.
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_canceled_layout)
        val cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val sure = dialog.findViewById<TextView>(R.id.tv_submit)
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        content.text = "提交后将完成分播操作，请确认"

        cancel.setOnClickListener { dialog.dismiss() }

        sure.setOnClickListener {
            if (requestAllocationViewModel.canceledData.value?.listData != null && requestAllocationViewModel.canceledData.value!!.listData.size > 0) {
                showCancelDialog()
            } else {
                submitAllocation()
            }
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * 存在取消单时的提交确认窗
     */
    private fun showCancelDialog() {
        // This second confirmation runs only when the pick list has canceled orders, and submits
        // when confirmed.
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_canceled_layout)
        val cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val sure = dialog.findViewById<TextView>(R.id.tv_submit)
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        content.text = "拣货单内存在取消单，是否确认提交？"

        cancel.setOnClickListener { dialog.dismiss() }

        sure.setOnClickListener {
            submitAllocation()
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * 提交拣货单信息
     */
    private fun submitAllocation() {
        // The result comes back through the submitData observer, which releases the container and
        // navigates up on success.
        requestAllocationViewModel.submitAllocated(pickId)
    }
}
