/*
 * Connects an OCR-capable scanning service to ScanListener callbacks, and falls back to a plain
 * broadcast scanner when the device reports no OCR support. The constructor builds the fallback
 * scanner. It then registers a receiver for the support reply and broadcasts the support query.
 * The reply sets a static flag that every instance shares. addListener and setEnable branch on
 * that flag: with OCR, broadcastReceiver hands code and OCR text to each listener; without it,
 * listeners and the enable state go to the fallback. The query is asynchronous, so calls made
 * before the reply arrives see the default false.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.ubx.usdk.USDKManager;
import com.ubx.usdk.ocr.OCRManager;
import com.ubx.usdk.ocr.aidl.IScanCallback;
import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;

import java.util.HashSet;

/**
 * <p>
 * 西安优可扫码OCR
 * 支持OCR时通过OCR广播获取数据，
 * 否则走普通的广播方式获取数据（YTOScanBroadcast）
 * </P>
 *
 */


public class UrovoOcrScanBroadcast extends ScannerAdapter {

    private static final String TAG = UrovoOcrScanBroadcast.class.getSimpleName();

    /**
     * Held in a set, so a listener added twice still gets each OCR result once.
     */
    private HashSet<ScanListener> mListeners = new HashSet<ScanListener>();

    private YTOScanBroadcast mYtoScanBroadcast;
    private Context mContext;

    //是否支持OCR识别，默认false
    private volatile static Boolean isSupportOcr = false;

    public UrovoOcrScanBroadcast(Context context) {
        // Building the fallback also sends its scanner-open broadcast, so the scanner is switched
        // on whether or not OCR turns out to be supported.
        mYtoScanBroadcast = new YTOScanBroadcast(context);
        mContext = context;
        // mContext must be assigned before this, because init registers a receiver on it and
        // broadcasts the support query through it.
        init();

    }

