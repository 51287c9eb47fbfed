/*
 * Backs the receiving screens with network calls. It lists receipts, loads a receipt's lines,
 * loads and submits difference lists, checks shelf locations and item SNs, and submits inspection
 * alone or inspection plus shelving. Each method builds a request body and calls the shared
 * apiService through the base class's request helpers. The result is pushed into a LiveData field
 * as a DataUiState or UiState, and the screen observes that field. A failure posts an empty but
 * non-null payload where the state type carries data, so observers can read data without a null
 * check. The submit methods check every item locally first and send nothing if any item fails a
 * check.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.DefectiveReason
import com.talnelin.pda.cwms.data.model.bean.ReceiptData
import com.talnelin.pda.cwms.data.model.bean.ReceiveAndShelveData
import com.talnelin.pda.cwms.data.model.bean.ReceiveAndShelveSubmitResposne
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskItem
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskList
import com.talnelin.pda.cwms.data.model.bean.ScanTakingDataResponse
import com.talnelin.pda.cwms.data.model.bean.ScanTakingListResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.UiState

/**
 * Holds one LiveData per server call so each screen observes only the result it asked for; the two
 * item lists cache the rows from the most recent detail and difference loads.
 */
class RequestScanTakingViewModel : BaseViewModel() {
    var submitData = MutableLiveData<UiState>()
    var diffSubmitData = MutableLiveData<UiState>()
    val scanTakingData = MutableLiveData<DataUiState<ScanTakingListResponse>>()
    val diffTakingData = MutableLiveData<DataUiState<ScanTakingDataResponse>>()
    var scanTakingDetail = MutableLiveData<DataUiState<ScanTakingDataResponse>>()
    var scanTakingItemData = mutableListOf<ReceiveTaskItem>()
    var diffTakingItemData = mutableListOf<ReceiveTaskItem>()
    var flag = MutableLiveData<Boolean>()
    var receiptData = MutableLiveData<UiState>()
    var locationResult = MutableLiveData<DataUiState<String>>()
    var receiveShelveData = MutableLiveData<DataUiState<ReceiveAndShelveSubmitResposne>>()
    var reasonList = MutableLiveData<DataUiState<ArrayList<DefectiveReason>>>()
    var snCheckResult = MutableLiveData<DataUiState<String>>()

    /**
     * 扫货
     */
    fun getReceivingList(
        receiptId: String = "",
        curType: Int,
        curPage: Int,
        moreEntityType: String = "",
        isSearch: Boolean = false
    ) {
        // All values are sent as strings, so page 3 is sent as "3", with a fixed page size of 20
        // and a fixed pair of receipt statuses.
        val map = HashMap<String, Any>()
        map["page"] = curPage.toString()
        map["moreReceiptStatus"] = "2000001,2000002"
        map["limit"] = "20"
        map["orderType"] = ""
        // Spaces are stripped so "A, B" is sent as "A,B".
        map["moreEntityType"] = moreEntityType.replace(" ", "")
        // curType picks which query field carries the scanned or typed text; a curType outside
        // 0..4 adds no search key, so only paging and status filters apply.
        when (curType) {
            0 -> {
                map["receiptId"] = receiptId
            }
            1 -> { // 货主单号
                map["custReffId"] = receiptId
            }
            2 -> { // 商品编码
                map["itemCode"] = receiptId
            }

            3 -> { // 入库单号
                map["barCode"] = receiptId
            }

            4 -> { // 运单号
                map["expressCode"] = receiptId
                // Type 4 also replaces the blank orderType set above, narrowing the search to that
                // order type.
                map["orderType"] = "THRK"
            }
        }
        map["isPda"] = "1"//isPDA
        request({
            apiService.receiveList(map)
        }, {
            // isScanSearch echoes isSearch back, so the observer can tell a search result from a
            // page load.
            scanTakingData.value = DataUiState(
                isSuccess = true,
                data = it,
                isScanSearch = isSearch
            )
        }, {
            // Count 0 and an empty list keep data non-null on failure.
            scanTakingData.value = DataUiState(
                isSuccess = false,
                data = ScanTakingListResponse(0, arrayListOf()),
                errorMsg = it.errorMsg,
                errorCode = it.errCode
            )
        }, true, "数据请求中......")
    }

