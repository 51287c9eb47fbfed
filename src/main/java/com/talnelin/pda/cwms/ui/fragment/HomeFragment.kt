/*
 * Builds the warehouse home screen: user header, collapsible to-do dashboard, menu list, warehouse
 * picker and in-app update. lazyLoadData shows cached user data and requests system and warehouse
 * data; the warehouse result fixes the current warehouse and then requests to-do counts, cached
 * pick-id cleanup and work settings. Child menu taps are routed by menuCode to bottom-sheet
 * dialogs or to navigation actions that carry a "title" bundle. An update result can open a dialog
 * whose button requests storage permission, enqueues a DownloadManager job, waits for the
 * completion broadcast and then launches the package installer. The fields dialog, isDownloading,
 * filePath, mId, receiver and inputTrackNum carry state between these steps.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.net.talnelin.voice.TTsManager

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.she.core.loopview.LoopView
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.HomeMenuResponse
import com.talnelin.pda.cwms.data.model.bean.HomePersonData
import com.talnelin.pda.cwms.data.model.bean.HoneTodoResponse
import com.talnelin.pda.cwms.data.model.bean.MenuClassifyResponse
import com.talnelin.pda.cwms.data.model.bean.UpdateAppResponse
import com.talnelin.pda.cwms.data.model.bean.WareHouseResponse
import com.talnelin.pda.cwms.data.model.bean.WorkingSettingBean
import com.talnelin.pda.cwms.databinding.FragmentHomeBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showEmpty
import com.talnelin.pda.cwms.ext.showError
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.HomeMenuAdapter
import com.talnelin.pda.cwms.util.AppInfoUtil
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestHomeMenuViewModel
import com.talnelin.pda.cwms.viewmodel.state.HomeViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

import java.io.File
import java.util.LinkedList

/**
 * Overrides the initView, lazyLoadData, createObserver and onScanResult hooks of BaseDbFragment,
 * and uses mDatabind and mActivity from it. initView must run before lazyLoadData, because
 * lazyLoadData uses loadsir, which initView creates.
 */
class HomeFragment : BaseDbFragment<HomeViewModel, FragmentHomeBinding>() {
    /**
     * Log tag used by the download receiver, the progress thread and notifyDownloadComplete.
     */
    private val TAG = "HomeFragment"

    /**
     * Holds the most recent update-announcement dialog. onResume reads it to avoid a second
     * version check while it is showing, and both the permission callback and downloadApk dismiss
     * it before downloading.
     */
    private var dialog: MaterialDialog?=null
    /**
     * Set to true just before downloadApk runs. It goes back to false when any DOWNLOAD_COMPLETE
     * broadcast reaches the receiver, and while it is true onResume does not repeat the
     * forced-update check.
     */
    private var isDownloading = false
    /**
     * Non-null only while the spot-check sheet is open: spotCheckDialog sets it and the sheet's
     * dismiss listener clears it. The spotCheckQueryData observer and onScanResult treat null as
     * "sheet closed" and do nothing.
     */
    private var inputTrackNum: EditText? = null
    /**
     * Error hint inside the spot-check sheet. It is found when the sheet opens and made visible by
     * the spot-check observer for one specific server message.
     */
    private var spotErrorTip: TextView? = null
    /**
     * The active warehouse. It is assigned from the cache in lazyLoadData, from the
     * wareHouseDataState observer, and when the picker is confirmed. Reading it before any of
     * these throws, so the refresh listener checks isInitialized first.
     */
    private lateinit var currentWareHouseSelected: WareHouseResponse
    /**
     * Created lazily with an empty list. The menu observer replaces its contents through setList,
     * and the click handlers cast its items to MenuClassifyResponse and HomeMenuResponse.
     */
    private val homeMenuAdapter: HomeMenuAdapter by lazy { HomeMenuAdapter(arrayListOf()) }

    /**
     * Load-state wrapper around the menu RecyclerView. The menu and warehouse observers switch it
     * between loading, success, empty and error.
     */
    private lateinit var loadsir: LoadService<Any>


