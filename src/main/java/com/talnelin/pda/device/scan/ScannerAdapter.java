/*
 * Gives every IScanner method a do-nothing body or a fixed default, so device classes override
 * only what their hardware supports, and the factory can return it as an empty scanner. Only
 * listener membership and the isContinue flag keep state here.
 */
package com.talnelin.pda.device.scan;

import java.util.HashSet;
import java.util.Set;

public class ScannerAdapter implements IScanner {
    /**
     * A HashSet, so adding the same listener twice keeps one entry; null listeners are ignored on
     * both add and remove.
     */
    protected Set<ScanListener> listeners = new HashSet<>();

    /**
     * Set and read only through setContinue and isContinue; it is independent of
     * isContinueScanning, which here always returns false.
     */
    protected boolean isContinue;

    @Override
    public void init() {

    }

    @Override
    public void addListener(ScanListener listener) {
        if(listener != null)
            listeners.add(listener);
    }

    @Override
    public void removeListener(ScanListener listener) {
        if(listener != null)
            listeners.remove(listener);
    }

    @Override
    public void clear() {

    }

    @Override
    public void mockScanKey() {

    }

    @Override
    public void startScan() {

    }

    @Override
    public void stopScan() {

    }

    @Override
    public void setEnable(boolean enable) {

    }

    @Override
    public void toggleContinueScanning() {

    }

    @Override
    public boolean isContinueScanning() {
        return false;
    }

    @Override
    public boolean isContinueScanExit() {
        return false;
    }

    @Override
    public void setContinueScanExit(boolean isNeedExit) {

    }

    @Override
    public void setContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }

    @Override
    public boolean isContinue() {
        return isContinue;
    }

    @Override
    public void setLaserOnTime(int onTime) {
    }

    @Override
    public int getDecoderType() {
        return -1;
    }

    @Override
    public String getScanEngineInfo() {
        return null;
    }

    @Override
    public void setDataTransferType(int transferType) {
    }

    @Override
    public void setScannerExtra(String extra) {
    }

    @Override
    public int getScanEngineType() {
        return 1000;
    }

    @Override
    public void setContinueScanning(boolean isContinueScanning) {

    }

    @Override
    public void setContinueScanInterval(long allowScanIntervalTime) {

    }


}
