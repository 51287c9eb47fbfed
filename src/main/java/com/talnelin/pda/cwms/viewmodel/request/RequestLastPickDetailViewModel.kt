/*
 * Loads the unpicked detail lines of one pick task, from the server or from the local cache, and
 * keeps them in two lists: submitDataList holds the rows as received for upload, and dataList
 * holds the rows shown on screen. When the cached merge setting is on, the display rows that share
 * barcode, location and lot are folded into one, and their split entries are merged by sequence.
 * requestLastPickListData or getLastPickListLocalData must run before the screen reads the lists
 * or pickTotal, and pickSubmit sends whatever rows it is given. The other methods call the server
 * for cancelled orders, fast-mode eligibility, the user's right to take the task, or the
 * server-side pick cache, and most post their outcome to a LiveData holder the screen observes.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.callback.databind.IntObservableField
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.CancleOrderResponse
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.data.model.bean.LastPickTaskDataListResponse
import com.talnelin.pda.cwms.data.model.bean.SplitMap
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.UiState
import com.talnelin.pda.cwms.util.CacheUtil

class RequestLastPickDetailViewModel : BaseViewModel() {
    val requestCode = "RequestLastPickDetailViewModel"
    val data = "LastPickDetailList"
    /**
     * Posted once per requestLastPickListData call; on failure it carries an empty response with
     * total 0 and the error message.
     */
    val pickDetailDataListData: MutableLiveData<DataUiState<LastPickTaskDataListResponse>> = MutableLiveData()

    /**
     * Set by pickSubmit to a success message, or to the server's error message and error code.
     */
    val pickSubmitUiStateData = MutableLiveData<UiState>()
    val canceledData = MutableLiveData<DataUiState<CancleOrderResponse>>()

    /**
     * 是否是快模式
      */
    var checkResult = MutableLiveData<DataUiState<Boolean>>()
    /**
     * 是否可以接单
     */
    var checkReceivePick = MutableLiveData<DataUiState<Boolean>>()
    /**
     * Rows for display, which may be merged rows, so they need not match server lines one to one.
     */
    var dataList = mutableListOf<LastPickDetailList>()
    /**
     * Rows exactly as loaded, before any merging; their ids are the ones the server knows.
     */
    var submitDataList = mutableListOf<LastPickDetailList>()
    /**
     * Sum of expectQty over the loaded rows; requestLastPickListData resets it first, while
     * getLastPickListLocalData adds onto the value it already holds.
     */
    var pickTotal = 0
    /*已捡数量*/
    var pickedCount = IntObservableField()

    /**
     * Asks for page 1 with up to 500 lines of pickStatus 0 for this task, in the given
     * pickSequence order and with workModel 1.
     */
    fun requestLastPickListData(pickListId: String, pickSequence: String = "asc") {
        val params = JsonObject()
        params.addProperty("pickStatus", "0")
        params.addProperty("pickId", pickListId)
        params.addProperty("pickSequence", pickSequence)
        params.addProperty("page", "1")
        params.addProperty("workModel", "1")
        params.addProperty("limit", "500")
        request({ apiService.pickAndDivideDetail(params) }, { pickDataList ->
            val state = DataUiState(true, pickDataList)
            // Example: rows with expectQty 3 and 5 give pickTotal 8.
            pickTotal = 0
            for (item in pickDataList.rows) {
                pickTotal += item.expectQty
            }
            /*不变项，上传用*/
            submitDataList = pickDataList.rows
            var pickList = pickDataList.rows
            // When the setting is off, both fields end up pointing at the same list object.
            pickList = if (CacheUtil.getGoodsDiffBatchMerge()) {
                mergeDataBySameItemBarCode(pickList)
            }else{
                pickList
            }
            /*展示用*/
            dataList = pickList
            // Posted after dataList is set, so observers that read dataList get the new rows.
            pickDetailDataListData.value = state
        }, {
            val state = DataUiState(false, LastPickTaskDataListResponse(0, ArrayList()), it.errorMsg)
            pickDetailDataListData.value = state
        }, true)
    }

    /**
     * 数据合并
     * 根据条码、货位、批号
     */
    private fun mergeDataBySameItemBarCode(dataList: List<LastPickDetailList>): MutableList<LastPickDetailList> {
        // LinkedHashMap keeps first-seen key order, so each merged row sits where its first source
        // row was.
        val mergedList = LinkedHashMap<String, LastPickDetailList>()
        dataList.forEach { item ->
            val key = "${item.barCode}_${item.locationName}_${item.lotNumber}"
            if (mergedList.containsKey(key)) {
                val existingItem = mergedList[key]!!
                // 累加项：拣货数量、已拣数量和 itemSplitMap
                existingItem.expectQty += item.expectQty
                existingItem.actualPickQty += item.actualPickQty
                // 合并 itemSplitMap 集合
                existingItem.itemSplitMap.addAll(item.itemSplitMap)
            } else {
                // 初始化集合数据
                mergedList[key] = LastPickDetailList(item.itemId).apply {
                    height = item.height
                    allocatePos = item.allocatePos
                    skuProperty = item.skuProperty
                    isOutCollectSn = item.isOutCollectSn
                    isInCollectSn = item.isInCollectSn
                    locationName = item.locationName
                    itemCode = item.itemCode
                    lotNumber = item.lotNumber
                    boxQuantity = item.boxQuantity
                    barCode = item.barCode
                    itemName = item.itemName
                    normalFlag = item.normalFlag
                    expectQty = item.expectQty
                    locationId = item.locationId
                    expireDate = item.expireDate
                    id = item.id
                    actualPickQty = item.actualPickQty
                    boxBarCode = item.boxBarCode
                    itemSplitMap = mergeSplitMapList(ArrayList(item.itemSplitMap))
                    checked = item.checked
                    itemStatusCode = item.itemStatusCode
                    idList = ArrayList(item.idList)
                    pickIdList= ArrayList(item.pickIdList)
                    itemStockId = item.itemStockId
                    orderIdCount = item.orderIdCount
                    orderList = ArrayList(item.orderList)
                }
            }
        }
        // 再次合并每个 LastPickDetailList 对象的 itemSplitMap 集合，确保无重复项
        mergedList.values.forEach { item ->
            item.itemSplitMap = mergeSplitMapList(ArrayList(item.itemSplitMap))
            // 获取集合并检查大小
            val splitMap = item.itemSplitMap

            // 如果大小大于1，则执行排序
            if (splitMap.size > 1) {
                // sequence is a String here, so the order is by text: "10" sorts before "2".
                splitMap.sortBy { it.sequence }
            }
        }
        return mergedList.values.toMutableList()
    }

    /**
     * Folds SplitMap entries that share a sequence into one entry with the summed itemQty, and
     * keeps isChecked and sequenceStr from the first entry of each sequence; example: ("1","2"),
     * ("2","4"), ("1","") become ("1","2"), ("2","4").
     */
    private fun mergeSplitMapList(splitMapList: ArrayList<SplitMap>): ArrayList<SplitMap> {
        val mergedMap = LinkedHashMap<String, SplitMap>()
        splitMapList.forEach { split ->
            val sequence = split.sequence  // 直接使用 sequence 进行合并
            if (mergedMap.containsKey(sequence)) {
                val existingSplit = mergedMap[sequence]!!
                // 累加 itemQty，空字符串或不是数字时视为0
                val currentQty = existingSplit.itemQty.toIntOrNull() ?: 0
                val newQty = split.itemQty.toIntOrNull() ?: 0
                // The sum is stored back as text, and a non-numeric quantity counts as 0, so "2"
                // plus "x" gives "2".
                existingSplit.itemQty = (currentQty + newQty).toString()
            } else {
                // 初始化合并项
                mergedMap[sequence] = SplitMap(split.sequence, split.itemQty).apply {
                    isChecked = split.isChecked
                    // A null sequenceStr is stored as an empty string.
                    sequenceStr = if (split.sequenceStr.isNullOrEmpty()) "" else split.sequenceStr
                }
            }
        }
        return ArrayList(mergedMap.values)
    }

    /**
     * Builds one item object per row of submitList, with actualPickQty as its quantity; only
     * params is sent to the server.
     */
    fun pickSubmit(pickId: String, submitList: List<LastPickDetailList>) {
        val params = JsonObject()
        val pickSubmitItemDTOList = JsonArray()
        params.addProperty("operUserId", CacheUtil.getUser()?.userId)
        params.addProperty("operUserName", CacheUtil.getUser()?.userName)
        params.addProperty("pickId", pickId)
        params.addProperty("pickSubmitFromPda", "PDA")
        params.addProperty("pickModel", CacheUtil.getPickType())
        for (item in submitList){
            val itemObj = JsonObject()
            itemObj.addProperty("normalFlag", item.normalFlag)
            itemObj.addProperty("quantity", item.actualPickQty)
            itemObj.addProperty("itemId", item.itemId)
            itemObj.addProperty("id", item.id)
            pickSubmitItemDTOList.add(itemObj)
        }
        val orderIdList: MutableList<Any> = mutableListOf()
        val pickSubmitIdList = JsonArray()
        params.add("pickSubmitItemDTOList", pickSubmitItemDTOList)

        val submitParams = HashMap<String, Any>()
        // Precondition: a cached user with a non-null userId and userName, or the !! throws
        // NullPointerException before the request starts.
        submitParams["operUserId"] = CacheUtil.getUser()?.userId!!
        submitParams["operUserName"] = CacheUtil.getUser()?.userName!!
        submitParams["pickId"] = pickId
        submitParams["pickSubmitFromPda"] = "PDA"
        submitParams["pickSubmitItemDTOList"] = submitList

        val submitOrderIdList: MutableList<Any> = mutableListOf()
        for(item in submitList){
            orderIdList.add(item.orderList)
        }
        request({ apiService.pickFinishSubmit(params) },
            {
                val state = UiState(true, successMsg = "提交成功")
                pickSubmitUiStateData.value = state
            },
            {
                // The error code is passed along so the screen can act on specific failures.
                val state = UiState(false, it.errorMsg, errorCode = it.errCode)
                pickSubmitUiStateData.value = state
            }, true)
    }

    /**
     * Fetches page 1, with up to 500 cancelled-order records for the task and isPda set to 1; on
     * failure it posts an empty response with the error message.
     */
    fun getCanceledList(pickId: String) {
        val params = HashMap<String, Any>()
        params["page"] = "1"
        params["pickId"] = pickId
        params["limit"] = "500"
        params["isPda"] = "1"
        request({
            apiService.getCancelOrderInfoByPickId(params)
        }, { response ->
            val state = DataUiState(true, response)
            canceledData.value = state
        }, {
            val state = DataUiState(false, CancleOrderResponse(0, ArrayList()), it.errorMsg)
            canceledData.value = state
        }, true, "数据请求中......")
    }

    /**
     * Uses the rows saved locally for this pickId and pickType as both the display and the upload
     * list, without merging; for an empty list it returns a new empty list and leaves both fields
     * unchanged.
     */
    fun getLastPickListLocalData(pickId: String, pickType: String): MutableList<LastPickDetailList> {
        val list = CacheUtil.getOperatePickingData(pickId, pickType)

        for (item in list) {
            pickTotal += item.expectQty
        }

        if (list != null && list.size > 0) {
            dataList = list
            submitDataList = list
        } else {
            return mutableListOf()
        }
        return list
    }

    /**
     * Sends only pickId to the server, and posts no result to any LiveData.
     */
    fun savePickIdToService(pickId: String, pickType: String) {
        val params = HashMap<String, Any>()
        params["pickId"] = pickId
        request({
            apiService.saveCachePickIdToService(params)
        }, { response ->
            val state = DataUiState(true, response)
        }, {
            val state = DataUiState(false, CancleOrderResponse(0, ArrayList()), it.errorMsg)
        }, true, "数据缓存中......")
    }

    /**
     * 清理缓存
     */
    fun clearCachePickIdFromService(pickId: String, pickType: String) {
        // Sends the id as a one-element array under pickIdList; it makes the same request as the
        // overload below, and pickType is not sent.
        val params = HashMap<String, Any>()
        val array = arrayOf(pickId)
        params["pickIdList"] = array
        request({
            apiService.clearCachePickIdFromService(params)
        }, { response ->
            val state = DataUiState(true, response)
        }, {
            val state = DataUiState(false, CancleOrderResponse(0, ArrayList()), it.errorMsg)
        }, true, "数据处理中......")
    }

    /**
     * 清理缓存
     */
    fun clearCachePickIdFromService(pickId: String) {
        val params = HashMap<String, Any>()
        val array = arrayOf(pickId)
        params["pickIdList"] = array
        request({
            apiService.clearCachePickIdFromService(params)
        }, { response ->
            val state = DataUiState(true, response)
        }, {
            val state = DataUiState(false, CancleOrderResponse(0, ArrayList()), it.errorMsg)
        }, true, "数据处理中......")
    }

    /**
     * 重新查询lastpickListData，是否满足快模式条件
     */
    fun checkData(pickId: String) {
        // Uses the same query as the list load, except workModel, and sends it to the mode-check
        // endpoint.
        val params = HashMap<String, Any>()
        params["pickStatus"] = "0"
        params["pickId"] = pickId
        params["pickSequence"] = "asc"
        params["page"] = "1"
        params["limit"] = "500"
        request({ apiService.checkChangeMode(params) }, {
            // The fastModel flag from the response is posted as both isSuccess and data.
            checkResult.value = DataUiState(isSuccess = it.fastModel, data = it.fastModel)
        }, {
            // A failed request posts data false, so observers see it the same as not fast mode.
            checkResult.value = DataUiState(isSuccess = false, data = false, it.errorMsg)
        }, true, "数据处理中......")
    }

    /**
     * 校验用户是否能接单
     */
    fun checkUserReceivePick(pickId: String) {
        val params = HashMap<String, Any>()
        params["pickId"] = pickId.toString()
        params["pickUserId"] = CacheUtil.getUser()?.userId.toString()
        // requestNoCheck gives the raw response, so the status is checked here: only 200 allows
        // the user to take the task, and any other status posts the server's message.
        requestNoCheck({ apiService.checkUserReceivePick(params) }, {
            if (it.status == 200){
                checkReceivePick.value = DataUiState(isSuccess = true, data = true)
            }else{
                checkReceivePick.value = DataUiState(isSuccess = false, data = false, errorMsg = it.message)
            }
        }, {
            checkReceivePick.value = DataUiState(isSuccess = false, data = false, it.errorMsg)
        }, true, "数据处理中......")
    }
}
