/*
 * Requests the device IMEI by broadcast and stores the reply. startGetImeiService registers the
 * shared static receiver for the response action, then sends the request carrying slot 0 and this
 * app's package name. When a response arrives, its "data" extra is written under the key
 * "YTO_IMEI" in the default MMKV store, and the receiver unregisters itself.
 */
package com.ixnevik.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mmkv.MMKV;
import com.talnelin.log.YtoLog;

public class CommonGetImeiManager {
    private static BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            YtoLog.d(action);
            if (BroadcastConstants.ACTION_IMEI_RESPONSE.equals(action)) {
                YtoLog.e("YT_IMEI:" + intent.getStringExtra("data"));
                MMKV.defaultMMKV(2, "").putString("YTO_IMEI", intent.getStringExtra("data"));
                // Unregistering on the first matching response means later responses are ignored
                // until startGetImeiService registers the receiver again.
                unregister(context);
            }
        }
    };

    public static void startGetImeiService(Context context) {
        // Registration comes before the request is sent, so a reply that arrives right away still
        // has a receiver.
        register(context);
        YtoLog.i("get imei startService");
        Intent imeiIntent = new Intent(BroadcastConstants.ACTION_IMEI_REQUEST);
        imeiIntent.putExtra("slot", 0);
        imeiIntent.putExtra("pkg_name", context.getPackageName());
        context.sendBroadcast(imeiIntent);
    }

    private static void register(Context context) {
        YtoLog.i("get imei broadcast register");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastConstants.ACTION_IMEI_RESPONSE);
        context.registerReceiver(mIntentReceiver, intentFilter);
    }

    private static void unregister(Context context) {
        // Any exception from unregistering, such as the receiver not being registered with that
        // context, is printed and swallowed.
        try {
            YtoLog.i("get imei  unregister");
            if (mIntentReceiver != null) {
                context.getApplicationContext().unregisterReceiver(mIntentReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
