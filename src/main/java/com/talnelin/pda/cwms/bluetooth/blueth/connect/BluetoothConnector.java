/*
 * Process-wide singleton that owns the single active scale connection. startScale and startScales
 * check a MAC address, resolve it to a device and pass it to connectEScale. connectEScale closes
 * any previous ConnectEScaleThread before running a new one on a fixed pool of four threads; the
 * reader that thread starts uses the same pool. Events go to the Handler set through setHandler,
 * so it must be set before a start call.
 */
package com.talnelin.pda.cwms.bluetooth.blueth.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.cwms.bluetooth.blueth.interactive.ConnectEScaleThread;
import com.talnelin.pda.cwms.bluetooth.blueth.utils.BltUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 蓝牙连接的工具类
 */
public class BluetoothConnector {
    private static final String TAG = "BluetoothConnector";
    private Handler mHandler;
    private static final int INITIAL_THREAD_NUMBER = 4;
    /**
     * A live connection occupies one pool thread for the connect step and another for reading.
     */
    private ExecutorService mFixedThreadPool = Executors.newFixedThreadPool(INITIAL_THREAD_NUMBER);
    private ConnectEScaleThread mConnectEScaleThread;

    private BluetoothConnector() {

    }

    public static BluetoothConnector getInstance() {
        return ConnectorHolder.SINGLETON;
    }


    public void setHandler(Handler handler) {
        mHandler = handler;
    }


    public void startScale() {
        String mac = "";
        boolean deviceIsSet = BluetoothAdapter.checkBluetoothAddress(mac);
        if (deviceIsSet) {//先看有没有设置默认的蓝牙秤
            BluetoothDevice defaultScaleDevices = BltUtils.getRemoteDevice(mac);
            connectEScale(defaultScaleDevices);
        } else {
            // An address that fails the format check is reported as code 1813, no default scale
            // set.
            Message.obtain(mHandler, 1813).sendToTarget();
        }
    }

    public void startScales(String mac) {
        boolean deviceIsSet = BluetoothAdapter.checkBluetoothAddress(mac);
        if (deviceIsSet) {//先看有没有设置默认的蓝牙秤
            BluetoothDevice defaultScaleDevices = BltUtils.getRemoteDevice(mac);
            connectEScale(defaultScaleDevices);
        } else {
            Message.obtain(mHandler, 1813).sendToTarget();
        }
    }

    /**
     * Synchronized with closeScale so two starts cannot leave two connect threads running. A null
     * device is ignored and keeps the current connection.
     */
    public synchronized void connectEScale(BluetoothDevice device) {
        YtoLog.e(TAG, "连接蓝牙秤");
        if (device == null) return;
        if (mConnectEScaleThread != null) {
            mConnectEScaleThread.close();
            mConnectEScaleThread = null;
        }
        // The new thread copies the current handler, so a later setHandler call does not redirect
        // events from an already running connection.
        mConnectEScaleThread = new ConnectEScaleThread(device, mHandler, mFixedThreadPool);
        mFixedThreadPool.execute(mConnectEScaleThread);
    }


    /**
     * Reads a flag that ConnectEScaleThread keeps in a static field, so the result reflects any
     * instance, not just the current one.
     */
    public boolean isEScaleConnected() {
        if (mConnectEScaleThread != null) {
            return mConnectEScaleThread.isConnected();
        }
        return false;
    }

    /**
     * 关闭电子称的连接
     */
    public synchronized void closeScale() {
        if (mConnectEScaleThread != null) {
            YtoLog.e(TAG, "调用断开电子称");
            mConnectEScaleThread.close();
            mConnectEScaleThread = null;
        }
    }

    /**
     * Holder idiom: the singleton is built on the first getInstance call, and the JVM's class
     * initialisation makes that creation happen once.
     */
    private static class ConnectorHolder {
        private static final BluetoothConnector SINGLETON = new BluetoothConnector();
    }
}
