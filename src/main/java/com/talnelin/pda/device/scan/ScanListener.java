package com.talnelin.pda.device.scan;

/**
 * 扫描数据监听，扫描驱动把解码结果交给监听者
 */
public interface ScanListener {

    /**
     * 条码扫描结果
     *
     * @param barcode 条码原始数据
     */
    void onScan(byte[] barcode);

    /**
     * OCR扫描结果
     *
     * @param barcode    条码
     * @param phone      识别的手机号
     * @param confidence 手机号识别置信度
     */
    void onOCRScanned(String barcode, String phone, int confidence);
}
