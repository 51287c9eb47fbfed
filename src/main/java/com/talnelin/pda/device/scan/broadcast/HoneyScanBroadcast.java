/*
 * Passes barcodes that arrive as text in com.wdt.action broadcasts to the inherited listeners.
 * This happens only while setEnable(true) has the receiver registered on the application context;
 * setEnable(false) removes it.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;

public class HoneyScanBroadcast extends ScannerAdapter {
    private Context mContext = null;

    public HoneyScanBroadcast(Context context) {
        this.mContext = context;
    }

    @Override
    public void setEnable(boolean enable) {
        if (enable) {
            register();
        } else {
            unregister();
        }
    }

    private static final String INTENT_ACTION_SCAN_RESULT = "com.wdt.action";

    private BroadcastReceiver mBarcodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("data");//条码

            // A missing or empty data extra is logged as a failure and reaches no listener.
            if(!TextUtils.isEmpty(data)){
                if (listeners != null && listeners.size() > 0) {
                    for (final ScanListener listener : listeners) {
                        try {
                            // Text becomes bytes in the platform default charset. The per-listener
                            // catch keeps one failing listener from blocking the others.
                            listener.onScan(data.getBytes());
                        } catch (Exception e) {
                            YtoLog.e((Object) e.getStackTrace());
                        }
                    }
                }
            }else {
                YtoLog.e("Scan newFailed!");
            }

        }
    };

    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_ACTION_SCAN_RESULT);
        // Added and removed through the same application context, which Android requires for
        // unregistering.
        mContext.getApplicationContext().registerReceiver(
                mBarcodeReceiver, filter);
    }

    private void unregister() {
        // unregisterReceiver throws if the receiver is not registered; the empty catch makes a
        // disable with no prior enable do nothing.
        try {
            if (mBarcodeReceiver != null) {
                mContext.getApplicationContext().unregisterReceiver(
                        mBarcodeReceiver);
            }
        } catch (Exception e) {

        }
    }
}
