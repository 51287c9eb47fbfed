/*
 * Loads the data behind a home menu screen and hands each result to the UI through LiveData
 * holders that carry a success flag, a payload and an error message. The menu comes from the
 * cached user's authorities. Warehouse lists come either from a bundled JSON asset or from the
 * server. A server warehouse load also picks the current warehouse in CacheUtil and then fetches
 * person data, which reads the tenant from that cache, so the selection must run first. The other
 * methods each send one server request through the framework request helpers and post either the
 * payload or a fixed placeholder value when the request fails.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.she.core.loopview.ItemData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.she.framework.core.ext.util.toJson
import com.she.framework.core.state.ResultState
import com.talnelin.pda.cwms.data.model.bean.HomePersonData
import com.talnelin.pda.cwms.data.model.bean.HoneTodoResponse
import com.talnelin.pda.cwms.data.model.bean.MenuClassifyResponse
import com.talnelin.pda.cwms.data.model.bean.RequestActionStatisticalParameter
import com.talnelin.pda.cwms.data.model.bean.RequestAppUpdate
import com.talnelin.pda.cwms.data.model.bean.SpotCheckQueryResponse
import com.talnelin.pda.cwms.data.model.bean.UpdateAppResponse
import com.talnelin.pda.cwms.data.model.bean.WareHouseResponse
import com.talnelin.pda.cwms.data.model.bean.WorkingSettingBean
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.ListDataUiState
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.DateUtil

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import com.she.framework.core.network.BaseResponse
import com.talnelin.pda.cwms.network.getApiService
import java.util.ArrayList
import com.talnelin.pda.cwms.data.model.bean.ApiResponse
import com.talnelin.pda.cwms.data.model.bean.WorkingSettingResponse
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.network.AppException

/**
 * Every network call goes through the base class's request or requestNoCheck helpers. With
 * request, the success lambda receives the unwrapped payload, such as the warehouse list. With
 * requestNoCheck, it receives the whole ApiResponse, so the code checks the status itself.
 */
class RequestHomeMenuViewModel : BaseViewModel() {
    /**
     * Carries only menu groups that have at least one child; an exception while building it posts
     * an empty, unsuccessful list.
     */
    var homeMenuDataState: MutableLiveData<ListDataUiState<MenuClassifyResponse>> = MutableLiveData()
    /**
     * Filled from the bundled warehouse asset. wareHouseDataState below is filled from the server
     * and is the list that getSearchWareHouse filters.
     */
    var wareHouseLocalDataState: MutableLiveData<ListDataUiState<WareHouseResponse>> = MutableLiveData()
    var wareHouseDataState: MutableLiveData<ListDataUiState<WareHouseResponse>> = MutableLiveData()
    /**
     * Rebuilt on every successful server warehouse load, in the same order as the returned list.
     */
    var wareHouseNameList: MutableList<String> = mutableListOf()

    /**
     * Picker items that pair each warehouse with its display name. Both warehouse loaders assign
     * this field, and reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wareHouseItemData: MutableList<ItemData<WareHouseResponse>>

    /**
     * Matches of the last search, kept at the same indexes as the names getSearchWareHouse
     * returns, so a picked name's index finds its warehouse here.
     */
    var searchWareHouseNameList: MutableList<WareHouseResponse> = mutableListOf()

    var spotCheckQueryData: MutableLiveData<DataUiState<SpotCheckQueryResponse>> =
        MutableLiveData()

    var todoData: MutableLiveData<DataUiState<HoneTodoResponse>> =
        MutableLiveData()

    var todoOfWaitShelveData: MutableLiveData<DataUiState<HoneTodoResponse>> =
        MutableLiveData()

    var cachePickIdList: MutableLiveData<ListDataUiState<String>> = MutableLiveData()

    var updateAppResult: MutableLiveData<DataUiState<UpdateAppResponse>> = MutableLiveData()

    var updateAppNewResult: MutableLiveData<ResultState<UpdateAppResponse>> = MutableLiveData()

    var updateOperationConfig: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()

    var settingResponse: MutableLiveData<DataUiState<WorkingSettingBean>> = MutableLiveData()

    var homePersonData: MutableLiveData<DataUiState<HomePersonData>> = MutableLiveData()

