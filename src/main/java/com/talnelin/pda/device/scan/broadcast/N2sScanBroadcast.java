/*
 * Wraps a singleton ScannerManager, forwarding each decoded result as bytes to the inherited
 * listeners and mapping each adapter call straight onto a manager call. Continuous mode is tracked
 * only in mIsContinue: setContinueScanning and toggleContinueScanning update it before starting or
 * stopping continuous scanning, and startScan reads it to pick continuous or single scanning.
 */
package com.talnelin.pda.device.scan.broadcast;

import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;
import com.ixnevik.industry.ScannerManager;

public class N2sScanBroadcast extends ScannerAdapter {
    /**
     * Obtained at field initialization, before the constructor body registers the result listener.
     */
    private ScannerManager mScannerManager = ScannerManager.getInstance();
    private boolean mIsContinue;

    public N2sScanBroadcast() {
        mScannerManager.addScannerStatusListener(new ScannerManager.IScannerStatusListener() {

            @Override
            public void onScannerStatusChanage(int status) {
            }

            @Override
            public void onScannerResultChanage(byte[] sataBytes) {
                if (listeners.size() > 0) {
                    for (ScanListener listener : listeners) {
                        listener.onScan(sataBytes);
                    }
                }
            }
        });
    }

    @Override
    public void setContinueScanning(boolean isContinue) {
        mIsContinue = isContinue;
        if (mIsContinue) {
            mScannerManager.continuousScan();
        } else {
            mScannerManager.stopScan();
        }
    }

    @Override
    public void toggleContinueScanning() {
        // Flips first, so the new value chooses the call: false becomes true and starts continuous
        // scanning, and true becomes false and stops it.
        mIsContinue = !mIsContinue;
        if (mIsContinue) {
            mScannerManager.continuousScan();
        } else {
            mScannerManager.stopScan();
        }
    }

    @Override
    public void setEnable(boolean enable) {
        mScannerManager.scannerEnable(enable);
    }

    @Override
    public boolean isContinueScanning() {
        // Returns the last value set in this class, not a state read from the manager.
        return mIsContinue;
    }

    @Override
    public void startScan() {
        if (mIsContinue) {
            mScannerManager.continuousScan();
        } else {
            mScannerManager.singleScan();
        }
    }

    @Override
    public void stopScan() {
        mScannerManager.stopScan();
    }

    @Override
    public String getScanEngineInfo() {
        return mScannerManager.getScanEngineInfo();
    }

    @Override
    public void setScannerExtra(String key) {
        mScannerManager.setScannerExtra(key);
    }

    @Override
    public void setDataTransferType(int type) {
        mScannerManager.setDataTransferType(type);
    }
}