    /**
     * 获取商品详情
     */
    fun getReceiveDetail(receiptId: String, warehouseId: String, page: Int) {
        val map = HashMap<String, Any>()
        map["isPda"] = "1"
        map["page"] = page.toString()
        map["warehouseId"] = warehouseId
        map["limit"] = "20"
        map["receiptId"] = receiptId
        request({ apiService.getReceiptItem(map) }, {
            // The list is cleared before refilling, so it holds only this page's rows.
            scanTakingItemData.clear()
            it.forEach { item -> scanTakingItemData.add(item) }
            // The response wraps the same scanTakingItemData list object, and its count is this
            // page's row count, not a server total.
            scanTakingDetail.value = DataUiState(
                isSuccess = true,
                data = ScanTakingDataResponse(
                    scanTakingItemData.size,
                    scanTakingItemData
                )
            )
        }, {
            scanTakingDetail.value = DataUiState(
                isSuccess = false,
                data = ScanTakingDataResponse(0, arrayListOf()),
                errorMsg = it.errorMsg
            )
        }, true, "数据请求中......")
    }

    /**
     * 差异单
     */
    fun getDiffList(receiptId: String = "") {
        val map = HashMap<String, Any>()
        map["receiptId"] = receiptId
        map["unReceiptDetail"] = "1"
        request({ apiService.getDifferenceList(map) }, {
            val dataUIState = DataUiState(
                isSuccess = true,
                data = it
            )
            // Keeps a reference to the server's rows list rather than a copy.
            diffTakingItemData = it.rows
            diffTakingData.value = dataUIState
        }, {
            diffTakingData.value = DataUiState(
                isSuccess = false,
                data = ScanTakingDataResponse(0, arrayListOf()),
                errorMsg = it.errorMsg
            )
        }, true, "数据请求中......")
    }

    /**
     * 差异单提交
     */
    fun diffEnterWarehouseSubmit(receiptId: String) {
        // The submit endpoint takes a list of receipt ids, so the single id is wrapped in a
        // one-element list.
        val list = java.util.ArrayList<String>()
        list.add(receiptId)
        request({ apiService.getDifferenceSubmit(list) }, {
            diffSubmitData.value = UiState(isSuccess = true, successMsg = "提交成功")
        }, {
            diffSubmitData.value = UiState(isSuccess = false, errorMsg = it.errorMsg)
        }, true, "请稍等...")
    }

    /**
     *测试
     */
    private fun fakeData() {
        val mutableListOf = mutableListOf<ReceiveTaskList>()
        mutableListOf.add(ReceiveTaskList().apply {
            receiptId = "WR2303200917300098000001"
        })
        scanTakingData.value = DataUiState(
            isSuccess = true,
            data = ScanTakingListResponse(mutableListOf.size, mutableListOf)
        )
    }

