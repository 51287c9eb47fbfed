/*
 * Holds app-wide observable state and sends usage reports to the backend. On construction it loads
 * the cached user, the theme color and the list-animation mode into LiveData that screens can
 * observe. Each of the three report methods builds a string-keyed map and passes it to an
 * apiService call through requestNoCheck with empty callbacks and no dialog, so any result or
 * failure is dropped. The page and event reports read the user from the shared appViewModel
 * instance rather than from this object's own field.
 */
package com.talnelin.pda.cwms.event

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.she.framework.core.base.appContext
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.callback.livedata.event.EventLiveData
import com.she.framework.core.ext.requestNoCheck
import com.she.framework.core.network.NetworkUtil
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.data.model.bean.User
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.util.AppInfoUtil
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 应用级 ViewModel：保存用户信息、主题颜色、列表动画，并上报采集数据
 */
class AppViewModel : BaseViewModel() {

    /**
     * Null is allowed so that no signed-in user can be represented; the page and event reports
     * branch on that null.
     */
    var userInfo = UnPeekLiveData.Builder<User>().setAllowNullValue(true).create()
    var appColor = EventLiveData<Int>()
    var appAnimation = EventLiveData<Int>()

    /**
     * Seeding the values here means observers get the stored settings as soon as they subscribe.
     */
    init {
        userInfo.value = CacheUtil.getUser()
        appColor.value = SettingUtil.getColor(appContext)
        appAnimation.value = SettingUtil.getListMode()
    }

    /**
     * Sends only the user's login fields plus the app version.
     */
    fun collectInterface(user: User) {
        val params = HashMap<String, Any>()
        params["sub"] = user.sub
        params["loginTime"] = user.loginTime
        params["depart"] = user.depart
        params["departName"] = user.departName
        params["userName"] = user.userName
        params["targetApplicationVersion"] = AppInfoUtil.versionName()
        requestNoCheck(
                { apiService.collectInterface(params) },
                success = {},
                error = {},
                isShowDialog = false,
        )
    }

    fun collectPageInfo(pageId: String, pageName: String) {
        val params = HashMap<String, Any>()
        params["timestamp"] = System.currentTimeMillis()
        // With no user, the login time is sent blank and both department keys are left out of the
        // map.
        if (appViewModel.userInfo.value == null) {
            params["userLoginTime"] = ""
        } else {
            params["userLoginTime"] = appViewModel.userInfo.value!!.loginTime
            params["userHrDeptCode"] = appViewModel.userInfo.value!!.depart
            params["userHrDeptName"] = appViewModel.userInfo.value!!.departName
        }
        params["wayDeviceMac"] = NetworkUtil.getMacAddress(appContext)
        // The same version name is sent under both targetSnapshotVersion and
        // targetApplicationVersion.
        params["targetSnapshotVersion"] = AppInfoUtil.versionName()
        params["targetCode"] = pageId
        params["targetSnapshotName"] = pageName
        params["targetApplicationVersion"] = AppInfoUtil.versionName()

        requestNoCheck(
                { apiService.collectPageInfo(params) },
                success = {},
                error = {},
                isShowDialog = false,
        )
    }

    fun collectEventAction(actionId: String, actionName: String, pageName: String) {
        val params = HashMap<String, Any>()
        params["timestamp"] = System.currentTimeMillis()
        if (appViewModel.userInfo.value == null) {
            params["userLoginTime"] = ""
        } else {
            params["userLoginTime"] = appViewModel.userInfo.value!!.loginTime
            params["userHrDeptCode"] = appViewModel.userInfo.value!!.depart
            params["userHrDeptName"] = appViewModel.userInfo.value!!.departName
        }
        params["wayDeviceMac"] = NetworkUtil.getMacAddress(appContext)
        params["targetSnapshotVersion"] = AppInfoUtil.versionName()
        params["targetCode"] = actionId
        params["targetSnapshotName"] = actionName
        // This is the only key that differs from the page report, and it carries the page name
        // under targetCarrierCode.
        params["targetCarrierCode"] = pageName
        params["targetApplicationVersion"] = AppInfoUtil.versionName()

        requestNoCheck(
                { apiService.collectEventAction(params) },
                success = {},
                error = {},
                isShowDialog = false,
        )
    }
}
