/*
 * Public entry point for scanning: each scanner method forwards unchanged to the
 * DeviceScannerAgent singleton, whose methods are protected and so reachable only from this
 * package. The constructor is public, but every instance goes through the agent's single static
 * scanner, so separate instances behave the same as getInstance. init must run first; before that,
 * starts, stops and listener changes are ignored and the two queries return false.
 */
package com.talnelin.pda.device;

import android.content.Context;

import com.talnelin.pda.device.scan.ScanListener;

public class DeviceScannerManager {
    public DeviceScannerManager() {
    }

    public static final DeviceScannerManager getInstance() {
        return ScannerManagerHolder.INSTANCE;
    }

    /**
     * 初始化扫描监听器
     */
    public void init(Context context) {
        // Calling it again has no effect, because the agent keeps the scanner created by the first
        // call.
        DeviceScannerAgent.getInstance().init(context);
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        DeviceScannerAgent.getInstance().startScan();
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        DeviceScannerAgent.getInstance().stopScan();
    }

    public void setEnable(boolean enable) {
        DeviceScannerAgent.getInstance().setEnable(enable);
    }

    /**
     * 添加监听
     */
    public void addListener(ScanListener listener) {
        DeviceScannerAgent.getInstance().addListener(listener);
    }

    /**
     * 是否持续扫描
     */
    public boolean isContinue() {
        return DeviceScannerAgent.getInstance().isContinue();
    }

    public void setContinue(boolean isContinue) {
        DeviceScannerAgent.getInstance().setContinue(isContinue);
    }

    /**
     * 是否持续扫描
     */
    public boolean isContinueScanning() {
        return DeviceScannerAgent.getInstance().isContinueScanning();
    }

    public void setContinueScanning(boolean isContinue) {
        DeviceScannerAgent.getInstance().setContinueScanning(isContinue);
    }



    /**
     * 移除监听
     */
    public void removeListener(ScanListener listener) {
        DeviceScannerAgent.getInstance().removeListener(listener);
    }

    /**
     * 静态类
     */
    private static class ScannerManagerHolder {
        /**
         * Created on the first getInstance call, when the holder class is initialised.
         */
        private static final DeviceScannerManager INSTANCE = new DeviceScannerManager();
    }
}
