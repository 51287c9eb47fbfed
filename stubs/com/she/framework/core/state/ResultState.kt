// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.state

import com.she.framework.core.network.AppException

/**
 * State of a request posted to a LiveData by the LiveData form of request(): Loading while it
 * runs (only when a dialog was asked for), then Success with the data or Error.
 */
sealed class ResultState<out T> {
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
