/*
 * Turns scanner broadcasts from several PDA makes into one callback: onReceive picks the barcode
 * extra by broadcast action and hands it to the page's MyScanListener. The receiver does not
 * register itself, so which actions arrive depends on the filter used by whoever registers it.
 */
package com.talnelin.pda.cwms.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 接收各厂家 PDA 扫码广播，把条码交给当前页面的 MyScanListener
 */
class MyBroadcastReceiver : BroadcastReceiver() {

    /**
     * The CT48C and i6310Pro constants hold the same action string, so CT48C scans go through the
     * i6310Pro branch and read barcode_string.
     */
    companion object {
        /** 霍尼韦尔 EDA40K（与 HoneyScanBroadcast 相同的广播） */
        const val HONEYWELL_EDA40K_ACTION = "com.wdt.action"

        /** 海康威视（与 HKScanBroadcast 相同的广播） */
        const val HAIKANG_ACTION = "com.service.scanner.data"

        /** 斑马：DataWedge 配置里的 Intent 输出动作 */
        const val ZEBRA_ACTION = "com.talnelin.pda.cwms.SCAN"

        /** 新大陆（与 FMTScanBroadcast 相同的广播） */
        const val NEW_LAND_ACTION = "nlscan.action.SCANNER_RESULT"

        /** idata 95（与 IDataScanBroadcast 相同的广播） */
        const val IDATA_95_ACTION = "android.intent.action.SCANRESULT"

        /** 优博讯 i6310Pro（与 UrovoOcrScanBroadcast 相同的广播） */
        const val UROVO_I6310PRO_ACTION = "android.intent.ACTION_DECODE_DATA"

        /** 优博讯 CT48C */
        const val UROVO_CT48C_ACTION = "android.intent.ACTION_DECODE_DATA"

        /** 商米 L2s Pro（与 ShangMiBroadCast 相同的广播） */
        const val SUNMI_L2S_PRO_ACTION = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED"
    }

    /**
     * Replaceable at any time; setting null stops delivery without unregistering the receiver.
     */
    private var myScanListener: MyScanListener? = null

    fun setMyScanListener(listener: MyScanListener?) {
        myScanListener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val code = intent?.let { readBarcode(it) }
        // The listener is called even when the code is null, e.g. for a null intent or an action
        // with no branch.
        myScanListener?.onScan(code)
    }

    /**
     * 按广播动作取出条码
     */
    private fun readBarcode(intent: Intent): String? {
        return when (intent.action) {
            // when takes the first matching action; Honeywell and Sunmi use different actions but
            // read the same data extra.
            HONEYWELL_EDA40K_ACTION -> intent.getStringExtra("data")
            HAIKANG_ACTION -> intent.extras?.getString("barcode")
            ZEBRA_ACTION -> intent.getStringExtra("com.symbol.datawedge.data_string")
            NEW_LAND_ACTION -> intent.getStringExtra("SCAN_BARCODE1")
            IDATA_95_ACTION -> intent.getStringExtra("value")
            UROVO_I6310PRO_ACTION -> intent.getStringExtra("barcode_string")
            SUNMI_L2S_PRO_ACTION -> intent.getStringExtra("data")
            else -> null
        }
    }
}
