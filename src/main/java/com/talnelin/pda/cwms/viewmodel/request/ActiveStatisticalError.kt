/*
 * Defines a handler for AppException, which is the error path of the statistics call; its body
 * does nothing.
 */
package com.talnelin.pda.cwms.viewmodel.request

import com.she.framework.core.network.AppException

@JvmSuppressWildcards
val ActiveStatisticalError = { it:AppException ->
}
