/*
 * Runs a container-return screen where the operator scans a container code, then an order code,
 * then gives each merged row a return location before submitting. A container scan calls
 * getNotReturnLocationListByContainer; its unSubmitDetail result starts one detail request per
 * merged row, and the unSubmitOrderDetail result is folded back into those rows, which
 * containerReturnMergeAdaptr shows. An order scan loads stock rows into a bottom sheet whose bind
 * action posts BindContainer entries and, on success, reloads the container's list. Location
 * checks and submission go through the same view model, and createObserver handles every result.
 * containerCode and the adapter's curPos are the state that links these steps.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.she.framework.core.ext.util.toJson
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.BindContainer
import com.talnelin.pda.cwms.data.model.bean.ContainerReturnorderDetailRequest
import com.talnelin.pda.cwms.data.model.bean.ReturnBeanResponse
import com.talnelin.pda.cwms.data.model.bean.ReturnMergeBean
import com.talnelin.pda.cwms.databinding.FragmentContainerReturnBinding
import com.talnelin.pda.cwms.ext.hideSoftKeyboard
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ui.adapter.ContainerReturnAdaptr
import com.talnelin.pda.cwms.ui.adapter.ContainerReturnMergeAdaptr
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestContainerReturnViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 *    desc   : 容器返库
 */
class ContainerReturnFragment : BaseDbFragment<BaseViewModel, FragmentContainerReturnBinding>() {

    /**
     * Scoped to this fragment by viewModels(); every request this screen makes, and every result
     * it observes, goes through this one instance.
     */
    internal val requestContainerreturnModel: RequestContainerReturnViewModel by viewModels()

    /**
     * Wires the toolbar, the merged list, both scan fields and the two buttons, then focuses the
     * container field so the first scan is taken as a container code.
     */
    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .initClose("容器返库") {
                nav().navigateUp()
            }

        addLoadingObserve(requestContainerreturnModel)
        val swipecontainerlist: SwipeRecyclerView = requireView().findViewById(R.id.recycler_view)

