/*
 * Holds the one hardware scanner for the process and lets code in the same package drive it. init
 * asks ScannerFactory for a scanner matching DeviceAgent's scan type, then logs the receive mode.
 * The scanner sits in a static field, so only the first successful init creates it and later calls
 * do nothing. Until then each protected method does nothing, and the two query methods return
 * false.
 */
package com.talnelin.pda.device;

import android.content.Context;
import android.device.ScanManager;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.IScanner;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerFactory;

/**
 * 扫描代理操作
 */
public class DeviceScannerAgent {

    /**
     * Static, so it is shared by every instance and kept for the whole process; null means init
     * has not run or the factory returned null.
     */
    private static IScanner mIScanner;

    public static final int SCAN_ENGINE_UNKNOWN = 1000;

    /**静态类获取单例
     */
    public static DeviceScannerAgent getInstance() {
        return DeviceScannerAgent.DeviceScannerAgentHolder.INSTANCE;
    }

    /**
     * 初始化扫描监听器
     */
    public void init(Context context) {
        if (mIScanner == null) {
            mIScanner = ScannerFactory.createScanner(context, DeviceAgent.getInstance().getScanType(context));
            checkReceiveMode(context);
        }
    }

    private void checkReceiveMode(Context context) {
        try {
            String deviceName = DeviceAgent.getInstance().getDeviceName(context);
            // Runs only for one device name. Output mode 1 is logged as focus mode and any other
            // value as broadcast mode, and the mode is only read, never changed.
            if ("优博讯".equals(deviceName)) {
                ScanManager scanManager = new ScanManager();
                int outputMode = scanManager.getOutputMode();// 获取输出模式
                YtoLog.eTag("outputMode", "优博讯最新接受条码模式：" + (outputMode == 1 ? "焦点方式" : "广播模式"));
            }
        } catch (Exception e) {
            // Any exception is only logged, so init still returns normally with the scanner
            // already created.
            YtoLog.eTag("outputMode", "优博讯设置模式失败：" + e.getMessage());
        }
    }

    /**静态类
     */
    private static class DeviceScannerAgentHolder {
        private static final DeviceScannerAgent INSTANCE = new DeviceScannerAgent();
    }

    /**
     * 开始扫描
     */
    protected void startScan() {
        if (mIScanner == null) {
            return;
        }
        mIScanner.startScan();
    }

    /**
     * 停止扫描
     */
    protected void stopScan() {
        if (mIScanner == null) {
            return;
        }
        mIScanner.stopScan();
    }

    protected void setEnable(boolean enable) {
        if (mIScanner == null) {
            return;
        }
        mIScanner.setEnable(enable);
    }

    /**
     * 添加监听
     */
    protected void addListener(ScanListener listener) {
        if (mIScanner == null) {
            return;
        }
        mIScanner.addListener(listener);
    }

    /**
     * 是否持续扫描
     */
    protected boolean isContinue(){
        if (mIScanner == null) {
            return false;
        }

        return mIScanner.isContinue();
    }

    protected  void setContinue(boolean isContinue){
        if (mIScanner == null) {
            return;
        }
        mIScanner.setContinue(isContinue);
    }
    /**
     * 是否持续扫描
     */
    protected boolean isContinueScanning(){
        // A flag kept apart from isContinue; both only forward to the scanner, which decides what
        // each one means.
        if (mIScanner == null) {
            return false;
        }

        return mIScanner.isContinueScanning();
    }

    protected void setContinueScanning(boolean isContinue){
        if (mIScanner == null) {
            return;
        }
        mIScanner.setContinueScanning(isContinue);
    }


    /**
     * 移除监听
     */
    protected void removeListener(ScanListener listener) {
        if (mIScanner == null) {
            return;
        }
        mIScanner.removeListener(listener);
    }

}
