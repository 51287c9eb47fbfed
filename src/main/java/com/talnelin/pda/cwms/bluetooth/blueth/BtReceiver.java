/*
 * Broadcast receiver that forwards each Bluetooth device found during discovery to a Listener.
 */
package com.talnelin.pda.cwms.bluetooth.blueth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 蓝牙搜索广播：创建时即注册，搜到设备时回调 Listener.foundDev；由创建方在页面销毁时注销
 */
public class BtReceiver extends BroadcastReceiver {
    private final Listener mListener;

    public BtReceiver(Context context, Listener listener) {
        mListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // Registration happens in the constructor, so the receiver is live as soon as it exists
        // and stays registered until its creator unregisters it.
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
            BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // With a null listener, found devices are dropped silently.
            if (mListener != null) {
                mListener.foundDev(dev);
            }
        }
    }

    public interface Listener {
        void foundDev(BluetoothDevice dev);
    }
}
