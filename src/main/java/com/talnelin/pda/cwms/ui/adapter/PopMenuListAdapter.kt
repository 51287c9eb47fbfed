/*
 * Shows a checklist of strings in which a row is checked when its position is in selectType, which
 * by default holds the first two. Each check change goes to the setChildClick callback with the
 * item, the checkbox and the position. convert never edits selectType, so the caller has to keep
 * it in step.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class PopMenuListAdapter(data: ArrayList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_text_check, data) {

    var selectType = arrayListOf(0, 1)
    private var method: (String, View, Int) -> Unit = { _: String, _: View, _: Int -> }
    init {
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_menu, item)
        // The check state depends on position, so inserting rows shifts which items appear
        // checked.
        holder.getView<CheckBox>(R.id.cb_check).isChecked = selectType.contains(holder.adapterPosition)

        holder.getView<CheckBox>(R.id.cb_check).setOnCheckedChangeListener { cb, isChecked ->
            method(item, cb, holder.adapterPosition)
        }
    }

    fun setChildClick(method: (String, View, Int) -> Unit) {
        this.method = method
    }
}