    /**
     * Scoped to the activity, not the fragment, so its LiveData values outlive this view.
     * Observers attached in createObserver can receive the last stored result again when the view
     * is recreated.
     */
    private val requestHomeMenuViewModel: RequestHomeMenuViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        }
    )

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's click bindings call into ProxyClick, which guards each dashboard tile by
        // its text and by judgeAuth.
        mDatabind.click = ProxyClick()
        addLoadingObserve(requestHomeMenuViewModel)
        // The retry callback shows the loading state again and requests warehouse and system data,
        // the same pair that lazyLoadData requests.
        loadsir = loadServiceInit(mDatabind.recyclerView) {
            showLoading(loadsir)
            requestHomeMenuViewModel.getWareHouseData()
            requestHomeMenuViewModel.getSystemData(mActivity)
        }

        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)

        val linearLayoutManager = LinearLayoutManager(context);
        // The item decoration is built with 0 and 8dp converted to pixels through
        // ConvertUtils.dp2px.
        recyclerView.init(linearLayoutManager, homeMenuAdapter)
            .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))

        homeMenuAdapter.setOnItemClickListener { adapter, view, position ->
            val item = homeMenuAdapter.data[position] as MenuClassifyResponse
            if (item.children.isEmpty()) {

            }
        }
        // item is the group row and position indexes into its children. menuCode picks the action;
        // codes not listed below fall into the empty else branch and do nothing.
        homeMenuAdapter.setChildClick { item, view, position ->
            val childItem = item.children[position] as HomeMenuResponse
            // Codes handled by a *Dialog or select* method open a bottom sheet with further
            // choices; every other code navigates straight to its destination.
            when (childItem.menuCode) {
                "1_1" -> {
                    selectPickingModel()
                }
                "1_2" -> {
                    selectB2BPickingModel()
                }
                "1_3" -> {
                    //抽检
                    spotCheckDialog()
                }
                "1_4" -> {
                    //批量复核
                    batchReviewDialog()
                }
                "1_5" -> {
                    //交接
                    handOverDialog()
                }
                "1_6" -> {
                    //分播
                    allocationDialog()
                }

                "2_1" -> {
                    //收货
                    takingOverDialog()
                }
                "2_2" -> {
                    //上架
                    shelvingDialog()
                }

                "2_3" -> {
                    //边收边上
                    nav().navigateAction(
                        R.id.action_homeFragment_to_receiveAndShelveListFragment,
                        Bundle().apply {
                            // Every navigation from this screen puts a "title" string in the
                            // Bundle; the sheets add extra keys such as pickType, entityType,
                            // type, isCopy and isAllReceive.
                            putString("title", "边收边上")
                        })
                }

                "2_5" -> {
                    //退货拆包
                    returnDialog()
                }
                "2_6" -> {
                    //容器上架
                    nav().navigateAction(R.id.action_homeFragment_to_containerShelvingListFragment,
                        Bundle().apply {
                            putString("title", "容器上架")
                        })
                }

                "2_7" -> {
                    //数据扫描
                    nav().navigateAction(R.id.action_homeFragment_to_scanDataFragment,
                        Bundle().apply {
                            putString("title", "数据扫描")
                        })
                }

                "3_1" -> {
                    //盘点
                    nav().navigateAction(
                        R.id.action_homeFragment_to_inventoryListFragment,
                        Bundle().apply {
                            putString("title", "盘点任务")
                        })

                }
                "3_2" -> {
                    //库内移库
                    nav().navigateAction(
                        R.id.action_homeFragment_to_inventoryTransferFragment,
                        Bundle().apply {
                            putString("title", "库内移库")
                        })
                }
                "3_3" -> {
                    //补货
                    replenishedTaskDialog()
                }
                "3_4" -> {
                    //缺货移库
                    nav().navigateAction(R.id.action_homeFragment_to_stockoutTransferFragment,
                        Bundle().apply {
                            putString("title", "缺货移库")
                        })
                }
                "3_5" -> {
                    //库位移库
                    nav().navigateAction(R.id.action_homeFragment_to_inventoryAllFragment,
                        Bundle().apply {
                            putString("title", "库位移库")
                        })
                }
                "3_6" -> {
                    //容器返库
                    nav().navigateAction(R.id.action_homeFragment_to_containerReturnFragment,
                        Bundle().apply {
                            putString("title", "容器返库")
                        })
                }
                "4_1" -> {  //实时库存
                    nav().navigateAction(R.id.action_homeFragment_to_realTimeInventoryFragment,
                        Bundle().apply {
                            putString("title", "实时库存")
                        })
                }
                "4_2" -> {
                    //返库任务
                    nav().navigateAction(
                        R.id.action_homeFragment_to_stockReturnTaskFragment,
                        Bundle().apply {
                            putString("title", "返库任务")
                        })
                }
                "4_3" -> {
                    //补货任务
                    nav().navigateAction(
                        R.id.action_homeFragment_to_replenishmentListFragment,
                        Bundle().apply {
                            putString("title", "补货任务")
                        })
                }
                "4_4" -> {
                    //商品档案
                    nav().navigateAction(R.id.action_homeFragment_to_productProfileFragment,
                        Bundle().apply {
                            putString("title", "商品档案")
                        })
                }
                "4_5" -> {
                    //拣货查询
                    nav().navigateAction(R.id.action_homeFragment_to_pickTaskSearchFragment,
                        Bundle().apply {
                            putString("title", "拣货查询")
                        })
                }
                "4_6" -> {
                    //取消单核对
                    nav().navigateAction(R.id.action_homeFragment_to_cancelOrderVerificationFragment,
                        Bundle().apply {
                            putString("title", "取消单核对")
                        })
                }
                "4_7" -> {
                    //库存详情
                    nav().navigateAction(
                        R.id.action_homeFragment_to_stockDetailFragment,
                        Bundle().apply {
                            putString("title", "库存详情")
                        })
                }
                "4_8" -> {
                    //智能箱码扫描
                    nav().navigateAction(
                        R.id.action_homeFragment_to_boxCodeScanningFragment,
                        Bundle().apply {
                            putString("title", "智能箱码扫描")
                        })
                }
                "5_1" -> {
                    //作业设置
                    nav().navigateAction(
                        R.id.action_homeFragment_to_workSettingFragment,
                        Bundle().apply {
                            putString("title", "作业设置")
                        })
                }
                "5_4" -> {
                    //版本更新
                    ToastUtils.showShort("当前版本：" + AppInfoUtil.versionName())
                    // The version check answers asynchronously through the updateAppResult
                    // observer, which may open the update dialog.
                    requestHomeMenuViewModel.checkUpdateApp()
                }
                "5_5" -> {
                    //个人设置
                    nav().navigateAction(
                        R.id.action_homeFragment_to_personSettingFragment,
                        Bundle().apply {
                            putString("title", "个人设置")
                        })
                }
                "5_6" -> {
                    //应用设置
                    nav().navigateAction(
                        R.id.action_homeFragment_to_settingFragment,
                        Bundle().apply {
                            putString("title", "设置")
                        })
                }
                else -> {}
            }
        }

        // A version check and activeStatistical are requested each time the view is set up,
        // independent of the menu and warehouse loads.
        requestHomeMenuViewModel.checkUpdateApp();
        requestHomeMenuViewModel.activeStatistical();

        // Restores the persisted collapsed state of the dashboard. The hidden branch uses white
        // and the pull icon, the shown branch colorPrimary and the push icon. The toggle listener
        // below repeats these same two blocks, so a visual change must be made in both places.
        if (CacheUtil.getHomeDataHide()) {
            requireView().findViewById<LinearLayout>(R.id.ll_home_top).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_toggle)
                .setImageResource(R.mipmap.icon_pull_show)
            requireView().findViewById<ImageView>(R.id.iv_toggle).setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            requireView().findViewById<TextView>(R.id.tv_look_toggle).text =
                "点击查看数据看板"
            requireView().findViewById<TextView>(R.id.tv_look_toggle).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_home_top).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_toggle)
                .setImageResource(R.mipmap.icon_push_hide)
            requireView().findViewById<TextView>(R.id.tv_look_toggle).text =
                "点击收回数据看板"
            requireView().findViewById<TextView>(R.id.tv_look_toggle).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            requireView().findViewById<ImageView>(R.id.iv_toggle).setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        }

        // Flips the persisted flag first and then applies the matching look. The next initView
        // therefore opens in the state the user left it.
        requireView().findViewById<LinearLayout>(R.id.ll_toggle).setOnClickListener {
            if (!CacheUtil.getHomeDataHide()) {
                CacheUtil.setHomeDataHide(true)
                requireView().findViewById<LinearLayout>(R.id.ll_home_top).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_toggle)
                    .setImageResource(R.mipmap.icon_pull_show)
                requireView().findViewById<ImageView>(R.id.iv_toggle).setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_look_toggle).text =
                    "点击查看数据看板"
                requireView().findViewById<TextView>(R.id.tv_look_toggle).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                CacheUtil.setHomeDataHide(false)
                requireView().findViewById<LinearLayout>(R.id.ll_home_top).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_toggle)
                    .setImageResource(R.mipmap.icon_push_hide)
                requireView().findViewById<TextView>(R.id.tv_look_toggle).text =
                    "点击收回数据看板"
                requireView().findViewById<TextView>(R.id.tv_look_toggle).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                requireView().findViewById<ImageView>(R.id.iv_toggle).setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
            }
        }
        // The spinner colour comes from colorPrimary.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        // Each of the three result observers sets isRefreshing back to false, so the spinner stops
        // on whichever answer arrives first.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setOnRefreshListener {
                // The warehouse-specific to-do request is skipped until a warehouse is known. The
                // wait-shelve and personal-data requests below take no warehouse id and always
                // run.
                if (::currentWareHouseSelected.isInitialized) {
                    requestHomeMenuViewModel.getTodoData(
                        currentWareHouseSelected.warehouseId,
                        true
                    )
                }
                requestHomeMenuViewModel.getTodoDataOfWaitShelve(true)
                requestHomeMenuViewModel.getHomePagePersonData(true)
            }
    }

    /**
     * Re-shows the forced update on every return to this screen. isForceUpdateApp is only written
     * when a result has a non-zero upgradeStatus, so a later status of 0 leaves an earlier forced
     * flag in place.
     */
    override fun onResume() {
        super.onResume()
        // Prevents a second version request from stacking another dialog over the one already
        // showing.
        if (dialog != null && dialog!!.isShowing()) {
            //更新窗口显示中，不再发起版本询问请求
            return
        }

        // Example: status 2 was received, the dialog was closed by the update button and the
        // download has not started yet, so the check runs again. Once isDownloading is true it is
        // skipped until a completion broadcast arrives.
        if (!isDownloading && CacheUtil.isForceUpdateApp) {
            //下载更新包窗口未启动，且强制更新版本，需要每次进入首页时弹出窗口
            requestHomeMenuViewModel.checkUpdateApp()
        }
    }

    /**
     * Every bottom sheet in this class follows one pattern. It is tied to viewLifecycleOwner so it
     * closes with the view, show() is called first, and the click listeners are then attached to
     * views found in getCustomView().
     */
    private fun returnDialog() {
        activity?.run {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            ).apply {
                // scrollable and horizontalPadding are passed to MaterialDialog's customView, and
                // the corner radius is given in literal dp.
                customView(
                    viewRes = R.layout.view_bottomsheets_return,
                    scrollable = true,
                    horizontalPadding = true
                )
                cornerRadius(literalDp = 16f)
                show()
                with(getCustomView()) {
                    this.findViewById<TextView>(R.id.tv_allocation).setOnClickListener {
                        nav().navigateAction(
                            R.id.action_homeFragment_to_returnListFragment,
                            Bundle().apply {
                                putString("title", "退货拆包")
                            })
                    }
                    this.findViewById<TextView>(R.id.tv_entering).setOnClickListener {
                        nav().navigateAction(
                            R.id.action_homeFragment_to_returnEnteringListFragment,
                            Bundle().apply {
                                putString("title", "退货录入")
                            })
                    }
                }
            }
        }
    }

    /**
     * Shows one entry, which opens the allocation task list.
     */
    private fun allocationDialog() {
        activity?.run {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            ).apply {
                customView(
                    viewRes = R.layout.view_bottomsheets_allocation,
                    scrollable = true,
                    horizontalPadding = true
                )
                cornerRadius(literalDp = 16f)
                show()
                with(getCustomView()) {
                    this.findViewById<TextView>(R.id.tv_allocation).setOnClickListener {
                        nav().navigateAction(
                            R.id.action_homeFragment_to_allocationListFragment,
                            Bundle().apply {
                                putString("title", "分播任务")
                            })
                    }
                }
            }
        }
    }

    /**
     * Shows one entry, which opens the hand-over task list. ProxyClick.handOver also opens this
     * sheet.
     */
    private fun handOverDialog() {
        activity?.run {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            ).apply {
                customView(
                    viewRes = R.layout.view_bottomsheets_hand_over,
                    scrollable = true,
                    horizontalPadding = true
                )
                cornerRadius(literalDp = 16f)
                show()
                with(getCustomView()) {
                    this.findViewById<TextView>(R.id.tv_hand_over).setOnClickListener {
                        nav().navigateAction(
                            R.id.action_homeFragment_to_handOverListFragment,
                            Bundle().apply {
                                putString("title", "交接任务")
                            })
                    }
                }
            }.setOnDismissListener {

            }
        }
    }

    /**
     * Shows one entry, the scan-shelving list. It is reached from menu code 2_2 and from the
     * shelving tile.
     */
    private fun shelvingDialog() {
        activity?.run {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            ).apply {
                customView(
                    viewRes = R.layout.view_bottomsheets_shelving_layout,
                    scrollable = true,
                    horizontalPadding = true
                )
                cornerRadius(literalDp = 16f)
                show()
                with(getCustomView()) {
                    this.findViewById<TextView>(R.id.tv_shelving).setOnClickListener {
                        nav().navigateAction(
                            R.id.action_homeFragment_to_scanShelvingListFragment,
                            Bundle().apply {
                                putString("title", "扫描上架")
                            })
                    }
                }
            }
        }
    }

    /**
     * Offers batch review, package registration, multi-item review and SN review. Two of the
     * action ids are spelled homeFragmnet and must match the navigation resource exactly.
     */
    private fun batchReviewDialog() {
        activity?.run {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            ).apply {
                customView(
                    viewRes = R.layout.view_bottomsheets_batch_review,
                    scrollable = true,
                    horizontalPadding = true
                )
                cornerRadius(literalDp = 16f)
                show()
                with(getCustomView()) {
                    this.findViewById<TextView>(R.id.tv_batch_review).setOnClickListener {
                        nav().navigateAction(
                            R.id.action_homeFragmnet_to_batchReviewListFragment,
                            Bundle().apply {
                                putString("title", "批量复核")
                            })
                    }
                    this.findViewById<TextView>(R.id.tv_package_reg).setOnClickListener {
                        nav().navigateAction(
                            R.id.action_homeFragment_to_packageRegistFragment,
                            Bundle().apply {
                                putString("title", "打包登记")
                            })
                    }
                    this.findViewById<TextView>(R.id.tv_multiple_review).setOnClickListener {
                        nav().navigateAction(
                            R.id.action_homeFragmnet_to_multipleReviewListFragment,
                            Bundle().apply {
                                putString("title", "多件复核")
                            })
                    }
                    this.findViewById<TextView>(R.id.tv_sn_review).setOnClickListener {
                        nav().navigateAction(
                            R.id.action_homeFragment_to_snReviewFragment,
                            Bundle().apply {
                                putString("title", "SN复核")
                            })
                    }
                }
            }.setOnDismissListener {

            }
        }
    }

    /**
     * Two of the entries lead to the same destination, scanTakingFragment, and differ only in
     * their flags. The scan entry passes isCopy=true and isAllReceive=false; the original-order
     * entry passes isCopy=false and isAllReceive=true.
     */
    private fun takingOverDialog() {
        activity?.run {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            ).apply {
                customView(
                    viewRes = R.layout.view_bottomsheets_taking_over,
                    scrollable = true,
                    horizontalPadding = true
                )
                cornerRadius(literalDp = 16f)

                show()
                with(getCustomView()) {
                    val tvScanPick = this.findViewById<TextView>(R.id.tv_scan_pick)
                    val tvTakePick = this.findViewById<TextView>(R.id.tv_take_pick)
                    val tvWeightWarehousing = this.findViewById<TextView>(R.id.tv_weight_warehousing)
                    tvWeightWarehousing.setOnClickListener {
                        nav().navigateAction(
                            R.id.action_homeFragment_to_weightWarehousingFragment,
                            Bundle().apply {
                                putString("title", "称重入库")
                            })
                    }
                    tvScanPick.setOnClickListener {
                        nav().navigateAction(
                            R.id.action_homeFragment_to_scanTakingFragment,
                            Bundle().apply {
                                putBoolean("isCopy", true)
                                putBoolean("isAllReceive", false)
                                putString("title", "扫描入库")
                            })
                    }
                    tvTakePick.setOnClickListener {
                        nav().navigateAction(
                            R.id.action_homeFragment_to_scanTakingFragment,
                            Bundle().apply {
                                putBoolean("isCopy", false)
                                putBoolean("isAllReceive", true)
                                putString("title", "原单入库")
                            })
                    }
                }
            }.setOnDismissListener {

            }
        }
    }

    /**
     * Both entries open replenishedGoodsListFragment. The only difference is the "type" string,
     * "1" for the first entry and "3" for the second.
     */
    private fun replenishedTaskDialog() {
        activity?.run {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            ).apply {
                customView(
                    viewRes = R.layout.view_bottomsheets_replenished_task,
                    scrollable = true,
                    horizontalPadding = true
                )
                cornerRadius(literalDp = 16f)

                show()
                with(getCustomView()) {
                    val tvTakeReplenished = this.findViewById<TextView>(R.id.tv_take_replenished)
                    val tvTakeReplenish = this.findViewById<TextView>(R.id.tv_take_replenish)
                    tvTakeReplenished.setOnClickListener {
                        nav().navigateAction(R.id.action_homeFragment_to_replenishedGoodsListFragment,
                            Bundle().apply {
                                putString("title", "被动补货")
                                putString("type", "1")
                            })

                    }
                    tvTakeReplenish.setOnClickListener {
                        nav().navigateAction(R.id.action_homeFragment_to_replenishedGoodsListFragment,
                            Bundle().apply {
                                putString("title", "库容补货")
                                putString("type", "3")
                            })
                    }
                }
            }.setOnDismissListener {

            }
        }
    }


    /**
     * Fills the header from the cached user, starts the menu loading state and requests system and
     * warehouse data. It then shows any cached warehouse at once, so the label and
     * currentWareHouseSelected are set before the network answers.
     */
    override fun lazyLoadData() {
        val user = CacheUtil.getUser()
        if (user != null) {
            // Copies the user's accessToken into CacheUtil's token slot. A null token leaves the
            // stored token unchanged.
            CacheUtil.getUser()?.accessToken?.let {
                CacheUtil.setToken(it)
            }
            requireView().findViewById<TextView>(R.id.tv_user_name).text =
                user.userName
            val groupNames = user.groupNames
            if (groupNames != null) {
                // A TextView is created for every group name, but only indexes 0 to 2 are styled
                // and added. With five groups, three tags appear.
                for ((index, item) in groupNames.withIndex()) {
                    val textView = TextView(mActivity)
                    if (index < 3) {
                        textView.text = item
                        textView.textSize = 13f
                        textView.background = resources.getDrawable(R.drawable.text_bg)
                        textView.setPadding(4, 2, 4, 2)
                        textView.gravity = Gravity.FILL_VERTICAL
                        textView.setTextColor(resources.getColor(R.color.white))
                        val ml = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        ml.leftMargin = 5
                        // Tags are appended to ll_group; nothing is removed from it first.
                        requireView().findViewById<LinearLayout>(R.id.ll_group).addView(textView, ml)
                    }
                }
            }
        }

        // The loading state stays until homeMenuDataState reports, and that observer then switches
        // to success, empty or error.
        showLoading(loadsir)
        requestHomeMenuViewModel.getSystemData(mActivity)
        requestHomeMenuViewModel.getWareHouseData()
        val wareHouse = CacheUtil.getWareHouse()
        if (wareHouse != null) {
            //更新页面仓库显示
            requireView().findViewById<TextView>(R.id.tv_current_warehouse).text =
                wareHouse.warehouseName
            // Assigning the field here lets the pull-to-refresh guard and the warehouse picker
            // work before wareHouseDataState arrives.
            currentWareHouseSelected = wareHouse
        }
    }

    /**
     * Every observer below is bound to viewLifecycleOwner, so it stops when the view is destroyed
     * and is attached again with the next view.
     */
    override fun createObserver() {
        /**
         * 个人作业数据
         */
        requestHomeMenuViewModel.homePersonData.observe(viewLifecycleOwner) { resultState ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                .isRefreshing = false
            // Each personal count shows "-" when it is 0, otherwise the number: 0 gives "-" and 12
            // gives "12". On failure, PlayUtil.play, TTsManager and a toast all receive the error
            // message.
            resultState.run {
                when {
                    isSuccess -> {
                        if (resultState.data != null) {
                            val data = resultState.data as HomePersonData
                            requireView().findViewById<TextView>(R.id.tv_review_order).text =
                                if (data.packOrderNum == 0) {
                                    "-"
                                } else {
                                    data.packOrderNum.toString()
                                }
                            requireView().findViewById<TextView>(R.id.tv_review_items).text =
                                if (data.packItemNum == 0) {
                                    "-"
                                } else {
                                    data.packItemNum.toString()
                                }
                            requireView().findViewById<TextView>(R.id.tv_pick_order).text =
                                if (data.pickOrderNum == 0) {
                                    "-"
                                } else {
                                    data.pickOrderNum.toString()
                                }
                            requireView().findViewById<TextView>(R.id.tv_pick_items).text =
                                if (data.pickItemNum == 0) {
                                    "-"
                                } else {
                                    data.pickItemNum.toString()
                                }
                        }
                    }
                    else -> {
                        // The same three-part error report (sound, TTsManager message, toast) is
                        // used by several observers in this file.
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start(errorMsg)
                        ToastUtils.showShort(errorMsg)
                    }
                }
            }
        }

        /**
         * 作业设置信息
         */
        requestHomeMenuViewModel.settingResponse.observe(viewLifecycleOwner) { resultState ->
            resultState.run {
                // Copies the work settings into CacheUtil one field at a time, where other code
                // reads them through the matching getters. A null data payload writes nothing.
                when {
                    isSuccess -> {
                        if (resultState.data != null) {
                            val data = resultState.data as WorkingSettingBean
                            CacheUtil.setSpecifcation(data.specification)
                            CacheUtil.setGoodsForm(data.form)
                            CacheUtil.setGoodsExpirDate(data.expiryDate)
                            CacheUtil.setGoodsBatch(data.goodsBatch)
                            CacheUtil.setGoodsDiffBatchMerge(data.diffBatchGoodsMerge)
                            CacheUtil.setForceScanPick(data.setForceScanPick)
                            CacheUtil.setForceScanReview(data.setForceScanReview)
                            CacheUtil.setPickType(data.pickType)
                        }
                    }
                    else -> {
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start(errorMsg)
                        ToastUtils.showShort(errorMsg)
                    }
                }
            }
        }

        /**
         * 菜单信息
         */
        requestHomeMenuViewModel.homeMenuDataState.observe(viewLifecycleOwner) {
            // A non-empty list shows the menu and an empty list shows the empty state. A failure
            // shows the error state with the server message.
            when {
                it.isSuccess -> {
                    if (it.listData.size > 0) {
                        loadsir.showSuccess()
                        homeMenuAdapter.setList(it.listData)
                    } else {
                        showEmpty(loadsir)
                    }
                }
                else -> {
                    showError(loadsir, it.errMessage)
                }
            }
        }

        /**
         * 仓库信息
         */
        requestHomeMenuViewModel.wareHouseDataState.observe(viewLifecycleOwner) { resultState ->
            when {
                // This branch must stay before the next one. It catches a successful empty list
                // when no warehouse is cached, which keeps the next branch from reading
                // listData[0] on an empty list.
                resultState.isSuccess && resultState.listData.isEmpty() && CacheUtil.getWareHouse() == null -> {
                    showMessage("仓库数据不能为空！")
                }
                resultState.isSuccess -> {
                    // A cached warehouse wins over the server list. Example: cache holds warehouse
                    // B and the list is [A, B], so B stays current; with an empty cache, A is
                    // chosen.
                    currentWareHouseSelected = if (CacheUtil.getWareHouse() == null) {
                        resultState.listData[0] as WareHouseResponse
                    } else {
                        CacheUtil.getWareHouse()!!
                    }
                    // The chosen warehouse is written back to the cache, so the next lazyLoadData
                    // can show it before the network answers.
                    CacheUtil.setCurrentWareHouse(currentWareHouseSelected);

                    requireView().findViewById<TextView>(R.id.tv_current_warehouse).text =
                        currentWareHouseSelected.warehouseName
                    // The follow-up requests need a warehouse and are started only from here or
                    // from the picker's confirm button.
                    requestHomeMenuViewModel.getTodoData(currentWareHouseSelected.warehouseId)
                    requestHomeMenuViewModel.getTodoDataOfWaitShelve()
                    requestHomeMenuViewModel.getCachePickIdByFinishPickData()

                    // getWorkSetting is called with a new WorkingSettingBean and 0; its answer
                    // arrives through the settingResponse observer.
                    var workingSettingBean = WorkingSettingBean();
                    requestHomeMenuViewModel.getWorkSetting(workingSettingBean, 0)
                }
                else -> {
                    // On failure the error view replaces the menu only when the menu list is
                    // empty, so a menu that has already loaded stays visible.
                    if (requestHomeMenuViewModel.homeMenuDataState.value!!.listData != null && requestHomeMenuViewModel.homeMenuDataState.value!!.listData.size == 0) {
                        showError(loadsir, resultState.errMessage)
                    }
                }
            }
        }

        /**
         * 抽检
         */
        requestHomeMenuViewModel.spotCheckQueryData.observe(viewLifecycleOwner) { resultState ->
            // 抽检弹窗已关闭（如从抽检页返回时重发的旧结果）不再处理
            if (inputTrackNum == null) return@observe
            // On success, the data result, cast to Parcelable, is handed to the spot-check page.
            when {
                resultState.isSuccess -> {
                    nav().navigateAction(
                        R.id.action_homeFragment_to_spotCheckFragment,
                        Bundle().apply {
                            putParcelable("data", resultState.data as Parcelable)
                        })
                }
                else -> {
                    // The error hint is shown only for this exact message text; any other failure
                    // plays a sound and shows a toast but leaves the hint hidden.
                    if (resultState.errorMsg == "未拣货不可抽检") {
                        spotErrorTip?.visibility = View.VISIBLE
                    }
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errorMsg);
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }

        }

        /**
         * 查询待办信息
         */
        requestHomeMenuViewModel.todoData.observe(viewLifecycleOwner) { resultState ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                .isRefreshing = false
            // The observer reads the old tile text before overwriting it, which is why the
            // comparisons come first.
            resultState.run {
                when {
                    isSuccess -> {
                        val data = resultState.data as HoneTodoResponse
                        // The new counts are compared with the tiles before they are written, so a change is spoken.
                        try {
                            // toIntOrNull filters out "-" and any empty text, so a tile showing
                            // "-" never triggers a message. Example: tile "3" and new count 5
                            // gives a change of 2, so the message is sent; a new count of 3 or
                            // lower sends nothing.
                            if (requireView().findViewById<TextView>(R.id.tv_waitPickCount).text.toString().toIntOrNull() != null) {
                                val changePickCount =
                                    data.waitPickCount - Integer.parseInt(
                                        requireView().findViewById<TextView>(
                                            R.id.tv_waitPickCount
                                        ).text.toString()
                                    )
                                // Each rising tile starts its own message, so two rising counts
                                // start it twice. Exceptions in the whole comparison block are
                                // caught and dropped, and the tiles are written below either way.
                                if (changePickCount > 0) {
                                    TTsManager.getInstance()
                                        .start("待办数据已刷新")
                                }
                            }
                            if (requireView().findViewById<TextView>(R.id.tv_waitReviewCount).text.toString().toIntOrNull() != null) {
                                var changeReviewCount =
                                    data.waitReviewCount - Integer.parseInt(
                                        requireView().findViewById<TextView>(
                                            R.id.tv_waitReviewCount
                                        ).text.toString()
                                    )
                                if (changeReviewCount > 0) {
                                    TTsManager.getInstance()
                                        .start("待办数据已刷新")
                                }
                            }
                            if (requireView().findViewById<TextView>(R.id.tv_waitPackCount).text.toString().toIntOrNull() != null) {
                                var changePickCount =
                                    data.waitReturnLocationCount - Integer.parseInt(
                                        requireView().findViewById<TextView>(
                                            R.id.tv_waitPackCount
                                        ).text.toString()
                                    )
                                if (changePickCount > 0) {
                                    TTsManager.getInstance()
                                        .start("待办数据已刷新")
                                }
                            }
                        } catch (e: Exception) {
                        }
                        // A tile shows "-" when its count is 0 or the user lacks that menu through
                        // judgeAuth. ProxyClick treats "-" as "do nothing", so both cases make the
                        // tile inert.
                        requireView().findViewById<TextView>(R.id.tv_waitPickCount).text =
                            if (data.waitPickCount == 0 || !judgeAuth(1)) {
                                "-"
                            } else {
                                data.waitPickCount.toString()
                            }
                        // judgeAuth codes 1 to 4 check the first four names in judgeAuth's
                        // menuList, in the order of the tiles written here.
                        requireView().findViewById<TextView>(R.id.tv_waitReviewCount).text =
                            if (data.waitReviewCount == 0 || !judgeAuth(2)) {
                                "-"
                            } else {
                                data.waitReviewCount.toString()
                            }

                        // The tile named tv_waitPackCount shows waitReturnLocationCount and is
                        // gated by judgeAuth(3).
                        requireView().findViewById<TextView>(R.id.tv_waitPackCount).text =
                            if (data.waitReturnLocationCount == 0 || !judgeAuth(3)) {
                                "-"
                            } else {
                                data.waitReturnLocationCount.toString()
                            }
                        // The hand-over tile (交接任务) shows notHandoverCount.
                        requireView().findViewById<TextView>(R.id.tv_waitWeighCount).text =
                            if (data.notHandoverCount == 0 || !judgeAuth(4)) {
                                "-"
                            } else {
                                data.notHandoverCount.toString()
                            }
                    }
                    else -> {

                    }
                }
            }
        }

        /**
         * 查询待办信息(待上架、待入库)
         */
        requestHomeMenuViewModel.todoOfWaitShelveData.observe(viewLifecycleOwner) { resultState ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                .isRefreshing = false
            // On failure the branch is empty, so both tiles keep their last values while the
            // refresh spinner is stopped.
            resultState.run {
                when {
                    isSuccess -> {
                        val data = resultState.data as HoneTodoResponse
                        // The new counts are compared with the tiles before they are written, so a change is spoken.
                        try {
                            // The same compare-then-write approach as the to-do observer is used
                            // for the wait-shelve and wait-in-warehouse tiles.
                            if (requireView().findViewById<TextView>(R.id.tv_waitShelveCount).text.toString().toIntOrNull() != null) {
                                var changePickCount =
                                    data.waitShelveCount - Integer.parseInt(
                                        requireView().findViewById<TextView>(
                                            R.id.tv_waitShelveCount
                                        ).text.toString()
                                    )
                                if (changePickCount > 0) {
                                    TTsManager.getInstance()
                                        .start("待办数据已刷新")
                                }
                            }
                            if (requireView().findViewById<TextView>(R.id.tv_waitInWarehouseCount).text.toString().toIntOrNull() != null) {
                                var changePickCount =
                                    data.waitInWarehouseCount - Integer.parseInt(
                                        requireView().findViewById<TextView>(
                                            R.id.tv_waitInWarehouseCount
                                        ).text.toString()
                                    )
                                if (changePickCount > 0) {
                                    TTsManager.getInstance()
                                        .start("待办数据已刷新")
                                }
                            }

                        } catch (e: Exception) {

                        }
                        // judgeAuth codes 5 and 6 cover these two tiles, matching the last two
                        // names in menuList.
                        requireView().findViewById<TextView>(R.id.tv_waitShelveCount).text =
                            if (data.waitShelveCount == 0 || !judgeAuth(5)) {
                                "-"
                            } else {
                                data.waitShelveCount.toString()
                            }
                        requireView().findViewById<TextView>(R.id.tv_waitInWarehouseCount).text =
                            if (data.waitInWarehouseCount == 0 || !judgeAuth(6)) {
                                "-"
                            } else {
                                data.waitInWarehouseCount.toString()
                            }
                    }
                    else -> {

                    }
                }
            }
        }


        /**
         * 清理已完成拣货任务缓存的pickId
         */
        requestHomeMenuViewModel.cachePickIdList.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                // The list is cast to ArrayList<String>; each entry is a cached pickId that the
                // server reports as finished.
                val data = resultState.listData as java.util.ArrayList<String>
                // For each pickId a clear request goes to the server. The local entries keyed "1"
                // through "6" and the unkeyed entry for that pickId are then set to empty lists.
                data.forEach {
                    requestHomeMenuViewModel.clearCachePickIdFromService(it)
                    (1..6).forEach {num ->
                        CacheUtil.setOperatePickingData(it,num.toString(), ArrayList())
                    }
                    CacheUtil.setOperatePickingData(it, ArrayList())
                }
            }
        }
        /**
         * 更新应用信息
         */
        requestHomeMenuViewModel.updateAppResult.observe(viewLifecycleOwner) { resultState ->
            resultState?.run {
                // resultState may be null, and then nothing runs. upgradeStatus 0 means no dialog
                // and the force flag is left unchanged.
                when {
                    isSuccess -> {
                        if (resultState.data != null) {
                            val data = resultState.data as UpdateAppResponse
                            if (data.upgradeStatus != 0) {
                                // Only status 2 counts as forced. Example: status 1 stores false
                                // and shows the cancel button; status 2 stores true and hides it.
                                CacheUtil.isForceUpdateApp = data.upgradeStatus == 2;
                                // A new dialog is built for each result and replaces the reference
                                // that onResume, the permission callback and downloadApk read.
                                dialog =
                                    MaterialDialog(mActivity)
                                val dialogView = layoutInflater.inflate(
                                    R.layout.dialog_updateapp_layout,
                                    null
                                )
                                // The dialog cannot be closed by an outside tap or the back key,
                                // so a forced update can only leave through the update button.
                                dialog!!.setContentView(dialogView)
                                //dialog点击外部不可取消
                                dialog!!.cancelOnTouchOutside(false)
                                dialog!!.cancelable(false)
                                val tvTitle =
                                    dialogView.findViewById<TextView>(R.id.tv_title)
                                val tvUpdateContent =
                                    dialogView.findViewById<TextView>(R.id.tv_update_content)
                                val goBackBt =
                                    dialogView.findViewById<Button>(R.id.bt_cancel)
                                val updateBtn =
                                    dialogView.findViewById<Button>(R.id.btn_update)
                                if (data.upgradeStatus == 2) {
                                    goBackBt.visibility = View.GONE
                                } else {
                                    goBackBt.visibility = View.VISIBLE
                                }
                                // The title is "V", then softwareVersion, then the notice suffix.
                                tvTitle.text = "V" + data.softwareVersion + "版本更新公告"
                                tvUpdateContent.text = data.upgradeContent
                                goBackBt.setOnClickListener { dialog!!.dismiss() }
                                // filePath is stored here and read only by the permission
                                // callback; if it is still empty there, a link-error toast is
                                // shown instead of downloading.
                                filePath = data.fileUrl
                                // The dialog is dismissed before the permission prompt. The
                                // download itself starts only from the permission callback, once
                                // every permission has been granted.
                                updateBtn.setOnClickListener {
                                    dialog!!.dismiss()
                                    checkStoragePermission.launch(
                                        arrayOf(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                    )
                                }
                                dialog!!.show()
                            }
                        }
                    }
                    else -> {
                        TTsManager.getInstance().start(errorMsg);
                        ToastUtils.showShort(errorMsg)
                    }
                }
            }
        }

    }

    /**
     * Opens the B2B pick sheet. Both of its entries pass entityType "4"; only the quick-pick entry
     * also passes pickType "4".
     */
    private fun selectB2BPickingModel() {
        activity?.run {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            ).apply {
                customView(
                    viewRes = R.layout.view_bottomsheets_b2b_picking,
                    scrollable = true,
                    horizontalPadding = true
                )
                cornerRadius(literalDp = 16f)
                show()
                with(getCustomView()) {
                    val tvWeightOut = this.findViewById<TextView>(R.id.tv_weight_out)
                    val tvQuickPick = this.findViewById<TextView>(R.id.tv_quick_pick)
                    // The checkbox saves the user's choice to hide the pick-task list through
                    // updateOperationConfig.
                    val cbHideList = this.findViewById<CheckBox>(R.id.cb_hide_list)

                    /**
                     * 选择是否隐藏拣货任务列表tab页
                     */
                    cbHideList.setOnCheckedChangeListener { compoundButton, b ->
                        requestHomeMenuViewModel.updateOperationConfig(b)
                    }

                    /**
                     * 隐藏拣货任务列表tab页
                     */
                    if (CacheUtil.getUser() != null) {
                        // The listener is attached before the cached value is applied.
                        // CompoundButton calls it only when the state changes, so restoring a
                        // cached true value also sends updateOperationConfig(true).
                        CacheUtil.getUser()?.operationConfig?.let {
                            cbHideList.isChecked = it.hidePickTaskList
                        }
                    }

                    // Weighing pick sends no pickType, only entityType "4" and a title, to
                    // weightPickListFragment.
                    tvWeightOut.setOnClickListener {
                        val data = Bundle()
                        data.putString("entityType", "4")  //	业务类型
                        data.putString("title", "称重拣货")

                        nav().navigateAction(
                            R.id.action_homeFragment_to_weightPickListFragment,
                            data
                        )
                    }
                    // Quick pick opens pickTaskFragment, the same destination as every B2C mode.
                    tvQuickPick.setOnClickListener {
                        val data = Bundle()
                        data.putString(
                            "pickType",
                            "4"
                        )  //	拣货方式
                        data.putString("entityType", "4")  //	业务类型
                        data.putString("title", "B2B拣货-快速拣货")
                        nav().navigateAction(
                            R.id.action_homeFragment_to_pickTaskFragment,
                            data
                        )
                    }
                }
            }.setOnDismissListener {

            }
        }
    }

    /**
     * Opens the B2C pick sheet. Every entry passes entityType "3" to pickTaskFragment and differs
     * in pickType: "1", "2", "3", "6" and "5".
     */
    private fun selectPickingModel() {
        activity?.run {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            ).apply {
                customView(
                    viewRes = R.layout.view_bottomsheets_b2c_picking,
                    scrollable = true,
                    horizontalPadding = true
                )
                cornerRadius(literalDp = 16f)
                show()
                // The two checkboxes and cbHideList persist settings, while the TextViews
                // navigate. cb_intelligent_merge is looked up but is given no listener.
                with(getCustomView()) {
                    val tvLastPick = this.findViewById<TextView>(R.id.tv_last_pick) // 边拣边分
                    val tvFirstPick = this.findViewById<TextView>(R.id.tv_first_pick) //	先拣后分
                    val tvQuickPick = this.findViewById<TextView>(R.id.tv_quick_pick) //	 快速拣货
                    val tvBulkPick = this.findViewById<TextView>(R.id.tv_bulk_pick) //  批量拣货
                    val tvSnPick = this.findViewById<TextView>(R.id.tv_sn_pick)
                    val tvIntelligentMergePick =
                        this.findViewById<CheckBox>(R.id.cb_intelligent_merge) //	智能合单作业

                    val tvDisjunctorPick =
                        this.findViewById<CheckBox>(R.id.cb_pick_disjunctor) // 智能断开模式


                    val cbHideList = this.findViewById<CheckBox>(R.id.cb_hide_list)

                    /**
                     * 选择是否隐藏拣货任务列表tab页
                     */
                    cbHideList.setOnCheckedChangeListener { compoundButton, b ->
                        requestHomeMenuViewModel.updateOperationConfig(b)
                    }

                    /**
                     * 隐藏拣货任务列表tab页
                     */
                    if (CacheUtil.getUser() != null) {
                        // As in the B2B sheet, the hide-list listener is attached before the
                        // cached value is restored, so a restored true value is also sent to
                        // updateOperationConfig.
                        CacheUtil.getUser()?.operationConfig?.let {
                            cbHideList.isChecked = it.hidePickTaskList
                        }
                    }

                    /**
                     * 智能断开模式
                     */
                    tvDisjunctorPick.isChecked = CacheUtil.isOpen()
                    // Here the saved state is applied before the listener is attached, so opening
                    // the sheet does not write the value back. Later toggles go through
                    // CacheUtil.setIsOpen.
                    tvDisjunctorPick.setOnCheckedChangeListener { compoundButton, b ->
                        Log.d("TAGG", b.toString())
                        CacheUtil.setIsOpen(b)
                        Log.d("TAGG", CacheUtil.isOpen().toString())
                    }

                    // Pick-while-sort uses pickType "1".
                    tvLastPick.setOnClickListener {
                        val data = Bundle()
                        data.putString(
                            "pickType",
                            "1"
                        )  //	拣货方式
                        data.putString("entityType", "3")  //	业务类型
                        data.putString("title", "B2C拣货-边拣边分")

                        nav().navigateAction(
                            R.id.action_homeFragment_to_pickTaskFragment,
                            data
                        )
                    }

                    // Pick-then-sort uses pickType "2"; it is the only B2C mode that also sets
                    // isMerge=true.
                    tvFirstPick.setOnClickListener {
                        val data = Bundle()
                        data.putString(
                            "pickType",
                            "2"
                        )  //	拣货方式
                        data.putString("entityType", "3")  //	业务类型
                        data.putString("title", "B2C拣货-先拣后分")
                        data.putBoolean("isMerge", true)
                        nav().navigateAction(
                            R.id.action_homeFragment_to_pickTaskFragment,
                            data
                        )
                    }

                    // SN pick uses pickType "3" and builds its bundle with apply rather than
                    // separate put calls.
                    tvSnPick.setOnClickListener {
                        val data = Bundle().apply {
                            putString("entityType", "3")
                            putString("pickType", "3")
                            putString("title", "B2C拣货-SN拣货")
                        }
                        nav().navigateAction(R.id.action_homeFragment_to_pickTaskFragment, data)
                    }

                    // Quick pick in B2C uses pickType "6"; the B2B quick pick uses "4".
                    tvQuickPick.setOnClickListener {
                        val data = Bundle()
                        data.putString(
                            "pickType",
                            "6"
                        )  //	拣货方式
                        data.putString("entityType", "3")  //	业务类型
                        data.putString("title", "B2C拣货-快速拣货")
                        nav().navigateAction(
                            R.id.action_homeFragment_to_pickTaskFragment,
                            data
                        )
                    }

                    // Bulk pick uses pickType "5".
                    tvBulkPick.setOnClickListener {
                        val data = Bundle()
                        data.putString(
                            "pickType",
                            "5"
                        )  //	拣货方式
                        data.putString("entityType", "3")  //	业务类型
                        data.putString("title", "B2C拣货-批量拣货")
                        nav().navigateAction(
                            R.id.action_homeFragment_to_pickTaskFragment,
                            data
                        )
                    }
                }
            }.setOnDismissListener {

            }
        }
    }

    /**
     * Opens the spot-check sheet, publishes its input and hint views to fields, and clears them on
     * dismiss. The fields are the signal the observer and scanner read to decide whether the sheet
     * is open.
     */
    private fun spotCheckDialog() {
        activity?.run {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            ).apply {
                customView(
                    viewRes = R.layout.view_bottomsheets_spotcheck,
                    scrollable = true,
                    horizontalPadding = true
                )
                cornerRadius(literalDp = 16f)
                show()

                // The fields are set only after show(), so a scan that arrives before the sheet is
                // visible is ignored by onScanResult.
                with(getCustomView()) {
                    inputTrackNum = this.findViewById<EditText>(R.id.et_track_num)
                    spotErrorTip = this.findViewById<TextView>(R.id.tv_error_tip)
                    // Only the keyboard's search action submits the typed tracking number; other
                    // editor actions do nothing.
                    inputTrackNum?.setOnEditorActionListener { v, actionId, event ->
                        when (actionId) {
                            EditorInfo.IME_ACTION_SEARCH -> {
                                val value = v.text.toString()

                                requestHomeMenuViewModel.getSpotCheck(value)
                            }
                        }
                        // Returning false leaves the event unconsumed, so the system's default
                        // editor handling still runs.
                        false
                    }

                }
            }.setOnDismissListener {
                // The text is emptied before inputTrackNum is cleared. After this, results already
                // on their way from getSpotCheck are ignored by the observer.
                if (inputTrackNum != null) {
                    inputTrackNum!!.setText("")
                    inputTrackNum = null
                }
            }
        }
    }

    /**
     * 选择仓库
     */
    fun warehouseDataSelectDialog() {
        // Shows a wheel of warehouse names. The choice is held in tempSelected and only applied
        // when the user confirms.
        activity?.run {
            // With no names loaded, the message is shown and no sheet opens.
            if (requestHomeMenuViewModel.wareHouseNameList == null || requestHomeMenuViewModel.wareHouseNameList.size <= 0) {
                showMessage("仓库数据不能为空！")
                return
            }
            // isSearch and tempSelected belong to this one sheet. tempSelected starts as the
            // current warehouse, so confirming without moving the wheel keeps it.
            var isSearch = false
            var tempSelected = currentWareHouseSelected
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(
                viewLifecycleOwner
            ).apply {
                customView(
                    viewRes = R.layout.view_bottomsheets_warehouse,
                    scrollable = true,
                    horizontalPadding = true
                )
                cornerRadius(literalDp = 16f)
                show()
                with(getCustomView()) {
                    val btnCancel = findViewById<TextView>(R.id.tv_cancel)
                    val btnSure = findViewById<TextView>(R.id.tv_confirm)
                    val etSearch = findViewById<EditText>(R.id.et_search)

                    // The LoopView is styled, filled with names and set not to loop before it
                    // becomes visible.
                    val lvItems = this.findViewById<LoopView>(R.id.wheel).apply {

                        setCenterTextColor(resources.getColor(R.color.colorPrimary))
                        setOuterTextColor(resources.getColor(R.color.text_content66))
                        setDividerColor(resources.getColor(R.color.gray_e9))
                        setTextSize(14f)
                        setTextSizeCenter(16f)
                        setItems(requestHomeMenuViewModel.wareHouseNameList)
                        setNotLoop()
                        // The wheel starts on the current warehouse's name; the lookup uses
                        // indexOf on the name list.
                        if (!isSearch) {
                            setCurrentPosition(requestHomeMenuViewModel.wareHouseNameList.indexOf(
                                currentWareHouseSelected.warehouseName
                            ))
                        }
                        // The wheel index is used directly as an index into
                        // searchWareHouseNameList or into wareHouseDataState's listData.
                        // wareHouseNameList must therefore list names in the same order as
                        // listData.
                        setListener {
                            tempSelected = if (isSearch) {
                                requestHomeMenuViewModel.searchWareHouseNameList[it]
                            } else {
                                requestHomeMenuViewModel.wareHouseDataState.value!!.listData[it]
                            }
                        }
                    }
                    btnCancel.setOnClickListener { cancel() }

                    // Confirming updates the label, the field and three cache entries (the
                    // warehouse, wareHouseId and tenantId), then reloads the to-do and personal
                    // data for the new warehouse.
                    btnSure.setOnClickListener {
                        requireView().findViewById<TextView>(R.id.tv_current_warehouse).text =
                            tempSelected.warehouseName
                        currentWareHouseSelected = tempSelected
                        CacheUtil.setCurrentWareHouse(tempSelected);
                        CacheUtil.wareHouseId = tempSelected.warehouseId
                        CacheUtil.tenantId = tempSelected.tenantId
                        requestHomeMenuViewModel.getTodoData(currentWareHouseSelected.warehouseId)
                        requestHomeMenuViewModel.getTodoDataOfWaitShelve()
                        requestHomeMenuViewModel.getHomePagePersonData()
                        isSearch = false
                        cancel()
                    }

                    // A search swaps the wheel to the filtered names and switches index lookups to
                    // the search list.
                    etSearch.setOnEditorActionListener { v, actionId, event ->
                        when (actionId) {
                            EditorInfo.IME_ACTION_SEARCH -> {
                                isSearch = true
                                // The position is reset before the items change, so a wheel index
                                // from the longer full list is not carried into the shorter search
                                // result.
                                lvItems.setCurrentPosition(0)
                                lvItems.setItems(requestHomeMenuViewModel.getSearchWareHouse(v.text.toString()))
                                // With matches, the first match is preselected, which is where the
                                // wheel now sits. With no matches, tempSelected keeps its previous
                                // value. Example: searching with two matches selects the first;
                                // confirming without scrolling applies it.
                                if (requestHomeMenuViewModel.searchWareHouseNameList.size > 0) {
                                    tempSelected =
                                        requestHomeMenuViewModel.searchWareHouseNameList[0]
                                }
                            }
                        }
                        false
                    }
                }
            }
        }
    }

    /**
     * Checks whether the user's pdaAuthorities contain the menu name chosen by code. code must be
     * 1 to 6, because it indexes menuList at code - 1; judgeAuth(3) looks for "返库任务".
     */
    private fun judgeAuth(code: Int): Boolean {
        val menuList = arrayListOf(
            "B2C拣货",
            "复核任务",
            "返库任务",
            "交接任务",
            "上架任务",
            "收货任务"
        )

        // menuData stays empty when there is no cached user or no pdaAuthorities, and then the
        // method returns false.
        var menuData = ArrayList<MenuClassifyResponse>()
        if (menuData.isEmpty() && CacheUtil.getUser() != null && CacheUtil.getUser()!!.pdaAuthorities != null) {
            menuData = CacheUtil.getUser()?.pdaAuthorities!!
        }
        // Only second-level children are compared, by exact menuName; top-level group names are
        // not checked.
        menuData?.forEach {
            it.children.forEach { secondary ->
                if (secondary.menuName == menuList[code - 1]) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The layout's click handlers call into this class. Each dashboard tile acts only when its
     * text is not "-" and judgeAuth passes for the same code used when the tile was filled.
     */
    inner class ProxyClick {
        fun showAllWareHouse() {
            warehouseDataSelectDialog()
        }

        /**
         * Shows a confirmation first; LoginOutLambda runs only from the positive action.
         */
        fun loginOut() {
            showMessage(
                "是否确认退出登陆?",
                positiveButtonText = "确认",
                positiveAction = {
                    LoginOutLambda(this@HomeFragment)()
                },
                negativeButtonText = "取消"
            )

        }

        /**
         * A tile showing "-" has either a zero count or no permission, so the judgeAuth check that
         * follows repeats the permission test.
         */
        fun waitPick() {
            if ("-" != requireView().findViewById<TextView>(R.id.tv_waitPickCount).text.toString()) {
                if (judgeAuth(1)) {
                    selectPickingModel()
                }
            }
        }

        fun waitReview() {
            if ("-" != requireView().findViewById<TextView>(R.id.tv_waitReviewCount).text.toString()) {
                if (judgeAuth(2)) {
                    batchReviewDialog()
                }
            }
        }


        fun returnBack() {
            if ("-" != requireView().findViewById<TextView>(R.id.tv_waitPackCount).text.toString()) {
                if (judgeAuth(3)) {
                    nav().navigateAction(
                        R.id.action_homeFragment_to_stockReturnTaskFragment,
                        Bundle().apply {
                            putString("title", "返库任务")
                        })
                }
            }
        }


        fun handOver() {
            if ("-" != requireView().findViewById<TextView>(R.id.tv_waitWeighCount).text.toString()) {
                if (judgeAuth(4)) {
                    handOverDialog()
                }
            }
        }

        fun shelving() {
            if ("-" != requireView().findViewById<TextView>(R.id.tv_waitShelveCount).text.toString()) {
                if (judgeAuth(5)) {
                    shelvingDialog()
                }
            }
        }

        fun takingOver() {
            if ("-" != requireView().findViewById<TextView>(R.id.tv_waitInWarehouseCount).text.toString()) {
                if (judgeAuth(6)) {
                    takingOverDialog()
                }
            }
        }
    }

    /**
     * A scan counts only while the spot-check sheet is open. It fills the field and sends the same
     * request as the search key; otherwise the barcode is dropped.
     */
    override fun onScanResult(barcode: String?) {
        if (barcode != null) {
            inputTrackNum?.let {
                it.setText(barcode)
                requestHomeMenuViewModel.getSpotCheck(barcode)
            }
        }
    }

    /**
     * 在线更新apk安装包，权限批量申请
     */
    private var filePath = "";
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires, and
     * launched from the update dialog's button.
     */
    private val checkStoragePermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            var flag = true
            // All requested permissions must be granted. Example: read granted and write denied
            // gives false, so the storage toast is shown and nothing downloads.
            it.values.forEach { flag = flag and it }
            // Any update dialog that is still showing is dismissed before the result is handled.
            dialog?.run {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            } ?: dialog!!.dismiss()
            // isDownloading is set before downloadApk, so an onResume during the download skips
            // the forced check.
            if (flag) {
                if (filePath.isEmpty()) {
                    ToastUtils.showShort("下载链接异常")
                } else {
                    isDownloading = true;
                    downloadApk(filePath)
                }
            } else {
                ToastUtils.showShort("请开启应用的存储权限")
            }
        }

    /**
     * 在线更新apk安装包，使用系统的下载服务下载
     */

    private lateinit var mDownloadManager: DownloadManager
    /**
     * Id of the enqueued download, -1 until enqueue returns. The receiver, openAPK, the progress
     * thread and notifyDownloadComplete all query by this id.
     */
    private var mId: Long = -1
    /**
     * Loop condition for the progress thread. Only notifyDownloadComplete sets it; the thread also
     * leaves its loop on its own when the status becomes failed or successful.
     */
    private var mComplete = false

    /**
     * Enqueues the package download with DownloadManager, stores its id, registers a receiver for
     * the completion broadcast and starts a polling thread for progress. mDownloadManager is set
     * here, so openAPK and the thread rely on this method having run first.
     */
    private fun downloadApk(dowloadPath: String) {
        dialog?.run {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        } ?: dialog!!.dismiss()
        // The download runs in the system service, so this toast is the only message until the
        // notification or the receiver reacts.
        ToastUtils.showLong("正在后台开始下载中，请稍后")
        //创建下载任务
        mDownloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The file goes to the public Downloads folder as CWMSPDA.apk; openAPK falls back to that
        // same path.
        val request: DownloadManager.Request =
            DownloadManager.Request(Uri.parse(dowloadPath))

        //指定下载路径和下载文件名
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "CWMSPDA.apk"
        )

        //通知栏显示下载信息，可设置为4个值：
        //VISIBILITY_VISIBLE 下载过程中可见，下载完后自动消失，默认状态
        //VISIBILITY_VISIBLE_NOTIFY_COMPLETED 下载完成后也可见
        //VISIBILITY_HIDDEN  不显示
        //VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION  下载完成后可见
        request.setDescription("正在下载更新中")
        // The notification stays visible after completion, and the package MIME type is set on the
        // request.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setMimeType("application/vnd.android.package-archive")
        request.allowScanningByMediaScanner()
        request.setVisibleInDownloadsUi(true)
        //开始下载并获取下载任务ID
        mId = mDownloadManager.enqueue(request)

        //接受广播完成后才可以安装。创建广播接收者，在收到下载完成广播后完成安装。
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Any earlier receiver is unregistered first, so only one completion listener is
        // registered at a time.
        receiver?.let { requireActivity().unregisterReceiver(it) }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                Log.d(TAG, "onReceive: ${intent?.action}")
                // isDownloading is cleared for any download completion, including other apps'
                // downloads; only a matching id goes on to install.
                isDownloading = false

                val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                if (mId == id) {
                    // getUriForDownloadedFile returns null unless the download succeeded, and then
                    // no installer is opened.
                    mDownloadManager.getUriForDownloadedFile(mId)?.let {
                        openAPK(it)
                    }
                }
            }
        }
        // The receiver is registered on the activity and removed in onDestroyView or by the next
        // downloadApk call.
        requireActivity().registerReceiver(receiver, filter)
        // Progress is polled on a plain background thread that queries DownloadManager directly.
        Thread(DownloadListener()).start()
    }


    private var receiver: BroadcastReceiver? = null

    /**
     * Unregisters the download receiver with the view, so a completion after leaving this screen
     * no longer opens the installer from here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (receiver != null) {
            requireActivity().unregisterReceiver(receiver)
            receiver = null
        }
    }

    //下载apk文件返回成功后执行打开辅助方法
    fun openAPK(content: Uri) {
        // Uses the local file path from DownloadManager's record when there is one, otherwise the
        // fixed Downloads/CWMSPDA.apk. This file is only used on the pre-N branch.
        val file = mDownloadManager.query(DownloadManager.Query().setFilterById(mId)).use { c ->
            if (c.moveToFirst()) {
                c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))?.let { Uri.parse(it).path }?.let { File(it) }
            } else null
        } ?: File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CWMSPDA.apk")
        // The intent gets the new-task flag because it opens another app's screen.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From Android N on, file Uris may not be shared with other apps, so the content Uri from
        // DownloadManager is passed with read permission granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) // 如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
        {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(
                content,
                "application/vnd.android.package-archive"
            )
        } else {
            // Below N the installer receives a plain file Uri built from the resolved path.
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }
        startActivity(intent)
    }


    // 下载进度
    private inner class DownloadListener : Runnable {
        // 保存最近5次下载量，刷新进度
        private val mSpeedQueue: LinkedList<Long> = LinkedList()
        /**
         * Polls the download about every 500 ms, keeps up to five recent byte counts to estimate
         * speed, and stops on a missing row, failure, success or mComplete.
         */
        override fun run() {
            while (!mComplete) {
                val query = DownloadManager.Query().setFilterById(mId)
                val cursor: Cursor = mDownloadManager.query(query)
                // If the row is gone, for example because the download was removed, the cursor is
                // closed and the thread ends.
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    return
                }
                val sofar =
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val total =
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                cursor.close()
                // The sample queue works as a five-slot window: at capacity the oldest byte count
                // is removed before the newest is added.
                if (mSpeedQueue.size >= DEFAULT_QUEUE_SIZE) {
                    mSpeedQueue.poll()
                    mSpeedQueue.offer(sofar)
                } else {
                    mSpeedQueue.offer(sofar)
                }
                // The speed is computed before the status checks, but it is only used in the
                // progress log.
                val speed = calSpeed()
                val speedStr = byte2Mb(speed);
                // Failure and success each show a toast and end the loop; any other status is
                // logged before the next sleep.
                if (DownloadManager.STATUS_FAILED == status) {
                    ToastUtils.showLong("文件异常，下载失败！")
                    break;
                }
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    ToastUtils.showLong("下载成功！")
                    break;
                }

                Log.d(
                    TAG,
                    "下载状态：" + status + " \t总大小： " + total + " \t已下载大小: " + byte2Mb(sofar) + " / " + byte2Mb(
                        total
                    ) + " \t 下载速度: " + (speedStr) + "/s"
                )
                // The 500 ms pause sets the sample spacing that calSpeed's per-interval figure is
                // based on.
                SystemClock.sleep(500)
            }
        }

        /**
         * Initialized when the object is built, before the thread starts, even though it is
         * declared after run.
         */
        private val DEFAULT_QUEUE_SIZE = 5

        // 计算下载速度
        private fun calSpeed(): Long {

            // Gives bytes per sampling interval: 0 with fewer than two samples, otherwise the
            // newest minus the oldest divided by the gaps. Example: [0, 1M, 2M, 3M, 4M] gives 4M /
            // 4 = 1M per 500 ms sample.
            return if (mSpeedQueue.size < 2) {
                0
            } else {
                (mSpeedQueue.last - mSpeedQueue.first) / (mSpeedQueue.size - 1)
            }
        }
    }

    /**
     * Divides as Long before converting, so the result is whole mebibytes. Example: 1,572,864
     * bytes gives 1.0 and 900,000 gives 0.0.
     */
    private fun byte2Mb(fileLength: Long): Float {
        return (fileLength / (1024 * 1024)).toFloat()
    }

    /**
     * Sets mComplete, which stops the progress thread's loop. It then logs the local URI and media
     * type of the download stored in mId, not of the downloadId it is given.
     */
    fun notifyDownloadComplete(downloadId: Long) {
        mComplete = true
        // With no enqueued download there is no row to query, so the method only warns and
        // returns.
        if (mId == -1L) {
            Log.w(TAG, "notifyDownloadComplete: NO ID")
            return
        }
        // The query uses mDownloadManager, so this path expects downloadApk to have run first.
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(mId)
        val cursor: Cursor = mDownloadManager.query(query)
        cursor.moveToFirst()
        // 下载的文件到本地的目录
        val localUri = cursor.getString(
            cursor.getColumnIndex(
                DownloadManager.COLUMN_LOCAL_URI
            )
        )
        // 文件类型
        val mediaType = cursor.getString(
            cursor.getColumnIndex(
                DownloadManager.COLUMN_MEDIA_TYPE
            )
        )
        Log.d(TAG, "notifyDownloadComplete: localUri = $localUri")
        Log.d(TAG, "notifyDownloadComplete: mediaType = $mediaType")
    }

}
