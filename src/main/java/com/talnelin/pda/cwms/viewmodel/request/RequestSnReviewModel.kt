/*
 * Drives an SN-checking review screen. Each method sends one backend call through the framework
 * request helpers and posts the result to its own LiveData as a DataUiState. On failure it posts
 * an empty placeholder object instead, so observers always get a data value. reviewScanningByPda
 * loads an order by express code, updates the counters and, when the order has a customer, calls
 * getRule. checkPackageMaterialByCode reads the customer id from the scanned order's pick task, so
 * a scan has to succeed before it can send a real id.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.she.framework.core.network.AppException
import com.talnelin.pda.cwms.data.model.bean.ApiResponse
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
import com.talnelin.pda.cwms.data.model.bean.ReviewSettingResponse
import com.talnelin.pda.cwms.data.model.bean.SnCheckDataBean
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.DateUtil
import com.talnelin.pda.cwms.util.JsonMap

class RequestSnReviewModel : BaseViewModel() {

    /**
     * Overwritten with totalPickQty on each successful scan.
     */
    var pickTotal: Int = 0
    /**
     * Sum of packQty over the scanned order items. Every successful scan adds to it and nothing in
     * this class resets it, so scans whose items total 2 and then 3 leave 5.
     */
    var pickedCount: Int = 0


    /**
     * Holds the first dataConfig entry returned by getReviewSetting, or an empty ReviewSettingBean
     * when the response has no data.
     */
    var settingResponse = MutableLiveData<DataUiState<ReviewSettingBean?>>()
    val multipleReviewData = MutableLiveData<DataUiState<MultipleReviewResponse>>()
    var ruleList = MutableLiveData<DataUiState<QrRuleResponse>>()
    var materialSuggested = MutableLiveData<DataUiState<ArrayList<MaterialSuggested>>>()
    /**
     * A raw map rather than a DataUiState, so a failed pack-record request and an empty result
     * both reach observers as an empty map.
     */
    var recordData = MutableLiveData<HashMap<String, Any>>()
    var snDataBean = MutableLiveData<DataUiState<ArrayList<SnCheckDataBean>>>()
    var snReviewMaterialData = MutableLiveData<DataUiState<PackageMaterialResponse>>()
    val snReviewSubmitData = MutableLiveData<DataUiState<MultipleReviewSubmitResponse>>()


    /**
     * 多单复核 扫描面单号
     */
    fun reviewScanningByPda(expressCode: String) {
        // The express code is sent together with snPageFlag set to true.
        val map = JsonObject().apply {
            addProperty("expressCode", expressCode)
            addProperty("snPageFlag", true)
        }
        request(
            { apiService.multipleReviewScanningByPda(map) },
            { response: MultipleReviewResponse ->
                response.orderItems.forEach {
                    // The counters change before multipleReviewData is set, so observers of that
                    // LiveData already see the new totals.
                    pickedCount += it.packQty
                }
                pickTotal = response.totalPickQty
                multipleReviewData.value = DataUiState(true, data = response)
                // The rule request chains off the response just posted, so ruleList fills in later
                // and on its own. A failed scan posts a placeholder with zero totals and never
                // requests rules.
                multipleReviewData.value!!.data?.order?.let { order ->
                    if (!TextUtils.isEmpty(order.customerId)) {
                        getRule(order.customerId)
                    }
                }
            },
            { e: AppException ->
                multipleReviewData.value = DataUiState(
                    false, MultipleReviewResponse(
                        false, 0, MultipleReviewPickTask(),
                        MultipleReviewOrder(), ArrayList<MultipleReviewOrderItems>(),
                        CustomerRule()
                    ), e.errorMsg
                )
            }, true, "数据请求中......"
        )

    }

    /**
     * 获取二维码规则
     * @param customerId String
     */
    fun getRule(customerId: String) {
        // On failure ruleList gets an empty QrRuleResponse with 0 and an empty list, not null.
        request(
            { apiService.getQrRule(customerId = customerId) },
            { response: QrRuleResponse ->
                ruleList.value = DataUiState(true, data = response)
            },
            { e: AppException ->
                ruleList.value =
                    DataUiState(false, data = QrRuleResponse(0, ArrayList()), e.errorMsg)
            }, true, "数据请求中......"
        )

    }

    /*
    获取设置
     */
    // moduleType 10001  复核SN校验
    // flag 为 0 时不提交 dataConfig
    fun getReviewSetting(data:ReviewSettingBean,flag:Int){
        Log.d("TAGG","$flag ${DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss")}")
        val list: ArrayList<ReviewSettingBean> = ArrayList()
        val params = HashMap<String, Any>()
        // With flag 0 an empty dataConfig list is sent, which only reads the setting. Any other
        // flag sends the given setting as the single entry.
        if (flag!=0){
            list.add(data)
        }
        params["moduleType"] = "10001"
        params["dataConfig"] = list
        // requestNoCheck hands over the whole ApiResponse, so a null data field has to be handled
        // here.
        requestNoCheck(
            { apiService.getReviewSetting(params) },
            { response: ApiResponse<ReviewSettingResponse> ->
                if (response.data==null){
                   settingResponse.value = DataUiState(true, data = ReviewSettingBean())
                }else{
                    // Only the first dataConfig entry is kept.
                    settingResponse.value = DataUiState(true, data = response.data!!.dataConfig[0])
                }
            },
            { e: AppException ->
                settingResponse.value = DataUiState(false, data = ReviewSettingBean(),e.errorMsg)
            }, true
        )
    }


    /**
     * 扫码开始复核 开始计时
     * @param pickId String
     */
    fun updatePackStartTime(pickId: String) {
        val params = HashMap<String, Any>()
        params["pickId"] = pickId
        // The result is ignored, since both callbacks are empty. False is passed where the other
        // calls pass true with a loading message.
        request(
            { apiService.updatePackStartTime(params) },
            { response: Any? -> },
            { e: AppException? -> }, false
        )
    }


    fun selectPackRecordPda(pickId: String, data: MultipleReviewResponse) {
        // The order's express code is sent as orderId. Only page 1 with up to 500 records is
        // requested.
        val d = HashMap<String, Any>().apply {
            put("customerId", data.order.customerId)
            put("orderId", data.order.expressCode)
            // The !! throws if no warehouse is cached.
            put("warehouseId", CacheUtil.getWareHouse()!!.warehouseId)
            put("page", 1)
            put("limit", 500)
            put(
                "currPackedNum",
                0
            )
        }
        requestNoCheck(
            { apiService.selectPackRecordPda(req = d) },
            { response: Any? ->
                val map = JsonMap.getMap(Gson().toJson(response))
                recordData.value = map
                map.entries.map {
                    Log.d("TAGG", "${it.key}: ${it.value}")
                }
            },
            { e: AppException? ->
                recordData.value = HashMap<String, Any>()
            }, true, "数据请求中......"
        )
    }


    fun searchCheckSn(
        sn: String,//SN 码
        customerId: String,//客户id
        itemIds: ArrayList<String>,//商品Id
    ) {
        val params = HashMap<String, Any>()
        // The SN, the cached warehouse and the customer are sent with the list of item ids. The
        // cached warehouse must be present, or the !! throws.
        params["itemSn"] = sn.toString()
        params["warehouseId"] = CacheUtil.getWareHouse()!!.warehouseId
        params["customerId"] = customerId.toString()
        params["itemIds"] = itemIds
        request(
            { apiService.getSnListNew(params) },
            { response: ArrayList<SnCheckDataBean> ->
                snDataBean.value = DataUiState(true, data = response)
            },
            { e: AppException ->
                snDataBean.value = DataUiState(false, data = ArrayList<SnCheckDataBean>(), e.errorMsg)
            }, true, "数据请求中......"
        )

    }

    //检验包材
    fun checkPackageMaterialByCode(packageMaterialCode: String) {
        // If no scan data is loaded, the safe-call chain yields null and toString turns it into
        // the text "null", which is then sent as the customer id.
        val customerId = multipleReviewData.value?.data?.pickTask?.customerId.toString()
        val params = HashMap<String, Any>()
        params["packageMaterialCode"] = packageMaterialCode
        params["customerId"] = customerId
        request(
            { apiService.selectPackageMaterialByCode(params) },
            { response: PackageMaterialResponse ->
                snReviewMaterialData.value = DataUiState(true, data = response)
            },
            { e: AppException ->
                snReviewMaterialData.value = DataUiState(
                    false,
                    data = PackageMaterialResponse(),
                    e.errorMsg
                )
            }, true, "数据提交中......"
        )
    }

    //完成复核
    fun Submit(orderId: String, list: List<MultipleReviewMaterialRequest>) {
        // Sends the order id and the list of review material entries in one call. Failure posts an
        // empty MultipleReviewSubmitResponse.
        request(
            { apiService.packSubmits(orderId, list) },
            { response: MultipleReviewSubmitResponse ->
                snReviewSubmitData.value = DataUiState(true, data = response)
            },
            { e: AppException ->
                snReviewSubmitData.value = DataUiState(
                    false,
                    data = MultipleReviewSubmitResponse(),
                    e.errorMsg
                )
            }, true, "数据提交中......"
        )
    }

}