    /**
     * 系统数据初始化
     */
    fun getSystemData(context: Context) {//主页项
        // A failure anywhere in the block, such as a missing asset, posts an unsuccessful empty
        // list instead of crashing.
        try {
            //默认数据
            val tempList = mutableListOf<MenuClassifyResponse>()
            val inputStream: InputStream = context.assets.open("homeMenuData.json")
            val contents = StringBuilder()
            val reader = BufferedReader(
                InputStreamReader(
                    inputStream, "utf-8"
                )
            )
            var line: String? = null
            while (reader.readLine().also { line = it } != null) {
                contents.append(line)
            }
            inputStream.close()
            reader.close()

            val data = mutableListOf<MenuClassifyResponse>()
            if (tempList.size == 0) {
                // With no cached user, or no pdaAuthorities on that user, data stays empty and the
                // screen receives a successful but empty menu.
                if (CacheUtil.getUser() != null) {
                    if (CacheUtil.getUser()?.pdaAuthorities != null) {
                        data.addAll(CacheUtil.getUser()!!.pdaAuthorities)
                    }
                }
            }
            data.forEach {
                Log.d("TAGG", "${it.classifyName} ${it.children.size}")
            }

            val tmpData = arrayListOf<MenuClassifyResponse>()
            if (data.size > 0) {
                data.forEach {
                    // Groups without children are dropped. For example, authorities [A with 2
                    // children, B with 0] give a menu of just [A].
                    if (it.children.size > 0) {
                        tmpData.add(it)
                    }
                }
            }

            val menuState = ListDataUiState(
                isSuccess = true,
                listData = tmpData
            )
            // Setting value must happen on the main thread, which holds when this method is called
            // from UI code.
            homeMenuDataState.value = menuState
        } catch (e: Exception) {
            val menuState = ListDataUiState(
                isSuccess = false,
                listData = arrayListOf<MenuClassifyResponse>()
            )
            homeMenuDataState.value = menuState
        }
    }

    /**
     * 仓库数据
     */
    @SuppressLint("CheckResult")
    fun getWareHouseLocalData(context: Context) {
        try {
            var tempList = arrayListOf<WareHouseResponse>()
            // The asset's lines are joined without separators, which JSON parsing tolerates
            // because line breaks are only whitespace.
            val inputStream: InputStream = context.assets.open("wareHouseData.json")
            val contents = StringBuilder()
            val reader = BufferedReader(
                InputStreamReader(
                    inputStream, "utf-8"
                )
            )
            var line: String? = null
            while (reader.readLine().also { line = it } != null) {
                contents.append(line)
            }
            inputStream.close()
            reader.close()
            if (tempList.size == 0) {
                // TypeToken keeps the generic element type so Gson builds WareHouseResponse
                // objects rather than maps. Malformed JSON throws and lands in the catch block.
                val result: ArrayList<WareHouseResponse> = Gson().fromJson(
                    contents.toString(), object : TypeToken<List<WareHouseResponse>>() {}.type
                )
                tempList = result
            }


            wareHouseItemData = mutableListOf()
            tempList.forEach {
                val data = ItemData<WareHouseResponse>()
                data.item = it
                data.itemName = it.warehouseName
                wareHouseItemData.add(data)
            }

            val wareHouseState = ListDataUiState(
                isSuccess = true,
                listData = tempList
            )
            wareHouseLocalDataState.value = wareHouseState
        } catch (e: Exception) {
            val wareHouseState = ListDataUiState<WareHouseResponse>(
                isSuccess = false,
                listData = arrayListOf()
            )
            wareHouseLocalDataState.value = wareHouseState
        }
    }

