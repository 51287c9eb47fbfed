package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.WorkingSettingBean
import com.talnelin.pda.cwms.databinding.FragmentSettingBinding
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestHomeMenuViewModel
import com.talnelin.pda.cwms.viewmodel.request.RequestPersonSettingViewModel

class SettingFragment : BaseDbFragment<BaseViewModel, FragmentSettingBinding>() {

    private var backCallback: OnBackPressedCallback? = null

    private val settingViewModel: RequestPersonSettingViewModel by viewModels()
    private val requestHomeMenuViewModel: RequestHomeMenuViewModel by viewModels()

    var tempSetting = WorkingSettingBean()

    override fun initView(savedInstanceState: Bundle?) {
        // The first callback closes the tip panel if it is open and only leaves the screen
        // otherwise. The second callback shows the tip panel in place of the content.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            ?.initWithRightTitleClose("设置", "", R.mipmap.icon_right_tip, R.mipmap.icon_back, {
            if (requireView().findViewById<ScrollView>(R.id.ll_tip)?.visibility == View.VISIBLE) {
                requireView().findViewById<ScrollView>(R.id.ll_tip)?.visibility = View.GONE
                requireView().findViewById<ScrollView>(R.id.sl_content)?.visibility = View.VISIBLE
            } else {
                nav().navigateUp()
            }
        }
        ) {
            if (requireView().findViewById<ScrollView>(R.id.ll_tip)?.visibility != View.VISIBLE) {
                requireView().findViewById<ScrollView>(R.id.ll_tip)?.visibility = View.VISIBLE
                requireView().findViewById<ScrollView>(R.id.sl_content)?.visibility = View.GONE
            }
        }

        // Loading observers are added before the first requests so their loading state is shown.
        addLoadingObserve(settingViewModel)
        addLoadingObserve(requestHomeMenuViewModel)
        personSetting()
        // The first load sends an empty bean with 0; edits from setSetting send tempSetting with
        // 1.
        requestHomeMenuViewModel.getWorkSetting(WorkingSettingBean(), 0)

        // 实例化
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        }
        // 添加回调
        requireActivity().onBackPressedDispatcher.addCallback(backCallback!!)
    }

    /**
     * Cached user flags are applied before the listeners are attached, so the initial state sends
     * no update requests.
     */
    private fun personSetting() {
        CacheUtil.getUser()?.apply {
            requireView().findViewById<SwitchCompat>(R.id.sw_pick_container)?.isChecked = pickContainerFlag
            requireView().findViewById<SwitchCompat>(R.id.sw_pic)?.isChecked = pickPictureFlag
            requireView().findViewById<SwitchCompat>(R.id.sw_barcode)?.isChecked = pickNoBarcodeFlag
            requireView().findViewById<SwitchCompat>(R.id.sw_limit)?.isChecked = pickScanningFlag
            requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid)?.isChecked = pickLayoutFlag
            requireView().findViewById<SwitchCompat>(R.id.sw_return_prefix_auto_cut_off)?.isChecked = r02tTruncateFlag
        }
        // Turning pick-container off also turns scan-grid off. That programmatic change fires the
        // scan-grid listener, which sends its own update.
        requireView().findViewById<SwitchCompat>(R.id.sw_pick_container)?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked && requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid)?.isChecked == true) requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid)?.isChecked = false
            settingViewModel.updateFlag(isChecked)
        }
        requireView().findViewById<SwitchCompat>(R.id.sw_pic)?.setOnCheckedChangeListener { buttonView, isChecked ->
            settingViewModel.updatePicFlag(isChecked)
        }
        requireView().findViewById<SwitchCompat>(R.id.sw_barcode)?.setOnCheckedChangeListener { buttonView, isChecked ->
            settingViewModel.setNoBarcodePickFlag(isChecked)
        }
        // Scan-limit and scan-grid exclude each other; enabling scan-limit clears scan-grid.
        requireView().findViewById<SwitchCompat>(R.id.sw_limit)?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid)?.isChecked == true) requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid)?.isChecked = false
            settingViewModel.updateScanLimitFlag(isChecked)
        }
        // Scan-grid requires pick-container on and scan-limit off. Each forced change triggers
        // that switch's own listener and request.
        requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid)?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                if (requireView().findViewById<SwitchCompat>(R.id.sw_pick_container)?.isChecked == false) requireView().findViewById<SwitchCompat>(R.id.sw_pick_container)?.isChecked = true
                if (requireView().findViewById<SwitchCompat>(R.id.sw_limit)?.isChecked == true) requireView().findViewById<SwitchCompat>(R.id.sw_limit)?.isChecked = false
            }
            settingViewModel.updateScanGird(isChecked)
        }
        requireView().findViewById<SwitchCompat>(R.id.sw_return_prefix_auto_cut_off)?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                if (requireView().findViewById<SwitchCompat>(R.id.sw_return_prefix_auto_cut_off)?.isChecked == false) requireView().findViewById<SwitchCompat>(R.id.sw_return_prefix_auto_cut_off)?.isChecked = true
            }
            settingViewModel.updateR02TTruncateFlag(isChecked)
        }
    }

    override fun createObserver() {
        super.createObserver()

        requestHomeMenuViewModel.settingResponse.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.apply {
                    // tempSetting becomes the response object itself, so later edits mutate and
                    // resend it.
                    tempSetting = this
                    CacheUtil.setSpecifcation(this.specification)
                    CacheUtil.setGoodsForm(this.form)
                    CacheUtil.setGoodsExpirDate(this.expiryDate)
                    CacheUtil.setGoodsBatch(this.goodsBatch)
                    CacheUtil.setGoodsDiffBatchMerge(this.diffBatchGoodsMerge)
                    CacheUtil.setForceScanPick(this.setForceScanPick)
                    CacheUtil.setForceScanReview(this.setForceScanReview)
                    CacheUtil.setPickSort(this.sort)
                    CacheUtil.setPickType(this.pickType)
                    CacheUtil.setSortType(this.sortType)
                    setSetting(this)
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }

        // On success the cached flag is copied from the switch, so the cache follows the setting
        // the user last chose. The same rule holds for the observers below.
        settingViewModel.updateScanGird.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                // Does nothing when no user is cached. The flag is written back by assigning
                // CacheUtil.getUser() again.
                CacheUtil.getUser()?.let { it1 ->
                    it1.pickLayoutFlag = requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid).isChecked
                    CacheUtil.setUser(it1)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
        settingViewModel.updatePickContainerFlag.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                CacheUtil.getUser()?.let { it1 ->
                    it1.pickContainerFlag = requireView().findViewById<SwitchCompat>(R.id.sw_pick_container).isChecked
                    CacheUtil.setUser(it1)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
        settingViewModel.updatePicFlag.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                CacheUtil.getUser()?.let { it1 ->
                    it1.pickPictureFlag = requireView().findViewById<SwitchCompat>(R.id.sw_pic).isChecked
                    CacheUtil.setUser(it1)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
        settingViewModel.updateNoBarcodeFlag.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                CacheUtil.getUser()?.let { it1 ->
                    it1.pickNoBarcodeFlag = requireView().findViewById<SwitchCompat>(R.id.sw_barcode).isChecked
                    CacheUtil.setUser(it1)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
        settingViewModel.updateScanLimitFlag.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                CacheUtil.getUser()?.let { it1 ->
                    it1.pickScanningFlag = requireView().findViewById<SwitchCompat>(R.id.sw_limit).isChecked
                    CacheUtil.setUser(it1)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
        settingViewModel.updateR02TTruncate.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                CacheUtil.getUser()?.let { it1 ->
                    it1.r02tTruncateFlag = requireView().findViewById<SwitchCompat>(R.id.sw_return_prefix_auto_cut_off).isChecked
                    CacheUtil.setUser(it1)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
    }

    /**
     * Listeners are detached before the boxes are filled from the server bean and reattached
     * afterwards. Without this, each programmatic isChecked change would fire
     * getWorkSetting(tempSetting, 1), and every response would call setSetting again.
     */
    private fun setSetting(its: WorkingSettingBean) {
        requireView().findViewById<CheckBox>(R.id.rb_pick_guige)?.setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.rb_goods_type)?.setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.rb_goods_date)?.setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.rb_goods_batch)?.setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(R.id.sw_merge_goods_diff_batch)?.setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(R.id.sw_force_scan_pick)?.setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(R.id.sw_force_scan_review)?.setOnCheckedChangeListener(null)
        requireView().findViewById<RadioGroup>(R.id.rb_group)?.setOnCheckedChangeListener(null)
        requireView().findViewById<RadioGroup>(R.id.rb_group_sort)?.setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(R.id.sw_pick_over_sort)?.setOnCheckedChangeListener(null)

        requireView().findViewById<CheckBox>(R.id.rb_pick_guige)?.isChecked = its.specification
        requireView().findViewById<CheckBox>(R.id.rb_goods_type)?.isChecked = its.form
        requireView().findViewById<CheckBox>(R.id.rb_goods_date)?.isChecked = its.expiryDate
        requireView().findViewById<CheckBox>(R.id.rb_goods_batch)?.isChecked = its.goodsBatch
        requireView().findViewById<SwitchCompat>(R.id.sw_merge_goods_diff_batch)?.isChecked = its.diffBatchGoodsMerge
        requireView().findViewById<SwitchCompat>(R.id.sw_force_scan_pick)?.isChecked = its.setForceScanPick
        requireView().findViewById<SwitchCompat>(R.id.sw_force_scan_review)?.isChecked = its.setForceScanReview
        requireView().findViewById<SwitchCompat>(R.id.sw_pick_over_sort)?.isChecked = its.sort
        // Only 1 selects rb_order. Any other value, including 0, shows rb_goods, but tempSetting
        // keeps the raw value until the user picks a button.
        if (its.pickType == 1) {
            requireView().findViewById<RadioButton>(R.id.rb_order)?.isChecked = true
        } else {
            requireView().findViewById<RadioButton>(R.id.rb_goods)?.isChecked = true
        }
        // Only 1 selects rb_bottom. Any other value shows rb_top; the listener below writes 2 for
        // rb_top.
        if (its.sortType == 1) {
            requireView().findViewById<RadioButton>(R.id.rb_bottom)?.isChecked = true
        } else {
            requireView().findViewById<RadioButton>(R.id.rb_top)?.isChecked = true
        }

        // Every edit sends the whole tempSetting bean with 1. The reply arrives through
        // settingResponse, which refreshes the cache and redraws all boxes.
        requireView().findViewById<CheckBox>(R.id.rb_pick_guige)?.setOnCheckedChangeListener { _, b ->
            tempSetting.specification = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting, 1)
        }
        requireView().findViewById<CheckBox>(R.id.rb_goods_type)?.setOnCheckedChangeListener { _, b ->
            tempSetting.form = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting, 1)
        }
        requireView().findViewById<CheckBox>(R.id.rb_goods_date)?.setOnCheckedChangeListener { _, b ->
            tempSetting.expiryDate = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting, 1)
        }
        requireView().findViewById<CheckBox>(R.id.rb_goods_batch)?.setOnCheckedChangeListener { _, b ->
            tempSetting.goodsBatch = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting, 1)
        }
        requireView().findViewById<SwitchCompat>(R.id.sw_merge_goods_diff_batch)?.setOnCheckedChangeListener { _, b ->
            tempSetting.diffBatchGoodsMerge = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting, 1)
        }
        requireView().findViewById<SwitchCompat>(R.id.sw_force_scan_pick)?.setOnCheckedChangeListener { _, b ->
            tempSetting.setForceScanPick = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting, 1)
        }
        requireView().findViewById<SwitchCompat>(R.id.sw_force_scan_review)?.setOnCheckedChangeListener { _, b ->
            tempSetting.setForceScanReview = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting, 1)
        }
        requireView().findViewById<SwitchCompat>(R.id.sw_pick_over_sort)?.setOnCheckedChangeListener { _, b ->
            tempSetting.sort = b
            requestHomeMenuViewModel.getWorkSetting(tempSetting, 1)
        }
        // Ids other than the two buttons leave pickType unchanged but still send the request.
        requireView().findViewById<RadioGroup>(R.id.rb_group)?.setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
            when (i) {
                R.id.rb_goods -> tempSetting.pickType = 2
                R.id.rb_order -> tempSetting.pickType = 1
            }
            requestHomeMenuViewModel.getWorkSetting(tempSetting, 1)
        }
        requireView().findViewById<RadioGroup>(R.id.rb_group_sort)?.setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
            when (i) {
                R.id.rb_bottom -> tempSetting.sortType = 1
                R.id.rb_top -> tempSetting.sortType = 2
            }
            requestHomeMenuViewModel.getWorkSetting(tempSetting, 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除回调
        backCallback?.remove()
    }

    /**
     * Scans are ignored on this screen.
     */
    override fun onScanResult(barcode: String?) {
    }
}
