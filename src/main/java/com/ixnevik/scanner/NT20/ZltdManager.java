/*
 * Deprecated manager that requests the IMEI by broadcast and saves the reply in multi-process MMKV
 * under YTO_IMEI. startGetImeiService registers the shared static receiver, then sends the request
 * with slot 0 and the caller's package name. On the response action, the receiver stores the data
 * extra and unregisters.
 */
package com.ixnevik.scanner.NT20;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mmkv.MMKV;
import com.talnelin.log.YtoLog;

@Deprecated
public class ZltdManager {
    private static BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            YtoLog.d(action);
            if ("com.talnelin.action.IMEI_RESPONSE".equals(action)) {
                YtoLog.e("YT_IMEI:" + intent.getStringExtra("data"));
                MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").putString("YTO_IMEI", intent.getStringExtra("data"));
                // Unregistering after the first response means a later request must call
                // startGetImeiService again to register.
                unregister(context);
            }
        }
    };

    public static void startGetImeiService(Context context) {
        register(context);
        YtoLog.i("NT20 startService");
        Intent intent = new Intent("com.talnelin.action.IMEI_REQUEST");
        intent.putExtra("slot", 0);
        intent.putExtra("pkg_name", context.getPackageName());
        context.sendBroadcast(intent);
    }

    private static void register(Context context) {
        YtoLog.i("NT20 register");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talnelin.action.IMEI_RESPONSE");
        context.registerReceiver(mIntentReceiver, intentFilter);
    }

    private static void unregister(Context context) {
        try {
            YtoLog.i("NT20 unregister");
            // Removal goes through the application context, and any exception it throws, such as
            // for a receiver that is not registered, is printed instead of rethrown.
            if (mIntentReceiver != null) {
                context.getApplicationContext().unregisterReceiver(mIntentReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
