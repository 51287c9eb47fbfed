/*
 * Backs the weighed-goods receiving and weight-picking screens. Each public method builds a
 * string-keyed parameter map, calls `apiService` through `BaseViewModel`'s `request` or
 * `requestNoCheck` helper, and posts a `DataUiState` to the LiveData field for that operation. A
 * failed call posts `isSuccess = false` with an empty placeholder payload and the error text, so
 * observers always get a non-null `data`. Types link the calls: `checkBarCode` yields
 * `ReceiptDetails` of the kind `submit` takes. `getItemList` yields the `WeightPickBean`s that the
 * pick-detail and scan calls read, and a scan's `WeightPickScanResponse` feeds
 * `checkDataInventory`. The only state held is these LiveData fields.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.ListResponse
import com.talnelin.pda.cwms.data.model.bean.ScanTakingListResponse
import com.talnelin.pda.cwms.data.model.bean.ShelfLifeItem
import com.talnelin.pda.cwms.data.model.bean.WeightPickBean
import com.talnelin.pda.cwms.data.model.bean.WeightPickDetailResponse
import com.talnelin.pda.cwms.data.model.bean.WeightPickListResponse
import com.talnelin.pda.cwms.data.model.bean.WeightPickScanResponse
import com.talnelin.pda.cwms.data.model.bean.WeightPickSubmitBean
import com.talnelin.pda.cwms.data.model.bean.WeightResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.util.DateUtil
import java.util.Calendar
import java.util.TimeZone

class RequestWeightViewModel : BaseViewModel() {

    /**
     * Holds the receiving list page; `isScanSearch` is copied through so an observer can tell a
     * scan-triggered lookup from normal paging.
     */
    val scanTakingData = MutableLiveData<DataUiState<ScanTakingListResponse>>()
    val submitData = MutableLiveData<DataUiState<ListResponse>>()
    val finishData = MutableLiveData<DataUiState<String>>()
    var weightResponDetail =
        MutableLiveData<DataUiState<WeightResponse>>()
    var verifyResult = MutableLiveData<DataUiState<WeightResponse.ReceiptDetails>>()

    /**
     * 生鲜收货-条码收货
     */
    fun getReceivingList(
        receiptId: String = "",
        curType: Int,
        curPage: Int,
        isScanSearch: Boolean = false
    ) {
        // All values are sent as strings. `curType` decides which key the same search text goes
        // into: 0 receiptId, 1 custReffId, 2 itemCode, 3 barCode, 4 expressCode. Any other
        // `curType` sends no search key, so only paging and status filters apply.
        val map = HashMap<String, Any>()
        map["page"] = curPage.toString()
        // Two receipt statuses, comma-separated, in one parameter.
        map["moreReceiptStatus"] = "2000001,2000002"
        map["limit"] = "20"
        map["orderType"] = "" //精确到拆分订单的类型
        if (curType == 0) {
            map["receiptId"] = receiptId
        } else if (curType == 1) {
            map["custReffId"] = receiptId
        } else if (curType == 2) {
            map["itemCode"] = receiptId
        } else if (curType == 3) {
            map["barCode"] = receiptId
        } else if (curType == 4) {
            map["expressCode"] = receiptId
            // Only the express-code search narrows `orderType`; every other search leaves it as an
            // empty string.
            map["orderType"] = "THRK"//精确到拆分订单的类型
        }
        map["isPda"] = "1"
        request({
            apiService.receivFresheList(map)
        }, {
            val listResult =
                DataUiState(isSuccess = true, data = it, isScanSearch = isScanSearch)
            scanTakingData.value = listResult
        }, {
            // On failure an empty response (zero and an empty list) is posted in place of the
            // list.
            val listResult = DataUiState(
                isSuccess = false,
                data = ScanTakingListResponse(
                    0,
                    arrayListOf()
                ), errorMsg = it.errorMsg
            )
            scanTakingData.value = listResult
        }, true, "数据请求中......")
    }

    fun getWeightDetail(receiptId: String) {
        val map = HashMap<String, Any>()
        map["receiptId"] = receiptId.toString()
        request({
            apiService.weightItemPage(map)
        }, {
            val listResult =
                DataUiState(isSuccess = true, data = it)
            weightResponDetail.value = listResult
        }, {
            val listResult =
                DataUiState(
                    isSuccess = false,
                    data = WeightResponse(),
                    errorMsg = it.errorMsg
                )
            weightResponDetail.value = listResult
        }, true, "数据请求中......")
    }


    /**
     * Flattens the detail list into one `WeightReceived` per weighed item, with `quantity` fixed
     * at 1. For example, three details where one has status 3 and the other two hold 2 and 1
     * weighed items give 3 rows. If nothing remains, a voice prompt and a toast are raised and no
     * request is sent.
     */
    fun submit(receiptId: String, list: List<WeightResponse.ReceiptDetails>) {
        val sublist: MutableList<WeightReceived> = ArrayList()
        for (details in list) {
            if (details.status == 3) {
                continue
            }
            for (detail in details.itemDetails) {
                val received = WeightReceived()
                received.id = details.id
                received.barCode = details.barCode
                received.itemSupplierId = details.itemSupplierId
                received.itemId = details.itemId
                received.quantity = 1
                received.shelfLife = details.shelfLife
                received.actualWeight = detail.weight.toDouble()
                received.expireDate = detail.end
                received.productDate = detail.start
                // This overwrites the parent's `shelfLife` set a few lines up, so the per-item
                // `life` is the value sent.
                received.shelfLife = detail.life
                sublist.add(received)
            }
        }
        if (sublist.isEmpty()) {
            TTsManager.getInstance().start("可提交数据为空")
            ToastUtils.showShort("可提交数据为空")
            return
        }
        request({
            apiService.scanReceiptsubmit(receiptId, sublist)
        }, {
            val listResult =
                DataUiState(
                    isSuccess = true, data = it
                )
            submitData.value = listResult
        }, {
            val listResult =
                DataUiState(
                    isSuccess = false,
                    data = ListResponse(),
                    errorMsg = it.errorMsg
                )
            submitData.value = listResult
        }, true, "数据请求中......")
    }

    /**
     * Returns whole days from `productDate` to `expireDate`. Both dates are parsed as
     * year-month-day by splitting on "-". The millisecond difference is divided by 86400000 and
     * truncated, so a product date 30 days before expiry gives 30, and a product date after expiry
     * gives a negative count. A string with fewer than three parts throws
     * `IndexOutOfBoundsException`, and non-numeric parts throw `NumberFormatException`.
     */
    fun calDays(expireDate: String, productDate: String): Int {
        val ca = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Cloning before either date is set gives both calendars the same time of day and
        // milliseconds, so those cancel out in the subtraction.
        val endca = ca.clone() as Calendar
        // Calendar months are zero-based
        ca[expireDate.split("-")[0].toInt(), expireDate.split("-")[1].toInt() - 1] =
            expireDate.split("-")[2].toInt()
        endca[productDate.split("-")[0].toInt(), productDate.split("-")[1].toInt() - 1] =
            productDate.split("-")[2].toInt()
        //转换为毫秒数
        return ((ca.timeInMillis - endca.timeInMillis) / 86400000).toInt() //相差的天数
    }

    /**
     * Verifies a scanned barcode against one weighed item using its supplier, customer and shelf
     * life. A null `barcode` is sent as the text "null", since `toString` on a null reference
     * returns that.
     */
    fun checkBarCode(barcode: String?, receiptDetails: WeightResponse.ItemDetails) {
        val map = HashMap<String, Any>()
        map["itemSupplierId"] = receiptDetails.itemSupplierId
        map["customerId"] = receiptDetails.customerId
        map["barcode"] = barcode.toString()
        map["shelfLife"] = receiptDetails.shelfLife.toString()
        request({
            apiService.checkVerified(map)
        }, {
            verifyResult.value = DataUiState(isSuccess = true, data = it)
        }, {
            verifyResult.value = DataUiState(
                isSuccess = false,
                data = WeightResponse.ReceiptDetails(),
                errorMsg = it.errorMsg
            )
        }, true, "数据请求中......")

    }

    /**
     * One submission row for weighed receiving; instances are built only by `submit`, which fills
     * every field.
     */
    class WeightReceived {
        /**
         * 收货单详情id
         */
        var id = ""
        var barCode = ""

        /**
         * 货主id
         */
        var itemSupplierId = ""

        /**
         * 服务项id
         */
        var itemId = ""

        /**
         * 验货数量
         */
        var quantity = 0

        /**商品保质期 */
        var shelfLife = 0

        /**实际重量 */
        var actualWeight = 0.0

        /**有效期时间 */
        var expireDate = ""

        /**生产日期时间 */
        var productDate = ""
    }

    /**
     * Holds the weight-pick order list page.
     */
    var weightPickList =
        MutableLiveData<DataUiState<WeightPickListResponse>>()

    /**
     * Fetches up to 50 orders per page in two statuses, created within a window from one month
     * before now up to now. Both ends use the same "yyyy-MM-dd HH:mm:ss" pattern. `Calendar.add`
     * with -1 month clamps day 31 to the last day of a shorter previous month.
     */
    fun getWeightReceivingList(curPage: Int, id: String) {
        val map = HashMap<String, Any>()
        map["page"] = curPage.toString()
        map["limit"] = "50"
        map["moreStatus"] = "2010010,2010006"
        map["orderId"] = id
        val s = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss")
        map["crtTimeEnd"] = s
        val instance = Calendar.getInstance()
        instance.add(Calendar.MONTH, -1)
        val stringByFormatByLong =
            DateUtil.getStringByFormatByLong(instance.timeInMillis, "yyyy-MM-dd HH:mm:ss")
        map["crtTimeStart"] = stringByFormatByLong.toString()
        request({
            apiService.getWeightList(map)
        }, {
            weightPickList.value = DataUiState(isSuccess = true, data = it)
        }, {
            weightPickList.value = DataUiState(
                isSuccess = false,
                data = WeightPickListResponse(),
                errorMsg = it.errorMsg
            )
        }, true, "数据请求中......")
    }

    var weightPickDetail =
        MutableLiveData<DataUiState<WeightPickDetailResponse>>()

    /**
     * Only the bean's `orderId` is sent.
     */
    fun getWeightPickDetail(data: WeightPickBean) {
        val map = HashMap<String, Any>()
        map["orderId"] = data.orderId
        request({
            apiService.getWeightDetail(map)
        }, {
            weightPickDetail.value = DataUiState(isSuccess = true, data = it)
        }, {
            weightPickDetail.value = DataUiState(
                isSuccess = false,
                data = WeightPickDetailResponse(),
                errorMsg = it.errorMsg
            )
        }, true, "数据请求中......")
    }

    var scanPickResult = MutableLiveData<DataUiState<WeightPickScanResponse>>()
    /**
     * Verifies a pick scan in the bean's customer and warehouse. `itemSupplierId` falls back to
     * `supId` when the bean's value is null or empty, because `TextUtils.isEmpty` treats both
     * alike.
     */
    fun getWeightScanVerified(barcode: String, data: WeightPickBean, supId: String) {
        val map = HashMap<String, Any>()
        map["customerId"] = data.customerId.toString()
        if (!TextUtils.isEmpty(data.itemSupplierId)) {
            map["itemSupplierId"] = data.itemSupplierId.toString()
        } else {
            map["itemSupplierId"] = supId.toString()
        }
        map["barcode"] = barcode.toString()
        map["warehouseId"] = data.warehouseId.toString()
        request({
            apiService.getWeightScanVerified(map)
        }, {
            scanPickResult.value = DataUiState(isSuccess = true, data = it)
        }, {
            scanPickResult.value = DataUiState(
                isSuccess = false,
                data = WeightPickScanResponse(),
                errorMsg = it.errorMsg
            )
        }, true, "数据请求中......")
    }

    var submitResult = MutableLiveData<DataUiState<String>>()
    /**
     * Uses `requestNoCheck`, so the raw response arrives and success means `status == 200`. On
     * failure the message text is placed in `data`, not `errorMsg`, for both a non-200 status and
     * a failed call; on success `data` is an empty string.
     */
    fun submitWeightPick(list: List<WeightPickSubmitBean>) {
        requestNoCheck({
            apiService.weightCheckSubmit(list.toMutableList())
        }, { response ->
            if (response.status == 200) submitResult.value = DataUiState(isSuccess = true, data = "")
            else submitResult.value = DataUiState(isSuccess = false, data = response.message)
        }, {
            submitResult.value = DataUiState(isSuccess = false, data = it.errorMsg)
        }, true, "数据请求中......")
    }

    /**
     * Holds the shelf-life entries for one item.
     */
    var shelfList = MutableLiveData<DataUiState<List<ShelfLifeItem>>>()
    fun getShelfLifeList(customerId: String, itemId: String) {
        val map = HashMap<String, Any>()
        map["customerId"] = customerId.toString()
        map["itemId"] = itemId.toString()
        request({
            apiService.selectItemInfoByItemId(map)
        }, {
            shelfList.value = DataUiState<List<ShelfLifeItem>>(isSuccess = true, data = it)
        }, {
            shelfList.value = DataUiState<List<ShelfLifeItem>>(
                isSuccess = false,
                data = ArrayList(),
                errorMsg = it.errorMsg
            )
        }, true, "数据请求中......")
    }

    var itemPickList = MutableLiveData<DataUiState<List<WeightPickBean>>>()
    /**
     * Also checks `status == 200` on the raw response. Unlike `submitWeightPick`, a non-200 status
     * posts an empty list with the server message in `errorMsg`.
     */
    fun getItemList(orderId: String) {
        val map = HashMap<String, Any>()
        map["orderId"] = orderId.toString()
        requestNoCheck({
            apiService.selectItemPage(map)
        }, {
            if (it.status == 200) {
                itemPickList.value =
                    DataUiState<List<WeightPickBean>>(isSuccess = true, data = it.data)
            } else {
                itemPickList.value = DataUiState<List<WeightPickBean>>(
                    isSuccess = false,
                    data = ArrayList(),
                    errorMsg = it.message
                )
            }
        }, {
            itemPickList.value =
                DataUiState<List<WeightPickBean>>(
                    isSuccess = false,
                    data = ArrayList(),
                    errorMsg = it.errorMsg
                )
        }, true, "数据请求中......")
    }

    var dataCheckResult = MutableLiveData<DataUiState<List<ShelfLifeItem>>>()
    /**
     * Combines item and customer from the pick bean with the product date, expiry date and weight
     * read by the scan, and asks for the matching shelf-life entries. On failure an empty list is
     * posted.
     */
    fun checkDataInventory(weightPickBean: WeightPickBean, data: WeightPickScanResponse) {
        val map = HashMap<String, Any>()
        map["itemId"] = weightPickBean.itemId.toString()
        map["customerId"] = weightPickBean.customerId.toString()
        map["productDate"] = data.productDate.toString()
        map["expireDate"] = data.expireDate.toString()
        map["actualWeight"] = data.actualWeight.toString()
        request({
            apiService.selectItemInfoByItemIdWeight(map)
        }, {
            dataCheckResult.value = DataUiState(isSuccess = true, data = it)
        }, {
            dataCheckResult.value = DataUiState<List<ShelfLifeItem>>(
                isSuccess = false,
                data = ArrayList(),
                errorMsg = it.errorMsg
            )
        }, true, "数据请求中......")
    }

}
