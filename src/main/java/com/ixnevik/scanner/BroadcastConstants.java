package com.ixnevik.scanner;

/**
 * 各个厂家定义的广播，内容相近
 */
public class BroadcastConstants {
    /**
     * 机器序列号数据请求广播
     */
    public static final String ACTION_SERIAL_REQUEST = "com.talnelin.action.SERIAL_REQUEST";
    /**
     * 机器序列号数据返回广播
     */
    public static final String ACTION_SERIAL_RESPONSE = "com.talnelin.action.SERIAL_RESPONSE";

    //////////////////////////////////////////////////////////////////////////////////

    /**
     * IMEI数据请求广播
     */
    public static final String ACTION_IMEI_REQUEST = "com.talnelin.action.IMEI_REQUEST";
    /**
     * IMEI数据返回广播
     */
    public static final String ACTION_IMEI_RESPONSE = "com.talnelin.action.IMEI_RESPONSE";

    /**
     * IMEI数据返回广播 ==== k3s
     */
    public static final String K3S_IMEI_RESPONSE = "extra.mdm.respone";

    //////////////////////////////////////////////////////////////////////////////

    /**
     * 广和通PDA扫码的图片数据切换请求广播
     */
    public static final String NT20_ACTION_IMAGE_SWITCH_REQUEST = "com.talnelin.action.SAVE_SCAN_IMAGE";
    /**
     * 广和通PDA扫码的图片数据切换响应广播
     */
    public static final String NT20_ACTION_IMAGE_SAVE_RESPONSE = "com.talnelin.action.LAST_SCAN_IMAGE";

    //////////////////////////////////////////////////////////////////////////////

    /**
     * 云构PDA扫码的图片数据切换请求广播
     */
    public static final String YG_ACTION_IMAGE_SWITCH_REQUEST = "com.ygf.barcode.broadcast_image";
    /**
     * 云构PDA扫码的图片数据切换响应广播
     */
    public static final String YG_ACTION_IMAGE_SAVE_RESPONSE = "com.talnelin.action.YGF_LAST_SCAN_IMAGE";

    //////////////////////////////////////////////////////////////////////////////

    /**
     * ova PDA扫码的图片数据切换请求广播: 源于i3pro的广播
     */
    public static final String I3PRO_ACTION_IMAGE_SWITCH_REQUEST = "com.idata.barcode.broadcast_image";
    /**
     * i3pro PDA扫码的图片数据切换响应广播
     */
    public static final String I3PRO_ACTION_IMAGE_SAVE_RESPONSE = "com.talnelin.action.idata_LAST_SCAN_IMAGE";

    //////////////////////////////////////////////////////////////////////////////

    /**
     * ZEC PDA扫码的图片数据切换请求广播
     */
    public static final String YBX_ACTION_IMAGE_SWITCH_REQUEST = "com.ubx.barcode.broadcast_image";
    /**
     * ZEC PDA扫码的图片数据切换响应广播
     */
    public static final String YBX_ACTION_IMAGE_SAVE_RESPONSE = "scanner_capture_image_result";

    //////////////////////////////////////////////////////////////////////////////

    /**
     * 海康威视PDA扫码的图片数据切换请求广播
     */
    public static final String HK_ACTION_IMAGE_SWITCH_REQUEST = "com.hikvision.barcode.broadcast_image";
    /**
     * 海康威视PDA扫码的图片数据切换响应广播
     */
    public static final String HK_ACTION_IMAGE_SAVE_RESPONSE = "com.talnelin.action.HIKVISION_LAST_SCAN_IMAGE";

    //////////////////////////////////////////////////////////////////////////////

    /**
     * 威磁PDA扫码的图片数据切换请求广播
     */
    public static final String WC_ACTION_IMAGE_SWITCH_REQUEST = "com.weici.barcode.broadcast_image";
    /**
     * 威磁PDA扫码的图片数据切换响应广播
     */
    public static final String WC_ACTION_IMAGE_SAVE_RESPONSE = "com.talnelin.action.weici_LAST_SCAN_IMAGE";

    //////////////////////////////////////////////////////////////////////////////

    /**
     * 赤兔PDA扫码的图片数据切换请求广播
     */
    public static final String CN_ACTION_IMAGE_SWITCH_REQUEST = "com.cn.barcode.broadcast_image";
    /**
     * 赤兔PDA扫码的图片数据切换响应广播
     */
    public static final String CN_ACTION_IMAGE_SAVE_RESPONSE = "com.talnelin.action.CN_LAST_SCAN_IMAGE";
}
