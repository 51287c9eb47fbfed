/*
 * Declares the Retrofit contract the handheld client uses to reach the warehouse backend. Each
 * suspend method maps one HTTP call to a path relative to SERVER_URL. The calls cover login and
 * captcha, home to-dos and statistics, receiving, sorting, picking, review, weighing, transfers,
 * stock taking, shelving, returns and module settings. A Retrofit instance built outside this
 * interface turns it into an implementation, and its converter serialises the bodies (maps, typed
 * beans, Gson JsonObject and JsonArray) and parses the replies, most of them wrapped in
 * ApiResponse. As suspend functions, the calls run inside a coroutine and, by Retrofit's rules,
 * throw on a non-2xx status or an I/O failure instead of returning a value. The interface holds no
 * state of its own.
 */
package com.talnelin.pda.cwms.network

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.talnelin.pda.cwms.data.model.bean.AllocateListResponse
import com.talnelin.pda.cwms.data.model.bean.AllocateSubmitBean
import com.talnelin.pda.cwms.data.model.bean.AllocateTaskList
import com.talnelin.pda.cwms.data.model.bean.ApiResponse
import com.talnelin.pda.cwms.data.model.bean.BatchReviewGoodstResponse
import com.talnelin.pda.cwms.data.model.bean.BatchReviewListResponse
import com.talnelin.pda.cwms.data.model.bean.BatchReviewSettingResponse
import com.talnelin.pda.cwms.data.model.bean.BindContainer
import com.talnelin.pda.cwms.data.model.bean.BindContainerResponse
import com.talnelin.pda.cwms.data.model.bean.BoxScanningRequest
import com.talnelin.pda.cwms.data.model.bean.CancleOrderDetail
import com.talnelin.pda.cwms.data.model.bean.CancleOrderResponse
import com.talnelin.pda.cwms.data.model.bean.ChangeModeResponse
import com.talnelin.pda.cwms.data.model.bean.ContainerReturnorderDetailRequest
import com.talnelin.pda.cwms.data.model.bean.ContainerShelvingData
import com.talnelin.pda.cwms.data.model.bean.ContainerShelvingGoodsDetailData
import com.talnelin.pda.cwms.data.model.bean.CustomerBean
import com.talnelin.pda.cwms.data.model.bean.DefectiveReason
import com.talnelin.pda.cwms.data.model.bean.GoodsSNInfo
import com.talnelin.pda.cwms.data.model.bean.GoodsTypeResponse
import com.talnelin.pda.cwms.data.model.bean.HandOverDetailListResponse
import com.talnelin.pda.cwms.data.model.bean.HandOverDetailResponse
import com.talnelin.pda.cwms.data.model.bean.HistoryReturnEnterResponse
import com.talnelin.pda.cwms.data.model.bean.HomePersonData
import com.talnelin.pda.cwms.data.model.bean.HoneTodoResponse
import com.talnelin.pda.cwms.data.model.bean.ImageAuthCodeResponse
import com.talnelin.pda.cwms.data.model.bean.InventoryBean
import com.talnelin.pda.cwms.data.model.bean.InventoryData
import com.talnelin.pda.cwms.data.model.bean.InventoryDetailResponse
import com.talnelin.pda.cwms.data.model.bean.InventoryItem
import com.talnelin.pda.cwms.data.model.bean.InventoryListRsp
import com.talnelin.pda.cwms.data.model.bean.InventoryRecord
import com.talnelin.pda.cwms.data.model.bean.InventoryRecordResponse
import com.talnelin.pda.cwms.data.model.bean.ItemV2Rsp
import com.talnelin.pda.cwms.data.model.bean.LastPickTaskDataListResponse
import com.talnelin.pda.cwms.data.model.bean.ListResponse
import com.talnelin.pda.cwms.data.model.bean.LocationInventoryAll
import com.talnelin.pda.cwms.data.model.bean.MaterialResponse
import com.talnelin.pda.cwms.data.model.bean.MaterialSuggested
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewMaterialRequest
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewResponse
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewSubmitResponse
import com.talnelin.pda.cwms.data.model.bean.NotifyMessages
import com.talnelin.pda.cwms.data.model.bean.PackageItemBean
import com.talnelin.pda.cwms.data.model.bean.PackageMaterialResponse
import com.talnelin.pda.cwms.data.model.bean.PackagePersonBean
import com.talnelin.pda.cwms.data.model.bean.PackageRegistSetting
import com.talnelin.pda.cwms.data.model.bean.PickContainer
import com.talnelin.pda.cwms.data.model.bean.PickContainerListResponse
import com.talnelin.pda.cwms.data.model.bean.PickSearchResponse
import com.talnelin.pda.cwms.data.model.bean.PickTaskDataListResponse
import com.talnelin.pda.cwms.data.model.bean.PickTaskSubmitDataResponse
import com.talnelin.pda.cwms.data.model.bean.PorductProfileSubmitBean
import com.talnelin.pda.cwms.data.model.bean.QrRuleResponse
import com.talnelin.pda.cwms.data.model.bean.ReasonBean
import com.talnelin.pda.cwms.data.model.bean.ReceiptData
import com.talnelin.pda.cwms.data.model.bean.ReceiveAndShelveData
import com.talnelin.pda.cwms.data.model.bean.ReceiveAndShelveSubmitResposne
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskItem
import com.talnelin.pda.cwms.data.model.bean.RecommandLocation
import com.talnelin.pda.cwms.data.model.bean.RecommendLocationResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishDetailDataResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishSubmitDataResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishTaskDataResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishedBatchGoodsListResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishedGoodsDetailResponse
import com.talnelin.pda.cwms.data.model.bean.ReqInventoryAdjust
import com.talnelin.pda.cwms.data.model.bean.ReqInventoryTransfer
import com.talnelin.pda.cwms.data.model.bean.RequestActionStatisticalParameter
import com.talnelin.pda.cwms.data.model.bean.RequestAppUpdate
import com.talnelin.pda.cwms.data.model.bean.RequestRecipientsParameter
import com.talnelin.pda.cwms.data.model.bean.RequestReturnBean
import com.talnelin.pda.cwms.data.model.bean.RequestReturnEntryParameter
import com.talnelin.pda.cwms.data.model.bean.RequestScanDataSubmitParameter
import com.talnelin.pda.cwms.data.model.bean.ReturnBean
import com.talnelin.pda.cwms.data.model.bean.ReturnBeanResponse
import com.talnelin.pda.cwms.data.model.bean.ReturnEntryResponse
import com.talnelin.pda.cwms.data.model.bean.ReturnGoodsBean
import com.talnelin.pda.cwms.data.model.bean.ReturnMergeBean
import com.talnelin.pda.cwms.data.model.bean.ReviewSettingResponse
import com.talnelin.pda.cwms.data.model.bean.RuleInfoResponse
import com.talnelin.pda.cwms.data.model.bean.ScanTakingDataResponse
import com.talnelin.pda.cwms.data.model.bean.ScanTakingListResponse
import com.talnelin.pda.cwms.data.model.bean.SearchLocationDataResponse
import com.talnelin.pda.cwms.data.model.bean.ShelfLifeItem
import com.talnelin.pda.cwms.data.model.bean.ShelvingGoodsResponse
import com.talnelin.pda.cwms.data.model.bean.ShelvingResponse
import com.talnelin.pda.cwms.data.model.bean.ShelvingSubmitResponse
import com.talnelin.pda.cwms.data.model.bean.SnCheckDataBean
import com.talnelin.pda.cwms.data.model.bean.SnPickDetail
import com.talnelin.pda.cwms.data.model.bean.SplitterWall
import com.talnelin.pda.cwms.data.model.bean.SpotCheckQueryResponse
import com.talnelin.pda.cwms.data.model.bean.SpotCheckSubmitResponse
import com.talnelin.pda.cwms.data.model.bean.StockOutTransferSubmitResponse
import com.talnelin.pda.cwms.data.model.bean.StockRuleInfo
import com.talnelin.pda.cwms.data.model.bean.StockTakingGoodsBean
import com.talnelin.pda.cwms.data.model.bean.StockTakingItemBean
import com.talnelin.pda.cwms.data.model.bean.SubmitInventoryBean
import com.talnelin.pda.cwms.data.model.bean.TakeDownLocationResposne
import com.talnelin.pda.cwms.data.model.bean.UpdateAppResponse
import com.talnelin.pda.cwms.data.model.bean.User
import com.talnelin.pda.cwms.data.model.bean.WareHouseResponse
import com.talnelin.pda.cwms.data.model.bean.WeightPickBean
import com.talnelin.pda.cwms.data.model.bean.WeightPickDetailResponse
import com.talnelin.pda.cwms.data.model.bean.WeightPickListResponse
import com.talnelin.pda.cwms.data.model.bean.WeightPickScanResponse
import com.talnelin.pda.cwms.data.model.bean.WeightPickSubmitBean
import com.talnelin.pda.cwms.data.model.bean.WeightResponse
import com.talnelin.pda.cwms.data.model.bean.WorkingSettingResponse
import com.talnelin.pda.cwms.viewmodel.request.RequestWeightViewModel

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {
    /**
     * Only SERVER_URL is visible outside the interface, so it is the one value the code that
     * builds Retrofit can read.
     */
    companion object {
        /**
         * The environment constants are private, so choosing another server means editing the
         * SERVER_URL assignment, not setting a value at run time.
         */
        private const val SERVER_URL_SIT = "http://10.130.136.143:8081/"
        private const val SERVER_URL_RELEASE = "https://warehouse-api.example/"

        private const val SERVER_URL_TEST = "http://192.168.203.70:8765/"
        /**
         * A compile-time constant, so changing the target server needs a rebuild. Retrofit rejects
         * a base URL that does not end in a slash, and each of the three constants meets that.
         */
        const val SERVER_URL = SERVER_URL_RELEASE
    }

    // ============================登录页面 start============================

    @FormUrlEncoded
    @POST("api/auth/oauth/token")
    suspend fun login(@Field("username") username: String,
                      @Field("password") password: String,
                      @Field("code") code: String,
                      @Field("grant_type") grantType: String = "password",
                      @Field("loginFrom") loginFrom: String = "pda",
                      @Field("key") key: String): ApiResponse<User>

    /**
     * 获取验证码图片
     */
    @GET("api/auth/oauth/captcha")
    suspend fun getImageCode(): ApiResponse<ImageAuthCodeResponse>

    // ============================登录页面 end============================

    /*
     * Home Activity start
     */

    /**
     * 获取待办列表
     * @param: req URL参数
     */
    @POST("api/wms/mainContrller/getPendingItems")
    suspend fun getTodo(@Body req: HashMap<String, Any>): ApiResponse<HoneTodoResponse>

    /**
     * 获取带上架的 待办数量
     */
    @GET("api/inbound/main/getPendingItems")
    suspend fun getTodoOfWaitShelve(): ApiResponse<HoneTodoResponse>


    /**
     * 获取通知信息列表
     * @param: req URL参数
     */
    @POST("api/wms/mainContrller/getNotifyMessages")
    suspend fun getNotifyMessages(@Body req: HashMap<String, Any>): ApiResponse<ArrayList<NotifyMessages>>

    /**
     * app 版本检查
     * @param: versionNum 版本号
     */
    @GET("/api/admin/handheldVersion/check/{versionNum}")
    suspend fun checkUpdateApp(@Path("versionNum") versionNum: String): ApiResponse<UpdateAppResponse>

    /**
     * app 在线升级
     * @param: data 升级参数
     */
    @POST("/api/admin/api/handheld/Info")
    suspend fun updateApp(@Body data: RequestAppUpdate): ApiResponse<UpdateAppResponse>

    /**
     * 上报页面元素访问事件
     * @param: req 请求参数
     */
    @POST("api/wms/collect/visited/element")
    suspend fun collectEventAction(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 上报页面访问信息
     * @param: req 请求参数
     */
    @POST("api/wms/collect/visited/webpage")
    suspend fun collectPageInfo(@Body req: HashMap<String, Any>): ApiResponse<Any>


    /**
     * 获取首页的个人业绩信息
     * @param: tenantId 租户 id
     */
    @GET("api/report/performance/statistics/pda")
    suspend fun getHomePagePersonData(@Header("TenantId") tenantId: String): ApiResponse<HomePersonData>

    //app 活跃度统计
    @POST("/api/admin/api/handheld/log")
    suspend fun activeStatistical(@Body data: RequestActionStatisticalParameter): ApiResponse<Any>
    /*
     * Home Activity end
     */

    /*
     * Scan Taking Fragment start
     */
    @GET("api/inbound/receipt/getByPage")
    suspend fun receiveList(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<ScanTakingListResponse>

    /**
     * Same query-map shape and reply type as receiveList, but it reads fresh receipts. With
     * encoded = true, keys and values go into the query string exactly as given, so the caller
     * must escape characters such as &, = or spaces itself.
     */
    @GET("api/inbound/freshReceipt/getByPage")
    suspend fun receivFresheList(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<ScanTakingListResponse>


    /**
     * 补货管理接口 - 区间补货 整散补货列表数据
     */
    @GET("api/wms/replenishmentTask/pageByType")
    suspend fun replenishTaskListData(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<ReplenishTaskDataResponse>

    /**
     * Reads one page of receipt details. The paging and filter keys travel in req and are appended
     * as query parameters in the map's iteration order, which a HashMap does not fix, so the
     * server must not depend on that order.
     */
    @GET("api/inbound/receiptDetail/page")
    suspend fun getDifferenceList(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<ScanTakingDataResponse>

    /**
     * 扫码收货明细列表
     */
    @POST("api/inbound/receiptDetail/itemPage")
    suspend fun getReceiptItem(@Body req: HashMap<String, Any>): ApiResponse<ArrayList<ReceiveTaskItem>>

    /**
     * 扫码收货提交
     */
    @POST("api/inbound/receipt/{receiptId}/scanReceiptsubmit")
    suspend fun submitReceived(@Path("receiptId") receiptId: String, @Body list: List<ReceiptData>): ApiResponse<Any>

    /**
     * 容器和货品
     */
    @GET("/api/inbound/receipt/getItemInfo")
    suspend fun getItemInfo(@Query("keyword") keyword: String,
        @Query("isPda") isPda: String,
                            @Query("warehouseId") warehouseId: String): ApiResponse<ReturnGoodsBean>
    /**
     * 容器和货品 2.0 版本
     */
    @GET("/api/inbound/receipt/getItemInfo2Pda")
    suspend fun getItemInfoV2(@Query("keyword") keyword: String,
                              @Query("isPda") isPda: String,
                              @Query("warehouseId") warehouseId: String): ApiResponse<ReturnGoodsBean>

    /**
     * Defective reasons come back as a plain list inside ApiResponse, not as a paged wrapper, so
     * one call returns every reason the server sends for the given filters.
     */
    @GET("api/inbound/defectiveReason/list")
    suspend fun getDefectiveReasonList(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<ArrayList<DefectiveReason>>

    /**
     * 按仓库和类型查询用户
     */
    @GET("api/admin/depart/selectUserByWarehouseAndType")
    suspend fun selectUserByWarehouseAndType(@QueryMap(encoded = true) req: HashMap<String, Any>): List<PackagePersonBean>

    /**
     * The body is a bare JSON array of strings. An empty list is written as [] and the request is
     * still sent, so callers decide whether an empty submit makes sense.
     */
    @POST("api/inbound/receipt/scanWholeSubmit/pda")
    suspend fun getDifferenceSubmit(@Body list: List<String>): ApiResponse<Any>

    /**
     * Despite the get in its name, this is a POST to a scan-and-submit path, and each call can
     * change server state. The reply is a list of HandOverDetailListResponse.
     */
    @POST("api/wms/packingList/packingOrderScanAndSubmit")
    suspend fun getHandOverDataList(@Body req: HashMap<String, Any>): ApiResponse<ArrayList<HandOverDetailListResponse>>

    /*
     * Scan Taking Fragment end
     */

    /*
     * Allocate list Fragment start
     */

    /**
     * 分拣任务待分拣列表
     */
    @GET("api/packing/pickTask/page")
    suspend fun batchReviewList(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<BatchReviewListResponse>

    //智慧分拣分拣详情
    @GET("api/wavePicking/pickTask/page")
    suspend fun getAllocationList(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<AllocateListResponse>

    @PUT("api/wavePicking/pickTask/{id}")
    suspend fun submitAllocated(@Path("id")id: String,@Body req: HashMap<String, Any>): ApiResponse<AllocateSubmitBean>

    /*
     * Allocate list Fragment end
     */

    /*
     * Pick Task Fragment start
     */

    /**
     * 获取拣货任务列表
     * @param: req URL参数
     */
    @GET("api/wavePicking/pickTask/page")
    suspend fun pickList(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<PickTaskDataListResponse>

    /**
     * 获取播种墙列表
     */
    @GET("api/wavePicking/sowDesk/selectSowDeskList")
    suspend fun getShowDeskList(): ApiResponse<ArrayList<SplitterWall>>

    /**
     * 根据分栋墙接口获取最后待拣列表商品
     */
    @POST("api/wavePicking/pickLocation/getSmartMergeOrder")
    suspend fun getSmartMergeOrder(@Body jsonObject: JsonObject): ApiResponse<LastPickTaskDataListResponse>

    /**
     * 根据笼车获取最后待拣商品
     */
    @POST("api/wavePicking/pickLocation/pickAndDivideDetail")
    suspend fun pickAndDivideDetail(@Body jsonObject: JsonObject): ApiResponse<LastPickTaskDataListResponse>

    /**
     * 分栋墙和笼车拣货完成提交
     */
    @POST("api/wavePicking/pickTask/quickSubmitSmartMergeOrder")
    suspend fun quickSubmitSmartMergeOrder(@Body jsonObject: JsonObject): ApiResponse<PickTaskSubmitDataResponse>

    /**
     * 检查补货任务
     */
    @POST("api/wavePicking/pickTask/checkNoReplTask")
    suspend fun checkNoReplTask(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /*
   * Pick Task Fragment end
   */

    /*
     * Transit Warehouse Fragment start
     */

    /**
     * 中转仓列表
     */
    @GET("api/wms/returnLocation/pageForPDA")
    suspend fun getReturnList(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<ReturnBeanResponse>

    /**
     * 中转使用的仓库列表
     */
    @GET("api/admin/api/v2/warehouse/wms")
    suspend fun getWarehouseList(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<ArrayList<WareHouseResponse>>

    /**
     * 中转仓 扫描库位 获取容器
     */
    @POST("api/wms/location/returnLocationContainer")
    suspend fun getTargetLocationList(@Body req: HashMap<String, Any>): ApiResponse<ArrayList<InventoryRecord>>
    /**
     * 目标库存
     */
    @POST("api/wms/location/targetContainerForPDA")
    suspend fun getTargetInventory(@Body req: HashMap<String, Any>): ApiResponse<ArrayList<InventoryBean>>
    /**
     * 提交提取列表
     */
    @POST("api/wms/location/scanReturnLocation")
    suspend fun scanReturnLocation(@Body req: HashMap<String, Any>): ApiResponse<ArrayList<InventoryRecord>>

    /**
     * 提交提取列表
     */
    @POST("api/wms/returnLocation/submitForPDA")
    suspend fun submitReturnForPDA(@Body req: HashMap<String, Any>): ApiResponse<ArrayList<InventoryRecord>>

    /**
     * 手持容器提交列表
     */
    @POST("api/wms/returnLocation/submitContainerForPDA")
    suspend fun submitContainerForPDA(@Body data: ArrayList<ReturnMergeBean.OrderDetail>): ApiResponse<ArrayList<ReturnBeanResponse.DataBean>>

    /**
     * 绑定容器提交
     */
    @POST("api/wms/returnLocation/submitForPdaBindContainer")
    suspend fun submitForPdaBindContainer(@Body data: ArrayList<BindContainer>): ApiResponse<BindContainerResponse>

    /**
     * 获取手持容器未提交列表
     */
    @POST("api/wms/returnLocation/getNotReturnLocationListByContainer")
    suspend fun getNotReturnLocationListByContainer(@Body req: HashMap<String, Any>): ApiResponse<ArrayList<ReturnMergeBean>>
    /**
     * 获取手持某容器未提交详情列表
     */
    @POST("api/wms/returnLocation/getNotReturnLocationDetailByContainer")
    suspend fun getNotReturnLocationDetailByContainer(@Body data: ArrayList<ContainerReturnorderDetailRequest>): ApiResponse<ArrayList<ReturnBeanResponse.DataBean>>


    /**
     * 获取手持容器集合
     */
    @POST("api/wms/returnLocation/getUserContainerReturnLocationList")
    suspend fun getUserContainerReturnLocationList(@Body req: HashMap<String, Any>): ApiResponse<ArrayList<ReturnMergeBean>>
    /**
     * 获取手持容器集合
     */
    @POST("api/wms/returnLocation/getUserContainerReturnLocationDetail")
    suspend fun getUserContainerReturnLocationDetail(@Body data: ArrayList<ContainerReturnorderDetailRequest>): ApiResponse<ArrayList<ReturnBeanResponse.DataBean>>

    /*
    * Transit Warehouse Fragment end
    */

    /*
    * 称重管理
    */
    @POST("/api/check/freshOrder/orderQueryPage")
    suspend fun getWeightList(@Body request: HashMap<String, Any>): ApiResponse<WeightPickListResponse>

    /**
     * Returns the weighing items as a bare mutable list inside ApiResponse. Paging keys travel in
     * the JSON body map, not in the query string.
     */
    @POST("/api/check/freshOrderItem/selectItemPage")
    suspend fun selectItemPage(@Body request: HashMap<String, Any>): ApiResponse<MutableList<WeightPickBean>>

    /**
     * Loads one weighing order's detail. The order id travels inside the request map, not in the
     * path.
     */
    @POST("/api/check/freshOrderItem/selectByOrderId")
    suspend fun getWeightDetail(@Body request: HashMap<String, Any>): ApiResponse<WeightPickDetailResponse>

    /**
     * Sends every weighed line in one request as a JSON array. An empty list still produces a
     * request with [] as its body.
     */
    @POST("/api/check/order/weightCheck")
    suspend fun weightCheckSubmit(@Body request: MutableList<WeightPickSubmitBean>): ApiResponse<Any>

    /**
     * The body element is a nested class of RequestWeightViewModel, so changing that class's
     * fields changes this request's JSON. The receipt id goes into the path as one percent-encoded
     * segment.
     */
    @POST("/api/inbound/freshReceipt/{receiptId}/scanReceiptsubmit")
    suspend fun scanReceiptsubmit(
        @Path("receiptId") receiptId: String,
        @Body request: MutableList<RequestWeightViewModel.WeightReceived>
    ): ApiResponse<ListResponse>

    /**
     * Takes the same path parameter and body as scanReceiptsubmit but posts to the whole-submit
     * path. Its reply is untyped, so callers read only the ApiResponse envelope.
     */
    @POST("/api/inbound/freshReceipt/{receiptId}/wholeSubmit")
    suspend fun wholeSubmit(
        @Path("receiptId") receiptId: String,
        @Body request: MutableList<RequestWeightViewModel.WeightReceived>
    ): ApiResponse<Any>

    /**
     * Fresh receipt detail items come back as one WeightResponse. checkVerified below returns its
     * nested ReceiptDetails type, so both share one model.
     */
    @POST("/api/inbound/freshReceiptDetail/itemPage")
    suspend fun weightItemPage(@Body request: HashMap<String, Any>): ApiResponse<WeightResponse>


    /**
     * Checks a scanned barcode through the inbound fresh-barcode path. The reply is a single
     * ReceiptDetails, the same nested type held inside WeightResponse.
     */
    @POST("/api/inbound/bcFreshBarcodePr/checkVerified")
    suspend fun checkVerified(@Body request: HashMap<String, Any>): ApiResponse<WeightResponse.ReceiptDetails>

    /**
     * Same endpoint name as checkVerified but under the wave-picking service. Its reply uses the
     * pick-scan model instead of a receipt model.
     */
    @POST("/api/wavePicking/bcFreshBarcodePr/checkVerified")
    suspend fun getWeightScanVerified(@Body request: HashMap<String, Any>): ApiResponse<WeightPickScanResponse>

    /*
    * Allocate Item  Fragment start
    */

    /**
     * 批量复核 - 待复核明细
     */
    @POST("api/packing/pickTask/selectExpressCodePda")
    suspend fun searchBarcode(@Body req: HashMap<String, Any>): ApiResponse<BatchReviewGoodstResponse>

    /**
     * 批量复核 - 确认复核
     */
    @POST("api/packing/pickTask/selectByPickId")
    suspend fun getRuleData(@Body req: HashMap<String, Any>): ApiResponse<RuleInfoResponse>

    /**
     * 批量复核 - 提交复核
     */
    @POST("api/packing/pickTask/submitPickOrder")
    suspend fun submitReviewed(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 取消订单后确认复核
     */
    @POST("api/wavePicking/order/getCancelOrderInfoByPickId")
    suspend fun getCancelOrderInfoByPickId(@Body req: HashMap<String, Any>): ApiResponse<CancleOrderResponse>

    /**
     * List form of getCancelOrderInfoByPickId. The pick ids travel in the body map, and both calls
     * parse into CancleOrderResponse.
     */
    @POST("api/wavePicking/order/getCancelOrderInfoByPickIdList")
    suspend fun getCancelOrderInfoByPickIdList(@Body req: HashMap<String, Any>): ApiResponse<CancleOrderResponse>

    /**
     * 取消订单后确认复核
     */
    @POST("api/packing/order/getCancelOrderInfoByPickId")
    suspend fun getCancelOrderInfoByPickIdOfReviewed(@Body req: HashMap<String, Any>): ApiResponse<CancleOrderResponse>

    /**
     * Uses the same path and reply type as getCancelOrderInfoByPickIdList. Only the method name
     * separates the two, so callers of either get identical requests.
     */
    @POST("api/wavePicking/order/getCancelOrderInfoByPickIdList")
    suspend fun getCancelOrderInfoByPickIdListOfReviewed(@Body req: HashMap<String, Any>): ApiResponse<CancleOrderResponse>

    /*
    * 多单复核
    */
    //扫描单号复核
    @POST("api/packing/order/multipleReviewScanningByPda")
    suspend fun multipleReviewScanningByPda(@Body jsonObject: JsonObject): ApiResponse<MultipleReviewResponse>
    //复核确认
    @POST("api/packing/packingList/{orderId}/packSubmit")
    suspend fun packSubmit(@Path("orderId")
            orderId: String, @Body jsonObject: JsonArray): ApiResponse<MultipleReviewSubmitResponse>

    /**
     * Same endpoint as packSubmit. packSubmit sends a hand-built JsonArray, while this one lets
     * the converter serialise typed MultipleReviewMaterialRequest items, so both must yield the
     * same JSON shape for the server to accept them alike.
     */
    @POST("api/packing/packingList/{orderId}/packSubmit")
    suspend fun packSubmits(@Path("orderId")
                           orderId: String, @Body jsonObject: List<MultipleReviewMaterialRequest>): ApiResponse<MultipleReviewSubmitResponse>

    /**
     * 官网订单抽查
     */
    //查询订单明细
    @GET("api/wms/orderReview/spotCheck/query")
    suspend fun getSpotCheckOrderInfo(@Query("expressCode") expressCode: String): ApiResponse<SpotCheckQueryResponse>
    //订单提交
    @POST("api/wms/orderReview/spotCheck/{orderId}/submit")
    suspend fun spotCheckSubmit(@Path("orderId")
                                orderId: String, @Body jsonArray: JsonArray): ApiResponse<SpotCheckSubmitResponse>

    /**
     * 敏捷拣货
     */
    //扫描表头标签
    @POST("/api/wavePicking/pickLocation/scanPickContainer")
    suspend fun scanPickContainer(@Body req: HashMap<String, Any>): ApiResponse<PickContainer>

    //按拣货单释放容器
    @POST("/api/wavePicking/pickLocation/releaseContainerByPickId")
    suspend fun releaseContainer(@Body req: HashMap<String, Any>): ApiResponse<Any>

    //按拣货单号或容器号查询拣货任务
    @GET("/api/wavePicking/pickTask/{containerCode}/getPickTaskByIdOrContainer")
    suspend fun getPickTaskByIdOrContainer(@Path("containerCode") containerCode: String): ApiResponse<PickSearchResponse>

    //获取拣货库位
    @POST("api/wavePicking/pickDetail/selectPickDetailByPickId")
    suspend fun getPickDetailById(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     *  仅完成当前拣货
     */
    @POST("api/wavePicking/pickTask/quickSubmit")
    suspend fun pickFinishSubmit(@Body jsonObject: JsonObject): ApiResponse<Any>

    /**
     * SN商品拣货完成提交
     */
    @POST("api/wavePicking/pickTask/quickSubmitPickSn")
    suspend fun pickFinishSNSubmit(@Body jsonObject: JsonObject): ApiResponse<Any>

    /**
     * Same endpoint as pickFinishSNSubmit. The map is serialised as a JSON object whose top-level
     * fields are the map's keys, so it has to carry the fields that the JsonObject variant sets.
     */
    @POST("api/wavePicking/pickTask/quickSubmitPickSn")
    suspend fun pickFinishSubmitMaps(@Body req: HashMap<String, Any>): ApiResponse<Any>
    /**
     * SN商品拣货明细
     */
    @POST("/api/packing/pickLocation/pickAndDivideDetailByItemId")
    suspend fun pickAndDivideDetailByItemId(@Body request: HashMap<String, Any>): ApiResponse<SnPickDetail>

    /**
     * 领取拣货任务
     */
    @POST("/api/wavePicking/pickTask/receivePick")
    suspend fun receivePick(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     *清除完成拣货
     */
    @POST("/api/wavePicking/pickTask/releaseReceivePick")
    suspend fun releaseReceivePick(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 拣货页切换是否显示重量数据接口
     */
    @POST("/api/wavePicking/pickLocation/setNoBarcodePickFlag")
    suspend fun setNoBarcodePickFlag(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 拣货页切换是否显示照片数据接口
     */
    @POST("/api/wavePicking/pickLocation/setScanningPickFlag")
    suspend fun setScanningPickFlag(@Body req: HashMap<String, Any>): ApiResponse<Any>

    // 拣货页防串单模式开启和关闭接口
    @POST("/api/wavePicking/pickLocation/setPickContainerFlag")
    suspend fun setPickContainerFlag(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 拣货页切换是否显示图片、货品名、小件数接口
     */
    @POST("/api/wavePicking/pickLocation/setPicturePickFlag")
    suspend fun setPicFlag(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 拣货页切换是否显示容器盘点接口
     * 正2T 的盘点的标志
     */
    @POST("/api/inbound/receipt/setR02TTruncateFlag")
    suspend fun setR02TTruncateFlag(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 拣货页切换是否显示传包或盘点的接口
     * 1展示传播 2展示盘点
     */
    @POST("/api/wavePicking/pickLocation/setLayoutPickFlag")
    suspend fun setLayoutPickFlag(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 绑定容器  库位号
     */
    @POST("/api/wavePicking/pickLocation/receiverPickContainer")
    suspend fun bindPickContainer(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 检查最后待拣或套笼是否可以进入模式 是否允许使用极速模式
     */
    @POST("api/wavePicking/pickLocation/pickAndDivideCheckFastModel")
    suspend fun checkChangeMode(@Body req: HashMap<String, Any>): ApiResponse<ChangeModeResponse>

    /**
     * 检查是否拣货
     */
    @POST("/api/packing/pickLocation/checkPickListInfo")
    suspend fun checkSnPickGoods(@Body request: HashMap<String, Any>): ApiResponse<Any>

    /*
    * 拣货备货 start
    */
    @POST("/api/wavePicking/freshItemStock/selectItemInfoByItemId")
    suspend fun selectItemInfoByItemId(@Body request: HashMap<String, Any>): ApiResponse<List<ShelfLifeItem>>

    /**
     * Weight variant of selectItemInfoByItemId. It takes the same request-map shape and also
     * returns a list of ShelfLifeItem, so the same screen code can parse either.
     */
    @POST("/api/wavePicking/freshItemStock/selectItemInfoByItemIdWeight")
    suspend fun selectItemInfoByItemIdWeight(@Body request: HashMap<String, Any>): ApiResponse<List<ShelfLifeItem>>

    //获取待拣列表页数和任务数
    @POST("api/wms/replenishmentTask/repTaskPageForPda")
    suspend fun getReplenishedBatchList(@Body req: HashMap<String, String>): ApiResponse<ReplenishedBatchGoodsListResponse>

    //获取待拣任务详情页
    @POST("api/wms/replenishmentTask/repTaskDetailForPda")
    suspend fun getRepTaskDetailForPda(@Body req: HashMap<String, String>): ApiResponse<ReplenishedGoodsDetailResponse>

    //整托补货
    @PUT("api/wms/replenishmentTask/fullReplenishment")
    suspend fun fullReplenishment(@Body itemList: List<ReplenishDetailDataResponse>): ApiResponse<ReplenishSubmitDataResponse>

    // 备货
    @POST("api/wms/replenishmentTask/repTaskSubmitForPda")
    suspend fun repTaskSubmitForPda(@Body req: HashMap<String, Any>): ApiResponse<Any>



    /*
    * 极速模式
    */
    //查找所有最后待拣订单容器号
    @GET("api/wavePicking/pickTask/getUserFinishPointPick")
    suspend fun getPickFinishPickId(): ApiResponse<ArrayList<String>>

    //查找所有拒绝拣货原因记录
    @GET("api/wavePicking/pickTask/getCancelRecord/{id}")
    suspend fun getCancelRecord(@Path("id") id: String): ApiResponse<ArrayList<CancleOrderDetail>>

    //web端保存最后待拣订单容器号
    @POST("api/wavePicking/pickTask/addUserPointPick")
    suspend fun saveCachePickIdToService(@Body req: HashMap<String, Any>): ApiResponse<Any>

    //web端删除最后待拣或者套笼订单容器号
    @POST("api/wavePicking/pickTask/deleteUserPointPick")
    suspend fun clearCachePickIdFromService(@Body req: HashMap<String, Any>): ApiResponse<Any>

    //查询SN列表
    @POST("api/wavePicking/snStock/getSnListNew")
    suspend fun getSnList(@Body req: HashMap<String, Any>): ApiResponse<ArrayList<GoodsSNInfo>>

    //保存SN数据
    @POST("api/wavePicking/pickTask/snPickRecord")
    suspend fun saveSnList(@Body jsonObject: JsonObject): ApiResponse<Any>

    //检查拣货SN页面的任务
    @POST("/api/wavePicking/pickTask/checkUserReceivePick")
    suspend fun checkUserReceivePick(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * Sibling of checkUserReceivePick with the same map body and an untyped ApiResponse<Any>
     * reply. Callers read only the envelope or the raw data, with no typed model.
     */
    @POST("/api/wavePicking/pickTask/checkUserReceivePick2")
    suspend fun checkUserReceivePick2(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * Despite the check in its name, this is a POST to the scan-pack path. It returns the
     * PackageItemBean for the scanned order.
     */
    @POST("/api/packing/packingList/scanPack")
    suspend fun checkPackageOrderId(@Body request: HashMap<String, Any>): ApiResponse<PackageItemBean>

    /*
    * 耗材服务
    */
    @GET("api/packing/packageMaterial/selectPackageMaterialByCode")
    suspend fun selectPackageMaterialByCode(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<PackageMaterialResponse>
    /*
        * 耗材服务
        * 验证快递单
        */
    @GET("api/packing/packageMaterial/selectPackageMaterialByCode")
    suspend fun checkPackageMaterial(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<MaterialResponse>

    /**
     * 获取商品耗材
     */
    @POST("/api/packing/packMaterialSuggest/getMaterialSuggestByOrderInfo")
    suspend fun getMaterialSuggestByOrderInfo(@Body req: HashMap<String, Any>):ApiResponse<ArrayList<MaterialSuggested>>

    /**
     * 商品校验
     */
    @POST("/api/wms/customerItem/addBoxSku")
    suspend fun addBoxScaningSku(@Body boxScanningRequest: BoxScanningRequest): ApiResponse<BoxScanningRequest>
    /*
    * 库存数据统计
  */
    @POST("api/wms/itemStock/statItemStock")
    suspend fun getDataCount(@Body req: HashMap<String, Any>): ApiResponse<InventoryData>


    /*
  * 查询商品信息
  */
    @POST("api/wms/customerItem/selectPdaItemCode")
    suspend fun selectPdaItemCode(@Header("CustomerId") customerId: String,
                               @Body req: HashMap<String, Any>): ApiResponse<ArrayList<ItemV2Rsp.DataBean>>

    /**
     * The CustomerId header scopes the update, the item id goes in the path and the whole DataBean
     * is the body. Fields left null in the bean are omitted by Gson unless the Gson used was built
     * with serializeNulls.
     */
    @PUT("/api/wms/customerItem/{itemId}")
    suspend fun updateGoods(@Header("CustomerId") customerId: String,
                            @Path("itemId") itemId: String,
                            @Body body: ItemV2Rsp.DataBean): ApiResponse<PorductProfileSubmitBean>

    /**
     * 查询商品分组
     */
    @GET("api/wms/itemGroup/page")
    suspend fun getItemGroup(@Header("CustomerId") customerId: String,
                             @QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<GoodsTypeResponse>

    /**
     * 获取商品标识码接口
     */
    @GET("api/inbound/barcodePr/page")
    suspend fun getQrRule(@Query("customerId") customerId: String): ApiResponse<QrRuleResponse>

    /**
     * 搬仓逻辑
     */
    @POST("api/wms/itemStock/get/page")
    suspend fun getInventoryDetailList(@Body req: HashMap<String, Any>): ApiResponse<InventoryDetailResponse>

    /**
     * 扫描校验商品属性
     */
    @POST("api/wms/itemStock/scan/attr")
    suspend fun getScanCheck(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 搬仓逻辑查询库位商品信息
     */
    @POST("/api/wms/itemStockMove/pdaScanLocation")
    suspend fun pdaScanLocation(@Body req: HashMap<String, Any>): ApiResponse<LocationInventoryAll>

    /**
     * 多商品移库提交
     */
    @POST("api/wms/itemStockMove/pdaLocationMoveSubmit")
    suspend fun pdaLocationMoveSubmit(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /*
  * 拣货备货
  */
    //获取补货库位
    @POST("/api/inbound/location/pdaContainerShelve/recommendLocation")
    suspend fun recommendLocation(@Body req: HashMap<String, String>): ApiResponse<Any>

    /**
     * Sends the full list of container goods details. The item type matches what
     * queryPdaDetailSumInfo returns, so a queried list can be edited and posted back without
     * conversion.
     */
    @POST("/api/inbound/receiptRecord/containerShelveSubmit")
    suspend fun containerShelveSubmit(@Body req: MutableList<ContainerShelvingGoodsDetailData>): ApiResponse<Any>
    // 备货 汇总数据查询
    @POST("/api/inbound/receiptRecord/queryPdaDetailSumInfo")
    suspend fun queryPdaDetailSumInfo(@Body req: HashMap<String, Any>): ApiResponse<ArrayList<ContainerShelvingGoodsDetailData>>
    /**
     * A parameterless GET that returns the shelving containers as one plain list, with no paging
     * wrapper.
     */
    @GET("/api/inbound/receiptRecord/getPdaShelveContainerList")
    suspend fun getPdaShelveContainerList(): ApiResponse<ArrayList<ContainerShelvingData>>


    /*
    * 称重管理 / 拣货包装工位
    */
    @GET("/api/wavePicking/pickLocation/getPickContainerList")
    suspend fun getPickContainerList(): ApiResponse<PickContainerListResponse>

    /*
    *  拣货备货
    */

    /**
     * 搬仓逻辑 查询留仓库位接口
     */
    @GET("api/wms/itemStock/selectLocationItemInfo")
    suspend fun getLocationLeft(@QueryMap req: HashMap<String, Any>): ApiResponse<TakeDownLocationResposne>
    /**
     * 仓库调整
     */
    @POST("api/wms/itemAdjust/profitAndLoss/{id}")
    suspend fun inventoryAdjust(@Path("id") id: String, @Body reqInventoryAdjust: ReqInventoryAdjust): ApiResponse<Any>
    /**
     * 移库
     */
    @POST("api/wms/itemStockMove/moveStock")
    suspend fun moveStock(@Header("WarehouseId") warehouseId: String, @Body req: Map<String, @JvmSuppressWildcards Any>): ApiResponse<SubmitInventoryBean>
    /**
     * Same endpoint as moveStock, but it sends no WarehouseId header, takes a typed
     * ReqInventoryTransfer body and returns untyped data.
     */
    @POST("api/wms/itemStockMove/moveStock")
    suspend fun moveStocks(@Body reqInventoryTransfer: ReqInventoryTransfer): ApiResponse<Any>

    /**
     * 耗材管理
     * 订阅接收人
     */
    @POST("api/wms/replenishmentTask/updateRecipients")
    suspend fun updateRecipients(@Body jsonObject: RequestRecipientsParameter): ApiResponse<Any>
    /**
     * Customer list from the wms service. getCustomersByWarehouseId below returns the same
     * CustomerBean type from the admin service.
     */
    @GET("api/wms/customer/queryCustomerList")
    suspend fun getCustomerList(): ApiResponse<ArrayList<CustomerBean>>
    /**
     * Takes no warehouse argument despite its name. The only inputs are the path and whatever the
     * client adds to every request outside this interface.
     */
    @GET("/api/admin/customer/listCustomersByWarehouseId")
    suspend fun getCustomersByWarehouseId(): ApiResponse<ArrayList<CustomerBean>>
    /*
    *  拣货备货
    */

    // 获取操作原因接口
    @GET("api/wms/shapeMove/list")
    suspend fun getReasonList(@Header("WarehouseId") warehouseId: String): ApiResponse<ArrayList<ReasonBean>>
    // 批量调拨拣货生成调拨单
    @POST("api/wms/itemStockMove/updateMoveToLocation")
    suspend fun updateMoveDetails(@Body req: HashMap<String, Any>): ApiResponse<Any>

    // 更新用户操作配置
    @POST("/api/admin/user/updateOperationConfig")
    suspend fun updateOperationConfig(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * Looks up customer stock rules with an encoded query map and returns a single StockRuleInfo,
     * not a list.
     */
    @GET("api/wms/customerRule/getRuleInfo")
    suspend fun getRuleInfo(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<StockRuleInfo>
    /**
     * 盘点相关
     */
    @GET("/api/wms/stockTaking/pdaList")
    suspend fun getStockTakingList(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<ArrayList<StockTakingItemBean>>
    /**
     * pdaCreateInventory is overloaded. This version posts a map and returns the created
     * InventoryItem, and the overload below takes the id as a String for the path. Kotlin picks
     * between them by argument type.
     */
    @POST("/api/wms/stockTaking/pdaCreate")
    suspend fun pdaCreateInventory(@Body req: HashMap<String, Any>): ApiResponse<InventoryItem>
    //创建临时盘点单
    @POST("/api/wms/stockTakingDetail/{inventoryID}/createDetail")
    suspend fun pdaCreateInventory(@Path("inventoryID") inventoryId: String): ApiResponse<Any>


    @GET("/api/wms/stockTakingDetail/pdaList")
    suspend fun getStockCategorizeList(
        @Query("queryType") queryType: String,
        @Query("queryContent") queryContent: String,
        @Query("stockTakingId") stockTakingId: String):  ApiResponse<ArrayList<StockTakingGoodsBean>>


    /**
     * Fetches one stock-taking detail by id. updateStockTaking below posts the same
     * StockTakingGoodsBean type back.
     */
    @GET("/api/wms/stockTakingDetail/{id}")
    suspend fun getStocTakingDetail(@Path("id") id: String): ApiResponse<StockTakingGoodsBean>

    /**
     * The body is the whole bean, so the submit carries every field the converter writes from it,
     * including ones the screen did not change.
     */
    @POST("/api/wms/stockTakingDetail/pdaSubmit")
    suspend fun updateStockTaking(@Body req: StockTakingGoodsBean): ApiResponse<Any>


    /**
     * 库存转移
     */
    @GET("api/wms/itemStockMove/page")
    suspend fun getInventoryMovedList(@Header("WarehouseId") warehouseId: String, @QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<InventoryRecordResponse>
    @POST("api/wms/location/scanLocation")
    suspend fun scanInventoryMoved(@Header("WarehouseId") warehouseId: String, @Body req: Map<String, @JvmSuppressWildcards Any>): ApiResponse<SubmitInventoryBean>
    /**
     * Same header and body shape as scanInventoryMoved, but it posts to the item-scan path and
     * returns untyped data.
     */
    @POST("api/wms/itemStockMove/scanItem")
    suspend fun scanInventoryGoods(@Header("WarehouseId") warehouseId: String, @Body req: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>
    /**
     * An Array<String> body is serialised as a JSON array of strings, the same as a list. The
     * reply carries the transfer submit result.
     */
    @POST("api/wms/itemStockMove/completeMoveNew")
    suspend fun confirmInventoryMoved(@Header("WarehouseId") warehouseId: String, @Body req: Array<String>): ApiResponse<StockOutTransferSubmitResponse>

    /**
     * 库内移转
     */
    @GET("api/wms/itemStockMove/selectByQueryForPda")
    suspend fun getStoclOutMovedList(@Header("WarehouseId") warehouseId: String,
                                    @QueryMap req: HashMap<String, Any>): ApiResponse<InventoryRecordResponse>


    /**
     * 上架管理
     */
    @GET("api/inbound/shelve/page")
    suspend fun getShelvingList(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<ShelvingResponse>

    /**
     * Reads shelving goods from the receipt-record service. Query values are inserted unescaped
     * because encoded = true.
     */
    @GET("api/inbound/receiptRecord/selectShelveDetail")
    suspend fun getShelvingGoodsList(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<ShelvingGoodsResponse>

    /**
     * Receives and shelves in one POST: the receipt id goes in the path and the list of
     * ReceiveAndShelveData is the body. An empty list is still sent as [].
     */
    @POST("/api/inbound/shelve/{receiptId}/receiveAndShelveSubmit")
    suspend fun submitReceivedAndShelve(@Path("receiptId") receiptId: String, @Body list: List<ReceiveAndShelveData>): ApiResponse<ReceiveAndShelveSubmitResposne>

    /** 上架提交 **/
    @POST("api/inbound/receiptRecord/{receiptId}/quicksubmit")
    suspend fun quickSubmit(@Path("receiptId") receiptId: String, @Body req: HashMap<String, Any>): ApiResponse<ShelvingSubmitResponse>

    /**
     * 库位检查
     */
    @POST("/api/inbound/shelve/receiveAndShelveLocationCheck")
    suspend fun checkLocation(@Body req: HashMap<String, Any>): ApiResponse<String>

    /**
     * Posts to the auth service rather than a wms one and returns untyped data.
     */
    @POST("api/auth/oauth/collectInterfaceDirect")
    suspend fun collectInterface(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 库位查询
     */
    @GET("/api/wms/location/page")
    suspend fun searchLocation(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<SearchLocationDataResponse>

    @GET("/api/packing/packingList/getPackScanMaterialFlag")
    suspend fun getPackScanMaterialFlag(@QueryMap req: HashMap<String, Any>): ApiResponse<PackageRegistSetting>

    /**
     * The setter's reply is ReviewSettingResponse, not the PackageRegistSetting that
     * getPackScanMaterialFlag returns, so read and write use different models.
     */
    @POST("/api/packing/packingList/setPackScanMaterialFlag")
    suspend fun setPackScanMaterialFlag(@Body req: HashMap<String, Any>): ApiResponse<ReviewSettingResponse>

    /**
     * Despite its get name, this is a POST. The reply is parsed as AllocateTaskList.
     */
    @POST("/api/packing/packingList/getPackScanMaterialCustomerId")
    suspend fun getPackScanMaterialCustomerId(@Body req: HashMap<String, Any>): ApiResponse<AllocateTaskList>

    /**
     * Returns Any instead of ApiResponse, so the whole reply body comes back unwrapped. With Gson
     * that means maps, lists, strings, doubles or booleans, which callers must cast themselves.
     */
    @GET("/api/packing/packingListDetail/selectPackRecordPda")
    suspend fun selectPackRecordPda(@QueryMap req: HashMap<String, Any>): Any


    /**
     * Looks up a packing order by pick id or express code; whichever the caller has travels in the
     * body map.
     */
    @POST("api/wms/pickTask/selectPackingOrderByPickIdOrExpressCode")
    suspend fun getHandOverByCode(@Body req: HashMap<String, Any>): ApiResponse<HandOverDetailResponse>

    /**
     * A GET on an update path. Query values are sent exactly as given because encoded = true.
     */
    @GET("/api/packing/wmsCancelOrder/update")
    suspend fun queryCancelOrderVerification(@QueryMap(encoded = true) req: HashMap<String, Any>): ApiResponse<Any>


    /**
     * Uses the same body type as returnExpress, but this call deletes the entry matching the
     * express code carried in it.
     */
    @POST("/api/inbound/returnExpress/deleteByExpressCode")
    suspend fun deleteByExpressCode(@Body data: RequestReturnEntryParameter): ApiResponse<Any>

    /**
     * Posts one return express entry and parses the reply into ReturnEntryResponse.
     */
    @POST("/api/inbound/returnExpress")
    suspend fun returnExpress(@Body data: RequestReturnEntryParameter): ApiResponse<ReturnEntryResponse>

   /**
    * Reads the return-entry history. The query map is not marked encoded, so Retrofit escapes its
    * keys and values.
    */
   @GET("/api/inbound/returnExpress/page")
    suspend fun getHistoryReturnExpress(@QueryMap req:HashMap<String,Any>): ApiResponse<HistoryReturnEnterResponse>

    /**
     * A GET with an encoded query map that returns untyped data. Callers read only the envelope.
     */
    @GET("/api/wavePicking//pickTask/updatePackStartTime")
    suspend fun updatePackStartTime(@QueryMap(encoded = true) req:HashMap<String, Any>): ApiResponse<Any>
    /**
     * Completes a return unpack with a typed RequestReturnBean and gets a ReturnBean back.
     */
    @POST("/api/inbound/unpackTemporaryStorage/returnUnpack/complete")
    suspend fun completeReturn(@Body data: RequestReturnBean): ApiResponse<ReturnBean>


    /**
     * 后序到仓数据比对
     */
    @POST("/api/inbound/dataRecord/pdaScanSubmit")
    suspend fun pdaScanSubmit(@Body req: RequestScanDataSubmitParameter): ApiResponse<Any>


    //校验SN码
    @POST("api/packing/snStock/getSnListNew")
    suspend fun getSnListNew(@Body req: HashMap<String, Any>): ApiResponse<ArrayList<SnCheckDataBean>>

    //获取模块配置
    @POST("/api/wms/wmsModuleConfig/addAndGetWmsModuleConfig")
    suspend fun getReviewSetting(@Body req: HashMap<String, Any>): ApiResponse<ReviewSettingResponse>

    //获取模块配置
    @POST("/api/wms/wmsModuleConfig/addAndGetWmsModuleConfig")
    suspend fun getWorkSetting(@Body req: HashMap<String, Any>): ApiResponse<WorkingSettingResponse>

    //获取模块配置
    @POST("/api/wms/wmsModuleConfig/addAndGetWmsModuleConfig")
    suspend fun getBatchReviewSetting(@Body req: HashMap<String, Any>): ApiResponse<BatchReviewSettingResponse>

    /**
     * Looks up SN records from a map body and returns untyped data, so callers inspect the raw
     * reply.
     */
    @POST("/api/wms/snRecord/selectSn")
    suspend fun receiveCheckSn(@Body req: HashMap<String, Any>): ApiResponse<Any>

    /**
     * A GET that cancels the transfer order named by moveId. The id is percent-encoded as a query
     * value.
     */
    @GET("api/wms/itemStockMove/cancelReceipt")
    suspend fun cancelTransferOrder(@Query("moveId") moveId: String): ApiResponse<Any>

    /**
     * Same moveId query as cancelTransferOrder, but it reads the move receipt and returns it
     * untyped.
     */
    @GET("api/wms/itemStockMove/moveReceipt")
    suspend fun getTransferOrder(@Query("moveId") moveId: String): ApiResponse<Any>

    /**
     * Posts the item and location filters in a map and returns one RecommandLocation for the stock
     * move.
     */
    @POST("api/wms/itemStock/recommendItemStock")
    suspend fun locMoveRecommend(@Body req:HashMap<String, Any>): ApiResponse<RecommandLocation>

    /**
     * Pages all item stock. With encoded = true, codes containing & or spaces must be escaped by
     * the caller. The reply is the DataBean nested in InventoryListRsp, not the outer class.
     */
    @GET("api/wms/itemStock/pageAll")
    // @JvmSuppressWildcards here and on moveStock, scanInventoryMoved, scanInventoryGoods: Retrofit refuses the
    // Map<String, ?> that a Kotlin Map<String, Any> parameter compiles to
    suspend fun itemStockList(@QueryMap(encoded = true) req: Map<String, @JvmSuppressWildcards Any>): ApiResponse<InventoryListRsp.DataBean>

    /**
     * 获取商品推荐库位
     */
    @POST("api/wms/location/getItemSuggestLocation")
    suspend fun getItemSuggestLocation(@Body req:HashMap<String, Any>): ApiResponse<RecommendLocationResponse>

    /**
     * Takes the same body and reply types as packSubmits, but its path sits directly under
     * api/packing with the order id in the path.
     */
    @POST("api/packing/{orderId}/packSubmit")
    suspend fun snReviewSubmit(@Path("orderId")
                             orderId: String, @Body jsonObject: List<MultipleReviewMaterialRequest>): ApiResponse<MultipleReviewSubmitResponse>

    /**
     * 查询补货任务数量
     */
    @POST("api/wms/replenishmentTask/getRepTaskQuantityForPda")
    suspend fun checkRepTaskQuantityForPda(@Body req: HashMap<String, Any>): ApiResponse<Any>


}
