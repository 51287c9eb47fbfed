/*
 * Keeps a replenishment task's detail rows in memory, pages through them and searches them
 * locally, and runs two network calls: a target-location lookup and a submission of rows.
 * initCount must run first, because it sets listPageData, which the paging and lookup methods
 * read. Network results reach observers through locationData and submitReplenishList, each wrapped
 * in DataUiState, and a failure still carries a non-null body.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.ReplenishDetailDataResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishSubmitDataResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishTaskListDataResponse
import com.talnelin.pda.cwms.data.model.bean.SearchLocationDataResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState

class ReplenishmentDetailViewModel : BaseViewModel() {
    //应补货总数量
    var totalCount: Int = 0

    //传递过来的已经记录的商品数量
    var actScanNum: Int = 0

    //掌上总控全量补货传递数据
    var listPageData = arrayListOf<ReplenishDetailDataResponse>()

    //目标库位查询
    val locationData = MutableLiveData<DataUiState<SearchLocationDataResponse>>()

    //提交补货
    var submitReplenishList =
        MutableLiveData<DataUiState<ReplenishSubmitDataResponse>>()

    //掌上总控初始化数量
    fun initCount(itemData: ReplenishTaskListDataResponse) {
        // Totals are added onto the fields' current values. Starting from 0, rows with
        // shouldReplQuantity 5 and 3 and actualQuantity 2 and 0 give totalCount 8 and actScanNum
        // 2.
        listPageData = itemData.relPasVO
        for (item in listPageData) {
            totalCount += item.shouldReplQuantity
            actScanNum += item.actualQuantity
        }
    }

    //掌上总控分页
    fun getDataByPage(page: Int): ArrayList<ReplenishDetailDataResponse> {
        val data = arrayListOf<ReplenishDetailDataResponse>()
        // Pages accumulate from the start instead of returning a slice. With 50 items, page 1
        // gives indices 0..19 and page 2 gives 0..39. A page past the end gives the whole list,
        // since end is capped at size.
        var end = page * 20
        if (end > listPageData.size) {
            end = listPageData.size
        }
        for ((index, it) in listPageData.withIndex()) {
            // Only indices below end are collected, and the loop stops once index passes end. A
            // page of 0 or less makes end 0 or negative and returns an empty list.
            if (index in 0 until end) {
                data.add(it)
            }
            if (index > end) {
                break
            }
        }
        return data
    }

    //掌上总控根据补货单号查询
    fun getDataByReplenishCode(orderCode: String): ArrayList<ReplenishDetailDataResponse> {
        val data = arrayListOf<ReplenishDetailDataResponse>()
        for (it in listPageData) {
            // Only the first row whose replId matches is returned, inside a one-element list. If
            // no row matches, the list is empty.
            if (orderCode == it.replId) {
                data.add(it)
                break
            }
        }
        return data
    }

    //掌上总控根据补货单号定位
    fun getDataIndexByReplenishCode(orderCode: String): Int {
        // Returns the position of the first matching row in listPageData, or -1 when none matches.
        listPageData.forEachIndexed { index, it ->
            if (orderCode == it.replId) {
                return index
            }
        }
        return -1
    }

    /**
     * 目标库位查询
     * @param locationName String
     * @param customerId String
     */
    fun searchLocation(locationName: String, customerId: String) {
        // normalFlag and moreLocationType are sent as fixed values with every search. Only
        // customerId and locationName vary.
        val map = hashMapOf<String, Any>(
            "customerId" to customerId,
            "locationName" to locationName,
            "normalFlag" to "ZP",
            "moreLocationType" to "2063008"
        )
        request({ apiService.searchLocation(map) }, {
            val result = DataUiState(true, it, "", true)
            locationData.value = result
        }, {
            // On failure, an empty SearchLocationDataResponse is published with the error message,
            // so observers still get a non-null body.
            val result =
                DataUiState(false, SearchLocationDataResponse(0, arrayListOf()), it.errorMsg)
            locationData.value = result
        }, true, "数据请求中......")
    }

    /*
    * 提交补货
    */
    fun replenishSubmit(itemList: List<ReplenishDetailDataResponse>) {
        request<ReplenishSubmitDataResponse>({
            apiService.fullReplenishment(itemList)
        }, {
            val data: DataUiState<ReplenishSubmitDataResponse> =
                DataUiState(true, it)
            submitReplenishList.value = data
        }, {
            // On failure, this publishes a default ReplenishSubmitDataResponse with no error
            // message, unlike searchLocation's failure path.
            val data: DataUiState<ReplenishSubmitDataResponse> =
                DataUiState(
                    false,
                    ReplenishSubmitDataResponse()
                )
            submitReplenishList.value = data
        }, true)
    }
}
