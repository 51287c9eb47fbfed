/*
 * Checks cancelled orders one by one and keeps a list of those confirmed. A code typed and
 * submitted from the keyboard, or read by the scanner through onScanResult, goes through search to
 * the view model. Each successful result adds its returned value to the adapter once and shows the
 * list size as the confirmed count. A failure plays a sound, speaks the error and shows it as a
 * toast, and it leaves the list unchanged.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.databinding.FragmentCancelOrderVerificationBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ui.adapter.CancelOrderVerificationAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.CancelOrderVerificationViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 * Description:撤单核单
 */
class CancelOrderVerificationFragment : BaseDbFragment<BaseViewModel, FragmentCancelOrderVerificationBinding>() {

    private val cancelOrderVerModel by viewModels<CancelOrderVerificationViewModel>()
    private var loadsir: LoadService<*>? = null
    //标题
    private var title: String = ""

    /**
     * The adapter starts empty, and its data list is the only record of which orders have been
     * confirmed.
     */
    private val cancelOrderVerificationAdapter: CancelOrderVerificationAdapter by lazy {
        CancelOrderVerificationAdapter(ArrayList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            title = it.getString("title")!!
        }
        getView()!!.findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }
        loadsir = mDatabind.recyclerView.loadServiceInit {
        }
        // Items are spaced with a decoration built from 0 and 8dp converted to pixels for the
        // screen density.
        getView()!!.findViewById<SwipeRecyclerView>(R.id.recycler_view).init(LinearLayoutManager(context), cancelOrderVerificationAdapter).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))


        // Send, Done or an Enter key-down all submit the code, so IME buttons and scanners that
        // type then press Enter work the same way.
        getView()!!.findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (null != event && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                // An empty field is ignored, so pressing Enter on nothing sends no request.
                if (!TextUtils.isEmpty(getView()!!.findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())) {
                    search(getView()!!.findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
                }
            }
            // The listener returns true for every action, matched or not, so the IME's default
            // handling such as moving focus never runs.
            true
        }

        // Focus goes to the input so that typed or wedge-scanned text lands there right away.
        getView()!!.findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
    }

    override fun createObserver() {
        super.createObserver()


        cancelOrderVerModel.cancelOrderResult.observe(viewLifecycleOwner) { resultState ->
            when {
                resultState.isSuccess -> {
                    //服务器校验单号是否正常
                    PlayUtil.play(1, 0)
                    // The duplicate check compares the text of the returned data, not the scanned
                    // code, by a linear search of the list. If the same order is scanned twice,
                    // the success sound plays both times but the list stays at one entry.
                    if (!cancelOrderVerificationAdapter.data.contains(resultState.data.toString())){
                        cancelOrderVerificationAdapter.addData(resultState.data.toString())
                    }
                    // The count always equals the list size, so it rises only when a new order is
                    // added.
                    getView()!!.findViewById<TextView>(R.id.tv_confirmedNum).text = cancelOrderVerificationAdapter.data.size.toString()
                }
                else -> {
                    // The failure sound uses a different first argument from the success sound.
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        }

    }

    override fun onScanResult(barcode: String?) {
        // Null or empty scans are skipped before the !!, so search always gets a non-empty code.
        if (!TextUtils.isEmpty(barcode)) {
            search(barcode!!)
        }
    }


    /**
     * Both the keyboard and the scanner paths end here. This method only forwards the code, and
     * the result arrives asynchronously through cancelOrderResult.
     */
    fun search(barcode: String){
        cancelOrderVerModel.queryCancelOrderVerification(barcode)
    }
}
