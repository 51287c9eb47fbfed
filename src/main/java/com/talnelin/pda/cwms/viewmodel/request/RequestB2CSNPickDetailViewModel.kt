/*
 * Loads, edits and submits one pick list on the handheld. Each call sends its request through the
 * base view model's `request` or `requestNoCheck` and posts the result to a LiveData field, which
 * the screen observes. `checkSNByGoodsCode` adds scanned serial numbers to `pickItemSnList`,
 * keeping one entry per serial, and `saveSNList` and `pickSubmit` then read that same list.
 * Because the list is shared and nothing here clears it, serials keep building up across scans
 * until this view model is discarded. `pickSubmit` also sends `orderList`, which this class never
 * fills, so callers must set it first.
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
import com.talnelin.pda.cwms.data.model.bean.CustomSnDetailBean
import com.talnelin.pda.cwms.data.model.bean.GoodsSNInfo
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.data.model.bean.LastPickTaskDataListResponse
import com.talnelin.pda.cwms.data.model.bean.SnPickDetail
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.ListDataUiState
import com.talnelin.pda.cwms.network.stateCallback.UiState
import com.talnelin.pda.cwms.util.CacheUtil

/**
 * 拣货 viewModel 单品明细
 */
class RequestB2CSNPickDetailViewModel  : BaseViewModel() {
    /**
     * Holds the class's simple name as a tag string.
     */
    val requestCode: String = RequestB2CSNPickDetailViewModel::class.java.simpleName
    /**
     * Sum of `expectQty` over the rows of the last successful list load.
     */
    var pickTotal: Int = 0
    var pickGoodsTotal: Int = 0
    /**
     * 商品明细
     */
    val item: String = "item"
    val data: String = "data"
    /**
     * （取货、串订单数据）的具体信息
     */
    val pickDetailDataListData =
        MutableLiveData<DataUiState<LastPickTaskDataListResponse>>()
    val pickSubmitUiStateData =
        MutableLiveData<UiState>()
    /**
     * 商品序列号信息
     */
    var goodsSnInfoDataState =
        MutableLiveData<ListDataUiState<GoodsSNInfo>>()
    /**
     * 商品序列号信息提交
     */
    val snListSubmitUiStateData =
        MutableLiveData<UiState>()
    /**
     * 已取消的订单详情
     */
    val canceledData =
        MutableLiveData<DataUiState<CancleOrderResponse>>()
    /**
     * 检查是否是本人的拣货单
     */
    var checkReceivePick =
        MutableLiveData<DataUiState<Boolean>>()
    /**
     * 明细的具体信息
     */
    var snPickDetailData =
        MutableLiveData<DataUiState<SnPickDetail>>()

    /**
     * Sent as-is under "orderList" by `pickSubmit`.
     */
    var orderList: ArrayList<CustomSnDetailBean> = ArrayList()
    /**
     * Serial numbers collected across scans, at most one entry per `itemSn`; the same list is sent
     * by both `saveSNList` and `pickSubmit`.
     */
    var pickItemSnList: ArrayList<GoodsSNInfo> = ArrayList()
    var pickedCount = IntObservableField()

    /**
     * Replaced with the rows of each successful list load.
     */
    var dataList:List<LastPickDetailList> = arrayListOf()


    /**
     * 获取拣货列表
     */
    fun requestLastPickListData(pickListId:String) {
        // Every value is sent as text: the first page, up to 50 rows, with pickStatus "0".
        var param = JsonObject()

        param.addProperty("pickStatus","0")
        param.addProperty("pickId",pickListId)
        param.addProperty("page","1")
        param.addProperty("limit","50")

        request(
            { apiService.pickAndDivideDetail(param) },
            {
                // Reset before summing so a repeated load does not add onto the earlier total.
                pickTotal = 0
                for (item in it.rows) {
                    pickTotal += item.expectQty
                }
                pickDetailDataListData.value =
                    DataUiState(true, it)
                this.dataList = it.rows
                var count = 0
                // Sums the same rows a second time, so `pickGoodsTotal` ends equal to `pickTotal`;
                // rows with `expectQty` 2 and 3 give 5 for both.
                for (item in dataList) {
                    count += item.expectQty
                }
                pickGoodsTotal = count
            },
            {
                // On failure, observers still get a non-null body with a total of 0 and an empty
                // list, along with the error text.
                pickDetailDataListData.value = DataUiState(
                    false, LastPickTaskDataListResponse(0, arrayListOf()),it.errorMsg
                )
            }, true
        )
    }

    /**
     * Submits the finished pick: the operator, the order list, one entry per pick line and all
     * collected serial numbers.
     */
    fun pickSubmit(pickId:String, submitList:List<LastPickDetailList>) {
        val map = HashMap<String, Any>()
        // `!!` throws a NullPointerException when no user is cached or its userId is null, so the
        // request is never sent.
        map["operUserId"] = CacheUtil.getUser()?.userId!!
        map["operUserName"] = CacheUtil.getUser()?.userName!!
        map["pickId"] = pickId
        map["pickSubmitFromPda"] = "PDA"

        // Each line becomes a `SubmitParam` with its quantity as text (`actualPickQty` 3 becomes
        // "3"); `itemSn` is never set and stays "".
        val dto = ArrayList<SubmitParam>()
        for (item in submitList) {
            val submit = SubmitParam()
            submit.normalFlag = item.normalFlag
            submit.quantity= item.actualPickQty.toString()
            submit.itemId= item.itemId
            submit.id= item.id
            dto.add(submit)
        }
        map["orderList"] = orderList
        map["pickSubmitItemDTOList"] = dto
        map["pickSubmitItemSnDTOList"] = pickItemSnList

        request(
            { apiService.pickFinishSubmitMaps(map) },
            {
                pickSubmitUiStateData.value = UiState(true,"","提交成功")
            },
            {
                // The failure state also carries `errCode`, which the success state does not.
                pickSubmitUiStateData.value = UiState(false,it.errorMsg,"",it.errCode)
            }, true
        )
    }

