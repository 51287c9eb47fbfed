/*
 * Runs batch review for one pick list: the user scans a logistics code, the screen loads that
 * parcel's goods rows through RequestBatchRevieModel, then each scanned product code is optionally
 * cut by the customer's QR rules and matched against the rows to raise their scanned counts.
 * initView reads the arguments and wires the input fields, while onScanResult routes hardware
 * scans by focused field to search, scanSearch or checkPackageMaterial. createObserver handles
 * each LiveData result and chains further requests: goods data leads to rule and customer-rule
 * requests, and those lead to material suggestions or the batch review setting. sumGoods
 * recomputes totals after every change and records fully scanned logistics codes in overList.
 * submit checks those totals, overList against checkNumber, the consumables input and stock before
 * calling submitReviewed. The methods share mutable fields such as selectData, totalCount,
 * reviewed, checkNumber, stockNum and needConsumables.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.BatchReviewEditItem
import com.talnelin.pda.cwms.data.model.bean.BatchReviewGoodsList
import com.talnelin.pda.cwms.data.model.bean.BatchReviewGoodstResponse
import com.talnelin.pda.cwms.data.model.bean.BatchReviewList
import com.talnelin.pda.cwms.data.model.bean.BatchReviewSettingBean
import com.talnelin.pda.cwms.data.model.bean.CancleOrderResponse
import com.talnelin.pda.cwms.data.model.bean.MaterialResponse
import com.talnelin.pda.cwms.data.model.bean.QrRuleResponse
import com.talnelin.pda.cwms.data.model.bean.RuleInfoResponse
import com.talnelin.pda.cwms.databinding.FragmentBatchReviewDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ui.adapter.BatchReviewDetailAdapter
import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter
import com.talnelin.pda.cwms.ui.adapter.ReviewedListAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestBatchRevieModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import unnamed.CustomToastManager

/**
 * 批量复核
 */
class BatchReviewDetailFragment : BaseDbFragment<BaseViewModel, FragmentBatchReviewDetailBinding>() {

    /**
     * Holds the goods rows of the current logistics code; match, sumGoods, submit and the refresh
     * observer all read this data list and change each row's scaned value in place.
     */
    private val reviewDetailAdapter by lazy{
        BatchReviewDetailAdapter(arrayListOf())
    }
    /**
     * Lists completed logistics codes; sumGoods sets it from overList, a successful submit appends
     * the current code, and showReviewed displays it.
     */
    private val reviewedListAdapter by lazy {
        ReviewedListAdapter()
    }
    /**
     * Shows the canceled orders returned to the canceledData observer inside the cancel dialog.
     */
    private val canceledAdapter by lazy {
        CanceledListAdapter(arrayListOf())
    }
    private val batchRevieListModel: RequestBatchRevieModel by viewModels()
    /**
     * Set only in the scan-entry branch of initView; the goods observer uses its own local of the
     * same name, not this field.
     */
    private var data: BatchReviewGoodstResponse? = null
    /**
     * Number of logistics codes completed in this session; only sumGoods increments it, and it is
     * shown as reviewed/checkNumber.
     */
    private var reviewed = 0
    /**
     * Target number of orders to review; set from the customer rule's checkOddNumber, and replaced
     * by et_review_count when that field is confirmed or is non-empty at the moment sumGoods
     * records a completion.
     */
    private var checkNumber = 0
    /**
     * Totals recomputed by sumGoods from every row: for rows at 2 of 3 and 1 of 1, pickQuantity is
     * 3 and sumQuantity is 4.
     */
    var pickQuantity = 0
    var sumQuantity = 0
    private var isClick: Boolean = false   //列表过来的 || 扫描进来  (true)
    private var item: BatchReviewList? = null
    /**
     * Created at the start of initView so it is initialized before the canceledData observer
     * replaces it with a new dialog.
     */
    private lateinit var cancelDialog: Dialog
    /**
     * Incremented once for each unit match credits to a row, and sent as a string to
     * submitReviewed.
     */
    private var totalCount: Int = 0
    /**
     * Row last matched or tapped. match tries this row first, so repeat scans credit it. It is
     * cleared by sumGoods once all rows are complete and by the post-submit reset, and it decides
     * whether that reset runs.
     */
    private var selectData: BatchReviewGoodsList? = null

    /**
     * Set true when material suggestions arrive or a material check succeeds, false when a check
     * fails, and to the inverse of the package-material flag in initTitleBar.
     */
    internal var isNormal: Boolean = false

    internal var isScanConsumables: Boolean = false //是否免耗材

    /**
     * -1 means no material has been checked yet, and submit skips its stock check while the value
     * is negative; packageData sets it from MaterialResponse.stockNum.
     */
    private var stockNum: Int = -1      //可用数量
    /**
     * Subtracted in submit's stock check; at -1 the required stock is checkNumber + 1, so with
     * checkNumber 5 the material needs at least 6.
     */
    private var cancelNum: Int = -1

    /**
     * Filled from the arguments, or from the first goods row when empty; sent with each material
     * check, and customerId also drives getRule.
     */
    private var tenantId: String = ""
    private var customerId: String = ""
    private var expressCode: String = ""
    private var pickId: String = ""
    private var title: String = ""

    /**
     * When true, submit refuses to continue without text in et_consumables; initTitleBar sets it
     * from the package-material flag.
     */
    internal var needConsumables: Boolean = true

