/*
 * With type 1, flips the cached batch-review consumable setting and brings the fragment's flags,
 * the label of the toolbar's second child and the consumables field into line with it. With type 0
 * and warn set, it only speaks and toasts a warning. Any other combination changes nothing.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.get
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ToastUtils
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.util.CacheUtil

// Toggles whether consumables are collected during batch review (type 1) or warns that it can't be turned off (type 0).
internal class BatchReviewInitTitleBarAction( val warn: Boolean,  val type: Int,  private val fragment: BatchReviewDetailFragment) : Function0<Unit> {
    override operator fun invoke() {
        // The warning does not return early, but both later blocks need type 1, so nothing else
        // runs for type 0.
        if (warn && type == 0) {
            TTsManager.getInstance().start("当前策略不支持关闭耗材")
            ToastUtils.showShort("当前策略不支持关闭耗材")
        }

        // This is read once, so both type-1 blocks test the value from before this call.
        // Re-reading it after the first block writes false would let the second block switch it
        // straight back on.
        var classification = CacheUtil.getBatchReviewConsumable();

        if (type == 1) {
            // Setting on, so turn it off. For example, cached true with type 1 gives cache false,
            // needConsumables false, isNormal true, and an emptied, disabled, grey field.
            if (classification == true) {
                CacheUtil.setBatchReviewConsumable(false);
                fragment.needConsumables = false;
                fragment.isNormal = true;
                val toolbar = fragment.view!!.findViewById<Toolbar>(R.id.toolbar);
                // The fragment's view must exist, and the toolbar's child at index 1 must be a
                // TextView, or this throws.
                val supportMenu = toolbar[1] as TextView;

                supportMenu.text = "采集耗材"
                fragment.view!!.findViewById<EditText>(R.id.et_consumables).isClickable = false;
                fragment.view!!.findViewById<EditText>(R.id.et_consumables).isFocusableInTouchMode = false;
                fragment.view!!.findViewById<EditText>(R.id.et_consumables).setText("");
                fragment.view!!.findViewById<EditText>(R.id.et_consumables)
                    .setBackgroundColor(
                        fragment.requireActivity().resources.getColor(R.color.grey)
                    );
                fragment.view!!.findViewById<EditText>(R.id.et_consumables).clearFocus();
                fragment.isScanConsumables = true;

            }
        }

        if (type == 1) {
            // Null counts as off, so the first type-1 call with nothing cached turns collection
            // on.
            if (classification != true) {
                CacheUtil.setBatchReviewConsumable(true);
                fragment.needConsumables = true;
                fragment.isNormal = false;
                val toolbar = fragment.view!!.findViewById<Toolbar>(R.id.toolbar);
                val supportMenu = toolbar[1] as TextView;

                supportMenu.text = "不采耗材"

                fragment.view!!.findViewById<EditText>(R.id.et_consumables).isClickable = true;
                fragment.view!!.findViewById<EditText>(R.id.et_consumables).isFocusableInTouchMode =
                    true;
                fragment.view!!.findViewById<EditText>(R.id.et_consumables)
                    .setBackgroundColor(
                        fragment.requireActivity().resources.getColor(R.color.white)
                    );
                fragment.view!!.findViewById<EditText>(R.id.et_consumables)
                    .setBackground(
                        fragment.requireActivity().resources.getDrawable(R.drawable.bg_bottom_line)
                    );
                fragment.isScanConsumables = false;

            }
        }
    }
}
