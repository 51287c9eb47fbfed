/*
 * Lists live stock for a scanned location or goods code, filtered by owner, location type, ZP/CC
 * flags and quantity ranges, and lets a row be moved to another location. Every list load goes
 * through HttpRequest. It reads both search fields and the shared fields curPage, locationTypes,
 * normalFlagString, data and isFilterCacheLocation, then asks the view model for one page plus the
 * totals, and observers in createObserver paint the results. A move runs as a chain of calls: row
 * tap, suggested location, candidate target locations, reason list, showInventoryDialog, then
 * submitData. Scanner input arrives in onScanResult, which feeds the move dialog if it is showing
 * and otherwise starts a search.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.CustomerBean
import com.talnelin.pda.cwms.data.model.bean.InventoryBean
import com.talnelin.pda.cwms.data.model.bean.InventoryItem
import com.talnelin.pda.cwms.data.model.bean.ReasonBean
import com.talnelin.pda.cwms.databinding.FragmentRealTimeInventoryBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ui.adapter.InventoryAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestInventoryViewModel
import com.talnelin.pda.cwms.viewmodel.state.AllocationViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import unnamed.CustomToastManager

/**
 * initView, createObserver and onScanResult override hooks of BaseDbFragment, and the view model
 * state type parameter is AllocationViewModel.
 */