    /**
     * Logistics codes whose rows were all fully scanned. sumGoods never adds a code twice,
     * onScanResult rejects a rescan of a listed code, and submit compares the list size to
     * checkNumber.
     */
    var overList: MutableList<String> = mutableListOf()
    /**
     * Only assigned in the list-entry branch when a logistics code was passed.
     */
    var orderId: String =""

    override fun initView(savedInstanceState: Bundle?) {
        // The dialog needs the host activity, and activity!! throws if the fragment is not
        // attached.
        cancelDialog = Dialog(activity!!)


        //从列表进来
        arguments?.let {
            // Both entry paths need title and pickId, and each `!!` here throws if a key is
            // missing from the arguments.
            title = it.getString("title")!!
            pickId = it.getString("pickId")!!
            isClick = it.getBoolean("isClick")
            // List entry with a logistics code reads all four keys. Without one, only customer and
            // tenant are read, so the user must scan the parcel.
            if (it.getBoolean("isClick")) {
                if (!TextUtils.isEmpty(it.getString("expressCode"))) {
                    expressCode = it.getString("expressCode")!!
                    customerId = it.getString("customerId")!!
                    tenantId = it.getString("tenantId")!!
                    orderId = it.getString("orderId")!!
                }else{
                    customerId = it.getString("customerId")!!
                    tenantId = it.getString("tenantId")!!
                }
                //扫码进来
            } else {
                // Scan entry reads the keys only when a logistics code is present; otherwise
                // customerId and tenantId stay empty until the goods observer fills them from the
                // first row.
                if (!TextUtils.isEmpty(it.getString("expressCode"))) {
                    expressCode = it.getString("expressCode")!!
                    customerId = it.getString("customerId")!!
                    data = it.getParcelable("data")!!
                    tenantId = it.getString("tenantId")!!
                }
            }
        }
        // Plain close toolbar; initTitleBar redraws it with a right-side consumables toggle once
        // rule or setting responses arrive.
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) { nav().navigateUp() }
        appViewModel.collectPageInfo("BatchReviewDetailFragment", title)
        addLoadingObserve(batchRevieListModel)

        requireView().findViewById<TextView>(R.id.tv_pick_id).text = "拣货单号：$pickId"
        requireView().findViewById<TextView>(R.id.tv_express_code).text = "物流单号："
        // Checks the raw argument rather than the field, and getString(...)!! throws if the key is
        // absent. An empty code asks for a scan. Otherwise a known code is shown and searched at
        // once, and the goods observer later moves focus to the product field.
        if (TextUtils.isEmpty(requireArguments().getString("expressCode")!!)) {
            ToastUtils.showShort("请扫描物流单号")
            requireView().findViewById<EditText>(R.id.et_scan_express_code).requestFocus()
        } else {
            if (!TextUtils.isEmpty(expressCode)) {
                requireView().findViewById<TextView>(R.id.tv_express_code).text = "物流单号：$expressCode"
                requireView().findViewById<EditText>(R.id.et_scan_express_code).setText(expressCode)
                requireView().findViewById<EditText>(R.id.et_scan_express_code).setSelection(expressCode.length)
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
                search(expressCode)
            }
            // Shows 0/0 at this point, because reviewed and checkNumber are still at their initial
            // values.
            requireView().findViewById<TextView>(R.id.tv_review_num).text = reviewed.toString() + "/" + checkNumber.toString()
        }

