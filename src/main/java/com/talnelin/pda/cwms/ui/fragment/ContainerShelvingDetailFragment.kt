/*
 * Shows one container's goods for shelving: the operator scans item codes to raise quantities,
 * then submits them against a scanned or typed location. The arguments give the container and its
 * header counts, and initView asks RequestContainerShelvingViewModel for the detail rows, which
 * createObserver puts into the adapter. Each item scan goes through handleItemScan, which raises
 * shelveQty on matching rows and moves them to the top. In single-SKU mode it also zeroes every
 * other row. Submitting sends only rows with a nonzero shelveQty; on success both fields are
 * cleared and the list is reloaded.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.ContainerShelvingGoodsDetailData
import com.talnelin.pda.cwms.databinding.FragmentContainerShelvingDetailBinding
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showEmpty
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.ContainerShelvingDetailListAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestContainerShelvingViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_container_shelving_detail.*
import unnamed.CustomToastManager

class ContainerShelvingDetailFragment :
    BaseDbFragment<BaseViewModel, FragmentContainerShelvingDetailBinding>() {
    private lateinit var loadsir: LoadService<Any>
    private val listAdapter: ContainerShelvingDetailListAdapter by lazy { ContainerShelvingDetailListAdapter(arrayListOf()) }
    /**
     * Header counts taken from the arguments and shown once; they are not updated after a submit.
     */
    private var skuNum = 0
    private var receivedQuantity = 0
    private var title = "容器上架"
    private var containerId: String = ""
    private var containerCode: String = ""
    private val requestContainerShelvingViewModel: RequestContainerShelvingViewModel by viewModels()
    /**
     * Submit mode: 1 zeroes other rows on each scan, 0 keeps them. It is 1 until initView reads
     * the cached setting.
     */
    var type = 1
    override fun initView(savedInstanceState: Bundle?) {

        arguments?.let {
            // The `!!` throws if any of these string arguments is absent, so navigation must
            // always pass title, containerId and containerCode.
            title = it.getString("title")!!
            containerId = it.getString("containerId")!!
            containerCode = it.getString("containerCode")!!
            skuNum = it.getInt("skuNum")
            receivedQuantity = it.getInt("receivedQuantity")
            tv_container_code.text = "容器编码： $containerCode"
            tv_item_total_count.text = "品数/商品总数：${skuNum}/${receivedQuantity}"
            // Starts the first load; the result arrives in the containerShelvingDetailData
            // observer set up in createObserver.
            requestContainerShelvingViewModel.queryPdaDetailSumInfo(containerId)
        }
        type = CacheUtil.getContainerSubmitModeSetting()
        toolbar.initWithRightTitleClose(title, if (type == 0) "多sku提交" else "单sku提交", clickNav = {
            nav().navigateUp()
        }, clickRight = {
            showMessage(if (type == 0) "是否切换为:单sku提交模式" else "是否切换为:多sku提交模式", "温馨提示", "确认", {
                // Flips the mode between 0 and 1 and saves it through CacheUtil, so later opens
                // start in the chosen mode.
                type = if (type == 0) 1 else 0
                CacheUtil.setContainerSubmitModeSetting(type)
                toolbar.findViewById<TextView>(R.id.tv_right_desciption).text = if (type == 0) "多sku提交" else "单sku提交"
            }, "取消", {})
        })
        addLoadingObserve(requestContainerShelvingViewModel)
        // The retry callback shows the loading state again and repeats the same detail query.
        loadsir = loadServiceInit(mDatabind.recyclerView) {
            loadsir.showLoading()
            requestContainerShelvingViewModel.queryPdaDetailSumInfo(containerId)
        }
        recycler_view.init(LinearLayoutManager(context), listAdapter).addItemDecoration(
            SpaceItemDecoration(
                0, ConvertUtils.dp2px(8F)
            )
        )

        // 扫描商品编码监听
        edit_scan_item_code.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)) {
                val scannedItemCode = edit_scan_item_code.text.toString()
                // A blank item field is ignored, so pressing enter on an empty field does nothing.
                if (TextUtils.isEmpty(scannedItemCode)) {
                    // 当扫描编码为空时，不执行任何操作
                } else {
                    // 遍历列表，校验itemCode
                    handleItemScan(scannedItemCode)
                }
            }
            // Returning true marks every editor action as handled, including actions that did not
            // start a scan.
            true

        }

        // 扫描库位监听
        edit_scan_location_name.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)) {
                val scannedLocationCode = edit_scan_location_name.text.toString()
                if (TextUtils.isEmpty(scannedLocationCode)) {
                    // 库位在提交时读取，此处不做处理
                }
            }
            // The location is only read when submitting; the editor action itself changes nothing.
            true
        }
        // 取消按钮
        btn_cancel.setOnClickListener {
            nav().navigateUp()
        }

        // 上架按钮
        btn_submit_shelving.setOnClickListener {
            // The location is checked first, so when it is blank no item rows are examined.
            if (TextUtils.isEmpty(edit_scan_location_name.text.toString())) {
                PlayUtil.play(2, 0)
                CustomToastManager.show(requireActivity(), "请输入或扫描库位");
            } else {
                // Only rows with a quantity are sent; for example, rows with shelveQty 2, 0 and 1
                // send two entries.
                val toShelve = listAdapter.data.filter { it.shelveQty != 0 }
                if (toShelve.isEmpty()) {
                    PlayUtil.play(2, 0)
                    CustomToastManager.show(requireActivity(), "请输入或扫描商品");
                } else {
                    toShelve.forEach {
                        // Stamps the adapter's own row objects in place, so the container and
                        // location stay on them until the list is replaced.
                        it.containerId = containerId
                        it.locationName = edit_scan_location_name.text.toString()
                    }

                    requestContainerShelvingViewModel.containerShelveSubmit(toShelve)
                }
            }
        }
    }

    /**
     * Handles one scanned item code. Each row with this itemCode is marked with sortIndex 1 and,
     * if below its cap, gets shelveQty raised by one. Duplicate codes raise every matching row.
     * The list is then sorted and redrawn.
     */
    private fun handleItemScan(scannedItemCode: String) {
        var found = false
        // 遍历列表
        listAdapter.data.forEach { entryBill ->
            if (entryBill.itemCode == scannedItemCode) {
                found = true
                entryBill.sortIndex = 1
                // Enforces the cap: with needShelveQuantity 3 and shelveQty 3 the scan is rejected
                // and focus moves to the location field.
                if (entryBill.shelveQty >= entryBill.needShelveQuantity) {
                    CustomToastManager.show(requireActivity(), "该商品已达到最大上架数量")
                    PlayUtil.play(2, 0)
                    edit_scan_location_name.requestFocus()
                } else {
                    // 增加上架数量
                    entryBill.shelveQty++
                    PlayUtil.play(1, 0)
                    // Reaching the cap exactly, for example going from 2 to 3 of 3, moves focus to
                    // the location so the next scan fills it.
                    if (entryBill.shelveQty == entryBill.needShelveQuantity) {
                        edit_scan_location_name.requestFocus()
                    }
                }
            } else {
                entryBill.sortIndex = 0
            }
        }

        if (!found) {
            CustomToastManager.show(requireActivity(), "该商品列表不存在")
            PlayUtil.play(2, 0)
        } else {
            // 单sku提交模式下，清空其他商品的上架数量
            if (type == 1) {
                listAdapter.data.forEach {
                    if (it.itemCode != scannedItemCode) {
                        it.shelveQty = 0
                    }
                }
            }
        }
        // The descending sort keeps equal keys in their order, so matched rows rise to the top and
        // the other rows keep their order.
        if (listAdapter.data.size > 1) listAdapter.data.sortByDescending {
            it.sortIndex
        }
        // A full refresh is needed because both the row order and the quantities may have changed.
        listAdapter.notifyDataSetChanged()
    }


    /**
     * Sends hardware scanner input to whichever field has focus. A scan into the item field calls
     * handleItemScan directly because setText does not fire the editor action. If neither field
     * has focus, the barcode is dropped.
     */
    override fun onScanResult(barcode: String?) {
        barcode?.let {
            if (edit_scan_item_code.hasFocus()) {
                edit_scan_item_code.setText(it)
                edit_scan_item_code.setSelection(it.length)
                handleItemScan(it)
            } else if (edit_scan_location_name.hasFocus()) {
                edit_scan_location_name.setText(it)
                edit_scan_location_name.setSelection(it.length)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the next scan goes to the item field.
        edit_scan_item_code.requestFocus()
    }

    override fun createObserver() {
        super.createObserver()
        requestContainerShelvingViewModel.containerShelvingDetailData.observe(viewLifecycleOwner) { resultState ->
            loadsir.showSuccess()
            if (resultState.isSuccess) {

                if (resultState.listData.isNotEmpty()) {
                    // The remaining counts come only from the first row; the cast throws if the
                    // list holds any other type.
                    val remainingItemIdSize =
                        (resultState.listData[0] as ContainerShelvingGoodsDetailData).remainingItemIdSize
                    val remainingReceivedQuantity =
                        (resultState.listData[0] as ContainerShelvingGoodsDetailData).remainingReceivedQuantity
                    tv_surplus_count.text = "待上架：${remainingItemIdSize}/${remainingReceivedQuantity}"
                }
                // Replaces all rows, so quantities entered on this screen are dropped whenever the
                // list reloads.
                listAdapter.setList(resultState.listData)
            } else {
                // On failure the empty state replaces the list, and the error sound and message
                // are shown.
                loadsir.showEmpty()
                PlayUtil.play(2, 0)
                CustomToastManager.show(requireActivity(), resultState.errMessage)
            }
        }
        // 上架结果
        requestContainerShelvingViewModel.submitResult.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                CustomToastManager.show(requireActivity(), "上架成功");
                edit_scan_item_code.setText("")
                edit_scan_location_name.setText("")
                // Reloads the rows and remaining counts so the shelved quantities disappear from
                // the list.
                requestContainerShelvingViewModel.queryPdaDetailSumInfo(containerId)
                edit_scan_item_code.requestFocus()

            } else {
                PlayUtil.play(2, 0)
                CustomToastManager.show(requireActivity(), resultState.errorMsg);
            }
        }
    }


}
