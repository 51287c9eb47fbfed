// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.network

import android.content.Context
import android.net.wifi.WifiManager
import java.net.NetworkInterface

object NetworkUtil {

    private const val NO_MAC = "02:00:00:00:00:00"

    /**
     * 获取设备 Wi-Fi 的 MAC 地址：先读 wlan0 网卡，再问 WifiManager，都拿不到时返回 02:00:00:00:00:00
     */
    fun getMacAddress(context: Context): String {
        try {
            NetworkInterface.getNetworkInterfaces()?.toList()?.forEach { ni ->
                val mac = ni.hardwareAddress
                if (ni.name.equals("wlan0", true) && mac != null && mac.isNotEmpty()) {
                    return mac.joinToString(":") { String.format("%02X", it) }
                }
            }
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            @Suppress("DEPRECATION")
            val mac = wifi?.connectionInfo?.macAddress
            if (!mac.isNullOrEmpty()) return mac
        } catch (e: Exception) {
            // 无权限或网卡不可读时返回默认值
        }
        return NO_MAC
    }
}
