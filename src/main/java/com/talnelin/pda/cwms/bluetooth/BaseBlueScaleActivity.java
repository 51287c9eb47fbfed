/*
 * Base activity that, on each resume, checks that Bluetooth is enabled and, when a subclass has
 * set needBltScalesData, attaches a main-looper handler to the shared BluetoothConnector and
 * starts a scale connection. Scale events arrive as integer Message codes on BluetoothHandler,
 * which passes weights to showBltScalesWeight and a missing default scale to
 * showNotSetDefaultBlueToothTip. Both are empty hooks for subclasses to override. On pause it
 * drops queued messages and closes the scale. needBltScalesData must be true before onResume, or
 * no connection is made.
 */
package com.talnelin.pda.cwms.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.talnelin.pda.cwms.bluetooth.blueth.connect.BluetoothConnector;
import com.talnelin.pda.cwms.bluetooth.blueth.utils.BltUtils;

public abstract class BaseBlueScaleActivity extends AppCompatActivity {
    protected boolean bltIsOpen;
    private static final String SCAN_TAG = "scan";
    protected BluetoothHandler mBltHandler;
    protected BluetoothConnector mConnector;
    protected boolean needBltScalesData;

    /**
     * Stores the adapter state in bltIsOpen, which onPause later reads to decide whether to tear
     * down. Exceptions are only printed, so a failure here can leave mConnector null.
     */
    private void attemptInitBltConnector() {
        try {
            bltIsOpen = BltUtils.isEnableBluetooth();
            if (!bltIsOpen) {
                if (needBltScalesData) {
                }
                return;
            }
            if (bltIsOpen) {
                if (needBltScalesData) {
                    initBltConnector();
                }
                if (needBltScalesData) {
                    mConnector.startScale();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses an existing connector directly; otherwise it takes the full path, which checks the
     * Bluetooth state again.
     */
    protected void attemptOpenBluetoothScan() {
        if (mConnector == null) {
            attemptInitBltConnector();
        } else {
            mConnector.startScale();
        }
    }

    /**
     * A fresh handler on the main looper makes handleMessage run on the UI thread. The connector
     * is a process-wide singleton, so setHandler replaces whatever handler another activity set.
     */
    protected void initBltConnector() {
        mBltHandler = new BluetoothHandler(Looper.getMainLooper());
        mConnector = BluetoothConnector.getInstance();
        mConnector.setHandler(mBltHandler);
    }

    protected void showBltScalesWeight(String data) {


    }

    protected void updateDeviceList() {
    }

    protected class BluetoothHandler extends Handler {
        public BluetoothHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1811: weight update
            if (msg.what != 1811) {
                updateDeviceList();
            }
            switch (msg.what) {
                // no default scale set
                case 1813: {
                    showNotSetDefaultBlueToothTip();
                    break;
                }

                // connected
                case 1808: {
                    break;
                }

                // connection failed
                case 1809: {
                    break;
                }

                case 1811: {
                    // For 1811, msg.obj is the Double posted by ReadEScaleThread, so a weight of
                    // 0.125 arrives here as "0.125".
                    String data = msg.obj.toString();
                    if (!TextUtils.isEmpty(data)) {
                        showBltScalesWeight(data);

                    }
                    break;
                }

                // reconnect
                case 1810: {
                    // Code 1810 restarts the connection through the same startScale path used on
                    // resume.
                    mConnector.startScale();
                    break;
                }

                case 1812: {

                    break;
                }

                // Codes not listed here are logged, including 1814, which
                // ConnectEScaleThread.close sends.
                default: {
                    Log.d(SCAN_TAG, "handleMessage: ERROR MSG:" + msg.obj);
                }
            }


        }
    }

    protected void showNotSetDefaultBlueToothTip() {

    }

    protected void onTitleBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        attemptInitBltConnector();

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Teardown runs only if Bluetooth was on at the last resume.
            if (bltIsOpen) {
                if (mBltHandler != null) {
                    mBltHandler.removeCallbacksAndMessages(null);
                    mBltHandler = null;
                }
                if (needBltScalesData) {
                    mConnector.closeScale();
                    // Worker threads created for this activity still hold the old handler, but
                    // later starts send to this handler, whose default handleMessage does nothing.
                    mConnector.setHandler(new Handler(Looper.getMainLooper()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
