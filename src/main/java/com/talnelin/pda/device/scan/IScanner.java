/*
 * The operations a device scanning driver offers. Listeners added with addListener are
 * ScanListeners, which receive decoded data. The other methods start, stop or tune the scan
 * engine.
 */
package com.talnelin.pda.device.scan;

/**
 * 扫描驱动接口，每种设备的扫描方案实现一个
 */
public interface IScanner {

    void init();

    /**
     * 添加监听
     */
    void addListener(ScanListener listener);

    /**
     * 移除监听
     */
    void removeListener(ScanListener listener);

    void clear();

    /**
     * 模拟扫描按键
     */
    void mockScanKey();

    /**
     * 开始扫描
     */
    void startScan();

    /**
     * 停止扫描
     */
    void stopScan();

    void setEnable(boolean enable);

    /**
     * 切换连续扫描
     */
    void toggleContinueScanning();

    /**
     * 是否连续扫描
     */
    boolean isContinueScanning();

    /**
     * Continuous scanning, continue-scan exit and continue are three separate flags, each with its
     * own getter and setter.
     */
    void setContinueScanning(boolean isContinueScanning);

    boolean isContinueScanExit();

    void setContinueScanExit(boolean isNeedExit);

    /**
     * 是否持续扫描
     */
    boolean isContinue();

    void setContinue(boolean isContinue);

    /**
     * 设置激光出光时间
     */
    void setLaserOnTime(int onTime);

    /**
     * 解码类型
     */
    int getDecoderType();

    String getScanEngineInfo();

    int getScanEngineType();

    void setDataTransferType(int transferType);

    void setScannerExtra(String extra);

    /**
     * 设置连续扫描间隔
     */
    void setContinueScanInterval(long allowScanIntervalTime);
}
