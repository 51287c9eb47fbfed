package com.talnelin.pda.device.scan;

/**
 * 扫描结果回调
 */
public interface OnScanResultListener {

    /**
     * @param barcode 处理后的条码
     */
    void onScanned(String barcode);
}
