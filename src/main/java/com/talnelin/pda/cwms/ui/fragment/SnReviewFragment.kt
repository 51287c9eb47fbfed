/*
 * Runs SN review of one order on a handheld scanner. A scanned logistics number loads the order's
 * rows, each scanned SN is checked by the server and added to the first matching row with room
 * left, and submit sends the not yet accepted SNs of each row. Input listeners and onScanResult
 * call RequestSnReviewModel, and the five observers in createObserver apply the replies to the
 * adapter rows, snlist, materialMap, pendingSn and tempSetting. An order must be loaded before any
 * SN lookup. When consumables are on, submit first opens a dialog that needs at least one accepted
 * material code.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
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
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewMaterialRequest
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewOrderItems
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewSubmitResponse
import com.talnelin.pda.cwms.data.model.bean.PackageMaterialResponse
import com.talnelin.pda.cwms.data.model.bean.QrRuleBean
import com.talnelin.pda.cwms.data.model.bean.ReviewSettingBean
import com.talnelin.pda.cwms.data.model.bean.SnCheckDataBean
import com.talnelin.pda.cwms.databinding.FragmentSnReviewBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.SnReviewDetailListAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestSnReviewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 * Its own view model is a plain BaseViewModel; all requests and results go through snReviewModel.
 */
