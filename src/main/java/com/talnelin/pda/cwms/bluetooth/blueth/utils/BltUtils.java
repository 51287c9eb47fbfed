/*
 * Static helpers over the default Bluetooth adapter: check that it is on, look up a device by MAC,
 * stop discovery and create an SPP socket. A missing adapter, meaning the device has no Bluetooth,
 * gives false or null instead of an exception.
 */
package com.talnelin.pda.cwms.bluetooth.blueth.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.talnelin.log.YtoLog;

import java.io.IOException;
import java.util.UUID;

/**
 * 蓝牙工具类
 */
public class BltUtils {
    private static final String TAG = "BltUtils";
    /**
     * 串口服务（SPP）的 UUID，蓝牙秤用它通讯
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * 设备有蓝牙且已打开
     */
    public static boolean isEnableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 按 MAC 地址取远程设备，设备没有蓝牙时返回 null
     */
    public static BluetoothDevice getRemoteDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return null;
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed address rather than
        // returning null.
        return adapter.getRemoteDevice(mac);
    }

    /**
     * 停止正在进行的搜索
     */
    public static void cancelDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Checking isDiscovering first makes a call while no search runs a no-op.
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }

    /**
     * 创建 SPP 串口 socket，失败时返回 null
     */
    public static BluetoothSocket createRfcommSocket(BluetoothDevice device) {
        try {
            // The socket is created unconnected; the caller must connect it and later close it.
            return device.createRfcommSocketToServiceRecord(SPP_UUID);
        } catch (IOException e) {
            YtoLog.e(TAG, "create rfcomm socket failed", e);
            return null;
        }
    }
}
