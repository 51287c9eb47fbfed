/*
 * Saves the scanner's last scanned image when the multi-process MMKV flag "saveImgSwitch" is true,
 * passing the "bitmapBytes" data, the "barcode" text and the stored "imgPath" directory to
 * ImageSaveManager. The receiver is registered on mAppContext in onResume and removed in onPause,
 * so images arrive only between those calls. isCN0004 changes only the log text, because both
 * device kinds share the same action and extras.
 */
package com.talnelin.pda.device.image.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mmkv.MMKV;
import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.DeviceAgent;
import com.talnelin.pda.device.image.ImageAdapter;
import com.talnelin.pda.device.utils.ImageSaveManager;

public class CN0004AndK3SImageDevice extends ImageAdapter {

    private BroadcastReceiver mPdaImageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            YtoLog.d(act);
            if ("com.talnelin.action.CN_LAST_SCAN_IMAGE".equals(act)) {
                if(!isCN0004){
                    YtoLog.e("K3S接收到存图广播");
                }else if (DeviceAgent.getInstance().isCN004()) {
                    YtoLog.e("CN0004接收到存图广播");
                }
                if(MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getBoolean("saveImgSwitch",false)){
                    byte[] data = intent.getByteArrayExtra("bitmapBytes");
                    String code = intent.getStringExtra("barcode");
                    // A barcode that isPlainFileName rejects is logged and dropped before download
                    // is called, because the code is handed to download together with the
                    // directory.
                    if (!isPlainFileName(code)) {
                        YtoLog.e("条码不能作为文件名，不存图");
                        return;
                    }
                    String saveImgPath = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getString("imgPath","");
                    ImageSaveManager.getInstance().download(saveImgPath,code,data);
                }
            }
        }
    };

    private boolean isCN0004 ;

    /**
     * Only the context and the log flag are set here, and nothing listens until onResume registers
     * the receiver.
     */
    public CN0004AndK3SImageDevice(Context mAppContext,boolean isCN0004) {
        init(mAppContext);
        this.isCN0004 = isCN0004 ;
        if(!isCN0004){
            YtoLog.e("K3S初始化存图广播");
        }else{
            YtoLog.e("CN0004初始化存图广播");
        }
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
        if(!isCN0004){
            YtoLog.e("K3S注册图片接受广播");
        }else{
            YtoLog.e("CN0004初始化存图广播");
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talnelin.action.CN_LAST_SCAN_IMAGE");
        mAppContext.registerReceiver(mPdaImageReceiver, filter);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void unregister() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, such as onPause with no onResume before it, and this catch only prints that
        // error.
        try {
            if(!isCN0004){
                YtoLog.e("K3S取消图片接受广播");
            }else{
                YtoLog.e("CN0004取消图片接受广播");
            }
            if (mPdaImageReceiver != null) {
                mAppContext.unregisterReceiver(mPdaImageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
