/*
 * Stand-in for com.ixnevik.industry.ScannerManager, the scan engine SDK of the N2s/N5s handhelds
 * (ships only on those devices, not served by any registry). It keeps the engine's settings and
 * hands each decoded barcode to the registered listeners, as the device SDK calls back. There is no
 * scan head here: simulateScan plays the engine's part and is used only by tests and the start.
 */
package com.ixnevik.industry;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScannerManager {

    public interface IScannerStatusListener {
        void onScannerStatusChanage(int status);

        void onScannerResultChanage(byte[] sataBytes);
    }

    private static final ScannerManager INSTANCE = new ScannerManager();

    private final List<IScannerStatusListener> mListeners = new CopyOnWriteArrayList<>();
    private volatile boolean mEnabled = true;
    private volatile boolean mDecoderConnected = true;
    private volatile boolean mContinuous;
    private volatile int mScanMode = 1;
    private volatile int mDataTransferType;
    private volatile String mScannerExtra;

    private ScannerManager() {
    }

    public static ScannerManager getInstance() {
        return INSTANCE;
    }

    public void addScannerStatusListener(IScannerStatusListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void connectDecoderSRV() {
        mDecoderConnected = true;
    }

    public void disconnectDecoderSRV() {
        mDecoderConnected = false;
        mContinuous = false;
    }

    public boolean scannerEnable(boolean enable) {
        mEnabled = enable;
        return true;
    }

    public void singleScan() {
        mContinuous = false;
    }

    public void continuousScan() {
        mContinuous = true;
    }

    public void stopScan() {
        mContinuous = false;
    }

    public int getDecoderType() {
        // the engine reports its decoder: 4 on the N2S handheld (the app then takes the N2s driver), 257 on the others
        return "N2S".equalsIgnoreCase(android.os.Build.MODEL) ? 4 : 257;
    }

    public String getScanEngineInfo() {
        return "ixnevik industry scan engine (stand-in), mode " + mScanMode + ", transfer " + mDataTransferType
                + (mScannerExtra == null ? "" : ", extra " + mScannerExtra);
    }

    public int getScanMode() {
        return mScanMode;
    }

    public void setScanMode(int mode) {
        mScanMode = mode;
    }

    public void setDataTransferType(int type) {
        mDataTransferType = type;
    }

    public void setScannerExtra(String extra) {
        mScannerExtra = extra;
    }

    /**
     * Plays the scan head: the barcode is decoded and handed to the listeners while the scanner is
     * enabled and its decoder service is connected, as the device does after a trigger press.
     */
    public static void simulateScan(String barcode) {
        INSTANCE.decoded(barcode.getBytes(StandardCharsets.UTF_8));
    }

    private void decoded(byte[] data) {
        if (!mEnabled || !mDecoderConnected) {
            return;
        }
        for (IScannerStatusListener listener : mListeners) {
            listener.onScannerResultChanage(data);
        }
    }
}
