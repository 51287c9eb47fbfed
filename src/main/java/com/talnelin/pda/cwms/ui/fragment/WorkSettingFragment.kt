/*
 * Shows and edits the picking work settings as a screen of switches and a radio group. On start,
 * an empty settings bean is sent through the view model with mode 0. Each successful response
 * replaces tempSetting, copies every flag into CacheUtil and redraws the controls. Each user
 * change edits tempSetting and sends the whole bean again with mode 1. A failed response is
 * reported by sound, speech and toast.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.WorkingSettingBean
import com.talnelin.pda.cwms.databinding.FragmentWorkSettingBinding
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestHomeMenuViewModel
import kotlinx.android.synthetic.main.fragment_work_setting.view.*

class WorkSettingFragment : BaseDbFragment<BaseViewModel, FragmentWorkSettingBinding>() {
    // Filled from the "title" argument; the !! makes a present-but-null value throw.
    var title: String = ""
    private val requestHomeMenuViewModel: RequestHomeMenuViewModel by viewModels()
    // Shared mutable copy of the last received settings; every listener edits it and sends it
    // whole, so unchanged fields keep their last loaded values.
    var tempSetting: WorkingSettingBean = WorkingSettingBean()
    override fun onScanResult(barcode: String?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            title = it.getString("title")!!
        }
        // The close action on the toolbar pops this screen off the navigation stack.
        view!!.toolbar.initClose(title){
           nav().navigateUp()
        }
        addLoadingObserve(requestHomeMenuViewModel)
        val bean = WorkingSettingBean()
        // Mode 0 is used only for this initial load; every save from setSetting uses mode 1.
        requestHomeMenuViewModel.getWorkSetting(bean,0)
    }
    override fun createObserver() {
        super.createObserver()
        requestHomeMenuViewModel.settingResponse.observe(viewLifecycleOwner){ResultState->
            if (ResultState.isSuccess){
               ResultState.data?.let {its->
                   tempSetting  = its
                   // The cache is written before the controls change, so other screens reading
                   // CacheUtil see the server values even if the view is not updated.
                   CacheUtil.setSpecifcation(its.specification) //拣货规格开关
                   CacheUtil.setGoodsForm(its.form) //拣货商品形态开关
                   CacheUtil.setGoodsExpirDate(its.expiryDate) //拣货商品有效期开关
                   CacheUtil.setGoodsBatch(its.goodsBatch)   //拣货商品批次开关
                   CacheUtil.setGoodsDiffBatchMerge(its.diffBatchGoodsMerge)    //合并相同商品开关
                   CacheUtil.setForceScanPick(its.setForceScanPick)   //强制扫描拣货开关
                   CacheUtil.setForceScanReview(its.setForceScanReview) //强制扫描复核开关
                   CacheUtil.setPickType(its.pickType)  //拣货作业顺序1-订单，2-商品
                   setSetting(its)
               }
            }else{
                // The error message is both spoken and shown, so it reaches the user whether or
                // not they are looking at the screen.
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(ResultState.errorMsg)
                ToastUtils.showShort(ResultState.errorMsg)
            }
        }
    }

    // Listeners must be removed first: setting isChecked fires a checked-change listener, so each
    // redrawn switch would otherwise send a save request of its own.
    private fun setSetting(its: WorkingSettingBean) {
        view!!.sw_pick_guige.setOnCheckedChangeListener(null)
        view!!.sw_goods_type.setOnCheckedChangeListener(null)
        view!!.sw_goods_date.setOnCheckedChangeListener(null)
        view!!.sw_goods_batch.setOnCheckedChangeListener(null)
        view!!.sw_merge_goods_diff_batch.setOnCheckedChangeListener(null)
        view!!.sw_force_scan_pick.setOnCheckedChangeListener(null)
        view!!.sw_force_scan_review.setOnCheckedChangeListener(null)
        view!!.rb_group.setOnCheckedChangeListener(null)

        view!!.sw_pick_guige.isChecked = its.specification//拣货规格开关
        view!!.sw_goods_type.isChecked = its.form //拣货商品形态开关
        view!!.sw_goods_date.isChecked = its.expiryDate //拣货商品有效期开关
        view!!.sw_goods_batch.isChecked = its.goodsBatch   //拣货商品批次开关
        view!!.sw_merge_goods_diff_batch.isChecked = its.diffBatchGoodsMerge    //合并相同商品开关
        view!!.sw_force_scan_pick.isChecked = its.setForceScanPick   //强制扫描拣货开关
        view!!.sw_force_scan_review.isChecked = its.setForceScanReview //强制扫描复核开关
        // Only 1 selects order; any other value, including 0 or an unknown code, selects goods.
        if(its.pickType == 1){
            view!!.rb_order.isChecked = true
        }else{
            view!!.rb_goods.isChecked = true
        }

        // For example, turning this switch off sets specification to false and sends the bean with
        // the other six flags and pickType as last loaded.
        view!!.sw_pick_guige.setOnCheckedChangeListener { compoundButton, b ->
            //请求接口-保存
            tempSetting.specification = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting,1)
        }
        view!!.sw_goods_type.setOnCheckedChangeListener { compoundButton, b ->
            tempSetting.form = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting,1)
        }
        view!!.sw_goods_date.setOnCheckedChangeListener { compoundButton, b ->
            tempSetting.expiryDate = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting,1)
        }
        view!!.sw_goods_batch.setOnCheckedChangeListener { compoundButton, b ->
            tempSetting.goodsBatch = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting,1)
        }
        view!!.sw_merge_goods_diff_batch.setOnCheckedChangeListener { compoundButton, b ->
            tempSetting.diffBatchGoodsMerge = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting,1)
        }
        view!!.sw_force_scan_pick.setOnCheckedChangeListener { compoundButton, b ->
            tempSetting.setForceScanPick = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting,1)
        }
        view!!.sw_force_scan_review.setOnCheckedChangeListener { compoundButton, b ->
            tempSetting.setForceScanReview = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting,1)
        }
        // An id matching neither button leaves pickType unchanged, but the bean is still sent.
        view!!.rb_group.setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                R.id.rb_goods ->{
                    tempSetting.pickType = 2
                }
                R.id.rb_order ->{
                    tempSetting.pickType = 1
                }

            }
            requestHomeMenuViewModel.getWorkSetting(tempSetting,1)
        }
    }


}
