/*
 * Saves the image from the "com.talnelin.action.LAST_SCAN_IMAGE" broadcast, reading the
 * "image_data" bytes and the "code" barcode, but only when the multi-process MMKV flag
 * "saveImgSwitch" is true. The file goes to ImageSaveManager under the stored "imgPath". onResume
 * registers the receiver on mAppContext and onPause unregisters it, and destroy does nothing.
 */
package com.talnelin.pda.device.image.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.image.ImageAdapter;
import com.talnelin.pda.device.utils.ImageSaveManager;

public class Nt20ImageDevice extends ImageAdapter {

    private BroadcastReceiver mPdaImageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            YtoLog.d(act);
            if ("com.talnelin.action.LAST_SCAN_IMAGE".equals(act)) {
                // The same message goes to both logcat and YtoLog.
                Log.e("nt20", "Nt20接收到存图广播");
                YtoLog.e("Nt20接收到存图广播");
                if(MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getBoolean("saveImgSwitch",false)){
                    byte[] data = intent.getByteArrayExtra("image_data");
                    String code = intent.getStringExtra("code");
                    // Codes that isPlainFileName rejects are logged as invalid names and never
                    // reach download.
                    if (!isPlainFileName(code)) {
                        YtoLog.e("Nt20存图名称无效");
                        return;
                    }
                    String imgPath = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getString("imgPath", "");
                    ImageSaveManager.getInstance().download(imgPath, code, data);
                }

            }
        }
    };

    public Nt20ImageDevice(Context mAppContext) {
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
        YtoLog.e("Nt20注册图片接受广播");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talnelin.action.LAST_SCAN_IMAGE");
        mAppContext.registerReceiver(mPdaImageReceiver, filter);
    }

    @Override
    public void unregister() {
        // If onPause runs without a matching registration, unregisterReceiver throws, and the
        // catch prints the error instead of passing it on to the caller.
        try {
            YtoLog.e("Nt20取消图片接受广播");
            if (mPdaImageReceiver != null) {
                mAppContext.unregisterReceiver(mPdaImageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
    }
}
