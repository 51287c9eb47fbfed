package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.BindContainer
import com.talnelin.pda.cwms.data.model.bean.ContainerReturnorderDetailRequest
import com.talnelin.pda.cwms.data.model.bean.ReturnBeanResponse
import com.talnelin.pda.cwms.data.model.bean.ReturnMergeBean
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.util.CacheUtil

/**
 * Each method sends one query or submission through apiService and posts the outcome to its own
 * LiveData as a DataUiState built from a success flag, the data and an optional message. The query
 * methods use request, whose success callback gets the payload itself. The bind, submit and scan
 * methods use requestNoCheck, whose callback gets a response carrying status and message that
 * these methods check here.
 */
class RequestContainerReturnViewModel : BaseViewModel() {

    /**
     * Only getStockReturnList writes this. On failure it gets an empty ReturnBeanResponse(0, empty
     * list) rather than null, so observers can read the data without a null check.
     */
    var returnListData: MutableLiveData<DataUiState<ReturnBeanResponse>> = MutableLiveData()
    /**
     * Both values are true only when the bind response status is 200. Every other outcome posts
     * false with a message.
     */
    var bindContainerResult: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()
    /**
     * Both getUserContainerReturnLocationList and getNotReturnLocationListByContainer write here.
     * An observer cannot tell which query produced a given value, so the screen must know which
     * one it last called.
     */
    var unSubmitDetail: MutableLiveData<DataUiState<ArrayList<ReturnMergeBean>>> = MutableLiveData()
    /**
     * Only getNotReturnLocationDetailByContainer writes this. A failure posts a false flag with an
     * empty list.
     */
    var unSubmitOrderDetail: MutableLiveData<DataUiState<ArrayList<ReturnBeanResponse.DataBean>>> =
        MutableLiveData()
    /**
     * Only getUserContainerReturnLocationDetail writes this. A failure posts a false flag with an
     * empty list.
     */
    var submitedOrderDetail: MutableLiveData<DataUiState<ArrayList<ReturnBeanResponse.DataBean>>> =
        MutableLiveData()
    var submitResult: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()
    var checkLocationResult: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()


    /**
     * 查询退货库存清单
     * @param code String
     * @param curPage Int
     */
    fun getStockReturnList(code: String, curPage: Int) {
        val map = HashMap<String, Any>()
        // The scanned or typed code goes in as the keyword filter. toString on a String yields the
        // same text.
        map["keyword"] = code.toString()
        // The flag is fixed at 2 for every stock-return query. Callers cannot change it.
        map["flag"] = 2
        map["page"] = curPage
        // The page size is fixed at 10, so callers page through results only by changing curPage.
        map["limit"] = 10

        // A failure's errorMsg ends up as the DataUiState message next to the empty response.
        request(
            { apiService.getReturnList(map) },
            {
                // The response is posted as is, with a true flag.
                returnListData.value = DataUiState(true, it)

            },
            { error ->
                returnListData.value = DataUiState(
                    false,
                    ReturnBeanResponse(0, arrayListOf()),
                    error.errorMsg
                )
            }, true, "数据请求中......"
        )
    }

    /**
     * 绑定容器编码
     * @param containerCode ArrayList<BindContainer>
     */
    fun bindContainer(containerCode: ArrayList<BindContainer>) {
        requestNoCheck(
            { apiService.submitForPdaBindContainer(containerCode) },
            {
                // Only status 200 counts as success. Any other status, for example 500, posts
                // false with the server's message.
                if (it.status == 200) {
                    bindContainerResult.value = DataUiState(true, true)
                } else {
                    bindContainerResult.value = DataUiState(false, false, it.message)

                }

            },
            { error ->
                bindContainerResult.value = DataUiState(false, false, error.errorMsg)
            }, true, "数据请求中......"
        )
    }

    /**
     * 提交融合容器
     * @param list ArrayList<OrderDetail>
     */
    fun submitContainerForPDA(list: ArrayList<ReturnMergeBean.OrderDetail>) {
        // The whole list is sent in one call, so one non-200 response fails the entire submission.
        requestNoCheck(
            { apiService.submitContainerForPDA(list) },
            {
                // Only status 200 sets submitResult to true. Any other status posts false with the
                // server's message.
                if (it.status == 200) {
                    submitResult.value = DataUiState(true, true)
                } else {
                    submitResult.value = DataUiState(false, false, it.message)
                }

            },
            { error ->
                submitResult.value = DataUiState(false, false, error.errorMsg)
            }, true, "数据请求中......"
        )
    }

