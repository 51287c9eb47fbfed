/*
 * Lets the user turn personal picking and return options on and off, each backed by a flag on the
 * cached user. The switches are first set from the cached user. Listeners then send each change to
 * the settings view model, and observers on its result streams copy the switch state back into the
 * cache. Some switches are linked: changing one may flip another in code, and that flip fires the
 * other switch's own listener, so one tap can send two or three updates.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.databinding.FragmentPersonSettingBinding
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestPersonSettingViewModel
import com.she.framework.core.base.viewmodel.BaseViewModel

class PersonSettingFragment : BaseDbFragment<BaseViewModel, FragmentPersonSettingBinding>() {
    private val settingViewModel by viewModels<RequestPersonSettingViewModel>()
    var title = "个人设置"

    override fun initView(savedInstanceState: Bundle?) {
        // Loading state is tied to the settings view model, since every request on this screen
        // goes through it rather than the base view model.
        addLoadingObserve(settingViewModel)

        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }

        // The switches are restored before any listener is attached, so setting isChecked here
        // sends no requests; if the listeners were added first, every opening of the screen would
        // send one update per flag. With no cached user, all switches keep their layout defaults.
        CacheUtil.getUser()?.let {
            requireView().findViewById<SwitchCompat>(R.id.sw_pick_container).isChecked =
                CacheUtil.getUser()!!.pickContainerFlag
            requireView().findViewById<SwitchCompat>(R.id.sw_pic).isChecked =
                CacheUtil.getUser()!!.pickPictureFlag
            requireView().findViewById<SwitchCompat>(R.id.sw_barcode).isChecked =
                CacheUtil.getUser()!!.pickNoBarcodeFlag
            requireView().findViewById<SwitchCompat>(R.id.sw_limit).isChecked =
                CacheUtil.getUser()!!.pickScanningFlag
            requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid).isChecked =
                CacheUtil.getUser()!!.pickLayoutFlag
            requireView().findViewById<SwitchCompat>(R.id.sw_return_prefix_auto_cut_off).isChecked =
                CacheUtil.getUser()!!.r02tTruncateFlag
        }

        requireView().findViewById<SwitchCompat>(R.id.sw_pick_container)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked && requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid).isChecked) {
                    requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid).isChecked = false
                }
                settingViewModel.updateFlag(isChecked)
            }

        requireView().findViewById<SwitchCompat>(R.id.sw_pic).setOnCheckedChangeListener { buttonView, isChecked ->
            settingViewModel.updatePicFlag(isChecked)
        }

        requireView().findViewById<SwitchCompat>(R.id.sw_barcode).setOnCheckedChangeListener { buttonView, isChecked ->
            settingViewModel.setNoBarcodePickFlag(isChecked)
        }

        requireView().findViewById<SwitchCompat>(R.id.sw_limit)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                //下面代码跟扫描网络冲突
                if (isChecked && requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid).isChecked) {
                    requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid).isChecked = false
                }
                settingViewModel.updateScanLimitFlag(isChecked)
            }

        requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                //点击扫描网格时，开启必须拣货容器，关闭扫描控制
                if (isChecked) {
                    // Each forced change fires that switch's listener. The container listener
                    // sends updateFlag(true) and does not touch the grid, because it only reacts
                    // to being turned off. The limit listener sends updateScanLimitFlag(false).
                    // updateScanGird(true) is sent last. Turning scan grid off changes no other
                    // switch.
                    if (!requireView().findViewById<SwitchCompat>(R.id.sw_pick_container).isChecked) {
                        requireView().findViewById<SwitchCompat>(R.id.sw_pick_container).isChecked =
                            true
                    }
                    if (requireView().findViewById<SwitchCompat>(R.id.sw_limit).isChecked) {
                        requireView().findViewById<SwitchCompat>(R.id.sw_limit).isChecked = false
                    }
                }
                settingViewModel.updateScanGird(isChecked)
            }

        requireView().findViewById<SwitchCompat>(R.id.sw_return_prefix_auto_cut_off)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked && !requireView().findViewById<SwitchCompat>(R.id.sw_return_prefix_auto_cut_off).isChecked) {
                    requireView().findViewById<SwitchCompat>(R.id.sw_return_prefix_auto_cut_off).isChecked =
                        true
                }
                settingViewModel.updateR02TTruncateFlag(isChecked)
            }
    }

    /**
     * Every observer here follows one pattern and reads its switch when the result arrives, not
     * when the request was sent. So if the user toggles again before a reply, the cache takes the
     * latest switch state. On failure the switch is not turned back, so the screen can differ from
     * the cache until it is reopened and restored from the cache.
     */
    override fun createObserver() {
        super.createObserver()
        // On success the cached flag is set to the switch's current state, so the cache follows the
        // setting the user last chose. Failures are reported by tone, speech and a toast.
        settingViewModel.updateScanGird.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                // With no cached user, a success is only sounded and nothing is saved.
                CacheUtil.getUser()?.let { user ->
                    user.pickLayoutFlag = requireView().findViewById<SwitchCompat>(R.id.sw_scan_grid).isChecked
                    CacheUtil.setUser(user)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        })

        // One linked tap can send several requests, for example turning scan grid on may also
        // update the container and limit flags. Each reply then arrives on its own stream and
        // plays its own tone.
        settingViewModel.updatePickContainerFlag.observe(
            viewLifecycleOwner,
            Observer { resultState ->
                if (resultState.isSuccess) {
                    PlayUtil.play(1, 0)
                    CacheUtil.getUser()?.let { user ->
                        user.pickContainerFlag = requireView().findViewById<SwitchCompat>(R.id.sw_pick_container).isChecked
                        CacheUtil.setUser(user)
                    }
                } else {
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            })

        settingViewModel.updatePicFlag.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                CacheUtil.getUser()?.let { user ->
                    user.pickPictureFlag = requireView().findViewById<SwitchCompat>(R.id.sw_pic).isChecked
                    CacheUtil.setUser(user)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        })

        settingViewModel.updateNoBarcodeFlag.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                CacheUtil.getUser()?.let { user ->
                    user.pickNoBarcodeFlag = requireView().findViewById<SwitchCompat>(R.id.sw_barcode).isChecked
                    CacheUtil.setUser(user)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        })

        settingViewModel.updateScanLimitFlag.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                CacheUtil.getUser()?.let { user ->
                    user.pickScanningFlag = requireView().findViewById<SwitchCompat>(R.id.sw_limit).isChecked
                    CacheUtil.setUser(user)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        })

        // Follows the same rules as the observers above. The cached flag is set from the truncate
        // switch's current state here too.
        settingViewModel.updateR02TTruncate.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                CacheUtil.getUser()?.let { user ->
                    user.r02tTruncateFlag = requireView().findViewById<SwitchCompat>(R.id.sw_return_prefix_auto_cut_off).isChecked
                    CacheUtil.setUser(user)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        })
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Scans are ignored on this screen.
     */
    override fun onScanResult(barcode: String?) {
    }

}
