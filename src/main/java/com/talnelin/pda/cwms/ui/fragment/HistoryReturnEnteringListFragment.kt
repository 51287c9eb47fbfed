/*
 * Shows the history list of return entries in a swipe list and displays how many entries there
 * are. Each time the screen resumes it calls getHistoryReturnExpressData. The observer uses the
 * LiveData value only to check for success; the rows themselves come from returnEntryDataList on
 * the view model and go to the adapter. An empty result or a failure plays a sound, speaks the
 * message and shows it as a toast. Scans are ignored on this screen.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.databinding.FragmentHistoryReturnEntryListBinding
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ui.adapter.ReturnEnteringSwipeAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestHistoryReturnEnterViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 * 退货录入历史列表
 */
class HistoryReturnEnteringListFragment : BaseDbFragment<BaseViewModel, FragmentHistoryReturnEntryListBinding>() {

    private val returnViewModel: RequestHistoryReturnEnterViewModel by viewModels()
    /**
     * Text shown in the toolbar; it is read once, when initView sets up the toolbar.
     */
    var title = "退货录入"
    var curPage = 1
    private var footView: DefineLoadMoreView? = null
    /**
     * Built lazily with the fragment's context, so it is first created in initView, while the
     * fragment is attached.
     */
    private val returnEnterListAdapter by lazy { ReturnEnteringSwipeAdapter(context) }

    /**
     * Only sets up the toolbar and the list, with a vertical layout, 8 dp item spacing and the
     * adapter; data is loaded in onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {
        addLoadingObserve(returnViewModel)

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .initClose(title) {
                    nav().navigateUp()
            }


        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
            requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).adapter = returnEnterListAdapter


    }


    override fun createObserver() {
        super.createObserver()

        returnViewModel.returnEntryData.observe(viewLifecycleOwner, {
            if (it.isSuccess) {
                // With three entries, the adapter gets those three rows and the label reads
                // "单据总数：3".
                if (returnViewModel.returnEntryDataList != null && returnViewModel.returnEntryDataList.size > 0) {
                    returnEnterListAdapter.notifyDataSetChanged(returnViewModel.returnEntryDataList)
                    requireView().findViewById<TextView>(R.id.tv_submit_count).text = "单据总数：" + returnViewModel.returnEntryDataList.size
                } else {
                    // A successful but empty result gets the same sound, speech and toast
                    // treatment as a failure, with a fixed no-data message.
                    PlayUtil.play(3,0);
                    TTsManager.getInstance().start("暂无数据")
                    ToastUtils.showShort("暂无数据")
                }

            } else {
                PlayUtil.play(3,0);
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }

        })
    }
    override fun onResume() {
        super.onResume()
        // The list is requested on every resume, so returning to this screen reloads the history.
        returnViewModel.getHistoryReturnExpressData()

    }

    /**
     * Scans are ignored here.
     */
    override fun onScanResult(barcode: String?) {
    }

}
