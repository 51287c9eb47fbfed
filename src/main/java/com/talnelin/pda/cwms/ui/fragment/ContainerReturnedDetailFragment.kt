/*
 * Shows the returned-to-stock records for one container, whose code comes in through the fragment
 * arguments. initView reads the code and asks the view model for that container's return location
 * list. Results arrive through two observed LiveData: onUnSubmitDetail turns each returned group
 * into a detail query, and onSubmitedOrderDetail merges matching details into those same groups in
 * place and refreshes the adapter from them. Every reply is announced with a sound cue, and
 * failures are also spoken and shown as a toast.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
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
import com.talnelin.pda.cwms.data.model.bean.ContainerReturnorderDetailRequest
import com.talnelin.pda.cwms.data.model.bean.ReturnBeanResponse
import com.talnelin.pda.cwms.data.model.bean.ReturnMergeBean
import com.talnelin.pda.cwms.databinding.FragmentContainerReturnedDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.ui.adapter.ContainerReturnMergeAdaptr
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestContainerReturnViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

class ContainerReturnedDetailFragment : BaseDbFragment<BaseViewModel, FragmentContainerReturnedDetailBinding>() {

    private val requestContainerreturnModel: RequestContainerReturnViewModel by viewModels()
    /**
     * Created lazily with an empty list and filled only by setList after a merge.
     */
    private val containerReturnMergeAdaptr by lazy { ContainerReturnMergeAdaptr(arrayListOf()) }
    /**
     * Stays empty when the fragment has no arguments, which leads to the spoken empty-code message
     * instead of a request.
     */
    var containerCode = ""

    var showPosition = -1
    /**
     * Passed as the page number of the location list request; nothing here changes it, so only
     * page 1 is ever requested.
     */
    var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // The double-bang throws if arguments exist but hold no string under "code".
            containerCode = it.getString("code")!!
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).initClose("已返库数据") {
            nav().navigateUp()
        }
        addLoadingObserve(requestContainerreturnModel)
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context),
            containerReturnMergeAdaptr.apply {
                // Read-only list: rows cannot be edited and each row shows its container.
                isEdit = false
                showContainer = true
            }
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8F)))
        if (!TextUtils.isEmpty(containerCode)) {
            requestContainerreturnModel.getUserContainerReturnLocationList(containerCode, page)
        } else {
            TTsManager.getInstance().start("容器编码为空")
            ToastUtils.showShort("容器编码为空")
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again when it is recreated.
        requestContainerreturnModel.submitedOrderDetail.observe(viewLifecycleOwner) {
            onSubmitedOrderDetail(it)
        }
        requestContainerreturnModel.unSubmitDetail.observe(viewLifecycleOwner) {
            onUnSubmitDetail(it)
        }
    }

    /**
     * 已提交的明细：先把匹配的包件明细并入本地未提交数据（同一标记、目的、物品和唯一键），再刷新本页面
     */
    private fun onSubmitedOrderDetail(it: DataUiState<ArrayList<ReturnBeanResponse.DataBean>?>) {
        if (it.isSuccess) {
            PlayUtil.play(1, 0)
            //更新
            requestContainerreturnModel.unSubmitDetail.value?.data?.forEach { old ->
                it.data?.forEach { new ->
                    if (old.normalFlag == new.normalFlag
                        && old.toLocationName == new.toLocationName
                        && old.itemName == new.itemName
                        && old.uniqueKey == new.uniqueKey
                        && old.orderDetail.none { d -> d.id == new.id }
                    ) {
                        // A detail is added only when all four fields match and no entry in the
                        // group already has its id, so a repeated delivery adds nothing. Example:
                        // a group holding id 5 that receives matching details 5 and 7 gains only
                        // 7.
                        old.orderDetail.add(ReturnMergeBean.OrderDetail().apply {
                            // The reply's actualQuantity becomes the entry's thisQuantity.
                            thisQuantity = new.actualQuantity
                            expressCode = new.expressCode
                            toLocationName = new.toLocationName
                            id = new.id
                        })
                    }
                }
            }
            // The groups were changed in place, so the adapter is refilled from unSubmitDetail
            // rather than from the reply; if unSubmitDetail has no value, null is passed.
            containerReturnMergeAdaptr.setList(requestContainerreturnModel.unSubmitDetail.value?.data)
        } else {
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start(it.errorMsg)
            ToastUtils.showShort(it.errorMsg)
        }

    }

    /**
     * 未提交的运单
     */
    private fun onUnSubmitDetail(it: DataUiState<ArrayList<ReturnMergeBean>?>) {
        if (it.isSuccess) {
            PlayUtil.play(1, 0)
            // Only a non-empty result leads to detail queries; a null or empty list is announced
            // as no data.
            if (it.data != null && it.data!!.size > 0) {
                val mData = arrayListOf<ContainerReturnorderDetailRequest>()
                if (it.data != null && it.data!!.size > 0) {
                    it.data!!.forEach {
                        mData.add(ContainerReturnorderDetailRequest().apply {
                            // Each query asks for the first page of up to 100 details of one
                            // group, keyed by this container plus that group's destination, flag
                            // and item id; three groups give three queries.
                            limit = 100
                            page = 1
                            // The fragment label is needed because the apply receiver has a
                            // containerCode field of its own.
                            containerCode = this@ContainerReturnedDetailFragment.containerCode
                            toLocationName = it.toLocationName
                            normalFlag = it.normalFlag
                            itemId = it.itemId
                        })
                    }
                }
                // Returns without a request when no query was built.
                if (mData.size == 0) {
                    return
                }
                // All queries are sent together in one call.
                requestContainerreturnModel.getUserContainerReturnLocationDetail(mData)
            } else {
                TTsManager.getInstance().start("暂无数据")
                ToastUtils.showShort("暂无数据");return
            }
        } else {
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start(it.errorMsg)
            ToastUtils.showShort(it.errorMsg)
        }
    }

    override fun onScanResult(barcode: String?) {

    }

}
