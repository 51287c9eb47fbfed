/*
 * Shows the replenishment batches that match a scanned code and a type, and opens a detail screen
 * for a tapped batch. The text in the scan field goes to RequestReplenishedListViewModel in five
 * cases: a load-sir retry, a keyboard send, done or Enter, a hardware scan while the field has
 * focus, and every resume. Each result reaches the observer in createObserver, which refills the
 * adapter and switches the load-sir page, with sounds and speech as feedback. initView has to run
 * before onResume, because it assigns the lateinit loadsir that onResume uses.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.PickTaskDataListResponse
import com.talnelin.pda.cwms.databinding.FragmentReplenishedGoodsListBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showError
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ui.adapter.ReplenishedGoodsListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestReplenishedListViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

class ReplenishedGoodsListFragment : BaseDbFragment<BaseViewModel, FragmentReplenishedGoodsListBinding>() {
    lateinit var data: PickTaskDataListResponse

    private var footView: DefineLoadMoreView? = null
    private lateinit var loadsir: LoadService<Any>
    private val replenishedGoodsListAdapter: ReplenishedGoodsListAdapter by lazy {
        ReplenishedGoodsListAdapter(arrayListOf())
    }
    private var title: String = ""
    /**
     * Picks the detail destination: "3" opens one screen, while "1" and any other value open the
     * other.
     */
    private var type: String = ""

    var curPage: Int = 1

    private val requestLastPickViewModel: RequestReplenishedListViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // With no arguments both fields stay empty strings, but arguments that lack either key
            // throw at the !! here.
            title = it.getString("title")!!
            type = it.getString("type")!!
        }
        addLoadingObserve(requestLastPickViewModel)
        // This lambda is the retry action: it shows loading and reloads with whatever the scan
        // field holds at that moment.
        loadsir = mDatabind.recyclerView.loadServiceInit {
            showLoading(loadsir)
            requestLastPickViewModel.requestReplenishedBatchListData( requireView().findViewById<EditText>(R.id.edit_scan_goods_code).text.toString(),type)
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(
            title
        ) { nav().navigateUp() }
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context),
            replenishedGoodsListAdapter
        ).run {
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
            footView = initFooter {

            }
        }
        replenishedGoodsListAdapter.setOnItemClickListener { _, _, position ->
            if (replenishedGoodsListAdapter.data.isNotEmpty()) {
                PlayUtil.play(1, 0)
                // A batch with no replLotNum is refused with an error sound, speech and a toast.
                // replLotNum is the value the detail screen receives in the bundle.
                if (TextUtils.isEmpty(replenishedGoodsListAdapter.data[position].replLotNum)) {
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start("被补批次号为空，请检查")
                    ToastUtils.showShort("被补批次号为空，请检查")
                    return@setOnItemClickListener
                }
                // When type is "3" the first branch does not match, so it goes to
                // replenishGoodsDetailFragment. When type is "1" or anything else it goes to
                // replenishedGoodsDetailFragment.
                nav().navigateAction(when (type) {
                    "1" -> {
                        R.id.action_replenishedGoodsListFragment_to_replenishedGoodsDetailFragment
                    }
                    "3" -> {
                        R.id.action_replenishedGoodsListFragment_to_replenishGoodsDetailFragment
                    }
                    else -> {
                        R.id.action_replenishedGoodsListFragment_to_replenishedGoodsDetailFragment
                    }
                }, Bundle().apply {
                    putString("title", title)
                    putString("type", type)
                    putString("replLotNum",replenishedGoodsListAdapter.data[position].replLotNum)
                })
            }
        }
        requireView().findViewById<EditText>(R.id.edit_scan_goods_code).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)) {
                requestLastPickViewModel.requestReplenishedBatchListData(requireView().findViewById<EditText>(R.id.edit_scan_goods_code).text.toString(), type)

            }
            // Returning true consumes every editor action, including ones that sent no request.
            return@setOnEditorActionListener true
        }
    }

    override fun onScanResult(barcode: String?) {
        barcode?.let {
            // Scans are taken only while the field has focus. The code replaces the field text,
            // moves the cursor to its end and queries at once.
            if (requireView().findViewById<EditText>(R.id.edit_scan_goods_code).hasFocus()) {
                requireView().findViewById<EditText>(R.id.edit_scan_goods_code).setText(it)
                requireView().findViewById<EditText>(R.id.edit_scan_goods_code).setSelection(it.length)
                requestLastPickViewModel.requestReplenishedBatchListData(it, type)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The field is cleared before the query below, so every resume reloads the list with an
        // empty code.
        requireView().findViewById<EditText>(R.id.edit_scan_goods_code).setText("")
        requireView().findViewById<EditText>(R.id.edit_scan_goods_code).postDelayed({
            // A batch opened within the 500 ms leaves no view here
            if (view == null) return@postDelayed
            // The focus is requested after a delay so that later scans land in this field.
            requireView().findViewById<EditText>(R.id.edit_scan_goods_code).requestFocus()
            requireView().findViewById<EditText>(R.id.edit_scan_goods_code).isFocusableInTouchMode = true
            requireView().findViewById<EditText>(R.id.edit_scan_goods_code).isFocusable = true
            requireView().findViewById<EditText>(R.id.edit_scan_goods_code).isCursorVisible = true
        }, 500)
        showLoading(loadsir)
        requestLastPickViewModel.requestReplenishedBatchListData(requireView().findViewById<EditText>(R.id.edit_scan_goods_code).text.toString(), type)

    }

    override fun createObserver() {
        super.createObserver()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        requestLastPickViewModel.replenishedBatchDataListData.observe(viewLifecycleOwner) { uiState ->
            if (uiState.isSuccess) {
                val response = uiState.data
                response?.apply {
                    // No return follows the empty-data branch. With total 0, the error page and
                    // the error sound play, then the success sound plays and the adapter still
                    // receives rows.
                    if (this.total == 0) {
                        showError(loadsir, "暂无数据")
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start("暂无数据")
                    }
                    PlayUtil.play(1, 0)
                    // The old items are cleared before setList, so the list shows only the latest
                    // response and never adds onto the old one.
                    replenishedGoodsListAdapter.data.clear()
                    replenishedGoodsListAdapter.setList(this.rows)
                    replenishedGoodsListAdapter.notifyDataSetChanged()

                }
            } else {
                // On failure the list is emptied before the error message is shown, played and
                // spoken. No stale batch stays tappable.
                replenishedGoodsListAdapter.data.clear()
                replenishedGoodsListAdapter.notifyDataSetChanged()
                showError(loadsir, uiState.errorMsg)
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(uiState.errorMsg)
            }
            // This runs only after a successful, non-empty result.
            if (uiState.isSuccess && uiState.data?.total != 0) loadsir.showSuccess()
        }
    }
}
