/*
 * Confirms a pick line by scanning its grid codes, which arrive either typed into the edit field
 * or through onScanResult, and both paths go to matchGird. The arguments supply the
 * LastPickDetailList item, and its itemSplitMap feeds a flexbox-laid adapter whose entries are
 * marked checked as they match. Each new match adds that grid's itemQty to scanSum, copies the
 * total into actualPickQty and sets itemStatusCode. Submit proceeds only when actualPickQty equals
 * expectQty. It then hands the item back as a fragment result and navigates up. itemData is
 * lateinit and assigned only in initView, so every other use of it depends on that assignment.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import cn.net.talnelin.voice.TTsManager

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.databinding.FragmentLastPickScanGirdBinding
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.LastPickGirdSplitMapListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestLastPickDetailViewModel
import com.talnelin.pda.cwms.viewmodel.state.LastPickDetailViewModel

import unnamed.CustomToastManager

class LastPickScanGirdFragment :
    BaseDbFragment<LastPickDetailViewModel, FragmentLastPickScanGirdBinding>() {

    /**
     * Supplies requestCode, the result key, and data, the bundle key under which the item is
     * returned on submit.
     */
    private val requestLastPickViewModel: RequestLastPickDetailViewModel by viewModels()
    lateinit var itemData :LastPickDetailList
    /**
     * Running total of itemQty over the grids matched on this screen, starting at 0. From the
     * first match onward it overwrites whatever actualPickQty came in with the arguments.
     */
    var scanSum: Int =0
    var title :String = ""
    var pickId :String = ""
    var pickType :String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // When arguments exist, all four keys must be present, because each read uses !!.
        val b = arguments
        if (b!=null){
            title = b.getString("title")!!
            pickId = b.getString("pickId")!!
            pickType =b.getString("pickType")!!
            itemData = b.getParcelable("data")!!
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {

            // The back arrow leaves only after the user confirms the warning that scanned info
            // will be cleared. The negative action does nothing and keeps the user here.
            showMessage("返回后清空已扫描信息，是否返回", positiveButtonText = "确定", positiveAction = {
                nav().navigateUp()
            }, negativeButtonText = "取消", negativeAction = {
            })

        }
        // Send, Done or a hardware Enter key-down triggers matching. Returning true consumes every
        // editor action, including the ones ignored here.
        requireView().findViewById<EditText>(R.id.edit_scan_gird).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                // Empty input is ignored, so a bare Enter reports nothing.
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edit_scan_gird).text.toString())){
                    matchGird(requireView().findViewById<EditText>(R.id.edit_scan_gird).text.toString())
                }
            }
            true
        }

        // A row-direction flexbox starting at the left lets the grid cells flow across and wrap.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            FlexboxLayoutManager(requireView().findViewById<RecyclerView>(R.id.recycler_view).context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }

        requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setItemViewCacheSize(200)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false

        // The adapter is only attached when itemSplitMap is non-null. Without it, matchGird's type
        // check fails and every scan reports that the grid does not exist.
        itemData.itemSplitMap?.let {
            val adapter = LastPickGirdSplitMapListAdapter(itemData.itemSplitMap!!)
            adapter.setOnItemClickListener { adapter, view, position ->

            }
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        }


        requireView().findViewById<Button>(R.id.bt_submit).setOnClickListener {
            // For example, with expectQty 10 and grids of 4 and 6, submitting after scanning only
            // the 4 grid compares 4 with 10. The code warns with sound 3 and speech, then stays on
            // this screen.
            if (itemData!!.actualPickQty!=itemData!!.expectQty){
                CustomToastManager.show(requireActivity(), "格口未扫描完成，请检查")
                PlayUtil.play(3, 0)
                TTsManager.getInstance().start("格口未扫描完成，请检查")
                return@setOnClickListener
            }
            val requestCode = requestLastPickViewModel.requestCode
            val bundle = Bundle()
            // The item travels back with its updated actualPickQty, itemStatusCode and the checked
            // flags of its grid entries.
            bundle.putParcelable(requestLastPickViewModel.data, itemData) //返回结果

            parentFragmentManager.setFragmentResult(requestCode, bundle)
            nav().navigateUp()
        }

        // The field is cleared and focused so keyboard or wedge scanner input lands in it.
        requireView().findViewById<EditText>(R.id.edit_scan_gird).setText("")
        requireView().findViewById<EditText>(R.id.edit_scan_gird).requestFocus()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        if (itemData != null) {
            // Nullable fields produce null through ?.toString(), and TextView shows null as empty
            // text.
            requireView().findViewById<TextView>(R.id.tv_pickTotal).text = itemData!!.actualPickQty.toString()
            requireView().findViewById<TextView>(R.id.tv_location).text = itemData!!.locationName?.toString()
            requireView().findViewById<TextView>(R.id.tv_name).text = itemData!!.itemName?.toString()
            requireView().findViewById<TextView>(R.id.tv_code).text = itemData!!.itemCode?.toString()
            requireView().findViewById<TextView>(R.id.tv_unit).text = itemData!!.skuProperty?.toString()
            requireView().findViewById<TextView>(R.id.tv_flag).text = itemData!!.normalFlag?.toString()
            requireView().findViewById<TextView>(R.id.tv_batch).text = itemData!!.lotNumber?.toString()
            requireView().findViewById<TextView>(R.id.tv_date).text = itemData!!.expireDate?.toString()
        }
    }

    /**
     * Scanner path; it takes the same matching as the edit field, skipping empty barcodes.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            matchGird(barcode)
        }

    }

    /**
     * Walks every adapter entry without stopping early. An unchecked entry whose sequenceStr
     * equals the barcode is checked and counted. An already checked one triggers the "already
     * scanned" warning. If neither case occurs, the grid is reported as not existing.
     */
    private fun matchGird(barcode: String?) {
        var haveGrid = false
        val adapter = requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter
        if (adapter is LastPickGirdSplitMapListAdapter) {
            for (gird in adapter.data.indices){
                if (adapter.data[gird].sequenceStr == barcode && !adapter.data[gird].isChecked){
                    PlayUtil.play(1, 0)
                    requireView().findViewById<TextView>(R.id.tv_gird).text = adapter.data[gird].sequenceStr
                    requireView().findViewById<TextView>(R.id.tv_num).text = adapter.data[gird].itemQty
                    adapter.data[gird].isChecked = true
                    // itemQty is text, so it is parsed before adding. For example, scanSum 4 plus
                    // a grid of "6" gives 10.
                    scanSum+= adapter.data[gird].itemQty.toInt()
                    adapter.notifyItemChanged(gird)
                    // Echoes the barcode into the field so scans from the scanner path are also
                    // shown there.
                    requireView().findViewById<EditText>(R.id.edit_scan_gird).setText(barcode!!.toString())
                    itemData!!.actualPickQty=scanSum
                    requireView().findViewById<TextView>(R.id.tv_pickTotal).text = itemData!!.actualPickQty.toString()
                    // A status of 1 marks the line fully picked; -1 marks any shortfall or excess.
                    if (itemData!!.expectQty==itemData!!.actualPickQty){
                        itemData!!.itemStatusCode = 1
                    }else{
                        itemData!!.itemStatusCode = -1
                    }
                    // The completion toast and speech fire only when the total lands exactly on
                    // expectQty.
                    if (scanSum == itemData!!.expectQty) {
                        CustomToastManager.show(requireActivity(), "扫描完成")
                        TTsManager.getInstance().start("扫描完成")

                    }
                    haveGrid = true

                }else if(adapter.data[gird].sequenceStr == barcode && adapter.data[gird].isChecked){
                    CustomToastManager.show(requireActivity(), "该格口已扫描，请扫描新格口")
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start("该格口已扫描，请扫描新格口")
                    haveGrid = true
                }
            }

        }
        // haveGrid stays false when no sequenceStr equals the barcode, or when no adapter of this
        // type is attached.
        if (!haveGrid){
            CustomToastManager.show(requireActivity(), "格口不存在，请检查")
            PlayUtil.play(3, 0)
            TTsManager.getInstance().start("格口不存在，请检查")
        }


    }
}
