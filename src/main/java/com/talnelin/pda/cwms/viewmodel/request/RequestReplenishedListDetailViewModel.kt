/*
 * Loads a replenishment task's detail and sends its quantity-check and submit calls, publishing
 * each outcome as LiveData for an observer. Each method builds a map body from its arguments and
 * hands one apiService call to the shared request helper. On success or failure the helper's
 * callbacks set exactly one state on the method's own LiveData. The check and submit calls take
 * the same four arguments, so a caller can send identical lists to both; no order between them is
 * enforced here.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.ReplenishedGoodsDetailResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishedGoodsUnShelveLocationInfo
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.UiState

class RequestReplenishedListDetailViewModel : BaseViewModel() {

    /**
     * On failure this holds an empty ReplenishedGoodsDetailResponse instead of null, so observers
     * can read data on either outcome without a null check.
     */
    val replenishedBatchDataListData = MutableLiveData<DataUiState<ReplenishedGoodsDetailResponse>>()
    var submitData = MutableLiveData<UiState>()
    var checkSubmitData = MutableLiveData<UiState>()

    /**
     * replLotNum defaults to an empty string, which is still sent as a key; type has no default
     * and must always be given.
     */
    fun requestReplenishedBatchListData(replLotNum: String = "", type: String) {
        val map = HashMap<String, String>()
        map.put("replLotNum", replLotNum)
        map.put("type", type)
        request({
            apiService.getRepTaskDetailForPda(map)
        }, {
            replenishedBatchDataListData.value =
                DataUiState(true, data = it)
        }, {
            replenishedBatchDataListData.value = DataUiState(
                isSuccess = false,
                data = ReplenishedGoodsDetailResponse(),
                errorMsg = it.errorMsg
            )
        }, true, "数据请求中......")
    }

    fun submit(replLotNum: String,locationInfoList: MutableList<ReplenishedGoodsUnShelveLocationInfo>,replIdList: MutableList<String>, type: String) {
        // The map is typed Any so the body can mix string values with the two lists.
        val map = HashMap<String, Any>()
        map["replLotNum"] = replLotNum
        map["locationInfoList"] = locationInfoList
        map["replIdList"] = replIdList
        map["type"] = type
        request({ apiService.repTaskSubmitForPda(map) }, {
            submitData.value = UiState(isSuccess = true, successMsg = "提交成功")
        }, {
            submitData.value = UiState(isSuccess = false, errorMsg = it.errorMsg)
        }, true, "请稍等...")
    }

    fun checkRepTaskQuantity(replLotNum: String,locationInfoList: MutableList<ReplenishedGoodsUnShelveLocationInfo>,replIdList: MutableList<String>, type: String) {
        val map = HashMap<String, Any>()
        map["replLotNum"] = replLotNum
        map["locationInfoList"] = locationInfoList
        map["replIdList"] = replIdList
        map["type"] = type
        request({ apiService.checkRepTaskQuantityForPda(map) }, {
            // The success message is the same fixed text that submit uses.
            checkSubmitData.value = UiState(isSuccess = true, successMsg = "提交成功")
        }, {
            // Unlike submit, the failure state also carries the server's errCode as errorCode,
            // letting the observer tell failure kinds apart.
            checkSubmitData.value = UiState(isSuccess = false, errorMsg = it.errorMsg, errorCode = it.errCode)
        }, true, "请稍等...")
    }

}
