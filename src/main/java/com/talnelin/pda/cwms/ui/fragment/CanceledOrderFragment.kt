/*
 * Shows a paged list of canceled orders, fetched either for a single pick id or for a list of pick
 * ids, depending on the "type" argument. initView reads the arguments and wires up three triggers.
 * The list footer loads the next page, swipe-to-refresh reloads page 1, and onResume also reloads
 * page 1. All of them call the same two view-model requests. The shared curPage field tells the
 * observer in createObserver whether to replace the adapter's list or append to it, so every
 * trigger sets curPage before it sends its request.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.CancleOrderResponse
import com.talnelin.pda.cwms.databinding.FragmentCanceledOrderBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestCanceledOrderViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

class CanceledOrderFragment : BaseDbFragment<BaseViewModel, FragmentCanceledOrderBinding>() {
    private var title: String = ""
    private var pickId: String? = null
    private var pickIds: ArrayList<String>? = null
    private var searchType = 0//0: 按单个拣货单查询,否则按多个拣货单查询
    /**
     * Read from the "sourceOfForm" argument, defaulting to 0 when the key is absent, and passed
     * unchanged into every request.
     */
    private var sourceOfForm = 0

    /**
     * Page number of the latest request; the observer reads it when the response arrives, so it
     * must be changed before the request is sent.
     */
    private var curPage = 1
    private val canceledListAdapter: CanceledListAdapter by lazy { CanceledListAdapter(arrayListOf()) }

    private val canceledOrderViewModel: RequestCanceledOrderViewModel by viewModels()
    private var footView: DefineLoadMoreView? = null
    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments, searchType stays 0 and pickId stays null, so none of the triggers
        // below sends a request.
        arguments?.let {
            title = it.getString("title")!!
            pickId = it.getString("pickId")
            pickIds = it.getStringArrayList("list")
            searchType = it.getInt("type")
            sourceOfForm = it.getInt("sourceOfForm")
        }
        addLoadingObserve(canceledOrderViewModel)

        //初始化 toolbar
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }
        //初始化 recyclerView
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context),
            canceledListAdapter
        ).apply {
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
            //初始化底部加载
            footView = initFooter {
                // Advanced before the call: with page 1 on screen, reaching the footer requests
                // page 2 and the observer appends its rows.
                curPage++
                if (searchType == 0) {
                    pickId?.let { canceledOrderViewModel.getCanceledList(it, curPage, sourceOfForm) }
                } else {
                    // Requests only when the id list holds at least one entry; an empty list sends
                    // nothing.
                    if (pickIds != null && pickIds?.size!! > 0 && pickIds != null) {
                        pickIds?.let {
                            canceledOrderViewModel.getCanceledListByManyPickOrder(
                                it,
                                curPage,
                                sourceOfForm
                            )
                        }
                    }
                }
            }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).apply {
            setOnRefreshListener {
                // Reset so that the response replaces the shown rows instead of being appended to
                // them.
                curPage = 1
                if (searchType == 0) {
                    pickId?.let { canceledOrderViewModel.getCanceledList(it, curPage, sourceOfForm) }
                } else {
                    if (pickIds != null && pickIds?.size!! > 0 && pickIds != null) {
                        pickIds?.let {
                            canceledOrderViewModel.getCanceledListByManyPickOrder(
                                it,
                                curPage,
                                sourceOfForm
                            )
                        }
                    }

                }
            }
            setColorSchemeResources(R.color.colorPrimary)
        }
    }

    override fun createObserver() {
        super.createObserver()
        canceledOrderViewModel.canceledData.observe(viewLifecycleOwner) {
            // The first argument is true when the returned page has no rows. This call runs before
            // the success check, so the footer and the refresh spinner are reset after both
            // successful and failed requests.
            requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).loadMoreFinish(it.data!!.rows.size <= 0, true)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (it.isSuccess) {
                if (it.data!!.rows.size > 0) {
                    PlayUtil.play(1, 0)
                    val canceledOrderResponse = it.data

                    canceledOrderResponse?.let {
                        // Page 1 comes from refresh or resume and replaces the list; any higher
                        // page comes from the footer and is added after the existing rows.
                        if (curPage == 1) {
                            canceledListAdapter.setList(it.rows)
                            canceledListAdapter.notifyDataSetChanged()
                        } else {
                            canceledListAdapter.addData(it.rows)
                            canceledListAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    // A successful but empty page leaves the adapter untouched, so rows from
                    // earlier pages stay visible while the message is spoken and shown.
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start("暂无数据")
                    ToastUtils.showShort("暂无数据")
                }
            } else {
                //失败回调
                //失败之后停留本页面
                PlayUtil.play(3, 0)
                // The server's error text is spoken and toasted, and the current list is kept.
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
    }

    /**
     * Scans are ignored on this screen.
     */
    override fun onScanResult(barcode: String?) {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display and each return from another screen,
        // so any pages loaded beyond page 1 are replaced by a fresh first page.
        curPage = 1
        if (searchType == 0) {
            pickId?.let { canceledOrderViewModel.getCanceledList(it, curPage, sourceOfForm) }
        } else {
            if (pickIds != null && pickIds?.size!! > 0 && pickIds != null) {
                pickIds?.let {
                    canceledOrderViewModel.getCanceledListByManyPickOrder(
                        it,
                        curPage,
                        sourceOfForm
                    )
                }
            }
        }
    }
}
