/*
 * Shows and saves one switch that turns consumable use on or off for batch review. initView asks
 * the request model for the current setting, and both loading and saving report through
 * settingResponse, so one observer handles both. A successful result with data updates the cache,
 * marks the value as confirmed and rebinds the switch. A failure puts the switch back and plays,
 * speaks and toasts the error. Until the first successful result the switch has no listener, so
 * toggling it sends nothing.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.databinding.FragmentBatchReviewSettingBinding
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestBatchRevieModel

/**
 * 仓库-集单复核
 */
class BatchReviewSettingFragment : BaseDbFragment<BaseViewModel, FragmentBatchReviewSettingBinding>() {

    private val batchRevieListModel by viewModels<RequestBatchRevieModel>()
    private var title = ""
    /**
     * This is the last value the server returned. It stays null until the first success, and a
     * failure before then leaves the switch untouched.
     */
    private var confirmedConsumable: Boolean? = null
    /**
     * This flag is true only during the programmatic revert, so the change listener skips that
     * change instead of sending another save.
     */
    private var revertingSwitch = false

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // When arguments are present they must carry "title", or the !! throws.
            title = it.getString("title")!!
        }
        getView()!!.findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }
        addLoadingObserve(batchRevieListModel)
        //查询当前状态
        val bean = com.talnelin.pda.cwms.data.model.bean.BatchReviewSettingBean()
        // An empty bean with 0 asks for the current value, while the switch listener sends 1 with
        // the new value.
        batchRevieListModel.getBatchReviewSetting(bean, 0)
    }

    override fun onScanResult(barcode: String?) {
    }

    override fun createObserver() {
        super.createObserver()
        batchRevieListModel.settingResponse.observe(viewLifecycleOwner) { resultState ->
            when {
                resultState.isSuccess -> {
                    //服务器查询正常执行
                    if (resultState.data!= null){
                        val bean = resultState.data as com.talnelin.pda.cwms.data.model.bean.BatchReviewSettingBean
                        CacheUtil.setBatchReviewConsumable(bean.useConsumable)
                        confirmedConsumable = bean.useConsumable

                        // The listener is removed before isChecked is set so that loading a value
                        // does not send it back as a save. A successful save response also runs
                        // this branch and attaches a fresh listener.
                        getView()!!.findViewById<SwitchCompat>(R.id.switch_consumable).setOnCheckedChangeListener(null)
                        getView()!!.findViewById<SwitchCompat>(R.id.switch_consumable).isChecked = bean.useConsumable
                        getView()!!.findViewById<SwitchCompat>(R.id.switch_consumable).setOnCheckedChangeListener { buttonView, isChecked ->
                            if (revertingSwitch) return@setOnCheckedChangeListener
                            val bean = com.talnelin.pda.cwms.data.model.bean.BatchReviewSettingBean()
                            bean.useConsumable = isChecked
                            // If this save fails, the failure branch returns the switch to the
                            // last confirmed value and reports the error.
                            batchRevieListModel.getBatchReviewSetting(bean, 1)
                        }
                    }
                }
                else -> {
                    // On failure the switch returns to the last confirmed value and the cache stays as it was.
                    confirmedConsumable?.let {
                        // For example, if confirmed is true and the user turns the switch off and
                        // the save fails, the switch goes back on without calling the listener.
                        revertingSwitch = true
                        getView()!!.findViewById<SwitchCompat>(R.id.switch_consumable).isChecked = it
                        revertingSwitch = false
                    }
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        }

    }
}
