/*
 * Shows a paged list of batch review entries and opens the review detail either from a tapped row
 * or from a scanned or typed code. The shared page counter ties things together: onResume sets it
 * to 1 and requests, the list footer raises it and requests the next page, and the list observer
 * uses it to replace the rows on page 1 or append them otherwise. A scan or an editor action in
 * the code field calls search, and the goods-result observer navigates to the detail with the
 * arguments that fit the result.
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
import com.talnelin.pda.cwms.databinding.FragmentBatchReviewListBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ui.adapter.BatchReviewListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestBatchRevieModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 *@describe：批量复核页
 */
class BatchReviewListFragment : BaseDbFragment<BaseViewModel, FragmentBatchReviewListBinding>() {

    /**
     * Request model that owns both the page list request and the barcode search, and holds the
     * results both observers read.
     */
    private val batchRevieListModel by viewModels<RequestBatchRevieModel>()

    /**
     * Current page, shared by the footer callback, onResume and the list observer; only the value
     * 1 replaces the adapter contents.
     */
    private var page = 1
    private var title: String = ""
    private lateinit var loadsir: LoadService<Any?>

    private val reviewListAdapter by lazy { BatchReviewListAdapter(arrayListOf()) }
    private var footView: DefineLoadMoreView? = null

    override fun initView(savedInstanceState: Bundle?) {
        //获取title的值
        arguments?.let {
            // When arguments exist they must carry "title", or the non-null assertion throws.
            title = it.getString("title")!!
        }
        addLoadingObserve(batchRevieListModel)

        requireView().findViewById<Toolbar>(R.id.toolbar).initWithRightTitleClose(title, "设置", backClick = {
            nav().navigateUp()
        }, rightTitleClick = {
            nav().navigateAction(R.id.action_batchReviewListFragment_to_batchReviewSettingFragment, Bundle().apply {
                // The settings screen is given a fixed title instead of reusing this screen's
                // title.
                putString("title", "批量复核设置")
            })
        })

        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(LinearLayoutManager(context),reviewListAdapter).apply {
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
            footView = initFooter{
                // The counter is raised before the request, so after a reload the next page asked
                // for is 2, and its rows are appended because page is no longer 1.
                page++
                batchRevieListModel.getBatchReviewPageList(page)
            }
        }

        reviewListAdapter.setOnItemClickListener { adapter, view, position ->
            if (reviewListAdapter.data.size>0) {
                nav().navigateAction(R.id.action_batchReviewListFragment_to_batchReviewDetailFragment, Bundle().apply {
                    // A tap sends isClick true; the scan path below sends false, which is what
                    // lets the detail tell the two entry routes apart.
                    putBoolean("isClick", true)
                    // A null express code is sent as an empty string, so the detail always
                    // receives a non-null value under this key.
                    if (reviewListAdapter.data[position].expressCode==null){
                        putString("expressCode", "")
                    }else{
                        putString("expressCode", reviewListAdapter.data[position].expressCode)
                    }
                    putString("pickId", reviewListAdapter.data[position].pickId)
                    putString("orderId", reviewListAdapter.data[position].orderId)
                    putString("title", "批量复核")
                    // The tapped row is passed under "item", while the scan path passes its result
                    // under "data".
                    putParcelable("item", reviewListAdapter.data[position])
                    putString("customerId", reviewListAdapter.data[position].customerId)
                    putString("tenantId", reviewListAdapter.data[position].tenantId)
                })
            }
        }

        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND||actionId == EditorInfo.IME_ACTION_DONE||(event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                // Blank input is ignored, so no search is sent for an empty field.
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())){
                    search(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
                }
            }
            // Returns true for every editor action, including ones that did not search, so none is
            // passed on.
            return@setOnEditorActionListener true
        }
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // This reloads from page 1, so the list is replaced rather than appended to.
        page = 1
        batchRevieListModel.getBatchReviewPageList(page)
    }

    override fun createObserver() {
        super.createObserver()
        batchRevieListModel.batchReviewData.observe(viewLifecycleOwner) { state ->
            mDatabind.recyclerView.loadMoreFinish(state.data?.rows?.size ?: 0 <= 0, true)
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                if (state.data != null && state.data?.rows!!.size > 0) {
                    // Example: onResume gives page 1 and the rows replace the list; one footer
                    // load gives page 2 and the rows are added after the existing ones.
                    if (page == 1) {
                        reviewListAdapter.setList(state.data?.rows)
                    } else reviewListAdapter.addData(state.data!!.rows)
                    reviewListAdapter.notifyDataSetChanged()
                } else {
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start("暂无数据")
                    ToastUtils.showShort("暂无数据")
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        }

        batchRevieListModel.batchRevieGoodsData.observe(viewLifecycleOwner) { state ->
            // The result is kept and comes again on return to this list; only one that comes while the
            // screen is in front opens the detail.
            if (!isResumed) return@observe
            if (state.isSuccess) {
                nav().navigateAction(R.id.action_batchReviewListFragment_to_batchReviewDetailFragment, Bundle().apply {
                    putString("title", "批量复核")
                    // With an express code the first row supplies customer and tenant, or empty
                    // strings when rows is empty. Without one, empty strings and a null item are
                    // passed instead.
                    if (!TextUtils.isEmpty(state.data!!.expressCode)){
                        putBoolean("isClick", false)
                        putString("pickId", state.data?.pickId)
                        putString("expressCode", state.data?.expressCode)
                        // The whole search result is passed so the detail can use it together with
                        // the pick and express codes.
                        putParcelable("data", state.data)
                        putString("customerId", state.data?.rows?.firstOrNull()?.customerId ?: "")
                        putString("tenantId", state.data?.rows?.firstOrNull()?.tenantId ?: "")
                    }else{
                        putString("pickId", state.data!!.pickId)
                        putString("expressCode", "")
                        putBoolean("isClick", false)
                        putString("expressCode", "")
                        putParcelable("data", null)
                        putString("customerId", "")
                        putString("tenantId", "")
                    }
                })
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        }
    }

    /**
     * Writes the scanned code into the field, puts the cursor at its end and searches; a null or
     * empty scan does nothing, which is why the assertion on the next lines cannot fail.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode.toString())
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setSelection(barcode!!.length)
            search(barcode)
        }
    }

    private fun search(barcode: String) {
        // Only the barcode varies; the second argument is always an empty string, and the reply
        // arrives through batchRevieGoodsData.
        batchRevieListModel.searchBarcode(barcode, "")
    }
}
