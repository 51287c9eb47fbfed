/*
 * Chooses the IScanner for a device-type string. Known type names, compared case-insensitively,
 * map directly to broadcast scanners built with the context. Any other non-empty name is resolved
 * by the platform API level parsed from Build.VERSION.SDK, and an empty name gets the do-nothing
 * ScannerAdapter. Each branch returns a new instance rather than null.
 */
package com.talnelin.pda.device.scan;

import android.content.Context;
import android.os.Build;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.broadcast.AutoidScanBroadcast;
import com.talnelin.pda.device.scan.broadcast.FMTScanBroadcast;
import com.talnelin.pda.device.scan.broadcast.HKScanBroadcast;
import com.talnelin.pda.device.scan.broadcast.HoneyScanBroadcast;
import com.talnelin.pda.device.scan.broadcast.IDataScanBroadcast;
import com.talnelin.pda.device.scan.broadcast.N1000ScanBroadcast;
import com.talnelin.pda.device.scan.broadcast.N2sScanBroadcast;
import com.talnelin.pda.device.scan.broadcast.N5sScanBroadcast;
import com.talnelin.pda.device.scan.broadcast.RGScanBroadcast;
import com.talnelin.pda.device.scan.broadcast.ScannerBroadcast;
import com.talnelin.pda.device.scan.broadcast.ShangMiBroadCast;
import com.talnelin.pda.device.scan.broadcast.UrovoOcrScanBroadcast;
import com.talnelin.pda.device.scan.broadcast.YTOScanBroadcast;
import com.talnelin.pda.device.utils.DeviceUtil;

public class ScannerFactory {

    private static final String SCAN_TYPE_FMT = "FMT";
    private static final String SCAN_TYPE_RG = "RG";
    private static final String SCAN_TYPE_YTO = "YTO";
    private static final String SCAN_TYPE_HONEY = "HONEY";
    private static final String SCAN_TYPE_IDATA = "IDATA";
    private static final String SCAN_TYPE_YTO_HK = "YTO_HK";
    private static final String SCAN_TYPE_AUTOID = "AUTOID";
    //商米设备
    private static final String SCAN_TYPE_SM = "SUNMI";
    private static final String SCAN_TYPE_YTO_UROVO_OCR = "YTO_UROVO_OCR";


    public static IScanner createScanner(Context context,String deviceType) {
        // Stays 0 when the SDK string fails to parse, which sends an unmatched type past the 22,
        // 17 and 16 checks to the default ScannerBroadcast.
        int apiLevel = 0;
        try {
            apiLevel = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            YtoLog.e("scannerFactory ", e);
        }
        if (!DeviceUtil.isEmpty(deviceType)) {
            // Matching is the whole string apart from case, so "yto_hk" selects HKScanBroadcast
            // and is not caught by the earlier YTO test. Only names matching none of the constants
            // reach the API-level fallbacks below.
            if (deviceType.equalsIgnoreCase(SCAN_TYPE_FMT)) {
                return new FMTScanBroadcast(context);
            } else if (deviceType.equalsIgnoreCase(SCAN_TYPE_RG)) {
                return new RGScanBroadcast(context);
            } else if (deviceType.equalsIgnoreCase(SCAN_TYPE_YTO)) {
                return new YTOScanBroadcast(context);
            } else if (deviceType.equalsIgnoreCase(SCAN_TYPE_YTO_HK)) {
                return new HKScanBroadcast(context);
            } else if(deviceType.equalsIgnoreCase(SCAN_TYPE_YTO_UROVO_OCR)) {
                return new UrovoOcrScanBroadcast(context);
            } else if (deviceType.equalsIgnoreCase(SCAN_TYPE_IDATA)) {
                return new IDataScanBroadcast(context);
            } else if (deviceType.equalsIgnoreCase(SCAN_TYPE_HONEY)) {
                return new HoneyScanBroadcast(context);
            } else if (deviceType.equalsIgnoreCase(SCAN_TYPE_AUTOID)) {
                return new AutoidScanBroadcast(context);
            } else if (deviceType.equalsIgnoreCase(SCAN_TYPE_SM)) {
                return new ShangMiBroadCast(context);
            } else if (apiLevel >= 22) {
                // At level 22 and above, any exception while building the N5s scanner or reading
                // its decoder type is caught and answered with the empty adapter.
                try {
                    IScanner scanner = new N5sScanBroadcast(apiLevel);
                    // 解码类型为4时改用N2s扫描
                    if(scanner.getDecoderType() == 4)
                        return new N2sScanBroadcast();
                    return scanner;
                }catch (Exception e){
                    return new ScannerAdapter();//空的
                }
            }else if (apiLevel == 17) {//n2s
                return new N2sScanBroadcast();
            } else if(apiLevel == 16){
                // contains is case-sensitive, and the listed build string carries "T21" in upper
                // case, so it needs its own exact comparison to reach ScannerBroadcast. Every
                // other level-16 build gets N1000ScanBroadcast.
                if(Build.DISPLAY.contains("t21") || "N1_0000_4.1.2_1.3T21_1021_SH".equals(Build.DISPLAY)){
                    return new ScannerBroadcast(context);
                }else {
                    return new N1000ScanBroadcast();
                }
            } else {
                return new ScannerBroadcast(context);//默认的广播
            }
        }
        else {
            // An empty type skips all matching; the caller still receives a scanner whose methods
            // do nothing.
            YtoLog.e("scannerFactory ", "非法的圆通设备");
            return new ScannerAdapter();//空的
        }
    }

}
