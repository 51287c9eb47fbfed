/*
 * Shows a paged list of receiving tasks that the user can filter by entity type and search by
 * typed or scanned code, and it opens a task's detail page. Every load goes through
 * scanTakingViewModel.getReceivingList with a keyword, the selected field index curType, the page
 * number curPage and the checked entity types joined from moreEntityType. Each caller sets or
 * advances curPage before the request, so the observer in createObserver can replace the list on
 * page 1 and append on later pages. isSearch marks loads started by a search, so that a single
 * result is opened automatically. initView restores the filter and checks the boxes before it
 * attaches their listeners, so restoring them sends no requests.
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
import android.widget.AdapterView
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
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.she.framework.core.ext.util.toJson
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskList
import com.talnelin.pda.cwms.databinding.FragmentReceiveAndShelveBinding
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ui.adapter.ReceiveListAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestScanTakingViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

class ReceiveAndShelveListFragment : BaseDbFragment<BaseViewModel, FragmentReceiveAndShelveBinding>() {
    /**
     * Read from the "title" argument in initView with a non-null assertion, so opening this screen
     * without it throws; it is also passed on to the details page and to collectPageInfo.
     */
    lateinit var title: String
    /**
     * Index into nameList of the field the keyword is matched against, set by the drop-down in
     * showSpan; 0 selects the first label.
     */
    var curType = 0
    /**
     * Page requested next; 1 makes the observer replace the list, and any higher value makes it
     * append.
     */
    private var curPage: Int = 1
    var isCopy = false
    /**
     * True while a pending load came from a search, so the observer auto-opens a single result
     * once and then clears the flag.
     */
    var isSearch = false
    var isAllReceive = false

    private lateinit var loadsir: LoadService<Any>
    private var footView: DefineLoadMoreView? = null

    private val receiveListAdapter: ReceiveListAdapter by lazy { ReceiveListAdapter(arrayListOf()) }

    /**
     * Labels offered in the field drop-down; their positions are the values curType takes, so
     * reordering them changes what each index sends.
     */
    var nameList = mutableListOf("收货单号","客户单号","商品编码","商品条码", "物流单号")

    /**
     * Entity-type codes sent with every request, joined into one string; the three checkboxes keep
     * it in sync, and it is saved through CacheUtil on each change.
     */
    var moreEntityType = mutableSetOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            title = this.getString("title")!!
            isAllReceive = this.getBoolean("isAllReceive")
            isCopy = this.getBoolean("isCopy")
        }
        addLoadingObserve(scanTakingViewModel)
        // Retrying from the load-state view shows the loading state and reloads page 1 with an
        // empty keyword.
        loadsir = mDatabind.recyclerView.loadServiceInit {
            isSearch = false
            curPage = 1
            loadsir.showLoading()
            scanTakingViewModel.getReceivingList("", curType, curPage,moreEntityType.joinToString())
        }

        requireView().findViewById<TextView>(R.id.tv_order_type).text = nameList[0]
        requireView().findViewById<LinearLayout>(R.id.ll_type).setOnClickListener { showSpan() }

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.initClose((title) ) {
            nav().navigateUp()
        }
        val listView  = requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(LinearLayoutManager(context), receiveListAdapter)
        listView.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        // Load-more keeps the current keyword and filter and asks for the next page; incrementing
        // before the call makes the observer append rather than replace.
        footView = listView.initFooter{
            isSearch = false
            ++curPage
            scanTakingViewModel.getReceivingList(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), curType, curPage,moreEntityType.joinToString(),false)
        }

        // Pull-to-refresh reloads page 1 with the current keyword; the observer stops the spinner
        // when the result arrives.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            isSearch = false
            curPage = 1
            scanTakingViewModel.getReceivingList(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), curType, curPage,moreEntityType.joinToString(),false)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.colorPrimary)

        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).apply {
            requestFocus()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Handles the send and done IME actions and a hardware Enter key-down, and ignores an
            // empty field; returning true consumes the event in every case, so the default editor
            // action never runs.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) { //监听回车键
                    if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString().isNotEmpty()) {
                        isSearch = true
                        curPage = 1
                        scanTakingViewModel.getReceivingList(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(), curType, curPage,moreEntityType.joinToString(),true)
                    }
                }
                return@setOnEditorActionListener true
            }
        }

        appViewModel.collectPageInfo(
            "ReceiveAndShelveListFragment", title
        )
        receiveListAdapter.setOnItemClickListener { _, _, position ->
            if (receiveListAdapter.data.isEmpty()) return@setOnItemClickListener
            val data = receiveListAdapter.data[position] as ReceiveTaskList
            // Only tasks whose received and shelved quantities match open the details page with
            // their receiptId; any other task gets the error sound, the spoken message and a toast
            // instead.
            if(data.receivedQuantity==data.shelvedQuantity?.toDouble()) {
                nav().navigateAction(
                    R.id.action_receiveAndShelveListFragment_to_receiveAndShelveDetailsFragment,
                    Bundle().apply {
                        putString("receiptId", data.receiptId)
                        putString("title", title)
                    })
            }else{
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("此订单不符合边收边上")
                ToastUtils.showShort("此订单不符合边收边上")
            }
        }

        // Restore the saved entity-type filter, defaulting to types 1, 2 and 5
        val replace = CacheUtil.getReceiveAndShelveSetting().replace(" ", "")
        if(replace.length>0) {
            moreEntityType = replace.split(",").toMutableSet()
            Log.d("TAGG", moreEntityType.toJson().toString())
        }else{
            moreEntityType.add("1")
            moreEntityType.add("2")
            moreEntityType.add("5")
        }

        // Boxes are checked here, before the listener below is attached, so restoring them
        // triggers no saves or requests.
        if(moreEntityType.contains("1")) requireView().findViewById<CheckBox>(R.id.rb_receipt).isChecked = true
        if(moreEntityType.contains("2")) requireView().findViewById<CheckBox>(R.id.rb_back).isChecked = true
        if(moreEntityType.contains("5")) requireView().findViewById<CheckBox>(R.id.rb_allocate).isChecked = true

        // Shared by all three checkboxes; it runs after the box has already changed state, so the
        // count reflects the new selection.
        val listener=CompoundButton.OnCheckedChangeListener{ compoundButton, b ->
            val boxArr =  arrayOf(requireView().findViewById<CheckBox>(R.id.rb_allocate), requireView().findViewById<CheckBox>(R.id.rb_back), requireView().findViewById<CheckBox>(R.id.rb_receipt))

            var count = 0
            boxArr.indices.forEach {
                if(boxArr[it].isChecked)
                    ++count
            }
            // At least one type must stay selected
            if (count == 0) {
                compoundButton.isChecked=true
                return@OnCheckedChangeListener
            }

            when(compoundButton.id) {
                R.id.rb_receipt -> {
                    if (b) {
                        moreEntityType.add("1")
                    } else {
                        moreEntityType.remove("1")
                    }
                }
                R.id.rb_back -> {
                    if (b) {
                        moreEntityType.add("2")
                    } else {
                        moreEntityType.remove("2")
                    }
                }
                R.id.rb_allocate -> {
                    if (b) {
                        moreEntityType.add("5")
                    } else {
                        moreEntityType.remove("5")
                    }
                }
            }
            // Saving before the request means the filter restored on the next visit matches what
            // was last loaded.
            CacheUtil.setReceiveAndShelveSetting(moreEntityType)
            Log.d("TAGG", moreEntityType.toString())
            isSearch = false
            curPage = 1
            // Reloads page 1 with an empty keyword so the list reflects the new filter.
            scanTakingViewModel.getReceivingList("", 0, curPage,moreEntityType.joinToString(),false)
        }
        requireView().findViewById<CheckBox>(R.id.rb_receipt).setOnCheckedChangeListener(listener)
        requireView().findViewById<CheckBox>(R.id.rb_back).setOnCheckedChangeListener(listener)
        requireView().findViewById<CheckBox>(R.id.rb_allocate).setOnCheckedChangeListener(listener)
    }

    private fun releaseEnable() {
        requireView().findViewById<CheckBox>(R.id.rb_allocate).isEnabled = true
        requireView().findViewById<CheckBox>(R.id.rb_back).isEnabled = true
        requireView().findViewById<CheckBox>(R.id.rb_receipt).isEnabled = true
    }

    private fun judgeCheckBox(cb: CheckBox) {
        cb.isEnabled = moreEntityType.size != 1 || !cb.isChecked
    }

    /**
     * Created lazily on first access, so initView can use it although it is declared below.
     */
    private val scanTakingViewModel: RequestScanTakingViewModel by viewModels()

    /**
     * Every return to the screen clears the search field and reloads page 1 with an empty keyword
     * and the saved types.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText("")
        isSearch = false
        curPage = 1
        scanTakingViewModel.getReceivingList("", 0, curPage,moreEntityType.joinToString(),false)
    }

    /**
     * Puts the scanned code in the search field with the cursor at its end and starts a search.
     * When the user's r02tTruncateFlag is true and curType is 4, a code starting with "RO2T" loses
     * those four characters, so "RO2T12345" is searched as "12345"; otherwise the whole code is
     * sent.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode!!)
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setSelection(barcode.length)
            isSearch = true
            // Asserts that a cached user exists; a scan without one throws.
            val user = CacheUtil.getUser()!!

            if (user.r02tTruncateFlag == true) {
                if (!TextUtils.isEmpty(barcode)) {
                    if (curType == 4) {
                        if (barcode!!.startsWith("RO2T")) {
                            getData(barcode.substring(4))
                            return
                        }
                    }
                    getData(barcode)
                }
            } else {
                getData(barcode!!)
            }
        }
    }

    /**
     * A null code is ignored; otherwise it resets to page 1 and sends the code as a search with
     * the current field and types.
     */
    private fun getData(barcode: String?) {
        barcode?.let {
            curPage = 1
            scanTakingViewModel.getReceivingList(it,curType, curPage,moreEntityType.joinToString(),true)
        }
    }

    override fun createObserver() {
        super.createObserver()
        scanTakingViewModel.scanTakingData.observe(viewLifecycleOwner) { resultState ->
            mDatabind.recyclerView.loadMoreFinish(resultState.data!!.rows.size <= 0, true)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                loadsir.showSuccess()
                resultState.data?.let {
                    // curPage was set by the caller before the request, so 1 replaces the rows and
                    // any later page appends them.
                    if (curPage == 1) {
                        receiveListAdapter.setList(it.rows)
                        receiveListAdapter.notifyDataSetChanged()
                    } else {
                        receiveListAdapter.addData(it.rows)
                        receiveListAdapter.notifyDataSetChanged()
                    }
                    // A search with a single hit opens its details directly
                    if (receiveListAdapter.data.size==1&& isSearch){
                        isSearch=false
                        // It goes through the row's own click listener, with its received == shelved check.
                        receiveListAdapter.getOnItemClickListener()?.onItemClick(receiveListAdapter, mDatabind.recyclerView, 0)
                    }
                }
            } else {
                // On failure the error message is both spoken and shown, and the list is left as
                // it was.
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        }
    }

    /**
     * Builds a fresh drop-down of nameList under the field label each time it is opened.
     */
    private fun showSpan() {
        var popupWindow = PopupWindow()
        val popView: View = layoutInflater.inflate(R.layout.popwindow_layout, null)
        popupWindow.contentView = popView
        // The width is in pixels, not dp, so its size on screen depends on the device density.
        popupWindow.width = 150 //宽度设置
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        val listView = popupWindow.contentView.findViewById<ListView>(R.id.listview)
        listView.adapter = context?.let { ArrayAdapter(it, R.layout.list_item_text_1, nameList) }
        // Picking a field only updates curType and the label; no request is made until the next
        // search, scan or load.
        listView.onItemClickListener =AdapterView.OnItemClickListener { parent, view, position, id ->
            curType = position
            requireView().findViewById<TextView>(R.id.tv_order_type).text = nameList[position]
            popupWindow.dismiss()
        }

        popupWindow.showAsDropDown(requireView().findViewById<TextView>(R.id.tv_order_type))
    }
}
