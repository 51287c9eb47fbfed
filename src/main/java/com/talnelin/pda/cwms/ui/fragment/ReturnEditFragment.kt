/*
 * Shows the items of a return record passed in the arguments and lets the user mark rows, change
 * their goods type and reason, and send the marked rows back to the previous screen as a fragment
 * result. initView reads the arguments, fills the list and wires the row, child and submit
 * handlers. onResume asks the view model for reason labels, and createObserver copies them into
 * nameList without duplicates. A row click opens a bottom-sheet wheel for the goods type, and
 * confirming the second type chains a second wheel for the reason. isChange and the adapter's own
 * isChange together decide the type string in the result.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.she.core.loopview.LoopView
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.ReturnGoodsBean
import com.talnelin.pda.cwms.databinding.FragmentReturnEditBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ui.adapter.ReturnDetilAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestReturnViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

class ReturnEditFragment : BaseDbFragment<BaseViewModel, FragmentReturnEditBinding>() {
    private lateinit var data: ReturnGoodsBean
    /**
     * Set to true by any confirm in the wheel dialog and never reset here; submit reads it to
     * choose type "1" over "0".
     */
    var isChange = false
    var isShow = false
    /**
     * Distinct reason labels: createObserver fills it, and both the type 1 wheel and the reason
     * popup read from it.
     */
    var nameList: MutableList<String> = ArrayList()
    private var title = ""
    private var code = ""
    private val returnViewModel: RequestReturnViewModel by viewModels()
    private val returnDetailAdapter: ReturnDetilAdapter by lazy { ReturnDetilAdapter(ArrayList()) }
    private var customerList: ArrayList<String> = ArrayList()
    /**
     * The confirm handler maps wheel index 0 to item type "ZP" and any other index to "CC".
     */
    private var goodsTypeList = arrayListOf("正常品", "不良品")

    override fun initView(savedInstanceState: Bundle?) {
        // Each key is read with !!, so a missing title, code or data throws; with no arguments at
        // all, data stays uninitialised and the Gson call below throws.
        arguments?.let {
            title = it.getString("title")!!
            code = it.getString("code")!!
            data = it.getParcelable("data")!!
        }
        val gson = Gson()
        Log.d("TAGG", gson.toJson(data).toString())
        requireView().findViewById<TextView>(R.id.edit_scan_pick_code).text = code
        addLoadingObserve(returnViewModel)
        val toolbar =requireView().findViewById<Toolbar>(R.id.toolbar)
        // Closing still posts a result (empty key, type "0", empty list), so the listener hears
        // back even when nothing was chosen.
        toolbar.initClose(title) {
            parentFragmentManager.setFragmentResult(returnViewModel.requestCode, Bundle().apply {
                putString(returnViewModel.key, "")
                putString(returnViewModel.type, "0")
                putParcelableArrayList(returnViewModel.data, arrayListOf<ReturnGoodsBean.CustomerItemDto>())
            })
            nav().navigateUp()
        }


        // One name is added per customer DTO, and duplicate names are kept.
        for (returnCustomerDto in data.returnCustomerDTOList) {
            customerList.add(returnCustomerDto.customerName) }
        returnDetailAdapter.setEdit(false)
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context),
            returnDetailAdapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        returnDetailAdapter.setList(data.customerItemDTOList)
        // The row tap clears every other row's flag first, so after it exactly one row is
        // selected; then it opens the goods type wheel for that row.
        returnDetailAdapter.setOnItemClickListener { adapter, view, position ->
            for (dto in returnDetailAdapter.data) {
                dto.isSelected = false
            }
            val item = adapter.data[position] as ReturnGoodsBean.CustomerItemDto
            item.isSelected = true
            returnDetailAdapter.notifyDataSetChanged()
            warehouseDataSelectDialog(item, 0)

        }
        // position -1 means the item was deleted
        returnDetailAdapter.setChildClick { item, view, position ->
            if (position == -1) {
                // The row is removed by object from the adapter's backing list, and the full
                // refresh redraws the shifted positions.
                returnDetailAdapter.data.remove(item)
                returnDetailAdapter.notifyDataSetChanged()
            }
            // Apart from a delete, only a tap on the reason view opens the popup, anchored under
            // that view.
            if (position != -1 && view.id == R.id.tv_reason) {
                showReason(returnDetailAdapter.data[position], position, view, nameList)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener{
            var list = ArrayList<ReturnGoodsBean.CustomerItemDto>()
            // Each marked row is unmarked as it is collected, so the rows are returned with
            // isSelected false.
            for (dto in returnDetailAdapter.data) {
                if (dto.isSelected) {
                    dto.isSelected = false
                    list.add(dto)
                }
            }
            // An empty selection is only announced; the screen stays open and nothing is posted.
            if (list.size==0){
                TTsManager.getInstance().start("请选择商品")
                ToastUtils.showShort("请选择商品")
                return@setOnClickListener
            }
            parentFragmentManager.setFragmentResult(returnViewModel.requestCode, Bundle().apply {
                putString(returnViewModel.key, requireView().findViewById<TextView>(R.id.edit_scan_pick_code).text.toString())
                // The type is "0" when no wheel confirm happened and "1" after any confirm.
                putString(returnViewModel.type, if(isChange){
                    "1"}else{"0"
                })
                // The adapter's change flag overrides both cases, so the result type is "2"
                // whatever isChange holds.
                if (returnDetailAdapter.isChange) {
                    putString(returnViewModel.type, "2")
                }
                putParcelableArrayList(returnViewModel.data, list)
            })
            nav().navigateUp()
        }
    }

    private fun showReason(
        data: ReturnGoodsBean.CustomerItemDto,
        position: Int,
        view: View,
        list: List<String>
    ) {
        Log.d("TAGG", data.toString())
        // The width of 150 is in raw pixels, not dp, so its on-screen size depends on the device
        // density.
        var window = PopupWindow()
        window.contentView = layoutInflater.inflate(R.layout.popwindow_layout, null)
        window.apply {
            width = 150
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
        }
        var listView = window.contentView.findViewById(R.id.listview) as ListView
        // With no context the adapter is null, and the popup shows an empty list.
        var arrayAdapter = context?.let { ArrayAdapter(it, R.layout.list_item_text_1, list) }
        listView.adapter   = arrayAdapter;
        // The chosen label is read from nameList at the clicked index, written to the row's
        // unnormalReason, and the list is refreshed before the popup closes.
        listView.onItemClickListener= AdapterView.OnItemClickListener { parent, view, position, id ->
            data.unnormalReason = nameList[position]
            returnDetailAdapter.notifyDataSetChanged()
            window.dismiss()
        }
        window.showAsDropDown(view)
    }

    override fun onResume() {
        super.onResume()
        // The reasons are requested on every resume, so nameList is refreshed each time the screen
        // comes back.
        returnViewModel.getReasonList_2()
        requireView().findViewById<TextView>(R.id.edit_scan_pick_code).requestFocus()
    }

    override fun onScanResult(barcode: String?) {
        TextUtils.isEmpty(barcode)
    }

    override fun createObserver() {
        super.createObserver()
        // On success a non-null list replaces nameList, skipping repeated labels: [A, B, A]
        // becomes [A, B]. An empty list clears it, while null data leaves the old labels, because
        // clear runs inside let.
        returnViewModel.reasonList.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                PlayUtil.play(1, 0)
                it.data?.let {
                    nameList.clear()
                    if (it.size>0){
                        for (dto in it) {
                            if (nameList.indexOf(dto.label) == -1) {
                                nameList.add(dto.label) } } }
                }
            }else {
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        })
    }
