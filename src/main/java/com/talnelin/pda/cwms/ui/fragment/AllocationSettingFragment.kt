/*
 * Lets the user choose three allocation settings: mode, scan type and allocation way. Each is
 * stored as an index into a fixed label list on an AllocationViewModel scoped to the activity.
 * initView reads the title, wires the toolbar, shows the current labels and makes each row open a
 * bottom-sheet wheel. The wheel records the scrolled index and writes it to the view model on
 * confirm, with mode and type checked against each other. Every dismissal redraws all three labels
 * from the view model, so the screen always shows what was actually stored.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.she.core.loopview.LoopView
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.databinding.FragmentAllocationSettingBinding
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.viewmodel.state.AllocationViewModel

/**
 * 分播设置
 */
class AllocationSettingFragment : BaseDbFragment<AllocationViewModel, FragmentAllocationSettingBinding>() {

    /**
     * Stays empty unless the arguments carry a title.
     */
    private var title: String = ""

    /**
     * Assigned in initView before any click listener exists; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allocationViewModel: AllocationViewModel

    /**
     * Positions in these lists are the stored values: curMode 0 shows 分播墙模式 and 1 shows 格子号模式, so
     * every stored index must stay within 0..1.
     */
    var modeList: List<String> = mutableListOf("分播墙模式", "格子号模式")

    var typeList: List<String> = mutableListOf("逐件扫描", "逐单扫描")

    var allocationWayList: List<String> = mutableListOf("单商品分播", "商品汇总分播")

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // When arguments are present they must contain "title"; the !! throws if the key is
            // absent.
            title = it.getString("title")!!
        }
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.initClose(title) {
            nav().navigateUp()
        }
        // Taken from the activity's store, so other code that requests AllocationViewModel from
        // the same activity sees these settings.
        allocationViewModel = ViewModelProvider(requireActivity()).get(AllocationViewModel::class.java)
        // 初始化模式
        requireView().findViewById<TextView>(R.id.tv_mode).text = modeList[allocationViewModel.curMode]
        requireView().findViewById<TextView>(R.id.tv_type).text = typeList[allocationViewModel.curType]
        requireView().findViewById<TextView>(R.id.tv_allocation_way).text = allocationWayList[allocationViewModel.allocationWay]
        // The code passed here (0 mode, 1 type, 2 allocation way) picks which view model field the
        // confirm button writes.
        requireView().findViewById<RelativeLayout>(R.id.rl_mode).setOnClickListener {
            wheelDialg(0, modeList)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_type).setOnClickListener {
            wheelDialg(1, typeList)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_allocation_way).setOnClickListener {
            wheelDialg(2, allocationWayList)
        }
    }

    /**
     * 滚轮选择弹窗
     */
    private fun wheelDialg(code: Int, list: List<String>) {
        // Holds the wheel index for this dialog only; it stays 0 until the wheel listener reports
        // a position, so confirming without scrolling writes 0.
        var cur = 0
        // With no attached activity, no dialog is shown and nothing changes.
        activity?.let {
            // Binding the dialog to viewLifecycleOwner makes the materialdialogs lifecycle
            // extension dismiss it when the fragment's view is destroyed.
            val dialog =
                MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(viewLifecycleOwner)

            dialog.customView(
                R.layout.view_bottomsheets_warehouse,
                scrollable = true,
                horizontalPadding = true
            )
            dialog.cornerRadius(16f)
            dialog.show()
            val customView = dialog.getCustomView()
            val tvCancel = customView.findViewById<TextView>(R.id.tv_cancel)
            val tvConfirm = customView.findViewById<TextView>(R.id.tv_confirm)
            val etSearch = customView.findViewById<EditText>(R.id.et_search)
            val loopView = customView.findViewById<LoopView>(R.id.wheel)
            // The search field in the shared layout is not needed for these two-item lists.
            etSearch.visibility = View.GONE
            loopView.setCenterTextColor(resources.getColor(R.color.colorPrimary))
            loopView.setOuterTextColor(resources.getColor(R.color.text_content66))
            loopView.setDividerColor(resources.getColor(R.color.gray_e9))
            loopView.setTextSize(14F)
            loopView.setTextSizeCenter(16F)

            loopView.setItems(list)
            loopView.setNotLoop()
            // Called with the index of the item the wheel settles on.
            loopView.setListener {
                cur = it
            }
            tvCancel.setOnClickListener {
                // Cancelling still fires the dismiss listener, which redraws the labels with
                // unchanged values.
                dialog.cancel()
            }
            tvConfirm.setOnClickListener {
                when(code) {
                    0 -> {
                        // Grid-number mode (mode 1) allows only per-piece scanning (type 0). With
                        // type 1 set, choosing mode 1 resets mode to 0 and shows the warning.
                        if(allocationViewModel.curType != 1 || cur != 1) {
                            // Any other pair is stored as picked; for example, type 0 with mode 1
                            // gives curMode 1, and type 1 with mode 0 gives curMode 0.
                            allocationViewModel.curMode = cur
                        } else {
                            allocationViewModel.curMode = 0
                            ToastUtils.showLong("选择格子号分播只能选择逐件扫描")
                        }
                    }
                    1 -> {
                        // Mirror rule: while mode is 1, choosing type 1 resets type to 0.
                        if(allocationViewModel.curMode != 1 || cur != 1) {
                            allocationViewModel.curType = cur
                        } else {
                            allocationViewModel.curType = 0
                            ToastUtils.showLong("选择格子号分播只能选择逐件扫描")
                        }
                    }
                    2 -> {
                        // Allocation way has no dependency on mode or type, so it is stored as
                        // picked.
                        allocationViewModel.allocationWay = cur
                    }
                }

                // Closing the dialog here triggers the dismiss listener, which shows the new
                // values.
                dialog.cancel()
            }
            dialog.setOnDismissListener {
                // 弹窗dismiss后刷新显示
                if (view == null) return@setOnDismissListener
                requireView().findViewById<TextView>(R.id.tv_mode).text = modeList[allocationViewModel.curMode]
                requireView().findViewById<TextView>(R.id.tv_type).text = typeList[allocationViewModel.curType]
                requireView().findViewById<TextView>(R.id.tv_allocation_way).text = allocationWayList[allocationViewModel.allocationWay]
            }
        }
    }

    /**
     * Scans are ignored on this screen.
     */
    override fun onScanResult(barcode: String?) {
    }
}
