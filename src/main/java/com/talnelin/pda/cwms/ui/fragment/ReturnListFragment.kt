/*
 * Shows a paged list of return orders matching the code in the scan field, fetched through
 * RequestReturnViewModel.getReturnList and shown by ReturnListAdapter in a swipe-refresh list with
 * a load-more footer. Resume, pull-to-refresh, the editor action, a scan and the footer each set
 * curPage and isSearch before asking for data. The one observer in createObserver then replaces
 * the rows when curPage is 1 and appends them otherwise. A one-row result from a typed search
 * opens the take-over bottom sheet. A failure with code 6001 offers to move to the detail screen,
 * and any other failure is spoken and toasted.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskList
import com.talnelin.pda.cwms.databinding.FragmentReturnListBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ext.showMessageDismiss
import com.talnelin.pda.cwms.ui.adapter.ReturnListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestReturnViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 * @Description 退货列表
 */
class ReturnListFragment : BaseDbFragment<BaseViewModel, FragmentReturnListBinding>() {
    /**
     * Set to true only by the editor action. The observer reads it to open the take-over sheet by
     * itself when the list holds exactly one row. Every other trigger, and the observer once it
     * opens the sheet, sets it back to false.
     */
    var isSearch = false
    private val returnViewModel by viewModels<RequestReturnViewModel>()

    // 标题
    var title = ""

    private lateinit var footView: DefineLoadMoreView

    // 当前分页 默认1
    var curPage = 1
    /**
     * Starts empty and is filled only by the observer, through setList or addData.
     */
    private val returnListAdapter: ReturnListAdapter by lazy { ReturnListAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // A bundle without "title" makes the !! throw. With no arguments at all, title stays
            // empty.
            title = it.getString("title")!!
        }

        addLoadingObserve(returnViewModel)

