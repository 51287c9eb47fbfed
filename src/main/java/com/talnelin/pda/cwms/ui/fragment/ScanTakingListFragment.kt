/*
 * Lists receiving orders page by page, lets the operator search them by typed text, hardware scan
 * or a chosen search field, and opens the chosen order's detail screen. Every query goes through
 * RequestScanTakingViewModel.getReceivingList with the text, the field index curType, the page
 * number curPage and the joined codes in moreEntityType. The scanTakingData observer then replaces
 * or extends the adapter list and decides what happens next. The isSearch flag links the two
 * sides: explicit searches set it so that a single hit opens at once, and an empty or code-6001
 * result resets the screen to an unfiltered first page. The isAllReceive argument chooses between
 * direct navigation with a cached, checkbox-driven type filter and a bottom sheet that asks how to
 * receive.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.net.talnelin.voice.TTsManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.she.framework.core.ext.util.toJson
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.databinding.FragmentScanTakingListBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ui.adapter.ReceiveListAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestScanTakingViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

class ScanTakingListFragment : BaseDbFragment<BaseViewModel, FragmentScanTakingListBinding>() {
    /**
     * True only for requests started by an explicit search (editor action, scan, or onResume with
     * text in the field). The observer reads it to auto-open a lone result or to reset after an
     * empty one, then clears it.
     */
    var isSearch = false
    /**
     * Index into nameList chosen in the popup, sent as the query type. Several reset paths send 0
     * instead but leave this value and the label unchanged.
     */
    var curType: Int = 0


    private var footView: DefineLoadMoreView? = null
    /**
     * Read with !! from the "title" argument, so the arguments must carry it. It is also forwarded
     * to the detail screen.
     */
    lateinit var title: String
    /**
     * Chooses what a tap or a single search hit does (navigate directly versus show the bottom
     * sheet) and whether the type-filter checkboxes are shown.
     */
    var isAllReceive = false
    /**
     * Not used here except to be forwarded unchanged to the detail screen.
     */
    var isCopy = false

    private lateinit var loadsir: LoadService<Any>

    /**
     * 1-based page index. The observer replaces the list when it is 1 and appends otherwise, so it
     * must be set before each request is sent.
     */
    private var curPage = 1

    private val receiveListAdapter: ReceiveListAdapter by lazy { ReceiveListAdapter(arrayListOf()) }

    /**
     * Labels for the popup; a row's position becomes curType, so their order fixes the type
     * numbers (the fifth label gives 4, which enables prefix stripping).
     */
    var nameList: MutableList<String> =
        mutableListOf("收货单号", "客户单号", "商品编码", "商品条码", "物流单号")

    private val scanTakingViewModel: RequestScanTakingViewModel by viewModels()

    /**
     * Passed as joinToString() with its default ", " separator, so {"1","2","5"} is sent as "1, 2,
     * 5". When isAllReceive is false it is cleared and "" is sent.
     */
    var moreEntityType: MutableSet<String> = mutableSetOf()

    /**
     * Arguments are read first because title is needed by the toolbar below. The filter set is
     * filled at the end of this method, and onResume, which runs afterwards, issues the first load
     * with it.
     */
    override fun initView(savedInstanceState: Bundle?) {

        val arg = arguments
        arg?.let {
            title = it.getString("title")!!
            isAllReceive = it.getBoolean("isAllReceive")
            isCopy = it.getBoolean("isCopy")
        }

        addLoadingObserve(scanTakingViewModel)

        // Unlike the other resets, retry keeps curType while sending an empty query.
        loadsir = mDatabind.recyclerView.loadServiceInit {
            // 点击重试调用的方法，重新加载第一页
            curPage = 1
            showLoading(loadsir)
            scanTakingViewModel.getReceivingList("", curType, curPage, moreEntityType.joinToString())
        }

        requireView().findViewById<TextView>(R.id.tv_order_type).text = nameList[0]

        requireView().findViewById<LinearLayout>(R.id.ll_type).setOnClickListener {
            showSpan()
        }


        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }

        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context), receiveListAdapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))


        // Load-more raises curPage before the request so the observer appends. It reuses the field
        // text and curType, with isSearch false so a single row never auto-opens.
        footView = requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
            .initFooter {
                isSearch = false
                curPage++
                scanTakingViewModel.getReceivingList(
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), curType, curPage, moreEntityType.joinToString(), isSearch = false
                )
            }

        // Pull-to-refresh restarts at page 1 with the current text, but as a non-search, so a
        // one-row result stays on the list.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener {
                isSearch = false
                curPage = 1
                scanTakingViewModel.getReceivingList(
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), curType, curPage, moreEntityType.joinToString(), isSearch = false
                )

            }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setColorSchemeResources(R.color.colorPrimary)

        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            })

        // Fires on the SEND or DONE action or a hardware Enter key-down. An empty field sends
        // nothing, and the listener always returns true, so the key is consumed.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { _, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action) {
                if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.isNotEmpty()) {
                    isSearch = true
                    curPage = 1
                    scanTakingViewModel.getReceivingList(
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), curType, curPage, moreEntityType.joinToString(), isSearch = true
                    )
                }
            }
            true
        }


        // Guards against a tap arriving while the list is being cleared. With isAllReceive the
        // order opens directly; otherwise the receive-mode sheet is shown for that row.
        receiveListAdapter.setOnItemClickListener { _, _, position ->
            if (receiveListAdapter.data.isNotEmpty()) {
                if (isAllReceive) {
                    nav().navigateAction(R.id.action_scanTakingListFragment_to_scanTakingDetailFragment,
                        Bundle().apply {
                            putString("receiptId", receiveListAdapter.data[position].receiptId)
                            putBoolean("isCopy", isCopy)
                            putBoolean("isAllReceive", isAllReceive)
                            putString("title", title)
                        })
                } else {
                    receiveOverDialog(position)
                }

            }
        }


        if (isAllReceive) {
            requireView().findViewById<LinearLayout>(R.id.ll_orderType).visibility = View.VISIBLE


            // Spaces are removed before splitting, so a cached "1, 2" becomes the set {"1","2"}.
            // An empty cache falls back to {"1","2","5"}.
            val old = CacheUtil.getAllReceivingSetting().replace(" ", "")
            if (old.isNotEmpty()) {
                moreEntityType = old.split(",").toMutableSet()
                Log.d("TAGG", moreEntityType.toJson().toString())
            } else {
                moreEntityType.add("1")
                moreEntityType.add("2")
                moreEntityType.add("5")
            }
            // Boxes are checked before the listeners are attached further down, so restoring the
            // saved state neither rewrites the cache nor fires a request.
            if (moreEntityType.contains("1")) {
                requireView().findViewById<CheckBox>(R.id.rb_receipt).isChecked = true
            }
            if (moreEntityType.contains("2")) {
                requireView().findViewById<CheckBox>(R.id.rb_back).isChecked = true
            }
            if (moreEntityType.contains("5")) {
                requireView().findViewById<CheckBox>(R.id.rb_allocate).isChecked = true
            }

            // Shared by all three boxes. It runs after the box has already changed state, so the
            // count below already reflects the user's click.
            val checkTypeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                val boxList = listOf<CheckBox>(
                    requireView().findViewById(R.id.rb_allocate),
                    requireView().findViewById(R.id.rb_back),
                    requireView().findViewById(R.id.rb_receipt)
                )
                // 至少保留一个选中的类型
                if (boxList.count { it.isChecked } == 0) {
                    // Unchecking the last box is undone here, and the method returns before the
                    // set, cache or list are touched, so at least one code always stays in the
                    // filter.
                    buttonView.isChecked = true
                    return@OnCheckedChangeListener
                }

                when (buttonView.id) {
                    R.id.rb_receipt -> {
                        if (isChecked) {
                            moreEntityType.add("1")
                        } else {
                            moreEntityType.remove("1")
                        }
                    }

                    R.id.rb_back -> {
                        if (isChecked) {
                            moreEntityType.add("2")
                        } else {
                            moreEntityType.remove("2")
                        }
                    }

                    R.id.rb_allocate -> {
                        if (isChecked) {
                            moreEntityType.add("5")
                        } else {
                            moreEntityType.remove("5")
                        }
                    }
                }
                // The whole set is cached on each change, so the next visit restores the same
                // boxes.
                CacheUtil.setAllReceivingSetting(moreEntityType)
                Log.d("TAGG", moreEntityType.toString())
                // Changing the filter reloads page 1 with an empty query and type 0.
                isSearch = false
                curPage = 1
                scanTakingViewModel.getReceivingList("", 0, curPage, moreEntityType.joinToString(), isSearch = false)
            }

            requireView().findViewById<CheckBox>(R.id.rb_receipt)
                .setOnCheckedChangeListener(checkTypeListener)
            requireView().findViewById<CheckBox>(R.id.rb_back)
                .setOnCheckedChangeListener(checkTypeListener)
            requireView().findViewById<CheckBox>(R.id.rb_allocate)
                .setOnCheckedChangeListener(checkTypeListener)
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_orderType).visibility = View.GONE
            moreEntityType.clear()
        }


    }

    /**
     * The list reloads on every resume. With an empty field, page 1 is fetched with type 0.
     * Otherwise the current text is searched again from page 1.
     */
    override fun onResume() {
        super.onResume()

        // Focus returns to the field so that scanner input lands there after coming back from
        // another screen.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        isSearch = false

        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())) {
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText("")
            curPage = 1
            scanTakingViewModel.getReceivingList("", 0, curPage, moreEntityType.joinToString(), isSearch = false)
        } else {
            var tempBarcode = requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()

            // getUser() must return a logged-in user. Stripping applies only when the user's flag
            // is on and the fifth search field (curType 4) is selected: "R02T12345" becomes
            // "12345", while other prefixes pass unchanged.
            if (CacheUtil.getUser()!!.r02tTruncateFlag && curType==4) {

                if (tempBarcode.startsWith("R02T") || tempBarcode.startsWith("R02Z")) {
                    tempBarcode = tempBarcode.substring(4)

                }
            }
            curPage = 1
            // Sent as a search, so returning to this screen with a single match re-opens that
            // order automatically.
            scanTakingViewModel.getReceivingList(tempBarcode, curType, curPage, moreEntityType.joinToString(), isSearch = true)
        }


    }

    /**
     * The scanned code is written into the field with the cursor at its end, so a later resume or
     * refresh reuses it. Only the query is truncated; the field keeps the full code.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode)
            barcode?.let {
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setSelection(it.length)
            }
            isSearch = true
            if (CacheUtil.getUser()!!.r02tTruncateFlag) {
                var tempBarcode = barcode
                if (curType==4) {
                    // Same rule as in onResume: with curType 4, a "R02Z..." or "R02T..." code
                    // loses its first four characters.
                    if (tempBarcode!!.startsWith("R02T") || tempBarcode.startsWith("R02Z")) {
                        tempBarcode = tempBarcode.substring(4)

                    }
                }


                getData(tempBarcode)


            } else {

                getData(barcode)
            }

        }
    }

    /**
     * A null barcode sends nothing. Otherwise page 1 is requested as a search, so the observer may
     * auto-open a single hit.
     */
    private fun getData(barcode: String?) {
        barcode?.run {
            curPage = 1
            scanTakingViewModel.getReceivingList(barcode, curType, curPage, moreEntityType.joinToString(), isSearch = true)
        }
    }


    override fun createObserver() {
        super.createObserver()

        // The footer is told whether this page came back empty (rows size 0), and the refresh
        // spinner is stopped, before the result's success is checked.
        scanTakingViewModel.scanTakingData.observe(viewLifecycleOwner) { it ->
            mDatabind.recyclerView.loadMoreFinish(
                (it.data!!).rows.size <= 0, true
            )
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                false

            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                loadsir.showSuccess()
                it.data?.let {

                    // Page 1 replaces the rows; any later page is appended to the rows already
                    // shown.
                    if (curPage == 1) {
                        receiveListAdapter.data.clear()
                        receiveListAdapter.setList(it.rows)
                        receiveListAdapter.notifyDataSetChanged()
                    } else {
                        receiveListAdapter.addData(it.rows)
                        receiveListAdapter.notifyDataSetChanged()
                    }
                    // The size is that of the whole adapter list, so on page 1 this means the
                    // search matched exactly one order. It is then opened the way a tap on row 0
                    // would be, and isSearch is cleared first so the next result does not repeat
                    // this.
                    if (receiveListAdapter.data.size == 1 && isSearch) {
                        isSearch = false

                        if (isAllReceive) {
                            nav().navigateAction(R.id.action_scanTakingListFragment_to_scanTakingDetailFragment,
                                Bundle().apply {
                                    putString("receiptId", receiveListAdapter.data[0].receiptId)
                                    putBoolean("isCopy", isCopy)
                                    putBoolean("isAllReceive", isAllReceive)
                                    putString("title", title)
                                })
                        } else {

                            receiveOverDialog(0)
                        }
                    } else if (isSearch && receiveListAdapter.data.size < 1) {
                        isSearch = false
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText("")
                        curPage = 1
                        scanTakingViewModel.getReceivingList("", 0, curPage, moreEntityType.joinToString(), isSearch = false)

                    }

                }

            } else {
                // Error code 6001 gets the same silent reset as an empty search. Every other error
                // is played as a sound, spoken via TTsManager and shown as a toast.
                if (it.errorCode == 6001) {
                    isSearch = false
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText("")
                    curPage = 1
                    scanTakingViewModel.getReceivingList("", 0, curPage, moreEntityType.joinToString(), isSearch = false)
                } else {

                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(it.errorMsg)
                    ToastUtils.showShort(it.errorMsg)
                }
            }

        }

    }

    /**
     * Popup for choosing the search field. Its width is 150 raw pixels. A choice only updates
     * curType and the label without reloading; it takes effect on the next search, scan, refresh
     * or load-more.
     */
    private fun showSpan() {

        val pop = PopupWindow()
        val view = layoutInflater.inflate(R.layout.popwindow_layout, null)
        pop.contentView = view
        pop.width = 150
        pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
        pop.isFocusable = true
        val listView = pop.contentView.findViewById<ListView>(R.id.listview)
        val adapter = context?.let { ArrayAdapter(it, R.layout.list_item_text_1, nameList) }

        listView.adapter = adapter
        listView.setOnItemClickListener { _, _, position, _ ->


            curType = position
            requireView().findViewById<TextView>(R.id.tv_order_type).text = nameList[position]

            pop.dismiss()
        }


        pop.showAsDropDown(requireView().findViewById<TextView>(R.id.tv_order_type))

    }

    /**
     * Bottom sheet offering two ways to open the order at position. Both buttons send the same
     * bundle and differ only in isQuickReceive. The row is read from the adapter when a button is
     * clicked, not when the sheet opens.
     */
    private fun receiveOverDialog(position: Int) {
        activity?.let {
            MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            ).run {
                // The custom view must be set before show() and getCustomView(), or the two
                // buttons could not be looked up below.
                this.customView(
                    R.layout.view_bottomsheets_scan_taking_operate_type,
                    scrollable = true,
                    horizontalPadding = true
                )
                // The sheet is bound to viewLifecycleOwner, so it does not outlive this fragment's
                // view.
                this.cornerRadius(16f)
                show()
                val view = getCustomView()

                val tvScanReceive = view.findViewById<TextView>(R.id.tv_scan_receive)
                val tvQuickReceive = view.findViewById<TextView>(R.id.tv_quick_receive)

                tvScanReceive.setOnClickListener {
                    nav().navigateAction(R.id.action_scanTakingListFragment_to_scanTakingDetailFragment,
                        Bundle().apply {
                            putString("receiptId", receiveListAdapter.data[position].receiptId)
                            putBoolean("isCopy", isCopy)
                            putBoolean("isAllReceive", isAllReceive)
                            putString("title", title)
                            putBoolean("isQuickReceive", false)
                        })


                }

                tvQuickReceive.setOnClickListener {
                    nav().navigateAction(R.id.action_scanTakingListFragment_to_scanTakingDetailFragment,
                        Bundle().apply {
                            putString("receiptId", receiveListAdapter.data[position].receiptId)
                            putBoolean("isCopy", isCopy)
                            putBoolean("isAllReceive", isAllReceive)
                            putString("title", title)
                            putBoolean("isQuickReceive", true)
                        })


                }

                setOnDismissListener {

                }

            }
        }
    }


}
