/*
 * Lists the entries of a receive-and-shelve submission response. Each getView call inflates a new
 * row from resourceId and fills the name, location, error message, to-shelve quantity and shelved
 * quantity for that position.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReceiveAndShelveSubmitResposne

class ReceiveShelveFailAdapter(activity: Context, val resourceId: Int, data: MutableList<ReceiveAndShelveSubmitResposne.DataBean>) :
    ArrayAdapter<ReceiveAndShelveSubmitResposne.DataBean>(activity, resourceId, data) {

    private var method: (View, Int) -> Unit = { _, _ -> }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new view is inflated on every call; convertView is not reused.
        var inflate = LayoutInflater.from(context).inflate(resourceId, parent, false)
        var tvName: TextView = inflate.findViewById(R.id.tv_name)
        var tvLocation: TextView = inflate.findViewById(R.id.tv_location)
        var tvReason: TextView = inflate.findViewById(R.id.tv_reason)
        var tvReceived: TextView = inflate.findViewById(R.id.tv_received)
        var tvShelved: TextView = inflate.findViewById(R.id.tv_shelved)

        getItem(position)?.let {
            // Only entries with a non-empty errorMsg get their fields filled; other rows keep the
            // layout's default text.
            if(!TextUtils.isEmpty(it.errorMsg)){
                tvName.setText(it.itemName)
                tvLocation.setText(it.locationName)
                tvReason.setText(it.errorMsg)
                tvReceived.setText(it.toShelveQuantity.toString())
                tvShelved.setText(it.shelvedQuantity.toString())
            }

        }

        return inflate
    }

    /**
     * Replaces the stored view-and-position callback; the default does nothing.
     */
    fun setChildClick(method: (View, Int) -> Unit) {
        this.method = method
    }

}
