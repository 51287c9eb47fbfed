/*
 * Lists Bluetooth devices by name and MAC address and marks the device held in dec as connected.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.bluetooth.BluetoothDevice
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R

class BluetoothDeviceAdapter(data: MutableList<BluetoothDevice>) : BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_bluetooth_list, data) {

    var dec: BluetoothDevice? = null

    override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
        holder.setText(R.id.tv_name, if (item.name == null) "" else item.name)
        holder.setText(R.id.tv_mac, item.address)

        var status = ""
        // Devices are matched by address, and changing dec updates the status text only on rows
        // bound afterwards; a device with a null name shows an empty name.
        dec?.let {
            if (it.address == item.address) status = "连接成功"
        }
        holder.setText(R.id.tv_status, status)
    }

}
