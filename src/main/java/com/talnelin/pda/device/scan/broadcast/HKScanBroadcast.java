/*
 * Receives barcode and OCR phone results from a scanning service by broadcast and passes them to
 * listeners through onOCRScanned rather than onScan. It keeps its own mListeners set, and
 * addListener and removeListener are overridden to use it, so the inherited listeners set stays
 * empty. setEnable(true) registers broadcastReceiver for the data and init-complete actions, and
 * setEnable(false) unregisters it. openOrCloseScanner separately sends a switch broadcast carrying
 * a caller-chosen flag.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;

import java.util.HashSet;

public class HKScanBroadcast extends ScannerAdapter {
    private static final String TAG = "HKScanBroadcast";

    private Context mContext;
    private HashSet<ScanListener> mListeners = new HashSet<>();

    public HKScanBroadcast(Context context) {
        this.mContext = context;
        // init is overridden empty, so construction sends and registers nothing; receiving starts
        // only with setEnable(true).
        init();
    }

    @Override
    public void init() {
    }

    @Override
    public void addListener(ScanListener listener) {
        if (listener != null)
            mListeners.add(listener);
    }

    @Override
    public void removeListener(ScanListener listener) {
        if (listener != null)
            mListeners.remove(listener);
    }

    @Override
    public void setEnable(boolean enable) {
        if (enable) {
            register();
        } else {
            unregister();
        }
    }

    @Override
    public void startScan() {
    }

    @Override
    public void stopScan() {
    }

    private void register() {
        YtoLog.i(TAG, "hkpda.registerBroadcast()");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.service.scanner.data");
        filter.addAction("com.service.init.complete");
        // Both actions go to one receiver, which tells them apart by getAction.
        mContext.registerReceiver(broadcastReceiver, filter);
    }

    private void unregister() {
        try {
            YtoLog.i(TAG, "hkpda.unregister()");
            mContext.getApplicationContext().unregisterReceiver(
                    broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 通过广播获取扫描数据和识别的手机号码
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            YtoLog.d("hkpda.action:" + action);
            // Init-complete is only logged; every other action reaching the receiver is treated as
            // scan data.
            if ("com.service.init.complete".equals(action)) {
                YtoLog.d("hkpda.camera init complete");
            } else {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    YtoLog.e("hkpda.bundle is null");
                    return;
                }
                String barcode = bundle.getString("barcode");
                String ocrPhone = bundle.getString("ocrPhone");
                // Bundle.getInt returns 0 when the key is absent, so a result without OCR data
                // reports confidence 0.
                int ocrPhoneConfidence = bundle.getInt("ocrPhoneConfidence");
                YtoLog.w("hkpda.barcode: " + barcode + " ocrPhone: "
                        + ocrPhone + " ocrPhoneConfidence " + ocrPhoneConfidence);
                // Without a barcode, the result is dropped even if an OCR phone number was read.
                // With a barcode, ocrPhone may still be null when it is passed on.
                if (TextUtils.isEmpty(barcode)) {
                    YtoLog.e("hkpda.barcode is empty.ignore...");
                    return;
                }
                if (mListeners.size() > 0) {
                    for (ScanListener listener : mListeners) {
                        listener.onOCRScanned(barcode, ocrPhone,
                                ocrPhoneConfidence);
                    }
                }
            }
        }
    };

    /**
     * 发送扫描开关广播
     */
    public void openOrCloseScanner(Context context, int flag) {
        Intent scanIntent = new Intent();
        scanIntent.setAction("com.talnelin.action.SCAN_SWITCH");
        // The flag goes into the "extra" extra unchanged and is sent through the context argument,
        // not mContext.
        scanIntent.putExtra("extra", flag);
        context.sendBroadcast(scanIntent);
    }

}
