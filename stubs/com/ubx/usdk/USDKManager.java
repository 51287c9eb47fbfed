/*
 * Stand-in for com.ubx.usdk.USDKManager of the Urovo USDK (ships only on Urovo devices, not served by
 * any registry). It serves the one feature the app asks for, OCR, and reports it ready at once.
 */
package com.ubx.usdk;

import android.content.Context;

import com.ubx.usdk.ocr.OCRManager;

public class USDKManager {

    public enum FEATURE_TYPE {
        OCR
    }

    public enum STATUS {
        SUCCESS
    }

    public interface StatusListener {
        void onStatus(FEATURE_TYPE type, STATUS status);
    }

    private static USDKManager sInstance;

    private OCRManager mOCRManager;

    public static synchronized USDKManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new USDKManager();
        }
        return sInstance;
    }

    public void getFeatureManagerAsync(FEATURE_TYPE type, StatusListener listener) {
        getFeatureManager(type);
        if (listener != null) {
            listener.onStatus(type, STATUS.SUCCESS);
        }
    }

    public synchronized Object getFeatureManager(FEATURE_TYPE type) {
        if (type == FEATURE_TYPE.OCR) {
            if (mOCRManager == null) {
                mOCRManager = new OCRManager();
            }
            return mOCRManager;
        }
        return null;
    }
}