    /**
     * 验货提交
     */
    fun submit(
        receiptId: String,
        warehouseId: String,
        dataList: List<ReceiveTaskItem>
    ) {
        val receiptList = mutableListOf<ReceiptData>()
        // forEach is inline, so each bare return below leaves submit itself. The first invalid
        // item shows a toast and stops everything, with no request and no submitData update.
        // Example: in three items where the second is batch-managed with a null lotNumber, nothing
        // is sent.
        dataList.forEach { item ->
            if (item.isNoAsn && (item.snLists == null || (item.snLists.size == 0))) {
                ToastUtils.showShort("SN列表不能为空")
                return
            }
            if (item.isBatchMgmt) {//批次验证
                if (item.lotNumber == null) {//批次为空
                    ToastUtils.showShort("批次为空，请检查")
                    return
                }
            }
            // A shelf-life item passes if it has either a production date or an expiry date.
            if (item.isShelfLifeMgmt) {//生产日期和指定到期时间不能同时为空
                if (item.productDate == null && item.expireDate == null) {
                    ToastUtils.showShort("效期时间异常，请检查")
                    return
                }
            }
            // Every item is sent here whatever its scanQuantity, which is converted to a string.
            val receiptData = ReceiptData(
                item.id,
                item.itemId,
                item.normalFlag,
                item.productDate,
                item.expireDate,
                item.lotNumber,
                item.scanQuantity.toString(),
                item.snLists,
                item.customerItemDTO.shelfLife,
                item.customerItemDTO.rejectLifecycle,
                item.customerItemDTO.lockupLifecycle,
                item.unnormalReason
            )
            receiptList.add(receiptData)
        }
        request({
            apiService.submitReceived(receiptId, receiptList)
        }, {
            submitData.value = UiState(isSuccess = true, successMsg = "提交成功")
        }, {
            submitData.value = UiState(isSuccess = false, errorMsg = it.errorMsg)
        }, true, "请稍等...")
    }

    /**
     * 查询库位标签
     */
    fun checkLocation(item: ReceiveTaskItem, location: String) {
        // Sends the item's quantity, quality flag, date and lot with the location name, so the
        // server can judge whether this stock may go there.
        val map = HashMap<String, Any>()
        map["itemId"] = item.itemId
        map["toShelveQuantity"] = item.scanQuantity.toString()
        map["normalFlag"] = item.normalFlag
        map["productDate"] = item.productDate
        map["lotNumber"] = item.lotNumber
        map["locationName"] = location
        map["customerId"] = item.customerId
        request({ apiService.checkLocation(map) }, {
            // On success the checked location text is posted back as data, so the observer knows
            // which location passed.
            locationResult.value = DataUiState(isSuccess = true, data = location)
        }, {
            locationResult.value = DataUiState(isSuccess = false, data = "", errorMsg = it.errorMsg)
        }, true, "数据请求中......")
    }

