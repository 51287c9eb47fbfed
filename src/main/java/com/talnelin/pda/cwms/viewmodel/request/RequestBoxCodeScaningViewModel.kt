/*
 * Fetches the customer list and submits scanned box SKUs through apiService. Each reply becomes a
 * UI-state object posted on that call's own MutableLiveData field for the screen to observe.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.BoxScanningRequest
import com.talnelin.pda.cwms.data.model.bean.CustomerBean
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.ListDataUiState

class RequestBoxCodeScaningViewModel : BaseViewModel() {

    var customerListData = MutableLiveData<ListDataUiState<CustomerBean>>()
    var submitNewSkuResult = MutableLiveData<DataUiState<BoxScanningRequest>>()

    fun getCustomerList() {
        requestNoCheck({ apiService.getCustomerList() }, {
            if (it.data != null) {
                // If a successful reply has null data, nothing is posted, so observers keep their
                // previous value.
                customerListData.value = ListDataUiState(isSuccess = true, listData = it.data)
            }
        }, {
            customerListData.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.message.toString(),
                listData = arrayListOf()
            )
        })
    }

    fun addNewGoods(data: BoxScanningRequest) {

        request({ apiService.addBoxScaningSku(data)  }, {
            submitNewSkuResult.value = DataUiState(true, it)
        }, {
            // Failure still posts a newly built, non-null BoxScanningRequest, so observers can
            // read errorMsg without a null check.
            submitNewSkuResult.value = DataUiState(false, BoxScanningRequest(), errorMsg = it.errorMsg)
        },true)
    }

    fun getScanResult(){

    }
}
