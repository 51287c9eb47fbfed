/*
 * Adapts a singleton vendor ScannerManager to the ScannerAdapter interface. Scan results arrive
 * through a status listener registered once in the constructor, and each result is handed as raw
 * bytes to every ScanListener in the inherited listeners collection. A local mIsContinue flag
 * decides whether startScan and toggleContinueScanning run continuous or single scans, while
 * isContinue asks the scanner itself.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.util.Log;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;
import com.ixnevik.scanner.n1000.ScannerManager;

public class N1000ScanBroadcast extends ScannerAdapter {
    private static String TAG = "N1000ScanManager";
    private ScannerManager mScanner;
    /**
     * Set by setContinue and flipped by toggleContinueScanning; only startScan and
     * toggleContinueScanning read it.
     */
    private boolean mIsContinue;

    public N1000ScanBroadcast() {
        try {
            mScanner = ScannerManager.getInstance(); // 得到单例
        }catch (Exception e){
            YtoLog.e(TAG, e);
            // If getInstance throws, mScanner stays null and no result listener is registered.
            return;
        }
        if (mScanner != null) {
            mScanner.addScannerStatusListener(new ScannerManager.IScannerStatusListener() {
                @Override
                public void onScannerStatusChanage(int status) {
                }

                @Override
                public void onScannerResultChanage(byte[] sataBytes) {
                    System.out.println("scan data size:" + listeners.size());
                    // A result that arrives while no listener is registered is dropped without
                    // being logged.
                    if (listeners.size() > 0) {
                        for (ScanListener listener : listeners) {
                            listener.onScan(sataBytes);
                        }
                        Log.d("ScanData","original scan data"+new String(sataBytes));
                    }
                }
            });
        }
    }

    @Override
    public void setContinue(boolean isContinue) {
        mIsContinue = isContinue;
        YtoLog.i(TAG, "setmIsContinue mIsContinue = " + mIsContinue);
    }

    @Override
    public boolean isContinue() {
        // Reports the scanner's own continuous state rather than mIsContinue, so the two can
        // differ, for example after setContinue(true) when no scan has started yet.
        return mScanner != null ? mScanner.isContinousScanning() : false;
    }

    @Override
    public void toggleContinueScanning() {
        YtoLog.i(TAG, "toggleContinueScanning mIsContinue = " + mIsContinue);

        // Starting sets the flag after startContinuousScan returns; stopping goes through
        // stopScan, which calls stopContinuousScan.
        if (!mIsContinue) {
            mScanner.startContinuousScan();
            mIsContinue = true;
        } else {
            stopScan();
            mIsContinue = false;
        }
    }

    @Override
    public void setEnable(boolean flag) {
        if (flag) {
            // When enabling, a false result from the first call leads to one more
            // scannerEnable(true) call whose result is ignored; disabling is a single call.
            if (!mScanner.scannerEnable(flag)) {
                mScanner.scannerEnable(flag);
            }
        } else {
            mScanner.scannerEnable(flag);
        }
    }

    @Override
    public void startScan() {
        if (mIsContinue) {
            System.out.println("execute continuous scan");
            mScanner.startContinuousScan();
        } else {
            System.out.println("execute single scan");
            mScanner.singleScan();
        }

    }

    @Override
    public void stopScan() {
        System.out.println("execute stop scan");
        mScanner.stopContinuousScan();
    }

    @Override
    public int getScanEngineType() {
        return mScanner.getScanEngineType();
    }

    @Override
    public void setDataTransferType(int dataTransferType){
        super.setDataTransferType(dataTransferType);
    }

    @Override
    public String getScanEngineInfo() {
        return "n1000 unknow";
    }
}
