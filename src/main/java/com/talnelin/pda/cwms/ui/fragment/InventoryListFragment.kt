/*
 * Shows a list of stocktaking tasks that can be searched by typed or scanned code, and opens a
 * task's detail screen when a row is tapped. Each resume reloads the unfiltered list and the
 * customer list, and two observers put the results into the adapter and the customer lists. The
 * add icon opens a bottom sheet; choosing the random option opens a second sheet whose popup
 * pickers write into fragment fields. Confirming that sheet sends those fields to
 * pdaCreateInventory.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.CustomerBean
import com.talnelin.pda.cwms.data.model.bean.StockTakingItemBean
import com.talnelin.pda.cwms.databinding.FragmentInventoryListBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ui.adapter.InventoryListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestStocktakingViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

class InventoryListFragment : BaseDbFragment<BaseViewModel, FragmentInventoryListBinding>() {

    /**
     * Set from the required "title" argument; the non-null assertion throws if arguments exist
     * without that key.
     */
    var title: String = ""
    /**
     * Load-more footer returned by initFooter; scrolling to it re-queries with the current text in
     * the search box.
     */
    private var footView: DefineLoadMoreView? = null
    private var curPage: Int = 1

    private val inventoryListAdapter: InventoryListAdapter by lazy { InventoryListAdapter(arrayListOf()) }
    private val requestStocktakingViewModel: RequestStocktakingViewModel by viewModels()

    /**
     * Handlers are wired here, but the data itself comes from onResume, so the list is fetched
     * after these listeners exist.
     */
    override fun initView(savedInstanceState: Bundle?) {

        arguments?.let {
            title = it.getString("title")!!
        }

        view!!.findViewById<Toolbar>(R.id.toolbar).initWithRightTitleClose(title, rightIconId = R.mipmap.icon_add, onBack = {
            nav().navigateUp()
        }, onIconClick = {
            inventoryOverDialog()
        })

        addLoadingObserve(requestStocktakingViewModel)

        val swipeRecyclerView = view!!.findViewById<SwipeRecyclerView>(R.id.recycler_view)
        swipeRecyclerView.init(LinearLayoutManager(context), inventoryListAdapter).apply {
            swipeRecyclerView.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        }
        footView = swipeRecyclerView.initFooter {
            // The load-more request reuses the search box text, so paging follows whatever filter
            // the user last typed.
            requestStocktakingViewModel.getListData(view!!.findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
        }

        // The listener always returns true, so every editor action is consumed; only Send, Done or
        // an Enter key-down starts a search.
        view!!.findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (null != event && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) {
                requestStocktakingViewModel.getListData(view!!.findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
            }
            true
        }

        // The tapped row's id goes to the detail screen as a string; a null id is passed as a null
        // value.
        inventoryListAdapter.setOnItemClickListener { adapter, view, position ->
            nav().navigateAction(R.id.action_inventoryListFragment_to_inventoryCategorizeFragment, Bundle().apply {
                putString("title", "任务明细")
                putString("id", (inventoryListAdapter.data[position] as StockTakingItemBean).id?.toString())
            })
        }

        // Focus starts in the search box so typed or keyboard-wedge input lands there at once.
        view!!.findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
    }

    override fun createObserver() {
        super.createObserver()
        // A successful, non-empty result replaces the whole adapter list; an empty result keeps
        // the old rows and plays a second cue with a toast and a spoken message.
        requestStocktakingViewModel.stockingList.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                // This cue plays on every successful response, including the empty case, which
                // then plays a second cue.
                PlayUtil.play(1, 0)
                if ((resultState.data as ArrayList<StockTakingItemBean>?)?.size!! > 0) {
                    inventoryListAdapter.setList(resultState.data!!)
                } else {
                    PlayUtil.play(3, 0)
                    ToastUtils.showLong("暂无数据")
                    TTsManager.getInstance().start("暂无数据")
                }
            } else {
                // A failed request shows and speaks the error message and leaves the current list
                // unchanged.
                PlayUtil.play(3, 0)
                ToastUtils.showLong(resultState.errorMsg)
                TTsManager.getInstance().start(resultState.errorMsg)
            }
        }
        // Both lists are rebuilt together, in the same order, so a row index in the name popup
        // selects the matching customer in customerList.
        requestStocktakingViewModel.customerListData.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess){
                customerNameList.clear()
                customerList.clear()
                customerList.addAll(resultState.listData!!)
                resultState.listData!!.forEach {
                    customerNameList.add(it.customerName)
                }
            }else{
                // On failure the old lists are kept; the config sheet asks for a reload when the
                // name list is empty.
                PlayUtil.play(3, 0)
                ToastUtils.showLong(resultState.errMessage)
            }
        }
    }

    /**
     * Runs every time the screen comes back, for example after returning from the detail screen,
     * so the list and the customers are always refreshed with no filter.
     */
    override fun onResume() {
        super.onResume()
        requestStocktakingViewModel.getListData("")
        requestStocktakingViewModel.getCustomerList()
    }

    /**
     * A null or empty scan is ignored; any other barcode is used as the search filter.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            requestStocktakingViewModel.getListData(barcode.toString())
        }
    }

    /**
     * Bottom sheet for choosing the kind of inventory to create
     */
    private fun inventoryOverDialog() {
        activity?.let {
            val dialog = MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(viewLifecycleOwner)
            dialog.customView(
                R.layout.view_bottomsheets_inventory_over,
                scrollable = true,
                horizontalPadding = true
            )

            dialog.cornerRadius(16f)
            dialog.show()
            val customView = dialog.getCustomView()

            val tvRandomInventory = customView.findViewById<TextView>(R.id.tv_random_inventory)
            val tvDynamicInventory = customView.findViewById<TextView>(R.id.tv_dynamic_inventory)
            tvRandomInventory.setOnClickListener {
                // Sets the type code before the config sheet opens, because confirm sends
                // inventoryType as it stands.
                inventoryType = "2048003"
                // The config sheet is shown before this one is dismissed; each is a separate
                // dialog bound to the view lifecycle.
                randomInventoryConfigDialog()
                dialog.dismiss()
            }
            tvDynamicInventory.setOnClickListener {
                // The dynamic option only shows a toast and leaves the sheet open.
                ToastUtils.showShort("暂不支持，敬请期待")
            }

            dialog.setOnDismissListener {
            }
        }
    }

    /**
     * Options sent when creating an inventory task
     */
    var inventoryType = "2048003"
    /**
     * Stays empty until a customer is picked, and confirm refuses to create a task while it is
     * empty. These values are fragment fields, so choices made in an earlier sheet carry over to
     * the next one.
     */
    var customerId: String = ""
    /**
     * Kept as strings because they are passed as strings to pdaCreateInventory; the default
     * matches the first type option.
     */
    var isTakingWhite: String = "true"
    var isLossTaking: String = "false"

    private fun randomInventoryConfigDialog() {
        activity?.let {
            val dialog = MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(viewLifecycleOwner)
            dialog.customView(
                R.layout.view_bottomsheets_dynamic_inventory_config_options,
                scrollable = true,
                horizontalPadding = true
            )

            dialog.cornerRadius(16f)
            dialog.show()
            val customView = dialog.getCustomView()

            val tvSelectCustomer = customView.findViewById<TextView>(R.id.tv_select_customer)
            val tvInventoryType = customView.findViewById<TextView>(R.id.tv_inventory_type)
            val tvInventoryLosses = customView.findViewById<TextView>(R.id.tv_inventory_losses)

            val cancel = customView.findViewById<TextView>(R.id.tv_cancel)
            val confirm = customView.findViewById<TextView>(R.id.tv_confirm)

            tvSelectCustomer.setOnClickListener {
                // If no customer names have loaded yet, the user gets a toast and a new request
                // starts; the names become available after customerListData reports success.
                if (customerNameList.size > 0){
                    showSpan(customerNameList, tvSelectCustomer,0)
                }else{
                    ToastUtils.showLong("获取货主数据失败，请稍后再试")
                    requestStocktakingViewModel.getCustomerList()
                }
            }

            tvInventoryType.setOnClickListener {
                showSpan(inventoryTypeList, tvInventoryType,1)
            }

            tvInventoryLosses.setOnClickListener {
                showSpan(inventoryLossesList, tvInventoryLosses,2)
            }

            cancel.setOnClickListener {
                dialog.dismiss()
            }

            confirm.setOnClickListener {
                // Without a customer, the early return skips dismiss, so the sheet stays open for
                // the user to choose one.
                if (customerId.isNotEmpty()) {
                    requestStocktakingViewModel.pdaCreateInventory(inventoryType, customerId, isTakingWhite, isLossTaking)
                } else {
                    ToastUtils.showLong("请选择货主")
                    return@setOnClickListener
                }
                dialog.dismiss()
            }

            dialog.setOnDismissListener {
            }
        }
    }

    private var customerNameList: MutableList<String> = mutableListOf()
    private var customerList: MutableList<CustomerBean> = mutableListOf()
    /**
     * Position 0 sets isTakingWhite to "true" and position 1 sets it to "false" (see showSpan).
     */
    private val inventoryTypeList: MutableList<String> = mutableListOf("明盘", "盲盘")
    /**
     * Position 0 sets isLossTaking to "false" and position 1 sets it to "true".
     */
    private val inventoryLossesList: MutableList<String> = mutableListOf("否", "是")

    /**
     * Shows a drop-down list under tv, sized to its measured width. curType chooses which field a
     * pick writes: 0 sets customerId by index into customerList, 1 sets isTakingWhite, and 2 sets
     * isLossTaking. Any pick also copies the chosen label into tv and closes the popup.
     */
    private fun showSpan(data: List<String>, tv: TextView, curType: Int = 0) {

        val window = PopupWindow()
        window.contentView = layoutInflater.inflate(R.layout.popwindow_layout, null)
        window.width = tv.measuredWidth
        window.height = LinearLayout.LayoutParams.WRAP_CONTENT
        // The popup is focusable, so it takes input focus while it is shown.
        window.isFocusable = true

        var listview: ListView = window.contentView.findViewById(R.id.listview)
        // If the fragment has no context, the adapter is null and the popup shows an empty list.
        var adapter: ArrayAdapter<String>? = context?.let { ArrayAdapter(it, R.layout.list_item_text_1, data) }
        listview.adapter = adapter

        listview.setOnItemClickListener { _, _, position, _ ->
            when (curType) {
                0 -> {
                    // Relies on the index match with customerNameList; picking the second name,
                    // position 1, takes customerList[1].customerId.
                    customerId = customerList[position].customerId
                }
                1 -> {
                    when (position) {
                        0 -> {
                            isTakingWhite = "true"
                        }
                        1 -> {
                            isTakingWhite = "false"
                        }
                    }
                }
                2 -> {
                    when (position) {
                        0 -> {
                            isLossTaking = "false"
                        }
                        1 -> {
                            isLossTaking = "true"
                        }
                    }
                }
            }

            tv.text = data.get(position)
            window.dismiss()
        }

        window.showAsDropDown(tv)

    }
}
