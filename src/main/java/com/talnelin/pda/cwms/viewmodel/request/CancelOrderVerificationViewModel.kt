/*
 * Sends an order code to the cancel-order verification endpoint and publishes the outcome through
 * cancelOrderResult as a DataUiState that carries the same code. A response whose status is 200
 * counts as success. Any other status becomes a failure with the server message, and a request
 * error becomes a failure with its errorMsg.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState

class CancelOrderVerificationViewModel : BaseViewModel() {

    /**
     * 运单验证结果
     */
    var cancelOrderResult: MutableLiveData<DataUiState<String>> = MutableLiveData()

    /**
     * 运单核实
     * @param orderCode String
     */
    fun queryCancelOrderVerification(orderCode: String) {
        val map = hashMapOf<String, Any>(
                "expressCode" to orderCode
        )
        requestNoCheck({ apiService.queryCancelOrderVerification(map) }
                , {
            // Success depends only on the status field and ignores any body. The order code is
            // passed back in all three branches, so an observer gets it together with the result.
            if (it.status == 200) {
                val data = DataUiState(true, orderCode)
                cancelOrderResult.value = data
            } else {
                val data = DataUiState(false, orderCode, it.message)
                cancelOrderResult.value = data
            }
        }
                , {
            val data = DataUiState(false, orderCode, it.errorMsg)
            cancelOrderResult.value = data
        }
                , true)
    }
}
