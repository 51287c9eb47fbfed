/*
 * Backs a return-entry screen: it sends scanned express codes to the server, keeps a local list of
 * accepted entries, deletes entries by code, loads the warehouse's customers and filters them by
 * name. Results reach observers through three LiveData fields, set in the success or failure
 * callback of request or requestNoCheck. getSearchCustomer reads customerListData, so
 * getCustomerList must have produced a result first. searchCustomerNameList and the names
 * getSearchCustomer returns are filled in step, so one index points to the same customer in both.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.CustomerBean
import com.talnelin.pda.cwms.data.model.bean.RequestReturnEntryParameter
import com.talnelin.pda.cwms.data.model.bean.ReturnEntryResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.ListDataUiState

class RequestReturnEnterViewModel : BaseViewModel() {
    /**
     * 退件录入录入成功数据列表
     */
    var returnEntryDataList = arrayListOf<ReturnEntryResponse>() // 退件录入数据列表

    var searchCustomerNameList = mutableListOf<CustomerBean>() // 搜索出来客户名称列表


    /**
     * 退件录入返回数据
     */
    var returnEntryData = MutableLiveData<DataUiState<ReturnEntryResponse>>() // 退件录入数据

    fun checkBarCode(expressCode: String = "", customerName: String = "", customerId: String = "", optType: String = "add") {
        val parameter = RequestReturnEntryParameter(expressCode, customerId, customerName, optType)
        request(
            { apiService.returnExpress(parameter) },
            {
                //判断缓存列表有没有，如果有则移除
                var cunzaiindex = -1
                // The loop keeps the index of the last entry whose expressCode equals the scanned
                // one, or -1 if none matches.
                returnEntryDataList.forEach { it ->
                    if (it.expressCode == expressCode) {
                        cunzaiindex = returnEntryDataList.indexOf(it)
                    }
                }
                // A repeated code is flagged with refreshTip and its old entry removed, so the add
                // below moves it to the end instead of listing it twice.
                if (cunzaiindex != -1) {
                    //此单号重复
                    it.refreshTip = true
                    returnEntryDataList.removeAt(cunzaiindex)
                }

                returnEntryDataList.add(it)
                returnEntryData.value = DataUiState(
                    isSuccess = true,
                    data = it
                )
            },
            {
                // On failure the list is left unchanged, and data still carries a
                // ReturnEntryResponse built from expressCode so observers can tell which code
                // failed.
                returnEntryData.value = DataUiState(
                    isSuccess = false,
                    errorMsg = it.errorMsg,
                    data = ReturnEntryResponse(expressCode),
                    errorCode = it.errCode
                )
            },
            true,
            "数据请求中......"
        )
    }


    /**
     * 删除退件录入数据返回值
     */
    var deleteResult = MutableLiveData<DataUiState<Boolean>>() // 删除退件录入数据返回值

    fun deleteByExpressCode(expressCode: String) {
        // Only the server is asked to delete; returnEntryDataList is not changed here.
        val parameter = RequestReturnEntryParameter(expressCode = expressCode)
        requestNoCheck(
            { apiService.deleteByExpressCode(parameter) },
            {
                deleteResult.value = DataUiState(
                    isSuccess = true,
                    data = true
                )
            },
            {
                deleteResult.value = DataUiState(
                    isSuccess = false,
                    errorMsg = it.errorMsg,
                    data = false
                )
            },
            true,
            "数据删除中......"
        )
    }


    var customerNameList = mutableListOf<String>() // 客户名称列表

    var customerListData = MutableLiveData<ListDataUiState<CustomerBean>>() // 客户列表数据


    /**
     * 获取客户列表
     */
    fun getCustomerList() {
        requestNoCheck(
            { apiService.getCustomersByWarehouseId() },
            {
                //将客户名称封装到数组
                it.data?.let { cus ->
                    customerListData.value = ListDataUiState(
                        isSuccess = true,
                        listData = cus
                    )
                    // Clearing first stops repeated loads from duplicating names. If the response
                    // data is null, neither customerListData nor customerNameList is updated.
                    customerNameList.clear()
                    cus.forEach { it ->
                        customerNameList.add(it.customerName)
                    }
                }
            },
            {
                // A failure posts an empty list, so getSearchCustomer then finds nothing.
                customerListData.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.message.toString(),
                    listData = arrayListOf()
                )

            }
        )
    }


    fun getSearchCustomer(key: String): MutableList<String> {// 获取搜索出来的客户列表
        val searchCustomer = mutableListOf<String>()
        searchCustomerNameList.clear()
        // Throws NullPointerException if getCustomerList has not yet set a value. The match is a
        // plain substring test, so an empty key returns every customer.
        customerListData.value!!.listData.forEach {
            if (it.customerName.contains(key)) {
                searchCustomer.add(it.customerName)
                searchCustomerNameList.add(it)
            }
        }

        return searchCustomer
    }
}
