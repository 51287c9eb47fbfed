package com.talnelin.pda.device.scan;

/**
 * OCR扫描结果回调
 */
public interface OnOCRScanResultListener {

    /**
     * @param barcode    条码
     * @param phone      识别的手机号
     * @param confidence 手机号识别置信度
     */
    void onOCRScanned(String barcode, String phone, int confidence);
}
