/*
 * Shows a paged, searchable list of weight-pick records and opens a detail screen for the tapped
 * record. Every query goes through RequestWeightViewModel.getWeightReceivingList with the page
 * number and the scan field's text. The results come back through the observer in createObserver,
 * which replaces the list on page 1 and appends on later pages. An editor action, a scan result or
 * resuming the fragment sets curPage to 1 before querying, while the footer's load-more callback
 * increments it. The observer reads the shared curPage field, so it must be set before each
 * request is sent.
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
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.WeightPickBean
import com.talnelin.pda.cwms.databinding.FragmentWeightPickListBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ui.adapter.WeightPickListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestWeightViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import com.she.framework.core.base.viewmodel.BaseViewModel

class WeightPickListFragment : BaseDbFragment<BaseViewModel, FragmentWeightPickListBinding>() {

    private var title: String = ""
    /**
     * Page number sent with each request, starting at 1; the observer compares it to 1 to tell a
     * fresh search from a load-more.
     */
    private var curPage = 1
    private var footView: DefineLoadMoreView? = null


    private val requestWeightViewModel: RequestWeightViewModel by viewModels()
    private val weightListAdapter: WeightPickListAdapter by lazy { WeightPickListAdapter(arrayListOf()) }


    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            title = it.getString("title")!!
        }

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.initClose(title) {
            nav().navigateUp()
        }

        addLoadingObserve(requestWeightViewModel)
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener {
            _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // A new search restarts at page 1 so that the observer replaces the rows instead
                // of appending them.
                curPage = 1
                requestWeightViewModel.getWeightReceivingList(curPage, requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
            }
            // Returning true consumes every editor action, including ones that do not start a
            // query.
            true
        }

        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)

        recyclerView.init(
            LinearLayoutManager(context),
            weightListAdapter
        )
            .addItemDecoration(
                SpaceItemDecoration(0, ConvertUtils.dp2px(8f))
            )

        // Load-more requests the next page with the field's current text, so paging keeps the same
        // filter. For example, with page 1 shown, reaching the footer requests page 2, and the
        // observer appends it.
        footView = recyclerView.initFooter {
            curPage++
            requestWeightViewModel.getWeightReceivingList(curPage, requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
        }


        weightListAdapter.setOnItemClickListener { adapter, _, position ->
            val weightPickBean = adapter.data[position] as WeightPickBean
            nav().navigateAction(R.id.action_weightPickListFragment_to_weightPickDetailFragment,
                Bundle().apply {
                    putString("title",  "称重拣货")
                    putParcelable("data", weightPickBean)
                }
            )

        }

    }

    override fun onResume() {
        super.onResume()
        // The field is cleared before the request reads its text, so each resume reloads page 1
        // with an empty filter.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText("")
        curPage = 1
        requestWeightViewModel.getWeightReceivingList(curPage, requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())

    }


    override fun onScanResult(barcode: String?) {
        // A null or empty scan is ignored; otherwise the code is shown in the field and searched
        // from page 1.
        if(!TextUtils.isEmpty(barcode)){
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode)
            curPage = 1
            requestWeightViewModel.getWeightReceivingList(curPage, barcode!!)
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestWeightViewModel.weightPickList.observe(viewLifecycleOwner) { state ->
            // 加载更多的时候，如果没有数据，不再触发加载更多
            mDatabind.recyclerView.loadMoreFinish((state.data?.rows?.size ?: 0) <= 0, true)
            if (state.isSuccess) {
                PlayUtil.play(1, 0)
                // When there are no rows, only page 1 clears the list and announces it; an empty
                // later page keeps the rows already loaded.
                if (state.data == null || state.data!!.rows.size <= 0) {
                    if (curPage == 1) {
                        TTsManager.getInstance().start("暂无数据")
                        ToastUtils.showShort("暂无数据")
                        weightListAdapter.setList(arrayListOf())
                    }
                } else {
                    if (curPage == 1) {
                        weightListAdapter.data.clear()
                        weightListAdapter.setList(state.data!!.rows)
                    }else {
                        weightListAdapter.addData(state.data!!.rows)
                    }
                }
                weightListAdapter.notifyDataSetChanged()
            } else {
                // On failure the error message is spoken and shown as a toast, and the list is
                // left unchanged.
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }

        }
    }


}