/*
编辑的弹窗选择
type 0: 商品类型（正常品/不良品） 1: 不良原因
 */
    private fun warehouseDataSelectDialog(item: ReturnGoodsBean.CustomerItemDto,type: Int) {
        // pos changes only through the wheel listener, so confirming without scrolling picks index
        // 0.
        var pos = 0
        // This flag is local to each call, so the chained reason dialog starts with its own copy.
        var isShowReason = false
        activity?.let {
            val dialog = MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(viewLifecycleOwner)
            dialog.customView(
                viewRes = R.layout.view_bottomsheets_warehouse,
                scrollable = true,
                horizontalPadding = true
            )
            dialog.cornerRadius(16f)
            dialog.show()
            val root = dialog.getCustomView()
            val cancel = root.findViewById<TextView>(R.id.tv_cancel)
            val confirm = root.findViewById<TextView>(R.id.tv_confirm)
            val etSearch = root.findViewById<EditText>(R.id.et_search)
            val wheel = root.findViewById<LoopView>(R.id.wheel)
            etSearch.visibility = View.GONE
            wheel.setCenterTextColor(resources.getColor(R.color.colorPrimary))
            wheel.setOuterTextColor(resources.getColor(R.color.text_content66))
            wheel.setDividerColor(resources.getColor(R.color.gray_e9))
            wheel.setTextSize(14.0f)
            wheel.setTextSizeCenter(16.0f)
            // Type 1 lists the reason labels, and any other type lists the two goods types.
            if (type==1){
                wheel.setItems(nameList)
            }else{
                wheel.setItems(goodsTypeList)
            }
            wheel.setNotLoop()
            wheel.setListener { index ->
                pos = index
            }
            cancel.setOnClickListener {
                dialog.cancel()
            }
            confirm.setOnClickListener {
                isChange = true
                if (type==1){
                    // The bound check covers an empty or shrunken nameList; with no match, the
                    // reason is left unchanged.
                    if (pos < nameList.size) {
                        item.unnormalReason = nameList[pos]
                    }
                }else {
                    // Index 0 sets type "ZP" and clears the reason; any other index sets "CC" and
                    // queues the reason wheel for the same item.
                    if (pos==0){
                        item.itemType = "ZP"
                        item.unnormalReason = ""
                    }else{
                        item.itemType = "CC"
                        isShowReason = true
                    }
                }
                returnDetailAdapter.notifyDataSetChanged()
                if(isShowReason){
                    // The reason sheet is opened before this sheet is cancelled, so the two sheets
                    // briefly overlap.
                    warehouseDataSelectDialog(item, 1)
                    isShowReason = false
                }
                dialog.cancel()
            }
        }
    }

}
