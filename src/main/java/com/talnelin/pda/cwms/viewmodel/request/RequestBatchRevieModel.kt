/*
 * Wraps the batch-review backend calls so a screen can observe their results. Each public method
 * builds a string-valued parameter map and passes an API call with success and failure lambdas to
 * the framework's request helper. It then publishes the outcome into the LiveData field for that
 * operation. Success posts a DataUiState flagged true with the server payload. Failure posts one
 * flagged false with a placeholder object and the error message, so the observer gets an empty
 * value in place of missing data. The exceptions are updatePackStartTime, which posts nothing, and
 * getBatchReviewSetting, which posts nothing on a non-200 status.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.BatchReviewGoodstResponse
import com.talnelin.pda.cwms.data.model.bean.BatchReviewListResponse
import com.talnelin.pda.cwms.data.model.bean.BatchReviewSettingBean
import com.talnelin.pda.cwms.data.model.bean.CancleOrderResponse
import com.talnelin.pda.cwms.data.model.bean.CustomerRule
import com.talnelin.pda.cwms.data.model.bean.MaterialResponse
import com.talnelin.pda.cwms.data.model.bean.MaterialSuggested
import com.talnelin.pda.cwms.data.model.bean.QrRuleResponse
import com.talnelin.pda.cwms.data.model.bean.RuleInfoResponse
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.getApiService
import com.talnelin.pda.cwms.util.DateUtil

class RequestBatchRevieModel : BaseViewModel() {
     /**
      * Each fetch replaces the previous page here rather than adding to it.
      */
     val  batchReviewData = MutableLiveData<DataUiState<BatchReviewListResponse>>()
     val  batchRevieGoodsData= MutableLiveData<DataUiState<BatchReviewGoodstResponse>>()
     val  customerRuleData= MutableLiveData<DataUiState<RuleInfoResponse>>()
     val  canceledData= MutableLiveData<DataUiState<CancleOrderResponse>>()
    val packageData=  MutableLiveData<DataUiState<MaterialResponse>>()
    val submitData=  MutableLiveData<DataUiState<String>>()
    var ruleList = MutableLiveData<DataUiState<QrRuleResponse>>()
    var settingResponse = MutableLiveData<DataUiState<BatchReviewSettingBean>>()
    var materialSuggested = MutableLiveData<DataUiState<ArrayList<MaterialSuggested>>>()

     /**
      * Requests one page of 20 records with fixed status and policy filters. The page number is
      * converted to a string like every other value in the map, so page 3 is sent as "3".
      */
     fun getBatchReviewPageList(page   :Int){
        val  param = HashMap<String, Any>()
        param["page"] = page.toString()
        param["limit"] = "20"
        param["morePickStatus"] = "2020004,2020003"
        param["moreCheckStatus"] = "0,1"
        param["morePolicyType"] = "1"

        param["isPda"] = "1"
        param["policyType"] = "1"
        request({ getApiService().batchReviewList(param)},{  batchReviewData.value=
            DataUiState(true,it,"",true)}
            ,{
                // The failure placeholder carries a zero and an empty list, so an observer bound
                // to the list can clear it without null checks.
                batchReviewData.value=
                    DataUiState(false,  BatchReviewListResponse(0,ArrayList()),it.errorMsg)
            },showLoading = true,loadingMessage = "数据请求中......" )
    }

     /**
      * Looks up the goods in a picking by express code. Both arguments are sent exactly as given,
      * with no blank check here.
      */
     fun searchBarcode(expressCode:String,pickId:String){
        val  param = HashMap<String, Any>()
        param["expressCode"] = expressCode
        param["pickId"] = pickId
        request(
            {
                getApiService().searchBarcode(param)
            },{  batchRevieGoodsData.value= DataUiState(true,it,"",true)}
            ,{
                // Every list in the placeholder is empty, its strings are empty, and its
                // CustomerRule is built from an empty string.
                batchRevieGoodsData.value=
                    DataUiState(false,  BatchReviewGoodstResponse(0, arrayListOf(),"","", arrayListOf(), CustomerRule("")),it.errorMsg)
            }
            ,showLoading = true,loadingMessage = "数据请求中......" )
    }

     /**
      * Fetches the rule information for one picking into customerRuleData.
      */
     fun  getRuleData(pickId:String ){
        val  param = HashMap<String, Any>()
        param["pickId"] = pickId
        request(
            {
                getApiService().getRuleData(param)
            },{  customerRuleData.value= DataUiState(true,it,"",true)}
            ,{
                customerRuleData.value=
                    DataUiState(false,RuleInfoResponse(ArrayList(),0,0,false,0),it.errorMsg)
            }
            ,showLoading = true,loadingMessage = "数据请求中......" )
    }

     /**
      * Pages through the cancelled orders of one picking, 20 per page, using the same PDA flag as
      * the review list.
      */
     fun getCanceledList(pickId :String,page :Int){
        val  param = HashMap<String, Any>()
        param["page"] = page.toString()
        param["pickId"] = pickId
        param["limit"] = "20"
        param["isPda"] = "1"
        request(
            {
                getApiService().getCancelOrderInfoByPickIdOfReviewed(param)
            },{
                canceledData.value= DataUiState(true,it,"",true)}
            ,{
                canceledData.value=
                    DataUiState(false,  CancleOrderResponse(0, arrayListOf()),it.errorMsg)
            }
            ,showLoading = true,loadingMessage = "数据请求中......" )

    }

     /**
      * All five values are forwarded unvalidated as strings under their own names.
      */
     fun submitReviewed(pickId:String,packQuantity:String,packer:String,workbench:String, packageMaterial:String    ){
        val  param = HashMap<String, Any>()
        param["pickId"] = pickId
        param["packQuantity"] = packQuantity
        param["packer"] = packer
        param["workbench"] = workbench
        param["packageMaterial"] = packageMaterial
        request(
            {
                getApiService().submitReviewed(param)
            },{
                // The payload is converted with toString, so submitData always holds a String
                // whatever type the API returns.
                submitData.value= DataUiState(true,it.toString(),"",true)}
            ,{
                submitData.value=
                    DataUiState(false, "", it.errorMsg)
            }
            ,showLoading = true,loadingMessage = "数据请求中......" )

    }

    /**
     * Checks a packaging material code scoped to a tenant and a customer, and posts the material
     * details or an all-empty placeholder.
     */
    fun checkPackageMaterial(packageMaterialCode  :String ,tenantId :String ,customerId :String     ){
        val  param = HashMap<String, Any>()
        param["packageMaterialCode"] = packageMaterialCode
        param["tenantId"] = tenantId
        param["customerId"] = customerId

        request(
            {
                getApiService().checkPackageMaterial(param)
            },{
                packageData.value= DataUiState(true,it,"",true)}
            ,{
                packageData.value=
                    DataUiState(false, MaterialResponse("","","","",0), it.errorMsg)
            }
            ,showLoading = true,loadingMessage = "数据请求中......" )

    }


    /**
     * The customer id goes straight to the API call rather than through a parameter map.
     */
    fun getRule(customerId:String){
        request(
            {
                getApiService().getQrRule(customerId)
            },
            {
                // Unlike the other methods, this success state is built with only two arguments.
                ruleList.value= DataUiState(true,it)
            },
            {
                ruleList.value= DataUiState(false,QrRuleResponse(0, arrayListOf(), ),it.errorMsg)
            },
            showLoading = true,loadingMessage = "数据请求中......")
    }

     /**
      * Both callbacks are empty and the loading indicator is off, so neither success nor failure
      * reaches any LiveData or the user.
      */
     fun updatePackStartTime( pickId :String){
         val  param = HashMap<String, Any>()
         param["pickId"] = pickId
         request(
             {
                 getApiService().updatePackStartTime(param)
             },
             {

             },{

             },showLoading = false)

    }

     /**
      * Serves both reading and saving the settings through one endpoint. A flag of 0 sends an
      * empty dataConfig list as a pure query, and any other flag sends a one-element list holding
      * data. For example, flag 1 sends dataConfig=[data].
      */
     fun getBatchReviewSetting(
        data: BatchReviewSettingBean,
        flag: Int
    ) {
        // Logs the flag with a timestamp for debugging, and has no effect on the request.
        Log.d("TAGG", flag.toString()+" "+ DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
        val settingList = ArrayList<BatchReviewSettingBean>()
        if (flag == 0){
            //获取 不用保存 直接查询
        }else{
            //保存数据
            settingList.add(data)
        }
        val param = HashMap<String, Any>()
        // The same module type is sent whether the call reads or saves.
        param["moduleType"] = "10003"
        param["dataConfig"] = settingList

        // requestNoCheck is used here, so the success lambda checks the status code itself.
        requestNoCheck(
                { getApiService().getBatchReviewSetting(param) },
                {
                    // Any status other than 200 falls through without setting settingResponse, so
                    // observers receive nothing.
                    if (it.status == 200){
                        if (it.data == null){
                            // A null payload becomes a default bean, so the screen still gets a
                            // usable settings object.
                            settingResponse.value = DataUiState(true, BatchReviewSettingBean())
                        }else{
                            //因为走的同一个接口，所以返回的都是一个list，取第一个即可
                            settingResponse.value = DataUiState(true, it.data!!.dataConfig[0])
                        }
                    }
                },
                {
                    // On failure a default bean is posted together with the error message.
                    settingResponse.value= DataUiState(false,BatchReviewSettingBean(),it.errorMsg)
                },
                showLoading =  true,

        )
    }

    /**
     * Fetches the packaging materials suggested for an order. On failure it posts an empty list.
     */
    fun getMaterialSuggestByOrderInfo(orderId: String){
        val param = HashMap<String, Any>()
        param["orderId"] = orderId
        request(
                { getApiService().getMaterialSuggestByOrderInfo(param) },
                {
                    materialSuggested.value = DataUiState(true, it)
                },
                {
                    materialSuggested.value = DataUiState(false,ArrayList(),it.errorMsg)
                },
                showLoading =  true,loadingMessage = "数据请求中......"
        )
    }
}
