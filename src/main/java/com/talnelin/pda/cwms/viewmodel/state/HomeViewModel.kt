/*
 * Reads the cached user's name once, at construction, and keeps it; it is null when the cache has
 * no user or no name.
 */
package com.talnelin.pda.cwms.viewmodel.state

import com.she.framework.core.base.viewmodel.BaseViewModel
import com.talnelin.pda.cwms.util.CacheUtil

class HomeViewModel : BaseViewModel() {

    /**当前用户名称*/
    var currentUserName: String? = null

    init {
        currentUserName = CacheUtil.getUser()?.userName
    }

}
