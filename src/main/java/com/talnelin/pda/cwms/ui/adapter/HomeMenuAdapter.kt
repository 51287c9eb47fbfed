/*
 * Builds the home menu as a list of categories. Each category row holds its own nested grid of
 * child entries, driven by a `HomeMenuChildAdapter`. A tap on a child is passed up, with its
 * parent category, to the callback registered through `setChildClick`, which does nothing until
 * one is set.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.MenuClassifyResponse
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class HomeMenuAdapter : BaseQuickAdapter<MenuClassifyResponse, BaseViewHolder> {

    private var method: (MenuClassifyResponse, View, Int) -> Unit = { _, _, _ -> }

    constructor(data: ArrayList<MenuClassifyResponse>) : super(R.layout.item_home_menu, data) {
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    override fun convert(helper: BaseViewHolder, item: MenuClassifyResponse) {
        // A category with no children returns before binding, so it sets neither its title nor its
        // nested list.
        if (item.children.size == 0) {
            return
        }
        helper.setText(R.id.item_system_title, item.classifyName)
        val itemSystemRv = helper.getView<RecyclerView>(R.id.item_system_rv)
        // A new flexbox manager is made on every bind; it lays the children out in rows, packed
        // toward the start.
        itemSystemRv.layoutManager = FlexboxLayoutManager(itemSystemRv.context).apply {
            //设置主轴方向
            flexDirection = FlexDirection.ROW
            //设置对齐方式
            justifyContent = JustifyContent.FLEX_START
        }
        itemSystemRv.setHasFixedSize(true)
        //Item缓冲数
        itemSystemRv.setItemViewCacheSize(200)
        // Nested scrolling is turned off, so scroll gestures go to the outer category list.
        itemSystemRv.isNestedScrollingEnabled = false
        // A new child adapter is created per bind, wrapping this category's `children` list.
        val childAdapter = HomeMenuChildAdapter(item.children)
        // The parent `item` is captured, so the callback receives both the category and the
        // child's position within it.
        childAdapter.setOnItemClickListener { _, view, position ->
            method(item, view, position)
        }
        itemSystemRv.adapter = childAdapter
    }

    /**
     * Replaces the click callback; the child adapters read `method` when a tap happens, so a
     * callback set after binding still applies.
     */
    fun setChildClick(method: (MenuClassifyResponse, View, Int) -> Unit) {
        this.method = method
    }
}
