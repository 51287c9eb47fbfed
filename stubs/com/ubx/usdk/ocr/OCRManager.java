/*
 * Stand-in for com.ubx.usdk.ocr.OCRManager of the Urovo USDK (ships only on Urovo devices, not served
 * by any registry). It keeps the callbacks registered by the app; there is no OCR engine here.
 */
package com.ubx.usdk.ocr;

import com.ubx.usdk.ocr.aidl.IScanCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OCRManager {

    private final List<IScanCallback> mCallbacks = new CopyOnWriteArrayList<>();

    public void registerCallback(IScanCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }
}