    /**
     * 获取序列号信息
     */
    fun checkSNByGoodsCode(
        itemSn: String, itemIds:ArrayList<String>, customerId: String,
        tenantId: String, pickId: String, locationName: String
    ) {
        val map = HashMap<String, Any>()
        map["itemSn"] = itemSn
        map["warehouseId"] = CacheUtil.wareHouseId
        map["customerId"] = customerId
        map["tenantId"] = tenantId
        map["lockId"] = pickId
        map["locationName"] = locationName
        // The scanned code is sent both as the serial and as the box code, and the pick id is sent
        // as `lockId`.
        map["snBoxCode"] = itemSn
        map["itemIds"] = itemIds
        request(
            { apiService.getSnList(map) },
            {
                //前台清重
                for(newItem in it){
                    // Entries are matched against the growing list, so repeats are skipped whether
                    // they come from an earlier scan or from the same response; with A already
                    // held, a response of [A, B, B] adds only one B.
                    val index = pickItemSnList.indexOfFirst {
                        newItem.itemSn == it.itemSn
                    }
                    if(index == -1){
                        pickItemSnList.add(newItem)
                    }
                }
                // Observers get the full server response, not the merged list, so already-held
                // serials appear again in it.
                goodsSnInfoDataState.value =
                    ListDataUiState(true, 0, "",
                        false, false,false,false,
                        it)
            },
            {
                goodsSnInfoDataState.value =
                    ListDataUiState(
                        false, 0, it.errorMsg, false,
                        false, false, false, arrayListOf()
                    )
            }, true
        )
    }

    /**
     * 保存序列号列表
     */
    fun saveSNList(pickId: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("pickId", pickId)
        val array = JsonArray()
        // `pickItemSnList` cannot be null, so this block always runs; an empty list sends an empty
        // array.
        pickItemSnList?.let {
            for (finItem in it) {
                // Only these four fields of each serial are sent, not the rest of the
                // `GoodsSNInfo`.
                val newJson = JsonObject()
                newJson.addProperty("itemId", finItem.itemId)
                newJson.addProperty("itemCode", finItem.itemCode)
                newJson.addProperty("itemName", finItem.itemName)
                newJson.addProperty("itemSn", finItem.itemSn)
                array.add(newJson)
            }
            jsonObject.add("pickSubmitItemSnDTOList", array)
        }

        request(
            { apiService.saveSnList(jsonObject) },
            {
                snListSubmitUiStateData.value = UiState(true,"","提交成功")
            },
            {
                snListSubmitUiStateData.value = UiState(false,it.errorMsg,"")
            }, true
        )
    }

    /**
     * Request body for one pick line in `pickSubmit`; every field defaults to an empty string.
     */
    class SubmitParam{
        var normalFlag: String = "" //是否正常
        var quantity: String = ""   //拣货数量
        var itemId: String = ""     //商品id
        var id: String = ""         //拣货明细Id
        var itemSn: String = ""     //序列号
    }

    fun getCanceledList(pickId: String) {
        val map = HashMap<String, Any>()

        // Requests the first page of up to 50 cancelled orders for this pick, with the PDA flag
        // set to "1".
        map["page"] = "1"
        map["pickId"] = pickId
        map["limit"] = "50"
        map["isPda"] = "1"
        request(
            { apiService.getCancelOrderInfoByPickId(map) },
            {
                canceledData.value =
                    DataUiState(true, it)
            },
            {
                // As with the list load, failure posts an empty response with a total of 0.
                canceledData.value = DataUiState(
                    false, CancleOrderResponse(0, arrayListOf()), it.errorMsg
                )
            }, true, "数据请求中......"
        )
    }

    fun checkUserReceivePick(pickId: String) {
        val map = HashMap<String, Any>()
        map["pickId"] = pickId.toString()
        // If no user is cached, the safe call yields null and `toString` sends the text "null"
        // instead of throwing as `pickSubmit` does.
        map["pickUserId"] = CacheUtil.getUser()?.userId.toString()
        requestNoCheck(
            { apiService.checkUserReceivePick(map) },
            {
                // `requestNoCheck` passes the raw response here, so only status 200 counts as the
                // user's own pick; any other status posts false with the server's message.
                when (it.status) {
                    200 -> checkReceivePick.value =
                        DataUiState(true, true)
                    else -> checkReceivePick.value =
                        DataUiState(false, false, it.message)
                }
            },
            {
                checkReceivePick.value =
                    DataUiState(false, false, it.errorMsg)
            },
            true, "数据处理中......"
        )
    }

    /**
     * 根据商品获取拣货明细
     */
    fun getItemDataDetail( pickId:String,itemId: String, id: String) {
        val map = HashMap<String, Any>()
        map["pickId"] = pickId
        map["pickLocationId"] = id
        map["itemId"] = itemId
        // Here page and limit are sent as numbers, unlike the text values in the other requests;
        // the `id` argument is sent as `pickLocationId`.
        map["page"] = 1
        map["limit"] = 0
        request(
            { apiService.pickAndDivideDetailByItemId(map) },
            {
                snPickDetailData.value =
                    DataUiState(true, it)
            },
            {
                // Failure posts an empty SnPickDetail along with the server's error text.
                snPickDetailData.value =
                    DataUiState(false, SnPickDetail(), it.errorMsg)
            }, true, "数据处理中......"
        )
    }
}
