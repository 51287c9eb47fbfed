/*
 * Loads the pending detail rows of a pick task, optionally merges rows that share barcode,
 * location and lot, and posts each result to a LiveData field for observers. pickTotal collects
 * expected quantities from either the server load or the local cache. submitDataList keeps the
 * rows as the server returned them, while dataList holds the possibly merged rows. pickSubmit
 * turns a given row list into one submit body. The other calls fetch cancelled orders, store or
 * clear the pick id on the server, and check whether the current user may pick.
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
import com.talnelin.pda.cwms.network.getApiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.UiState
import com.talnelin.pda.cwms.util.CacheUtil

class RequestB2CBulkPickDetailViewModel : BaseViewModel(){
    val pickDetailDataListData =
        MutableLiveData<DataUiState<LastPickTaskDataListResponse>>()
    val pickSubmitUiStateData =
        MutableLiveData<UiState>()
    /**
     * Replaced by requestLastPickListData, or by getLastPickListLocalData when the cache has rows.
     * With merging off it is the same list object as submitDataList.
     */
    var dataList: MutableList<LastPickDetailList> = mutableListOf()
    var submitDataList: MutableList<LastPickDetailList> = mutableListOf()
    var pickedCount = IntObservableField()
    val canceledData = MutableLiveData<DataUiState<CancleOrderResponse>>()

    var checkReceivePick = MutableLiveData<DataUiState<Boolean>>()
    var pickTotal = 0 //预拣数量

    fun requestLastPickListData(pickListId: String) {
        val requestBody = JsonObject()
        requestBody.addProperty("pickStatus", "0")
        requestBody.addProperty("pickId", pickListId)
        requestBody.addProperty("page", "1")
        requestBody.addProperty("limit", "50")
        // Only the first page of at most 50 rows with pickStatus "0" is fetched. pickTotal is
        // reset before summing, so a reload does not add to the old total. For example, rows with
        // expectQty 3 and 5 give a pickTotal of 8.
        request({ getApiService().pickAndDivideDetail(requestBody) }, {
            pickTotal = 0
            for (list in it.rows){
                pickTotal += list.expectQty
            }
            // Merging builds new row objects, so the rows kept here keep their own ids and
            // quantities even after dataList is merged.
            submitDataList = it.rows
            if (CacheUtil.getGoodsDiffBatchMerge()){
                dataList = mergeDataBySameItemBarCode(it.rows)
            }else{
                dataList = it.rows
            }
            pickDetailDataListData.value = DataUiState(true, it)
        }, {
            // On failure an empty response is posted, so observers get an empty row list.
            // dataList, submitDataList and pickTotal keep their previous values.
            pickDetailDataListData.value =
                DataUiState(false, LastPickTaskDataListResponse(0, mutableListOf<LastPickDetailList>()), it.errorMsg)
        }, true)
    }
    /**
     * 商品编码、货位、批次号都相同的合并
     * @param dataList
     * @return
     */
    private fun mergeDataBySameItemBarCode(dataList: List<LastPickDetailList>): MutableList<LastPickDetailList> {
        //商品编码、货位、批次号都相同的合并
        val groupedMap = LinkedHashMap<String, LastPickDetailList>()

        //根据实体类对象的属性值归类到Map中合并
        for (data in dataList) {
            // Rows with barCode A, location L1 and lot B1 share the key "A_L1_B1". Two such rows
            // with expectQty 2 and 4 become one row with expectQty 6.
            val groupKey = data.barCode + "_" + data.locationName + "_" + data.lotNumber

            // Only expectQty and actualPickQty are summed into the first row of a group. The id,
            // idList and every other field come from that first row alone. The LinkedHashMap keeps
            // the groups in the order they first appear.
            if (groupedMap.containsKey(groupKey)) {
                val existingData = groupedMap[groupKey]
                // 合并方法
                existingData!!.expectQty += data.expectQty
                existingData!!.actualPickQty += data.actualPickQty

            } else {
                // The first row of a group is copied rather than reused, so later sums never
                // change the source rows that are still held in submitDataList. The list fields
                // are copied into new ArrayLists for the same reason.
                val detailList = LastPickDetailList(data.itemId)
                detailList.height = data.height
                detailList.allocatePos = data.allocatePos
                detailList.skuProperty = data.skuProperty
                detailList.isOutCollectSn = data.isOutCollectSn
                detailList.isInCollectSn = data.isInCollectSn
                detailList.locationName = data.locationName
                detailList.itemCode = data.itemCode
                detailList.lotNumber = data.lotNumber
                detailList.boxQuantity = data.boxQuantity
                detailList.barCode = data.barCode
                detailList.itemName = data.itemName
                detailList.normalFlag = data.normalFlag
                detailList.expectQty = data.expectQty
                detailList.locationId = data.locationId
                detailList.expireDate = data.expireDate
                detailList.id = data.id
                detailList.actualPickQty = data.actualPickQty
                detailList.boxBarCode = data.boxBarCode
                detailList.itemSplitMap = ArrayList(data.itemSplitMap)
                detailList.checked = data.checked
                detailList.itemStatusCode = data.itemStatusCode
                detailList.idList = ArrayList(data.idList)
                detailList.pickIdList = ArrayList(data.pickIdList)
                detailList.itemStockId = data.itemStockId
                detailList.orderIdCount = data.orderIdCount
                detailList.orderList = ArrayList(data.orderList)
                groupedMap[groupKey] = detailList
            }
        }

        //返回合并后的结果列表
        return groupedMap.values.toMutableList()
    }

    fun pickSubmit(pickId:String,submitList:MutableList<LastPickDetailList>){
        val jsonObject = JsonObject()
        val array = JsonArray()
        jsonObject.addProperty("operUserId", CacheUtil.getUser()?.userId)
        jsonObject.addProperty("operUserName", CacheUtil.getUser()?.userName)
        jsonObject.addProperty("pickId", pickId)
        jsonObject.addProperty("pickSubmitFromPda", "PDA")
        // Each row becomes one item whose quantity is actualPickQty. If merged rows are passed, a
        // group gives one item with the first row's id and the summed quantity.
        for (list in submitList) {
            val item = JsonObject()
            item.addProperty("normalFlag", list.normalFlag)
            item.addProperty("quantity", list.actualPickQty)
            item.addProperty("itemId", list.itemId)
            item.addProperty("id", list.id)
            array.add(item)
        }
        jsonObject.add("pickSubmitItemDTOList", array)
        jsonObject.addProperty("pickModel", CacheUtil.getPickType())
        // The result is reported only through pickSubmitUiStateData. On failure the server's error
        // code is passed on as well.
        request({ getApiService().pickFinishSubmit(jsonObject) }, {
            pickSubmitUiStateData.value = UiState(true, "", "提交成功")
        }, {
            pickSubmitUiStateData.value =
                UiState(false, it.errorMsg, errorCode = it.errCode)
        }, true)
    }

    //获取该拣货任务的 取消列表
     fun getCanceledList(pickId: String) {
        // Asks for the first page of at most 50 cancelled-order entries, and marks the request as
        // coming from the PDA.
        val map = HashMap<String, Any>()
        map["page"] = "1"
        map["pickId"] = pickId
        map["limit"] = "50"
        map["isPda"] = "1"
        request({ getApiService().getCancelOrderInfoByPickId(map) }, {
            canceledData.value = DataUiState(true, it)
        }, {
            canceledData.value = DataUiState(
                false,
                CancleOrderResponse(0, mutableListOf()),
                errorMsg = it.errorMsg
            )
        }, true, "数据请求中......")
    }


    /**
     * 从缓存的本地数据获取
     * @param pickId
     */
    fun getLastPickListLocalData(pickId: String, pickType: String): List<LastPickDetailList?> {
        // The !! operators throw if the cache returns null or holds a null row.
        val localData = CacheUtil.getOperatePickingData(pickId, pickType)
        for (data in localData!!) {
            // pickTotal is not reset here, so calling this after a server load adds again. A
            // server total of 8 plus cached rows of 3 and 5 gives 16.
            pickTotal = pickTotal + data!!.expectQty
        }
        return if (localData.isNotEmpty()) {
            // dataList is replaced only when the cache has rows. An empty cache returns a new
            // empty list and leaves dataList unchanged.
            dataList = localData as MutableList<LastPickDetailList>
            localData
        } else {
            mutableListOf<LastPickDetailList>()
        }

    }

    //保存拣货任务id到服务端缓存
    fun savePickIdToService(pickId: String,pickType: String){
        val map = HashMap<String, Any>()
        map["pickId"] = pickId
        // The DataUiState values built in both callbacks are not stored or posted, so callers get
        // no result from this call.
        request({ getApiService().saveCachePickIdToService(map) }, {
            DataUiState(true, it)
        }, {
            DataUiState(
                false,
                CancleOrderResponse(0, mutableListOf()),
                errorMsg = it.errorMsg
            )
        }, true, "数据缓存中......")
    }

    /**
     * 清空服务端缓存的拣货任务id
     * */
    fun clearCachePickIdFromService(pickId: String){
        val map = HashMap<String, Any>()
        // Sends the single id inside an array under pickIdList.
        map["pickIdList"] = arrayOf(pickId)
        request({ getApiService().clearCachePickIdFromService(map) }, {
            DataUiState(true, it)
        }, {
            DataUiState(
                false,
                CancleOrderResponse(0, mutableListOf()),
                errorMsg = it.errorMsg
            )
        }, true, "数据处理中......")
    }

    /** 判断当前员工可否拣选
     * */
    fun checkUserReceivePick(pickId: String){
        val map = HashMap<String, Any>()
        map["pickId"] = pickId.toString()
        map["pickUserId"] = CacheUtil.getUser()?.userId.toString()
        // The success callback reads the status itself. Status 200 posts true, and any other
        // status posts false with the server's message. The error callback covers requests that
        // fail outright.
        requestNoCheck({ getApiService().checkUserReceivePick(map) }, {
            if (it.status == 200){
                checkReceivePick.value = DataUiState(true, data = true)
            }else{
                checkReceivePick.value = DataUiState(false, data = false, errorMsg = it.message)
            }
        }, {
            checkReceivePick.value =
                DataUiState(false, data = false, errorMsg = it.errorMsg)
        }, true, "数据处理中......")
    }

}
