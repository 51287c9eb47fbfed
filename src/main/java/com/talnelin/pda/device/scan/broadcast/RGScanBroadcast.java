package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;

public class RGScanBroadcast extends ScannerAdapter {
    private Context mContext;
    private BroadcastReceiver mBarcodeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String scanData = intent.getStringExtra("decode_data");
            if (!TextUtils.isEmpty(scanData)) {
                if(listeners!=null && listeners.size()>0) {
                    for (ScanListener listener : listeners) {
                        try {
                            listener.onScan(scanData.getBytes());
                        } catch (Exception e) {
                            YtoLog.e(new Object[]{e.getStackTrace()});
                        }
                    }
                }
            } else {
                YtoLog.e("Scan newFailed!");
            }
        }
    };

    public RGScanBroadcast(Context paramContext) {
        this.mContext = paramContext;
    }

    /**
     * Enabling registers for the scan result broadcast, which carries the code in "decode_data";
     * disabling stops the scan head and unregisters.
     */
    @Override
    public void setEnable(boolean flag) {
        if (flag) {
            this.mContext.getApplicationContext().registerReceiver(mBarcodeReceiver,
                    new IntentFilter("techain.intent.action.DISPLAY_SCAN_RESULT"));
        } else {
            stopScan();
            try {
                this.mContext.getApplicationContext().unregisterReceiver(mBarcodeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startScan() {
        Intent intent = new Intent();
        intent.setAction("techain.intent.action.KEY_SCAN_UP");
        this.mContext.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void stopScan() {
        Intent intent = new Intent();
        intent.setAction("echain.intent.action.KEY_SCAN_DOWN");
        this.mContext.getApplicationContext().sendBroadcast(intent);
    }
}
