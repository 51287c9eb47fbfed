/*
 * Stand-in for com.ixnevik.scanner.n1000.ScannerManager, the scan engine SDK of the N1000 handheld
 * (ships only on that device, not served by any registry). It keeps the engine's state and hands each
 * decoded barcode to the registered listeners, as the device SDK calls back. There is no scan head
 * here: simulateScan plays the engine's part and is used only by tests and the start.
 */
package com.ixnevik.scanner.n1000;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScannerManager {

    public interface IScannerStatusListener {
        void onScannerStatusChanage(int status);

        void onScannerResultChanage(byte[] sataBytes);
    }

    /** Same as DeviceScannerAgent.SCAN_ENGINE_UNKNOWN: the stand-in has no real engine model. */
    private static final int SCAN_ENGINE_UNKNOWN = 1000;

    private static final ScannerManager INSTANCE = new ScannerManager();

    private final List<IScannerStatusListener> mListeners = new CopyOnWriteArrayList<>();
    private volatile boolean mEnabled = true;
    private volatile boolean mContinuous;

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

    public int getScanEngineType() {
        return SCAN_ENGINE_UNKNOWN;
    }

    public boolean isContinousScanning() {
        return mContinuous;
    }

    public boolean scannerEnable(boolean enable) {
        mEnabled = enable;
        return true;
    }

    public void singleScan() {
        mContinuous = false;
    }

    public void startContinuousScan() {
        mContinuous = true;
    }

    public void stopContinuousScan() {
        mContinuous = false;
    }

    /**
     * Plays the scan head: the barcode is decoded and handed to the listeners while the scanner is
     * enabled, as the device does after a trigger press.
     */
    public static void simulateScan(String barcode) {
        INSTANCE.decoded(barcode.getBytes(StandardCharsets.UTF_8));
    }

    private void decoded(byte[] data) {
        if (!mEnabled) {
            return;
        }
        for (IScannerStatusListener listener : mListeners) {
            listener.onScannerResultChanage(data);
        }
    }
}
