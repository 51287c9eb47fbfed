/*
 * Base Activity that creates a YTODeviceScanner in onCreate and sends its decoded barcodes to the
 * subclass's onScanned on the main thread. The activity's onResume and onPause drive the scanner's
 * own onResume and onPause, so scans are delivered only while it is in the foreground. Key presses
 * go to the scanner's onKeyDown.
 */
package com.talnelin.pda.device.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.talnelin.pda.device.YTODeviceScanner;
import com.talnelin.pda.device.scan.ScanListener;

/**
 * 扫描activity
 */
public abstract class ScannerActivity extends Activity implements ScanListener {

    /**
     * 设备扫描
     */
    private YTODeviceScanner mDeviceScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDeviceScanner = new YTODeviceScanner(this);
        // The method reference sends results to the subclass, after trimming and case conversion.
        mDeviceScanner.setOnScanResultListener(this::onScanned);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mDeviceScanner) {
            mDeviceScanner.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mDeviceScanner) {
            mDeviceScanner.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mDeviceScanner) {
            // Dropping the reference makes the later null checks fall back to default behaviour.
            mDeviceScanner = null;
        }
    }

    /**
     * Press the shortcut key scan code
     * @param keyCode
     * 			键值
     * @param event
     * 			{@link KeyEvent}
     * @return
     * 			<p/>{@link Boolean#TRUE} or {@link Boolean#FALSE}
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (null != mDeviceScanner) {
            // The scanner's result is returned directly, and super is not consulted, so unmapped
            // keys return false here.
            return mDeviceScanner.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 扫描结果回调
     * @param barcode
     * 			条码
     */
    protected abstract void onScanned(String barcode);

}
