/*
 * Loads and submits the data for shelving trays or totes: the container list, the summed goods
 * detail of one container, a recommended location and the submit result, each held in its own
 * LiveData for the UI to observe. Each method starts a call through the base view model's request
 * helpers and writes a state object into its LiveData in both the success and the failure
 * callback. The two list queries use request and receive the payload directly. Recommendation and
 * submit use requestNoCheck and branch on the response status themselves.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.ContainerShelvingData
import com.talnelin.pda.cwms.data.model.bean.ContainerShelvingGoodsDetailData
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.ListDataUiState

class RequestContainerShelvingViewModel : BaseViewModel() {

    /**
     * Set by getContainerList; on failure it holds an empty list rather than no list.
     */
    var containerShelvingData = MutableLiveData<ListDataUiState<ContainerShelvingData>>()

    /**
     * Set by queryPdaDetailSumInfo; on failure it holds an empty list and the cleaned error text.
     */
    var containerShelvingDetailData =
        MutableLiveData<ListDataUiState<ContainerShelvingGoodsDetailData>>()

    /**
     * Set only by containerShelveSubmit, in both its success and failure callbacks.
     */
    var submitResult = MutableLiveData<DataUiState<Boolean>>()

    /**
     * Set only by recommendLocation.
     */
    var recommendLocationResult = MutableLiveData<DataUiState<Boolean>>()

    /**
     * 托盘或周转箱上架 信息查询
     */
    fun getContainerList(){
        request(
            {
                apiService.getPdaShelveContainerList()
            },
            {
                containerShelvingData.value =
                    ListDataUiState(
                        isSuccess = true,
                        listData = it
                    )
            }, {
                containerShelvingData.value =
                    ListDataUiState(
                        isSuccess = false,
                        errMessage = it.message.toString(),
                        listData = arrayListOf()
                    )

            },
            true
        )
    }

    /**
     * 托盘或周转箱上架 信息查询 汇总信息
     */
    fun queryPdaDetailSumInfo(containerId: String){
        request(
            {
                val map = hashMapOf<String,Any>()
                // The id is sent as a map body under the key containerId.
                map["containerId"] = containerId
                apiService.queryPdaDetailSumInfo(map)
            },
            {
                containerShelvingDetailData.value =
                    ListDataUiState(
                        isSuccess = true,
                        listData = it
                    )
            }, {
                // Because toString turns a null message into "null", the emptiness check below
                // skips only a truly empty message.
                var errMessage = it.message.toString()
                if (!TextUtils.isEmpty(errMessage)){
                    // Flattens HTML line breaks in the server text for display, for example
                    // "A</br>B" becomes "A B".
                    errMessage = errMessage.replace("</br>"," ")
                }
                containerShelvingDetailData.value =
                    ListDataUiState(
                        isSuccess = false,
                        errMessage = errMessage,
                        listData = arrayListOf()
                    )

            },
            true
        )
    }

    /**
     * 推荐库位
     */
    fun recommendLocation(containerCode : String){
        requestNoCheck(
            {
                val map = hashMapOf<String,String>()
                map["containerCode"] = containerCode
                apiService.recommendLocation(map)
            },
            {
                // Only status 200 counts as success. Any other status is reported with the
                // response message as the error.
                when(it.status){
                    200 ->{
                        // On success the recommended location is carried in the response message,
                        // not in a data field, and is passed on as the state's message.
                        recommendLocationResult.value = DataUiState(
                            true,
                            true,
                            message = it.message
                        )
                    }
                    else ->{
                        recommendLocationResult.value = DataUiState(
                            false,
                            false,
                            errorMsg = it.message
                        )
                    }
                }
            },
            {
                // In the failure callback, the error's errorMsg becomes the state's error text.
                recommendLocationResult.value = DataUiState(
                    false,
                    false,
                    errorMsg = it.errorMsg
                )
            },
            true,
            showLoadingMessage = "推荐库位中..."
        )
    }

    /**
     * 托盘或周转箱上架 信息提交
     */
    fun containerShelveSubmit(req : List<ContainerShelvingGoodsDetailData>){
        requestNoCheck(
            {
                // toMutableList gives the service a new mutable list built from the caller's
                // items.
                apiService.containerShelveSubmit(req.toMutableList())
            },
            {
                when(it.status){
                    200 ->{
                        // Success carries no payload. The two flags are all the observer receives.
                        submitResult.value = DataUiState(
                            true,
                            true
                        )
                    }
                    else ->{
                        // A non-200 status puts the response message in errorMsg so the screen can
                        // show why the submit was rejected.
                        submitResult.value = DataUiState(
                            false,
                            false,
                            errorMsg = it.message
                        )
                    }
                }
            },
            {
                submitResult.value = DataUiState(
                    false,
                    false,
                    errorMsg = it.errorMsg
                )
            }
        )
    }

}
