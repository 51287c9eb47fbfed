/*
 * Keeps session state, user settings and cached picking data in MMKV key-value stores, turning
 * objects into JSON with Gson and reading them back with defaults when a key is missing or empty.
 * Most flags and settings live in the "app" store, search history and picking lists in "cache",
 * saved accounts in "wmsLoginAccount", and per-item grid entries in "girdCache". Login state is
 * shared: setUser and setCurrentWareHouse both write the "login" flag, so whichever ran last
 * decides what isLogin returns. Picking and grid keys start with the stored user's userId, so
 * setUser must have run before those methods are used.
 */
package com.talnelin.pda.cwms.util

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.she.framework.core.ext.util.toJson
import com.tencent.mmkv.MMKV
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.data.model.bean.User
import com.talnelin.pda.cwms.data.model.bean.UserAccount
import com.talnelin.pda.cwms.data.model.bean.WareHouseResponse
import com.talnelin.pda.cwms.viewmodel.request.RequestInventoryViewModel

object CacheUtil {
    /**
     * Held only in memory, so it starts false again each time the process starts.
     */
    var isForceUpdateApp = false
    /**
     * Set by setCurrentWareHouse, which makes it empty when the warehouse is cleared; like
     * tenantId it is kept only in memory.
     */
    var wareHouseId = ""
    var tenantId = ""
    /**
     * Copied from the user in setUser; getUser does not restore it, so after a restart it stays
     * false until setUser runs again.
     */
    var ifHavePickPrivileges = false

    /**
     * The token is saved first so getToken works at once; a user with a null accessToken leaves
     * the stored token as it was. The whole user is then stored as JSON under "user", and the
     * login flag is set to true.
     */
    fun setUser(userResponse: User?) {
        userResponse?.accessToken?.let { setToken(it) }
        ifHavePickPrivileges = userResponse!!.ifHavePickPrivileges
        var userStr = Gson().toJson(userResponse)
        MMKV.mmkvWithID("app")?.encode("user", userStr)
        setIsLogin(true)
    }

    fun getToken(): String {
        // Gives "" when no token has been stored, so callers get a non-null string even before
        // login.
        return MMKV.mmkvWithID("app")!!.decodeString("token", "")!!
    }

    fun setToken(token: String): Boolean {
        return MMKV.mmkvWithID("app")!!.encode("token", token)
    }

    /**
     * 记录App是否打开
     */
    fun isOpen(): Boolean {
        // Defaults to true, so before setIsOpen is first called the app counts as open.
        return MMKV.mmkvWithID("app")!!.decodeBool("isOpen", true)
    }

    /**
     * Despite the parameter name, this writes the "isOpen" key, not "login".
     */
    fun setIsOpen(isLogin: Boolean) {
        MMKV.mmkvWithID("app")?.encode("isOpen", isLogin)
    }

    /**
     * 快拣是否开启
     */
    fun isQuickPickOpen(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("quickPick", false)
    }

    fun setIsQuickPickOpen(isOpen: Boolean) {
        MMKV.mmkvWithID("app")?.encode("quickPick", isOpen)
    }

    /**
     * Each call parses the JSON again into a new User, so changes made to a returned object are
     * not kept unless passed back to setUser; a missing store or empty string yields null.
     */
    fun getUser(): User? {
        var userStr: String? = null
        if (MMKV.mmkvWithID("app") != null) {
            userStr = MMKV.mmkvWithID("app")!!.decodeString("user")
        }

        if (!TextUtils.isEmpty(userStr)) {
            val mUser = Gson().fromJson(
                userStr, User::class.java
            )
            return mUser
        }
        return null
    }

    /**
     * Unset means false; setIsGray below writes the same key.
     */
    fun isGray(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("isGray", false)
    }

    fun setIsGray(isGray: Boolean) {
        MMKV.mmkvWithID("app")?.encode("isGray", isGray)
    }

    /**
     * Defaults to false; set to true by setUser and by setCurrentWareHouse with a non-null
     * warehouse, and to false when the warehouse is cleared.
     */
    fun isLogin(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("login", false)
    }

    fun setIsLogin(isLogin: Boolean) {
        MMKV.mmkvWithID("app")?.encode("login", isLogin)
    }

    fun isAutoLogin(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("autoLogin", false)
    }

    fun setIsAutoLogin(isAutoLogin: Boolean) {
        MMKV.mmkvWithID("app")?.encode("autoLogin", isAutoLogin)
    }

