/*
 * Shows the stocktaking list for one task, filtered by a typed or scanned code whose kind is
 * chosen from a three-entry type menu. The task id and toolbar title come from the fragment
 * arguments. Every query goes through getStockCategorizeList with the selected type index, the
 * code text and that id. Queries run on resume, on the keyboard send, done or enter action, and on
 * each non-empty scan. The categorizeList observer fills the adapter and plays sound, toast and
 * speech feedback, and tapping a row opens the inventory details screen.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.databinding.FragmentInventoryCategorizeBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ui.adapter.InventoryCategorizeAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestStocktakingViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager

class InventoryCategorizeFragment : BaseDbFragment<BaseViewModel, FragmentInventoryCategorizeBinding>() {
    var title: String = ""
    // The getter is renamed so it does not clash with Fragment.getId()
    @get:JvmName("getId_2")
    var id: String = ""
    /**
     * Index of the selected entry in nameList, sent to the query as a string, so choosing the
     * third label sends "2".
     */
    var curType = 0
    private val inventoryCategorizeAdapter by lazy { InventoryCategorizeAdapter(arrayListOf()) }
    private val requestStocktakingViewModel: RequestStocktakingViewModel by viewModels()

    /**
     * Labels for the code-type menu; their order defines the type index that curType sends.
     */
    var nameList :List<String> = mutableListOf("库位条码","商品编码","商品条码")
    override fun initView(savedInstanceState: Bundle?) {
        // Both arguments are force-unwrapped, so a bundle without "title" or "id" throws here.
        arguments?.let {
            title = it.getString("title")!!
            id = it.getString("id")!!
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
            .setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
                    && event.action == KeyEvent.ACTION_DOWN
                ) {
                    requestStocktakingViewModel.getStockCategorizeList(
                        curType.toString(),
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), id
                    )
                }
                // Returning true for every action consumes it, including unmatched ones.
                true
            })
        addLoadingObserve(requestStocktakingViewModel)
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
            .init(LinearLayoutManager(context), inventoryCategorizeAdapter).addItemDecoration(
                SpaceItemDecoration(0, ConvertUtils.dp2px(8f))
            )
        // Starts with the first label, matching the initial curType of 0.
        requireView().findViewById<TextView>(R.id.tv_order_type).setText(nameList[0])
        inventoryCategorizeAdapter.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(inventoryCategorizeAdapter.data[position].id)) {
                nav().navigateAction(
                    R.id.action_inventoryCategorizeFragment_to_inventoryDetailsFragment,
                    bundleOf("title" to "盘点任务",
                        "id" to inventoryCategorizeAdapter.data[position].id,
                        "status" to inventoryCategorizeAdapter.data[position].operateStatus,
                        "dataBean" to inventoryCategorizeAdapter.data[position])
                )
            } else {
                nav().navigateAction(
                    R.id.action_inventoryCategorizeFragment_to_inventoryDetailsFragment,
                    bundleOf("title" to "盘点任务",
                        "id" to inventoryCategorizeAdapter.data[position].id,
                        "status" to inventoryCategorizeAdapter.data[position].operateStatus)
                )
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_type).setOnClickListener {
            showSpan()
        }
        // Focus goes to the code field so scanner or keyboard input lands there without a tap.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
    }

    override fun createObserver() {
        super.createObserver()
        requestStocktakingViewModel.categorizeList.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                // Feedback comes from PlayUtil code 1 on success and code 3 on empty or failed
                // results.
                PlayUtil.play(1, 0)
                //判断有没有数据
                if (resultState.data?.size!! > 0) {
                    inventoryCategorizeAdapter.setList(resultState.data!!)
                } else {
                    // An empty result clears the list rather than leaving rows from the previous
                    // query.
                    inventoryCategorizeAdapter.setList(mutableListOf())
                    PlayUtil.play(3, 0)
                    ToastUtils.showLong("暂无数据")
                    TTsManager.getInstance().start("暂无数据")
                }
            } else {
                PlayUtil.play(3, 0)
                ToastUtils.showLong("暂无数据")
                TTsManager.getInstance().start("暂无数据")
            }
        }
    }

    override fun onScanResult(result: String?) {
        // Empty or null scans are ignored; otherwise the scanned text is shown in the field and
        // queried directly with the current type.
        if (!TextUtils.isEmpty(result)) {
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(result)
            requestStocktakingViewModel.getStockCategorizeList(curType.toString(), result!!, id)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-queries each time the screen resumes, including the first show with an empty code and
        // the return from the details screen, so edits made there are reflected.
        requestStocktakingViewModel.getStockCategorizeList(
            curType.toString(),
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), id
        )
    }

    /**
     * Builds a new popup on each tap. Choosing an entry only changes curType and the label; the
     * list is not re-queried until the next scan, enter or resume.
     */
    private fun showSpan() {
        val popupWindow = PopupWindow()
        val contentView = layoutInflater.inflate(R.layout.popwindow_layout, null)
        popupWindow.contentView = contentView
        // The width is a raw value of 150 pixels, not dp, so the popup's real size depends on
        // screen density.
        popupWindow.width = 150
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable lets the popup take touches and be dismissed by an outside tap or the
        // back key.
        popupWindow.isFocusable = true
        val listview = popupWindow.contentView.findViewById<ListView>(R.id.listview)
        val arrayAdapter: ArrayAdapter<String>? = context?.let {
            ArrayAdapter<String>(
                it, R.layout.list_item_text_1, nameList)
        }
        listview.adapter = arrayAdapter
        listview.setOnItemClickListener { _, _, position, _ ->
            curType = position
            requireView().findViewById<TextView>(R.id.tv_order_type).setText(nameList[position])
            popupWindow.dismiss()
        }
        popupWindow.showAsDropDown(requireView().findViewById<TextView>(R.id.tv_order_type))
    }
}
