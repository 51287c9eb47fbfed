/*
 * Saves the image that a scanner service broadcasts after a scan, but only while the owning screen
 * is resumed and a stored switch is on. onResume registers mPdaImageReceiver on mAppContext for
 * the LAST_SCAN_IMAGE action, and onPause unregisters it, so images sent while paused are not
 * received. For each broadcast, the receiver reads the switch and the target folder from the
 * multi-process default MMKV store. It then checks the image name and passes folder, name and
 * bytes to ImageSaveManager.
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

public class ZLTDImageDevice extends ImageAdapter {

    public ZLTDImageDevice(Context appContext) {
        init(appContext);
    }


    /**
     * 存图广播接收
     */
    private BroadcastReceiver mPdaImageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            YtoLog.d(action);
            if ("com.talnelin.action.LAST_SCAN_IMAGE".equals(action)) {//服务发过来的图广播
                if(DeviceAgent.getInstance().isNT20()) {
                    YtoLog.e("智联：Nt20接收到存图广播");
                } else if(DeviceAgent.getInstance().isNT20L()) {
                    YtoLog.e("智联：Nt20L接收到存图广播");
                } else if(DeviceAgent.getInstance().isNLSMT95()) {
                    YtoLog.e("智联：NLS-MT95接收到存图广播");
                }
                // Both settings are read on every broadcast rather than cached, so a value written
                // by any process takes effect on the next image without re-registering. With the
                // switch off or absent, the image is dropped.
                if (MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE,"").getBoolean("saveImgSwitch",false)) { //如果配置打开
                    byte[] bytes = intent.getByteArrayExtra("image_data");//拿到图片
                    String code = intent.getStringExtra("code");//拿到图片名称
                    String path = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE,"").getString("imgPath","");//拿到保存路径
                    // A name that fails the plain-file-name check is logged and the image
                    // discarded, so the save call is never reached for it.
                    if (!isPlainFileName(code)) {
                        YtoLog.e("智联：图片名称无效 " + code);
                        return;
                    }
                    ImageSaveManager.getInstance().download(path,code,bytes);//保存图片文件
                }
            }
        }
    };

    @Override
    public void destroy() {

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
        if(DeviceAgent.getInstance().isNT20()) {
            YtoLog.e("智联：Nt20注册存图广播");
        } else if(DeviceAgent.getInstance().isNT20L()) {
            YtoLog.e("智联：Nt20L注册存图广播");
        } else if(DeviceAgent.getInstance().isNLSMT95()) {
            YtoLog.e("智联：NLS-MT95注册存图广播");
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talnelin.action.LAST_SCAN_IMAGE");
        mAppContext.registerReceiver(mPdaImageReceiver, filter);
    }

    @Override
    public void unregister() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example onPause with no prior onResume; the catch only prints the trace.
        try {
            if(DeviceAgent.getInstance().isNT20()) {
                YtoLog.e("智联：Nt20取消图片接受广播");
            } else if(DeviceAgent.getInstance().isNT20L()) {
                YtoLog.e("智联：Nt20L取消图片接受广播");
            } else if(DeviceAgent.getInstance().isNLSMT95()) {
                YtoLog.e("智联：NLS-MT95注册存图广播");
            }
            if (mPdaImageReceiver != null) {
                mAppContext.unregisterReceiver(mPdaImageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
