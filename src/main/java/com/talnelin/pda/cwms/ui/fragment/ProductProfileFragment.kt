package com.talnelin.pda.cwms.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.CustomerBean
import com.talnelin.pda.cwms.data.model.bean.ExpandHeader
import com.talnelin.pda.cwms.data.model.bean.ExpandItemBean
import com.talnelin.pda.cwms.data.model.bean.GoodsTypeResponse
import com.talnelin.pda.cwms.data.model.bean.ItemV2Rsp.DataBean
import com.talnelin.pda.cwms.databinding.FragmentProductProfileBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ui.adapter.MyExpandAdapter
import com.talnelin.pda.cwms.ui.adapter.PordutProfileGoodsAdapter
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestInventoryViewModel
import com.talnelin.pda.cwms.viewmodel.request.RequestProductProfileViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

//商品档案
class ProductProfileFragment : BaseDbFragment<BaseViewModel, FragmentProductProfileBinding>() {

    internal lateinit var dataBean: DataBean

    var dataOver = false

    internal lateinit var myExpandAdapter: MyExpandAdapter

    var over = false

    internal lateinit var requestDataBean: DataBean

    var typeList=ArrayList<GoodsTypeResponse.DataBean>()

    private val spinnerList1 = ArrayList<String>()
    
    private var title = ""
    
    var index = -1

    var lotNumberIndex = -1

    private val requestProductProfileViewModel: RequestProductProfileViewModel by viewModels()

    internal val requestInventory: RequestInventoryViewModel by viewModels()

    lateinit var customerBean: CustomerBean


    var customerList = ArrayList<String>()
    var goodsTypeList = ArrayList<String>()
    var headData = ArrayList<ExpandHeader>()
    var listData = ArrayList<ArrayList<ExpandItemBean>>()


    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            title = it.getString("title")!!
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initWithRightTitleClose(title, "提交", onClose = {
            nav().navigateUp()
        }) {
            submit()
        }

        addLoadingObserve(requestInventory)
        addLoadingObserve(requestProductProfileViewModel)

        requireView().findViewById<TextView>(R.id.edit_customer).setOnClickListener {
            if (over) {
                showSpan(requireView().findViewById(R.id.edit_customer), customerList, { position ->
                    index = position
                    // The position is used on both the fetched customer list and customerList,
                    // which the observer builds from that list in the same order.
                    customerBean = (requestInventory.customerListData.value!!.listData as ArrayList<CustomerBean>)[position]
                    requireView().findViewById<TextView>(R.id.edit_customer).text = customerList[position]
                }, true)
            } else {
                ToastUtils.showShort("接口正在请求 请稍等")
                TTsManager.getInstance().start("接口正在请求 请稍等")
            }
        }


