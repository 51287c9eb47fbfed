/*
 * Drives a batch packing review screen: scanning an express code loads the order, its items and a
 * customer rule into multipleReviewData, adds up packed quantities and, when the order has a
 * customer id, chains a QR rule lookup into ruleList. Later calls read that loaded response, so a
 * scan must come first: submit takes the order id and express code from it, and
 * selectPackageMaterialByCode takes the pick task's customer id. submit also reads
 * materialSuggested, filled by getMaterialSuggestByOrderInfo, to choose between a typed material
 * code and the suggested list. Every result lands in a LiveData field as a DataUiState for the
 * screen to observe, and failures carry the error message with an empty placeholder.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.she.framework.core.ext.util.toJson
import com.talnelin.pda.cwms.data.model.bean.CustomerRule
import com.talnelin.pda.cwms.data.model.bean.MaterialSuggested
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewMaterialRequest
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewOrder
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewOrderItems
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewPickTask
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewResponse
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewSubmitResponse
import com.talnelin.pda.cwms.data.model.bean.PackageMaterialResponse
import com.talnelin.pda.cwms.data.model.bean.QrRuleResponse
import com.talnelin.pda.cwms.data.model.bean.ReviewSettingBean
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.DateUtil
import com.talnelin.pda.cwms.util.JsonMap

class RequestMultipleReviewModel : BaseViewModel() {
    val multipleReviewData = MutableLiveData<DataUiState<MultipleReviewResponse>>()
    val multipleReviewSubmitData = MutableLiveData<DataUiState<MultipleReviewSubmitResponse>>()
    val multipleReviewSearchMaterialData = MutableLiveData<DataUiState<PackageMaterialResponse>>()

    var ruleList = MutableLiveData<DataUiState<QrRuleResponse>>()
    /**
     * Only ever added to in this class and never reset here, so a second scan adds on top of the
     * previous total unless the screen resets it.
     */
    var pickedCount: Int = 0
    var pickTotal: Int = 0

    var settingResponse = MutableLiveData<DataUiState<ReviewSettingBean>>()

    //集合记录
    var recordData = MutableLiveData<HashMap<String, Any>>()

    var materialSuggested = MutableLiveData<DataUiState<ArrayList<MaterialSuggested>>>()

    /**
     * 批量复核扫码
     */
    fun multipleReviewScanningByPda(
        expressCode: String
    ) {
        val params = JsonObject()
        params.addProperty("expressCode", expressCode)
        request(
            { apiService.multipleReviewScanningByPda(params) },
            {
                //累加各明细的已打包数量
                for (items in it.orderItems) {
                    // For example, items with packQty 2 and 3 raise pickedCount by 5, while
                    // pickTotal is replaced outright by the server's totalPickQty.
                    this.pickedCount += items.packQty
                }
                pickTotal = it.totalPickQty
                multipleReviewData.value = DataUiState(true, it, "", true)
                // The rule query runs only when the order exists and has a non-empty customerId;
                // otherwise ruleList keeps whatever it held before.
                if (multipleReviewData.value!!.data?.order != null && !TextUtils.isEmpty(multipleReviewData.value!!.data?.order!!.customerId)) {
                    //查询规则数据
                    getRule(multipleReviewData.value!!.data?.order!!.customerId)
                }
            },
            {
                // On failure observers still receive a non-null response built from empty beans,
                // so they can read fields without null checks and branch on isSuccess alone.
                multipleReviewData.value = DataUiState(
                    isSuccess = false, errorMsg = it.errorMsg,
                    data = MultipleReviewResponse(
                        false, 0, MultipleReviewPickTask(),
                        MultipleReviewOrder(), ArrayList(), CustomerRule()
                    )
                )
            },
            true, "数据请求中......"
        )
    }

    /**
     * 批量复核提交
     */
    fun submit(pmCode: String, submitList: List<MultipleReviewOrderItems>, isNeed: Boolean) {
        val parms1 = JsonObject()
        val parms2 = JsonArray()
        // If no order has been loaded, the string template yields the literal text null rather
        // than an empty string, and that text is used as the order id.
        val orderId = "${multipleReviewData.value?.data?.order?.orderId}"
        val expressCode = "${multipleReviewData.value?.data?.order?.expressCode}"
        var list = ArrayList<MultipleReviewMaterialRequest>()
        for (items in submitList) {
            // Only lines with a positive scan count are sent, so if nothing was scanned the
            // submitted list is empty.
            if ((items.scan) > 0) {
                val orderItemId = items.id
                val itemId = items.itemId
                val quantity = items.scan

                val multipleReviewMaterialRequest = MultipleReviewMaterialRequest()
                multipleReviewMaterialRequest.orderItemId = orderItemId
                multipleReviewMaterialRequest.itemId = itemId
                multipleReviewMaterialRequest.quantity = quantity.toString()
                multipleReviewMaterialRequest.pieceNum = "1"
                multipleReviewMaterialRequest.workbench = "PDA"

                // An empty suggestion list attaches the typed pmCode. A non-empty one attaches the
                // whole suggestion list and leaves pmCode unset. If suggestions were never loaded,
                // neither field is set.
                if (materialSuggested.value != null && materialSuggested.value!!.data != null && (materialSuggested.value!!.data!!.size == 0)) {
                    multipleReviewMaterialRequest.pmCode = pmCode
                } else {
                    if (materialSuggested.value != null && materialSuggested.value!!.data != null && (materialSuggested.value!!.data!!.size > 0)) {
                        //说明这个推荐的有数据
                        multipleReviewMaterialRequest.pmCodeList = materialSuggested.value!!.data!!
                    }
                }


                // The express code of the loaded order is attached to each line only when the
                // caller asks for it.
                if (isNeed) {
                    multipleReviewMaterialRequest.expressCode = expressCode
                }

                list.add(multipleReviewMaterialRequest)
            }
        }
        Log.d("TAGG", list.toJson())

        request(
            { apiService.packSubmits(orderId, list) },
            {
                multipleReviewSubmitData.value = DataUiState(isSuccess = true, data = it)
            },
            {
                multipleReviewSubmitData.value = (DataUiState(false, MultipleReviewSubmitResponse(), it.errorMsg))
            },
            true,
            "数据提交中......"
        )
    }

    /**
     * 按编码查询包材
     */
    fun selectPackageMaterialByCode(
        packageMaterialCode: String
    ) {
        // The customer id comes from the pick task here, not from the order as in the rule lookup;
        // a missing pick task gives the text null.
        val customerId = "${multipleReviewData.value?.data?.pickTask?.customerId}"

        var params = HashMap<String, Any>()
        params["packageMaterialCode"] = packageMaterialCode
        params["customerId"] = customerId
        request(
            { apiService.selectPackageMaterialByCode(params) },
            {
                multipleReviewSearchMaterialData.value = DataUiState(isSuccess = true, data = it)
            },
            {
                multipleReviewSearchMaterialData.value = DataUiState(false, PackageMaterialResponse(), it.errorMsg)
            },
            true,
            "数据提交中......"
        )
    }

    /**
     * 看规则的
     */
    fun getRule(customerId: String) {
        request(
            { apiService.getQrRule(customerId) },
            {
                ruleList!!.value = DataUiState(true, it)
            },
            {
                // Failure stores an empty rule response with count 0, so observers never see a
                // null rule list.
                ruleList!!.value = DataUiState(isSuccess = false, data = QrRuleResponse(0, ArrayList()), errorMsg = it.errorMsg)
            },
            true, "数据请求中......"
        )
    }

    /**
     * 集合记录
     */
    fun selectPackRecordPda(pickId: String, data: MultipleReviewResponse) {
        val params = HashMap<String, Any>()
        // Both order fields are forced with !!, so calling this before an order is loaded throws;
        // the order's express code is sent under the orderId key.
        params["customerId"] = data.order!!.customerId
        params["orderId"] = data.order!!.expressCode
        // Also throws if no warehouse is cached.
        params["warehouseId"] = CacheUtil.getWareHouse()!!.warehouseId
        params["page"] = 1
        // Asks for the first page with up to 500 records in one call.
        params["limit"] = 500
        params["currPackedNum"] = 0

        requestNoCheck(
            { apiService.selectPackRecordPda(params) },
            {
                // The typed response is serialized back to JSON and flattened by JsonMap into a
                // plain map, so recordData holds generic key-value pairs; a failure posts an empty
                // map.
                var map = JsonMap.getMap(Gson().toJson(it))
                recordData.value = map

                map.forEach { key, value -> Log.d("TAGG", "$key: $value") }
            },
            {
                recordData.value = HashMap()
            },
            true, "数据请求中......"
        )
    }

    /**
     * 开始打包时更新打包开始时间
     */
    fun updatePackStartTime(pickId: String) {
        val params = HashMap<String, Any>()
        params["pickId"] = pickId
        // Fire-and-forget call: both success and failure are ignored, so the screen gets no
        // feedback about the start time.
        request(
            { apiService.updatePackStartTime(params) },
            { },
            { },
            false
        )
    }

    /**
     * 获取复核设置，flag 为 0 时不传设置，否则把 data 一起传上去。
     */
    fun getReviewSetting(data: ReviewSettingBean, flag: Int) {
        Log.d("TAGG", flag.toString() + " " + DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"))

        val datas = ArrayList<ReviewSettingBean>()
        // With flag 0 an empty dataConfig list is sent; any other flag sends the given setting.
        if (flag != 0) {
            datas.add(data)
        }

        val params = HashMap<String, Any>()
        params["moduleType"] = "10001"
        params["dataConfig"] = datas
        requestNoCheck(
            { apiService.getReviewSetting(params) },
            {
                // A null payload is still reported as success with a default setting bean.
                if (it.data == null) {
                    settingResponse.value = DataUiState(true, ReviewSettingBean())
                } else {
                    // Only the first dataConfig entry is used, so an empty list from the server
                    // would throw here.
                    settingResponse.value = DataUiState(true, it.data!!.dataConfig[0])
                }
            },
            {
                settingResponse.value = DataUiState(false, ReviewSettingBean(), it.errorMsg)
            },
            true
        )
    }

    /**
     * 根据订单信息获取（预）推荐包材
     */
    fun getMaterialSuggestByOrderInfo(pickId: String) {
        val params = HashMap<String, Any>()
        params["orderId"] = pickId
        request(
            { apiService.getMaterialSuggestByOrderInfo(params) },
            {
                materialSuggested.value = DataUiState(true, it)
            },
            {
                // Failure is posted as success with an empty list, so submit then takes the
                // empty-suggestion branch and sends the typed pmCode.
                materialSuggested.value = DataUiState(true, ArrayList(), it.errorMsg)
            },
            true, "数据请求中......"
        )
    }
}
