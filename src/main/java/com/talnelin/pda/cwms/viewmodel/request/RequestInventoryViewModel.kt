/*
 * Holds the warehouse-inventory requests behind a screen and publishes each result into its own
 * MutableLiveData as a success or failure UI state. These requests cover customers, scan
 * validation, paged inventory details, quantity totals, suggested locations, stock moves and move
 * reasons. Each method builds a parameter HashMap, runs the API call through request or
 * requestNoCheck, and writes the result on success. On failure it writes a placeholder value
 * carrying the error message. Most methods read the warehouse id from CacheUtil, so a warehouse
 * must already be cached or the !! throws. The nested Data carries quantity-range filters shared
 * by the detail-list and count requests.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.CustomerBean
import com.talnelin.pda.cwms.data.model.bean.InventoryBean
import com.talnelin.pda.cwms.data.model.bean.InventoryData
import com.talnelin.pda.cwms.data.model.bean.InventoryDetailResponse
import com.talnelin.pda.cwms.data.model.bean.ReasonBean
import com.talnelin.pda.cwms.data.model.bean.RecommendLocationResponse
import com.talnelin.pda.cwms.data.model.bean.SubmitInventoryBean
import com.talnelin.pda.cwms.network.getApiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.ListDataUiState
import com.talnelin.pda.cwms.util.CacheUtil
import java.math.BigDecimal

class RequestInventoryViewModel : BaseViewModel() {
    /**
     * 客户列表数据
     */
    var customerListData = MutableLiveData<ListDataUiState<CustomerBean>>()

    /**
     * 库存列表数据
     */
    var inventoriesData = MutableLiveData<ListDataUiState<InventoryBean>>()

    /**
     * 库存详情列表数据
     */
    var inventoryListData = MutableLiveData<DataUiState<InventoryDetailResponse>>()

    /**
     * 扫描校验结果 - true or false
     */
    var scanCheck = MutableLiveData<DataUiState<Boolean>>()

    /**
     * 数量统计
     */
    var dataCount = MutableLiveData<DataUiState<InventoryData>>()

    /**
     * 提交移库返回数据
     */
    var submitData = MutableLiveData<DataUiState<SubmitInventoryBean>>()

    /**
     * 移库推荐库位
     */
    var recommendLocationResponseData = MutableLiveData<DataUiState<RecommendLocationResponse>>()

    /**
     * 移库原因列表数据
     */
    var reasonList = MutableLiveData<ListDataUiState<ReasonBean>>()

    /**
     * With requestNoCheck the success callback gets the response wrapper and reads its data field;
     * if that field is null, nothing is posted and observers keep their previous value.
     */
    fun getCustomerList() {
        requestNoCheck({
            getApiService().getCustomerList()
        }, {
            it.data?.let {
                customerListData.value = ListDataUiState(true, listData = it)
            }
        }, {
            // The failure state uses code 0 and an empty list, so an observer can clear its list
            // from the same object that carries the message.
            customerListData.value = ListDataUiState(false, 0, it.message.toString(), listData = arrayListOf())
        })
    }

    /**
     * Only the outcome of the call matters: the response body is never read, and the scanned code
     * is sent under the key attr.
     */
    fun getScanCheck(customerId: String, scanType: String, scanCode: String) {
        val map = HashMap<String, Any?>()
        map["warehouseId"] = CacheUtil.getWareHouse()!!.warehouseId
        map["customerId"] = customerId
        map["scanType"] = scanType
        map["attr"] = scanCode
        request({
            getApiService().getScanCheck(map as HashMap<String, Any>)
        }, {
            scanCheck.value =
                DataUiState(true, data = true)
        }, {
            // Failure also sets data to false, so an observer can branch on data alone and use
            // errorMsg for the message.
            scanCheck.value =
                DataUiState(false, data = false, errorMsg = it.message.toString())
        }, true)
    }

    /**
     * 数量筛选条件
     * beginQuantity 开始数量
     * endQuantity 结束数量
     * beginUsableQuantity 开始可用数量
     * endUsableQuantity 结束可用数量
     */
    class Data : Parcelable {
        /**
         * Both lower bounds default to "1" and both upper bounds to an empty string; these strings
         * are sent unchanged whenever a Data is passed.
         */
        var beginQuantity: String = "1"
        var endQuantity: String = ""
        var beginUsableQuantity: String = "1"
        var endUsableQuantity: String = ""

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    parcel.readInt()
                    return Data()
                }

                override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * @param curPage 页码
     * @param customerId 客户id
     * @param location 库位
     * @param itemCode 库存编号
     * @param locationTypes 库位类型
     * @param data 数量筛选条件，为空时不传
     * @param normalFlag 商品类型，会去掉空格
     * @param isFilterCacheLocation 是否过滤锁库库位，默认 0
     */
    fun getInventoryDetailList(
        curPage: Int,
        customerId: String,
        location: String,
        itemCode: String,
        locationTypes: String,
        data: Data?,
        normalFlag: String,
        isFilterCacheLocation: Int = 0
    ) {
        val map = HashMap<String, Any?>()
        map["page"] = curPage.toString()
        // The page size is fixed at 10, so callers step curPage by one per page of ten rows.
        map["limit"] = 10.toString()
        map["locationName"] = location
        map["itemKey"] = itemCode
        map["warehouseId"] = CacheUtil.getWareHouse()!!.warehouseId
        map["customerId"] = customerId
        map["scanType"] = "1"
        // 接口需要知道是扫的 库位 还是 库存编号
        if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(itemCode)){
            map["scanType"] = "1"
        } else if(!TextUtils.isEmpty(itemCode)){
            map["scanType"] = "2"
        }
        map["locationTypes"] = locationTypes
        // All spaces are stripped, so "1, 2" is sent as "1,2".
        map["normalFlag"] = normalFlag.replace(" ","")
        // isFilterCacheLocation goes in as an Int, while page and limit are converted to strings.
        map["isFilterCacheLocation"] = isFilterCacheLocation
        // When data is null, none of the four quantity keys is put in the map.
        if (data != null){
            map["beginQuantity"] = data.beginQuantity.toString()
            map["endQuantity"] = data.endQuantity.toString()
            map["beginUsableQuantity"] = data.beginUsableQuantity.toString()
            map["endUsableQuantity"] = data.endUsableQuantity.toString()
        }

        request({
            getApiService().getInventoryDetailList(map as HashMap<String, Any>)
        }, {
            inventoryListData.value = DataUiState(
                true,
                it
            )
        }, {
            // The failure value is an InventoryDetailResponse built from 0, an empty list and
            // null, so observers always receive a non-null response to render.
            inventoryListData.value = DataUiState(
                false,
                InventoryDetailResponse(0, arrayListOf(), null),
                errorMsg = it.message.toString()
            )
        },showLoading  = true)
    }

    /**
     * 获取库存列表 - type 作为 normalFlag 传入
     */
    fun getTargetInventory(type: String) {
        // Unlike most other requests here, no warehouse or customer id is added; only normalFlag
        // is sent.
        val map = HashMap<String, Any?>()
        map["normalFlag"] = type

        request({
            getApiService().getTargetInventory(map as HashMap<String, Any>)
        }, {
            inventoriesData.value = ListDataUiState(true, listData =  it)
        }, {
            inventoriesData.value = ListDataUiState(false, 0, it.message.toString(), listData = arrayListOf())
        },true)
    }

    fun getItemSuggestLocation(itemId: String, customerId: String) {
        // No warehouse id is sent; the suggestion is looked up by item and customer only.
        val map = HashMap<String, Any?>()
        map["itemId"] = itemId
        map["customerId"] = customerId
        request({
            getApiService().getItemSuggestLocation(
                map as HashMap<String, Any>
            )
        }, {
            recommendLocationResponseData.value = DataUiState(isSuccess = true, data = it)
        }, {
            // Failure posts a RecommendLocationResponse built from two empty strings together with
            // the error message.
            recommendLocationResponseData.value = DataUiState(
                isSuccess = false,
                data = RecommendLocationResponse("", ""),
                errorMsg = it.errorMsg
            )
        },showLoading  = true)
    }

    /**
     * 获取数量统计
     */
    fun getDataCount(
        customerId: String,
        location: String,
        itemCode: String,
        locationTypes: String,
        data: Data?,
        normalFlag: String,
        isFilterCacheLocation: Int = 0
    ) {
        // The map uses the same filter keys and scanType rule as getInventoryDetailList but has no
        // page or limit. Any change to one method's filters must be made in the other as well, or
        // the totals and the list will disagree.
        val map = HashMap<String, Any?>()
        map["warehouseId"] = CacheUtil.getWareHouse()!!.warehouseId
        map["customerId"] = customerId
        map["scanType"] = "1"
        // 接口需要知道是扫的 库位 还是 库存编号
        if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(itemCode)){
            map["scanType"] = "1"
        } else if (!TextUtils.isEmpty(itemCode)){
            // As in getInventoryDetailList, "2" is sent only when location is empty.
            map["scanType"] = "2"
        }
        map["locationName"] = location
        map["itemKey"] = itemCode
        map["normalFlag"] = normalFlag.replace(" ","")
        map["locationTypes"] = locationTypes
        map["isFilterCacheLocation"] = isFilterCacheLocation
        if (data != null){
            map["beginQuantity"] = data!!.beginQuantity.toString()
            map["endQuantity"] = data!!.endQuantity.toString()
            map["beginUsableQuantity"] = data!!.beginUsableQuantity.toString()
            map["endUsableQuantity"] = data!!.endUsableQuantity.toString()
        }
        request({
            getApiService().getDataCount(map as HashMap<String, Any>)
        }, {
            dataCount.value = DataUiState(true, data = it)
        }, {
            // Failure posts all three totals as BigDecimal.ZERO, so a count display can reset
            // instead of keeping stale numbers.
            dataCount.value = DataUiState(
                false,
                data = InventoryData(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO),
                errorMsg = it.errorMsg
            )
        },showLoading  = true)
    }


    /**
     * warehouseId	仓库id
     * id	库存id
     * tenantId
     * moveLocationId	推荐库位
     * moveQuantity	移库数量
     * type 为 2043001 时不传 reason
     */
    fun submitMoveInventory(
        customerId: String,
        id: String,
        tenantId: String,
        moveLocationId: String,
        moveQuantity: String,
        type: String,
        reason: String
    ) {
        val map = HashMap<String, Any?>()
        map["warehouseId"] = CacheUtil.getWareHouse()!!.warehouseId
        map["id"] = id
        map["tenantId"] = tenantId
        map["moveLocationId"] = moveLocationId
        map["moveQuantity"] = moveQuantity
        map["customerId"] = customerId
        map["type"] = type.toString()
        // The reason key is left out entirely when type equals "2043001"; every other type sends
        // the reason string, even when it is empty.
        if (type != "2043001"){
            map["reason"] = reason.toString()
        }
        request({
            // The warehouse id goes both as a separate argument and inside the body map, and it is
            // read from CacheUtil again here.
            getApiService().moveStock(
                CacheUtil.getWareHouse()!!.warehouseId, map as Map<String, Any>
            )
        }, {
            submitData.value = DataUiState(true, data = it)
        }, {
            // The error text is logged first, then a failure state is posted with a
            // SubmitInventoryBean built from an empty string.
            Log.d("TAGG", it.errorMsg)
            submitData.value = DataUiState(
                false,
                data = SubmitInventoryBean(""),
                errorMsg = it.errorMsg
            )
        },showLoading  = true)
    }

    /**
     * Unlike getCustomerList, there is no null check: the wrapper's data is passed straight into
     * listData.
     */
    fun getReasonList_2() {
        requestNoCheck({
            getApiService().getReasonList(
                CacheUtil.getWareHouse()!!.warehouseId
            )
        }, {
            reasonList.value = ListDataUiState(true, listData =  it.data)
        }, {
            // Failure posts code 0 with an empty list, matching the customer-list failure state.
            reasonList.value = ListDataUiState(false, 0, it.message.toString(), listData = arrayListOf())
        },true)
    }
}
