/*
 * Drives a scanner through broadcasts. Enabling sends an ACTION_BAR_SCANCFG configuration
 * broadcast and registers mBarcodeReceiver for nlscan.action.SCANNER_RESULT, and startScan sends a
 * trigger broadcast. Each result's raw bytes go to the inherited listeners. Disabling only
 * unregisters and sends no configuration broadcast.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;

import java.io.UnsupportedEncodingException;

/**
 * FMT扫描工具
 *
 */
public class FMTScanBroadcast extends ScannerAdapter {
    private Context mContext = null;

    public FMTScanBroadcast(Context context) {
        this.mContext = context;
    }

    @Override
    public void setEnable(boolean enable) {
        if (enable) {
            // The configuration broadcast goes out through mContext on every enable, before the
            // receiver is registered. startScan instead sends its trigger through the application
            // context.
            Intent buttonIntent = new Intent("ACTION_BAR_SCANCFG");
            buttonIntent.putExtra("EXTRA_SCAN_POWER", 1);
            buttonIntent.putExtra("EXTRA_SCAN_MODE", 3);
            mContext.sendBroadcast(buttonIntent);
            registerReceiver();
        } else {
            unRegisterReceiver();
        }
    }

    @Override
    public void startScan() {
        Intent actionIntent = new Intent();
        // startScan does not check registration, so a result triggered while disabled is not
        // delivered to any listener.
        actionIntent.setAction("nlscan.action.SCANNER_TRIG");
        mContext.getApplicationContext().sendBroadcast(actionIntent);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("SCAN_BARCODE1");
            String status = intent.getStringExtra("SCAN_STATE");
            if ("ok".equals(status)) {
                if (listeners != null && listeners.size() > 0) {
                    for (final ScanListener listener : listeners) {
                        try {
                            listener.onScan(code.getBytes("utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            YtoLog.e((Object) e.getStackTrace());
                        }
                    }
                }
            } else {
                YtoLog.e("Scan newFailed!");
            }
        }
    };
    private BroadcastReceiver mBarcodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            byte[] data = intent.getByteArrayExtra("scan_result_one_bytes");
            // A null or empty byte array is logged as a failure, and no listener is called.
            if (data != null && data.length > 0) {
                if (listeners != null && listeners.size() > 0) {
                    for (final ScanListener listener : listeners) {
                        try {
                            // The bytes are passed on unchanged, with no string decoding in
                            // between. A throwing listener is logged, and the loop continues with
                            // the others.
                            listener.onScan(data);
                        } catch (Exception e) {
                            YtoLog.e((Object) e.getStackTrace());
                        }
                    }
                }
            } else {
                YtoLog.e("Scan newFailed!");
            }
        }
    };


    private void registerReceiver() {

        IntentFilter localIntentFilter = new IntentFilter(
                "nlscan.action.SCANNER_RESULT");
        // Registered on mContext itself, not its application context; unRegisterReceiver uses the
        // same mContext, which Android requires for removal.
        mContext.registerReceiver(mBarcodeReceiver, localIntentFilter);// 注册一个广播
    }

    private void unRegisterReceiver() {
        // The catch absorbs the exception thrown when the receiver is not registered, such as a
        // disable with no prior enable.
        try {
            mContext.unregisterReceiver(mBarcodeReceiver);
        } catch (Exception e) {

        }

    }
}