        //初始化顶部标题栏
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }

        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context),
            returnListAdapter
        ).apply {
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    ConvertUtils.dp2px(8f)
                )
            )
            //初始化recyclerview底部
            footView = initFooter {
                // Load more keeps the field text as the filter and asks for the next page. After
                // pages 1 and 2, curPage becomes 3, and because curPage is not 1 the observer
                // appends the rows.
                isSearch = false
                curPage++
                returnViewModel.getReturnList(
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                    curPage
                )
            }
        }
        //刷新监听
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // Refresh starts over at page 1, so the observer replaces the list instead of
            // appending.
            isSearch = false
            curPage = 1
            returnViewModel.getReturnList(
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                curPage
            )
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setColorSchemeResources(R.color.colorPrimary)

        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        // Accepts the IME send or done action, or a hardware Enter key-down. The event != null
        // check matters because IME actions may come with no KeyEvent. Both branches return true,
        // so the key event is always consumed.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                // An empty field sends no request, but the action is still consumed.
                if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.isNotEmpty()) {
                    isSearch = true
                    // 开始请求数据
                    curPage = 1
                    returnViewModel.getReturnList(
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
                        curPage
                    )
                }
                true
            } else true
        }

        returnListAdapter.run {
            // Tapping a row opens the take-over sheet for it. The cast expects every adapter item
            // to be a ReceiveTaskList.
            setOnItemClickListener { adapter, view, position ->
                takingOverDialog(adapter.data[position] as ReceiveTaskList)
            }
            // Returning true consumes the long press without doing anything.
            setOnItemLongClickListener { adapter, view, position ->
                true
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        returnViewModel.scanTakingData.observe(viewLifecycleOwner, { resultState ->
            // scanTakingData keeps its last answer, which comes again on return (e.g. from unpacking); only one
            // that comes while the screen is in front is acted on (onResume asks anew).
            if (!isResumed) return@observe
            //是否还有更多数据
            mDatabind.recyclerView.loadMoreFinish(
                (resultState.data!!).rows.size <= 0,
                true
            )
            // The spinner stops on both success and failure. The data!! read just above runs
            // before isSuccess is checked, so a failed result needs data too.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (resultState.isSuccess) {
                //请求成功
                PlayUtil.play(1, 0)
                resultState.data?.let {
                    // Page 1 clears the list and sets the new rows. Any later page appends, so
                    // page 3 with 10 rows after 20 shown leaves 30.
                    if (curPage == 1) {
                        returnListAdapter.data.clear()
                        returnListAdapter.setList(it.rows)
                        returnListAdapter.notifyDataSetChanged()
                    } else {
                        returnListAdapter.addData(it.rows)
                        returnListAdapter.notifyDataSetChanged()
                    }
                    // The size check counts the whole list, not just the last page. isSearch is
                    // cleared first so that later answers, such as a load-more, don't open the
                    // sheet again.
                    if (returnListAdapter.data.size == 1 && isSearch) {
                        isSearch = false
                        takingOverDialog(returnListAdapter.data[0] as ReceiveTaskList)
                    }
                }
            } else {
                // On failure, data.total carries the error code. Confirming passes the field text
                // as receiptId and then clears the field, so the onResume that follows on return
                // queries with empty text.
                if (resultState.data!!.total == 6001) {
                    // 异常为 该包裹未生成退货单，是否进行拆包
                    showMessageDismiss(
                        "该包裹未生成退货单，是否进行拆包？",
                        positiveButTxt = "确定",
                        positiveButClick = {
                            nav().navigateAction(
                                R.id.action_returnListFragment_to_returnDetailFragment,
                                Bundle().apply {
                                    putString(
                                        "receiptId",
                                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()
                                    )
                                    putString("title", title)
                                }
                            )
                            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText("")
                        },
                        negativeButTxt = "取消",
                        negativeButClick = {

                        }
                    )
                } else {
                    //此接口特殊 直接播放文字
                    PlayUtil.play(3, 0)
                    // The server message is both spoken by TTS and shown as a toast.
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen comes to the front, page 1 is reloaded with whatever is in the
        // field. This is why the observer ignores answers that arrive while the screen is not
        // resumed.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        isSearch = false
        curPage = 1
        returnViewModel.getReturnList(
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString(),
            curPage
        )
    }

    //扫描二维码回调
    override fun onScanResult(barcode: String?) {
        // A null or empty barcode is ignored.
        if (!TextUtils.isEmpty(barcode)) {
            // isSearch is false, so a scan never opens the sheet by itself, even when only one row
            // comes back.
            isSearch = false
            curPage = 1
            // Putting the barcode into the field makes later refresh, load-more and resume
            // requests use it as the filter.
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode)
            val position = requireView().findViewById<EditText>(R.id.edit_scan_pick_code).selectionEnd
            //直接请求查询单据
            returnViewModel.getReturnList(barcode!!, curPage)
        }
    }

    /**
     * 接单弹框
     */
    private fun takingOverDialog(data: ReceiveTaskList) {
        // With no activity attached, no sheet is shown.
        activity?.let {
            // The sheet is tied to the view lifecycle owner, so it follows the fragment view
            // rather than the fragment.
            MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            )
                .customView(
                    R.layout.view_bottomsheets_taking_overs,
                    scrollable = true,
                    horizontalPadding = true
                )
                .cornerRadius(16f)
                .apply {
                    show()
                    getCustomView().run {
                        //扫描接单
                        val tvScanPick = findViewById<TextView>(R.id.tv_scan_pick)
                        //点击接单
                        val tvTakePick = findViewById<TextView>(R.id.tv_take_pick)
                        //扫描接单
                        tvScanPick.setOnClickListener {
                            // Scan mode opens the scan-taking detail screen with isCopy true,
                            // isAllReceive false and type 2.
                            nav().navigateAction(
                                R.id.action_returnListFragment_to_scanTakingDetailFragment,
                                Bundle().apply {
                                    putString("receiptId", data.receiptId)
                                    putBoolean("isCopy", true)
                                    putBoolean("isAllReceive", false)
                                    putString("title", "扫描入库")
                                    putInt("type", 2)
                                }
                            )
                        }
                        //点击接单
                        tvTakePick.setOnClickListener {
                            // Whole-order mode opens the same screen with isCopy false and
                            // isAllReceive true, and puts no "type" key.
                            nav().navigateAction(
                                R.id.action_returnListFragment_to_scanTakingDetailFragment,
                                Bundle().apply {
                                    putString("receiptId", data.receiptId)
                                    putBoolean("isCopy", false)
                                    putBoolean("isAllReceive", true)
                                    putString("title", "原单入库")
                                }
                            )
                        }
                    }
                    this.setOnDismissListener {

                    }
                }
        }
    }

    private fun showTipDialog() {
        // The dialog is null when the fragment has no context.
        var dialog: Dialog? =
            if (context == null) null else Dialog(requireActivity())
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_canceled_layout)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = dialog.findViewById<TextView>(R.id.tv_submit)
        val tvContent = dialog.findViewById<TextView>(R.id.tv_content)
        // Asks the same question as the 6001 prompt in the observer.
        tvContent.text = "该包裹未生成退货单，是否进行拆包？"
        // Cancel only closes the dialog.
        tvCancel.setOnClickListener { view -> dialog.dismiss() }
        // Confirm closes the dialog, then opens the detail screen with the field text as
        // receiptId. Unlike the observer's prompt, it leaves the field text in place.
        tvConfirm.setOnClickListener { view ->
            dialog.dismiss()
            nav().navigateAction(R.id.action_returnListFragment_to_returnDetailFragment, Bundle().apply {
                putString("receiptId",requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
                putString("title",  title)
            })
        }
        dialog.show()
    }
}
