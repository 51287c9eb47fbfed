/*
 * Binds batch-review goods rows showing product details, the expected quantity and an optional
 * picture, and lets the user enter a scanned count for each row. The picture appears only when the
 * cached user's pickPictureFlag is set, and that flag is read again on every bind. Whether the
 * count field accepts input comes from isEditNum and is applied in convert, so a change only
 * reaches rows bound after it. A confirmed count is not written to the row; it is posted through
 * refresh with the row's position, and the observer decides what to do with it.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.BatchReviewEditItem
import com.talnelin.pda.cwms.data.model.bean.BatchReviewGoodsList
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil

class BatchReviewDetailAdapter(data: MutableList<BatchReviewGoodsList>) : BaseQuickAdapter<BatchReviewGoodsList, BaseViewHolder>(R.layout.item_last_review_detail, data) {

    var isEditNum = false
    /**
     * Carries each confirmed count edit to observers as a BatchReviewEditItem holding the typed
     * number and the adapter position of its row.
     */
    var refresh: MutableLiveData<DataUiState<BatchReviewEditItem>> = MutableLiveData()

    /**
     * Captured once at construction from the cached user's pickPictureFlag, and stays false when
     * no user is cached.
     */
    var flag: Boolean = false

    init {
        CacheUtil.getUser()?.let {
            flag = it.pickPictureFlag
        }
    }


    fun isEditNum(isEditNum: Boolean) {
        this.isEditNum = isEditNum
    }


    override fun convert(holder: BaseViewHolder, item: BatchReviewGoodsList) {
        if (CacheUtil.getUser()!!.pickPictureFlag) {
            //图片权限：有图片时显示商品图片，没有图片时显示默认图标
            holder.setGone(R.id.iv_icon, false)
            // Loads itemLogo when its text is non-empty, otherwise the bundled default icon,
            // fading in over 500 ms.
            Glide.with(context)
                    .load(if (!TextUtils.isEmpty(item.itemLogo?.toString())) item.itemLogo?.toString() else context.resources.getDrawable(R.mipmap.icon_default))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(holder.getView<ImageView>(R.id.iv_icon))
        } else {
            holder.setGone(R.id.iv_icon, true)
        }
        holder.setText(R.id.tv_shop_name, item.itemName?.toString())
        holder.setText(R.id.tv_shop_barcode, item.barCode)
        holder.setText(R.id.tv_shop_code, item.itemCode?.toString())
        holder.setText(R.id.tv_excepted_num, item.expectQty.toString())
        holder.setText(R.id.tv_shop_type, item.skuProperty?.toString())
        // A count of zero or less clears the field.
        if (item.scaned > 0) {
            holder.setText(R.id.et_scaned_num, item.scaned.toString())
        } else {
            holder.setText(R.id.et_scaned_num, "")
        }

        // Selected rows get the stroked background, and 0 clears any background left over from a
        // recycled view.
        holder.setBackgroundResource(R.id.item_root_view, if (item.isSelected) R.drawable.bg_stroke_5 else 0)
        val editNum = holder.getView<EditText>(R.id.et_scaned_num)
        editNum.apply {
            isEnabled = isEditNum
            // The listener is attached again on every bind because row views are recycled, and the
            // position is read from the holder when the action fires, so it matches the row shown
            // at that moment.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || (KeyEvent.KEYCODE_ENTER == event?.keyCode && event.action == KeyEvent.ACTION_DOWN)) {
                    // Empty input plays a sound and shows a warning, and nothing is posted.
                    if (v.text.toString().isEmpty()) {
                        PlayUtil.play(2, 0)
                        ToastUtils.showShort("数量不可为空")
                        return@setOnEditorActionListener true
                    } else {
                        val item = BatchReviewEditItem(v.text.toString().toInt(), holder.adapterPosition)
                        refresh.value = DataUiState(true, item)
                    }
                }
                true
            }
        }
    }
}