        // Hardware Enter arrives as a KEY_DOWN event with no IME action. Matching both lets
        // scanners that send Enter trigger the query.
        requireView().findViewById<EditText>(R.id.edit_goods_code).setOnEditorActionListener { textView, i, keyEvent ->

            if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_DONE || keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.keyCode && KeyEvent.ACTION_DOWN == keyEvent.action) {
                // index == -1 means no customer has been picked since start or since the last
                // successful submit.
                if (!::customerBean.isInitialized || index == -1) {
                    TTsManager.getInstance().start("请选择货主")
                    ToastUtils.showShort("请选择货主")
                } else {
                    // The tree is cleared before the query, so an invalid code leaves it empty
                    // instead of showing the previous item.
                    clearData()
                    requestProductProfileViewModel.queryGoods(customerBean.customerId, requireView().findViewById<EditText>(R.id.edit_goods_code).text.toString())
                }

            }
            // Every editor action is consumed, not just send, done and Enter.
            true
        }

        requestInventory.getCustomerList()




        myExpandAdapter = MyExpandAdapter(requireContext(), headData, listData)
        myExpandAdapter.setChildClick { data, view, groupPosition, childPosition ->
            Log.d("TAGGg", "${data.name} ${data.content}")
            if (dataOver) {
                toDoClick(data, groupPosition, childPosition, view)
            } else {
                ToastUtils.showShort("暂无数据")
            }
        }
        requireView().findViewById<ExpandableListView>(R.id.expandableListView)
                .setAdapter(myExpandAdapter)

        requireView().findViewById<ExpandableListView>(R.id.expandableListView).setOnGroupClickListener { expandableListView, view, i, l ->

            val group: ExpandHeader = headData[i]
            val ivArrow = view.findViewById<TextView>(R.id.tv_attribute_toggle1)
            group.isExpand = !group.isExpand
            myExpandAdapter.notifyDataSetChanged()


            // Returning false lets the list perform its own expand or collapse. The expand and
            // collapse listeners below then set isExpand to the resulting state.
            return@setOnGroupClickListener false
        }

        requireView().findViewById<ExpandableListView>(R.id.expandableListView)
                .setOnGroupExpandListener {
                    val group: ExpandHeader = headData[it]
                    group.isExpand = true
                }

        requireView().findViewById<ExpandableListView>(R.id.expandableListView)
                .setOnGroupCollapseListener {
                    val group: ExpandHeader = headData[it]
                    group.isExpand = false
                }



        // The order of these entries gives the values stored as lotnumberRule.
        spinnerList1.add("手动输入")
        spinnerList1.add("年月日")
        spinnerList1.add("年月日时分秒")

        requireView().findViewById<EditText>(R.id.edit_goods_code).requestFocus()

    }

    /**
     * Submits only after a goods record has been loaded and a customer is picked. Owner, tenant
     * and warehouse are copied onto dataBean just before the update call.
     */
    private fun submit() {
        if (::dataBean.isInitialized && index != -1) {
            dataBean.customerId = customerBean.customerId
            dataBean.tenantId = customerBean.tenantId
            dataBean.itemCode = dataBean.itemCode
            dataBean.warehouseId = CacheUtil.wareHouseId
            requestProductProfileViewModel.updateGoods(customerBean.customerId,dataBean.itemId.toString(),dataBean)
        }
    }

    private fun toDoClick(data: ExpandItemBean, groupPosition: Int, childPosition: Int, view: View) {
        // A fresh requestDataBean is made on every row click, so it holds only the latest edit.
        // Each edit is also written to dataBean, and submit sends dataBean.
        requestDataBean = DataBean()
        Log.d("TAGGg","$groupPosition $childPosition ${data.name}")


        when (data.name) {
            "库龄预警" -> {
                showDialog(data, { showContent ->
                    if (showContent.toDoubleOrNull() == null) return@showDialog
                    requestDataBean.locationAgeWarning = showContent.toDouble().toInt()
                    dataBean.locationAgeWarning = showContent.toDouble().toInt()

                    data.content = "${dataBean.locationAgeWarning}"

                    myExpandAdapter.notifyDataSetChanged()
                }, "number")
            }
            "单品宽度" -> {
                showDialog(data, { showContent ->
                    if (showContent.toDoubleOrNull() == null) return@showDialog
                    requestDataBean.width = String.format("%.2f", showContent.toDouble())
                    dataBean.width = String.format("%.2f", showContent.toDouble())

                    data.content = String.format("%.2f", showContent.toDouble())

                    myExpandAdapter.notifyDataSetChanged()
                }, "number")
            }
            "单品长度" -> {
                showDialog(data, { showContent ->
                    if (showContent.toDoubleOrNull() == null) return@showDialog
                    requestDataBean.length = String.format("%.2f", showContent.toDouble())
                    dataBean.length = String.format("%.2f", showContent.toDouble())
                    data.content = String.format("%.2f", showContent.toDouble())

                    myExpandAdapter.notifyDataSetChanged()
                }, "number")
            }

            "单品高度" -> {
                showDialog(data, { showContent ->
                    if (showContent.toDoubleOrNull() == null) return@showDialog
                    requestDataBean.height = String.format("%.2f", showContent.toDouble())
                    dataBean.height = String.format("%.2f", showContent.toDouble())

                    data.content = String.format("%.2f", showContent.toDouble())
                    myExpandAdapter.notifyDataSetChanged()
                }, "number")
            }
            "单品毛重" -> {
                showDialog(data, { showContent ->
                    if (showContent.toDoubleOrNull() == null) return@showDialog
                    requestDataBean.grossWeight = String.format("%.2f", showContent.toDouble())
                    dataBean.grossWeight = String.format("%.2f", showContent.toDouble())
                    data.content = String.format("%.2f", showContent.toDouble())

                    myExpandAdapter.notifyDataSetChanged()
                }, "number")
            }
            "单品体积" -> {
                showDialog(data, { showContent ->
                    if (showContent.toDoubleOrNull() == null) return@showDialog
                    requestDataBean.cube = String.format("%.2f", showContent.toDouble())
                    dataBean.cube = String.format("%.2f", showContent.toDouble())
                    data.content = String.format("%.2f", showContent.toDouble())
                    myExpandAdapter.notifyDataSetChanged()
                }, "number")
            }
            "商品净重" -> {
                showDialog(data, { showContent ->
                    if (showContent.toDoubleOrNull() == null) return@showDialog
                    requestDataBean.netWeight = String.format("%.2f", showContent.toDouble())
                    dataBean.netWeight = String.format("%.2f", showContent.toDouble())
                    data.content = String.format("%.2f", showContent.toDouble())

                    myExpandAdapter.notifyDataSetChanged()
                }, "number")
            }
            "商品条码" -> {
                showDialog(data, { showContent ->
                    requestDataBean.itemCode = showContent
                    dataBean.itemCode = showContent

                    data.content = showContent

                    myExpandAdapter.notifyDataSetChanged()
                }, "text")
            }
            "商品品类" -> {
                // Positions index goodsTypeList, which the goodsType observer fills from the
                // response rows in the same order.
                showSpan(view.findViewById(R.id.tv_content), goodsTypeList, { position ->
                    requestDataBean.itemGroupName = goodsTypeList[position]
                    dataBean.itemGroupName = goodsTypeList[position]
                    data.content = goodsTypeList[position]
                    myExpandAdapter.notifyDataSetChanged()
                }, false)
             
            }
            "商品名称" -> {



                showDialog(data, { showContent ->
                    requestDataBean.itemName = showContent
                    dataBean.itemName = showContent
                    data.content = showContent
                    myExpandAdapter.notifyDataSetChanged()
                }, "text")
            }

            "计量单位" -> {
                showDialog(data, { showContent ->
                    requestDataBean.stockUnit = showContent
                    dataBean.stockUnit = showContent
                    data.content = showContent

                    myExpandAdapter.notifyDataSetChanged()
                }, "text")
            }
            "规格型号" -> {
                showDialog(data, { showContent ->
                    requestDataBean.skuProperty = showContent
                    dataBean.skuProperty = showContent
                    data.content = showContent

                    myExpandAdapter.notifyDataSetChanged()
                }, "text")
            }

            "保质期限" -> {
                // Shelf-life, lockup, reject and advent days can only be edited while shelf-life
                // collection is on. Otherwise the user gets the same spoken and toast prompt.
                if (dataBean.isShelfLifeMgmt) {
                    showDialog(data, { showContent ->
                        requestDataBean.shelfLife = showContent
                        dataBean.shelfLife = showContent
                        data.content = showContent
                        myExpandAdapter.notifyDataSetChanged()
                    }, "number")

                } else {
                    ToastUtils.showShort("请先打开效期采集，再修改该属性")
                    TTsManager.getInstance().start("请先打开效期采集，再修改该属性")
                }

            }
            "禁售天数" -> {
                if (dataBean.isShelfLifeMgmt) {

                    showDialog(data, { showContent ->
                        if (showContent.toIntOrNull() == null) return@showDialog
                        requestDataBean.lockupLifecycle = showContent.toInt()
                        dataBean.lockupLifecycle = showContent.toInt()
                        data.content = showContent
                        myExpandAdapter.notifyDataSetChanged()
                    }, "number")

                } else {
                    ToastUtils.showShort("请先打开效期采集，再修改该属性")
                    TTsManager.getInstance().start("请先打开效期采集，再修改该属性")
                }

            }
            "禁收天数" -> {
                if (dataBean.isShelfLifeMgmt) {

                    showDialog(data, { showContent ->
                        if (showContent.toIntOrNull() == null) return@showDialog
                        requestDataBean.rejectLifecycle = showContent.toInt()
                        dataBean.rejectLifecycle = showContent.toInt()
                        data.content = showContent
                        myExpandAdapter.notifyDataSetChanged()
                    }, "number")
                } else {
                    ToastUtils.showShort("请先打开效期采集，再修改该属性")
                    TTsManager.getInstance().start("请先打开效期采集，再修改该属性")
                }
            }
            "预警天数" -> {
                if (dataBean.isShelfLifeMgmt) {

                    showDialog(data, { showContent ->
                        if (showContent.toIntOrNull() == null) return@showDialog
                        requestDataBean.adventLifecycle = showContent.toInt()
                        dataBean.adventLifecycle = showContent.toInt()
                        data.content = showContent
                        myExpandAdapter.notifyDataSetChanged()
                    }, "number")
                } else {
                    ToastUtils.showShort("请先打开效期采集，再修改该属性")
                    TTsManager.getInstance().start("请先打开效期采集，再修改该属性")
                }
            }
            "一级包装" -> {
                showDialog(data, { showContent ->
                    if (showContent.toDoubleOrNull() == null) return@showDialog
                    requestDataBean.boxQuantity = String.format("%.2f", showContent.toDouble())
                    dataBean.boxQuantity = String.format("%.2f", showContent.toDouble())
                    data.content = String.format("%.2f", showContent.toDouble())
                    myExpandAdapter.notifyDataSetChanged()
                }, "number")
            }
            "批次规则" -> {
                // The lot-number rule can only be edited while batch collection is on.
                if (dataBean.isBatchMgmt) {

                    showSpan(view.findViewById(R.id.tv_content), spinnerList1, {
                        // The rule is stored as the picked position in spinnerList1, not its
                        // label: 0 is "手动输入", 1 is "年月日", 2 is "年月日时分秒". Picking "年月日" stores "1".
                        lotNumberIndex = it
                        requestDataBean.lotnumberRule = lotNumberIndex.toString()
                        dataBean.lotnumberRule = lotNumberIndex.toString()
                        data.content = lotNumberIndex.toString()

                        myExpandAdapter.notifyDataSetChanged()
                    }, false)
                } else {
                    ToastUtils.showShort("请先打开批次采集，再修改该属性")
                    TTsManager.getInstance().start("请先打开批次采集，再修改该属性")
                }
            }
            "入库扫SN" -> {
                // Toggle rows flip their status on each click and then copy the new value into
                // both beans.
                data.status = !data.status
                (myExpandAdapter.list[groupPosition] as java.util.ArrayList<ExpandItemBean>)[childPosition + 1].status = data.status

                myExpandAdapter.notifyDataSetChanged()

                requestDataBean.isInCollectSn = data.status
                dataBean.isInCollectSn = data.status
                // Outbound SN capture follows inbound SN capture in both beans, so switching
                // inbound off also clears outbound.
                requestDataBean.isOutCollectSn = data.status
                dataBean.isOutCollectSn = data.status
            }
            "出库扫SN" -> {
                // While inbound SN capture is on, outbound capture is forced on instead of
                // toggled. Only when inbound is off does a click flip it.
                if (dataBean.isInCollectSn) {
                    data.status = true
                    myExpandAdapter.notifyDataSetChanged()
                    requestDataBean.isOutCollectSn = data.status
                    dataBean.isOutCollectSn = data.status
                } else {
                    data.status = !data.status
                    myExpandAdapter.notifyDataSetChanged()
                    requestDataBean.isOutCollectSn = data.status
                    dataBean.isOutCollectSn = data.status
                }

            }
            "效期采集" -> {
                data.status = !data.status

                (myExpandAdapter.list[1] as java.util.ArrayList<ExpandItemBean>)[0].status = data.status
                myExpandAdapter.notifyDataSetChanged()
                requestDataBean.isShelfLifeMgmt = data.status
                dataBean.isShelfLifeMgmt = data.status
            }
            "批次采集" -> {
                data.status = !data.status
                myExpandAdapter.notifyDataSetChanged()
                requestDataBean.isBatchMgmt = data.status
                dataBean.isBatchMgmt = data.status

            }
        }
    }

    /**
     * type "text" opens a single-line text keyboard. Any other value opens a numeric keyboard that
     * allows decimals.
     */
    private fun showDialog(data: ExpandItemBean, onClick: (String) -> Unit, type: String) {
        val dialog = if (context == null) null else Dialog(requireActivity(), R.style.dialog_customer)
        dialog!!.requestWindowFeature(1)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.view_product_item_dialog)
        val tvTitle = dialog.findViewById<View>(R.id.tv_title) as TextView
        val tvName = dialog.findViewById<View>(R.id.tv_name) as TextView
        val dialogContent = dialog.findViewById<View>(R.id.et_content) as EditText
        val dialogCancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
        val dialogConfirm = dialog.findViewById<View>(R.id.tv_confirm) as TextView
        dialogContent.setSingleLine(true)
        // Numeric input still admits an empty value or a lone decimal point.
        if (type == "text") {
            dialogContent.setInputType(InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        } else {
            dialogContent.setInputType(InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        dialogContent.setOnEditorActionListener { textView, i, keyEvent ->

            if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_DONE || keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.keyCode && KeyEvent.ACTION_DOWN == keyEvent.action) {
                KeyBoard.hide_keyboard_from(requireContext(), dialogContent)
            }
            true
        }

        tvTitle.setText(data.name)
        tvName.setText(data.name)
        dialogContent.setText(data.content)
        // Puts the cursor after the current value so the user can append to it or delete it.
        data.content?.let { dialogContent.setSelection(it.length) }
        dialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogConfirm.setOnClickListener {
            // The keyboard is hidden before the callback so it does not stay up once the dialog is
            // gone.
            KeyBoard.hide_keyboard_from(requireContext(), dialogContent)
            onClick(dialogContent.text.toString())
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Adds both headers and placeholder rows so the tree has content before any query. dataOver is
     * still false, so clicking these rows only shows "暂无数据".
     */
    override fun initData() {
        super.initData()
        val list = arrayListOf("cm", "cm³", "Kg")


        addGroup(
                ExpandHeader(
                        "基础属性", false
                )
        )
        addGroup(
                ExpandHeader(
                        "仓储属性", false
                )
        )



        addChild(
                0,
                ExpandItemBean(
                        "", "商品名称", "", false,
                        true
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "", "商品条码", "", false,
                        true
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "", "商品编码", "", false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "", "商品品类", "", false,
                        true
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "", "规格型号", "", false,
                        true
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "", "计量单位", "", false,
                        true
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "", "一级包装", "", false,
                        true
                )
        )
        addChild(0, ExpandItemBean("Kg", "商品净重", "", false, true))
        addChild(0, ExpandItemBean("Kg", "单品毛重", "", false, true))
        addChild(0, ExpandItemBean("cm³", "单品体积", "", false, true))
        addChild(0, ExpandItemBean("cm", "单品高度", "", false, true))
        addChild(0, ExpandItemBean("cm", "单品长度", "", false, true))
        addChild(0, ExpandItemBean("cm", "单品宽度", "", false, true))
        addChild(1, ExpandItemBean("", "效期采集", "", false, true))
        addChild(1, ExpandItemBean("", "批次采集", "", false, true))
        addChild(1, ExpandItemBean("", "保质期限", "", false, true))
        addChild(1, ExpandItemBean("", "禁售天数", "", false, true))
        addChild(1, ExpandItemBean("", "禁收天数", "", false, true))
        addChild(
                1,
                ExpandItemBean(
                        "", "批次规则", "", false,
                        true
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "库龄预警", "", false,
                        true
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "预警天数", "", false,
                        true
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "入库扫SN", "", false,
                        true
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "出库扫SN", "", false,
                        true
                )
        )


    }


    /**
     * Each header gets its own child list at the same index, so headData and listData always grow
     * together.
     */
    private fun addGroup(group: ExpandHeader) {
        headData.add(group)
        listData.add(ArrayList())
    }

    /**
     * pos must be an existing group index, 0 or 1 here. Otherwise listData[pos] throws.
     */
    private fun addChild(pos: Int, i: ExpandItemBean) {
        val list: MutableList<ExpandItemBean> = listData[pos]
        list.add(i)
    }

    override fun createObserver() {
        super.createObserver()

        // On success, clears the tree and the owner and code fields and resets index and
        // lotNumberIndex. A new customer must then be picked before the next query, even though
        // customerBean is still initialized.
        requestProductProfileViewModel.submitData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                clearData()
                index = -1
                lotNumberIndex = -1
                requireView().findViewById<TextView>(R.id.edit_customer).text = ""
                requireView().findViewById<EditText>(R.id.edit_goods_code).setText("")
                requireView().findViewById<EditText>(R.id.edit_goods_code).requestFocus()

            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }

        // A single match is loaded directly. Several matches open a chooser. An empty list changes
        // nothing.
        requestProductProfileViewModel.goodsData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                if (it.data != null && it.data!!.isNotEmpty()) {
                    // This local listData shadows the fragment's listData field.
                    val listData = it.data as ArrayList<DataBean>
                    if (listData.size > 0) {
                        try {
                            if (listData.size == 1) {
                                dataBean = listData[0]
                                dealWith(listData[0])
                            } else {
                                chooseGoodsdialog(listData)
                            }
                        } catch (e: Exception) {
                            Log.d("TAGG1111", e.toString())
                        }
                    }
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("请扫描正确的商品")
                ToastUtils.showShort("请扫描正确的商品")

            }
        }

        // typeList and goodsTypeList are replaced only when rows come back non-empty. Otherwise
        // the previous category names stay.
        requestProductProfileViewModel.goodsType.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                if (it.data != null) {

                    if ((it.data as GoodsTypeResponse).rows.size>0) {
                        typeList= (it.data as GoodsTypeResponse).rows
                        goodsTypeList.clear()
                        for (item in (it.data as GoodsTypeResponse).rows) {
                            goodsTypeList.add("${item.itemGroupName}")
                        }
                        requireView().findViewById<ExpandableListView>(R.id.expandableListView).expandGroup(0)
                        requireView().findViewById<ExpandableListView>(R.id.expandableListView).expandGroup(1)

                    }
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)

                ToastUtils.showShort(it.errorMsg)
                Log.d("TAGG", it.errorMsg)
            }

        }


        // over becomes true only after a successful customer list load. Until then the owner field
        // answers with a "please wait" prompt.
        requestInventory.customerListData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                over = true
                customerList.clear()
                PlayUtil.play(1, 0)
                for (item in it.listData as ArrayList<CustomerBean>) {
                    customerList.add(item.customerName)
                }
            } else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errMessage)
                ToastUtils.showShort(it.errMessage)
                Log.d("TAGG", it.errMessage)
            }

        }
    }

    /**
     * Tapping a record makes it the current dataBean, shows its item code in the scan field and
     * fills the tree. Closing the dialog loads nothing.
     */
    private fun chooseGoodsdialog(listData: ArrayList<DataBean>) {
        val dialog = if (context == null) null else Dialog(requireActivity())
        dialog!!.requestWindowFeature(1)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_product_goods_list)
        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        val recyclerView = dialog.findViewById<View>(R.id.recycleView) as RecyclerView

        val adapter = PordutProfileGoodsAdapter(listData)
        recyclerView.init(LinearLayoutManager(requireContext()), adapter)
                .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(4f)))
        adapter.setOnItemClickListener { adapter, view, i ->
            dataBean = listData[i]
            requireView().findViewById<EditText>(R.id.edit_goods_code).setText(listData[i].itemCode)
            // Places the cursor at the end of the item code shown in the scan field.
            requireView().findViewById<EditText>(R.id.edit_goods_code).setSelection(listData[i].itemCode.toString().length)
            dealWith(listData[i])

            dialog.dismiss()

        }
        dialog.show()

    }

    /**
     * Appends one row per field, in the order the row handlers rely on: group 0 holds the basic
     * attributes, group 1 the storage ones with "入库扫SN" directly before "出库扫SN". Callers must run
     * clearData first, or rows are appended after the old ones.
     */
    private fun dealWith(dataBean: DataBean) {

        addChild(
                0,
                ExpandItemBean(
                        "", "商品名称", judgeString(dataBean.itemName.toString()), false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "", "商品条码", dataBean.barCode?.toString(), false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "", "商品编码", dataBean.itemCode?.toString(), false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "", "商品品类", dataBean.itemGroupName?.toString(), false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "", "规格型号", judgeString(dataBean.skuProperty?.toString()), false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "", "计量单位", dataBean.stockUnit?.toString(), false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "", "一级包装", dataBean.boxQuantity.toString(), false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "Kg", "商品净重", dataBean.netWeight.toString(), false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "Kg", "单品毛重", dataBean.grossWeight.toString(), false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "cm³", "单品体积", judgeString(dataBean.cube?.toString()), false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "cm", "单品高度", judgeString(dataBean.height?.toString()), false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "cm", "单品长度", judgeString(dataBean.length?.toString()), false,
                        false
                )
        )
        addChild(
                0,
                ExpandItemBean(
                        "cm", "单品宽度", judgeString(dataBean.width?.toString()), false,
                        false
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "效期采集", "", true,
                        dataBean.isShelfLifeMgmt
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "批次采集", "", true,
                        dataBean.isBatchMgmt
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "保质期限", dataBean.shelfLife.toString(), false,
                        false
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "禁售天数", "${dataBean.lockupLifecycle}", false,
                        false
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "禁收天数", "${dataBean.rejectLifecycle}", false,
                        false
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "批次规则", dataBean.lotnumberRule.toString(), false,
                        false
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "库龄预警", "${dataBean.locationAgeWarning}", false,
                        false
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "预警天数", "${dataBean.adventLifecycle}", false,
                        false
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "入库扫SN", "", true,
                        dataBean.isInCollectSn
                )
        )
        addChild(
                1,
                ExpandItemBean(
                        "", "出库扫SN", "", true,
                        dataBean.isOutCollectSn
                )
        )
        // From here, child clicks open editors instead of showing "暂无数据".
        dataOver = true



        // Needs customerBean, which is set because queryGoods is only called after a customer is
        // picked.
        requestProductProfileViewModel.getGoodsType(customerBean.customerId, dataBean.itemCode.toString(), dataBean.itemId.toString())

    }

    /**
     * Resets dataOver, so a recreated view starts with row editing locked until dealWith runs
     * again.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataOver = false
    }

    /**
     * Maps null and "" to "" so empty fields show blank. Other strings are returned unchanged.
     */
    fun judgeString(str: String?): String? {
        return if (TextUtils.isEmpty(str)) {
            ""
        } else {
            str
        }
    }

    /**
     * Scans are taken only while the goods-code field has focus. Scans arriving elsewhere are
     * ignored.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode) &&
                requireView().findViewById<EditText>(R.id.edit_goods_code).hasFocus()
        ) {
            requireView().findViewById<EditText>(R.id.edit_goods_code).setText(barcode ?: "")

            requireView().findViewById<EditText>(R.id.edit_goods_code).setSelection(barcode?.length
                    ?: 0)
            // Without a picked customer, the scanned code is cleared again and the user is
            // prompted to pick an owner.
            if (!::customerBean.isInitialized || index == -1) {
                requireView().findViewById<EditText>(R.id.edit_goods_code).setText("")
                TTsManager.getInstance().start("请选择货主")
                ToastUtils.showShort("请选择货主")
            } else {
                clearData()
                requestProductProfileViewModel.queryGoods(customerBean.customerId, barcode)


            }
        }
    }
                                   
                                   /**
                                    * Empties the children and rebuilds the two headers, so group 0
                                    * is "基础属性" and group 1 is "仓储属性" again before dealWith appends
                                    * rows. The fixed group indexes used elsewhere depend on this
                                    * order.
                                    */
                                   private fun clearData(){
                                       listData.forEach {
                                           it.clear()
                                       }
                                       listData.clear()
                                       headData.clear()
                                        addGroup(
                ExpandHeader(
                        "基础属性", false
                )
        )
        addGroup(
                ExpandHeader(
                        "仓储属性", false
                )
        )
                                       // Groups are collapsed until the goods-type request
                                       // succeeds with at least one row, which expands them again.
                                       requireView().findViewById<ExpandableListView>(R.id.expandableListView).collapseGroup(0)
                        requireView().findViewById<ExpandableListView>(R.id.expandableListView).collapseGroup(1)
                                      
        
                                       myExpandAdapter.notifyDataSetChanged()
                                   }

    /**
     * An empty list shows nothing, so onClick is never called. fix gives a 500 px high popup,
     * which the long customer list uses. Otherwise the popup wraps its content. The width always
     * matches the anchor view.
     */
    fun showSpan(v: TextView, list: ArrayList<String>, onClick: (Int) -> Unit, fix: Boolean) {
        if (list.size <= 0) {
            return
        }
        val view = layoutInflater.inflate(R.layout.popwindow_layout, null, false)
        val popupWindow = PopupWindow(requireActivity())
        popupWindow.contentView = view
        popupWindow.width = v.width
        if (fix) {
            popupWindow.height = 500
        } else {
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Focusable, so a tap outside dismisses the popup and the list can receive key events.
        popupWindow.isFocusable = true
        view.findViewById<ListView>(R.id.listview).adapter =
                context?.let { ArrayAdapter(it, R.layout.list_item_spinner_1, list) }
        view.findViewById<ListView>(R.id.listview).setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            onClick(position)
            popupWindow.dismiss()
        })
        popupWindow.showAsDropDown(v)
    }


}
