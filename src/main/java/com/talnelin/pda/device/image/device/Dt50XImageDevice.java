/*
 * Saves scanner images that arrive as the "scanner_capture_image_result" broadcast. When the
 * multi-process MMKV flag "saveImgSwitch" is on, the barcode, the "bitmapBytes" data and the
 * stored "imgPath" go to ImageSaveManager. The same class serves DT50X, DT50S and CT48 models,
 * which differ only in the log line chosen through DeviceAgent. onResume registers the receiver on
 * mAppContext and onPause unregisters it, so those two calls must come in pairs.
 */
package com.talnelin.pda.device.image.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.DeviceAgent;
import com.talnelin.pda.device.image.ImageAdapter;
import com.talnelin.pda.device.utils.ImageSaveManager;

public class Dt50XImageDevice extends ImageAdapter {

    private BroadcastReceiver mPdaImageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            YtoLog.d(act);
            if ("scanner_capture_image_result".equals(act)) {
                // These are separate if statements, so a device that matches more than one check
                // writes more than one line. Each line includes the name of the thread running
                // onReceive.
                if (DeviceAgent.getInstance().isDT50X()) {
                    YtoLog.e("Dt50X接收到存图广播"+Thread.currentThread().getName());
                }
                if (DeviceAgent.getInstance().isDT50S()) {
                    YtoLog.e("Dt50S接收到存图广播"+Thread.currentThread().getName());
                }
                if (DeviceAgent.getInstance().isDCT48()) {
                    YtoLog.e("CT48接收到存图广播"+Thread.currentThread().getName());
                }
                if(MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getBoolean("saveImgSwitch",false)){
                    String code = intent.getStringExtra("barcode");
                    // The barcode is checked before the image bytes are read, and a rejected code
                    // returns with no log line.
                    if (!isPlainFileName(code)) {
                        return;
                    }
                    byte[] data = intent.getByteArrayExtra("bitmapBytes");
                    String imgPath = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getString("imgPath", "");
                    ImageSaveManager.getInstance().download(imgPath, code, data);
                }
            }
        }
    };

    public Dt50XImageDevice(Context mAppContext) {
        init(mAppContext);
    }

    @Override
    public void onResume() {
        registerImageReceiveBroadcast();
    }

    @Override
    public void onPause() {
        unregister();
    }

    @Override
    protected void registerImageReceiveBroadcast() {
        IntentFilter filter = new IntentFilter();
        // The filter holds only this action, so the action test in onReceive always passes for
        // broadcasts delivered through this registration.
        filter.addAction("scanner_capture_image_result");
        mAppContext.registerReceiver(mPdaImageReceiver, filter);
    }

    // Asks the scanner service to turn image sending on or off for this package
    private void registerReceiverAppBroadCast(boolean enable) {
        Log.e("deviceChange", mAppContext.getPackageName() + "设备切换了");
        // The broadcast carries the enable flag and this app's package name as extras for the
        // scanner service.
        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("com.ubx.barcode.broadcast_image");
        broadCastIntent.putExtra("enableSendImage", enable);
        broadCastIntent.putExtra("pckExtras", mAppContext.getPackageName());
        mAppContext.sendBroadcast(broadCastIntent);
    }

    @Override
    public void unregister() {
        // A missing registration makes unregisterReceiver throw, and the catch only prints the
        // stack trace.
        try {
            if (mPdaImageReceiver != null) {
                mAppContext.getApplicationContext().unregisterReceiver(mPdaImageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
    }
}
