/*
 * Builds Retrofit service interfaces on one shared OkHttp client and caches them per interface and
 * server address. Callers use apiService or getApiService, which pass the default address to
 * getApi. getApi lets the cwms.server.url system property override that address and ensures a
 * trailing slash. Every request passes through HeaderInterceptor, which adds token, warehouse and
 * tenant headers from CacheUtil when they are set.
 */
package com.talnelin.pda.cwms.network

import com.google.gson.Gson
import com.talnelin.pda.cwms.util.CacheUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 服务器地址的设置项（系统属性）；未设置时用 NetworkApi.DEFAULT_BASE_URL
 */
const val SERVER_URL_PROPERTY = "cwms.server.url"

/**
 * 按当前服务器地址取 ApiService
 */
@get:JvmName("apiServiceInstance")
val apiService: ApiService
    get() = NetworkApi.INSTANCE.getApi(ApiService::class.java, NetworkApi.DEFAULT_BASE_URL)

/**
 * Same lookup as the apiService property; the property is read again on each call, so a changed
 * address gives a separate cached service.
 */
fun getApiService(): ApiService {
    return NetworkApi.INSTANCE.getApi(ApiService::class.java, NetworkApi.DEFAULT_BASE_URL)
}

/**
 * 网络请求：Retrofit + OkHttp + Gson
 */
class NetworkApi {

    companion object {
        const val DEFAULT_BASE_URL = "https://api.example/"

        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }

    /**
     * 按 接口类 + 服务器地址 缓存已创建的接口
     */
    private val services = HashMap<String, Any>()

    /**
     * Built once and shared by every cached Retrofit instance; each timeout is 10 seconds.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    /**
     * 创建接口。服务器地址以设置项 cwms.server.url 为准，未设置时才用传入的 baseUrl
     */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val url = serverUrl(baseUrl)
        synchronized(services) {
            // The key joins class name and normalised address with "@", so one interface gets one
            // service per address, built once under the lock.
            val service = services.getOrPut(serviceClass.name + "@" + url) {
                Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
                    .create(serviceClass) as Any
            }
            return serviceClass.cast(service)!!
        }
    }

    private fun serverUrl(baseUrl: String): String {
        // The property wins when non-blank, then baseUrl, then the default when baseUrl is blank
        // too.
        val url = System.getProperty(SERVER_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: baseUrl.ifBlank { DEFAULT_BASE_URL }
        // Retrofit rejects a base URL without a trailing slash; appending one also makes "x" and
        // "x/" share a cache key.
        return if (url.endsWith("/")) url else "$url/"
    }

    /**
     * 请求头：登录后的 token（Authorization: Bearer），以及当前仓库、租户
     */
    private class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()
            // Read on every request, so a new login, warehouse or tenant applies from the next
            // call.
            val token = CacheUtil.getToken()
            // An empty value adds nothing, and a header the request already carries is kept.
            if (token.isNotEmpty() && request.header("Authorization") == null) {
                builder.header("Authorization", "Bearer $token")
            }
            if (CacheUtil.wareHouseId.isNotEmpty() && request.header("WarehouseId") == null) {
                builder.header("WarehouseId", CacheUtil.wareHouseId)
            }
            if (CacheUtil.tenantId.isNotEmpty() && request.header("TenantId") == null) {
                builder.header("TenantId", CacheUtil.tenantId)
            }
            return chain.proceed(builder.build())
        }
    }
}
