/*
 * Receives barcode results that several scanner firmwares send as broadcasts, passes them as bytes
 * to registered ScanListeners, and controls the scanner through broadcasts. Construction sends a
 * scanner-open broadcast. setEnable(true) registers one receiver on the application context for
 * all known result actions, and setEnable(false) removes it. Each action reads its payload under
 * its own extra key. Every route ends in handleScanData, which notifies listeners and, in
 * continuous mode, sends the next scan trigger from a new thread after a fixed delay.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.DeviceAgent;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;
import com.talnelin.pda.device.utils.DeviceUtil;

import java.util.HashSet;

public class YTOScanBroadcast extends ScannerAdapter {

    private Context mContext;

    private final String GET_SCAN_DATA_BROADCAST = "com.talnelin.action.GET_SCANDATA"; // 揽投DPM测试

    private final String XSQ_SCAN_DATA_BROADCAST = "com.android.server.scannerservice.broadcast"; //静态测试 广播固件

    private final String DD_SCAN_DATA_BROADCAST = "com.android.server.scannerservice.broadcast.seuic"; //广东的使用的静态广播测试 广播固件

    private final String YBX_SCAN_DATA_BROADCAST = "android.intent.ACTION_DECODE_DATA"; //隐伯信 广播单次固件

    private final String DJ_SCAN_DATA_BROADCAST = "techain.intent.action.DISPLAY_SCAN_RESULT"; //东进广播 广播固件

    private final String KL_SCAN_DATA_BROADCAST = "com.android.receive_scan_action"; // 康铝的扫码广播 就是想来就来，不确定广播固件

    /**
     * Same action string as XSQ_SCAN_DATA_BROADCAST. Because onReceive tests XSQ first, these
     * intents are handled by that branch, which reads the same "scannerdata" key.
     */
    private final String YGF_SCAN_DATA_BROADCAST = "com.android.server.scannerservice.broadcast";//烟厂后台扫码广播接收 com.android.server.scannerservice.broadcast

    private final String WC_SCAN_DATA_BROADCAST =  "com.action.scanner.SCAN_RESULT"; //万创扫码广播接收


    public static final String TAG = "YTOScanBrdcast";
    private HashSet<ScanListener> mListeners = new HashSet<ScanListener>();
    /**
     * Volatile because it is toggled by callers and read in the receiver callback that runs
     * handleScanData.
     */
    private volatile boolean isContinueScanning = false;//当前是否在连续扫码状态  ---手动方式
    /**
     * Delay in milliseconds between one result and the next trigger in continuous mode.
     */
    private long autoScanWaitTime = 500;//自动扫码间隔时长  ---手动方式
    public YTOScanBroadcast(Context mContext) {
        this.mContext = mContext;
        init();
    }

    /**
     * Null or empty data, or an empty listener set, skips notification, but the next continuous
     * trigger is still scheduled. Example: with continuous mode on, a result at time t sends a
     * trigger about 500 ms later, and that scan's result schedules the next one. A thread already
     * sleeping when the mode is switched off still sends one more trigger.
     */
    private void handleScanData(byte[] bData) {
        if (bData != null && bData.length > 0 && mListeners.size() > 0) {
            for (ScanListener scanListener : mListeners) {
                scanListener.onScan(bData);
            }
        }
        //隔一段时间再扫码一次
        if (isContinueScanning) {
            // Sleeping on a new thread keeps the delay out of the receiver callback. If
            // interrupted, the trigger is sent at once.
            new Thread(() -> {
                try {
                    Thread.sleep(autoScanWaitTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                scan(mContext);
            }).start();
        }
    }

    @Override
    public void toggleContinueScanning() {
        // Switching on does not scan by itself; the loop begins with the next result that
        // handleScanData receives.
        isContinueScanning = !isContinueScanning;
    }

    @Override
    public boolean isContinueScanning() {
        return isContinueScanning;
    }

    @Override
    public void startScan() {
        YtoLog.i(TAG, "startScan()");
        scan(mContext);
    }

    @Override
    public void addListener(ScanListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(ScanListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }


    @Override
    public void init() {
        YtoLog.i(TAG, "open()");
        // Only switches the scanner on; results are not received until setEnable(true) registers
        // the receiver.
        openScanner(mContext);
    }

    @Override
    public void stopScan() {
        YtoLog.i(TAG, "stopScan()");
        // Sends the scanner-close broadcast and leaves continuous mode unchanged, so a pending
        // delayed trigger may still be sent.
        closeScanner(mContext);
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
        filter.addAction(GET_SCAN_DATA_BROADCAST);
        filter.addAction(XSQ_SCAN_DATA_BROADCAST);
        filter.addAction(DD_SCAN_DATA_BROADCAST);
        filter.addAction(YBX_SCAN_DATA_BROADCAST);
        filter.addAction(DJ_SCAN_DATA_BROADCAST);
        filter.addAction(KL_SCAN_DATA_BROADCAST);
        filter.addAction(YGF_SCAN_DATA_BROADCAST);
        filter.addAction(WC_SCAN_DATA_BROADCAST);
        // register and unregister both use the application context, so the unregister call matches
        // this registration.
        mContext.getApplicationContext().registerReceiver(mIntentReceiver, filter);

    }

    private void unregister() {
        // Unregistering a receiver that was never registered throws; the exception is caught and
        // printed.
        try {
            YtoLog.i(TAG, "unregister()");
            if (mIntentReceiver != null)
                mContext.getApplicationContext().unregisterReceiver(mIntentReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            try {
                String getData = null;
                // A null action or missing extras throws here or in a branch below; the outer
                // catch logs it, and no listener is notified for that intent.
                if (paramIntent.getAction().equals(GET_SCAN_DATA_BROADCAST)) {
                    try {
                        getData = paramIntent.getExtras().getString("data");
                    } catch (Exception e) {
                        // 如果data不是字符串类型，会直接抛异常，此时按字节数组读取
                        e.printStackTrace();
                    }
                    // When no non-empty String was read under "data", the same key is tried as a
                    // byte array.
                    if (!DeviceUtil.isEmpty(getData)) {
                        if (paramIntent.getExtras() != null && paramIntent.getExtras().getString("data") != null) {
                            // The String is read again and encoded with the platform default
                            // charset.
                            byte[] bData = paramIntent.getExtras().getString("data").getBytes();
                            handleScanData(bData);
                        }
                    } else {
                        if (paramIntent.getExtras() != null && paramIntent.getExtras().getByteArray("data") != null) {
                            byte[] bData = paramIntent.getExtras().getByteArray("data");
                            if (bData != null) {
                                handleScanData(bData);
                            }
                        }
                    }
                } else if (paramIntent.getAction().equals(XSQ_SCAN_DATA_BROADCAST) || paramIntent.getAction().equals(DD_SCAN_DATA_BROADCAST)) {
                    // If "scannerdata" is missing, the exception skips handleScanData, so a
                    // continuous-scan loop stops at this intent.
                    handleScanData(paramIntent.getExtras().getString("scannerdata").getBytes());
                } else if (paramIntent.getAction().equals(YBX_SCAN_DATA_BROADCAST)) {
                    //此广播不处理
                } else if (paramIntent.getAction().equals(DJ_SCAN_DATA_BROADCAST)) {
                    handleScanData(paramIntent.getExtras().getString("decode_data").getBytes());
                } else if (paramIntent.getAction().equals(KL_SCAN_DATA_BROADCAST)) { //康铝一个N7E的扫码广播数据接收
                    // This action is used only when the device mode is "N7E"; on any other mode
                    // the intent is dropped.
                    if (DeviceAgent.getInstance().getDeviceMode().equals("N7E")) {
                    handleScanData(paramIntent.getExtras().getString("data").getBytes());
                    }
                }else if (paramIntent.getAction().equals(YGF_SCAN_DATA_BROADCAST)) {
                    handleScanData(paramIntent.getExtras().getString("scannerdata").getBytes());
                }else if (paramIntent.getAction().equals(WC_SCAN_DATA_BROADCAST)) {
                    handleScanData(paramIntent.getExtras().getString("data").getBytes());
                }

            } catch (Exception e) {
                YtoLog.e(e.getMessage());
            }
        }
    };

    /**
     * 打开或关闭扫描头
     *
     * @param flag 1,开 0,关
     */
    public void openOrCloseScanner(Context context,int flag) {
        // flag is sent unchecked: 1 opens the scanner, 0 closes it, per the doc comment above.
        Intent intent = new Intent();
        intent.setAction("com.talnelin.action.SCAN_SWITCH");
        intent.putExtra("extra", flag);
        context.sendBroadcast(intent);
        return;
    }

    public void openScanner(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.talnelin.action.SCAN_SWITCH");
        intent.putExtra("extra", 1);//1,开 0,关
        context.sendBroadcast(intent);
        return;
    }

    public void closeScanner(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.talnelin.action.SCAN_SWITCH");
        intent.putExtra("extra", 0);//1,开 0,关
        context.sendBroadcast(intent);
        return;
    }

    /**
     * Only sends the trigger. The result arrives later through mIntentReceiver, and only while it
     * is registered.
     */
    public void scan(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.talnelin.action.START_SCAN");
        context.sendBroadcast(intent);
    }

}
