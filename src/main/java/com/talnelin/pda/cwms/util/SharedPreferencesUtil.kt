/*
 * Wraps the private share_data preferences file in one lazily built instance and stores or reads
 * values whose type is chosen at run time. put picks the typed setter from the value's class and
 * saves asynchronously with apply. get picks the typed getter from the default value's class.
 */
package com.talnelin.pda.cwms.util

import android.content.Context
import android.content.SharedPreferences
import com.she.framework.core.base.appContext

/**
 * SharedPreferences 存取，值的类型由默认值（get）或值本身（put）决定
 */
class SharedPreferencesUtil private constructor(context: Context) {

    private val sp: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val FILE_NAME = "share_data"

        @Volatile
        private var instance: SharedPreferencesUtil? = null

        @JvmStatic
        fun getInstance(): SharedPreferencesUtil {
            // Double-checked locking on the volatile field ensures that only one instance is
            // built, even when several threads call this at the same time.
            return instance ?: synchronized(this) {
                instance ?: SharedPreferencesUtil(appContext).also { instance = it }
            }
        }
    }

    /**
     * 保存：String、Int、Boolean、Float、Long 按类型保存，其它按 toString() 保存
     */
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            // A null value removes the key instead of storing anything.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * 读取，类型与 defaultValue 相同
     */
    fun get(key: String, defaultValue: Any?): Any? {
        // Any other default, null included, reads the key as a String; for example a Double saved
        // by put comes back as its text, or the default when the key is missing.
        return when (defaultValue) {
            is String -> sp.getString(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            else -> sp.getString(key, null) ?: defaultValue
        }
    }
}