    fun isRememberPaw(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("rememberPaw", false)
    }

    fun setRememberPaw(isRememberPaw: Boolean) {
        MMKV.mmkvWithID("app")?.encode("rememberPaw", isRememberPaw)
    }

    /**
     * This and the other setters that return Boolean pass back the result of MMKV's encode; each
     * getter here defaults to false when the key was never written.
     */
    fun setAutoSubmit(checked: Boolean): Boolean {
        return MMKV.mmkvWithID("app")!!.encode("autoSubmit", checked)
    }

    fun getAutoSubmit(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("autoSubmit", false)
    }

    fun setPackageConsumable(packingResult: Boolean): Boolean {
        return MMKV.mmkvWithID("app")!!.encode("packageConsumable", packingResult)
    }

    fun getPackageConsumable(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("packageConsumable", false)
    }

    /**
     * 覆核自动提交
     */
    fun setReviewAutoSubmit(flag: Boolean): Boolean {
        return MMKV.mmkvWithID("app")!!.encode("reviewAutoSubmit", flag)
    }

    fun getReviewAutoSubmit(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("reviewAutoSubmit", false)
    }

    fun setBatchReviewConsumable(flag: Boolean): Boolean {
        return MMKV.mmkvWithID("app")!!.encode("batchReviewConsumable", flag)
    }

    fun getBatchReviewConsumable(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("batchReviewConsumable", false)
    }

    fun setCodeUselessReview(checked: Boolean): Boolean {
        return MMKV.mmkvWithID("app")!!.encode("CodeUselessReview", checked)
    }

    fun getCodeUselessReview(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("CodeUselessReview", false)
    }

    fun setReviewConsumable(packingResult: Boolean): Boolean {
        return MMKV.mmkvWithID("app")!!.encode("reviewConsumable", packingResult)
    }

    fun getReviewConsumable(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("reviewConsumable", false)
    }

    fun setPack(packingResult: Boolean): Boolean {
        return MMKV.mmkvWithID("app")!!.encode("pack", packingResult)
    }

    fun getPack(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("pack", false)
    }

