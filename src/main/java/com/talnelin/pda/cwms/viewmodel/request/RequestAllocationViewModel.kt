/*
 * ViewModel for the 分拨 screen. Each public method builds request parameters, calls request (or
 * requestNoCheck) with a success lambda and a failure lambda, and posts the outcome to one of the
 * LiveData fields for the UI to observe. Failure paths post placeholder data such as empty lists
 * or a zero count, so observers always get a non-null data object and can branch on isSuccess. The
 * detail call passes the response through toJson and json2maps before wrapping it in
 * AllocateDetailResponse.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.she.framework.core.ext.util.toJson
import com.she.framework.core.network.AppException
import com.talnelin.pda.cwms.data.model.bean.AllocateDetailResponse
import com.talnelin.pda.cwms.data.model.bean.AllocateListResponse
import com.talnelin.pda.cwms.data.model.bean.AllocateSubmitBean
import com.talnelin.pda.cwms.data.model.bean.CancleOrderDetail
import com.talnelin.pda.cwms.data.model.bean.SplitterWall
import com.talnelin.pda.cwms.data.model.bean.SplitterWallDetail
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.ListDataUiState
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 分拨
 *
 */
class RequestAllocationViewModel : BaseViewModel() {

    var allocationListData = MutableLiveData<DataUiState<AllocateListResponse>>()
    var splitterWallList = MutableLiveData<DataUiState<ArrayList<SplitterWall>>>()
    var splitterWallDetail = MutableLiveData<DataUiState<AllocateDetailResponse>>()
    val canceledData = MutableLiveData<ListDataUiState<CancleOrderDetail>>()
    val submitData = MutableLiveData<DataUiState<AllocateSubmitBean>>()

    fun getAllocationList(barcode: String, isSearch: Boolean, page: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page.toString()
        map["status"] = "2020004"
        map["splitCargoStatus"] = "2021001,2021002"
        map["dataSources"] = "data"
        map["limit"] = "20"
        map["isPda"] = "1"
        map["entityType"] = "3"
        map["pdaSearchInfo"] = barcode
        map["morePolicyType"] = "0,3"
        // Every value in the map is a string, including page and limit, with 20 rows per page. The
        // barcode is sent as pdaSearchInfo. On failure, the posted data is a zero count with an
        // empty list.
        request(
            { apiService.getAllocationList(map) },
            {
                allocationListData.value = DataUiState(
                    isSuccess = true, data = it
                )
            },
            { allocationListData.value = DataUiState(false, AllocateListResponse(0, ArrayList()), errorMsg = it.errorMsg) },
            true,"数据请求中......"
        )
    }

    /**
     * Takes no parameters, and on failure it posts an empty ArrayList instead of null.
     */
    fun getSplitterWallList_2() {
        request(
            { apiService.getShowDeskList() }, {
                splitterWallList.value = DataUiState(isSuccess = true, data = it)
            }, {
                splitterWallList.value = DataUiState(false, ArrayList(), errorMsg = it.errorMsg)
            }, true,"数据请求中......"

        )
    }

    /**
     * 获取分拨详情
     * @param id 拣货单id
     */
    fun requestDetail(id: String) {
        val map = HashMap<String, Any>()
        map["pickId"] = id
        request(
            { apiService.getPickDetailById(map) }, {
                try {
                    // The response is serialized back to JSON text so json2maps can read it by
                    // key.
                    val json = it.toJson()
                    val json2maps = json2maps(json.toString())
                    val allocateDetailResponse = AllocateDetailResponse(json2maps)
                    splitterWallDetail.value = DataUiState(
                        isSuccess = true, data = allocateDetailResponse
                    )

                } catch (e: AppException) {
                    Log.d("TAGGe", e.toString())
                }

            }, {
                val allocateDetailResponse = AllocateDetailResponse()
                // Unlike the other failure paths, this one prefixes the message with the error
                // code, as in code:message.
                splitterWallDetail.value = DataUiState(
                    isSuccess = false, data = allocateDetailResponse, errorMsg = it.errCode.toString() + ":" + it.errorMsg
                )
            }, true,"数据请求中......"

        )
    }

    /**
     * Reads the keys "1".."10" in order and stops at the first missing one.
     */
    private fun json2maps(jsonData: String): Map<String, List<SplitterWallDetail>> {
        // LinkedHashMap keeps the keys in the order "1", "2" and so on, as they were read.
        val map: MutableMap<String, List<SplitterWallDetail>> = LinkedHashMap()
        try {
            val obj = JSONObject(jsonData)
            for (i in 1..10) {
                if (!obj.has(i.toString())) break
                val any = obj[i.toString()]
                // A number parsed as Double yields an empty list. Values of any other type, such
                // as a string or an Integer, add no entry at all. For example,
                // {"1":[…],"2":0.0,"4":[]} gives keys "1" and "2", and "4" is never reached
                // because "3" is missing.
                if (any is Double) {
                    map[i.toString()] = ArrayList()
                }
                if (any is JSONArray) {
                    // The empty-list entry set for an empty array is overwritten at the end of
                    // this block by Gson's result for "[]".
                    if ((any as JSONArray).length() > 0) {}
                    else {
                        map[i.toString()] = ArrayList()
                    }
                    val jsonString = obj[i.toString()].toString()
                    val listType: Type = object : TypeToken<ArrayList<SplitterWallDetail?>?>() {}.type
                    val pList: List<SplitterWallDetail> = Gson().fromJson(jsonString, listType)
                    map[i.toString()] = pList
                }
            }
        } catch (e: JSONException) {
            Log.d("TAGG1e", e.toString())
        }
        return map
    }


    /**
     * The id goes straight to the API call, and on failure the list posted is empty.
     */
    fun getCancelRecord(id: String){
        request({apiService.getCancelRecord(id)},{
            canceledData.value = ListDataUiState(
                isSuccess = true,
                listData = it
            )
        },{
            canceledData.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                listData = ArrayList()
            )
        }, true,"数据请求中......")

    }

    fun submitAllocated(id: String){
        val map = HashMap<String, Any>()
        // 2021003 is outside the 2021001,2021002 filter that getAllocationList sends, so a
        // submitted pick no longer matches that list's filter.
        map["splitCargoStatus"] = "2021003"
        map["pickId"] = id
        request(
            { apiService.submitAllocated(id,map) }, {

                submitData.value = DataUiState(true, it)
            }, {
                // The placeholder bean holds three empty strings and 0.
                submitData.value = DataUiState(false, AllocateSubmitBean("", "", "", 0), it.errorMsg)
            }, true, "数据请求中......"
        )
    }

    fun releaseContainer(pickId:String){
        val map = HashMap<String,Any>()
        map["currOccupyOrderId"] = pickId
        // The result is ignored, because both callbacks are empty and no LiveData is updated.
        requestNoCheck({apiService.releaseContainer(map)},{

            },{

            },
            false,"数据请求中......")
    }

}