        swipecontainerlist.init(
            LinearLayoutManager(context),
            containerReturnMergeAdaptr
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        // A tap on a row's location field stores that row's index in curPos, so
        // checkLocationResult knows which row to update, and checks the value already held in
        // tempToLocationName.
        containerReturnMergeAdaptr.setChildClick { data, view, position ->
            Log.d("TAGG", data.toJson() + position)
            if (view.id == R.id.et_location) {
                containerReturnMergeAdaptr.curPos = position
                requestContainerreturnModel.scanReturnLocation(
                    data.normalFlag,
                    data.tempToLocationName
                )
            }
        }

        // Done, Send or an Enter key-down all count as confirming the container code; empty text
        // is ignored. The listener returns true in every case, so the action is always consumed.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { v, actionId, event ->
            //判断是否是“Enter”键
            if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
                        && KeyEvent.ACTION_DOWN == event.action)
            ) {
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())) {
                    // containerCode is stored before the request because the unSubmitDetail
                    // observer, the returned button and the bind action read it later; focus then
                    // moves to the order field so the next scan in onScanResult lands there.
                    containerCode = requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()
                    requireView().findViewById<EditText>(R.id.edit_scan_order_code).requestFocus()
                    requestContainerreturnModel.getNotReturnLocationListByContainer(
                        containerCode,
                        curPage
                    )

                }
            }
            true
        }
        requireView().findViewById<EditText>(R.id.edit_scan_order_code).setOnEditorActionListener { v, actionId, event ->
            //判断是否是“Enter”键
            if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
                        && KeyEvent.ACTION_DOWN == event.action)
            ) {
                // Clears focus and hides the keyboard, then asks for the stock-return list of the
                // typed order code; the result arrives in returnListData, and the sheet title is
                // read from this same field at that time.
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_order_code).text.toString())) {
                    requireView().findViewById<EditText>(R.id.edit_scan_order_code).clearFocus()
                    KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.edit_scan_order_code))
                    requestContainerreturnModel.getStockReturnList(
                        requireView().findViewById<EditText>(R.id.edit_scan_order_code).text.toString(),
                        curPage
                    )


                }
            }
            true
        }
        // Opening the returned-data screen needs a container code; without one the user gets the
        // error tone, a spoken prompt and a toast asking them to scan it, and no navigation
        // happens.
        requireView().findViewById<TextView>(R.id.tv_returned).setOnClickListener {
            if (TextUtils.isEmpty(containerCode)) {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("请扫描容器编码")
                ToastUtils.showShort("请扫描容器编码")
                return@setOnClickListener
            }
            nav().navigateAction(
                R.id.action_containerReturnFragment_to_containerReturnedDetailFragment,
                Bundle().apply {
                    putString("title", "已返库数据")
                    putString("code", containerCode)
                })
        }

        // Flattens every row's orderDetail into new OrderDetail objects that carry only
        // thisQuantity, id and toLocationName; two rows with 2 and 3 details give 5 entries.
        // Nothing is sent when the list or every row's details are empty.
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            val orderDetailList = arrayListOf<ReturnMergeBean.OrderDetail>()
            if (containerReturnMergeAdaptr.data.size > 0) {
                containerReturnMergeAdaptr.data.forEach { returnMergeBean ->
                    returnMergeBean.orderDetail.forEach {
                        val orderDetail = ReturnMergeBean.OrderDetail()
                        orderDetail.thisQuantity = it.thisQuantity
                        orderDetail.id = it.id
                        orderDetail.toLocationName = it.toLocationName
                        orderDetailList.add(orderDetail)
                    }
                }
                if (orderDetailList.size > 0) {
                    requestContainerreturnModel.submitContainerForPDA(orderDetailList)
                }

            }
        }
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()

    }

    /**
     * curPage stays at 1; nothing in this fragment changes it, so both list requests always ask
     * for the first page.
     */
    private var curType = 1
    private var curPage = 1
    /**
     * Holds the last returnListData value already handled, compared by identity in the observer.
     */
    private var handledReturnList: Any? = null
    /**
     * Empty until a container is scanned or typed; the returned button and the bind action both
     * refuse to act while it is empty.
     */
    var containerCode: String = ""

    /**
     * Created once and reused by every bottom sheet: each sheet attaches it to its own new
     * RecyclerView and replaces its list.
     */
    private val containerReturnAdaptr: ContainerReturnAdaptr by lazy {
        ContainerReturnAdaptr(arrayListOf())
    }

    private val containerReturnMergeAdaptr: ContainerReturnMergeAdaptr by lazy {
        ContainerReturnMergeAdaptr(arrayListOf())
    }

    /**
     * When the order field already has text, focus goes back to it so that a scan after returning
     * to this screen is read as an order code.
     */
    override fun onResume() {
        super.onResume()
        val length: Int = requireView().findViewById<EditText>(R.id.edit_scan_order_code).getText().length
        if (length > 0) {
            requireView().findViewById<EditText>(R.id.edit_scan_order_code).selectionEnd
            requireView().findViewById<EditText>(R.id.edit_scan_order_code).requestFocus()
        }
    }

    /**
     * Sends a scan to whichever field has focus, checking the order field first and then the
     * container field; otherwise the scan is taken as a location for the selected row. A null code
     * is ignored.
     */
    override fun onScanResult(code: String?) {
        if (code != null) {
            //获取焦点在哪个输入框内，然后赋值
            if (requireView().findViewById<EditText>(R.id.edit_scan_order_code).hasFocus()) {
                requireView().findViewById<EditText>(R.id.edit_scan_order_code).setText(code)
                requireView().findViewById<EditText>(R.id.edit_scan_order_code).setSelection(code.length)
                KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.edit_scan_order_code))
                // setText does not fire the editor-action listener, so the stock-return request is
                // made here directly.
                requestContainerreturnModel.getStockReturnList(code, curPage)
            } else if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).hasFocus()) {
                // The container code is updated before the request, for the same reason as in the
                // typed path, and focus then moves on to the order field.
                containerCode = code
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(code)
                requestContainerreturnModel.getNotReturnLocationListByContainer(
                    containerCode,
                    curPage
                )
                requireView().findViewById<EditText>(R.id.edit_scan_order_code).requestFocus()
            } else if (containerReturnMergeAdaptr.curPos != -1) {
                // The confirmed location is written back only when curPos (the adapter's) is not -1,
                // so a scan with no row selected changes nothing.
                val returnMergeBean: ReturnMergeBean =
                    containerReturnMergeAdaptr.data[containerReturnMergeAdaptr.curPos]
                // Only tempToLocationName changes here; toLocationName and the row's details are
                // updated only once checkLocationResult reports success.
                returnMergeBean.tempToLocationName = code
                requestContainerreturnModel.scanReturnLocation(
                    returnMergeBean.normalFlag,
                    returnMergeBean.tempToLocationName
                )
            }
        }
    }

    // The checked row is the adapter's curPos, so a typed location and a tapped row mark the same row.
    var curPos: Int
        get() = containerReturnMergeAdaptr.curPos
        set(value) { containerReturnMergeAdaptr.curPos = value }

    /**
     * Every observer follows one pattern: success plays PlayUtil.play(1, 0); failure plays
     * PlayUtil.play(3, 0), speaks errorMsg through TTsManager and shows it as a toast.
     */
    override fun createObserver() {
        super.createObserver()
        requestContainerreturnModel.checkLocationResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                Log.d("TAGG", curPos.toString())
                // With curPos 2 and tempToLocationName "X", row 2's toLocationName and the
                // toLocationName of each of its details become "X", so a later submit sends "X"
                // for all of them.
                if (curPos != -1) {
                    val returnMergeBean = containerReturnMergeAdaptr.data[curPos]
                    returnMergeBean.toLocationName = returnMergeBean.tempToLocationName
                    for (orderDetail in returnMergeBean.orderDetail){
                        orderDetail.toLocationName = returnMergeBean.toLocationName
                    }
                    containerReturnMergeAdaptr.notifyItemChanged(curPos)
                    requireActivity().hideSoftKeyboard()
                    // The index is reset so the next scan cannot overwrite the same row again.
                    curPos = -1
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
        requestContainerreturnModel.submitResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                // Emptying the list after a successful submit means a second tap on submit sends
                // nothing; containerCode and both fields keep their values.
                containerReturnMergeAdaptr.setList(arrayListOf())
                TTsManager.getInstance().start("提交成功")
                ToastUtils.showShort("提交成功")
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
        // Uses unSubmitDetail.value, which still holds the merged rows from the earlier request,
        // and changes those row objects in place: their orderDetail lists are cleared and
        // refilled, and the rows become the adapter's list.
        requestContainerreturnModel.unSubmitOrderDetail.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                if (it.data != null && it.data!!.size > 0) {

                    val returnMergeBeans: MutableList<ReturnMergeBean> = mutableListOf()
                    // Details from the second request are attached to the merged rows from
                    // unSubmitDetail. A detail joins a row only when normalFlag, toLocationName,
                    // itemName and uniqueKey all match, and only once per id. Rows with no match
                    // are still listed.
                    requestContainerreturnModel.unSubmitDetail.value?.data?.forEach { returnMergeBean ->
                        returnMergeBean.orderDetail.clear()
                        // For example, a row whose normalFlag, toLocationName, itemName and
                        // uniqueKey match details with ids 5, 5 and 6 ends up with two details,
                        // ids 5 and 6.
                        it.data?.forEach { data ->
                            if (returnMergeBean.normalFlag == data.normalFlag
                                && returnMergeBean.toLocationName == data.toLocationName
                                && returnMergeBean.itemName == data.itemName
                                && returnMergeBean.uniqueKey == data.uniqueKey
                                && returnMergeBean.orderDetail.none { d -> d.id == data.id }
                            ) {
                                val orderDetail: ReturnMergeBean.OrderDetail =
                                    ReturnMergeBean.OrderDetail()
                                orderDetail.thisQuantity = data.thisQuantity
                                orderDetail.expressCode = data.expressCode
                                orderDetail.toLocationName = data.toLocationName
                                orderDetail.id = data.id
                                returnMergeBean.orderDetail.add(orderDetail)
                            }
                        }
                        returnMergeBeans.add(returnMergeBean)
                    }
                    // The list is empty only when unSubmitDetail holds no rows; the adapter then
                    // keeps what it showed before.
                    if (returnMergeBeans.size == 0) {
                        return@observe
                    }

                    containerReturnMergeAdaptr.setList(returnMergeBeans)
                } else {
                    // A successful but empty detail result clears the order field and focuses it,
                    // ready for the next order scan.
                    requireView().findViewById<EditText>(R.id.edit_scan_order_code).setText("")
                    requireView().findViewById<EditText>(R.id.edit_scan_order_code).requestFocus()
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }

        // Each merged row becomes one detail request for page 1 with limit 100, the current
        // containerCode, and that row's toLocationName, normalFlag and itemId. All of them are
        // sent in a single call, and unSubmitOrderDetail receives the answer.
        requestContainerreturnModel.unSubmitDetail.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                var returnNotReturnESMLLocationShow: ArrayList<ContainerReturnorderDetailRequest> =
                    arrayListOf()
                if (it.data != null && it.data!!.size > 0) {
                    it.data!!.forEach { returnMergeBean ->
                        val containerReturnorderDetailRequest = ContainerReturnorderDetailRequest()
                        containerReturnorderDetailRequest.limit = 100
                        containerReturnorderDetailRequest.page = 1
                        containerReturnorderDetailRequest.containerCode = containerCode
                        containerReturnorderDetailRequest.toLocationName =
                            returnMergeBean.toLocationName
                        containerReturnorderDetailRequest.normalFlag = returnMergeBean.normalFlag
                        containerReturnorderDetailRequest.itemId = returnMergeBean.itemId
                        returnNotReturnESMLLocationShow.add(containerReturnorderDetailRequest)
                    }
                    if (returnNotReturnESMLLocationShow.size == 0) {
                        return@observe
                    }

                    requestContainerreturnModel.getNotReturnLocationDetailByContainer(
                        returnNotReturnESMLLocationShow
                    )

                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }

        // After a successful bind the container's list is requested again, so the merged rows are
        // rebuilt through unSubmitDetail and unSubmitOrderDetail.
        requestContainerreturnModel.bindContainerResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                requestContainerreturnModel.getNotReturnLocationListByContainer(
                    containerCode,
                    curPage
                )
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }

        // When the observer is registered again for a new view lifecycle, it receives the latest
        // value again; handledReturnList is kept on the fragment, so a result already shown does
        // not reopen the bottom sheet.
        requestContainerreturnModel.returnListData.observe(viewLifecycleOwner) {
            if (it === handledReturnList) {
                return@observe
            }
            handledReturnList = it
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                // The sheet opens only when rows came back; a success with no rows just plays the
                // tone.
                if (it.data != null && it.data!!.rows != null && it.data!!.rows.size > 0) {
                    showExpressCodeDetail(
                        requireView().findViewById<EditText>(R.id.edit_scan_order_code).getText().toString(),
                        it.data!!.rows
                    )
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
    }

    /**
     * Shows the order's stock rows in a bottom sheet tied to the view lifecycle; orderId is only
     * displayed as the title.
     */
    private fun showExpressCodeDetail(
        orderId: String,
        data: List<ReturnBeanResponse.DataBean>
    ) {
        activity?.let {
            val dialog = MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT))
                .lifecycleOwner(viewLifecycleOwner)
            // 自定义view
            dialog.customView(
                R.layout.view_bottomsheets_container_return,
                scrollable = true,
                horizontalPadding = true
            )
            dialog.cornerRadius(16f)
            dialog.show()
            val customView = dialog.getCustomView()
            val tvOrderId: TextView = customView.findViewById(R.id.tv_order_Id)
            val recyclerView: RecyclerView = customView.findViewById(R.id.recycler_view)
            val tvCancel: TextView = customView.findViewById(R.id.tv_cancel)
            val tvBindContainer: TextView = customView.findViewById(R.id.tv_bind_container)
            val ivClose: ImageView = customView.findViewById(R.id.iv_close)

            // The shared containerReturnAdaptr is bound to this sheet's RecyclerView and its list
            // replaced with this order's rows.
            tvOrderId.text = orderId
            recyclerView.init(
                LinearLayoutManager(context),
                containerReturnAdaptr
            ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
            containerReturnAdaptr.setList(data)

            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            // Binding needs both a container code and text in the order field; if either is
            // missing the tap does nothing and the sheet stays open.
            tvBindContainer.setOnClickListener {
                if (TextUtils.isEmpty(containerCode)) {
                    return@setOnClickListener
                }

                if (requireView().findViewById<EditText>(R.id.edit_scan_order_code).getText().length == 0) {
                    return@setOnClickListener
                }
                val bindContainers = arrayListOf<BindContainer>()
                // Only rows with pick above 0 are bound, and pick becomes thisQuantity; picks of
                // 0, 2 and 1 give two BindContainer entries. If no row qualifies, an empty list is
                // still passed to bindContainer.
                data.forEach {
                    if (it.pick > 0) {
                        val bindContainer = BindContainer()
                        bindContainer.thisQuantity = it.pick
                        bindContainer.id = it.id
                        bindContainer.containerCode = containerCode
                        bindContainers.add(bindContainer)
                    }
                }
                requestContainerreturnModel.bindContainer(bindContainers)
                dialog.dismiss()
            }
            ivClose.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setOnDismissListener {

            }
        }
    }
}
