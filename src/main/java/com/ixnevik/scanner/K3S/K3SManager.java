/*
 * Fetches a device sign through a command-style broadcast and stores it in multi-process MMKV
 * under YTO_IMEI. startGetImeiService registers the shared static receiver, then broadcasts a
 * request carrying a timestamp, a command code and an option. When the response action arrives,
 * the receiver saves its Data extra and unregisters itself.
 */
package com.ixnevik.scanner.K3S;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mmkv.MMKV;
import com.talnelin.log.YtoLog;

import java.util.Date;

/**
 * K3S广播:
 *       接收广播: extra.mdm.respone
 *       发送广播: com.talnelin.action.IMEI_REQUEST
 */
public class K3SManager {

    /**
     * Command codes for the request's Cmd extra; this class sends only the device-sign code.
     */
    public static final int CMD_SYSTEM_GET_DEVICETYPE = 2;//获取设备型号;
    public static final int CMD_SYSTEM_GET_DEVICESIGN = 3;//获取设备序列号;

    private static BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            YtoLog.d(action);

            if ("extra.mdm.respone".equals(action)) {
                // The extra key here is Data with a capital D, unlike the lowercase data read for
                // the IMEI_RESPONSE action.
                String deviceSign = intent.getStringExtra("Data");
                YtoLog.e("YT_IMEI:" + deviceSign);
                MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").putString("YTO_IMEI", deviceSign);
                unregister(context);
            }
        }
    };

    public static void startGetImeiService(Context context) {
        register(context);
        YtoLog.i("K3S startService");
        Intent intent = new Intent("com.talnelin.action.IMEI_REQUEST");
        // Timestamp is the current time in milliseconds since the epoch, sent as a long.
        intent.putExtra("Timestamp", new Date().getTime());
        intent.putExtra("Cmd", CMD_SYSTEM_GET_DEVICESIGN);
        intent.putExtra("Option", 0);
        context.sendBroadcast(intent);
    }

    private static void register(Context context) {
        YtoLog.i("K3S register");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("extra.mdm.respone");
        context.registerReceiver(mIntentReceiver, intentFilter);
    }

    private static void unregister(Context context) {
        try {
            YtoLog.i("K3S unregister");
            if (mIntentReceiver != null) {
                context.getApplicationContext().unregisterReceiver(mIntentReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
