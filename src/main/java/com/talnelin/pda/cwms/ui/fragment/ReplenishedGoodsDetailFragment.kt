package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.ReplenishedGoodsDetailResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishedGoodsUnShelveLocationInfo
import com.talnelin.pda.cwms.databinding.FragmentReplenishedGoodsDetailBinding
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ui.adapter.ReplenishedGoodsDetailOrderInfoAdapter
import com.talnelin.pda.cwms.ui.adapter.ReplenishedGoodsDetailUnShelveLocationAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestReplenishedListDetailViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_replenished_goods_detail.*

/**
 * <pre>
 *     desc   :被补补货详情
 * </pre>
 */
class ReplenishedGoodsDetailFragment :
    BaseDbFragment<BaseViewModel, FragmentReplenishedGoodsDetailBinding>() {
    val requestLastPickViewModel: RequestReplenishedListDetailViewModel by viewModels()
    private lateinit var loadsir: LoadService<Any>
    private lateinit var currentEditText: EditText
    var replenishedGoodsDetailResponse: ReplenishedGoodsDetailResponse =
        ReplenishedGoodsDetailResponse()

    private var isItemHasFocus = false
    private var focusOfItem = -1 //得到焦点的item类型，1 为下架库位
    private var focusItemIndex = -1 //获取该item所在的position
    // The location adapter posts here when a row field gains focus: arg1 is the position and arg2
    // the item type. Both what values are handled alike. Returning false also runs the Handler's
    // own handleMessage, which does nothing here.
    private val mHandler: Handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            1 -> {
                isItemHasFocus = true
                focusOfItem = it.arg2
                focusItemIndex = it.arg1
            }
            2 -> {
                isItemHasFocus = true
                focusOfItem = it.arg2
                focusItemIndex = it.arg1
            }
        }
        false
    }

    private val replenishedGoodsLocationInfoAdapter: ReplenishedGoodsDetailUnShelveLocationAdapter by lazy {
        ReplenishedGoodsDetailUnShelveLocationAdapter(ArrayList(),mHandler)
    }

    private val replenishedGoodsOrderInfoAdapter : ReplenishedGoodsDetailOrderInfoAdapter by lazy {
        ReplenishedGoodsDetailOrderInfoAdapter(ArrayList())
    }

    private var title: String = ""
    private var type: String = ""
    private var replLotNum: String = ""
    var curPage = 1;

    override fun initView(savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null) {
            // When arguments are present, all three keys must be set; a missing key throws here.
            title = args.getString("title")!!
            type = args.getString("type")!!
            replLotNum = args.getString("replLotNum")!!
        }
        addLoadingObserve(requestLastPickViewModel)
        //状态页配置
        loadsir =
            mDatabind.recyclerViewLocation.loadServiceInit {
                // 点击重试时触发的操作
                loadsir.showLoading()
                requestLastPickViewModel.requestReplenishedBatchListData(
                    replLotNum, type
                )
            }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }
        recycler_view_location.init(
            LinearLayoutManager(context),
            replenishedGoodsLocationInfoAdapter
        ).addItemDecoration(
            SpaceItemDecoration(
                0, ConvertUtils.dp2px(
                    8f
                )
            )
        )
        recycler_view_replenished_order.init(
            LinearLayoutManager(context),
            replenishedGoodsOrderInfoAdapter
        ).addItemDecoration(
            SpaceItemDecoration(
                0, ConvertUtils.dp2px(
                    8f
                )
            )
        )
        bt_submit_all.setOnClickListener {
            val data = replenishedGoodsLocationInfoAdapter?.data
            // Submitting needs at least one location row and a non-empty replIdList from the
            // loaded detail.
            if (replenishedGoodsLocationInfoAdapter == null ||
                (data == null || data.size <= 0) || replenishedGoodsDetailResponse.replIdList.isNullOrEmpty()
            ) {
                ToastUtils.showLong("数据异常,被补单暂不可操作")
                TTsManager.getInstance().start("数据异常,被补单暂不可操作")
                PlayUtil.play(2, 0)
                return@setOnClickListener
            }
            checkSubmitData()
        }
    }


    private fun checkSubmitData() {
        val data = replenishedGoodsLocationInfoAdapter.data
        var shouldReplQuantity = 0
        var sumSubmit: Int = 0
        data.forEach {
            shouldReplQuantity += it.shouldReplQuantity
            // The rows' actualQuantity is the amount already done, so already-done and current
            // amounts are both counted. Example: shouldReplQuantity 10 and actualQuantity
            // 4; a scan sets currentOperateQuantity to 6, the sum is 10 and no confirmation is
            // asked. A sum of 11 would open the dialog.
            sumSubmit = sumSubmit + it.actualQuantity + it.currentOperateQuantity

        }
        if (sumSubmit > shouldReplQuantity) {
            showMessage(
                "当前提交补货数量大于补货需求量，请确认是否提交？",
                positiveButtonText = "确定",
                positiveAction = { requestLastPickViewModel.checkRepTaskQuantity(replLotNum,getSubmitData(),replenishedGoodsDetailResponse.replIdList,type); },
                negativeButtonText = "取消",
                negativeAction = {})
        }else{
            requestLastPickViewModel.checkRepTaskQuantity(replLotNum,getSubmitData(),replenishedGoodsDetailResponse.replIdList,type)
        }
    }

    fun getSubmitData():ArrayList<ReplenishedGoodsUnShelveLocationInfo>{
        // Copies the rows, so overwriting each copy's actualQuantity with currentOperateQuantity
        // leaves the rows as they are for a rescan after a failed or cancelled check. Calling it
        // again gives the same result.
        val submitData = ArrayList(replenishedGoodsLocationInfoAdapter.data.map { it.copy() })
        submitData?.forEach {
            it.actualQuantity = it.currentOperateQuantity
        }
        return submitData
    }


    override fun onScanResult(result: String?) {
        // Scans are ignored until a row field has reported focus.
        if (result !=null && isItemHasFocus && focusOfItem != -1) {
            when (focusOfItem) {
                1 -> {
                    // Only type 1 rows (off-shelf location) react to scans. The scanned code must
                    // equal the locationName of the row that last took focus.
                    if (replenishedGoodsLocationInfoAdapter.data[focusItemIndex].locationName == result) {
                        PlayUtil.play(1, 0)
                        val replenishedGoodsUnShelveLocationDatas =
                            replenishedGoodsLocationInfoAdapter.data as ArrayList<ReplenishedGoodsUnShelveLocationInfo>
                        //后续如果有调整,再次扫描重置该值
                        replenishedGoodsUnShelveLocationDatas[focusItemIndex].currentOperateQuantity =
                            replenishedGoodsUnShelveLocationDatas[focusItemIndex].shouldReplQuantity - replenishedGoodsUnShelveLocationDatas[focusItemIndex].actualQuantity
                        val etBatch =
                            replenishedGoodsLocationInfoAdapter.getViewByPosition(
                                focusItemIndex,
                                R.id.et_scan_unshelve_location
                            ) as EditText
                        etBatch?.let {

                            it.setText(result)
                            it.setSelection(result.length)
                            // On the last row the focus stays where it is, so further scans keep
                            // hitting that row.
                            if (focusItemIndex == replenishedGoodsLocationInfoAdapter.data.size - 1) {
                                etBatch.requestFocus()
                                return
                            }
                            val nextItemIndex = focusItemIndex + 1

                            // Focus moves only when the next row's field view can be found.
                            // Otherwise the focus state stays on the current row.
                            if ((nextItemIndex <= replenishedGoodsLocationInfoAdapter.data.size - 1) && replenishedGoodsLocationInfoAdapter.getViewByPosition(
                                    nextItemIndex,
                                    R.id.et_scan_unshelve_location
                                ) != null
                            ) {
                                val etBatch =
                                    replenishedGoodsLocationInfoAdapter.getViewByPosition(
                                        nextItemIndex,
                                        R.id.et_scan_unshelve_location
                                    ) as EditText
                                // The focus state changes together with the delayed focus move. A
                                // scan arriving within the 500 ms still targets the current row.
                                etBatch.postDelayed({
                                    etBatch?.requestFocus()
                                    isItemHasFocus = true
                                    focusOfItem =
                                        1
                                    focusItemIndex = nextItemIndex
                                }, 500)
                            }
                        }
                        return
                    }else{
                        ToastUtils.showLong("非下架库位，请扫描正确的下架库位")
                        TTsManager.getInstance().start("非下架库位请扫描正确的下架库位")
                        PlayUtil.play(2, 0)
                        return
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The detail is fetched again on every resume; the retry action in initView makes the same
        // request.
        loadsir.showLoading()
        requestLastPickViewModel.requestReplenishedBatchListData(
            replLotNum, type
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops focus messages still queued from the adapter once the view is gone.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun createObserver() {
        super.createObserver()
        requestLastPickViewModel.replenishedBatchDataListData.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                it.data?.let {
                    replenishedGoodsDetailResponse = it
                    tv_replenished_batch_num.text = "被补批次号：${it.replLotNum}"
                    tv_customer_name.text = it.customerName.toString()
                    tv_replenished_order_count.text = "被补单数量：${it.relPasVOCount}"
                    tv_goods_name.text = it.itemName.toString()
                    tv_need_conut.text = it.shouldReplQuantity.toString()
                    // Only the two listed status codes get a label; any other code shows an empty
                    // status.
                    tv_order_status.text =
                        "状态：${if (it.status == "2041004") "已领取" else if (it.status == "2041001") "新记录" else ""}"

                    // An empty list in the response leaves the previously shown rows in place. The
                    // same holds for the order list below.
                    if (it.offShelveLocationList.size>0) {
                        replenishedGoodsLocationInfoAdapter.data.clear()
                        replenishedGoodsLocationInfoAdapter.setIsInitData(true)
                        replenishedGoodsLocationInfoAdapter.setList(it.offShelveLocationList)
                        replenishedGoodsLocationInfoAdapter.notifyDataSetChanged()
                    }

                    if (it.relPasVO.size>0) {
                        replenishedGoodsOrderInfoAdapter.data.clear()
                        replenishedGoodsOrderInfoAdapter.setList(it.relPasVO)
                        replenishedGoodsOrderInfoAdapter.notifyDataSetChanged()
                    }

                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showLong(it.errorMsg)
            }
            // The loading state is cleared whether the request succeeded or failed.
            loadsir.showSuccess()
        })
        requestLastPickViewModel.checkSubmitData.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                loadsir.showSuccess()
                // A passing check submits at once, with no further prompt.
                requestLastPickViewModel.submit(replLotNum,getSubmitData(),replenishedGoodsDetailResponse.replIdList,type)
            } else {
                PlayUtil.play(2, 0)
                // Code 400 is treated as a shortfall the user may confirm and submit anyway. Any
                // other error is only reported.
                if (it.errorCode == 400){
                    showMessage(
                        "补货数量不达到预期数量请确认是否提交？",
                        positiveAction = { requestLastPickViewModel.submit(replLotNum,getSubmitData(),replenishedGoodsDetailResponse.replIdList,type); },
                        negativeButtonText = "取消")
                }else{
                    ToastUtils.showLong(it.errorMsg)
                    TTsManager.getInstance().start(it.errorMsg)
                }
            }
        })
        requestLastPickViewModel.submitData.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                loadsir.showSuccess()
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start( "申请补货成功")
                // The screen is left only after a successful submit. On failure the entered
                // quantities stay for another try.
                nav().navigateUp()
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showLong(it.errorMsg)
            }
        })
    }

}
