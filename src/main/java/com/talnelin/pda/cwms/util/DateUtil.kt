/*
 * Formats and parses dates with SimpleDateFormat patterns. Each call builds its own formatter with
 * the default locale, so no formatter is shared between calls. The parsing methods differ on bad
 * input: getStringByFormat returns its input unchanged, while getDateByFormat and
 * getStringByOffset let the parse exception escape.
 */
package com.talnelin.pda.cwms.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具
 */
object DateUtil {

    /**
     * 当前时间按 format 格式化，例如 getCurrentDate("yyyy-MM-dd")
     */
    @JvmStatic
    fun getCurrentDate(format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(Date())
    }

    /**
     * 当前时间
     */
    @JvmStatic
    fun getCurrentData(): Calendar {
        return Calendar.getInstance()
    }

    /**
     * 按 format 把字符串解析成日期（只看字符串开头符合格式的部分）
     */
    @JvmStatic
    fun getDateByFormat(strDate: String?, format: String): Date {
        // A null strDate is parsed as empty text; text that does not fit the pattern throws
        // instead of reaching the !!.
        return SimpleDateFormat(format, Locale.getDefault()).parse(strDate ?: "")!!
    }

    /**
     * 把日期字符串转成 format 格式，例如 "2023-05-06 10:20:30" 按 "yyyy-MM-dd" 得到 "2023-05-06"；
     * 空串返回 ""，不能解析时原样返回
     */
    @JvmStatic
    fun getStringByFormat(strDate: String?, format: String): String {
        if (strDate.isNullOrEmpty()) return ""
        return try {
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            // Parsing and formatting use the same pattern, so only the leading part of strDate
            // that matches it comes back.
            sdf.format(sdf.parse(strDate)!!)
        } catch (e: Exception) {
            strDate
        }
    }

    /**
     * 毫秒时间按 format 格式化
     */
    @JvmStatic
    fun getStringByFormatByLong(milliseconds: Long, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(Date(milliseconds))
    }

    /**
     * 把日期字符串按 calendarField（如 Calendar.DATE）加上 offset 后再按 format 格式化
     */
    @JvmStatic
    fun getStringByOffset(strDate: String?, format: String, calendarField: Int, offset: Int): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(strDate ?: "")!!
        // Calendar.add carries into larger fields: the last day of a month plus one Calendar.DATE
        // gives the first day of the next month.
        calendar.add(calendarField, offset)
        return sdf.format(calendar.time)
    }
}