    //OCR广播获取扫描数据, 不支持OCR时走YTOScanBroadcast
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An OCR result carries both "code" and "ocr" as byte arrays, which are turned into
            // Strings with the platform default charset.
            if (BROADCAST_ACTION_DISC_OCR.equals(intent.getAction())) {
                Bundle mBundle = intent.getExtras();
                String code = new String((byte[]) mBundle.get("code"));
                String ocr = new String((byte[]) mBundle.get("ocr"));
                Log.d(TAG, "识别结果：单号:" + code + " 手机号：" + ocr);
                if (mListeners.size() > 0) {
                    for (ScanListener scanListener : mListeners) {
                        // Every listener receives the same fixed third argument of 950 with each
                        // result.
                        scanListener.onOCRScanned(code, ocr, 950);
                    }
                }
            } else if (SCAN_ORC_SATAE_RESULT_ACTION.equals(intent.getAction())) {
                boolean status = (boolean) intent.getExtras().get("extra");
            }
        }
    };


    @Override
    public void addListener(ScanListener listener) {
        Log.d(TAG, "addListener");
        if (listener != null) {
            mListeners.add(listener);
            // The flag is read at call time, so a listener added before the support reply arrives
            // is also registered on the fallback and stays there.
            if (!isSupportOcr) {
                mYtoScanBroadcast.addListener(listener);
            }
        }
    }

    @Override
    public void removeListener(ScanListener listener) {
        Log.d(TAG, "removeListener");
        if (listener != null) {
            mListeners.remove(listener);
            // Always removed from the fallback too; removing a listener the fallback never held
            // just leaves its set unchanged.
            mYtoScanBroadcast.removeListener(listener);
        }
    }


    @Override
    public void init() {
        Log.d(TAG, "removeListener");
        // The reply receiver is registered before the query is sent, so a quick reply is not lost.
        registerSupportOcr();
        Log.d(TAG, "scanOcrSupportState");
        scanOcrSupportState(mContext);
    }


    @Override
    public void startScan() {
        Log.d(TAG, "startScan");
    }

    @Override
    public void stopScan() {
        Log.d(TAG, "stopScan");
    }


    @Override
    public void setEnable(boolean enable) {
        Log.d(TAG, "setEnable OCR支持：" + isSupportOcr.toString());
        // With OCR, enabling registers only broadcastReceiver. Disabling also disables the
        // fallback, whose receiver may have been registered while the flag was still false.
        if (isSupportOcr) {
            if (enable) {
                register();
            } else {
                unregister();
                mYtoScanBroadcast.setEnable(false);
            }
        } else {
            mYtoScanBroadcast.setEnable(enable);
        }
    }

    private void registerSupportOcr() {
        YtoLog.i(TAG, "registerSupportOcr()");
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_ACTION_DISC_OCR);
        filter.addAction(UrovoOcrScanBroadcast.OCR_SUP_STATE_RESULT_ACTION);
        filter.addAction(ocr_sup);
        filter.addAction("android.intent.ACTION_DECODE_DATA");
        // mSupportOcrReceiver acts only on OCR_SUP_STATE_RESULT_ACTION; the other actions in this
        // filter reach it and are ignored.
        mContext.registerReceiver(mSupportOcrReceiver, filter);
    }


    private void register() {
        YtoLog.i(TAG, "registerBroadcast()");
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_ACTION_DISC_OCR);
        filter.addAction(SCAN_ORC_SATAE_RESULT_ACTION);
        filter.addAction(ocr_sup);
        filter.addAction("android.intent.ACTION_DECODE_DATA");
        // 与unregister()使用同一个Context，保证能够正常注销
        mContext.getApplicationContext().registerReceiver(broadcastReceiver, filter);
    }

    /**
     * unregisterReceiver throws when the receiver is not registered, for example on a second
     * disable; the exception is caught and only printed.
     */
    private void unregister() {
        try {
            YtoLog.i(TAG, "unregister()");
            mContext.getApplicationContext().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取支持数据
     */
    public BroadcastReceiver mSupportOcrReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UrovoOcrScanBroadcast.OCR_SUP_STATE_RESULT_ACTION.equals(intent.getAction())) {
                // The "extra" value is cast to boolean and stored through the static setter, so
                // the result applies to every instance.
                UrovoOcrScanBroadcast.setSupportOcr((boolean) intent.getExtras().get("extra"));
                Log.d(TAG, "是否支持OCR: " + isSupportOcr.toString());
            }
        }
    };

    /**
     * Static, and filled in asynchronously by startOCRService once the OCR feature manager becomes
     * available.
     */
    private static OCRManager mOCRManager;

    // OCR开关状态返回
    private static final String SCAN_ORC_SATAE_RESULT_ACTION = "com.ubx.action.SCAN_OCRSTATE_RESULT";

    // 获取是否是 OCR 模式
    private static final String ocr_sup = "com.ubx.action.SCAN_OCRSUPPORT";

    //扫描结果返回
    private static final String BROADCAST_ACTION_DISC_OCR = "com.ubx.action.GET_SCANOCRDATA";

    //获取OCR支持数据
    public static final String OCR_SUP_STATE_ACTION = "com.ubx.action.GET_OCRSUPPORT";

    //OCR开关
    private static final String SCAN_OCR_SWITCH_ACTION = "com.ubx.action.SCAN_OCRSWITCH";

    //获取OCR的状态数据
    private static final String SCAN_OCR_STATE_ACTION = "com.ubx.action.SCAN_OCRSTATE";

    //OCR支持数据返回
    public static final String OCR_SUP_STATE_RESULT_ACTION = "com.ubx.action.GET_OCRSUPPORT_RESULT";

    //打开OCR并拍照，获取OCR照片图片
    private static final String SET_OCRPICTURE = "com.ubx.action.SET_OCRPICTURE";


    /**
     * Starts the external OCR service by its explicit component, then asynchronously fetches the
     * OCR feature manager and registers a scan callback on it.
     */
    public static void startOCRService(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.ubx.expressscanner", "com.intsig.idcardsdkcaller.MyService"));
        intent.setAction("com.intsig.idcardsdkcaller");
        // From API 26 a service started from the background must use startForegroundService, or
        // the call throws.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

        USDKManager.getInstance(context.getApplicationContext()).getFeatureManagerAsync(USDKManager.FEATURE_TYPE.OCR, new USDKManager.StatusListener() {
            @Override
            public void onStatus(USDKManager.FEATURE_TYPE type, USDKManager.STATUS status) {
                // Any status other than SUCCESS leaves mOCRManager unchanged and registers no
                // callback.
                if (status == USDKManager.STATUS.SUCCESS) {
                    mOCRManager = (OCRManager) USDKManager.getInstance(context.getApplicationContext()).getFeatureManager(USDKManager.FEATURE_TYPE.OCR);
                    if (mOCRManager != null) {
                        // This callback logs barcodes and OCR text and does not pass them to
                        // listeners; listeners get results through broadcastReceiver.
                        mOCRManager.registerCallback(new IScanCallback.Stub() {
                            @Override
                            public void onScanBarcode(final String barcode) throws RemoteException {
                                Log.v("ubx", "barcode:" + barcode);
                            }

                            @Override
                            public void onScanOcrResult(String result) throws RemoteException {
                                Log.v("ubx", "ocr:" + result);
                            }

                            @Override
                            public void onScanBitmap(byte[] bitmap) throws RemoteException {
                                if (bitmap != null) {
                                    int length = bitmap.length;
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    // 停用OCR服务
    public static void stopOCRService(Context context) {
        // Stopping only sends the OCR switch broadcast with false.
        enableOCR(context, false);
    }

    /**
     * 设置是否支持OCR
     */
    private static void setSupportOcr(boolean supportOcr) {
        isSupportOcr = supportOcr;
    }

    // 打开或关闭OCR
    public static void enableOCR(Context context, boolean enable) {
        Intent intent = new Intent();
        intent.setAction(SCAN_OCR_SWITCH_ACTION);
        // The switch state travels under the key "extra", while enableSaveOcrPic uses "enable".
        intent.putExtra("extra", enable);
        context.sendBroadcast(intent);
    }


    // 保存OCR识别时每一帧图片
    public static void enableSaveOcrPic(Context context, boolean enable) {
        Intent intent = new Intent(SET_OCRPICTURE);
        intent.putExtra("enable", enable);
        context.sendBroadcast(intent);
    }

    // 获取OCR开关状态
    public static void scanOcrState(Context context) {
        // The reply comes back as SCAN_ORC_SATAE_RESULT_ACTION, which broadcastReceiver receives
        // only while setEnable(true) has it registered.
        Intent intent = new Intent();
        intent.setAction(SCAN_OCR_STATE_ACTION);
        context.sendBroadcast(intent);
    }

    //获取OCR支持状态
    public static void scanOcrSupportState(Context context) {
        // Answered with OCR_SUP_STATE_RESULT_ACTION, which mSupportOcrReceiver turns into the
        // shared support flag.
        Intent intent = new Intent();
        intent.setAction(OCR_SUP_STATE_ACTION);
        context.sendBroadcast(intent);
    }


}
