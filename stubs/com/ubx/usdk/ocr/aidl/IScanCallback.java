/*
 * Stand-in for the AIDL callback com.ubx.usdk.ocr.aidl.IScanCallback of the Urovo USDK (ships only on
 * Urovo devices, not served by any registry). Stub is the base class the app extends.
 */
package com.ubx.usdk.ocr.aidl;

import android.os.RemoteException;

public interface IScanCallback {

    void onScanBarcode(String barcode) throws RemoteException;

    void onScanOcrResult(String result) throws RemoteException;

    void onScanBitmap(byte[] bitmap) throws RemoteException;

    abstract class Stub implements IScanCallback {
    }
}
