/*
 * Adapts a reply's status, message and payload to BaseResponse so the network framework can read
 * them.
 */
package com.talnelin.pda.cwms.data.model.bean

import com.she.framework.core.network.BaseResponse

data class ApiResponse<T>(
    val status: Int,
    val message: String,
    val data: T
) : BaseResponse<T>() {
    /**
     * Only a status of exactly 200 counts as success; 201 or 0 is failure.
     */
    override fun isSucces(): Boolean = status == 200
    override fun getResponseCode(): Int = status
    override fun getResponseData(): T = data
    override fun getResponseMsg(): String = message
}
