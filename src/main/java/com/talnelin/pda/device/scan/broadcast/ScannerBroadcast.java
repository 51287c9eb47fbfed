/*
 * Operates a scanner purely through broadcasts: setEnable registers a receiver for scan-data
 * intents and sends an on/off switch, startScan sends a start intent, and decoded bytes go to
 * listeners held in this class's own set. Continuous scanning depends on the SDK level parsed in
 * the constructor. From level 16 up it sends one of two fixed config strings; below 16 it runs
 * this object as a worker thread that keeps calling startScan. The worker and its callers share
 * isContinueScanning and isNeedExit under mutex, and they share mLastScanTime with the receiver,
 * so each result delays the next trigger.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;
import com.talnelin.pda.device.utils.DeviceUtil;

import java.util.HashSet;
import java.util.Iterator;

public class ScannerBroadcast extends ScannerAdapter implements Runnable {
    private Context mContext;
    private Thread mScanThread;
    /**
     * Written under mutex; volatile also lets the worker's interval loop and any reader outside
     * the lock see updates.
     */
    private volatile boolean isContinueScanning, isNeedExit;
    private final Object mutex = new Object();
    private long mLastScanTime;
    /**
     * A set, so adding the same listener twice keeps one entry; it is separate from the inherited
     * listeners collection.
     */
    private HashSet<ScanListener> mListenners = new HashSet<>();
    private static final String ENABLE_SCANNER_ACTION = "android.intent.action.SCANKEY_SWITCH";
    private static final String ENABLE_SCANNER_EXTRA = "android.intent.extra.SCANKEY_SWITCH_DATA";
    private static final String START_SCAN_ACTION = "android.intent.action.START_SCAN";
    private static final String RECEIVE_SCANDATA_ACTION = "android.intent.action.GET_SCANDATA";
    private static final String RECEIVE_SCANDATA_EXTRA = "android.intent.extra.SCAN_DATA";
    private static final int ENABLE_SCANNER_EXTRA_OFF = 0;
    private static final int ENABLE_SCANNER_EXTRA_ON = 1;
    private long mContinueScanInterval = 800;
    /**
     * Used when Build.VERSION.SDK is empty or not a number, which sends continuous scanning down
     * the worker-thread path.
     */
    private int mVersion = 8;
    private static final int DEFAULT_CONTINUE_SCAN_INTERVAL = 800;

    //set laser time ctrl
    private static String SET_DELAY_TIME = "android.intent.action.SCAN_SET_DELAY_TIME";
    private static String EXTRA_DELAY_TIME = "delay_time";

    // 广播接收的响应事件
    private BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();
            YtoLog.i("Action", "action:" + action);
            if (action.equals(RECEIVE_SCANDATA_ACTION)) {
                byte[] scanDataBytes = bundle.getByteArray(RECEIVE_SCANDATA_EXTRA);
                YtoLog.i("Action", "scanDataBytes:" + scanDataBytes);
                if (mListenners.size() > 0) {
                    Iterator<ScanListener> iterator = mListenners.iterator();
                    while (iterator.hasNext()) {
                        ScanListener listener = iterator.next();
                        listener.onScan(scanDataBytes);
                    }
                }
                // Updated after delivery even when no listener is registered; because the worker
                // measures its wait from this time, a result restarts the interval.
                mLastScanTime = System.currentTimeMillis();
            }
        }
    };

    public ScannerBroadcast(Context context) {
        mContext = context;
        String version = Build.VERSION.SDK;
        if (!DeviceUtil.isEmpty(version)) {
            try {
                mVersion = Integer.parseInt(version);
            } catch (Exception e) {
                YtoLog.e(new Object[]{e.getStackTrace()});
            }
        }
    }

    @Override
    public void setContinueScanInterval(long interval) {
        // Values under 200 ms are ignored, so 150 keeps the previous interval, which starts at
        // 800.
        if (interval >= 200) {
            this.mContinueScanInterval = interval;
        }
    }

    @Override
    public void run() {
        while (!isContinueScanExit()) {
            synchronized (mutex) {
                // The loop re-checks both flags after each wake-up; the worker blocks here while
                // continuous scanning is off and no exit has been requested.
                while (!isContinueScanning && !isNeedExit) {
                    try {
                        mutex.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (isNeedExit) {
                    break;
                }
            }
            startScan();
            mLastScanTime = System.currentTimeMillis();
            // Polls in 100 ms steps until the interval has passed since mLastScanTime. With 800 ms
            // and a result arriving 300 ms after a trigger, the next trigger comes about 1100 ms
            // after the first, rounded up to the next 100 ms check.
            while (System.currentTimeMillis() - mLastScanTime < mContinueScanInterval) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Clearing the reference lets setContinueScanning or toggleContinueScanning start a new
        // thread after an exit.
        mScanThread = null;
    }

    @Override
    public boolean isContinueScanExit() {
        synchronized (mutex) {
            return isNeedExit;
        }
    }

    @Override
    public void setContinueScanExit(boolean isNeedExit) {
        synchronized (mutex) {
            this.isNeedExit = isNeedExit;
            if (this.isNeedExit) {
                // Wakes the worker if it is waiting, so it sees the flag and leaves run.
                mutex.notify();
            }
        }
    }

    @Override
    public void setContinueScanning(boolean isContinue) {
        synchronized (mutex) {
            this.isContinueScanning = isContinue;
            // At level 16 and above, continuous mode is switched through a config broadcast and
            // the worker thread is not used.
            if (mVersion >= 16) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SCANNER_CONFIG");
                String command = this.isContinueScanning ? "07 c6 04 08 ff 8a 04 fd 9a" : "07 c6 04 08 ff 8a 02 fd 9c";
                intent.putExtra("config", command.getBytes());
                mContext.getApplicationContext().sendBroadcast(intent);
            } else {
                // The thread is created on first use even when continuous scanning is being turned
                // off; in that case it just waits.
                if (mScanThread == null) {
                    mScanThread = new Thread(this);
                    mScanThread.start();
                }
                if (this.isContinueScanning) {
                    // Only one worker waits on mutex, so notify is enough to resume it.
                    mutex.notify();
                }
            }
        }
    }

    @Override
    public void toggleContinueScanning() {
        synchronized (mutex) {
            if (mVersion >= 16) {
                isContinueScanning = !isContinueScanning;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SCANNER_CONFIG");
                String command = isContinueScanning ? "07 c6 04 08 ff 8a 04 fd 9a" : "07 c6 04 08 ff 8a 02 fd 9c";
                intent.putExtra("config", command.getBytes());
                mContext.getApplicationContext().sendBroadcast(intent);
            } else {
                // Turning off only clears the flag; the worker finishes its current interval wait
                // and then blocks in the wait loop.
                if (!isContinueScanning) {
                    isContinueScanning = true;
                    if (mScanThread == null) {
                        mScanThread = new Thread(this);
                        mScanThread.start();
                    }
                    if (isContinueScanning) {
                        mutex.notify();
                    }
                } else {
                    isContinueScanning = false;
                }
            }
        }
    }

    @Override
    public boolean isContinueScanning() {
        synchronized (mutex) {
            return isContinueScanning;
        }
    }

    @Override
    public void setEnable(boolean enable) {
        if (enable) {
            // Registers or unregisters the data receiver first, then sends the switch intent with
            // 1 for on or 0 for off.
            register();
        } else {
            unregister();
        }
        Intent intent = new Intent();
        intent.setAction(ENABLE_SCANNER_ACTION);
        intent.putExtra(ENABLE_SCANNER_EXTRA, enable ? ENABLE_SCANNER_EXTRA_ON : ENABLE_SCANNER_EXTRA_OFF);
        mContext.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void mockScanKey() {
        Intent intent = new Intent();
        intent.setAction("com.ixnevik.MOCK_KEY_ENVENT_ACTION");
        intent.putExtra("keycode", 96);
        mContext.getApplicationContext().sendBroadcast(intent);
    }

    private void register() {
        // 定义广播接收的广播事件
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RECEIVE_SCANDATA_ACTION);
        mContext.getApplicationContext().registerReceiver(mIntentReceiver, intentFilter);
    }

    private void unregister() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example when disabling twice, and the empty catch swallows it.
            if (mIntentReceiver != null) {
                mContext.getApplicationContext().unregisterReceiver(mIntentReceiver);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void startScan() {
        Intent intent = new Intent();
        intent.setAction(START_SCAN_ACTION);
        mContext.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void setLaserOnTime(int val) {
        Intent intent = new Intent();
        intent.setAction(SET_DELAY_TIME);
        intent.putExtra(EXTRA_DELAY_TIME, val);
        mContext.getApplicationContext().sendBroadcast(intent);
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
}
