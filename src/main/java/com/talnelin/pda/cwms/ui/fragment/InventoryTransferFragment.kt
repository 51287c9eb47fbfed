/*
 * A stock-transfer screen: the user scans a location barcode and then a goods barcode, sees the
 * matching move records in a paged list, and confirms one record at a time. Scans are routed by
 * whichever input field has focus to separate validation requests, and each validation reply is
 * handled by its own LiveData observer in createObserver. A successful location scan moves focus
 * to the goods field, and a successful goods scan, when both fields are filled, reloads the list.
 * Every list request reads both fields, and curPage is shared between the requesters and the list
 * observer, which replaces rows on page 1 and appends them otherwise. Confirming goes through a
 * dialog, then the view model, and a successful confirm reloads page 1.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.InventoryRecord
import com.talnelin.pda.cwms.databinding.FragmentInventoryTransferBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initFooter
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ui.adapter.InventoryTransAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestInventoryTransViewModel
import com.talnelin.pda.cwms.viewmodel.state.AllocationViewModel
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import cn.net.talnelin.voice.TTsManager

/**
 * @desc: 移库
 */
class InventoryTransferFragment : BaseDbFragment<AllocationViewModel, FragmentInventoryTransferBinding>() {
    //顶部标题
    private lateinit var title: String
    /**
     * Load-state wrapper around the list; its retry action below reloads from page 1.
     */
    private var loadsir: LoadService<Any>? = null
    private var footView: DefineLoadMoreView? = null
    /**
     * Page number of the latest list request. The inventoryRecord observer reads it when the reply
     * arrives, so each caller sets it before requesting.
     */
    private var curPage = 1
    private val requestInventoryTransViewModel: RequestInventoryTransViewModel by viewModels()
    /**
     * Starts with an empty list; rows come only from the inventoryRecord observer.
     */
    private val inventoryRecordAdapter: InventoryTransAdapter by lazy {
        InventoryTransAdapter(arrayListOf())
    }
    /**
     * Main-thread handler whose message callback handles no message kinds and returns false. It is
     * used only to post the warning dialog's delayed dismissal, which onDestroy clears.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper()) {
        when (it.what) {

        }
        false
    }
    /**
     * Record behind the last tapped confirm button; being lateinit, reading it before any tap
     * throws.
     */
    lateinit var clickData: InventoryRecord
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Needs a non-null "title" argument, because initClose on the next line reads title.
            title = it.getString("title")!!
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }
        // Focus starts on the location field, so onScanResult sends the first scan to location
        // validation.
        requireView().findViewById<EditText>(R.id.et_inventory).requestFocus()

        addLoadingObserve(requestInventoryTransViewModel)

        // A retry from the load-state view starts again at page 1, so the reply replaces the list.
        loadsir = mDatabind.recycleview.loadServiceInit {
            curPage = 1
            requestInventoryTransViewModel.getInventoryMovedList(
                curPage,
                requireView().findViewById<EditText>(R.id.et_inventory).text.toString(),
                requireView().findViewById<EditText>(R.id.et_code).text.toString()
            )
        }
        // Load-more raises curPage before requesting, so the reply is appended. For example, with
        // page 1 shown, scrolling to the footer requests page 2 and adds its rows below.
        footView = mDatabind.recycleview.init(LinearLayoutManager(context), inventoryRecordAdapter).apply {
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        }.initFooter {
            ++curPage
            requestInventoryTransViewModel.getInventoryMovedList(
                curPage,
                requireView().findViewById<EditText>(R.id.et_inventory).text.toString(),
                requireView().findViewById<EditText>(R.id.et_code).text.toString()
            )
        }

        //点击事件监听
        inventoryRecordAdapter.setChildClick { data, view, position ->
            if (view.id == R.id.tv_sure) {//移库
                clickData = data
                showDialog(clickData) {
                    submitData(clickData)
                }
            }
        }
    }

    /**
     * Builds a title-less confirmation dialog. The submit button dismisses it and then runs
     * onclick, while cancel only dismisses. It uses requireActivity, so the fragment must be
     * attached.
     */
    private fun showDialog(clickData: InventoryRecord, onclick: () -> Unit) {
        val notice_dialog = context?.let { Dialog(requireActivity()) }
        notice_dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        notice_dialog.setCancelable(true)
        notice_dialog.setContentView(R.layout.dialog_quit_layout)
        val tv_content: TextView = notice_dialog.findViewById(R.id.tv_content)
        val tv_cancel: TextView = notice_dialog.findViewById(R.id.tv_cancel)
        val tv_sure: TextView = notice_dialog.findViewById(R.id.tv_submit)
        tv_content.text = "提交后将完成移库操作，请确认"
        tv_cancel.setOnClickListener {
            notice_dialog.dismiss()
        }
        tv_sure.setOnClickListener {
            notice_dialog.dismiss()
            onclick()
        }
        notice_dialog.show()
    }

    /**
     * Sends the one record's moveId as a single-element array; the outcome comes back through
     * confirmData.
     */
    internal fun submitData(clickData: InventoryRecord) {
        requestInventoryTransViewModel.confirm(arrayOf(clickData.moveId.toString()))
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads page 1 with the current field values. curPage is reset to 1 so
        // the rows replace the list.
        curPage = 1
        requestInventoryTransViewModel.getInventoryMovedList(
            curPage,
            requireView().findViewById<EditText>(R.id.et_inventory).text.toString(),
            requireView().findViewById<EditText>(R.id.et_code).text.toString()
        )
    }

    override fun createObserver() {
        super.createObserver()
        // Three outcomes: success with an empty failMsgList announces completion and reloads page
        // 1; success with failure messages shows them joined by commas and keeps the list; a
        // failed request speaks an error, toasts it and opens the auto-closing warning dialog.
        requestInventoryTransViewModel.confirmData.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess) {
                if (response.data!!.failMsgList.isEmpty()) {
                    PlayUtil.play(1, 0)
                    TTsManager.getInstance().start("已完成移库")
                    ToastUtils.showLong("已完成移库")
                    curPage = 1
                    requestInventoryTransViewModel.getInventoryMovedList(
                        curPage,
                        requireView().findViewById<EditText>(R.id.et_inventory).text.toString(),
                        requireView().findViewById<EditText>(R.id.et_code).text.toString()
                    )
                } else {
                    PlayUtil.play(1, 0)
                    if (response.data != null && response.data!!.failMsgList.isNotEmpty()) {
                        ToastUtils.showLong(response.data!!.failMsgList.joinToString(","))
                    } else {
                        TTsManager.getInstance().start("移库操作失败，请重新处理")
                        ToastUtils.showLong("移库操作失败，请重新处理")
                    }
                }
            } else {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("移库操作失败，请重新处理")
                ToastUtils.showLong("移库操作失败，请重新处理")
                showWarmingDialog()
            }
        }
        // Reply to a location scan. On success, focus moves to the goods field, so the next scan
        // is handled as goods.
        requestInventoryTransViewModel.inventoryMoved.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess) {
                PlayUtil.play(1, 0)
                requireView().findViewById<EditText>(R.id.et_code).requestFocus()
            } else {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("请扫描有效的库位")
                ToastUtils.showLong("请扫描有效的库位")
            }
        }
        // Reply to a goods scan. The list reloads only when both fields hold text; otherwise
        // nothing more happens after the sound.
        requestInventoryTransViewModel.scanItem.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess) {
                PlayUtil.play(1, 0)
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_inventory).text.toString())
                    && !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_code).text.toString())
                ) {
                    curPage = 1
                    requestInventoryTransViewModel.getInventoryMovedList(
                        curPage,
                        requireView().findViewById<EditText>(R.id.et_inventory).text.toString(),
                        requireView().findViewById<EditText>(R.id.et_code).text.toString()
                    )
                }
            } else {
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("请扫描有效的商品")
                ToastUtils.showLong("请扫描有效的商品")
            }
        }
        // The footer is finished before the success check; its first argument is true when the
        // reply has no rows.
        requestInventoryTransViewModel.inventoryRecord.observe(viewLifecycleOwner) { response ->
            mDatabind.recycleview.loadMoreFinish(response.data!!.rows.size <= 0, true)
            if (response.isSuccess) {
                if (response.data!!.rows.size > 0) {
                    PlayUtil.play(1, 0)
                    // Page 1 clears and replaces the rows. A later page appends, so after page 1
                    // with 10 rows, page 2 with 5 rows shows 15.
                    if (curPage == 1) {
                        inventoryRecordAdapter.data.clear()
                        response.data?.apply {
                            inventoryRecordAdapter.setList(response.data!!.rows)
                            inventoryRecordAdapter.notifyDataSetChanged()
                        }
                    } else {
                        response.data?.apply {
                            inventoryRecordAdapter.addData(response.data!!.rows)
                            inventoryRecordAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    // An empty page leaves the current rows untouched and plays a different sound
                    // code from the non-empty case.
                    PlayUtil.play(3, 0)
                    ToastUtils.showLong("暂无数据")
                    Log.d("TAGG", "暂无数据")
                }
            } else {
                PlayUtil.play(3, 0)
                ToastUtils.showLong(response.errorMsg)
                Log.d("TAGG", response.errorMsg.toString())
            }
        }
    }


    /**
     * Warning shown after a failed confirm request. Touches outside do not close it, but the back
     * button can, and the delayed post on mHandler closes it if it is still showing.
     */
    private fun showWarmingDialog() {
        val notice_dialog = context?.let { Dialog(requireActivity()) }
        notice_dialog!!.setCancelable(true)
        notice_dialog.setCanceledOnTouchOutside(false)
        notice_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        notice_dialog.setCancelable(true)
        notice_dialog.setContentView(R.layout.dialog_warming_layout)

        // closes the warning automatically after 3 seconds
        mHandler.postDelayed({
            if (notice_dialog.isShowing) {
                notice_dialog.dismiss()
            }
        }, 3000)
        notice_dialog.show()
    }

    /**
     * Routes the scan by focus: a scan into the location field fills it, puts the cursor at the
     * end and asks for location validation. A scan into the goods field does the same and asks for
     * goods validation.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode.toString())) {
            if (requireView().findViewById<EditText>(R.id.et_inventory).hasFocus()) {
                requireView().findViewById<EditText>(R.id.et_inventory).setText(barcode.toString())
                requireView().findViewById<EditText>(R.id.et_inventory)
                    .setSelection(barcode.toString().length)
                requestInventoryTransViewModel.scanInventoryMoved(barcode.toString())
            }
            if (requireView().findViewById<EditText>(R.id.et_code).hasFocus()) {
                requireView().findViewById<EditText>(R.id.et_code).setText(barcode.toString())
                requireView().findViewById<EditText>(R.id.et_code)
                    .setSelection(barcode.toString().length)
                // Reset before goods validation so the reload started by the scanItem observer
                // replaces the list rather than appending.
                curPage = 1
                requestInventoryTransViewModel.scanInventoryGoods(barcode.toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending auto-dismiss so it cannot run against the dialog after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }
}
