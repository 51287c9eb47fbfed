package com.talnelin.pda.cwms.bluetooth.blueth.interactive;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talnelin.log.YtoLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

/**
 * 连接成功后通过改线程读取数据
 */
public class ReadEScaleThread extends Thread {
    private static final String TAG = "ReadEScaleThread";

    public static final int DEFAULT_BUFFER_SIZE = 256;
    private BluetoothSocket mmSocket;
    private InputStream mmInStream;
    private OutputStream mmOutStream;
    private Handler mHandler;

    private boolean DEBUG = true;

    private volatile boolean mKeepRun = true;
    private boolean mIsClose = false;

    /**
     * If the streams can't be obtained they stay null, and run exits on its first loop.
     */
    public ReadEScaleThread(BluetoothSocket socket, Handler handler) {
        mHandler = handler;
        mmSocket = socket;
        try {
            mmInStream = socket.getInputStream();
            mmOutStream = socket.getOutputStream();
        } catch (IOException e) {
            YtoLog.e(e.getMessage(), e);
        }
    }

    /**
     * Polls available() instead of blocking on read, so the loop sees mKeepRun change. Each cycle
     * sleeps about 100 ms. Any exception closes everything and ends the loop; nothing reconnects
     * here, but a lost link is reported so that the next connect attempt runs.
     */
    public void run() {
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        int dataSize;
        int readSize;
        while (mKeepRun) {
            try {
                waitTime(50);
                if (mmInStream != null) {
                    dataSize = mmInStream.available();
                    if (DEBUG) {
                        YtoLog.d("available byte:" + dataSize);
                    }
                    if (dataSize > 0) {
                        // Reads at most 256 bytes. A frame split across two reads is parsed as two
                        // separate pieces.
                        readSize = mmInStream.read(buffer);
                        if (DEBUG) {
                            YtoLog.d("read bytes length:" + readSize);
                        }
                        parseData(buffer, readSize);
                        waitTime(50);
                    } else {
                        waitTime(50);
                    }

                } else {
                    break;
                }
            } catch (IOException e) {
                YtoLog.e(e.getMessage(), e);
                linkLost();
                closeSocket();
                break;
            } catch (Exception e) {
                YtoLog.e(e.getMessage(), e);
                linkLost();
                closeSocket();
                break;
            }
        }
    }

    /**
     * 得到有效数据重量
     *
     * @param data
     * @param size
     */
    public void parseData(byte[] data, int size) {
        StringBuilder sb = new StringBuilder();
        String str = "";
        // read returns -1 at end of stream, which is rejected here.
        if (data == null || data.length < 1 || size < 0 || size > data.length) {
            return;
        }
        sb.append(new String(data, 0, size));
        String filterDataStr = sb.toString();
        String[] values = filterDataStr.split("=");
        if (values == null) {
            return;
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                if (value.contains("-")) {
                    YtoLog.e("电子秤重量为负，请校准电子秤！");
                    str = "0.0";
                }
            }
            // Matches the raw text before reversing: 2–5 digits, a dot, then 3–5 digits.
            if (Pattern.matches("^[0-9]{2,5}[.][0-9]{3,5}$", value)) {
                str = value;
                break;
            }
        }

        if (TextUtils.isEmpty(str)) {
            return;
        }
        str = str.trim();
        // the scale sends the weight digits in reverse order
        String tempWeightStr = new StringBuilder(str).reverse().toString();
        try {
            double retWeight = Double.parseDouble(tempWeightStr);
            // weight update
            Message.obtain(mHandler, 1811, retWeight).sendToTarget();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * A failure while the loop should still run means the link dropped: the connection flag is
     * cleared and 1809 posted. After cancel or closeSocket mKeepRun is false, and nothing is posted.
     */
    private void linkLost() {
        if (mKeepRun) {
            ConnectEScaleThread.isConnected = false;
            Message.obtain(mHandler, 1809).sendToTarget();
        }
    }

    public void write(byte[] bytes) {
        try {
            mmOutStream.write(bytes);
            mmOutStream.flush();
        } catch (IOException e) {
            YtoLog.e(e.getMessage(), e);
        }
    }

    public void cancel() {
        try {
            mKeepRun = false;
            mmSocket.close();
        } catch (IOException e) {
            YtoLog.e(e.getMessage(), e);
        }
    }

    public void closeSocket() {
        YtoLog.d("closeSocket: close read E-scale socket");
        // mKeepRun is volatile, so the polling loop stops. mIsClose makes send refuse. The fields
        // are nulled in finally even if a close throws.
        mKeepRun = false;
        mIsClose = true;

        try {
            if (mmOutStream != null) {
                mmOutStream.close();
            }
            if (mmInStream != null) {
                mmInStream.close();
            }
            if (mmSocket != null) {
                mmSocket.close();
            }
        } catch (IOException e) {
            YtoLog.e("close read E-scale socket failed", e);
        } finally {
            mmOutStream = null;
            mmInStream = null;
            mmSocket = null;
        }

    }

    public void waitTime(long value) {
        try {
            Thread.sleep(value);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false before the streams exist or once closed. The NPE catch covers closeSocket
     * nulling the stream on another thread between the check and the write.
     */
    public boolean send(final byte[] data) {
        if (mmOutStream != null && data != null && !mIsClose) {
            try {
                mmOutStream.flush();
                mmOutStream.write(data);
                mmOutStream.flush();
                return true;
            } catch (IOException | NullPointerException e0) {
                e0.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

}