class SnReviewFragment : BaseDbFragment<BaseViewModel, FragmentSnReviewBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so its LiveData results are observed with
     * viewLifecycleOwner in createObserver.
     */
    private val snReviewModel: RequestSnReviewModel by viewModels()

    //整单装箱开关
    var packingResult: Boolean = false

    //自动提交开关
    var autoSubmit: Boolean = false

    /**
     * Read from the "title" argument with !!, so opening the fragment without that argument throws
     * in initView.
     */
    var title: String = ""

    /**
     * Replaced only when a loaded order has a non-empty barcodePrs list; otherwise it keeps the
     * rules of an earlier order.
     */
    var ruleList: List<QrRuleBean> = mutableListOf()

    /**
     * Current switch state. The settings reply replaces the whole object, while the switches and
     * order loading change its fields in place.
     */
    var tempSetting: ReviewSettingBean = ReviewSettingBean()

    /**
     * A new dialog is built on each showUseMaterial call. While it is showing, onScanResult sends
     * every scan to the material check.
     */
    private var materialDialog: Dialog? = null

    /**
     * These three are reset and summed again on each order load, from the scan, packQty and
     * pickQty of every order row.
     */
    var scan = 0
    var packed = 0
    var sum = 0

    /**
     * Starts empty. Its rows are replaced when an order loads and cleared once a submit reports
     * the order fully packed.
     */
    private val reviewListAdapter: SnReviewDetailListAdapter by lazy {
        SnReviewDetailListAdapter(arrayListOf())
    }

    private var pickId = ""

    /**
     * Sent with every SN lookup. It is refilled with the rows of each loaded order after the list
     * is set.
     */
    private var itemIds: ArrayList<String> = arrayListOf()
    /**
     * SNs accepted in this session. A scan whose SN is already here is rejected as a repeat. The
     * adapter's calCount callback removes entries.
     */
    private var snlist: ArrayList<String> = arrayListOf()

    /**
     * Keyed by packageMaterialCode. Only its emptiness is checked, by the dialog confirm and by
     * submit, and it is cleared after a full pack.
     */
    var materialMap = ArrayMap<String, PackageMaterialResponse>()
    private var lastMaterialCode = ""
    /**
     * The SN beans of the submit awaiting a reply. The submit observer flags them only on success.
     */
    private var pendingSn: ArrayList<MultipleReviewOrderItems.DataBean> = arrayListOf()
    /**
     * Taken from the last loaded order and passed to Submit.
     */
    var orderId = ""
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.run {
            title = getString("title")!!
        }
        // Left action: if the settings panel is open, close it and show the shade; otherwise leave
        // the screen. Right action "设置" opens the panel.
        view?.findViewById<Toolbar>(R.id.toolbar)?.initWithRightTitleClose(title,"设置",0,0,{
            if (view?.findViewById<LinearLayout>(R.id.ll_setting)?.visibility == View.VISIBLE){
                view?.findViewById<LinearLayout>(R.id.ll_setting)?.visibility = View.GONE
                view?.findViewById<View>(R.id.v_shade)?.visibility = View.VISIBLE
            }else{
                this.nav().navigateUp()
            }
        }
            ,{
                if (view?.findViewById<LinearLayout>(R.id.ll_setting)?.visibility != View.VISIBLE) {
                    val setting = ReviewSettingBean()
                    if (!tempSetting.useConsumable) {
                        // Settings are fetched again only when consumables are off, so an order
                        // that forced useConsumable on keeps that value while the panel is open.
                        snReviewModel.getReviewSetting(setting, 0)
                    }
                    view?.findViewById<LinearLayout>(R.id.ll_setting)?.visibility = View.VISIBLE
                }
            })

        // Fetched once at start. The reply reaches the settingResponse observer, which fills the
        // switches and the cache.
        val setting = ReviewSettingBean()
        snReviewModel.getReviewSetting(setting, 0)

        view?.findViewById<SwipeRecyclerView>(R.id.recycler_view)?.init(
            LinearLayoutManager(context),
            reviewListAdapter
        )?.addItemDecoration(
            SpaceItemDecoration(
                0,
                ConvertUtils.dp2px(8F)
            )
        )

        // When the adapter reports a removed code, it is dropped from snlist so the same SN can be
        // scanned again.
        reviewListAdapter.calCount { _, _, code ->
            snlist.remove(code)
            reviewListAdapter.notifyDataSetChanged()
        }

        //物流单号回车
        view?.findViewById<EditText>(R.id.edit_logistics_num)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) {
                // Puts the field's own text back and moves the cursor to its end before the lookup
                // is sent.
                view?.findViewById<EditText>(R.id.edit_logistics_num)?.setText(view?.findViewById<EditText>(R.id.edit_logistics_num)?.text.toString())
                view?.findViewById<EditText>(R.id.edit_logistics_num)
                    ?.setSelection(view?.findViewById<EditText>(R.id.edit_logistics_num)?.text.toString().length)
                snReviewModel.reviewScanningByPda(view?.findViewById<EditText>(R.id.edit_logistics_num)?.text.toString())
            }
            // Returns true for every editor action, so even actions that start no lookup are
            // consumed.
            true
        }

        //商品SN回车
        view?.findViewById<EditText>(R.id.edit_scan_item_code)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) {
                view?.findViewById<EditText>(R.id.edit_scan_item_code)?.setText(view?.findViewById<EditText>(R.id.edit_scan_item_code)?.text.toString())
                view?.findViewById<EditText>(R.id.edit_scan_item_code)
                    ?.setSelection(view?.findViewById<EditText>(R.id.edit_scan_item_code)?.text.toString().length)
                // Reads customerId with !!, so this throws when multipleReviewData holds no loaded
                // order.
                snReviewModel.searchCheckSn(
                    view?.findViewById<EditText>(R.id.edit_scan_item_code)?.text.toString(),
                    snReviewModel.multipleReviewData.value?.data?.order!!.customerId,itemIds)
            }
            true
        }

        //提交
        view?.findViewById<Button>(R.id.bt_submit)?.setOnClickListener {
            // With consumables on, the submit goes through the material dialog, and its confirm
            // calls submit.
            if (tempSetting.useConsumable) {
                showUseMaterial()
            } else {
                submit()
            }
        }
    }

    /**
     * Each call builds a fresh dialog. The four views are fetched with !!, so dialog_material must
     * contain them all.
     */
    private fun showUseMaterial() {
        materialDialog = context?.let { Dialog(it) }
        materialDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        materialDialog?.setCancelable(true)
        materialDialog?.setContentView(R.layout.dialog_material)

        val ivClose: ImageView = materialDialog?.findViewById(R.id.iv_close)!!
        val tvCancel: TextView = materialDialog?.findViewById(R.id.tv_cancel)!!
        val tvConfirm: TextView = materialDialog?.findViewById(R.id.tv_confirm)!!
        val material: EditText = materialDialog?.findViewById(R.id.edit_material)!!
        ivClose.setOnClickListener { materialDialog?.dismiss() }

        //扫描物料标签
        material.requestFocus()
        // A non-empty code is sent for checking. The reply reaches the snReviewMaterialData
        // observer, which also writes the code back into this field.
        material.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) {
                if (material.text.isNotEmpty()) {
                    snReviewModel.checkPackageMaterialByCode(material.text.toString())
                }
            }
            true
        }

        tvCancel.setOnClickListener { materialDialog?.dismiss() }
        // Confirm does nothing until at least one material code has been accepted. Submit then
        // runs, and the dialog closes before the user answers its confirm prompt.
        tvConfirm.setOnClickListener {
            if (materialMap.isNotEmpty()) {
                submit()
                materialDialog?.dismiss()
            }
        }
        materialDialog?.show()
    }

    /**
     * 多件提交
     */
    private fun submit() {
        // Builds one request per row that has at least one SN. The expected shape for the SN
        // lookup is shown, not the rows with an empty list.
        val list = mutableListOf<MultipleReviewMaterialRequest>()
        val sent = ArrayList<MultipleReviewOrderItems.DataBean>()
        for (items in reviewListAdapter.data) {
            // Rows with no scanned SN are skipped entirely.
            if (items.snList.size != 0) {
                val request = MultipleReviewMaterialRequest()
                request.expressCode =
                    view?.findViewById<EditText>(R.id.edit_logistics_num)?.text.toString()
                request.itemId = items.itemId
                request.orderItemId = items.orderItemId
                request.quantity = items.snList.size.toString()
                request.pieceNum = "1"
                request.workbench = "PDA"
                request.snList = arrayListOf()
                request.pmCodeList = arrayListOf()
                request.pmCode =
                    if (materialMap.isEmpty()) {
                        ""
                    } else {
                        // The most recently accepted material is sent. With no material scanned,
                        // pmCode is sent as an empty string.
                        lastMaterialCode
                    }
                // packerId comes from the cached user with !!, so submitting with no cached user
                // throws.
                request.packerId = CacheUtil.getUser()!!.account

                for (bean in items.snList) {
                    // Each SN is sent once only. Its flag is set once the server accepts the
                    // submit, so a later call to submit leaves it out of snList. quantity still
                    // counts every SN in the row.
                    if (!bean.flag) {
                        sent.add(bean)
                        val code = MultipleReviewMaterialRequest.SnCode()
                        code.snCode = bean.sn
                        request.snList.add(code)
                    }
                }
                // A row is added even when all its SNs are already flagged. For example, row A
                // with 2 new SNs and row B with only flagged SNs give two requests, and B's snList
                // is empty.
                list.add(request)
            }
        }

        // With no row holding SNs, the user hears and sees "暂无提交数据" and nothing is sent.
        if (list.size != 0) {
            var message = "确定提交SN复核数据？"
            showMessage(
                this,
                message,
                "温馨提示",
                "确认", {
                    // pendingSn is set only when the user confirms, so cancelling leaves every
                    // flag as it was.
                    pendingSn = sent
                    snReviewModel.Submit(orderId,list)
                }, "取消", {}
            )
        } else {
            TTsManager.getInstance().start("暂无提交数据")
            ToastUtils.showShort("暂无提交数据")
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the logistics field, so a hardware scan loads an order by default.
        view?.findViewById<EditText>(R.id.edit_logistics_num)?.requestFocus()
    }

    /**
     * Any non-empty scan closes the settings panel. The open dialog takes precedence, then the
     * focused field; with neither, the scan is ignored.
     */
    override fun onScanResult(barcodes: String?) {
        if (!barcodes.isNullOrEmpty()) {
            view?.findViewById<LinearLayout>(R.id.ll_setting)?.visibility = View.GONE
            barcodes?.apply {
                if (materialDialog?.isShowing == true) {
                    snReviewModel.checkPackageMaterialByCode(this)
                } else if (view?.findViewById<EditText>(R.id.edit_logistics_num)?.hasFocus() == true) {
                    view?.findViewById<EditText>(R.id.edit_logistics_num)?.setText(barcodes)
                    view?.findViewById<EditText>(R.id.edit_logistics_num)?.setSelection(barcodes.length)
                    snReviewModel.reviewScanningByPda(barcodes)
                }  else if (view?.findViewById<EditText>(R.id.edit_scan_item_code)?.hasFocus() == true) {
                    view?.findViewById<EditText>(R.id.edit_scan_item_code)?.setText(barcodes)
                    view?.findViewById<EditText>(R.id.edit_scan_item_code)?.setSelection(barcodes.length)
                    snReviewModel.searchCheckSn(
                        barcodes.toString(),
                        snReviewModel.multipleReviewData.value?.data?.order!!.customerId,itemIds)
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // On success, the beans in pendingSn are flagged and packQty is compared with expectQty,
        // each summed over the returned rows. For example, rows 2/2 and 1/3 give 3 against 5, so
        // the order is reloaded by its logistics number; equal sums clear the screen for the next
        // order.
        snReviewModel.snReviewSubmitData.observe(
            viewLifecycleOwner
        ) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                for (bean in pendingSn) {
                    bean.flag = true
                }
                pendingSn = arrayListOf()
                // A null reply or one with no rows flags the SNs but neither resets nor reloads
                // the screen.
                val submitData = it.data as MultipleReviewSubmitResponse?
                if (submitData != null && submitData.orderItems.size > 0) {
                    var packQty = 0
                    var expectQty = 0

                    for (items in submitData.orderItems) {
                        packQty += items.packQty
                        expectQty += items.expectQty
                    }
                    if (packQty == expectQty) {
                        reviewListAdapter.setList(arrayListOf())
                        materialMap.clear()
                        view?.findViewById<View>(R.id.v_shade)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.tv_pick_id)?.text = ""
                        view?.findViewById<EditText>(R.id.edit_scan_item_code)?.setText("")
                        view?.findViewById<EditText>(R.id.edit_logistics_num)?.setText("")
                        view?.findViewById<EditText>(R.id.edit_logistics_num)?.requestFocus()
                    } else {
                        snReviewModel.reviewScanningByPda(
                            view?.findViewById<EditText>(R.id.edit_logistics_num)?.text.toString()
                        )
                        view?.findViewById<EditText>(R.id.edit_scan_item_code)?.setText("")
                        view?.findViewById<EditText>(R.id.edit_scan_item_code)?.requestFocus()
                    }
                }
            } else {
                // On failure no flag is set, so the same SNs are sent again on the next submit.
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }

        // An accepted material is stored and becomes lastMaterialCode, which every later submit
        // sends as pmCode.
        snReviewModel.snReviewMaterialData.observe(
            viewLifecycleOwner
        ) {
            if (it.isSuccess) {
                val data = it.data
                if (data != null) {
                    PlayUtil.play(1, 0)

                    materialMap.put(data.packageMaterialCode, data)
                    lastMaterialCode = data.packageMaterialCode

                    if (materialDialog?.isShowing == true) {
                        materialDialog?.findViewById<EditText>(R.id.edit_material)!!.apply {
                            setText(data.packageMaterialCode)
                            setSelection(data.packageMaterialCode.length)
                        }
                    }
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }

        // Only the first bean of the reply is used.
        snReviewModel.snDataBean.observe(
            viewLifecycleOwner
        ) {
            if (it.isSuccess) {
                val dataBean = it.data as ArrayList<SnCheckDataBean>?

                if (dataBean != null && dataBean.size > 0) {
                    // A repeat SN plays the error sound and is not added to any row.
                    if (snlist.contains(dataBean[0].itemSn)){
                        PlayUtil.play(2, 0)
                        TTsManager.getInstance().start("${dataBean[0].itemSn}已扫描")
                        ToastUtils.showShort("${dataBean[0].itemSn}已扫描")
                    }else {
                        // The success sound plays before the row search, so it sounds whether or
                        // not a row takes the SN.
                        PlayUtil.play(1, 0)
                        var flag = false
                        val bean = dataBean[0]
                        // A row has room while snList.size < expectQty - packQty. For example,
                        // expect 5 and pack 2 give room for 3, so a fourth SN is refused by that
                        // row. flag lets only the first matching row with room take the SN.
                        for (items in reviewListAdapter.data) {
                            if (items.itemCode == bean.itemCode) {
                                val sum = items.expectQty - items.packQty
                                val batchData = items.snList.size
                                // The "all reviewed" message is given for each full row with this
                                // itemCode, even when a later row with the same code takes the SN.
                                if (batchData == sum) {
                                    TTsManager.getInstance().start("该商品已全部复核")
                                    ToastUtils.showShort("该商品已全部复核")
                                }
                            }
                            if (items.itemCode == bean.itemCode && items.snList.size < items.expectQty - items.packQty && !flag) {
                                snlist.add(dataBean[0].itemSn)
                                val snBean = MultipleReviewOrderItems.DataBean()
                                snBean.sn = bean.itemSn
                                snBean.material = ""
                                items.snList.add(snBean)
                                Log.d("TAGG1", items.itemCode)
                                flag = true
                            }
                        }
                        // The list is redrawn and focus kept on the SN field for the next scan.
                        reviewListAdapter.notifyDataSetChanged()
                        view?.findViewById<EditText>(R.id.edit_scan_item_code)?.requestFocus()
                    }
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }

        // Loading an order sets orderId, rebuilds tempSetting from the cache and the order,
        // refreshes the switches and fills the list.
        snReviewModel.multipleReviewData.observe(
            viewLifecycleOwner
        ) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                val data = it.data
                if (data != null) {
                    orderId = data.order.orderId
                    // These three flags come from the cache, while useConsumable comes from the
                    // order.
                    tempSetting.pakaging = CacheUtil.getPack()
                    tempSetting.autoSubmit = CacheUtil.getAutoSubmit()
                    tempSetting.noBbarCode = CacheUtil.getCodeUselessReview()
                    tempSetting.useConsumable = data.isPackageMaterial

                    // The switches show the cached values right away. When the order needs no
                    // consumables, a fresh settings reply then overwrites them.
                    setSetting(this.tempSetting)
                    if (data.isPackageMaterial){
                        tempSetting.useConsumable = data.isPackageMaterial
                    } else{
                        val setting = ReviewSettingBean()
                        snReviewModel.getReviewSetting(setting, 0)
                    }

                    if (data.barcodePrs != null){
                        if (data.barcodePrs.size > 0){
                            ruleList = data.barcodePrs
                        }
                    }
                    // Counters kept on the model are zeroed for each new order.
                    snReviewModel.pickedCount = 0
                    snReviewModel.pickTotal = 0
                        // The settings panel, shade and right toolbar title are hidden while an
                        // order is open.
                        view?.findViewById<LinearLayout>(R.id.ll_setting)?.visibility = View.GONE
                        view?.findViewById<View>(R.id.v_shade)?.visibility = View.GONE
                        view?.findViewById<Toolbar>(R.id.toolbar)?.findViewById<TextView>(R.id.tv_right_title)?.visibility = View.GONE

                        view?.findViewById<TextView>(R.id.tv_pick_id)?.text = data.pickTask.pickId
                        scan=0
                        packed = 0
                        sum=0
                        val orderItems = data.orderItems
                        if (orderItems != null && orderItems.isNotEmpty()) {

                            for (items in orderItems) {
                                packed += items.packQty
                                sum += items.pickQty
                                scan += items.scan
                            }
                        }
                        // Each adapter row gets as orderItemId the id of the order row with the
                        // same itemCode and itemId. Submit sends this value.
                        reviewListAdapter.setList(data.orderItems)

                        if (orderItems != null) {
                            for (items in orderItems) {
                                for (items1 in reviewListAdapter.data) {
                                    if (items.itemCode == items1.itemCode && items.itemId == items1.itemId) {
                                        items1.orderItemId = items.id
                                    }
                                }
                            }
                        }
                        reviewListAdapter.notifyDataSetChanged()

                        itemIds.clear()
                        for (item in reviewListAdapter.data) {
                            itemIds.add(item.itemId)
                        }

                        view?.findViewById<EditText>(R.id.edit_scan_item_code)?.requestFocus()
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }

        // Settings replies replace tempSetting, cache the four flags, refresh the switches and the
        // adapter's useMaterial, and show the pack button only when packaging is on.
        snReviewModel.settingResponse.observe(
            viewLifecycleOwner
        ){
            if (it.isSuccess) {
                val data = it.data
                if (data != null) {
                    val setting = data as ReviewSettingBean
                    tempSetting = setting
                    CacheUtil.setPack(setting.pakaging)
                    CacheUtil.setReviewConsumable(setting.useConsumable)
                    CacheUtil.setReviewAutoSubmit(setting.autoSubmit)
                    CacheUtil.setCodeUselessReview(setting.noBbarCode)

                    packingResult = setting.pakaging
                    autoSubmit = setting.autoSubmit

                    setSetting(setting)

                    // The adapter's material display follows the consumable setting.
                    reviewListAdapter.useMaterial = tempSetting.useConsumable
                    reviewListAdapter.notifyDataSetChanged()

                    if (packingResult) {
                        view?.findViewById<Button>(R.id.bt_pack)?.visibility = View.VISIBLE
                    } else {
                        view?.findViewById<Button>(R.id.bt_pack)?.visibility = View.GONE
                    }
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
    }

    private fun setSetting(its: ReviewSettingBean) {

        //必须先设置空，不然会每次都调接口
        view?.findViewById<SwitchCompat>(R.id.packing)?.setOnCheckedChangeListener(null)
        view?.findViewById<SwitchCompat>(R.id.switch_consumable)
            ?.setOnCheckedChangeListener(null)
        view?.findViewById<SwitchCompat>(R.id.switch_code_uselsess)
            ?.setOnCheckedChangeListener(null)
        view?.findViewById<SwitchCompat>(R.id.auto_submit)?.setOnCheckedChangeListener(null)

        // The listeners were detached above, so setting isChecked here posts nothing. A listener
        // firing here would post settings whose reply calls setSetting again.
        view?.findViewById<SwitchCompat>(R.id.packing)?.isChecked = its.pakaging
        view?.findViewById<SwitchCompat>(R.id.switch_consumable)?.isChecked = its.useConsumable
        view?.findViewById<SwitchCompat>(R.id.switch_code_uselsess)?.isChecked = its.noBbarCode
        view?.findViewById<SwitchCompat>(R.id.auto_submit)?.isChecked = its.autoSubmit

        // Each switch writes into tempSetting and posts the whole object with mode 1. The pack
        // button changes only when the reply arrives.
        view?.findViewById<SwitchCompat>(R.id.packing)
            ?.setOnCheckedChangeListener { buttonView, isChecked ->
                packingResult = isChecked
                tempSetting.pakaging = isChecked
                snReviewModel.getReviewSetting(tempSetting, 1)
            }

        // Only the local flag and tempSetting change here. The cache is written when the settings
        // reply arrives.
        view?.findViewById<SwitchCompat>(R.id.auto_submit)
            ?.setOnCheckedChangeListener { buttonView, isChecked ->
                autoSubmit = isChecked
                tempSetting.autoSubmit = isChecked
                snReviewModel.getReviewSetting(tempSetting, 1)
            }

        // Toggling this switch changes only tempSetting.noBbarCode and posts it.
        view?.findViewById<SwitchCompat>(R.id.switch_code_uselsess)
            ?.setOnCheckedChangeListener { buttonView, isChecked ->
                tempSetting.noBbarCode = isChecked
                snReviewModel.getReviewSetting(tempSetting, 1)
            }

        // This changes the consumable setting that the submit button reads to decide whether the
        // material dialog opens.
        view?.findViewById<SwitchCompat>(R.id.switch_consumable)
            ?.setOnCheckedChangeListener { buttonView, isChecked ->
                tempSetting.useConsumable = isChecked
                snReviewModel.getReviewSetting(tempSetting, 1)
            }

    }
}
