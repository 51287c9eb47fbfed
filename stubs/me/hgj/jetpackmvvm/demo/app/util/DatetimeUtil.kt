// Stand-in for the JetpackMvvm demo utility me.hgj.jetpackmvvm.demo.app.util (not served by any registry here).
package me.hgj.jetpackmvvm.demo.app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DatetimeUtil {

    private const val DATE_PATTERN = "yyyy-MM-dd"
    private const val DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * 把服务器的日期（如 "2024-05-01 00:00:00" 或 "2024-05-01"）转成给用户看的 "yyyy-MM-dd"；
     * 不是这种格式时原样返回，null 返回 ""
     */
    fun getCustomerDateString(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        val format = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
        return try {
            format.format(format.parse(date)!!)
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * 前一天的此刻，格式 "yyyy-MM-dd HH:mm:ss"
     */
    fun getdayBefore(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return SimpleDateFormat(DATETIME_PATTERN, Locale.getDefault()).format(calendar.time)
    }
}
