/*
 * Controls an external scanning service only through explicit broadcasts, each aimed by
 * ComponentName at one of two receivers in that service's package. startService sends the launch
 * action, then sends this app's package name and an OCR-off request; setImagePath and cancelImage
 * send one save-image action with its switch extra true (with path and quality) or false. No
 * method waits for or checks a reply, so the caller cannot tell whether a broadcast was acted on.
 */
package com.talnelin.pda.device.hk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.talnelin.log.YtoLog;

/**
 * @ClassName: HKPhoneManager
 * @PackageName: com.talnelin.pda.device.hk
 * @Description: 海康增加服务核心类
 */
public class HKPhoneManager {

    /**
     * 启动扫描服务
     *
     * @param context
     */
    public static void startService(Context context) {
        YtoLog.d("hkpda.startService");
        Intent intent = new Intent("com.pda.service.launch");
        // Lets the launch broadcast reach the service's package even while it is in the stopped
        // state; the later configuration broadcasts do not set this flag.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setComponent(new ComponentName("com.hikrobotics.pda5004service", "com.pda.service.LaunchReceiver"));
        context.sendBroadcast(intent);
        setPackageName(context);
        enableOCR(context, false);
    }

    public static void stopService(Context context) {
        YtoLog.d("hkpda.stopService");
        Intent intent = new Intent("com.pda.service.stop");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setComponent(new ComponentName("com.hikrobotics.pda5004service", "com.pda.service.LaunchReceiver"));
        context.sendBroadcast(intent);
    }

    private static void setPackageName(Context context) {
        YtoLog.d("hkpda.setPackageName");
        Intent i = new Intent("com.user.applicationid.set");
        i.setComponent(new ComponentName("com.hikrobotics.pda5004service", "com.pda.service.ServiceControlReceiver"));
        i.putExtra("userappid", context.getPackageName());
        context.sendBroadcast(i);
    }

    public static void enableOCR(Context context, boolean enable) {
        YtoLog.d("hkpda.enableOCR");
        Intent i = new Intent("com.pda.ocr.enable");
        i.setComponent(new ComponentName("com.hikrobotics.pda5004service", "com.pda.service.ServiceControlReceiver"));
        i.putExtra("ocrenable", enable);
        context.sendBroadcast(i);
    }

    public static void setImagePath(Context context, String path) {
        YtoLog.d("hkpda.setImagePath");
        Intent i = new Intent();
        i.setAction("com.talnelin.action.SCAN_SAVEIMAGE");
        i.setComponent(new ComponentName("com.hikrobotics.pda5004service", "com.pda.service.ServiceControlReceiver"));
        i.putExtra("switch", true);
        i.putExtra("path", path);
        // Quality is fixed at 90 for every call; only the path changes between calls.
        i.putExtra("quality", 90);
        context.getApplicationContext().sendBroadcast(i); // 调用服务部分广播
    }

    public static void cancelImage(Context context) {
        YtoLog.d("hkpda.cancelImage");
        Intent i = new Intent();
        i.setAction("com.talnelin.action.SCAN_SAVEIMAGE");
        i.setComponent(new ComponentName("com.hikrobotics.pda5004service", "com.pda.service.ServiceControlReceiver"));
        // Same action and receiver as setImagePath, but only the switch extra is sent, with no
        // path or quality.
        i.putExtra("switch", false);
        context.getApplicationContext().sendBroadcast(i); // 调用服务部分广播
    }


}