    /**
     * 查询用户容器回传库位列表
     * @param containerCode String
     * @param page Int
     */
    fun getUserContainerReturnLocationList(containerCode: String, page: Int) {
        val map = HashMap<String, Any>()
        // The container code selects which container's return locations are listed. Paging uses
        // the fixed limit of 10.
        map["containerCode"] = containerCode.toString()
        map["page"] = page
        map["limit"] = 10

        // Failures here also post a true flag, with an empty list and the error message, so
        // observers can only tell a failure by that message.
        request(
            { apiService.getUserContainerReturnLocationList(map) },
            {
                unSubmitDetail.value = DataUiState(true, it)
            },
            { error ->
                unSubmitDetail.value =
                    DataUiState(true, arrayListOf(), error.errorMsg)
            }, true, "数据请求中......"
        )
    }

    /**
     * 查询用户容器回传库位详情
     * @param list ArrayList<ContainerReturnorderDetailRequest>
     */
    fun getUserContainerReturnLocationDetail(list: ArrayList<ContainerReturnorderDetailRequest>) {
        // The request list is passed to the service unchanged.
        request(
            { apiService.getUserContainerReturnLocationDetail(list) },
            {
                submitedOrderDetail.value = DataUiState(true, it)
            },
            { error ->
                submitedOrderDetail.value =
                    DataUiState(false, arrayListOf(), error.errorMsg)
            }, true, "数据请求中......"
        )
    }

    /**
     * 查询容器里未回传库位
     * @param containerCode String
     * @param page Int
     */
    fun getNotReturnLocationListByContainer(containerCode: String, page: Int) {
        val map = HashMap<String, Any>()
        // Same map shape as getUserContainerReturnLocationList; only the endpoint differs.
        map["containerCode"] = containerCode.toString()
        map["page"] = page
        map["limit"] = 10

        request(
            { apiService.getNotReturnLocationListByContainer(map) },
            {
                // This posts to unSubmitDetail, the same LiveData as the user-level query above.
                unSubmitDetail.value = DataUiState(true, it)
            },
            { error ->
                unSubmitDetail.value =
                    DataUiState(true, arrayListOf(), error.errorMsg)
            }, true, "数据请求中......"
        )
    }

    /**
     * 查询容器里未回传库位详情
     * @param list ArrayList<ContainerReturnorderDetailRequest>
     */
    fun getNotReturnLocationDetailByContainer(list: ArrayList<ContainerReturnorderDetailRequest>) {
        request(
            { apiService.getNotReturnLocationDetailByContainer(list) },
            {
                // The detail response is posted as is, with a true flag.
                unSubmitOrderDetail.value = DataUiState(true, it)
            },
            { error ->
                unSubmitOrderDetail.value =
                    DataUiState(false, arrayListOf(), error.errorMsg)
            }, true, "数据请求中......"
        )
    }

    /**
     * 扫描回传库位
     * @param normalFlag String
     * @param locationName String
     */
    fun scanReturnLocation(normalFlag: String, locationName: String) {

        val map = HashMap<String, Any>()
        // The warehouse id is read from CacheUtil at each call, so every scan uses whatever
        // warehouse is cached at that moment.
        map["warehouseId"] = CacheUtil.wareHouseId
        // normalFlag is passed through unchanged as a string.
        map["normalFlag"] = normalFlag
        map["locationName"] = locationName

        requestNoCheck(
            { apiService.scanReturnLocation(map) },
            {
                // A location is accepted only on status 200. Any other status posts false with the
                // server's message.
                if (it.status == 200) {

                    checkLocationResult.value = DataUiState(true, true)
                } else {
                    checkLocationResult.value = DataUiState(false, false, it.message)
                }
            },
            {
                // A failed scan posts a false flag with a false value and the error message.
                checkLocationResult.value = DataUiState(false, false, it.errorMsg)
            }, true, "数据请求中......"
        )
    }
}
