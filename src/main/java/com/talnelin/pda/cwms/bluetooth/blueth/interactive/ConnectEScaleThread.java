/*
 * Makes one RFCOMM connection attempt to a scale and, on success, starts a ReadEScaleThread on the
 * executor passed in. Outcomes reach the Handler as codes: 1809 when connect throws and the socket
 * is closed, 1808 once the reader is queued, and 1814 from close(). isConnected is static and
 * shared by every instance. run skips connecting while any instance has set it, and close on any
 * instance clears it. Although it extends Thread, it is executed as a Runnable on the pool.
 */
package com.talnelin.pda.cwms.bluetooth.blueth.interactive;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.cwms.bluetooth.blueth.utils.BltUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * 蓝牙连接线程
 */

public class ConnectEScaleThread extends Thread {
    private static final String TAG = "ConnectEScaleThread";
    private BluetoothSocket mSocket;
    private Handler mHandler;
    public volatile static boolean isConnected;
    private ReadEScaleThread mReadEScaleThread;
    private ExecutorService mFixedThreadPool;
    private BluetoothDevice mDevice;

    public ConnectEScaleThread(BluetoothDevice device, Handler handler, ExecutorService fixedThreadPool) {
        this.mDevice = device;
        this.mFixedThreadPool = fixedThreadPool;
        mHandler = handler;
        // The socket is created when the object is built, before the pool runs it, so close can
        // shut it even if run never started.
        mSocket = BltUtils.createRfcommSocket(this.mDevice);
    }

    @Override
    public void run() {
        if (!isConnected) {
            connect(mDevice);
        }
    }

    private void connect(BluetoothDevice device) {
        try {
            // Discovery is cancelled first because an ongoing scan slows an RFCOMM connect.
            BltUtils.cancelDiscovery();
            YtoLog.i("BluetoothSocket start connect");
            // Blocks until the link is up or throws; every failure takes the 1809 path below.
            mSocket.connect();
        } catch (Exception e) {
            isConnected = false;
            YtoLog.e(e.getMessage(), e);
            try {
                if (mSocket != null) {
                    mSocket.close();
                }
            } catch (IOException e1) {
                YtoLog.e(TAG, "unable to close socket during connection failure", e1);
            }
            // connection failed
            Message.obtain(mHandler, 1809).sendToTarget();
            return;
        }
        isConnected = true;
        YtoLog.e(TAG, "开始读取重量");
        startReadScale();

    }

    /**
     *  read
     */
    private void startReadScale() {
        // The reader shares this socket. Code 1808 is sent only after the reader has been handed
        // to the pool.
        mReadEScaleThread = new ReadEScaleThread(mSocket, mHandler);
        mFixedThreadPool.execute(mReadEScaleThread);
        // connected
        Message.obtain(mHandler, 1808).sendToTarget();
    }

    /**
     * Silently dropped before a successful connect or after close, when no reader exists.
     */
    public void send(byte buffer[]) {
        if (mReadEScaleThread != null) {
            mReadEScaleThread.send(buffer);
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     *  关闭closeScale次方法关闭
     */

    public void close() {
        // Clearing the flag first lets a new connection run even if closing the socket fails.
        // Closing the socket makes the reader's next stream call throw, which ends its loop, and
        // closeSocket also stops it directly.
        isConnected = false;
        try {
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (IOException e) {
            YtoLog.e(TAG, "close of E-Scale connect socket failed", e);
        }
        if (null != mReadEScaleThread) {
            mReadEScaleThread.closeSocket();
        }
        mReadEScaleThread = null;
        // disconnected
        Message.obtain(mHandler, 1814).sendToTarget();
        YtoLog.e(TAG, "电子称已断开");
    }
}
