/*
 * Backs a packaging registration screen by turning each user action into one apiService call and
 * publishing the outcome to LiveData that the screen observes. Each public method builds a
 * string-keyed parameter map and runs the call through request or requestNoCheck. Most methods
 * then post a DataUiState into one of five LiveData fields. On failure they post success false
 * with an empty bean or list and the error message, so observers can handle both outcomes. The
 * methods share no state other than these holders and can be called in any order.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.AllocateTaskList
import com.talnelin.pda.cwms.data.model.bean.PackageItemBean
import com.talnelin.pda.cwms.data.model.bean.PackageMaterialResponse
import com.talnelin.pda.cwms.data.model.bean.PackagePersonBean
import com.talnelin.pda.cwms.data.model.bean.PackageRegistSetting
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.util.CacheUtil

/**
 * 包装登记 viewModel
 *
 */
class RequestPackageRegViewModel : BaseViewModel() {

    var personList = MutableLiveData<DataUiState<List<PackagePersonBean>>>()
    var packageData = MutableLiveData<DataUiState<PackageItemBean>>()
    val mMaterialData = MutableLiveData<DataUiState<PackageMaterialResponse>>()
    var customerData = MutableLiveData<DataUiState<AllocateTaskList>>()
    var mSettingData = MutableLiveData<DataUiState<PackageRegistSetting>>()

    /**
     * Looks up packer accounts matching the scanned name within the cached warehouse, using fixed
     * application, data type and work type filters. A failure posts an empty list, so observers
     * never receive a null list.
     */
    fun checkNo(code: String) {
        val map = HashMap<String, Any>()
        map["receiptWarehouseId"] = CacheUtil.wareHouseId.toString()
        map["application"] = "WMS"
        map["dataType"] = 2
        map["workType"] = 4
        map["userName"] = code

        requestNoCheck(
            {
                apiService.selectUserByWarehouseAndType(map)
            },
            {
                personList.value = DataUiState(true, it)
            },
            {
                personList.value = DataUiState(false, arrayListOf(), it.errorMsg)
            },
            true
        )
    }

    fun checkOrderId(materialCode: String, id: String, packagerList: List<PackagePersonBean>) {
        val map = HashMap<String, Any>()
        var userId = ""
        var username = ""
        var names = ""
        // Joins the selected packers into three parallel comma-separated strings. For example, ids
        // 7 and 9 with names A and B give userId "7,9" and name "A,B". An empty list sends empty
        // strings.
        for (packageManPersonRs in packagerList) {
            if (!TextUtils.isEmpty(userId)) {
                userId += ","
                username += ","
                names += ","
            }
            userId += packageManPersonRs.crtUserId
            username += packageManPersonRs.username
            names += packageManPersonRs.name
        }
        map["userId"] = userId
        map["userName"] = username
        map["name"] = names
        map["pickId"] = id
        map["materialCode"] = materialCode.toString()
        requestNoCheck({
            apiService.checkPackageOrderId(map)
        }, {
            // The HTTP call can succeed while the body reports a non-200 status. In that case the
            // server's message is posted as a failure.
            if (it.status == 200) {
                val data = it.data
                // A 200 response with null data posts nothing, so observers keep their previous
                // packageData value.
                data?.let {
                    packageData.value = DataUiState(true, it, "", false, 0, "")
                }
            } else
                packageData.value = DataUiState(false, PackageItemBean(), it.message)
        }, {
            packageData.value = DataUiState(false, PackageItemBean(), it.errorMsg)
        }, true)
    }

    /**
     *  通过包材编码查询包材信息
     */
    fun selectPackageMaterialByCode(customerId: String, packageMaterialCode: String) {
        val map = HashMap<String, Any>()
        // Package material codes are looked up per customer, so the customerId from
        // getOrderCustomerId is expected first.
        map["packageMaterialCode"] = packageMaterialCode
        map["customerId"] = customerId
        request({
            apiService.selectPackageMaterialByCode(map)
        }, {
            mMaterialData.value = DataUiState(true, it)
        }, {
            mMaterialData.value = DataUiState(false, PackageMaterialResponse(), it.errorMsg)
        }, true, "数据提交中......")
    }

    /**
     * 获取包装耗材的配置
     */
    fun getPackScanMaterialFlag() {
        // Sends an empty map, since the setting is not keyed by any parameter here.
        val map = HashMap<String, Any>()
        request({
            apiService.getPackScanMaterialFlag(map)
        }, {
            mSettingData.value = DataUiState(true, it)
        }, {
            mSettingData.value = DataUiState(false, PackageRegistSetting(), it.errorMsg)
        }, true, "请求设置中......")
    }

    /**
     * 获取客户id
     */
    fun getOrderCustomerId(pickId: String) {
        val map = HashMap<String, Any>()
        // The result is published to customerData, where it supplies the customer id that
        // selectPackageMaterialByCode needs.
        map["pickId"] = pickId.toString()
        request({
            apiService.getPackScanMaterialCustomerId(map)
        }, {
            customerData.value = DataUiState(true, it)
        }, {
            customerData.value = DataUiState(false, AllocateTaskList(), it.errorMsg)
        }, true, "请求设置中......")
    }

    /**
     * 包装耗材的配置
     */
    fun setPackScanMaterialFlag(flag: Boolean) {
        val map = HashMap<String, Any>()
        map["flag"] = flag
        // Neither the success nor the error callback updates any LiveData, so the screen gets no
        // result from saving the flag.
        requestNoCheck({
            apiService.setPackScanMaterialFlag(map)
        }, {
            it.status
        }, {
        }, true, "请求设置中......")
    }
}
