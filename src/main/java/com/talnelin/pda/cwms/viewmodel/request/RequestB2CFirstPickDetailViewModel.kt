/*
 * Backs a B2C picking screen: it loads the lines of one pick task or of several merged pick tasks,
 * optionally folds lines together, and sends picked quantities back to the server. Each request
 * posts its outcome into a MutableLiveData, wrapped in DataUiState or UiState, which the screen
 * observes. The load calls also fill the shared fields pickTotal, dataList, submitDataList and
 * mergeItemDataList, and the screen can later pass those lists to pickSubmit or mergePickSubmit.
 * Other calls fetch canceled orders, record or clear a pickId on the server, and check whether the
 * current user may take the task.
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
import com.talnelin.pda.cwms.data.model.bean.PickTaskSubmitDataResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.UiState
import com.talnelin.pda.cwms.util.CacheUtil

class RequestB2CFirstPickDetailViewModel :BaseViewModel(){
    /**
     * Sum of expectQty over the loaded lines. requestLastPickListData resets it before summing,
     * while getLastPickListLocalData adds to whatever value it already holds.
     */
    var pickTotal:Int = 0
    val pickDetailDataListData = MutableLiveData<DataUiState<LastPickTaskDataListResponse>>()
    val pickSubmitUiStateData = MutableLiveData<UiState>()
    val pickMergeSubmitUiStateData = MutableLiveData<DataUiState<PickTaskSubmitDataResponse>>()
    val canceledData = MutableLiveData<DataUiState<CancleOrderResponse>>()
    /**
     * Lines as shown on screen. When merging is off, this is the same list object as
     * submitDataList. When merging is on, it holds new merged copies, so edits to these copies
     * never reach submitDataList.
     */
    var dataList:MutableList<LastPickDetailList> = arrayListOf()
    /**
     * Always the raw, unmerged rows from the last requestLastPickListData success.
     */
    var submitDataList:List<LastPickDetailList> = arrayListOf()
    var pickedCount = IntObservableField()
    /**
     * Result of both checkUserReceivePick and checkUserReceivePick2, except for
     * checkUserReceivePick2's error path.
     */
    var checkReceivePick = MutableLiveData<DataUiState<Boolean>>()
    /**
     * Set only when the checkUserReceivePick2 request fails.
     */
    var checkReceivePicks = MutableLiveData<DataUiState<Boolean>>()
    val mergePickDetailDataListData = MutableLiveData<DataUiState<LastPickTaskDataListResponse>>()
    /**
     * Rows from the last successful requestMergePickListData.
     */
    var mergeItemDataList:List<LastPickDetailList> = arrayListOf()
    /**
     * @Description 上一捡货列表
     */

    fun requestLastPickListData(pickListId:String, pickSequence:String = "asc"){
        // Asks only for pickStatus "0" and a single page of at most 500 lines, so later lines are
        // not fetched.
        val params = JsonObject()
        params.addProperty("pickStatus" , "0")
        params.addProperty("pickId" , pickListId)
        params.addProperty("pickSequence" ,pickSequence)
        params.addProperty("page" ,"1")
        params.addProperty("limit" ,"500")
        request({ apiService.pickAndDivideDetail(params) },{
            val state = DataUiState(true,it)
            // Resets the total, then sums expected quantities. Rows with expectQty 3 and 2 give
            // pickTotal 5.
            pickTotal = 0
            it.rows.forEach{ data ->
                pickTotal += data.expectQty
            }
            submitDataList = it.rows
            // A cached setting decides whether lines that share barcode, location and lot are
            // merged for display.
            dataList = if (CacheUtil.getGoodsDiffBatchMerge()){
                mergeDataBySameItemBarCode(it.rows)
            }else{
                it.rows
            }
            // The LiveData is set last, so observers already see the updated pickTotal, dataList
            // and submitDataList.
            pickDetailDataListData.value = state
        },{
            // On failure it posts an empty response rather than null, so observers can still read
            // rows.
            pickDetailDataListData.value = DataUiState(false,LastPickTaskDataListResponse(0,arrayListOf()),it.errorMsg)
        },true)
    }

    /**
     * 将条码、库位、批次都相同的数据进行合并
     */
    public fun mergeDataBySameItemBarCode(dataList : List<LastPickDetailList>) : MutableList<LastPickDetailList>{
        // mutableMapOf keeps insertion order, so the merged lines come out in order of each key's
        // first occurrence.
        val groupedItems = mutableMapOf<String, LastPickDetailList>()

        for (item in dataList) {
            // Builds a composite key through string templates, so a null lot becomes "null". For
            // example, barCode "A", location "L1" and lot null give "A_L1_null", and every such
            // line shares one group.
            val key = "${item.barCode}_${item.locationName}_${item.lotNumber}"
            if (key in groupedItems) {
                // Adds the quantities into the group's copy. Two lines with expectQty 3 and 2 give
                // 5, and actualPickQty is summed the same way. Other fields, including id, idList
                // and pickIdList, keep the values of the group's first line.
                val existingItem = groupedItems[key]!!
                existingItem.expectQty = existingItem.expectQty + item.expectQty
                existingItem.actualPickQty = existingItem.actualPickQty + item.actualPickQty
            } else {
                // Copies the first line of a group instead of reusing it, so the summing never
                // changes the input rows kept in submitDataList. The ArrayList wrappers copy the
                // lists shallowly, which lets the copy's lists be changed on their own.
                val newItem = LastPickDetailList(item.itemId)
                newItem.height = item.height
                newItem.allocatePos = item.allocatePos
                newItem.skuProperty = item.skuProperty
                newItem.isOutCollectSn = item.isOutCollectSn
                newItem.isInCollectSn = item.isInCollectSn
                newItem.locationName = item.locationName
                newItem.itemCode = item.itemCode
                newItem.lotNumber = item.lotNumber
                newItem.boxQuantity = item.boxQuantity
                newItem.barCode = item.barCode
                newItem.itemName = item.itemName
                newItem.normalFlag = item.normalFlag
                newItem.expectQty = item.expectQty
                newItem.locationId = item.locationId
                newItem.expireDate = item.expireDate
                newItem.id = item.id
                newItem.actualPickQty = item.actualPickQty
                newItem.boxBarCode = item.boxBarCode
                newItem.itemSplitMap = ArrayList(item.itemSplitMap)
                newItem.checked = item.checked
                newItem.itemStatusCode = item.itemStatusCode
                newItem.idList = ArrayList(item.idList)
                newItem.pickIdList = ArrayList(item.pickIdList)
                newItem.itemStockId = item.itemStockId
                newItem.orderIdCount = item.orderIdCount
                newItem.orderList = ArrayList(item.orderList)
                groupedItems[key] = newItem
            }
        }
        return groupedItems.values.toMutableList()
    }
    /**
     * @Description 提交捡货任务
     */

    fun pickSubmit(pickId:String,submitList:List<LastPickDetailList>){
        // Builds one DTO per line carrying normalFlag, quantity (actualPickQty), itemId and the
        // single line id. If no user is cached, Gson stores the operator fields as JSON null.
        val params = JsonObject()
        val pickSubmitItemDTOList = JsonArray()
        params.addProperty("operUserId",CacheUtil.getUser()?.userId)
        params.addProperty("operUserName",CacheUtil.getUser()?.userName)
        params.addProperty("pickId",pickId)
        params.addProperty("pickSubmitFromPda","PDA")
        submitList.forEach {
            val pickSubmitItemDTO = JsonObject()
            pickSubmitItemDTO.addProperty("normalFlag",it.normalFlag)
            pickSubmitItemDTO.addProperty("quantity",it.actualPickQty)
            pickSubmitItemDTO.addProperty("itemId",it.itemId)
            pickSubmitItemDTO.addProperty("id",it.id)
            pickSubmitItemDTOList.add(pickSubmitItemDTO)
        }
        params.add("pickSubmitItemDTOList",pickSubmitItemDTOList)
        params.addProperty("pickModel", CacheUtil.getPickType())
        // Success and failure both go to pickSubmitUiStateData. The failure state keeps errCode so
        // the screen can branch on it.
        request({ apiService.pickFinishSubmit(params) },{
            pickSubmitUiStateData.value = UiState(true,"","提交成功")
        },{
            pickSubmitUiStateData.value = UiState(false,it.errorMsg,"",it.errCode)
        },true)

    }

    /**
     * Fetches canceled orders for one pick, at most 500 of them. It shares canceledData with
     * getCanceledListByManyPickOrder, so the posted value does not show which call produced it.
     */
    fun getCanceledList(pickId:String){
        val params = HashMap<String, Any>()
        params["page"] = "1"
        params["pickId"] = pickId
        params["limit"] = "500"
        params["isPda"] = "1"
        request({apiService.getCancelOrderInfoByPickId(params)},{
                canceledData.value = DataUiState(true,it)
            },
            {
                canceledData.value = DataUiState(false,CancleOrderResponse(0,arrayListOf()),it.errorMsg)
            },true,"数据请求中......")
    }

    /**
     * Same as getCanceledList, but sends a list of pick ids to a separate endpoint.
     */
    fun getCanceledListByManyPickOrder(pickIds:List<String>){
        val params = HashMap<String, Any>()
        params["page"] = "1"
        params["pickIdList"] = pickIds
        params["limit"] = "500"
        params["isPda"] = "1"
        request({apiService.getCancelOrderInfoByPickIdList(params)},{
            canceledData.value = DataUiState(true,it)
        },
            {
                canceledData.value = DataUiState(false,CancleOrderResponse(0,arrayListOf()),it.errorMsg)
            },true,"数据请求中......")
    }

    /***
     * 汇总提交捡货任务
     */
    fun mergePickSubmit(pickIdList:JsonArray, submitList:List<LastPickDetailList>){
        // Works like pickSubmit, but each DTO carries the idList and pickIdList arrays plus
        // itemStockId instead of a single id, and the request sends pickIdList in place of pickId.
        // The result goes to the same pickSubmitUiStateData.
        val params = JsonObject()
        val pickSubmitItemDTOList = JsonArray()
        params.addProperty("operUserId",CacheUtil.getUser()?.userId)
        params.addProperty("operUserName",CacheUtil.getUser()?.userName)
        params.add("pickIdList",pickIdList)
        params.addProperty("pickSubmitFromPda","PDA")
        submitList.forEach {
            val pickSubmitItemDTO = JsonObject()
            pickSubmitItemDTO.addProperty("normalFlag",it.normalFlag)
            pickSubmitItemDTO.addProperty("quantity",it.actualPickQty)
            pickSubmitItemDTO.addProperty("itemId",it.itemId)
            val idList = JsonArray()
            // The inner it refers to each id element, not to the outer line.
            it.idList.forEach {
                idList.add(it)
            }
            val pickIdLists = JsonArray()
            it.pickIdList.forEach {
                pickIdLists.add(it)
            }
            pickSubmitItemDTO.add("idList",idList)
            pickSubmitItemDTO.add("pickIdList",pickIdLists)
            pickSubmitItemDTO.addProperty("itemStockId",it.itemStockId)
            pickSubmitItemDTOList.add(pickSubmitItemDTO)
        }
        params.add("pickSubmitItemDTOList",pickSubmitItemDTOList)
        params.addProperty("pickModel", CacheUtil.getPickType())
        request({ apiService.quickSubmitSmartMergeOrder(params) },{
            pickSubmitUiStateData.value = UiState(true,"","提交成功")
        },{
            pickSubmitUiStateData.value = UiState(false,it.errorMsg,"",it.errCode)
        },true)

    }

    /**
     * 获取本地操作列表
     */
    fun getLastPickListLocalData(pickId:String,pickType:String):List<LastPickDetailList>{
        // Reads the locally cached lines for this pick and type. If any exist, they replace
        // dataList and are returned. Otherwise a new empty list is returned and dataList is left
        // unchanged.
        val localCacheDataList = arrayListOf<LastPickDetailList>()
        val saveData = CacheUtil.getOperatePickingData(pickId,pickType)
        saveData.forEach {
            pickTotal += it.expectQty
        }
        if (saveData != null && saveData.size > 0){
            dataList = saveData
            return saveData
        }
        return localCacheDataList
    }

    /**
     * Sends only pickId to the server cache endpoint and passes a progress message to request.
     */
    fun savePickIdToService(pickId:String,pickType:String){
        val params = HashMap<String, Any>()
        params["pickId"] = pickId
        request({apiService.saveCachePickIdToService(params)},{
            DataUiState(true,it)
        },
            {
                DataUiState(false,CancleOrderResponse(0,arrayListOf()),it.errorMsg)
            },true,"数据缓存中......")
    }

    /**
     * 清除服务端缓存的pickId
     */
    fun clearCachePickIdFromService(pickId:String){
        val params = HashMap<String, Any>()
        // Wraps the single id in an array because the endpoint takes pickIdList.
        params["pickIdList"] = arrayOf(pickId)
        request({apiService.clearCachePickIdFromService(params)},{
            DataUiState(true,it)
        },
            {
                DataUiState(false,CancleOrderResponse(0,arrayListOf()),it.errorMsg)
            },true,"数据处理中......")
    }

    /**
     * 第一个捡货员工接单，判断是否是第一个捡货员工
     */
    fun checkUserReceivePick(pickId:String){
        // requestNoCheck hands over the raw response, so the status is checked here: only 200
        // counts as accepted. A non-200 status posts the server message, and a failed request
        // posts errorMsg.
        val params = HashMap<String, Any>()
        params["pickId"] = pickId.toString()
        // With no cached user, the safe call yields null and toString sends the text "null".
        params["pickUserId"] = CacheUtil.getUser()?.userId.toString()
        requestNoCheck({apiService.checkUserReceivePick(params)},{
            if (it.status == 200){
                checkReceivePick.value = DataUiState(true,true)
            }else{
                checkReceivePick.value = DataUiState(false,false,it.message)
            }
        },
            {
                checkReceivePick.value = DataUiState(false,false,it.errorMsg)
            },true,"数据处理中......")
    }
    /**
     * Same check against a second endpoint. Success and non-200 results go to checkReceivePick,
     * but a failed request goes to checkReceivePicks, so observers must watch both fields.
     */
    fun checkUserReceivePick2(pickId:String){
        val params = HashMap<String, Any>()
        params["pickId"] = pickId.toString()
        params["pickUserId"] = CacheUtil.getUser()?.userId.toString()
        requestNoCheck({apiService.checkUserReceivePick2(params)},{
            if (it.status == 200){
                this@RequestB2CFirstPickDetailViewModel.checkReceivePick.value = DataUiState(true,true)
            }else{
                this@RequestB2CFirstPickDetailViewModel.checkReceivePick.value = DataUiState(false,false,it.message)
            }
        },
            {
                this@RequestB2CFirstPickDetailViewModel.checkReceivePicks.value = DataUiState(false,false,it.errorMsg)
            },true,"数据处理中......")
    }

    fun requestMergePickListData(pickIds:JsonArray){
        val params = JsonObject()
        params.addProperty("pickStatus" , "0")
        params.add("pickIdList" , pickIds)
        params.addProperty("page" ,"1")
        // Unlike requestLastPickListData, this asks for at most 50 rows and adds the cached
        // pickModel.
        params.addProperty("limit" ,"50")
        params.addProperty("pickModel" ,CacheUtil.getPickType())
        request({ apiService.getSmartMergeOrder(params) },{
            // The LiveData is set before mergeItemDataList is assigned. An observer called
            // synchronously by setValue that reads mergeItemDataList still sees the previous list.
            mergePickDetailDataListData.value = DataUiState(true,it)
            mergeItemDataList = it.rows
        },{
            mergePickDetailDataListData.value = DataUiState(false,LastPickTaskDataListResponse(0,arrayListOf()),it.errorMsg)
        },true)
    }

}
