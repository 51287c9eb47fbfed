/*
 * Applies a location pick from the inventory list. It stores the chosen location on the fragment
 * and writes its label into the input with the cursor at the end. It then checks the pick against
 * the recommended location: a mismatch shows the warning view, a toast, a sound and a spoken
 * message, and otherwise the warning view is hidden.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ToastUtils
import com.talnelin.pda.cwms.util.PlayUtil

class InventoryLocSelectedListener(
    private val fragment: RealTimeInventoryFragment,
    private val inventoryEt: EditText,
    private val tvWarning: TextView
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Nothing happens if the inventory data is not loaded or is empty.
        if (fragment.requestInventoryViewModel.inventoriesData.value != null) {
            val listData = fragment.requestInventoryViewModel.inventoriesData.value!!.listData
            if (listData.size > 0) {
                fragment.inventoryLoc = listData[index]
                inventoryEt.setText(fragment.inventoriesList[index])
                inventoryEt.setSelection(inventoryEt.text.toString().length)
                // No warning is given when no recommendation is set. The check reads
                // inventoryBeanList at the same index, so that list must follow listData's order.
                if (!TextUtils.isEmpty(fragment.currentGoodsRecommendLocationId) && fragment.currentGoodsRecommendLocationId != fragment.inventoryBeanList[index].locationId) {
                    tvWarning.visibility = View.VISIBLE
                    ToastUtils.showLong("扫描或选择库位和系统推荐库位不一致，请确认")
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start("扫描或选择库位和系统推荐库位不一致，请确认")
                } else {
                    tvWarning.visibility = View.GONE
                }
            }
        }
    }
}