    @SuppressLint("CheckResult")
    fun getWareHouseData() {
        val user = CacheUtil.getUser()
        // With no cached user, the safe call yields null and toString sends the text "null" as the
        // id.
        val userId: String = user?.userId.toString()
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["userId"] = userId

        request(
            {
                // mutableMapOf returns a LinkedHashMap, which is a HashMap, so this cast succeeds.
                requestHomeMenuViewModelGetWareHouseData1(params as HashMap<String, Any>)
            },
            {
                //请求成功
                wareHouseItemData = mutableListOf()
                wareHouseNameList = mutableListOf()
                it.forEach {
                    val data = ItemData<WareHouseResponse>()
                    data.item = it
                    data.itemName = it.warehouseName
                    wareHouseItemData.add(data)
                    // The name list and the item list grow in step, so their indexes match.
                    wareHouseNameList.add(it.warehouseName)

                    if (CacheUtil.getWareHouse() != null) {
                        // Restores the previously chosen warehouse by id, refreshing its cached
                        // object with the server copy.
                        if (CacheUtil.getWareHouse()?.warehouseId == it.warehouseId) {
                            CacheUtil.setCurrentWareHouse(it)
                            CacheUtil.wareHouseId = it.warehouseId
                        }
                    }
                }
                // The first-time fallback picks the first warehouse. Only this path sets tenantId;
                // a matched warehouse above leaves tenantId as it was.
                if (CacheUtil.getWareHouse() == null && it.isNotEmpty()) {
                    CacheUtil.setCurrentWareHouse(it[0])
                    CacheUtil.wareHouseId = it[0].warehouseId
                    CacheUtil.tenantId = it[0].tenantId
                }

                val wareHouseState = ListDataUiState(
                    isSuccess = true,
                    listData = it
                )
                // Published after the selection so observers see a current warehouse already set
                // in the cache.
                wareHouseDataState.value = wareHouseState

                Log.d("TAGG", it.firstOrNull()?.toJson() ?: "")
                Log.d("TAGG", "${CacheUtil.tenantId} ${CacheUtil.wareHouseId}")
                // Must follow the selection above, because the person request reads the tenant
                // from the cached warehouse.
                getHomePagePersonData()
            },
            {
                //请求失败
                val wareHouseState = ListDataUiState<WareHouseResponse>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    listData = arrayListOf()
                )
                wareHouseDataState.value = wareHouseState
            }
        )
    }

    fun getSearchWareHouse(key: String): MutableList<String> {
        val tempData = mutableListOf<String>()
        searchWareHouseNameList.clear()
        // Throws if no warehouse state has been posted yet, so getWareHouseData must have answered
        // first. After a failure the list is empty and no names match.
        wareHouseDataState.value!!.listData.forEach {
            // Both sides are uppercased with Locale.ROOT for a case-insensitive substring match.
            // For example, key "ma" matches "Main Hall", and an empty key matches every warehouse.
            if (it.warehouseName.toUpperCase(Locale.ROOT)
                    .contains(key.toUpperCase(Locale.ROOT))
            ) {
                tempData.add(it.warehouseName)
                searchWareHouseNameList.add(it)
            }
        }
        return tempData
    }

    fun getSpotCheck(trackNum: String) {
        request(
            {
                spotCheckRequest(trackNum)
            },
            {
                //请求成功
                spotCheckQueryData.value = DataUiState(
                    isSuccess = true,
                    data = it
                )
            },
            {
                //请求失败
                spotCheckQueryData.value = DataUiState(
                    isSuccess = false,
                    data = SpotCheckQueryResponse("", "", arrayListOf()),
                    errorMsg = it.errorMsg
                )
            },
            showLoading = true
        )
    }

    /**
     * Sends {"id": userId, "operationConfig": {"hidePickTaskList": hide}}. The answer goes to
     * updateOperationConfigResult; a failed request is ignored.
     */
    fun updateOperationConfig(hide: Boolean) {
        val params: MutableMap<String, Any?> = mutableMapOf()
        val mapData: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
        val user = CacheUtil.getUser()
        // Same null-user rule as the warehouse load: a missing user sends "null" as the id.
        params["id"] = user?.userId.toString()
        mapData["hidePickTaskList"] = hide
        // The nested map is sent as a JSON object under operationConfig.
        params["operationConfig"] = mapData

        requestNoCheck({
            requestHomeMenuViewModelUpdateOperationConfig1(params as HashMap<String, Any>)
        }, {
            //请求成功
            // The cached user takes the new flag at once.
            updateOperationConfigResult(it, hide)
        }, {
            //请求失败
        }, showLoading = true, loadingMessage = "数据请求中......")
    }

    fun getTodoData(warehouseId: String) {
        val params: MutableMap<String, Any?> = mutableMapOf()
        // Every value, even page and limit, is sent as a string. The request always asks for the
        // first page of 20.
        params["isPda"] = "1"
        params["page"] = "1"
        params["limit"] = "20"
        params["warehouseId"] = warehouseId
        // This overload never shows a loading dialog; the overload below lets the caller choose.
        request(
            {
                requestHomeMenuViewModelGetTodoData1(params as HashMap<String, Any>)
            },
            {
                //请求成功
                todoData.value = DataUiState(
                    isSuccess = true,
                    data = it
                )
            },
            {
                //请求失败
                todoData.value = DataUiState(
                    isSuccess = false,
                    data = HoneTodoResponse(
                        0, 0, 0,
                        0, 0, 0
                    ),
                    errorMsg = it.errorMsg
                )
            },
            showLoading = false
        )
    }

    fun getTodoData(warehouseId: String, isDialog:Boolean) {
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["isPda"] = "1"
        params["page"] = "1"
        params["limit"] = "20"
        params["warehouseId"] = warehouseId
        request(
            {
                requestHomeMenuViewModelGetTodoData4(params as HashMap<String, Any>)
            },
            {
                //请求成功
                todoData.value = DataUiState(
                    isSuccess = true,
                    data = it
                )
            },
            {
                //请求失败
                todoData.value = DataUiState(
                    isSuccess = false,
                    data = HoneTodoResponse(
                        0, 0, 0,
                        0, 0, 0
                    ),
                    errorMsg = it.errorMsg
                )
            },
            showLoading = isDialog
        )
    }

    /**
     * Takes no parameters: the wait-shelve count request sends no warehouse id or paging.
     */
    fun getTodoDataOfWaitShelve() {

        request(
            {
                requestHomeMenuViewModelGetTodoDataOfWaitShelve1()
            },
            {
                //请求成功
                todoOfWaitShelveData.value = DataUiState(
                    isSuccess = true,
                    data = it
                )
            },
            {
                //请求失败
                todoOfWaitShelveData.value = DataUiState(
                    isSuccess = false,
                    data = HoneTodoResponse(
                        0, 0, 0,
                        0, 0, 0
                    ),
                    errorMsg = it.errorMsg
                )
            },
            showLoading = false
        )
    }

    /**
     * Same as the overload above, except the loading dialog follows isDialog.
     */
    fun getTodoDataOfWaitShelve(isDialog:Boolean) {

        request(
            {
                requestHomeMenuViewModelGetTodoDataOfWaitShelve4()
            },
            {
                //请求成功
                todoOfWaitShelveData.value = DataUiState(
                    isSuccess = true,
                    data = it
                )
            },
            {
                //请求失败
                todoOfWaitShelveData.value = DataUiState(
                    isSuccess = false,
                    data = HoneTodoResponse(
                        0, 0, 0,
                        0, 0, 0
                    ),
                    errorMsg = it.errorMsg
                )
            },
            showLoading = isDialog
        )

    }

    /**
     * Publishes the pick ids returned by the server; a failure posts an empty list with the error
     * text.
     */
    fun getCachePickIdByFinishPickData() {
        request(
            {
                cachePickIdByFinishPickDataRequest()
            },
            {
                val wareHouseState = ListDataUiState(
                    isSuccess = true,
                    listData = it
                )
                cachePickIdList.value = wareHouseState
            },
            {
                //请求失败
                val wareHouseState = ListDataUiState<String>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    listData = arrayListOf()
                )
                cachePickIdList.value = wareHouseState
            }
        )
    }

    fun clearCachePickIdFromService(pickId: String) {
        val params: MutableMap<String, Any?> = mutableMapOf()
        // The single id is sent as a one-element array, so the body holds a JSON list.
        params["pickIdList"] = arrayOf(pickId)
        // Both callbacks are empty, so the only visible effect is the loading dialog, and the
        // caller cannot tell success from failure.
        request(
            {
                clearCachePickIdRequest(params as HashMap<String, Any>)
            },
            {
                //请求成功
            },
            {
                //请求失败
            },
            showLoading = true,
            loadingMessage = "数据处理中......"
        )
    }

    fun checkUpdateApp() {
        // Sends a RequestAppUpdate built with its default values.
        val requestAppUpdate = RequestAppUpdate()
        request({
            checkUpdateAppRequest(requestAppUpdate)
        }, {
            //请求成功
            updateAppResult.value = DataUiState(
                isSuccess = true,
                data = it
            )
        }, {
            //请求失败
            updateAppResult.value = DataUiState(
                isSuccess = false,
                data = UpdateAppResponse(false),
                errorMsg = it.errorMsg
            )
        }, showLoading = false)
    }

    /**
     * Fire-and-forget: no loading dialog, and both outcomes are discarded.
     */
    fun activeStatistical() {
        val parameter = RequestActionStatisticalParameter()
        requestNoCheck({
            activeStatisticalRequest(parameter)
        }, {
            //请求成功
        }, {
            //请求失败
        }, showLoading = false, loadingMessage = "")
    }

    fun getWorkSetting(data: WorkingSettingBean, flag: Int) {
        Log.d(
            "TAGG",
            "$flag ${DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss")}"
        )
        val dataConfig = mutableListOf<WorkingSettingBean>()
        // flag 0 sends an empty dataConfig. Any other value sends the given bean as the single
        // entry. For example, getWorkSetting(bean, 1) sends [bean].
        if (flag != 0) {
            //flag为0时传空集合
            dataConfig.add(data)
        }

        val params: MutableMap<String, Any?> = mutableMapOf()
        params["moduleType"] = "10002"
        params["dataConfig"] = dataConfig//可以空着.

        requestNoCheck({
            requestHomeMenuViewModelGetWorkSetting1(params as HashMap<String, Any>)
        }, {
            //请求成功
            if (it.status == 200) {
                if (it.data != null) {
                    settingResponse.value = DataUiState(
                        isSuccess = true,
                        data = it.data!!.dataConfig[0]
                    )
                } else {
                    // A 200 response with no data still counts as success, with a default
                    // WorkingSettingBean.
                    settingResponse.value = DataUiState(
                        isSuccess = true, data = WorkingSettingBean(),
                    )
                }
            }
        }, {
            //请求失败
            settingResponse.value = DataUiState(
                isSuccess = false,
                data = WorkingSettingBean(),
                errorMsg = it.errorMsg
            )
        }, showLoading = true)
    }

    fun getHomePagePersonData() {
        // tenantId is read from CacheUtil.getWareHouse(), not currentWareHouse, and is passed on even
        // when null.
        val tenantId = CacheUtil.getWareHouse()?.tenantId
        // Runs without a loading dialog; the failure path posts an empty HomePersonData so
        // observers never see null data.
        request({
            homePagePersonDataRequest(tenantId)
        }, {
            //请求成功
            homePersonData.value = DataUiState(
                isSuccess = true,
                data = it
            )
        }, {
            //请求失败
            homePersonData.value = DataUiState(
                isSuccess = false,
                data = HomePersonData(),
                errorMsg = it.errorMsg
            )
        }, showLoading = false)
    }

    /**
     * Uses the fallback request instead of the primary one and shows loading when isDialog is
     * true. Both overloads post to homePersonData, so the later answer replaces the earlier one.
     */
    fun getHomePagePersonData(isDialog: Boolean) {
        // Reads the tenant the same way as the overload above, so it also depends on the warehouse
        // already being selected.
        val tenantId = CacheUtil.getWareHouse()?.tenantId
        request({
            homePagePersonDataFallbackRequest(tenantId)
        }, {
            //请求成功
            homePersonData.value = DataUiState(
                isSuccess = true,
                data = it
            )
        }, {
            //请求失败
            homePersonData.value = DataUiState(
                isSuccess = false,
                data = HomePersonData(),
                errorMsg = it.errorMsg
            )
        }, showLoading = isDialog)
    }

    internal suspend fun requestHomeMenuViewModelGetWareHouseData1(request: HashMap<String, Any>): BaseResponse<ArrayList<WareHouseResponse>> =
        getApiService().getWarehouseList(request)

    internal suspend fun requestHomeMenuViewModelGetTodoData1(request: HashMap<String, Any>): BaseResponse<HoneTodoResponse> =
        getApiService().getTodo(request)

    internal suspend fun requestHomeMenuViewModelGetTodoData4(request: HashMap<String, Any>): BaseResponse<HoneTodoResponse> =
        getApiService().getTodo(request)

    suspend fun requestHomeMenuViewModelGetTodoDataOfWaitShelve1(): BaseResponse<HoneTodoResponse> =
        getApiService().getTodoOfWaitShelve()

    suspend fun requestHomeMenuViewModelGetTodoDataOfWaitShelve4(): BaseResponse<HoneTodoResponse> =
        getApiService().getTodoOfWaitShelve()

    internal suspend fun requestHomeMenuViewModelGetWorkSetting1(request: HashMap<String, Any>): ApiResponse<WorkingSettingResponse> =
        getApiService().getWorkSetting(request)

    internal suspend fun requestHomeMenuViewModelUpdateOperationConfig1(request: HashMap<String, Any>): ApiResponse<Any> =
        getApiService().updateOperationConfig(request)

    /**
     * Called with the raw ApiResponse from updateOperationConfig's success path. A transport
     * failure never reaches it.
     */
    internal fun updateOperationConfigResult(response: ApiResponse<Any>, hide: Boolean) {
        when (response.status) {
            200 -> {
                // Store the flag in the cached user only when it has an operation config
                CacheUtil.getUser()?.run {
                    operationConfig?.let {
                        it.hidePickTaskList = hide
                        // Assigned back so the CacheUtil.getUser() setter receives the changed user.
                        CacheUtil.setUser(this)
                    }
                }
            }

            else ->ToastUtils.showShort(response.message)
        }
    }

    /**
     * Shows the exception's message as a short toast and changes no state.
     */
    internal fun updateOperationConfigError(exception: AppException) {
        ToastUtils.showShort(exception.message)
    }
}
