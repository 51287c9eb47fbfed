/*
 * Shows the return-entry records checked against scanned or typed codes, and lets the user pick a
 * cargo owner to send with each check. A keyboard submit or a hardware scan trims the code, then
 * calls the view model's checkBarCode with or without the selected owner. Results come back
 * through LiveData observers that refresh the list, update the submitted count and announce the
 * outcome by sound, speech and toast. Swiping a row left reveals a delete item that removes the
 * record locally and asks the view model to delete it by express code. The owner picker is a
 * bottom-sheet wheel with a name search, fed by a customer list that is reloaded on every
 * onResume.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.core.loopview.LoopView
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.CustomerBean
import com.talnelin.pda.cwms.databinding.FragmentReturnEntryListBinding
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.ReturnEnteringSwipeAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestReturnEnterViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

class ReturnEnteringListFragment :
    BaseDbFragment<BaseViewModel, FragmentReturnEntryListBinding>() {
    /**
     * Scoped to this fragment; its returnEntryDataList is the one list that the adapter shows, the
     * swipe delete indexes and the count label measures.
     */
    private val returnViewModel by viewModels<RequestReturnEnterViewModel>()

    /**
     * Sent with each check only while tv_owner shows text. It is set by the first-customer default
     * on load and by dialog Confirm, and cleared together with tv_owner by the clear button.
     */
    private var currentCustomerSelected: CustomerBean? = null

    var title = ""
    var isSearch:Boolean = false

    private var footView: DefineLoadMoreView? = null
    var curPage = 1 //当前页数

    private val returnEnterListAdapter by lazy { ReturnEnteringSwipeAdapter(context) }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // The !! throws when arguments exist but carry no "title" string.
            title = it.getString("title")!!
        }

        addLoadingObserve(returnViewModel)

        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }

        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
            .layoutManager = LinearLayoutManager(context)

        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0,
                ConvertUtils.dp2px(8f)
            )
        )

        // Every row gets one right-side menu item, 60dp wide and as tall as the row, which acts as
        // delete.
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
            .setSwipeMenuCreator { _, rightMenu, _ ->
                val width = resources.getDimensionPixelSize(R.dimen.size_dp60)
                val deleteItem = SwipeMenuItem(context)
                    .setBackground(R.drawable.selector_red)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                rightMenu.addMenuItem(deleteItem)
            }

        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
            .setOnItemMenuClickListener { menuBridge, position ->
                menuBridge.closeMenu()
                val menuPosition: Int = menuBridge.position
                val direction: Int = menuBridge.direction
                val adapterPosition: Int = position

                // Only the right direction can fire, because the creator adds items to rightMenu
                // alone.
                when (direction) {
                    SwipeRecyclerView.LEFT_DIRECTION -> {}
                    SwipeRecyclerView.RIGHT_DIRECTION -> {
                        // The adapter position indexes the view model's list directly. This holds
                        // because the adapter is handed that same list after every change.
                        val returnEntryResponse = returnViewModel.returnEntryDataList[adapterPosition]
                        // Rows without an express code are left alone: no delete request and no
                        // local removal.
                        if (!TextUtils.isEmpty(returnEntryResponse.expressCode)) {
                            returnViewModel.deleteByExpressCode(returnEntryResponse.expressCode)
                            // The row is removed at once, without waiting for deleteResult. On a
                            // failed delete, the observer only announces the error.
                            returnViewModel.returnEntryDataList.remove(returnEntryResponse)
                            returnEnterListAdapter.notifyDataSetChanged(returnViewModel.returnEntryDataList)
                        }
                    }

                    else -> {}
                }
            }

        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).adapter = returnEnterListAdapter
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Accepts the send or done IME actions, or a hardware Enter on key down. Returning
                // true consumes every editor action, matched or not.
                if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                    if (!requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString().isEmpty()) {
                        isSearch = true
                        curPage = 1
                        var pickCode = requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()
                        // getUser()!! throws when no user is cached. With the flag on, "R02T12345"
                        // is sent as "12345"; codes without either prefix, or with the flag off,
                        // pass unchanged.
                        if (CacheUtil.getUser()!!.r02tTruncateFlag) {
                            if (pickCode.startsWith("R02T") || pickCode.startsWith("R02Z")) {
                                pickCode = pickCode.substring(4)
                            }
                        }
                        // An empty owner label sends the code alone. With a label shown, the
                        // owner's name and id go along, and nothing is sent while the selection is
                        // null.
                        if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_owner).text.toString())) {
                            returnViewModel.checkBarCode(pickCode)
                        } else {
                            if (currentCustomerSelected != null) {
                                returnViewModel.checkBarCode(pickCode,  currentCustomerSelected!!.customerName, currentCustomerSelected!!.customerId)
                            }
                        }
                    }
                }
                return true
            }

        })



        requireView().findViewById<TextView>(R.id.tv_clear_owner).setOnClickListener {
            // Text and selection are cleared together. The empty label is what routes later scans
            // to the no-owner check.
            requireView().findViewById<TextView>(R.id.tv_owner).text = ""
            currentCustomerSelected = null
        }

        requireView().findViewById<TextView>(R.id.tv_owner).setOnClickListener {
            customerDataSelectDialog()
        }

        requireView().findViewById<TextView>(R.id.tv_history_data).setOnClickListener {
            nav().navigate(R.id.action_returnEnteringListFragment_to_historyReturnEnteringListFragment)
        }

    }

    override fun createObserver() {
        super.createObserver()
        returnViewModel.returnEntryData.observe(viewLifecycleOwner, Observer { resultState ->
            when (resultState.isSuccess) {
                true -> {
                    // Success plays one sound cue and failures play another, with the same second
                    // argument.
                    PlayUtil.play(1, 0)
                    if (returnViewModel.returnEntryDataList != null && returnViewModel.returnEntryDataList.size > 0) {
                        // The shared list is reversed in place before the adapter and the count
                        // label read it. Because the delete path indexes this same object, row
                        // positions still match list indices.
                        returnViewModel.returnEntryDataList.reverse()
                        returnEnterListAdapter.notifyDataSetChanged(returnViewModel.returnEntryDataList)
                        requireView().findViewById<TextView>(R.id.tv_submit_count).setText("已提交：" + returnViewModel.returnEntryDataList.size)
                    }

                    if (resultState.data != null) {
                        // refreshTip causes the express code to be announced by speech and toast
                        // in addition to the list refresh.
                        if (resultState.data!!.refreshTip) {
                            TTsManager.getInstance().start("物流单号" + resultState.data!!.expressCode + "已更新")
                            ToastUtils.showShort("物流单号" + resultState.data!!.expressCode + "已更新")
                        }
                    }



                }

                false -> {
                    // Error code 6501 also opens a save-or-cancel dialog. It relies on data being
                    // present (data!!) to take the express code. The sound, speech and toast below
                    // still run for every failure.
                    if (resultState.errorCode == 6501) {
                        showExceptionDialog(resultState.errorMsg, resultState.data!!.expressCode)
                    }
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        })

        returnViewModel.deleteResult.observe(viewLifecycleOwner, Observer { resultState ->
            when (resultState.isSuccess) {
                // Nothing to do, because the delete handler already removed the row locally.
                true -> {
                }

                false -> {
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        })

        returnViewModel.customerListData.observe(viewLifecycleOwner, Observer { resultState ->
            when (resultState.isSuccess) {
                true -> {
                    if (currentCustomerSelected == null && resultState.listData != null && resultState.listData!!.size > 0) {
                        // A successful load makes the first customer current only when none is held,
                        // so an earlier pick survives the onResume reload.
                        currentCustomerSelected = resultState.listData!![0]  //默认选中第一个
                    }
                }

                false -> {
                    PlayUtil.play(3, 0)
                    // Load failures are spoken but not toasted, unlike the other two observers.
                    TTsManager.getInstance().start(resultState.errMessage)
                }
            }
        })

    }

    /**
     * The owner id and name stay empty strings unless the label shows text and a selection exists.
     * Save repeats the check with "addOrUpdate" as a fourth argument, and its result arrives
     * through the returnEntryData observer.
     */
    private fun showExceptionDialog(tipMsg: String, expressCode:String) {
        var customerId = ""
        var customerName = ""
        if (!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_owner).text.toString())) {
            currentCustomerSelected?.let {
                customerId = it.customerId
                customerName = it.customerName
            }
        }

        showMessage(tipMsg, okBtnText = "保存", okCallBack = {
                returnViewModel.checkBarCode(expressCode, customerName, customerId, "addOrUpdate")
            }, cancelBtnText = "取消")
    }

    override fun onResume() {
        super.onResume()
        // Reloads owners each time the screen resumes, for example after returning from the
        // history screen. Focus goes back to the scan field so the next entry lands there.
        returnViewModel.getCustomerList()
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
    }

    /**
     * Follows the same trim-and-owner rules as the keyboard path. The scanned text is first
     * written into the field, so the field shows what was scanned.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            curPage = 1
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode)
            val index: Int = requireView().findViewById<EditText>(R.id.edit_scan_pick_code).selectionEnd
            var pickCode = requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()
            if (CacheUtil.getUser()!!.r02tTruncateFlag) {
                if (pickCode.startsWith("R02T") || pickCode.startsWith("R02Z")) {
                    pickCode = pickCode.substring(4)
                }
            }
            if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_owner).text.toString())) {
                returnViewModel.checkBarCode(pickCode)
            } else {
                if (currentCustomerSelected != null) {
                    returnViewModel.checkBarCode(pickCode, currentCustomerSelected!!.customerName, currentCustomerSelected!!.customerId)
                }
            }
        }
    }


    @Suppress("DEPRECATION")
    private fun customerDataSelectDialog() {
        val activity = activity ?: return
        // With no owner names loaded, the dialog is not shown. A reload is requested instead, and
        // the user must tap again once it arrives.
        if (returnViewModel.customerNameList == null || returnViewModel.customerNameList.size <= 0) {
            showMessage("货主数据查询失败！")
            returnViewModel.getCustomerList()
            return
        }
        var isSearch: Boolean = false
        // Holds the pending pick until Confirm; Cancel drops it. It starts as the current
        // selection, or else the first loaded customer.
        var cachedCustomerSelected: CustomerBean? = null
        if (currentCustomerSelected != null) {
            cachedCustomerSelected = currentCustomerSelected
        } else {
            cachedCustomerSelected = returnViewModel.customerListData.value!!.listData[0]
        }

        MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(viewLifecycleOwner).apply {
            customView(R.layout.view_bottomsheets_warehouse, scrollable = true, horizontalPadding = true)
            cornerRadius(16f)
            show()

            val customView: View = getCustomView()
            val tvCancel = customView.findViewById<TextView>(R.id.tv_cancel)
            val tvConfirm = customView.findViewById<TextView>(R.id.tv_confirm)
            val etSearch = customView.findViewById<EditText>(R.id.et_search)
            val wheel = customView.findViewById<LoopView>(R.id.wheel)
            etSearch.hint = "请输入货主名称"
            wheel.setCenterTextColor(resources.getColor(R.color.colorPrimary))
            wheel.setOuterTextColor(resources.getColor(R.color.text_content66))
            wheel.setDividerColor(resources.getColor(R.color.gray_e9))
            wheel.setTextSize(14f)
            wheel.setTextSizeCenter(16f)
            wheel.setItems(returnViewModel.customerNameList)
            wheel.setNotLoop()
            // The local isSearch is still false here, so the wheel opens at the current owner's
            // name.
            if (!isSearch) {
                wheel.setCurrentPosition(returnViewModel.customerNameList.indexOf(currentCustomerSelected?.customerName))
            }
            // The wheel index is mapped into searchCustomerNameList after a search and into the
            // full listData otherwise. The wheel's items must therefore be in the same order as
            // whichever list is active.
            wheel.setListener {
                if (isSearch) {
                    cachedCustomerSelected = returnViewModel.searchCustomerNameList[it]
                } else {
                    cachedCustomerSelected = returnViewModel.customerListData.value!!.listData[it]
                }
            }

            tvCancel.setOnClickListener {
                cancel()
            }
            // Confirm copies the pending pick into both the label and the selection. The label
            // text then decides whether later scans carry an owner.
            tvConfirm.setOnClickListener {
                requireView().findViewById<TextView>(R.id.tv_owner).text = cachedCustomerSelected?.customerName
                currentCustomerSelected = cachedCustomerSelected
                isSearch = false
                cancel()
            }

            etSearch.setOnEditorActionListener { v, actionId, _ ->   //搜索事件
                if (actionId == 3) {
                    isSearch = true
                    wheel.setCurrentPosition(0)
                    wheel.setItems(returnViewModel.getSearchCustomer(v.text.toString()))
                    // A single match becomes the pending pick at once, so Confirm works without
                    // touching the wheel. With several matches, the earlier pick stays until the
                    // wheel moves.
                    if (returnViewModel.searchCustomerNameList!!.size == 1) {
                        cachedCustomerSelected = returnViewModel.searchCustomerNameList[0]
                    }
                }
                // Returning false leaves the IME to apply its own handling of the action.
                return@setOnEditorActionListener false
            }
        }
    }


}
