package com.talnelin.pda.cwms.viewmodel.request

import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.network.AppException

/**
 * Only shows the failure as a short toast; no cached state is changed.
 */
internal fun updateOperationConfigError(exception: AppException) {
    ToastUtils.showShort(exception.message)
}
