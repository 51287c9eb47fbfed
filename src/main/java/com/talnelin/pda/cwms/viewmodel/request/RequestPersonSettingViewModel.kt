/*
 * Sends per-user picking settings to the server, one on/off switch at a time, and reports each
 * result to the screen through LiveData. Each method builds a one-entry body {"flag": flag} and
 * passes three lambdas to requestNoCheck: one makes the API call, one handles the server's reply,
 * and one handles a failed request. A loading dialog is shown while the request runs. Each method
 * writes only to its own LiveData field. The methods share no other state and can be called in any
 * order.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState

class RequestPersonSettingViewModel:BaseViewModel() {

    /**
     * Each field holds the result of exactly one setter below; the screen observes the field that
     * matches the switch it changed.
     */
    var updatePickContainerFlag: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()
    /**
     * This property has the same name as the updatePicFlag() method. Kotlin allows this, so
     * callers tell them apart only by whether they call it with arguments.
     */
    var updatePicFlag: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()
    var updateNoBarcodeFlag: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()
    var updateScanLimitFlag: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()
    var updateScanGird: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()
    var updateR02TTruncate: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()

    /**
     * 修改容器拣货配置信息
     *@param  flag  开启或关闭
     */
    fun updateFlag(flag: Boolean) {
        // The body has a single "flag" key, and all six setters send this same shape.
        val map = HashMap<String, Any>()
        map["flag"] = flag
        requestNoCheck(
            {
                apiService.setPickContainerFlag(map)
            }, {
                // On status 200, data is true whatever value was sent. For example,
                // updateFlag(false) that succeeds publishes DataUiState(isSuccess = true, data =
                // true), so data confirms the server accepted the change, not the new switch
                // state.
                if (it.status == 200) {
                    updatePickContainerFlag.value = DataUiState(isSuccess = true, data = true)
                } else {
                    // If the status is not 200 and message is null, let returns null. Observers
                    // then receive a null value instead of a failure state and must handle null.
                    updatePickContainerFlag.value = it.message?.toString()?.let { it1 ->
                        DataUiState(isSuccess = false, data = false, errorMsg = it1)
                    }
                }
            }, {
                // This third lambda handles a request that failed outright, and takes the error
                // text from that failure's errorMsg.
                updatePickContainerFlag.value = DataUiState(isSuccess = false, data = false, errorMsg = it.errorMsg)
            }, showDialog = true, loadingMessage = "请求设置中......"
        )
    }

    /**
     * 设置PicFlag开关
     *@param  flag  true  false
     */
    fun updatePicFlag(flag: Boolean) {
        val map = HashMap<String, Any>()
        map["flag"] = flag
        requestNoCheck(
            {
                // Sets the pic switch and publishes the result to the updatePicFlag LiveData
                // field.
                apiService.setPicFlag(map)
            }, {
                if (it.status == 200) {
                    updatePicFlag.value = DataUiState(isSuccess = true, data = true)
                } else {
                    updatePicFlag.value = it.message?.toString()?.let { it1 ->
                        DataUiState(isSuccess = false, data = false, errorMsg = it1)
                    }
                }
            }, {
                updatePicFlag.value = DataUiState(isSuccess = false, data = false, errorMsg = it.errorMsg)
            }, showDialog = true, loadingMessage = "请求设置中......"
        )
    }

    /**
     * 是否开启无码拣货
     *@param  flag  true  false
     */
    fun setNoBarcodePickFlag(flag: Boolean){
        val map = HashMap<String, Any>()
        map["flag"] = flag
        requestNoCheck(
            {
                apiService.setNoBarcodePickFlag(map)
            }, {
                if (it.status == 200) {
                    // Same reply handling as updateFlag, but the result goes to
                    // updateNoBarcodeFlag.
                    updateNoBarcodeFlag.value = DataUiState(isSuccess = true, data = true)
                } else {
                    updateNoBarcodeFlag.value = it.message?.toString()?.let { it1 ->
                        DataUiState(isSuccess = false, data = false, errorMsg = it1)
                    }
                }
            }, {
                updateNoBarcodeFlag.value = DataUiState(isSuccess = false, data = false, errorMsg = it.errorMsg)
            }, showDialog = true, loadingMessage = "请求设置中......"
        )
    }

    /**
     * 设置扫描拣货开关
     *@param  flag  true  false
     */
    fun updateScanLimitFlag(flag: Boolean) {
        val map = HashMap<String, Any>()
        map["flag"] = flag
        requestNoCheck(
            {
                // The endpoint called here is setScanningPickFlag, and the result goes to
                // updateScanLimitFlag.
                apiService.setScanningPickFlag(map)
            }, {
                if (it.status == 200) {
                    updateScanLimitFlag.value = DataUiState(isSuccess = true, data = true)
                } else {
                    updateScanLimitFlag.value = it.message?.toString()?.let { it1 ->
                        DataUiState(isSuccess = false, data = false, errorMsg = it1)
                    }
                }
            }, {
                updateScanLimitFlag.value = DataUiState(isSuccess = false, data = false, errorMsg = it.errorMsg)
            }, showDialog = true, loadingMessage = "请求设置中......"
        )
    }

    /**
     * 设置用户格口配置开关
     *@param  flag  true  false
     */
    fun updateScanGird(flag: Boolean) {
        val map = HashMap<String, Any>()
        map["flag"] = flag
        requestNoCheck(
            {
                // The endpoint called here is setLayoutPickFlag, and the result goes to
                // updateScanGird.
                apiService.setLayoutPickFlag(map)
            }, {
                if (it.status == 200) {
                    updateScanGird.value = DataUiState(isSuccess = true, data = true)
                } else {
                    updateScanGird.value = it.message?.toString()?.let { it1 ->
                        DataUiState(isSuccess = false, data = false, errorMsg = it1)
                    }
                }
            }, {
                updateScanGird.value = DataUiState(isSuccess = false, data = false, errorMsg = it.errorMsg)
            }, showDialog = true, loadingMessage = "请求设置中......"
        )
    }


    /**
     *设置用户R02T拣货扫描运单后几位
     *  @param  flag  true  false
     */

    fun updateR02TTruncateFlag(flag: Boolean) {
        val map = HashMap<String, Any>()
        map["flag"] = flag
        requestNoCheck(
            {
                apiService.setR02TTruncateFlag(map)
            }, {
                if (it.status == 200) {
                    // These callbacks assign .value rather than using postValue. LiveData requires
                    // setValue to run on the main thread, so requestNoCheck must call them there.
                    updateR02TTruncate.value = DataUiState(isSuccess = true, data = true)
                } else {
                    updateR02TTruncate.value = it.message?.toString()?.let { it1 ->
                        DataUiState(isSuccess = false, data = false, errorMsg = it1)
                    }
                }
            }, {
                // A failure here leaves the other five LiveData fields unchanged, because each
                // setter reports only through its own field.
                updateR02TTruncate.value = DataUiState(isSuccess = false, data = false, errorMsg = it.errorMsg)
            }, showDialog = true, loadingMessage = "请求设置中......"
        )
    }

}