class RealTimeInventoryFragment : BaseDbFragment<AllocationViewModel, FragmentRealTimeInventoryBinding>() {
    /**
     * Target location for the move dialog. It is reset to null each time showInventoryDialog opens
     * and is set from a matching entry of inventoriesData, by typed entry or by scan. submitData
     * refuses to send while it is null.
     */
    var inventoryLoc: InventoryBean? = null
    private lateinit var loadsir: LoadService<Any>
    private var footView: DefineLoadMoreView? = null
    /**
     * Quantity filter sent with every list and count request. initView replaces it with the copy
     * stored in CacheUtil, and the filter dialog's submit button updates it in place.
     */
    private var data: RequestInventoryViewModel.Data = RequestInventoryViewModel.Data()
    var curCustomerBean: CustomerBean? = null
    /**
     * 1-based page for the list request. Every new search or filter change resets it to 1, and
     * only the load-more footer increments it. The list observer replaces the rows on page 1 and
     * appends on any later page.
     */
    private var curPage = 1
    /**
     * Sent through toString() as the move type of every submission.
     */
    var moveType: Int = 2043001
    /**
     * Sent as the type argument of getScanCheck; nothing in this class changes it from 1.
     */
    private var curType = 1
    private var title: String = ""
    var scanTypeList = mutableListOf("当前库位:", "当前商品:")
    private var dialogData: RequestInventoryViewModel.Data = RequestInventoryViewModel.Data()
    var moveTypeList = mutableListOf("普通移库", "形态移库")
    /**
     * Owner names for the customer dropdown. They are copied from customerListData in response
     * order, so dropdown position i corresponds to listData[i].
     */
    var customerList = mutableListOf<String>()
    /**
     * Reason labels for the move dialog dropdown; the reasonList observer appends to this list.
     */
    var reasonList = mutableListOf<String>()
    /**
     * Names of candidate target locations in response order, parallel to inventoryBeanList;
     * onScanResult checks scanned codes against this list.
     */
    var inventoriesList = mutableListOf<String>()
    var inventoryBeanList = mutableListOf<InventoryBean>()
    /**
     * Location-type codes toggled by the rb_picking and rb_storage checkboxes and sent
     * comma-joined; with both checked in that order the request gets "2063008,2063009".
     */
    private var locationTypes: ArrayList<String> = arrayListOf()
    private val inventoryAdapter by lazy { InventoryAdapter(arrayListOf()) }
    internal val requestInventoryViewModel: RequestInventoryViewModel by viewModels()
    /**
     * Suggested target returned by getItemSuggestLocation. The name drives the mismatch warning in
     * the move dialog, and both values are cleared on cancel or submit. A failed suggestion leaves
     * the previous values in place.
     */
    private var currentGoodsRecommendLocationName: String = ""
    var currentGoodsRecommendLocationId: String = ""
    /**
     * ZP/CC flags rebuilt by rbSearch. joinToString() uses its default ", " separator, but the
     * checkbox listeners uncheck the other box whenever one is checked.
     */
    private var normalFlagString: ArrayList<String> = arrayListOf()
    /**
     * Becomes true on the first successful customer list response and is not reset in this class.
     * Until then both customer dropdown triggers only report that the request is still running.
     */
    var over = false
    /**
     * Row whose move button was tapped last. It supplies the item, customer, normalFlag, id,
     * tenantId and the quantity cap for the move dialog.
     */
    var clickData: InventoryItem? = null
    /**
     * Current move dialog, null until the first one is built. Whether it is null decides if
     * inventoriesData first fetches reasons or rebuilds the dialog directly.
     */
    var dialog: Dialog? = null
    var reasonData: ReasonBean? = null
    /**
     * Last dropdown opened by showSpan or showSpanner; the back callback, the toolbar close and
     * onDestroy dismiss it.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Either 0 or 1, sent with every request; it is 0 when the filter dialog's cache-location box
     * is checked. Its value is loaded from CacheUtil at start-up.
     */
    private var isFilterCacheLocation = 1

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // When arguments exist, a "title" entry is required: the !! throws if the key is
            // absent.
            title = it.getString("title")!!
        }
        // Toolbar close behaves like back: it closes any open dropdown, then navigates up.
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            if (popupWindow != null && popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            }
            nav().navigateUp()
        }
        appViewModel.collectPageInfo("RealTimeInventoryFragment", title)
        // Retrying from the load-state view reruns the current search through HttpRequest.
        loadsir = mDatabind.recycleview.loadServiceInit {
            HttpRequest()
        }
        requireView().findViewById<TextView>(R.id.tv_right_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_right_title).text = "筛选"
        requireView().findViewById<TextView>(R.id.tv_right_title).setOnClickListener {
            showFilterDialog(data)
        }
        requireView().findViewById<TextView>(R.id.tv_right_title).setCompoundDrawables(null, null, null, null)
        // Filter settings must be restored before any request, because HttpRequest sends data and
        // isFilterCacheLocation as they stand; a parse failure falls back to an empty Data.
        isFilterCacheLocation = CacheUtil.getTempLocationSetting()
        try {
            val filterSetting = Gson().fromJson(CacheUtil.getRealInventorySetting(), RequestInventoryViewModel.Data::class.java)
            data = filterSetting
        } catch (e: Exception) {
            data = RequestInventoryViewModel.Data()
        }
        addLoadingObserve(requestInventoryViewModel)
        // One watcher instance is attached to tv_owner and handed to both customer dropdown
        // callbacks.
        val watcher: TextWatcher = OwnerTextWatcher(this)
        requireView().findViewById<EditText>(R.id.tv_owner).addTextChangedListener(watcher)
        // Clearing either search field reruns the search from page 1 through rbSearch, which also
        // refreshes the flag list. With both fields empty, HttpRequest only prompts for a scan.
        requireView().findViewById<ImageView>(R.id.lo_delete).setOnClickListener {
            requireView().findViewById<EditText>(R.id.edit_code_string).setText("")
            requireView().findViewById<EditText>(R.id.edit_code_string).requestFocus()

            rbSearch()
        }
        requireView().findViewById<ImageView>(R.id.it_delete).setOnClickListener {
            requireView().findViewById<EditText>(R.id.edit_goods_code).setText("")
            requireView().findViewById<EditText>(R.id.edit_goods_code).requestFocus()
            rbSearch()
        }
        // Enter or IME send/done on the location field goes through search, which validates the
        // code with getScanCheck before listing. The listener always returns true, so the key is
        // consumed.
        requireView().findViewById<EditText>(R.id.edit_code_string).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null &&
                KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
            ) {
                // Enter on an empty location field does nothing.
                if (requireView().findViewById<EditText>(R.id.edit_code_string).text.isNotEmpty()) {
                    search(requireView().findViewById<EditText>(R.id.edit_code_string).text.toString())
                }
            }
            true
        }
        // The goods code skips validation and lists page 1 directly; Enter on an empty goods field
        // does nothing.
        requireView().findViewById<EditText>(R.id.edit_goods_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null &&
                KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
            ) {
                curPage = 1
                if (requireView().findViewById<EditText>(R.id.edit_goods_code).text.isNotEmpty()) {
                    HttpRequest()
                }
            }
            true
        }
        // Both listener fields must be assigned before the checkboxes get their own listeners
        // below, because those listeners reattach them.
        zpListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<CheckBox>(R.id.rb_cc).setOnCheckedChangeListener(null)
                if (requireView().findViewById<CheckBox>(R.id.rb_cc).isChecked) {
                    requireView().findViewById<CheckBox>(R.id.rb_cc).setChecked(false)
                }
                requireView().findViewById<CheckBox>(R.id.rb_cc).setOnCheckedChangeListener(this.ccListener)
            }
            rbSearch()
        }
        ccListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<CheckBox>(R.id.rb_zp).setOnCheckedChangeListener(null)
                if (requireView().findViewById<CheckBox>(R.id.rb_zp).isChecked) {
                    requireView().findViewById<CheckBox>(R.id.rb_zp).setChecked(false)
                }
                requireView().findViewById<CheckBox>(R.id.rb_zp).setOnCheckedChangeListener(this.zpListener)
            }
            rbSearch()
        }
        // Checking rb_zp unchecks rb_cc while rb_cc's listener is detached, so one tap runs one
        // rbSearch instead of two. rb_cc then gets ccListener, which has the same body, and rb_cc
        // mirrors this for rb_zp.
        requireView().findViewById<CheckBox>(R.id.rb_zp).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<CheckBox>(R.id.rb_cc).setOnCheckedChangeListener(null)
                if (requireView().findViewById<CheckBox>(R.id.rb_cc).isChecked) {
                    requireView().findViewById<CheckBox>(R.id.rb_cc).setChecked(false)
                }
                requireView().findViewById<CheckBox>(R.id.rb_cc).setOnCheckedChangeListener(ccListener)
            }
            rbSearch()
        }
        requireView().findViewById<CheckBox>(R.id.rb_cc).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<CheckBox>(R.id.rb_zp).setOnCheckedChangeListener(null)
                if (requireView().findViewById<CheckBox>(R.id.rb_zp).isChecked) {
                    requireView().findViewById<CheckBox>(R.id.rb_zp).setChecked(false)
                }
                requireView().findViewById<CheckBox>(R.id.rb_zp).setOnCheckedChangeListener(zpListener)
            }
            rbSearch()
        }
        // Both flags start unchecked; a listener fires here only if a box was already checked.
        requireView().findViewById<CheckBox>(R.id.rb_zp).setChecked(false)
        requireView().findViewById<CheckBox>(R.id.rb_cc).setChecked(false)
        // Toggling a location type clears the rows at once and reloads page 1 with the updated
        // comma-joined type list.
        requireView().findViewById<CheckBox>(R.id.rb_picking).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                locationTypes.add("2063008") // 拣货位
            } else {
                locationTypes.remove("2063008")
            }
            inventoryAdapter.data.clear()
            inventoryAdapter.notifyDataSetChanged()
            curPage = 1
            HttpRequest()
        }
        // The arrow icon opens the owner dropdown without a focus step. The dropdown appears only
        // if the latest customer response has at least one entry, and the name list is rebuilt
        // first so positions match listData.
        requireView().findViewById<ImageView>(R.id.iv_customer_list).setOnClickListener {
            if (over) {
                customerList?.clear()
                if (requestInventoryViewModel.customerListData != null && requestInventoryViewModel.customerListData.value != null && requestInventoryViewModel.customerListData.value!!.listData != null && requestInventoryViewModel.customerListData.value!!.listData.size > 0) {
                    for (bean in requestInventoryViewModel.customerListData.value!!.listData) {
                        customerList!!.add(bean.customerName)
                    }
                    showSpan(
                        requireView().findViewById<EditText>(R.id.tv_owner),
                        customerList,
                        CustomerSelectedListener(this, watcher)
                    )
                }

            } else {
                ToastUtils.showShort("接口正在请求 请稍等")
                TTsManager.getInstance().start("接口正在请求 请稍等")
            }
        }
        // Unlike the arrow icon, the first tap on tv_owner only gives it focus. A tap while it is
        // focused closes any showing popup and opens the owner dropdown.
        requireView().findViewById<EditText>(R.id.tv_owner).setOnClickListener {
            if (requireView().findViewById<EditText>(R.id.tv_owner).hasFocus()) {
                if (over) {
                    if (popupWindow != null) {
                        if (popupWindow!!.isShowing) {
                            popupWindow!!.dismiss()
                        }
                    }
                    customerList?.clear()
                    if (requestInventoryViewModel.customerListData != null && requestInventoryViewModel.customerListData.value != null && requestInventoryViewModel.customerListData.value!!.listData != null && requestInventoryViewModel.customerListData.value!!.listData.size > 0) {
                        for (bean in requestInventoryViewModel.customerListData.value!!.listData) {
                            customerList!!.add(bean.customerName)
                        }
                        showSpan(
                            requireView().findViewById<EditText>(R.id.tv_owner),
                            customerList,
                            CustomerPickedListener(this, watcher)
                        )
                    }

                } else {
                    ToastUtils.showShort("接口正在请求 请稍等")
                    TTsManager.getInstance().start("接口正在请求 请稍等")
                }
            } else {
                requireView().findViewById<EditText>(R.id.tv_owner).requestFocus()
            }
        }
        requireView().findViewById<CheckBox>(R.id.rb_storage).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                locationTypes.add("2063009") // 集体存储区/整件存储区
            } else {
                locationTypes.remove("2063009")
            }
            inventoryAdapter.data.clear()
            inventoryAdapter.notifyDataSetChanged()
            curPage = 1
            HttpRequest()
        }
        // The load-more footer advances curPage before requesting, so the observer appends that
        // page; for example, after page 2 the next trigger fetches page 3.
        mDatabind.recycleview.init(LinearLayoutManager(context), inventoryAdapter).apply {
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    ConvertUtils.dp2px(8f)
                )
            )
            footView = initFooter {
                curPage++
                HttpRequest()
            }
        }
        // The first lambda argument is the tapped row's InventoryItem. Tapping tv_book_num stores
        // it and asks for a suggested location, which starts the move chain handled in
        // createObserver.
        inventoryAdapter.setChildClick { adapter, view, position ->
            // InventoryAdapter wires its row button tv_book_num
            if (view.id == R.id.tv_book_num) {
                this.clickData = adapter
                requestInventoryViewModel.getItemSuggestLocation(adapter.itemId, adapter.customerId)
            }
        }
        // Back closes any open dropdown before navigating up. The callback is registered with this
        // fragment as lifecycle owner, so it follows the fragment's lifecycle.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                }
                nav().navigateUp()

            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this@RealTimeInventoryFragment, callback)
    }

    private lateinit var zpListener: CompoundButton.OnCheckedChangeListener
    private lateinit var ccListener: CompoundButton.OnCheckedChangeListener

    /**
     * Rebuilds the flag list from the two checkboxes and reloads from page 1; for example, only
     * rb_cc checked gives ["CC"]. The rows are not cleared first, so page 1 replaces them when it
     * arrives.
     */
    private fun rbSearch() {
        normalFlagString = ArrayList<String>()
        if (requireView().findViewById<CheckBox>(R.id.rb_zp).isChecked) {
            normalFlagString.add("ZP")
        }
        if (requireView().findViewById<CheckBox>(R.id.rb_cc).isChecked) {
            normalFlagString.add("CC")
        }
        curPage = 1
        HttpRequest()

    }

    /**
     * Builds a new dialog on every call and fills it from the field data, not from the parameter.
     * The quantity filter is stored and requested only on submit, although Clear resets data at
     * once.
     */
    private fun showFilterDialog(data: RequestInventoryViewModel.Data) {
        val dialog: Dialog? = context?.let { Dialog(requireActivity()) }
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_fliter_layout)
        val etMinQuantity: EditText = dialog.findViewById<EditText>(R.id.et_minQuantity)
        val etMaxQuantity: EditText = dialog.findViewById<EditText>(R.id.et_maxQuantity)
        val etMinUsableQuantity: EditText = dialog.findViewById<EditText>(R.id.et_minUsableQuantity)
        val etMaxUsableQuantity: EditText = dialog.findViewById<EditText>(R.id.et_maxUsableQuantity)
        val cbVisibilityCacheLocation: CheckBox = dialog.findViewById<CheckBox>(R.id.cb_visibility_cacheLocation)
        // Checked maps to 0 here, the same mapping the submit button uses. Each toggle writes
        // CacheUtil and isFilterCacheLocation immediately, without waiting for submit.
        cbVisibilityCacheLocation.setChecked((if (isFilterCacheLocation == 0) true else false))
        cbVisibilityCacheLocation.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                CacheUtil.setTempLocationSetting(0)
            } else {
                CacheUtil.setTempLocationSetting(1)
            }
            Log.d("TAGG", "${cbVisibilityCacheLocation.isChecked}" + ' ' + CacheUtil.getTempLocationSetting())
            isFilterCacheLocation = CacheUtil.getTempLocationSetting()
        }


        if (this.data != null) {
            etMinQuantity.setText(this.data.beginQuantity)
            etMaxQuantity.setText(this.data.endQuantity)
            etMinUsableQuantity.setText(this.data.beginUsableQuantity)
            etMaxUsableQuantity.setText(this.data.endUsableQuantity)
        }
        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<ImageView>(R.id.iv_add1).setOnClickListener {
            addNum(etMinQuantity)
        }

        dialog.findViewById<ImageView>(R.id.iv_add2).setOnClickListener {
            addNum(etMaxQuantity)
        }

        dialog.findViewById<ImageView>(R.id.iv_add3).setOnClickListener {
            addNum(etMinUsableQuantity)
        }

        dialog.findViewById<ImageView>(R.id.iv_add4).setOnClickListener {
            addNum(etMaxUsableQuantity)
        }

        dialog.findViewById<ImageView>(R.id.iv_dec1).setOnClickListener {
            decNum(etMinQuantity)
        }
        dialog.findViewById<ImageView>(R.id.iv_dec2).setOnClickListener {
            decNum(etMaxQuantity)
        }
        dialog.findViewById<ImageView>(R.id.iv_dec3).setOnClickListener {
            decNum(etMinUsableQuantity)
        }
        dialog.findViewById<ImageView>(R.id.iv_dec4).setOnClickListener {
            decNum(etMaxUsableQuantity)
        }
        // Clear swaps in a fresh Data and checks the cache-location box, but it saves the quantity
        // filter and requests nothing until submit.
        dialog.findViewById<TextView>(R.id.btn_clear).setOnClickListener {
            this.data = RequestInventoryViewModel.Data()
            etMinQuantity.setText(this.data.beginQuantity)
            etMaxQuantity.setText(this.data.endQuantity)
            etMinUsableQuantity.setText(this.data.beginUsableQuantity)
            etMaxUsableQuantity.setText(this.data.endUsableQuantity)
            CacheUtil.setTempLocationSetting(0)
            cbVisibilityCacheLocation.setChecked(true)
        }
        dialog.findViewById<TextView>(R.id.btn_submit).setOnClickListener {
            // Submit needs a minimum quantity or a minimum usable quantity. Empty minimums become
            // "0" and empty maximums "". For example, min "" and min usable "3" send beginQuantity
            // "0", endQuantity "" and beginUsableQuantity "3".
            if (!TextUtils.isEmpty(etMinQuantity!!.text.toString()) || !TextUtils.isEmpty(
                    etMinUsableQuantity!!.text.toString()
                )
            ) {
                this.data!!.beginQuantity =
                    if (TextUtils.isEmpty(etMinQuantity!!.text)) "0" else etMinQuantity.text.toString()
                this.data!!.endQuantity =
                    if (TextUtils.isEmpty(etMaxQuantity!!.text)) "" else etMaxQuantity.text.toString()
                this.data!!.beginUsableQuantity =
                    if (!TextUtils.isEmpty(etMinUsableQuantity!!.text)) etMinUsableQuantity.text.toString() else "0"
                this.data!!.endUsableQuantity =
                    if (!TextUtils.isEmpty(etMaxUsableQuantity!!.text)) etMaxUsableQuantity.text.toString() else ""
                // Saved so that initView restores the same filter next time.
                CacheUtil.setRealInventorySetting(this.data)
                curPage = 1
                isFilterCacheLocation = if (cbVisibilityCacheLocation.isChecked) 0 else 1
                HttpRequest()
                dialog.dismiss()
            } else {
                TTsManager.getInstance().start("请输入数量")
                ToastUtils.showShort("请输入数量")
            }
        }
        etMinQuantity.clearFocus()
        dialog!!.show()
    }

    /**
     * Steps a filter field down by one and never below 0: "1" becomes "0", and an empty field
     * becomes "0". Text that is not an integer makes toInt() throw.
     */
    private fun decNum(view: EditText) {
        if (!TextUtils.isEmpty(view.text.toString())) {
            if (view.text.toString().toInt() - 1 > 0) {
                view.setText((view.text.toString().toInt() - 1).toString())
            } else {
                view.setText("0")
            }
        } else {
            view.setText("0")
        }
        view.selectionEnd
        view.clearFocus()
    }

    /**
     * Steps a filter field up by one with a ceiling: "5" becomes "6", but "99999997" jumps to
     * "99999999" because 99999998 is not below 99999998. An empty field becomes "0", not "1".
     */
    private fun addNum(view: EditText) {
        if (!TextUtils.isEmpty(view.text.toString())) {
            if (view.text.toString().toInt() + 1 < 99999998) {
                view.setText((view.text.toString().toInt() + 1).toString())
            } else {
                view.setText((99999999).toString())
            }
        } else {
            view.setText("0")
        }
        view.selectionEnd
        view.clearFocus()
    }

    /**
     * The customer list is fetched again on every resume. Focus returns to the location field, and
     * search uses focus to decide which field receives a scanned code.
     */
    override fun onResume() {
        super.onResume()
        requestInventoryViewModel.getCustomerList()
        requireView().findViewById<EditText>(R.id.edit_code_string).requestFocus()
    }

    override fun createObserver() {
        super.createObserver()
        requestInventoryViewModel.inventoryListData.observe(viewLifecycleOwner) {
            // loadMoreFinish is told whether this page came back empty, and this happens before
            // success is checked.
            mDatabind.recycleview.loadMoreFinish(it.data!!.rows.size <= 0, true)
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                // Page 1 replaces the rows, and later pages append to them.
                if (curPage == 1) {
                    inventoryAdapter.setList(it.data!!.rows)
                    inventoryAdapter.notifyDataSetChanged()
                } else {
                    inventoryAdapter.addData(it.data!!.rows)
                    inventoryAdapter.notifyDataSetChanged()
                }
            } else {
                PlayUtil.play(3, 0)
                ToastUtils.showLong(it.errorMsg)
                TTsManager.getInstance().start(it.errorMsg)
                Log.d("TAGG", it.errorMsg + "+")
            }
        }
        // Customer names are copied in response order, and success also sets over, which unlocks
        // both customer dropdowns.
        requestInventoryViewModel.customerListData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                over = true
                customerList.clear()
                PlayUtil.play(1, 0)
                for (bean in it.listData) {
                    customerList.add(bean.customerName)
                }
            } else {
                PlayUtil.play(3, 0)
                ToastUtils.showLong(it.errMessage)
                Log.d("TAGG", it.errMessage)
            }
        }
        // Result of getScanCheck from search. A true data flag clears the rows and lists page 1
        // for the validated code; false reports the message and lists nothing.
        requestInventoryViewModel.scanCheck.observe(viewLifecycleOwner) {
            if (it.data!!) {
                PlayUtil.play(1, 0)
                curPage = 1
                inventoryAdapter.data.clear()
                inventoryAdapter.notifyDataSetChanged()
                HttpRequest()
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showLong(it.errorMsg)
                Log.d("TAG", it.errorMsg + " sa")
            }
        }

        // Second step of the move chain. It stores the suggestion when there is one, then, whether
        // or not the request succeeded, asks for target locations for the row's normalFlag. A row
        // with an empty normalFlag stops here and no dialog opens.
        requestInventoryViewModel.recommendLocationResponseData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.apply {
                    currentGoodsRecommendLocationName = locationName
                    currentGoodsRecommendLocationId = locationId
                }
            }
            clickData?.apply {
                if (!TextUtils.isEmpty(clickData!!.normalFlag)) {
                    requestInventoryViewModel.getTargetInventory(clickData!!.normalFlag)
                }
            }
        }
        // Third step of the move chain, which replaces the candidate list. The first time, with no
        // dialog yet, it fetches reasons and the reason observer opens the dialog. Afterwards, a
        // dialog that is not showing is dismissed and a new one is built for clickData.
        requestInventoryViewModel.inventoriesData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                inventoriesList.clear()
                inventoryBeanList.clear()
                inventoryBeanList = it.listData
                for (inventoryName in it.listData) {
                    inventoriesList.add(inventoryName.locationName)
                }
                if (dialog == null) {
                    requestInventoryViewModel.getReasonList_2()
                }
                dialog?.apply {
                    if (!dialog!!.isShowing) {
                        dialog!!.dismiss()
                        clickData?.let { inventory ->
                            showInventoryDialog(inventory)
                        }
                    }
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errMessage)
                ToastUtils.showLong(it.errMessage)
            }
        }
        // Totals for the same filters as the list, shown as whole numbers via toInt().
        requestInventoryViewModel.dataCount.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                requireView().findViewById<TextView>(R.id.tv_type_num).text = it.data!!.itemGroupCount.toInt().toString()
                requireView().findViewById<TextView>(R.id.tv_inventory_live_sum).text = it.data!!.itemStockCount.toInt().toString()
                requireView().findViewById<TextView>(R.id.tv_inventory_live_total).text = it.data!!.itemStockTotalCount.toInt().toString()
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showLong(it.errorMsg)
            }
        }

        // A success that carries data closes the move dialog and reloads page 1; a success without
        // data is reported like an error.
        requestInventoryViewModel.submitData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                appViewModel.collectEventAction("real_time_inventorySubmit", "实时库存提交完成", title)
                if (it.data != null) {
                    PlayUtil.play(1, 0)
                    ToastUtils.showLong("提交成功")
                    dialog?.dismiss()
                    curPage = 1
                    HttpRequest()
                } else {
                    TTsManager.getInstance().start(it.errorMsg)
                    ToastUtils.showLong(it.errorMsg)
                }
            } else {
                Log.d("TAGG", it.toString())
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showLong(it.errorMsg)
            }
        }
        // Reasons are appended to reasonList. The dialog opens here only if none has been built
        // yet, which is the first pass through the move chain.
        requestInventoryViewModel.reasonList.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                for (reason in it.listData) {
                    reasonList.add(reason.label)
                }
                if (dialog == null) {
                    clickData?.let { inventory ->
                        showInventoryDialog(inventory)
                    }
                }
            } else {
                Log.d("TAGG", it.toString())
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errMessage)
                ToastUtils.showLong(it.errMessage)
            }
        }
    }

    /**
     * Builds a fresh move dialog for one row and stores it in dialog. The target can come from
     * typing, the dropdown or a scan, and the quantity starts at the row's usable quantity. Submit
     * refuses a move to the row's own location before handing off to submitData.
     */
    private fun showInventoryDialog(inventory: InventoryItem) {
        dialog = context?.let { Dialog(requireActivity()) }
        // Cleared so that a target chosen in an earlier dialog cannot be submitted with this row.
        inventoryLoc = null
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        dialog!!.setContentView(R.layout.dialog_inventory_layout)
        val tvTitle: TextView = dialog!!.findViewById(R.id.tv_title)
        val ivClose: ImageView = dialog!!.findViewById(R.id.iv_close)
        val etQuantity: EditText = dialog!!.findViewById(R.id.et_quantity)
        val ivAdd: ImageView = dialog!!.findViewById<ImageView>(R.id.iv_add)
        val ivDec: ImageView = dialog!!.findViewById<ImageView>(R.id.iv_dec)
        val tvInventoryType: TextView = dialog!!.findViewById(R.id.tv_inventory_type)
        val llInventoryType: LinearLayout = dialog!!.findViewById(R.id.ll_inventory_type)
        val tvCancel: TextView = dialog!!.findViewById(R.id.tv_cancel)
        val btnSubmit: TextView = dialog!!.findViewById(R.id.btn_submit)
        val etLocation: EditText = dialog!!.findViewById(R.id.tv_location_new)
        val tvItemCode: TextView = dialog!!.findViewById(R.id.tv_itemCode)
        val tvItemName: TextView = dialog!!.findViewById(R.id.tv_itemName)
        val tvReason: TextView = dialog!!.findViewById(R.id.et_reason)
        val llRecommendLocation: LinearLayout = dialog!!.findViewById(R.id.ll_recommend_location_name)
        val tvRecommendLocationName: TextView = dialog!!.findViewById(R.id.tv_recommend_location_name)
        val tvWarning: TextView = dialog!!.findViewById(R.id.tv_warning)

        // The suggested-location row shows only when getItemSuggestLocation returned a name.
        if (!TextUtils.isEmpty(currentGoodsRecommendLocationName)) {
            tvRecommendLocationName.text = currentGoodsRecommendLocationName
            llRecommendLocation.visibility = View.VISIBLE
        } else {
            tvRecommendLocationName.text = ""
            llRecommendLocation.visibility = View.GONE
        }

        etLocation.requestFocus()
        // Typed target location, matched exactly on locationName against the last response; with
        // several matches the last one wins. If nothing matches, inventoryLoc is cleared; when a
        // different suggestion exists only a warning is given, otherwise the field is cleared for
        // re-entry.
        etLocation.setOnEditorActionListener { v1, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null &&
                KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
            ) {
                var isFound = false
                requestInventoryViewModel.inventoriesData.value!!.listData.forEach {
                    if (it.locationName == etLocation.text.toString()) {
                        inventoryLoc = it
                        isFound = true
                    }
                }
                if (!isFound) {
                    inventoryLoc = null
                    if (!TextUtils.isEmpty(currentGoodsRecommendLocationName) && etLocation.text.toString() != currentGoodsRecommendLocationName) {
                        tvWarning.visibility = View.VISIBLE
                        ToastUtils.showLong("扫描或选择库位和系统推荐库位不一致，请确认")
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start("扫描或选择库位和系统推荐库位不一致，请确认")
                    } else {
                        tvWarning.visibility = View.GONE
                        ToastUtils.showShort("请重新输入库位")
                        TTsManager.getInstance().start("请重新输入库位")
                        etLocation.setText("")
                    }
                } else {
                    if (!TextUtils.isEmpty(currentGoodsRecommendLocationName) && etLocation.text.toString() != currentGoodsRecommendLocationName) {
                        tvWarning.visibility = View.VISIBLE
                        ToastUtils.showLong("扫描或选择库位和系统推荐库位不一致，请确认")
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start("扫描或选择库位和系统推荐库位不一致，请确认")
                    } else {
                        tvWarning.visibility = View.GONE
                    }
                    KeyBoard.hide_keyboard_from(requireContext(), etLocation)
                }
            }
            true
        }
        // Pre-filled with the row's usable quantity, converted to an integer, with the cursor
        // placed at the end.
        etQuantity.setText(inventory.usableQuantity.toInt().toString())
        etQuantity.setSelection(etQuantity.text.toString().length)
        etQuantity.clearFocus()
        tvItemName.text = inventory.itemName
        tvItemCode.text = inventory.itemCode
        // Decrement stops at 1: "2" goes to "1", and "1" stays unchanged. Only an empty field
        // becomes "0".
        ivDec.setOnClickListener {
            if (!TextUtils.isEmpty(etQuantity.text.toString())) {
                if ((etQuantity.text.toString().toInt() - 1) > 0) {
                    etQuantity.setText((etQuantity.text.toString().toInt() - 1).toString())
                }
            } else {
                etQuantity.setText("0")
            }
            etQuantity.selectionEnd
            etQuantity.clearFocus()
        }
        // Increment is capped at the tapped row's usable quantity: with 10 usable, "10" stays
        // "10". An empty field becomes "1".
        ivAdd.setOnClickListener {
            if (!TextUtils.isEmpty(etQuantity.text.toString())) {
                if (etQuantity.text.toString().toInt() + 1 <= clickData!!.usableQuantity.toInt()) {
                etQuantity.setText((etQuantity.text.toString().toInt() + 1).toString())
                }
            } else {
                etQuantity.setText("1")
            }
            etQuantity.selectionEnd
            etQuantity.clearFocus()
        }
        val llReason: LinearLayout = dialog!!.findViewById(R.id.ll_reason)
        // The reason and location fields follow the tv_owner pattern: the first tap focuses, and a
        // tap while focused opens the dropdown.
        tvReason.setOnClickListener {
            if (tvReason.hasFocus()) {
                showSpan(tvReason, reasonList, ReasonSelectedListener(this, tvReason))
            } else {
                tvReason.requestFocus()
            }
        }
        etLocation.setOnClickListener {
            if (etLocation.hasFocus()) {
                showSpan(
                    etLocation,
                    inventoriesList,
                    InventoryLocSelectedListener(this, etLocation, tvWarning)
                )
            } else {
                etLocation.requestFocus()
            }
        }
        // The move-type dropdown is anchored to llInventoryType, and its callback also receives
        // llReason and tvInventoryType.
        tvInventoryType.setOnClickListener {
            showSpan(llInventoryType, moveTypeList, MoveTypeSelectedListener(this, llReason, tvInventoryType))
        }
        tvTitle.text = "库存移动"
        ivClose.setOnClickListener {
            dialog!!.dismiss()
        }
        // Cancel also forgets the suggestion, while closing with the X keeps it for the next
        // dialog.
        tvCancel.setOnClickListener {
            dialog!!.dismiss()
            currentGoodsRecommendLocationId = ""
            currentGoodsRecommendLocationName = ""
        }
        // Locations are compared by name: a target equal to the row's current location is cleared
        // and refused. The suggestion is forgotten before submitData runs its checks.
        btnSubmit.setOnClickListener {
            if (etLocation.text.toString() == inventory.locationName) {
                etLocation.setText("")
                ToastUtils.showLong("下架库位和上架库位一致无法移库，请检查")
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start("下架库位和上架库位一致无法移库，请检查")
                return@setOnClickListener
            }
            currentGoodsRecommendLocationId = ""
            currentGoodsRecommendLocationName = ""
            submitData(etQuantity.text.toString(), tvReason.text.toString())
        }
        dialog!!.show()
    }

    /**
     * Last step of the move chain. It checks the quantity, then the target, and sends an empty
     * customer id when no owner is selected; negative quantities are refused as well. The result
     * arrives through the submitData observer.
     */
    private fun submitData(num: String, reason: String) {
        // An empty or non-numeric quantity counts as 0
        if ((num.toIntOrNull() ?: 0) <= 0) {
            PlayUtil.play(3, 0)
            ToastUtils.showLong("数量必须大于0")
            return
        }
        if (inventoryLoc == null) {
            PlayUtil.play(3, 0)
            ToastUtils.showLong("请选择目标库")
            return
        }
        requestInventoryViewModel.submitMoveInventory(
            curCustomerBean?.customerId ?: "",
            clickData!!.id,
            clickData!!.tenantId,
            inventoryLoc!!.locationId,
            num,
            moveType.toString(),
            reason
        )
    }

    /**
     * While the move dialog is showing, a scan is taken as a target location. It must be one of
     * the candidate names, and the first matching entry becomes inventoryLoc. That path returns
     * without searching; with no dialog showing, a non-empty scan goes to search.
     */
    override fun onScanResult(barcode: String?) {
        dialog?.let {
            if (it.isShowing) {
                val etLocation: EditText = it.findViewById(R.id.tv_location_new)
                val tvWarning: TextView = it.findViewById(R.id.tv_warning)
                inventoriesList?.apply {
                    // A rejected scan leaves the location field and inventoryLoc as they were.
                    if (!inventoriesList!!.contains(barcode.toString())) {
                        ToastUtils.showLong("该库位不满足移库要求，请检查扫描内容")
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start("该库位不满足移库要求，请检查扫描内容")
                    } else {
                        if (requestInventoryViewModel.inventoriesData.value != null && requestInventoryViewModel.inventoriesData.value!!.listData.size > 0) {
                            for (item in requestInventoryViewModel.inventoriesData.value!!.listData) {
                                if (barcode.toString() == item.locationName) {
                                    inventoryLoc = item
                                    break
                                }
                            }
                        }
                        // The field shows the scanned text, and the mismatch warning follows the
                        // same rule as the typed path.
                        etLocation.setText(barcode.toString())
                        etLocation.setSelection(barcode.toString().length)
                        if (!TextUtils.isEmpty(currentGoodsRecommendLocationName) && etLocation.text.toString() != currentGoodsRecommendLocationName) {
                            tvWarning.visibility = View.VISIBLE
                            ToastUtils.showLong("扫描或选择库位和系统推荐库位不一致，请确认")
                            PlayUtil.play(2, 0)
                            TTsManager.getInstance().start("扫描或选择库位和系统推荐库位不一致，请确认")
                        } else {
                            tvWarning.visibility = View.GONE
                        }
                    }
                }
                return

            }
        }
        if (!TextUtils.isEmpty(barcode)) {
            search(barcode.toString())
        }
    }

    /**
     * Writes the code into whichever search field has focus, then routes it. A non-empty location
     * field is first validated with getScanCheck using curType and the selected owner; otherwise
     * page 1 is listed directly. If neither field has focus, the code is not written anywhere and
     * routing uses the fields' existing text.
     */
    private fun search(code: String) {
        if (requireView().findViewById<EditText>(R.id.edit_goods_code).hasFocus()) {
            requireView().findViewById<EditText>(R.id.edit_goods_code).setText(code)
            requireView().findViewById<EditText>(R.id.edit_goods_code).setSelection(code.length)
        }
        if (requireView().findViewById<EditText>(R.id.edit_code_string).hasFocus()) {
            requireView().findViewById<EditText>(R.id.edit_code_string).setText(code)
            requireView().findViewById<EditText>(R.id.edit_code_string).setSelection(code.length)
        }
        if (requireView().findViewById<EditText>(R.id.edit_code_string).text.isNotEmpty()) {
            requestInventoryViewModel.getScanCheck(
                curCustomerBean?.customerId ?: "",
                curType.toString(),
                requireView().findViewById<EditText>(R.id.edit_code_string).text.toString()
            )
        } else {
            curPage = 1
            HttpRequest()

        }
    }

    /**
     * 获取库存列表
     */
    fun HttpRequest() {
        // At least one search field must be filled, otherwise the method prompts and returns. It
        // then sends the list page and the totals with identical filters, using "" as the owner id
        // when no customer is picked.
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_code_string).text.toString())
            && TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_goods_code).text.toString())
        ) {
            CustomToastManager.show(requireActivity(), "请扫描库位或者商品")
            TTsManager.getInstance().start("请扫描库位或者商品")
            return
        }
        requestInventoryViewModel.getInventoryDetailList(
            curPage,
            curCustomerBean?.customerId ?: "",
            requireView().findViewById<EditText>(R.id.edit_code_string).text.toString(),
            requireView().findViewById<EditText>(R.id.edit_goods_code).text.toString(),
            locationTypes.joinToString(","),
            data,
            normalFlagString.joinToString(),
            isFilterCacheLocation,
        )
        requestInventoryViewModel.getDataCount(
            curCustomerBean?.customerId ?: "",
            requireView().findViewById<EditText>(R.id.edit_code_string).text.toString(),
            requireView().findViewById<EditText>(R.id.edit_goods_code).text.toString(),
            locationTypes.joinToString(","),
            data,
            normalFlagString.joinToString(),
            isFilterCacheLocation
        )
    }

    /**
     * Dropdown variant sized from the anchor. Anchors under 220 px wide get a 220×220 popup; wider
     * ones get their own width and a height of 500, so a 300 px anchor gives 300×500. The popup is
     * stored in popupWindow.
     */
    fun showSpanner(
        tv: View,
        list: MutableList<String>,
        callBack: (position: Int) -> Unit
    ) {
        popupWindow = PopupWindow(requireActivity()).apply {
            val view = layoutInflater.inflate(R.layout.popwindow_layout, null)
            contentView = view
            width = if (tv.width < 220) 220 else tv.width
            height = if (tv.width >= 220) 500 else 220
            val listView = contentView.findViewById<ListView>(R.id.listview)
            listView.adapter = context?.let { ArrayAdapter(it, R.layout.list_item_text_1, list) }
            listView.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    callBack(position)
                    popupWindow!!.dismiss()
                }
            showAsDropDown(tv)
        }
    }

    /**
     * Used by every dropdown in this class. The width is the anchor's width with a 220 px minimum
     * and the height is fixed at 500, so a 180 px anchor gets 220×500; taps outside close the
     * popup. Picking an item passes its index, which follows the list order, to callBack, then
     * dismisses.
     */
    fun showSpan(tv: View, list: MutableList<String>, callBack: (position: Int) -> Unit) {
        popupWindow = PopupWindow().apply {
            val view = layoutInflater.inflate(R.layout.popwindow_layout, null)
            contentView = view
            width = if (tv.width >= 220) tv.width else 220
            height = 500
            isOutsideTouchable = true
            // 设置ListView的内容项点击监听
            contentView.findViewById<ListView>(R.id.listview).apply {
                adapter = this@RealTimeInventoryFragment.context?.let { ArrayAdapter(it, R.layout.list_item_text_1, list) }
                onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                    callBack(position)
                    dismiss()
                }
            }
        }
        popupWindow!!.showAsDropDown(tv)
    }

    /**
     * Closes a dropdown that is still showing when the fragment is destroyed; a popup that is not
     * showing keeps its reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
            popupWindow = null
        }
    }
}
