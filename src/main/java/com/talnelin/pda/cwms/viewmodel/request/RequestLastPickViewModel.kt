/*
 * Wraps the picking server calls in one view model. Each public method builds a request body, runs
 * it through the framework's request or requestNoCheck helper, and posts the result as a
 * DataUiState to one of the LiveData fields that the UI observes. Some methods also keep plain
 * lists, such as merge rows, containers and container labels, that the UI reads after the matching
 * LiveData fires. A successful scanPickContainer goes straight on to bindPickContainer, so one
 * scan posts two results in order. Methods that use requestNoCheck check the response status
 * themselves and treat only 200 as success.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.data.model.bean.LastPickTaskDataListResponse
import com.talnelin.pda.cwms.data.model.bean.PickContainer
import com.talnelin.pda.cwms.data.model.bean.PickContainerListResponse
import com.talnelin.pda.cwms.data.model.bean.PickSearchResponse
import com.talnelin.pda.cwms.data.model.bean.PickTaskDataListResponse
import com.talnelin.pda.cwms.data.model.bean.PickTaskList
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.util.CacheUtil

class RequestLastPickViewModel : BaseViewModel() {
    //拣货任务列表
    val pickTaskDataListData =
        MutableLiveData<DataUiState<PickTaskDataListResponse>>()


    var selectedPickItem = mutableListOf<PickTaskList>()   //选中的要接单的拣货任务列表

    //该任务是否可接单
    var checkReceivePick = MutableLiveData<DataUiState<Boolean>>()

    //拣货明细列表
    val mergePickDetailDataListData =
        MutableLiveData<DataUiState<LastPickTaskDataListResponse>>()
    /**
     * Replaced, not appended to, by the rows of each successful requestMergePickListData response;
     * a failed request leaves the previous rows in place.
     */
    var mergeItemDataList = mutableListOf<LastPickDetailList>()   //拆单列表

    //提交拆单后, 该任务是否可接单
    var checkReceivePicks = MutableLiveData<DataUiState<Boolean>>()

    val pickContainerListData =
        MutableLiveData<DataUiState<PickContainerListResponse>>()
    /**
     * Reassigned to the response rows by getPickContainerListData_2, so index i here matches index
     * i in pickContainerCodeList.
     */
    var pickContainerList = mutableListOf<PickContainer>()   //拣货车列表
    /**
     * Rebuilt on each successful container list load with one label per container, in the same
     * order as pickContainerList.
     */
    var pickContainerCodeList = mutableListOf<String>()  //拣货车列表


    var scanPickContainerData =
        MutableLiveData<DataUiState<PickContainer>>()  //扫描拣货容器，获取容器信息

    /**
     * Holds the bound container code on success, or an empty string with the server message on
     * failure.
     */
    var bindPickContainerData =
        MutableLiveData<DataUiState<String>>() //绑定拣货容器

    //扫描、拣货操作，tab搜索
    var searchResult =
        MutableLiveData<DataUiState<PickSearchResponse>>()


    //取消接单结果
    var releaseReceiveResult =
        MutableLiveData<DataUiState<Boolean>>()
    /**
     * On both success and failure the data is the pickId that was checked, so observers can tell
     * which task the result belongs to.
     */
    var checkNoReplTaskResult =
        MutableLiveData<DataUiState<String>>()
    /**
     * Typed Any, but checkSnGoods only ever sets it to the pickId string.
     */
    var snCheckResult =
        MutableLiveData<DataUiState<Any>>()

    /**
     * 扫描拣货容器，获取容器信息
     */
    fun scanPickContainer(
        scanPickContainer: String = "", currOccupyOrderId: String,
        pickType: String
    ) {
        val requestMap = HashMap<String, Any>()
        requestMap["containerCode"] = scanPickContainer
        // On success the scan result is posted first, then binding starts with the code the server
        // returned rather than the scanned text. On failure an empty PickContainer is posted and
        // no bind is attempted.
        request(
            { apiService.scanPickContainer(requestMap) },
            {
                scanPickContainerData.value =
                    DataUiState(true, it)
                bindPickContainer(it.containerCode, currOccupyOrderId, pickType)
            },
            {
                scanPickContainerData.value = DataUiState(
                    false,
                    PickContainer(),
                    it.errorMsg
                )
            }, true, "数据请求中......"
        )
    }

    /**
     * 绑定拣货容器
     */
    fun bindPickContainer(
        containerCode: String, currOccupyOrderId: String,
        pickType: String
    ) {
        val requestMap = HashMap<String, Any>()
        requestMap["containerCode"] = containerCode
        requestMap["currOccupyOrderId"] = currOccupyOrderId
        // workModel is sent only when pickType is exactly "1"; any other value leaves the key out.
        if (pickType == "1") {
            requestMap["workModel"] = "1"
        }
        // requestNoCheck passes back the raw response, so the status check below decides success.
        // A non-200 status and a request error both post false with an empty code.
        requestNoCheck(
            { apiService.bindPickContainer(requestMap) },
            {
                if (it.status == 200) {
                    bindPickContainerData.value =
                        DataUiState(true, containerCode)
                } else {
                    bindPickContainerData.value =
                        DataUiState(false, "", it.message)
                }
            },
            {
                bindPickContainerData.value =
                    DataUiState(false, "", it.errorMsg)
            }, true, "拣货容器绑定中......"
        )
    }


    /**
     * 请求拣货 列表
     * @param page   页码，为0时每页取200条
     * @param pickListId 搜索内容
     * @param entityType 实体类型
     * @param isScanSearch 是否是扫描单号搜索
     * @param morePolicyType 物流方式
     */
    fun requestLastPickListData(
        page: Int,
        pickListId: String = "",
        entityType: String = "3",
        isScanSearch: Boolean = false,
        morePolicyType: String = "",
    ) {
        val requestMap = HashMap<String, Any>()
        // Page 0 asks for 200 rows and any other page for 20. For example, page 3 sends limit "20"
        // and page "3".
        if (page == 0) {
            requestMap["limit"] = "200"
        } else {
            requestMap["limit"] = "20"
        }
        requestMap["page"] = page.toString()
        // These filter values are fixed strings, sent unchanged on every call whatever the
        // arguments.
        requestMap["morePickStatus"] = "2020001,2020002"
        requestMap["entityType"] = entityType
        requestMap["pdaSearchInfo"] = pickListId
        requestMap["isPda"] = "1"
        requestMap["morePolicyType"] = morePolicyType
        request(
            { apiService.pickList(requestMap) },
            {
                // isScanSearch is carried on the state so the observer can tell a scanned-code
                // search from a normal page load. The failure state carries an empty response with
                // total 0.
                pickTaskDataListData.value =
                    DataUiState(
                        true,
                        it,
                        isScanSearch = isScanSearch
                    )
            },
            {
                pickTaskDataListData.value =
                    DataUiState(
                        false,
                        PickTaskDataListResponse(0, mutableListOf()),
                        it.errorMsg
                    )
            }, true, "数据请求中......"
        )
    }

    /**
     * 根据选中的拣货出库列表接单
     * //接单: 收到拆单详情列表
     */
    fun requestMergePickListData(pickIds: JsonArray) {
        val jsonObj = JsonObject()
        jsonObj.addProperty("pickStatus", "0")
        jsonObj.add("pickIdList", pickIds)  //		勾选的拣货出库单id集合
        jsonObj.addProperty("page", "1")
        jsonObj.addProperty("limit", "50")
        // pickModel is read from the cache when the call is made, so the pick type must be cached
        // beforehand.
        jsonObj.addProperty("pickModel", CacheUtil.getPickType())
        request(
            { apiService.getSmartMergeOrder(jsonObj) },
            {
                mergePickDetailDataListData.value =
                    DataUiState(true, it)
                // setValue notifies observers at once, so the list is only replaced after they
                // have run; an observer reading mergeItemDataList inside that notification still
                // sees the previous rows.
                mergeItemDataList = it.rows
            },
            {
                mergePickDetailDataListData.value =
                    DataUiState(
                        false,
                        LastPickTaskDataListResponse(0, mutableListOf()),
                        it.errorMsg
                    )
            }, true
        )
    }


    /**
     * 领取单据
     */
    fun receivePick(pickId: String) {
        val requestMap = HashMap<String, Any>()
        // If no user is cached, the ?. call gives null and toString turns it into the text "null".
        // The same happens with pickUserName.
        requestMap["pickUserId"] = CacheUtil.getUser()?.userId.toString()
        requestMap["pickUserName"] = CacheUtil.getUser()?.userName.toString()
        requestMap["pickId"] = pickId.toString()
        // Both callbacks are empty, so no LiveData receives the outcome of this request.
        requestNoCheck(
            { apiService.receivePick(requestMap) },
            {
            }, {
            }, true
        )
    }

    /**
     * 提交拆单后, 该任务是否可接单
     */
    fun checkUserReceivePick2(pickId: String) {
        val requestMap = HashMap<String, Any>()
        requestMap["pickId"] = pickId.toString()
        requestMap["pickUserId"] = CacheUtil.getUser()?.userId.toString()
        // The result goes to checkReceivePicks, not checkReceivePick. It is true only when the
        // status is 200, and false with the message or error text otherwise.
        requestNoCheck(
            { apiService.checkUserReceivePick2(requestMap) },
            {
                if (it.status == 200) {
                    checkReceivePicks.value =
                        DataUiState(true, true)
                } else {
                    checkReceivePicks.value =
                        DataUiState(false, false, it.message)
                }
            },
            {
                checkReceivePicks.value =
                    DataUiState(false, false, it.errorMsg)
            }, true, "数据处理中......"
        )
    }


    /**
     * 已分配的拣货车列表
     * getPickContainerListData
     */
    fun getPickContainerListData_2() {
        request(
            { apiService.getPickContainerList() },
            {
                // The labels are cleared before new ones are added, so repeated loads do not stack
                // duplicates. On failure, both lists keep their previous contents.
                pickContainerCodeList.clear()
                it.rows.forEach { cont ->
                    pickContainerCodeList.add("拣货车 ${cont.containerCode}")
                }
                pickContainerList = it.rows
                pickContainerListData.value =
                    DataUiState(true, it)
            },
            {
                pickContainerListData.value =
                    DataUiState(
                        false,
                        PickContainerListResponse(0, mutableListOf()),
                        it.errorMsg
                    )
            }, true
        )
    }

    /**
     * 获取拣货单
     */
    fun getPickTaskByIdOrContainer(code: String) {
        request(
            {
                apiService.getPickTaskByIdOrContainer(code)
            },
            {
                searchResult.value =
                    DataUiState(true, it)
            },
            {
                // Failure posts an empty PickSearchResponse together with the error message, so
                // observers always receive a non-null response.
                searchResult.value =
                    DataUiState(false, PickSearchResponse(), it.errorMsg)
            }, true
        )
    }

    /**
     * 取消接单
     */
    fun cancelPickTask(pickId: String) {
        val requestMap = HashMap<String, Any>()
        requestMap["pickId"] = pickId.toString()
        requestNoCheck(
            { apiService.releaseReceivePick(requestMap) },
            {
                // Status 200 posts true for both flag and data. Any other status posts false with
                // the server message, and a request error posts false with the error text.
                if (it.status == 200) {
                    releaseReceiveResult.value =
                        DataUiState(true, true)
                } else {
                    releaseReceiveResult.value =
                        DataUiState(false, false, it.message)
                }
            },
            {
                releaseReceiveResult.value =
                    DataUiState(false, false, it.errorMsg)
            }, true, "数据处理中......"
        )
    }

    /***
     * 检查补货任务
     */
    fun checkNoReplTask(pickId: String) {
        val requestMap = HashMap<String, Any>()
        requestMap["pickId"] = pickId.toString()
        requestNoCheck(
            { apiService.checkNoReplTask(requestMap) },
            { if (it.status == 200) {
                checkNoReplTaskResult.value =
                    DataUiState(true, pickId)
            } else {
                checkNoReplTaskResult.value =
                    DataUiState(false, pickId, it.message)
            }
} ,
            { checkNoReplTaskResult.value = DataUiState(false, pickId, it.errorMsg)},
            true, "数据处理中......"
        )
    }

    /**
     * sn商品
     */
    fun checkSnGoods(pickId: String, pickType: String) {
        val requestMap = HashMap<String, Any>()
        val pickIdList = arrayListOf<String>()
        pickIdList.add(pickId)
        // The server expects a list, so the single pickId is wrapped in a one-element list.
        requestMap["pickIdList"] = pickIdList
        // snPage is added only when pickType is "3"; for other types the body holds just
        // pickIdList.
        if (pickType == "3") {
            requestMap["snPage"] = true
        }
        requestNoCheck(
            { apiService.checkSnPickGoods(requestMap) },
            {
                if (it.status == 200) {
                    snCheckResult.value = DataUiState(true, pickId)
                } else {
                    snCheckResult.value =
                        DataUiState(false, pickId, it.message)
                }
            }, { snCheckResult.value = DataUiState(false, pickId, it.errorMsg) }, true, "数据处理中......"
        )
    }


}
