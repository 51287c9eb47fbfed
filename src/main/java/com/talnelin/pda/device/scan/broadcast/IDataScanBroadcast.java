/*
 * Connects to a scanner that is switched on and off by an output-mode broadcast and that delivers
 * results as SCANRESULT broadcasts. The constructor builds mIntentReceiver and then calls init,
 * which sends mode 1. setEnable(true) registers the receiver on the application context. Each
 * result's value text is turned into bytes and handed to handleScanData for this class's own
 * mListenners set. stopScan and unregister send mode 0.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;

import java.util.HashSet;

/**
 * idata扫描方案
 *
 */
public class IDataScanBroadcast extends ScannerAdapter {

    public static final String TAG = "YTOScanBrdcast";
    /**
     * Used instead of the inherited listeners set, because addListener and removeListener are
     * overridden to fill this one.
     */
    private HashSet<ScanListener> mListenners = new HashSet<>();
    private final String IDATA_SCANDATA_BROADCAST = "android.intent.action.SCANRESULT";
    private BroadcastReceiver mIntentReceiver;
    private Context mContext;
    public static final String KEY_OUTPUT_ACTION = "android.intent.action.BARCODEOUTPUT";

    /**
     * volatile, so a toggle made on one thread is seen by a later isContinueScanning call on
     * another; nothing else in the class reads it.
     */
    private volatile boolean isContinueScanning = false;//是否长时间扫描
    private long autoScanWaitTime = 500;//自动扫码等待时间ms

    public IDataScanBroadcast(Context context) {
        this.mContext = context;
        this.mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without an action or without a value extra throws here; the catch
                // logs it, and no listener is called.
                try {
                    String action = intent.getAction();
                    if (action.equals(IDATA_SCANDATA_BROADCAST)) {
                        String code = intent.getStringExtra("value");
                        byte[] codeBytes = code.getBytes();
                        handleScanData(codeBytes);
                    }
                } catch (Exception e) {
                    YtoLog.e(e.getMessage());
                }
            }
        };

        init();

    }
    private void handleScanData(byte[] bData){
        if (bData != null && bData.length > 0 && mListenners.size() > 0) {
            for (ScanListener listener :
                    mListenners) {
                // Listeners are not guarded one by one, so an exception from one skips the rest
                // and ends in the receiver's catch.
                listener.onScan(bData);
            }
        }
    }

    @Override
    public void toggleContinueScanning() {
        isContinueScanning = !isContinueScanning;
    }

    @Override
    public boolean isContinueScanning() {
        return isContinueScanning;
    }

    @Override
    public void startScan() {
        // Only logs; no trigger or mode broadcast is sent.
        YtoLog.i(TAG, "startScan()");

    }

    @Override
    public void addListener(ScanListener listener) {
        if (listener != null) {
            mListenners.add(listener);
        }
    }

    @Override
    public void removeListener(ScanListener listener) {
        if (listener != null) {
            mListenners.remove(listener);
        }
    }

    @Override
    public void init() {
        // Mode 1 is sent only from here within this class, so after stopScan or a disable, output
        // comes back only when init runs again.
        YtoLog.i(TAG, "open()");
        //设置扫描参数
        setOutputMode(1);


    }



    @Override
    public void stopScan() {
        YtoLog.i(TAG, "stopScan()");
        setOutputMode(0);
    }

    @Override
    public void setEnable(boolean enable) {
        if (enable) {
            register();
        } else {
            unregister();
        }
    }

    private void register() {
        YtoLog.i(TAG, "register()");
        IntentFilter filter = new IntentFilter();
        filter.addAction(IDATA_SCANDATA_BROADCAST);
        mContext.getApplicationContext().registerReceiver(
                mIntentReceiver, filter);
    }

    private void unregister() {
        try {
            YtoLog.i(TAG, "unregister()");
            if (mIntentReceiver != null) {
                mContext.getApplicationContext().unregisterReceiver(
                        mIntentReceiver);
            }
            // If unregisterReceiver throws because nothing was registered, control jumps to the
            // catch first and this mode-0 broadcast is not sent.
            setOutputMode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置扫描条码的处理方式
     * 一般以广播方式接收
     *
     * @param mode <li>0:Close Scanner</li>
     *             <li>1:Broadcast</li>
     *             <br>
     */
    public void setOutputMode(int mode) {
        if (mContext != null) {
            Intent intent = new Intent(KEY_OUTPUT_ACTION);
            // The action name doubles as the extra key holding the mode; with a null context,
            // nothing is sent.
            intent.putExtra(KEY_OUTPUT_ACTION, mode);
            mContext.sendBroadcast(intent);
        }
    }
}
