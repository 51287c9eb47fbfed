/*
 * Configures a scanner for broadcast output once at construction, choosing the settings intent by
 * the device mode string from DeviceAgent. Decoded codes then come back through a receiver that
 * setEnable registers and unregisters. Each received code string is converted to bytes and passed
 * to every inherited listener.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.DeviceAgent;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;

public class ShangMiBroadCast extends ScannerAdapter {

    private static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";

    private static final String ACTION_BAR_DEVICE_SETTING = "com.sunmi.scanner.ACTION_BAR_DEVICES_SETTING";

    private static final String K2_MI_LI = "K2_MINI";

    private static final String K2 = "K2";

    private static final String D2_D_ANT = "D2_D-ANT";

    private static final String K2_ACTION_SCANNER_SERIAL_SETTING = "com.sunmi.scanner.ACTION_SCANNER_SERIAL_SETTING";

    private static final String DATA = "data";

    private Context mContext;

    public ShangMiBroadCast(Context context) {
        super();
        this.mContext = context;
        // init reads mContext, so the field is assigned before the call.
        init();
    }

    @Override
    public void init() {
        // Runs the base init before any configuration intent is sent.
        super.init();
        if (mContext != null) {
            String mode = DeviceAgent.getInstance().getDeviceMode();
            YtoLog.eTag("smMode", "mode:" + mode);
            // D2_D_ANT and K2 share a serial-setting intent, K2_MI_LI gets a device-setting intent
            // with fixed name, pid, vid and type extras, and any other mode sends nothing.
            switch (mode) {
                case D2_D_ANT:
                case K2: {
                    Intent intentSunMi = new Intent();
                    intentSunMi.setAction(K2_ACTION_SCANNER_SERIAL_SETTING);
                    intentSunMi.putExtra("analog_key", false);
                    intentSunMi.putExtra("broadcast", true);
                    intentSunMi.putExtra("toast", false);
                    mContext.getApplicationContext().sendBroadcast(intentSunMi);
                    break;
                }
                case K2_MI_LI: {
                    Intent intent = new Intent();
                    intent.setAction(ACTION_BAR_DEVICE_SETTING);
                    intent.putExtra("name", "Point of Sale Fixed Barcode Scanner.");
                    intent.putExtra("pid", 4608);
                    intent.putExtra("vid", 1504);
                    intent.putExtra("type", 2);
                    mContext.getApplicationContext().sendBroadcast(intent);
                    break;
                }
                default:
                    break;
            }
        }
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
        // Logs the device mode on every enable call, before registering.
        Log.e("smMode", "mode:" + DeviceAgent.getInstance().getDeviceMode());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_DATA_CODE_RECEIVED);
        // Registers on the application context, the same context unregister uses.
        mContext.getApplicationContext().registerReceiver(receiverForK2MiLiAndK2, intentFilter);
    }

    private BroadcastReceiver receiverForK2MiLiAndK2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String scanCode = intent.getStringExtra(DATA);
            // Null or empty data is ignored without any log entry.
            if (scanCode != null && !scanCode.isEmpty()) {
                if (listeners != null && listeners.size() > 0) {
                    for (ScanListener listener : listeners) {
                        try {
                            Log.e("scanCode", "商米：" + scanCode);
                            // An exception from one listener is logged, and the loop continues
                            // with the others.
                            listener.onScan(scanCode.getBytes());
                        } catch (Exception e) {
                            YtoLog.e(new Object[]{e.getStackTrace()});
                        }
                    }
                }
            }
        }
    };

    private void unregister() {
        try {
            if(receiverForK2MiLiAndK2 != null) {
                // unregisterReceiver throws when the receiver is not registered, for example on a
                // second disable, and the empty catch swallows it.
                mContext.getApplicationContext().unregisterReceiver(receiverForK2MiLiAndK2);
            }
        } catch (Exception e) {

        }
    }
}
