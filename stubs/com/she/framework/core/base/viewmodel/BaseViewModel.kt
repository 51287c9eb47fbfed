// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.base.viewmodel

import androidx.lifecycle.ViewModel
import com.she.framework.core.callback.livedata.event.EventLiveData

/**
 * ViewModel base. request/requestNoCheck post to loadingChange, and the activity or fragment that
 * called addLoadingObserve shows or hides its loading dialog from it.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** 显示加载框，值为提示文字 */
        val showDialog by lazy { EventLiveData<String>() }

        /** 隐藏加载框 */
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
