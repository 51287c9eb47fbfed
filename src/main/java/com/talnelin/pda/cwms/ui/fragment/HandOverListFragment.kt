/*
 * Shows a paged list of hand-over tasks and opens the detail screen for a task that is tapped,
 * scanned or typed in. onResume resets curPage to 1 and requests the first page, and the footer's
 * load-more raises curPage and requests the next one. The list observer reads curPage to choose
 * between replacing and appending rows, so curPage must be set before each request. A scan, or
 * Send, Done or Enter in the code field, calls getHandOverByCode, and the observer of that result
 * opens the detail screen with the returned pickId or plays a sound and speaks the error.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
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
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.databinding.FragmentHandOverListBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ui.adapter.HandOverListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestHandOverViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

class HandOverListFragment : BaseDbFragment<BaseViewModel, FragmentHandOverListBinding>() {

    /**
     * Read from the "title" argument and forced non-null, so the argument must be present; it has
     * to be set before initClose below passes it to the toolbar.
     */
    private lateinit var title: String
    /**
     * Page of the latest list request; the observer replaces the list when this is 1 and appends
     * to it otherwise.
     */
    private var curPage = 1
    private val pickListAdapter by lazy { HandOverListAdapter(arrayListOf()) }
    private val handOverViewModel: RequestHandOverViewModel by viewModels()
    private var footView: DefineLoadMoreView? = null
    private lateinit var loadsir: LoadService<Any>


    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            title = it.getString("title")!!
        }

        // The retry action shows the loading state and asks for the first page again.
        loadsir =
            loadServiceInit(mDatabind.recyclerView) {
                showLoading(loadsir)
                handOverViewModel.requestHandOverList(1)
            }

        addLoadingObserve(handOverViewModel)
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .initClose(title) {
                nav().navigateUp()
            }
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
            .setOnEditorActionListener { _, actionId, event ->
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_DONE) || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                    handOverViewModel.getHandOverByCode(
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()
                    )
                }
                // Returns true for every editor action, so the event is consumed even when no
                // lookup was sent.
                true
            }
        // 初始化 recyclerView
        mDatabind.recyclerView.init(LinearLayoutManager(context), pickListAdapter).let {
            it.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
            //初始化footView
            footView = it.initFooter {
                curPage++
                handOverViewModel.requestHandOverList(curPage)
            }
        }

        // Tapping a row opens the detail screen with that row's pickId and a fixed title; the
        // isNotEmpty guard skips navigation when the adapter holds no rows.
        pickListAdapter.setOnItemClickListener { _, _, position ->
            // 传递数据包
            if (pickListAdapter.data.isNotEmpty()) {
                nav().navigateAction(
                    R.id.action_handOverListFragment_to_handOverDetailFragment,
                    Bundle().apply {
                        putString("title", "交接任务")
                        putString(
                            "pickId",
                            pickListAdapter.data[position].pickId
                        )
                    })
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Focus goes back to the code field each time the screen returns, so the next typed or
        // scanned code lands there.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
        // Resetting to page 1 before reloading makes the response replace the whole list, so a
        // return from the detail screen shows a fresh first page.
        curPage = 1
        handOverViewModel.requestHandOverList(curPage)
    }

    override fun onScanResult(barcode: String?) {
        /**
         * 判断EditText是否有焦点
         */

        if (!TextUtils.isEmpty(barcode)) {
            if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).hasFocus()) {
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode.toString())
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).clearFocus()
            }
            handOverViewModel.getHandOverByCode(barcode.toString())
        }

    }


    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {
        super.createObserver()
        handOverViewModel.pickTaskDataListData.observe(viewLifecycleOwner, {
            // Tells the list that this load finished, passing whether the page came back with no
            // rows.
            mDatabind.recyclerView.loadMoreFinish(it.data!!.rows.size <= 0, true)
            if (it.isSuccess) {
                PlayUtil.play(1,0);
                // Page 1 replaces the adapter's rows; any later page is added after the rows
                // already shown.
                if (curPage == 1) {
                    pickListAdapter.setList(it.data!!.rows)
                } else {
                    pickListAdapter.addData(it.data!!.rows)
                }
                pickListAdapter.notifyDataSetChanged()
            } else {
                PlayUtil.play(2,0);
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
                Log.d("TAGG", "fail 1")
            }
        })
        handOverViewModel.handOverDetailResponse.observe(viewLifecycleOwner, {
            // The result is kept and comes again on return to this list; only one that comes while the
            // screen is in front opens the detail.
            if (!isResumed) return@observe
            // A found task opens the same detail screen as tapping a row, using the pickId from
            // the lookup result; a failed lookup only plays a sound and speaks the error, with no
            // toast.
            if (it.isSuccess) {
                nav().navigateAction(
                    R.id.action_handOverListFragment_to_handOverDetailFragment,
                    Bundle().apply {
                        putString("title", "交接任务")
                        putString("pickId", it.data!!.pickId)
                    })
            } else {
                PlayUtil.play(2,0);
                TTsManager.getInstance().start(it.errorMsg)
                Log.d("TAGG", "fail 2")
            }
        })

    }

}
