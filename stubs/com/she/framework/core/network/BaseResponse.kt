// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.network

/**
 * 服务器返回数据的基类：request() 用 isSucces() 判断成功与否，成功时把 getResponseData() 交给
 * success，失败时以 getResponseCode()/getResponseMsg() 构造 AppException 交给 error
 */
abstract class BaseResponse<T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseCode(): Int

    abstract fun getResponseData(): T

    abstract fun getResponseMsg(): String
}
