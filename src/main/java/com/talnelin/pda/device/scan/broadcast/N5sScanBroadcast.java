/*
 * Drives a decoder service through ScannerManager, where starting a scan means choosing a scan
 * mode and connecting the service, and stopping means disconnecting it. The constructor connects,
 * registers a result listener that hands raw bytes to every inherited listener, and records the
 * device's scan mode in mScanMode. Continuous mode is held in mIsContinue. setContinueScanning and
 * toggleContinueScanning update it and call the manager's continuousScan or stopScan by
 * reflection, and startScan turns it into mode 2 or the saved mode.
 */
package com.talnelin.pda.device.scan.broadcast;

import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;
import com.talnelin.pda.device.utils.DeviceReflectUtil;
import com.ixnevik.industry.ScannerManager;

import java.lang.reflect.Method;

public class N5sScanBroadcast extends ScannerAdapter {
    private ScannerManager mScanner = ScannerManager.getInstance();
    private boolean mIsContinue = false;
    /**
     * The non-continuous scan mode that startScan restores; after a successful construction it
     * never holds 2, because 2 is rewritten to 1.
     */
    private int mScanMode;

    public N5sScanBroadcast(int sdkVersion) {
        try {
            mScanner.connectDecoderSRV();
            mScanner.addScannerStatusListener(new ScannerManager.IScannerStatusListener() {
                @Override
                public void onScannerResultChanage(byte[] sataBytes) {
                    if (listeners.size() > 0) {
                        for (ScanListener listener : listeners) {
                            listener.onScan(sataBytes);
                        }
                    }
                }

                @Override
                public void onScannerStatusChanage(int i) {

                }
            });
            if (mScanner != null) {
                mScanMode = mScanner.getScanMode();
                if (mScanMode == 2) {
                    //N50使用压下模式时，判断已设置连扫，把mScanMode修正为其他扫码模式，
                    // 不然不点连扫按钮就直接按扫码键的话会进入连扫
                    mScanMode = 1;
                    mIsContinue = true;
                }

                // For example, sdkVersion 24 sets data transfer type 2, while 23 or lower leaves
                // the manager's current type unchanged.
                if (sdkVersion > 23) {
                    mScanner.setDataTransferType(2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setContinueScanning(boolean isContinue) {
        mIsContinue = isContinue;
        if (isContinue) {
            // The method is looked up by name at run time; if the lookup returns null nothing is
            // invoked, but mIsContinue has already been updated.
            Method method = DeviceReflectUtil.getMethod(mScanner, "continuousScan");
            if (method != null) {
                DeviceReflectUtil.invokeMethod(mScanner, method);
            }
        } else {
            Method method = DeviceReflectUtil.getMethod(mScanner, "stopScan");
            if (method != null) {
                DeviceReflectUtil.invokeMethod(mScanner, method);
            }
        }
    }

    @Override
    public void toggleContinueScanning() {
        // The flag flips before the lookup, so the reflected call always matches the new state.
        mIsContinue = !mIsContinue;
        if (mIsContinue) {
            Method method = DeviceReflectUtil.getMethod(mScanner, "continuousScan");
            if (method != null) {
                DeviceReflectUtil.invokeMethod(mScanner, method);
            }
        } else {
            Method method = DeviceReflectUtil.getMethod(mScanner, "stopScan");
            if (method != null) {
                DeviceReflectUtil.invokeMethod(mScanner, method);
            }
        }
    }

    @Override
    public void setEnable(boolean enable) {
        if (mScanner != null) {
            try {
                if (enable) {
                    mScanner.connectDecoderSRV();
                } else {
                    mScanner.disconnectDecoderSRV();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isContinueScanning() {
        return mIsContinue;
    }

    @Override
    public void startScan() {
        // The mode is chosen before connectDecoderSRV: 2 when mIsContinue is true, otherwise the
        // saved mScanMode, such as 1.
        if (mScanner != null) {
            if (mIsContinue) {
                mScanner.setScanMode(2);
            } else {
                mScanner.setScanMode(mScanMode);
            }
            mScanner.connectDecoderSRV();
        }
    }

    @Override
    public void stopScan() {
        if (mScanner != null) {
            mScanner.disconnectDecoderSRV();
        }
    }

    @Override
    public int getDecoderType() {
        if (mScanner != null) {
            return mScanner.getDecoderType();
        }
        // Fallback decoder type returned when no manager is available.
        return 257;
    }

    @Override
    public String getScanEngineInfo() {
        return mScanner != null ? mScanner.getScanEngineInfo() : "";
    }

    @Override
    public void setScannerExtra(String key) {
        if(mScanner!=null) {
            mScanner.setScannerExtra(key);
        }
    }

    @Override
    public void setDataTransferType(int type) {
        if(mScanner!=null) {
            mScanner.setDataTransferType(type);
        }
    }
}
