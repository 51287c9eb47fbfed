/*
 * Lists serial number strings with a delete icon on each row, reporting the tapped row's position
 * to the callback set through setChildClick.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.talnelin.pda.cwms.R

class SnListsAdapter(activity: Context, val resourceId: Int, data: List<String>) :
    ArrayAdapter<String?>(activity, resourceId, data) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is not reused, so each row gets its
        // own click listener bound to its own position.
        val view: View = LayoutInflater.from(context).inflate(resourceId, parent, false)
        val snCode = view.findViewById<View>(R.id.sn_code) as TextView
        val ivDelete = view.findViewById<View>(R.id.iv_delete) as ImageView
        snCode.text = getItem(position)
        ivDelete.setOnClickListener { method(it, position) }
        return view
    }

    fun setChildClick(method: (View, Int) -> Unit) {
        this.method = method
    }

    /**
     * No-op until setChildClick supplies a handler.
     */
    private var method: (View, Int) -> Unit = { _, _ -> }
}