        // All four editor listeners accept IME send, IME done or a hardware enter key-down, and
        // return true so the editor action is consumed either way.
        requireView().findViewById<EditText>(R.id.et_scan_express_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
            ) {
                // Typed entry searches directly; unlike onScanResult, it does not check whether
                // the code is already in overList.
                search(requireView().findViewById<EditText>(R.id.et_scan_express_code).text.toString())
            }
            true
        }
        requireView().findViewById<EditText>(R.id.et_review_count).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
            ) {
                // An empty field sets checkNumber to 0; text that is not an integer makes toInt
                // throw.
                val count =
                    requireView().findViewById<EditText>(R.id.et_review_count).text.toString()
                checkNumber = if (TextUtils.isEmpty(count)) 0 else count.toInt()
                requireView().findViewById<TextView>(R.id.tv_review_num).text =
                    reviewed.toString() + "/" + checkNumber.toString()
                requireView().findViewById<EditText>(R.id.et_review_count).clearFocus()

            }
            true
        }

        requireView().findViewById<EditText>(R.id.et_consumables).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
            ) {
                // The result of this material check arrives in the packageData observer, which
                // records stockNum.
                batchRevieListModel.checkPackageMaterial(requireView().findViewById<EditText>(R.id.et_consumables).text.toString(),tenantId,customerId)
            }
            true
        }

        // Blank product text is ignored, so an empty enter never reaches scanSearch or match.
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
            .setOnEditorActionListener { v, actionId, event ->
                if ((actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
                    && !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
                ) {
                    scanSearch(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
                }
                true
            }
        // Opens the completed-codes dialog, whose list comes from reviewedListAdapter.
        requireView().findViewById<LinearLayout>(R.id.ll_layout).setOnClickListener {
            showReviewed(overList)
        }

        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            submit()
        }
        // Navigates to the canceled-order list for this pick list, with type 0 and sourceOfForm 1.
        requireView().findViewById<TextView>(R.id.tv_cancel_order).setOnClickListener {
            nav().navigateAction(
                R.id.action_batchReviewDetailFragment_to_canceledOrderFragment,
                bundleOf(
                    "title" to "取消列表",
                    "pickId" to pickId,
                    "type" to 0,
                    "sourceOfForm" to 1
                )
            )
        }
        requireView().findViewById<EditText>(R.id.et_scan_express_code).requestFocus()
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .init(LinearLayoutManager(context),reviewDetailAdapter)
            .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        // The adapter's refresh LiveData carries a manual quantity edit as a BatchReviewEditItem
        // holding itemPosition and editNum. After applying it, totals are recomputed and the
        // product field is cleared; requestFocus followed by clearFocus leaves that field
        // unfocused.
        reviewDetailAdapter.refresh.observe(viewLifecycleOwner, Observer { resultBean ->
            if (resultBean.isSuccess) {
                if (resultBean.data != null) {
                    val findItem =
                        reviewDetailAdapter.data[(resultBean.data!! as BatchReviewEditItem).itemPosition]
                    val replace = requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString()
                    // With forced scanning on, an edit is accepted only when the product field
                    // still holds that row's barCode or itemCode, which match writes there after
                    // each successful scan.
                    if (CacheUtil.getForceScanReview()){
                        if (!(replace == findItem.barCode || replace == findItem.itemCode)){
                            CustomToastManager.show(requireActivity(),"当前复核商品和扫描商品不一致，请检查")
                            return@Observer
                        }
                    }
                    findItem.scaned = (resultBean.data!! as BatchReviewEditItem).editNum    //编辑扫描的条码
                    // Caps the edit at the expected quantity: expectQty 5 with editNum 7 stores 5.
                    if (findItem.scaned >= findItem.expectQty) {
                        findItem.scaned = findItem.expectQty
                    }
                    reviewDetailAdapter.notifyItemChanged((resultBean.data!! as BatchReviewEditItem).itemPosition)
                }
                // Runs on every successful refresh, even when no edit item came with it.
                sumGoods(reviewDetailAdapter.data)
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText("")
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).clearFocus()
            }
        })
        // Tapping a row unselects the previous selection and makes this row selectData, which
        // match then credits first when the scanned code fits its codes.
        reviewDetailAdapter.setOnItemClickListener { _, view, position ->

            if (reviewDetailAdapter.data.isNotEmpty()) {
                selectData?.isSelected = false
                reviewDetailAdapter.data[position].isSelected = true
                selectData = reviewDetailAdapter.data[position]

                reviewDetailAdapter.notifyDataSetChanged()
            }

        }
        // getRule runs here only when customerId is already known; otherwise the goods observer
        // calls it after taking customerId from the first row.
        if (!TextUtils.isEmpty(customerId))
            batchRevieListModel.getRule(requireNotNull(customerId))


        // Sent on every initView for the current pickId.
        batchRevieListModel.updatePackStartTime(pickId)
    }


    override fun onResume() {
        super.onResume()
    }


    /**
     * Builds a new dialog on each call; the list it shows comes from reviewedListAdapter, not from
     * the parameter.
     */
    private fun showReviewed(overList: MutableList<String>) {
        // The `!!` throws when context is null, meaning the fragment is detached.
        val reviewedDialog = context?.let { Dialog(requireActivity()) }!!
        reviewedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reviewedDialog.setCancelable(true)
        reviewedDialog.setContentView(R.layout.dialog_reviewed_layout)
        val recyclerView = reviewedDialog.findViewById<RecyclerView>(R.id.recycler_view)
        val title = reviewedDialog.findViewById<TextView>(R.id.tv_title)
        val iv_close = reviewedDialog.findViewById<ImageView>(R.id.iv_close)
        title.text = "已验订单"
        iv_close.setOnClickListener {
            reviewedDialog?.dismiss()
        }
        recyclerView.init(LinearLayoutManager(context), reviewedListAdapter)
            .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        reviewedDialog?.show()

    }

    /**
     * 提交
     */
    private fun submit() {

        // Parses the picked/expected text that sumGoods writes: "3/4" gives 3 and 4 and blocks
        // submission. A picked value of 0, as in "0/0" after a reset, falls through to the later
        // checks.
        var text = requireView().findViewById<TextView>(R.id.tv_num_count).text
        var submitNum = text.split("/")[0].toInt()
        var pickNum = text.split("/")[1].toInt()
        if(submitNum != pickNum && submitNum>0) {
            PlayUtil.play(3, 0)
            ToastUtils.showShort("当前物流单未拣货完成")
            TTsManager.getInstance().start("当前物流单未拣货完成")
        }else{
            val consumables =
                requireView().findViewById<EditText>(R.id.et_consumables).text.toString()
            // Consumables text is required only while needConsumables is true.
            if (TextUtils.isEmpty(consumables)&&needConsumables) {
                ToastUtils.showShort("请扫描耗材")
                TTsManager.getInstance().start("请扫描耗材")
                return
            }

            // Runs only after a material check has set stockNum: with stockNum 3, checkNumber 5
            // and cancelNum -1, 3 < 6 blocks submission.
            if (stockNum >= 0 && stockNum < checkNumber - cancelNum) {
                ToastUtils.showShort("该耗材可用数量不足")
                TTsManager.getInstance().start("该耗材可用数量不足")
                return
            }
            // The number of completed codes must equal checkNumber unless none are recorded yet;
            // for example, 2 of 5 asks the user to keep reviewing.
            if (overList.size != checkNumber&&overList.size>0) {
                PlayUtil.play(3, 0)
                ToastUtils.showShort("复核单数为${checkNumber},请继续复核")
                TTsManager.getInstance().start("复核单数为${checkNumber},请继续复核")
                return
            }
            // flag ends false if any row is below its expected quantity; an empty row list leaves
            // it true.
            var flag = true
            for (item in reviewDetailAdapter.data) {
                if (item.scaned < item.expectQty) {
                    flag = false
                }
            }
            if (flag) {
                // Sends the pick id, the running totalCount, the cached user's account
                // (requireNotNull throws when none is cached), an empty string and the consumables
                // text; the result arrives in submitData.
                batchRevieListModel.submitReviewed(
                    pickId,
                    totalCount.toString(),
                    requireNotNull(CacheUtil.getUser()).account,
                    "",
                    consumables
                )
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("商品扫描未完成")
                ToastUtils.showShort("商品扫描未完成")
            }

        }


    }


    /**
     * A local dialog that hides the field of the same name. Confirm dismisses it and calls
     * submitReviewed with the same arguments submit builds, but without any of submit's checks.
     */
    private fun showCancelDialog() {
        val cancelDialog = context?.let { Dialog(requireActivity()) }!!
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        cancelDialog.setCancelable(true)
        cancelDialog.setContentView(R.layout.dialog_canceled_layout)
        val cancel = cancelDialog.findViewById<TextView>(R.id.tv_cancel)
        val submit = cancelDialog.findViewById<TextView>(R.id.tv_submit)
        cancel.setOnClickListener {
            cancelDialog?.dismiss()
        }
        submit.setOnClickListener {
            cancelDialog?.dismiss()
            val consumables =
                requireView().findViewById<EditText>(R.id.et_consumables).text.toString()
            batchRevieListModel.submitReviewed(
                pickId,
                totalCount.toString(),
                requireNotNull(CacheUtil.getUser()).account,
                "",
                consumables
            )
        }

        cancelDialog?.show()
    }

    /**
     * 查询拣货单下的取消订单信息
     */
    private fun searchCancelOrder(pickId: String) {
        // Blank pick ids are skipped; results go to the canceledData observer.
        if (!TextUtils.isEmpty(pickId))
            batchRevieListModel.getCanceledList(
                pickId,
                1
            )
    }

    /**
     * Sets needConsumables, isNormal and isScanConsumables from one flag, enables or disables the
     * consumables field to match, and redraws the toolbar with a toggle that calls this method
     * again with the flag negated.
     */
    private fun initTitleBar(isPackageMaterial: Boolean, sourceOfForm: Int) {
        needConsumables = isPackageMaterial
        isNormal = !isPackageMaterial
        isScanConsumables = !isPackageMaterial
        val toolBar = requireView().findViewById<Toolbar>(R.id.toolbar)
        (toolBar!![1] as TextView).setText("不采耗材")

        // When false, the field cannot take focus by touch, so onScanResult's consumables branch
        // is not reached through a tap.
        requireView().findViewById<EditText>(R.id.et_consumables).isClickable = isPackageMaterial
        requireView().findViewById<EditText>(R.id.et_consumables).isFocusableInTouchMode =
            isPackageMaterial
        if (isPackageMaterial) requireView().findViewById<EditText>(R.id.et_consumables)
            .background =
            requireActivity().resources.getDrawable(R.drawable.bg_bottom_line)
        else requireView().findViewById<EditText>(R.id.et_consumables).background = resources.getDrawable(
            R.drawable.edittext_bg_radius_disableed, activity?.theme
        )
        // Source 1 labels the toggle by the opposite of the current state; source 0 shows "采集耗材"
        // only when materials are on, and otherwise shows no label. For example, source 1 with
        // materials on shows "不采耗材", and one tap turns materials off and shows "采集耗材".
        var text = if (isPackageMaterial && sourceOfForm == 1) "不采耗材"
        else if (!isPackageMaterial && sourceOfForm == 1) "采集耗材"
        else if (isPackageMaterial && sourceOfForm == 0) "采集耗材" else ""
        val toolBar1 = requireView().findViewById<Toolbar>(R.id.toolbar)
        // Each tap re-enters initTitleBar with the flag inverted, so it flips every time and keeps
        // the same sourceOfForm.
        toolBar1.initWithRightTitleClose(title, text, backClick = { nav().navigateUp() }) {
            // 右侧按钮切换是否采集耗材
            initTitleBar(!isPackageMaterial, sourceOfForm)
        }

    }

    /**
     * Observers chain requests: goods data triggers getRule and getRuleData, the customer rule
     * triggers either material suggestions or getBatchReviewSetting, and a successful submit
     * triggers getCanceledList.
     */
    override fun createObserver() {
        super.createObserver()
        // A non-empty suggestion list joins the material codes into the consumables hint; codes A
        // and B give "A, B". The local list named orderId holds material codes and does not touch
        // the orderId field.
        batchRevieListModel.materialSuggested.observe(viewLifecycleOwner, { resultBean ->
            if (resultBean.isSuccess) {
                if (resultBean.data != null) {
                    if (resultBean.data!! is ArrayList<*> && (resultBean.data!! as ArrayList<*>).size > 0) {
                        isNormal = true
                        var orderId: MutableList<String> = ArrayList()
                        resultBean.data?.forEach {
                            orderId.add(it.packageMaterialCode)
                        }
                        requireView().findViewById<EditText>(R.id.et_consumables)
                            .setHint(orderId.joinToString())


                    }
                }

            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultBean.errorMsg)
                ToastUtils.showShort(resultBean.errorMsg)

            }
        })
        // Stores useConsumable in CacheUtil, then redraws the title bar as source 1 so the toggle
        // can turn collection on or off.
        batchRevieListModel.settingResponse.observe(viewLifecycleOwner, { resultBean ->
            if (resultBean.isSuccess) {
                if (resultBean.data != null) {
                    val bean = resultBean.data as BatchReviewSettingBean
                    CacheUtil.setBatchReviewConsumable(bean.useConsumable)
                    initTitleBar(bean.useConsumable, 1)
                    Log.d("TAGG", CacheUtil.getBatchReviewConsumable().toString())
                    if (bean.useConsumable) {
                        // Reads batchRevieGoodsData only when it already holds a result. The
                        // orderId read here is set from the first goods row.
                        if (!TextUtils.isEmpty(batchRevieListModel.batchRevieGoodsData.value?.data?.orderId)) {
                            batchRevieListModel.getMaterialSuggestByOrderInfo(batchRevieListModel.batchRevieGoodsData.value!!.data!!.orderId)
                        }
                    }
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultBean.errorMsg)
                ToastUtils.showShort(resultBean.errorMsg)

            }
        })
        // scanSearch reads the rules straight from ruleList.value, so the fragment keeps no
        // separate copy of them.
        batchRevieListModel.ruleList.observe(viewLifecycleOwner, { resultBean ->
            if (resultBean.isSuccess) {
                if (resultBean.data != null) {
                    val bean = resultBean.data as QrRuleResponse
                    if (bean?.rows != null)
                        (batchRevieListModel.ruleList.value!!.data!! as QrRuleResponse).rows =
                            bean.rows
                }

                PlayUtil.play(1, 0)
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultBean.errorMsg)
                ToastUtils.showShort(resultBean.errorMsg)

            }
        })
        // A result whose pickId matches fills the code fields, loads the rows, recomputes totals
        // and focuses the product field. It fills tenant and customer from the first row when
        // empty, then requests the pick list's rule data. A different pickId clears the code field
        // for a new scan, and an empty expressCode empties the list.
        batchRevieListModel.batchRevieGoodsData.observe(viewLifecycleOwner, { resultBean ->
            if (resultBean.isSuccess) {
                val data = resultBean.data!! as BatchReviewGoodstResponse
                if (!TextUtils.isEmpty(data.expressCode)) {
                    PlayUtil.play(1, 0)
                    if (data.pickId == pickId) {
                        requireView().findViewById<TextView>(R.id.tv_express_code).text =
                            "物流单号：" + data.expressCode
                        requireView().findViewById<EditText>(R.id.et_scan_express_code)
                            .setText(data.expressCode)
                        requireView().findViewById<EditText>(R.id.et_scan_express_code)
                            .setSelection(data.expressCode.length)

                        reviewDetailAdapter.setList(data.rows)
                        // rows!! throws if the server returns no rows list.
                        sumGoods(data.rows!!)
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
                            .requestFocus()

                        // Fetches the rule only when customerId is filled here for the first time,
                        // so a customer passed in arguments is not requested again.
                        if (TextUtils.isEmpty(tenantId) && !data.rows.isNullOrEmpty())
                            tenantId = data.rows[0].tenantId
                        if (TextUtils.isEmpty(customerId) && !data.rows.isNullOrEmpty()) {
                            customerId = data.rows[0].customerId
                            batchRevieListModel.getRule(customerId)
                        }
                        // The first row's orderId is written onto the response object, where the
                        // customer-rule and setting observers read it through
                        // batchRevieGoodsData.value to ask for material suggestions.
                        if (data.rows != null&&data.rows.size>0){
                            data.orderId = data.rows.get(0).orderId
                        }
                        // The result arrives in customerRuleData, which sets checkNumber and the
                        // consumables mode.
                        batchRevieListModel.getRuleData(data.pickId!!)
                    } else {
                        PlayUtil.play(3, 0)
                        TTsManager.getInstance().start("拣货单号不一致，请重新扫描")
                        requireView().findViewById<EditText>(R.id.et_scan_express_code)
                            .setText("")
                        requireView().findViewById<EditText>(R.id.et_scan_express_code)
                            .requestFocus()
                        ToastUtils.showShort("拣货单号不一致，请重新扫描")
                    }

                } else {
                    PlayUtil.play(3, 0)
                    ToastUtils.showShort("请扫描对应的物流码")
                    requireView().findViewById<TextView>(R.id.tv_express_code).text =
                        "物流单号："
                    requireView().findViewById<EditText>(R.id.et_scan_express_code).setText("")
                    // Emptying the list before sumGoods makes the counters show 0/0.
                    reviewDetailAdapter.setList(null)
                    reviewDetailAdapter.notifyDataSetChanged()

                    sumGoods(reviewDetailAdapter.data)
                    requireView().findViewById<EditText>(R.id.et_scan_express_code).requestFocus()
                    TTsManager.getInstance().start("请扫描对应的物流码")
                    ToastUtils.showShort("请扫描对应的物流码")
                }
            } else {
                // On failure, clears the logistics code and the rows the same way as the
                // empty-code branch, then speaks and shows the server message.
                requireView().findViewById<TextView>(R.id.tv_express_code).text = "物流单号："
                requireView().findViewById<EditText>(R.id.et_scan_express_code).setText("")
                PlayUtil.play(3, 0)
                reviewDetailAdapter.setList(null)
                reviewDetailAdapter.notifyDataSetChanged()
                sumGoods(reviewDetailAdapter.data)
                requireView().findViewById<EditText>(R.id.et_scan_express_code).requestFocus()
                TTsManager.getInstance().start(resultBean.errorMsg)
                ToastUtils.showShort(resultBean.errorMsg)
            }
        })
        // Sets checkNumber from the customer rule and shows it against overList.size.
        // Package-material customers get suggestions and a source-0 title bar; other customers
        // trigger getBatchReviewSetting, whose observer may still turn consumables on.
        batchRevieListModel.customerRuleData.observe(viewLifecycleOwner, { resultBean ->
            if (resultBean.isSuccess) {
                PlayUtil.play(1, 0)
                //客户复核规则
                if (resultBean.data != null) {
                    val response = resultBean.data as RuleInfoResponse
                    // Warns by voice when the pick list has canceled orders; no screen change
                    // follows.
                    if (response.canceledNum > 0) {
                        TTsManager.getInstance().start("请注意当前拣货单存在已取消订单")
                    }
                    checkNumber = response.checkOddNumber
                    requireView().findViewById<TextView>(R.id.tv_review_num).text =
                        overList.size.toString() + "/" + checkNumber.toString()
                    if (response.isPackageMaterial) {
                        if (!TextUtils.isEmpty(batchRevieListModel.batchRevieGoodsData.value?.data?.orderId)) {
                            batchRevieListModel.getMaterialSuggestByOrderInfo(batchRevieListModel.batchRevieGoodsData.value!!.data!!.orderId)
                        }
                        initTitleBar(response.isPackageMaterial, 0)
                    } else {
                        var settingBean = BatchReviewSettingBean()
                        batchRevieListModel.getBatchReviewSetting(settingBean, 0)
                    }
                }

            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultBean.errorMsg)
                ToastUtils.showShort(resultBean.errorMsg)
            }
        })
        // No canceled rows leaves the screen at once. Otherwise a dialog lists them, and its OK
        // button also navigates up, so a successful submit always ends on one of these two paths.
        batchRevieListModel.canceledData.observe(viewLifecycleOwner, { resultBean ->
            if (resultBean.isSuccess) {
                PlayUtil.play(1, 0)
                //取消列表数据
                if (resultBean.data != null) {
                    val data = resultBean.data as CancleOrderResponse
                    if (data.rows.size == 0) {
                        nav().navigateUp()
                        return@observe
                    }
                }
                // Replaces the field's dialog each time a canceled list arrives.
                cancelDialog = context?.let { Dialog(requireActivity()) }!!
                cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                cancelDialog.setCancelable(true)
                cancelDialog.setContentView(R.layout.dialog_cancel_layout)
                cancelDialog.findViewById<RecyclerView>(R.id.recycler_view)
                    .init(LinearLayoutManager(context), canceledAdapter)
                val ok = cancelDialog.findViewById<TextView>(R.id.tv_ok)
                ok.setOnClickListener {
                    cancelDialog?.dismiss()
                    nav().navigateUp()
                }
                canceledAdapter.setList(resultBean.data!!.rows)
                cancelDialog?.show()

            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultBean.errorMsg)
                ToastUtils.showShort(resultBean.errorMsg)
            }
        })

        // A successful check records stockNum, which turns on submit's stock check, and empties
        // the suggestion list in place; this does not re-emit the LiveData, so the hint already
        // shown stays.
        batchRevieListModel.packageData.observe(viewLifecycleOwner, { resultBean ->
            if (resultBean.isSuccess) {
                PlayUtil.play(1, 0)
                isNormal = true
                val data = resultBean.data as MaterialResponse
                stockNum = data.stockNum
                batchRevieListModel.materialSuggested.value?.data = ArrayList()
            } else {
                isNormal = false
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(resultBean.errorMsg)
                ToastUtils.showShort(resultBean.errorMsg)
            }
        })

        // The page reset runs only while selectData is set. sumGoods clears selectData once every
        // row is complete, so after a normal full scan the reset runs only if a row was tapped
        // afterwards.
        batchRevieListModel.submitData.observe(viewLifecycleOwner, { responseBean ->
            if (responseBean.isSuccess) {
                appViewModel.collectEventAction("batchReviewSubmit", "批量复核提交完成", title)

                /**
                 * 提交完刷新页面逻辑
                 */
                if (selectData!=null){
                    reviewedListAdapter.data.add(requireView().findViewById<EditText>(R.id.et_scan_express_code).text.toString())
                    reviewedListAdapter.notifyDataSetChanged()
                    reviewDetailAdapter.setList(null)
                    requireView().findViewById<TextView>(R.id.tv_pick_id).text = "拣货单号：$pickId"
                    selectData = null
                    requireView().findViewById<TextView>(R.id.tv_num_count).text = "0" + "/" + "0"
                    requireView().findViewById<TextView>(R.id.tv_express_code).text = "物流单号："
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
                        .setText("")
                    requireView().findViewById<EditText>(R.id.et_scan_express_code)
                        .setText("")
                    requireView().findViewById<EditText>(R.id.et_scan_express_code)
                        .requestFocus()
                }
                PlayUtil.play(1, 0)
                TTsManager.getInstance().start("提交成功")
                ToastUtils.showShort("提交成功")
                // Fetching the canceled list sends the flow to the canceledData observer, which
                // leaves this screen or shows the canceled-order dialog first.
                batchRevieListModel.getCanceledList(pickId,1)
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(responseBean.errorMsg)
                ToastUtils.showShort(responseBean.errorMsg)
            }
        })


    }


    /**
     * Sums expected and scanned quantities over the given rows and writes them as picked/expected.
     * When all rows are complete, it records the logistics code once and announces completion.
     */
    private fun sumGoods(list: List<BatchReviewGoodsList>) {
        sumQuantity = 0
        pickQuantity = 0

        list.forEach { child ->
            sumQuantity += child.expectQty //物品预期数量求和
            pickQuantity += child.scaned
        }

        requireView().findViewById<TextView>(R.id.tv_num_count).text =
            pickQuantity.toString() + "/" + sumQuantity.toString()
        // Each call that finds every row complete appends the current express code to overList and
        // increments reviewed, unless that code is already listed. The check reviewed < checkNumber
        // limits how many times this happens.
        val expressCode = requireView().findViewById<EditText>(R.id.et_scan_express_code).text.toString()
        // For example, rows expecting 2 and 3 that are both fully scanned give 5/5. The current
        // code is recorded if reviewed is still below checkNumber and the code is not yet in
        // overList.
        if (sumQuantity == pickQuantity && sumQuantity > 0&&reviewed<checkNumber
            && !overList.contains(expressCode)) {
            overList.add(expressCode)
            reviewedListAdapter.setList(overList)
            reviewedListAdapter.notifyDataSetChanged()
            reviewed += 1
            val count =
                requireView().findViewById<EditText>(R.id.et_review_count).text.toString()
            // Re-reads et_review_count, so a target typed without confirming still replaces
            // checkNumber at this point.
            if (!TextUtils.isEmpty(count))checkNumber =   count.toInt()
            requireView().findViewById<TextView>(R.id.tv_review_num).text = reviewed.toString() + "/" + checkNumber.toString()
            // Shown only when a material check has set stockNum and the last expected order has
            // just been recorded.
            if(stockNum>=0 && reviewed ==checkNumber) {
                ToastUtils.showShort("请扫描耗材后提交拣货单")
            }
        }
        // Runs on every call where the totals are complete, including repeats, and clears
        // selectData each time.
        if (sumQuantity != 0 && sumQuantity == pickQuantity) {
            TTsManager.getInstance().start("作业内容已扫描完成，请点击右下角提交任务")
            selectData = null
        }
    }

    /**
     * Uses the first rule that yields a non-empty cut. If no rule applies, or if any exception
     * occurs while cutting (such as an out-of-range substring or a non-numeric cutStart), the
     * exception is logged and the raw code is matched.
     */
    private fun scanSearch(code: String) {
        var cutstr: String = code
        try {
            // Empty or missing rules leave cutstr as the scanned code.
            if (batchRevieListModel.ruleList.value == null || batchRevieListModel.ruleList.value!!.data == null || (batchRevieListModel.ruleList.value!!.data as QrRuleResponse).rows.size <= 0) {

            } else {
                var temp: String = ""
                (batchRevieListModel.ruleList.value!!.data as QrRuleResponse).rows?.forEach { it ->
                    //解析方式 1  标识符之后截取 2090005
                    //解析方式 2  从开始字符截取 2090006
                    //解析方式 0  固定位置截取 2090004
                    if (it.analysisMode == 1 && TextUtils.isEmpty(temp) && it.analysisType == 2090005L && !TextUtils.isEmpty(
                            it.cutStart
                        )
                    ) {
                        // Takes cutFigure characters after the first occurrence of cutStart: code
                        // "AB01XYZ9" with cutStart "01" and cutFigure 3 gives indices 4 to 7,
                        // which is "XYZ".
                        if (code.indexOf(it.cutStart.toString()) != -1) {
                            temp =
                                code.subSequence(
                                    (code.indexOf(requireNotNull(it.cutStart).toString()) + it.cutStart!!.length),
                                    code.indexOf(requireNotNull(it.cutStart).toString()) + (it.cutStart!!.length + it.cutFigure)
                                ).toString()
                        }
                    }
                    if (it.analysisMode == 2 && TextUtils.isEmpty(temp) && it.analysisType == 2090006L && !TextUtils.isEmpty(
                            it.cutStart
                        )
                    ) {
                        if (code.indexOf(it.cutStart.toString()) != -1 && code.length >= it.cutFigure) {
                            // Takes cutFigure characters starting at the first occurrence of
                            // cutStart, with cutStart included. This branch is entered only when
                            // the whole code is at least cutFigure long.
                            temp =
                                code.subSequence(
                                    code.indexOf(requireNotNull(it.cutStart).toString()),
                                    code.indexOf(requireNotNull(it.cutStart).toString()) + (it.cutFigure)
                                ).toString()
                        }
                    }
                    if (it.analysisMode == 0 && TextUtils.isEmpty(temp) && it.analysisType == 2090004L && !TextUtils.isEmpty(
                            it.cutStart
                        )
                    ) {
                        // Treats cutStart as a 1-based start and cutFigure as the exclusive
                        // 0-based end: "AB123456" with cutStart "3" and cutFigure 6 gives
                        // subSequence(2, 6), which is "1234".
                        temp =
                            code.subSequence(
                                (it.cutStart!!.toInt() - 1), it.cutFigure
                            ).toString()
                    }
                }
                // A rule that cut nothing leaves the original code in place.
                if (!TextUtils.isEmpty(temp)) cutstr = temp
            }

        } catch (e: Exception) {
            Log.d("TAGG1", e.toString())

        }

        match(cutstr)
    }

    /**
     * Scans are routed by the focused field, checked in the order product, logistics code,
     * consumables. The logistics branch moves focus to the product field only after the product
     * check has already run, so one scan is handled by one branch.
     */
    override fun onScanResult(barcodes: String?) {   //扫描结果返回
        if (!TextUtils.isEmpty(barcodes)) {


            //商品条码
            if (requireView().findViewById<EditText>(R.id.edit_scan_pick_code).hasFocus()) {
                if (!TextUtils.isEmpty(barcodes)) {
                    if (barcodes != null) {
                        scanSearch(barcodes)
                    }
                }

            }
            //包裹条码
            if (requireView().findViewById<EditText>(R.id.et_scan_express_code).hasFocus()) {
                // A code already completed this session is rejected and not searched again.
                if (overList.size > 0 && overList.contains(barcodes)) {
                    ToastUtils.showShort("当前物流单已扫描完成")
                    return
                }
                requireView().findViewById<EditText>(R.id.et_scan_express_code)
                    .setText(barcodes)
                requireView().findViewById<EditText>(R.id.et_scan_express_code)
                    .setSelection(barcodes!!.length)
                search(barcodes)
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
            }

            // Puts the scanned material code in the field and checks it; the result arrives in
            // packageData.
            if (requireView().findViewById<EditText>(R.id.et_consumables).hasFocus()) {
                requireView().findViewById<EditText>(R.id.et_consumables).setText(barcodes)
                requireView().findViewById<EditText>(R.id.et_consumables)
                    .setSelection(barcodes!!.length)
                batchRevieListModel.checkPackageMaterial(requireView().findViewById<EditText>(R.id.et_consumables).text.toString(),tenantId,customerId)
            }
        }
    }

    /**
     * 匹配商品
     */
    private fun match(barcode: String) {
        // Credits one unit per scan. The selected row is tried first; then every other row whose
        // semicolon-separated barCode list, barCode or itemCode equals the code gets one unit and
        // becomes the selected row. The loop does not stop at the first match.
        var isShowElem = true
        var isSameCode = false
        var creditedRow: BatchReviewGoodsList? = null
        for (item in reviewDetailAdapter.data) {
            Log.d("TAGG", item.itemCode)
            if (
                (selectData != null && selectData!!.barCode.toString()
                    .indexOf(";") != -1
                        && selectData!!.barCode.toString()
                    .split(";").indexOf(barcode) != -1 && (selectData!!.itemCode == barcode || selectData!!.barCode == barcode) &&
                        (selectData != null
                                && (selectData!!.itemCode == barcode || selectData!!.barCode == barcode)))
            ) {
                // isSameCode lets the selected row be credited only once per scan, even though
                // this condition does not depend on the loop item.
                if (!isSameCode) {
                    // A row already at its expected quantity gets a "completed" notice instead of
                    // an increment.
                    if (selectData!!.scaned + 1 <= selectData!!.expectQty) {
                        totalCount++
                        selectData!!.scaned = selectData!!.scaned + 1
                        PlayUtil.play(1, 0)
                    } else {
                        PlayUtil.play(2, 0)
                        ToastUtils.showShort("当前商品已完成")
                    }
                    isShowElem = false
                    isSameCode = true
                    creditedRow = selectData
                    continue
                }
            }
            // Skips the row credited above so the second branch does not credit it again in the
            // same scan.
            if (item === creditedRow) continue
            selectData?.isSelected = false
            if ((item.barCode.toString().indexOf(";") != -1
                        && item.barCode.toString().split(";")
                    .indexOf(barcode) != -1 || barcode == item.barCode || barcode == item.itemCode)
            ) {
                //复核数量加一，合计复核数量加一
                PlayUtil.play(1, 0)
                selectData = item
                item.isSelected = true
                // A matching row that is already full is still selected and counted as a match,
                // but its count and totalCount stay the same.
                if (item.scaned + 1 <= item.expectQty) {
                    totalCount++
                    item.scaned = item.scaned + 1
                }
                isShowElem = false
                isSameCode = true

            }
        }
        // With no match, the product field is cleared. With a match, the code stays in the field,
        // which the refresh observer's forced-scan check compares against, and totals and the list
        // are redrawn.
        if (isShowElem) {
            PlayUtil.play(3, 0)
            TTsManager.getInstance()
                .start("请注意该商品在订单内不存在")
            ToastUtils.showShort("请注意该商品在订单内不存在")
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText("")
        } else {
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
                .setText(barcode)
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
                .setSelection(barcode.length)
            sumGoods(reviewDetailAdapter.data)
            reviewDetailAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Callers pass the logistics code text despite the parameter name; the result arrives in the
     * batchRevieGoodsData observer.
     */
    private fun search(pickId: String) {
        batchRevieListModel.searchBarcode(pickId, "")
    }
}