    /**
     * 验货上架
     */
    fun submitAll(
        receiptId: String,
        warehouseId: String,
        dataList: List<ReceiveTaskItem>
    ) {
        val receiptList = mutableListOf<ReceiveAndShelveData>()
        // Only items with scanQuantity above 0 are checked and sent; zero-quantity items are
        // skipped without any check.
        dataList.forEach { item ->
            if (item.scanQuantity > 0) {

                // Each failed check below is both shown as a toast and spoken through TTsManager,
                // then return ends submitAll with nothing sent.
                if (item.isNoAsn && (item.snLists == null || (item.snLists.size == 0))) {
                    ToastUtils.showShort("SN列表不能为空")
                    TTsManager.getInstance().start("SN列表不能为空")
                    return
                }
                // After the empty check, an SN-managed item also needs exactly one SN per unit.
                // Example: scanQuantity 3 with 2 SNs stops the submit.
                if (item.isNoAsn && (item.snLists == null || (item.snLists.size != item.scanQuantity))) {
                    ToastUtils.showShort("商品数量与SN数量不一致")
                    TTsManager.getInstance().start("商品数量与SN数量不一致")
                    return
                }
                if (item.isBatchMgmt) {//批次验证
                    if (item.lotNumber == null) {//批次为空
                        ToastUtils.showShort("批次为空，请检查")
                        TTsManager.getInstance().start("批次为空，请检查")
                        return
                    }
                }
                if (item.isShelfLifeMgmt) {//生产日期和指定到期时间不能同时为空
                    if (item.productDate == null && item.expireDate == null) {
                        ToastUtils.showShort("效期时间异常，请检查")
                        TTsManager.getInstance().start("效期时间异常，请检查")
                        return
                    }
                }
                // A null SN list is replaced on the caller's item itself, so the item keeps an
                // empty list after this call.
                if (item.snLists == null) {
                    item.snLists = mutableListOf()
                }
                // TextUtils.isEmpty treats null and "" alike, so each optional text field is sent
                // as "" when absent. scanQuantity fills both quantity slots.
                val receiptData = ReceiveAndShelveData(
                    item.id,
                    item.itemId,
                    if (TextUtils.isEmpty(item.normalFlag)) "" else item.normalFlag.toString(),
                    if (TextUtils.isEmpty(item.productDate)) "" else item.productDate.toString(),
                    if (TextUtils.isEmpty(item.expireDate)) "" else item.expireDate.toString(),
                    item.customerItemDTO.shelfLife,
                    item.customerItemDTO.rejectLifecycle.toString(),
                    item.customerItemDTO.lockupLifecycle.toString(),
                    "",
                    if (TextUtils.isEmpty(item.lotNumber)) "" else item.lotNumber.toString(),
                    item.scanQuantity,
                    item.scanQuantity,
                    if (TextUtils.isEmpty(item.locationName)) "" else item.locationName.toString(),
                    item.snLists,
                    item.unnormalReason?.toString()
                )
                receiptList.add(receiptData)
            }
        }
        // If every item had quantity 0, nothing is sent and the user is told.
        if (receiptList.size == 0) {
            ToastUtils.showShort("商品数量不能为0")
            TTsManager.getInstance().start("商品数量不能为0")
            return
        }
        request({
            apiService.submitReceivedAndShelve(receiptId, receiptList)
        }, {
            receiveShelveData.value = DataUiState(isSuccess = true, data = it)
        }, {
            // Two empty lists keep data non-null on failure.
            receiveShelveData.value = DataUiState(
                isSuccess = false,
                data = ReceiveAndShelveSubmitResposne(arrayListOf(),arrayListOf()),
                errorMsg = it.errorMsg
            )
        }, true, "请稍等...")
    }

    /**
     * 获取残损原因
     */
    fun getReasonList_2() {

        // The reason list is requested with an empty parameter map.
        val map = java.util.HashMap<String, Any>()
        request({
            apiService.getDefectiveReasonList(map)
        }, {
            reasonList.value = DataUiState(
                isSuccess = true,
                data = it
            )
        }, {
            // Failure posts an empty list with no error message.
            reasonList.value = DataUiState(
                isSuccess = false,
                data = arrayListOf(),
            )
        }, true, "数据请求中......")
    }
    /**
     * 校验sn
     */
    fun receiveCheckSn(
        barcode: String,
        selectData: ReceiveTaskItem
    ) {
        val reqMap = HashMap<String, Any>()
        reqMap["itemSn"] = barcode
        reqMap["itemId"] = selectData.itemId
        reqMap["customerId"] = selectData.customerId
        reqMap["itemName"] = selectData.itemName
        // requestNoCheck passes the raw response to the success block, so the block reads status
        // itself; only status 200 counts as a valid SN.
        requestNoCheck({
            apiService.receiveCheckSn(reqMap)
        }, {
            // On success the scanned barcode is posted back, so the observer can add that exact
            // SN.
            if (it.status == 200) {
                snCheckResult.value = DataUiState(
                    isSuccess = true,
                    data = barcode
                )
            } else if (!TextUtils.isEmpty(it.message)) {
                snCheckResult.value = it.message?.toString()?.let { msg ->
                    DataUiState(
                        isSuccess = false,
                        data = "",
                        errorMsg = msg
                    )
                }
            }
        }, {
            // Transport or server errors are posted only when they carry a message.
            if (!TextUtils.isEmpty(it.message)) {
                snCheckResult.value = it.message?.toString()?.let { msg ->
                    DataUiState(
                        isSuccess = false,
                        data = "",
                        errorMsg = msg
                    )
                }
            }
        }, true, "数据请求中......")
    }
}
