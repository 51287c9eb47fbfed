/*
 * Sends a scanned-data submission to the server and reports the outcome through a LiveData that a
 * screen can observe.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.requestNoCheck
import com.she.framework.core.network.AppException
import com.talnelin.pda.cwms.data.model.bean.ApiResponse
import com.talnelin.pda.cwms.data.model.bean.RequestScanDataSubmitParameter
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState

class RequestScanDataViewModel : BaseViewModel() {

    /**
     * Gets one DataUiState per submit, both on success and on failure.
     */
    var submitResult: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()
    fun scanDataConfirmSubmit(req: RequestScanDataSubmitParameter){
            requestNoCheck(
                { apiService.pdaScanSubmit(req) },
                {
                    // Only status 200 counts as success. Any other status passes on the server
                    // message. A request error, handled in the third lambda, passes on its
                    // errorMsg instead.
                    if (it.status==200) {
                        submitResult.value = DataUiState(true, true)
                    }else{
                        submitResult.value = DataUiState(false,false,it.message)

                    }
                },
                { submitResult.value = DataUiState(false, false, it.errorMsg) },
            )
    }

}