    /**
     * Unlike most flags this defaults to true, so a fresh install reads as first run until
     * setFirst(false) is stored.
     */
    fun isFirst(): Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("first", true)
    }

    fun setFirst(first: Boolean): Boolean {
        return MMKV.mmkvWithID("app")!!.encode("first", first)
    }

    /**
     * Returns null when no version has been stored.
     */
    fun updateAppVersionLocal(): String? {
        return MMKV.mmkvWithID("app")!!.decodeString("updateApp")
    }

    fun setUpdateAppVersionToLocal(appVersion: String) {
        MMKV.mmkvWithID("app")!!.encode("updateApp", appVersion)
    }

    /**
     * 查询历史 sp
     */
    fun getSearchHistoryData(): ArrayList<String?> {
        // History is kept as one JSON string array in the "cache" store; for example a stored
        // ["a","b"] gives a list of two. With nothing stored, a new empty list is returned.
        var searchResponseStr: String? = null
        if (MMKV.mmkvWithID("cache") != null) {
            searchResponseStr = MMKV.mmkvWithID("cache")!!.decodeString("history")
        }

        if (!TextUtils.isEmpty(searchResponseStr)) {
            val data: ArrayList<String?> = Gson().fromJson<ArrayList<String?>>(
                searchResponseStr,
                object : TypeToken<ArrayList<String>>() {}.type
            )
            return data
        }
        return ArrayList()
    }

    /**
     * 保存查询历史
     */
    fun setSearchHistoryData(searchResponseStr: String) {
        // The string is stored as given, with no check; it must be a JSON array of strings or Gson
        // will throw when getSearchHistoryData parses it.
        MMKV.mmkvWithID("cache")!!
            .encode("history", searchResponseStr)
    }

    fun getWareHouse(): WareHouseResponse? {
        var wareHouseStr: String? = null
        if (MMKV.mmkvWithID("app") != null) {
            wareHouseStr = MMKV.mmkvWithID("app")!!.decodeString("wareHouse")
        }

        if (!TextUtils.isEmpty(wareHouseStr)) {
            return Gson().fromJson(wareHouseStr, WareHouseResponse::class.java)
        }
        return null
    }

    fun setCurrentWareHouse(wareHouseResponse: WareHouseResponse?) {
        // A null warehouse empties wareHouseId, stores "" so getWareHouse returns null, and clears
        // the login flag; a non-null one is stored as JSON and sets the login flag.
        wareHouseId = if (wareHouseResponse == null) "" else wareHouseResponse.warehouseId
        val kv = MMKV.mmkvWithID("app")
        if (wareHouseResponse == null) {
            kv?.encode("wareHouse", "")
            setIsLogin(false)
        } else {
            kv?.encode(
                "wareHouse",
                Gson().toJson(wareHouseResponse)
            )
            setIsLogin(true)
        }
    }

    fun getLastTimeStamp(): Long {
        // MMKV returns 0 when no timestamp has been stored.
        return MMKV.mmkvWithID("app")!!.decodeLong("lastTimeStamp")
    }

    fun setLastTimeStamp(lastTimeStamp: Long) {
        MMKV.mmkvWithID("app")!!.encode("lastTimeStamp", lastTimeStamp)
    }

    fun setOperatePickingData(dataKey: String, pickListData: MutableList<LastPickDetailList>) {
        // An empty list is stored as "" rather than "[]", which getOperatePickingData reads back
        // as a new empty list. The key is userId followed by dataKey, e.g. userId "7" and dataKey
        // "pick" give "7pick".
        if (pickListData.size > 0) {
            val user = getUser()
            MMKV.mmkvWithID("cache")!!
                .encode(user!!.userId + dataKey, Gson().toJson(pickListData))
        } else {
            val user = getUser()
            MMKV.mmkvWithID("cache")!!
                .encode(user!!.userId + dataKey, "")
        }
    }

    fun getOperatePickingData(dataKey: String): MutableList<LastPickDetailList> {
        var searchResponseStr: String? = null
        // The userId prefix must match the one used when saving, so lists saved under one user are
        // not seen by another.
        val user = getUser()
        if (MMKV.mmkvWithID("cache") != null) {
            searchResponseStr = MMKV.mmkvWithID("cache")!!.decodeString(user!!.userId + dataKey)
        }
        if (!TextUtils.isEmpty(searchResponseStr)) {
            val data: MutableList<LastPickDetailList> = Gson().fromJson(
                searchResponseStr,
                object : TypeToken<MutableList<LastPickDetailList>>() {}.type
            )
            return data
        }
        return ArrayList()

    }

    /**
     * Same as the two-argument version, but mode is appended to the key, e.g. "7" + "pick" + "A"
     * gives "7pickA". Parts are joined with no separator, so different splits that spell the same
     * string share one entry.
     */
    fun setOperatePickingData(dataKey: String, mode: String, pickListData: MutableList<LastPickDetailList>) {
        if (pickListData.size > 0) {
            val user = getUser()
            MMKV.mmkvWithID("cache")!!
                .encode(user!!.userId + dataKey+mode, Gson().toJson(pickListData))
        } else {
            // Only the clearing branch swallows exceptions, such as those from the !! when no user
            // is stored; the saving branch lets them propagate.
            try {
                val user = getUser()
                MMKV.mmkvWithID("cache")
                    ?.encode(user!!.userId + dataKey + mode, "")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reads the key written by the three-argument setOperatePickingData with the same dataKey and
     * mode; returns a new empty list when the entry is missing or was cleared with "".
     */
    fun getOperatePickingData(dataKey: String, mode: String): MutableList<LastPickDetailList> {
        var searchResponseStr: String? = null
        val user = getUser()
        if (MMKV.mmkvWithID("cache") != null) {
            searchResponseStr = MMKV.mmkvWithID("cache")!!.decodeString(user!!.userId + dataKey + mode)
        }
        if (!TextUtils.isEmpty(searchResponseStr)) {
            val data: MutableList<LastPickDetailList> = Gson().fromJson(
                searchResponseStr,
                object : TypeToken<MutableList<LastPickDetailList>>() {}.type
            )
            return data
        }
        return ArrayList()

    }

    /**
     * 本地存储账号密码
     */
    fun setLocalLoginAccountData(account: String, paw: String) {
        // Loads the saved list, then either replaces the paw of the first entry whose account
        // matches or appends a new UserAccount, and writes the whole list back as JSON.
        var localLoginAccountData = getLocalLoginAccountData()
        var existAccount = false
        // The loop stops at the first match, so each account is updated in one place only.
        for (i in 0 until localLoginAccountData.size) {
            if (localLoginAccountData[i].account == account) {
                localLoginAccountData[i].paw = paw
                existAccount = true
                break
            }
        }
        if (!existAccount) {
            localLoginAccountData.add(UserAccount(account, paw))
        }
        if (localLoginAccountData.size > 0) {
            MMKV.mmkvWithID("wmsLoginAccount")!!
                .encode("LoginAccount", Gson().toJson(localLoginAccountData))
        } else {
            val user = getUser()
            MMKV.mmkvWithID("wmsLoginAccount")!!
                .encode("LoginAccount", "")
        }
    }

    /**
     * Returns a mutable list that setLocalLoginAccountData edits before writing it back; a missing
     * store or empty string gives a new empty list.
     */
    fun getLocalLoginAccountData(): MutableList<UserAccount> {
        var localLoginAccountData: String? = null
        if (MMKV.mmkvWithID("wmsLoginAccount") != null) {
            localLoginAccountData = MMKV.mmkvWithID("wmsLoginAccount")!!.decodeString("LoginAccount")
        }
        if (!TextUtils.isEmpty(localLoginAccountData)) {
            val data: MutableList<UserAccount> = Gson().fromJson(
                localLoginAccountData,
                object : TypeToken<MutableList<UserAccount>>() {}.type
            )
            return data
        }
        return ArrayList()

    }

    /**
     * 存储网格项数据
     */
    fun setGirdDataCache(
        pickId: String,
        pickType: String,
        itemData: LastPickDetailList
    ) {
        // The key joins userId, pickId, pickType, itemCode and locationName with no separator. Any
        // exception, including one from no stored user, is ignored and nothing is written.
        try {
            val user = getUser()
            MMKV.mmkvWithID("girdCache")?.encode(
                user!!.userId + pickId + pickType + itemData.itemCode + itemData.locationName,
                Gson().toJson(itemData)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 获取网格项数据
     */
    fun getGirdDataCache(
        pickId: String,
        pickType: String,
        itemData: LastPickDetailList
    ): LastPickDetailList {
        // With nothing stored, an empty string, or any exception, this returns
        // LastPickDetailList("") instead of null, so callers always get an object.
        try {
            var localLoginAccountData: String? = null
            val user = getUser()
            if (MMKV.mmkvWithID("girdCache") != null) {
                localLoginAccountData = MMKV.mmkvWithID(
                    "girdCache"
                )!!.decodeString(
                    user!!.userId + pickId + pickType + itemData.itemCode + itemData.locationName
                )
            }
            if (!TextUtils.isEmpty(localLoginAccountData)) {
                val data: LastPickDetailList = Gson().fromJson(
                    localLoginAccountData,
                    object : TypeToken<LastPickDetailList>() {}.type
                )
                return data
            }
        } catch (e: Exception) {
        }
        return LastPickDetailList("")
    }

    /**
     * 清除网格项
     */
    fun clearGirdCache(
        pickId: String,
        pickType: String,
        itemData: LastPickDetailList
    ) {
        // Looks up the current entry with the same key parts as setGirdDataCache and clears it
        // only when that entry has a non-empty itemStockId.
        try {
            val user = getUser()
            MMKV.mmkvWithID("girdCache")?.let { kv ->
                val keySets =
                    user!!.userId + pickId + pickType + itemData.itemCode + itemData.locationName
                val girdDataCache = getGirdDataCache(pickId, pickType, itemData)
                girdDataCache?.let {
                    //缓存中有库存ID时才清除
                    if (!TextUtils.isEmpty(girdDataCache.itemStockId)){
                        // The key is overwritten with "" rather than removed, which
                        // getGirdDataCache then treats as nothing stored.
                        kv.encode(
                            keySets,
                            ""
                        )
                    }
                }
            }
        } catch (e: Exception) {

        }
    }
    /**
     * 获取商品明细界面是否显示规格
     */
    fun setSpecifcation(specification:Boolean):Boolean {
        // This and the matching getters below store display switches in the "app" store; each
        // getter defaults to false.
        return MMKV.mmkvWithID("app")!!.encode("specification", specification)
    }
    fun getSpecifcation():Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("specification", false)
    }
    /**
     * 获取商品明细界面是否显示商品形态
     */
    fun setGoodsForm(goodsForm:Boolean):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("goodsForm", goodsForm)
    }
    fun getGoodsForm():Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("goodsForm", false)
    }

    /**
     * 获取商品明细界面是否显示保质期
     */
    fun setGoodsExpirDate(goodsExpiryDate:Boolean):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("goodsExpiryDate", goodsExpiryDate)
    }
    fun getGoodsExpirDate():Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("goodsExpiryDate", false)
    }
    /**
     * 获取商品明细界面是否显示标批次
     */
    fun setGoodsBatch(goodsBatch:Boolean):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("goodsBatch", goodsBatch)
    }
    fun getGoodsBatch():Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("goodsBatch", false)
    }
    fun setGoodsDiffBatchMerge(goodsBatch:Boolean):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("goodsDiffBatchMerge", goodsBatch)
    }
    fun getGoodsDiffBatchMerge():Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("goodsDiffBatchMerge", false)
    }
    fun setForceScanPick(goodsBatch:Boolean):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("forceScanPick", goodsBatch)
    }
    fun getForceScanPick():Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("forceScanPick", false)
    }
    fun setForceScanReview(goodsBatch:Boolean):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("forceScanReview", goodsBatch)
    }
    fun getForceScanReview():Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("forceScanReview", false)
    }
    /**
     * Unlike the Boolean settings, these Int settings have their own defaults when unset: 1 here,
     * 0 for pickMode and 1 for ContainerSubmitMode.
     */
    fun getTempLocationSetting():Int {
        return MMKV.mmkvWithID("app")!!.decodeInt("tempLocation", 1)
    }
    fun setTempLocationSetting(goodsBatch:Int):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("tempLocation", goodsBatch)
    }
   fun getPickModeSetting():Int {
        return MMKV.mmkvWithID("app")!!.decodeInt("pickMode", 0)
    }
    fun setPickModeSetting(goodsBatch:Int):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("pickMode", goodsBatch)
    }
    fun getContainerSubmitModeSetting():Int {
        return MMKV.mmkvWithID("app")!!.decodeInt("ContainerSubmitMode", 1)
    }
    fun setContainerSubmitModeSetting(submitMode:Int):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("ContainerSubmitMode", submitMode)
    }

    fun setRealInventorySetting(data: RequestInventoryViewModel.Data) :Boolean{
        // Stored as the JSON text produced by the toJson extension; the getter hands back that
        // string for the caller to parse.
        return MMKV.mmkvWithID("app")!!.encode("realInventorySetting", data.toJson().toString())
    }

    fun getRealInventorySetting():String {
        // When nothing is stored, the JSON of a new default Data is returned, so callers always
        // receive a parseable string.
        return MMKV.mmkvWithID("app")!!.decodeString("realInventorySetting",RequestInventoryViewModel.Data().toJson().toString())!!
    }
    fun setReceiveAndShelveSetting(moreEntityType:Set<String>):Boolean {
        // joinToString uses ", " as separator, so {"1","2"} is stored as "1, 2", while the default
        // below is "1,2,5" with no spaces; callers splitting the value must allow for both forms.
        return MMKV.mmkvWithID("app")!!.encode("receiveAndShelveSetting", moreEntityType.joinToString())
    }
    fun getReceiveAndShelveSetting():String {
        return MMKV.mmkvWithID("app")!!.decodeString("receiveAndShelveSetting","1,2,5")!!
        }

    fun getHomeDataHide():Boolean {
        return MMKV.mmkvWithID("app")!!.decodeBool("homeDataHide", false)
    }
    fun setHomeDataHide(isHide:Boolean):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("homeDataHide", isHide)
    }
    /**
     * The key is spelled "allReceivingStetting"; reads and writes must keep that spelling to find
     * the same entry. The stored value uses the same joinToString format as
     * setReceiveAndShelveSetting.
     */
    fun getAllReceivingSetting():String {
        return MMKV.mmkvWithID("app")!!.decodeString("allReceivingStetting","1,2,5")!!
    }
    fun setAllReceivingSetting(moreEntityType:Set<String>):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("allReceivingStetting", moreEntityType.joinToString())
    }
    fun setPickType(pickType:Int):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("pickType", pickType)
    }
    fun getPickType():Int {
        // Defaults to 1 when no pick type has been stored.
        return MMKV.mmkvWithID("app")!!.decodeInt("pickType", 1)
    }
    fun setPickSort(flag: Boolean):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("pickSort", flag)
    }
    fun getPickSort():Boolean {
        // Defaults to false; setPickSort writes the same key.
        return MMKV.mmkvWithID("app")!!.decodeBool("pickSort", false)
    }
    fun setSortType(sortType:Int):Boolean {
        return MMKV.mmkvWithID("app")!!.encode("sortType", sortType)
    }
    fun getSortType():Int {
        // Defaults to 1 when no sort type has been stored.
        return MMKV.mmkvWithID("app")!!.decodeInt("sortType", 1)
    }
}
