/*
 * Runs a screen for moving stock from one location to another. The operator enters or scans a
 * source and a destination location, each entry is checked through the stocktaking view model, and
 * the commit button submits the move. Both fields feed one shared LocationMoveRequest, kept in
 * sync by text watchers, editor actions and scanner results. scanType records which field started
 * the last check, and curType holds the radio group's code, which is sent with every check and
 * submit. Results come back through two LiveData observers, which either reset the form or report
 * the error by sound, speech and toast.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels

import cn.net.talnelin.voice.TTsManager

import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.LocationMoveRequest
import com.talnelin.pda.cwms.databinding.FragmentInventoryAllBinding
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestStocktakingViewModel

class InventoryAllFragment : BaseDbFragment<BaseViewModel, FragmentInventoryAllBinding>() {

    var title = ""
    /**
     * Set to 0 when a source location check starts and to 1 when a destination check starts, and
     * stays -1 until the first check; the locatioMove observer reads it to decide whether to show
     * counts.
     */
    var scanType = -1
    /**
     * One request object is reused for every check and for the submit, and its fields are
     * overwritten in place.
     */
    var data = LocationMoveRequest()

    override fun initView(savedInstanceState: Bundle?) {
        // When arguments are present they must hold a "title" string, or the !! throws; without
        // arguments the title stays empty.
        arguments?.let {
            title = it.getString("title")!!
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) { nav().navigateUp() }
        // Maps the checked button to the type code: rb_normal gives 2043001, and any other button
        // gives 2043002.
        requireView().findViewById<RadioGroup>(R.id.rb_group).setOnCheckedChangeListener { _, checkedId ->
            curType = if (checkedId == R.id.rb_normal) {
                2043001
            }else{
                2043002
            }
        }
        addLoadingObserve(requestStocktakingViewModel)
        requireView().findViewById<EditText>(R.id.et_locationName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Clearing the source field also blanks the shown SKU and quantity counts, which
                // belonged to the previous source location, and keeps focus there for the next
                // scan.
                if (TextUtils.isEmpty(s.toString())) {
                    data.locationName = ""
                    requireView().findViewById<TextView>(R.id.tv_sku).text =""
                    requireView().findViewById<TextView>(R.id.tv_goods_num).text =""
                    requireView().findViewById<EditText>(R.id.et_locationName).requestFocus()
                } else {
                    data.locationName = s.toString()
                }
            }
        })
        // Keeps data.toLocationName equal to the field's text, so an emptied field stores an empty
        // string.
        requireView().findViewById<EditText>(R.id.et_toLocationName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    data.toLocationName = ""
                } else {
                    data.toLocationName = s.toString()
                }
            }
        })
        // The IME send or done action, or a hardware Enter key-down, confirms the source location;
        // a blank field starts no check.
        requireView().findViewById<EditText>(R.id.et_locationName).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event != null && KeyEvent.KEYCODE_ENTER == event.keyCode &&
                event.action == KeyEvent.ACTION_DOWN
            ) {
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_locationName).text.toString())) {
                    scanType = 0
                    data.locationName = requireView().findViewById<EditText>(R.id.et_locationName).text.toString()
                    requestStocktakingViewModel.checkLocation(data, curType)
                }
            }
            // Returns true for every editor action, including ones that did not match, so each is
            // reported as consumed.
            true
        }
        requireView().findViewById<EditText>(R.id.et_toLocationName).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event != null && KeyEvent.KEYCODE_ENTER == event.keyCode &&
                event.action == KeyEvent.ACTION_DOWN
            ) {
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_toLocationName).text.toString())) {
                    // Marking this as a destination check means a successful result will not
                    // overwrite the source counts.
                    scanType = 1
                    data.toLocationName = requireView().findViewById<EditText>(R.id.et_toLocationName).text.toString()
                    requestStocktakingViewModel.checkLocation(data, curType)
                }
            }
            true
        }

        // The listener is attached before this line, so if the check state changes, curType is set
        // through the same mapping as a user tap.
        requireView().findViewById<RadioButton>(R.id.rb_normal).isChecked =true
        requireView().findViewById<EditText>(R.id.et_locationName).requestFocus()
        // Validates the field texts rather than data. The source field is tested first, so when
        // both are empty only the source prompt is spoken and shown.
        requireView().findViewById<Button>(R.id.btn_commit).setOnClickListener {
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_locationName).text.toString())) {
                TTsManager.getInstance().start("请扫描输入移出库位")
                ToastUtils.showLong("请扫描输入移出库位")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_toLocationName).text.toString())) {
                TTsManager.getInstance().start("请扫描输入移入库位")
                ToastUtils.showLong("请扫描输入移入库位")
                return@setOnClickListener
            }
            requestStocktakingViewModel.submitLocationMove(data, curType)
        }
    }

    /**
     * Routes a scanned barcode to whichever location field has focus, following the editor-action
     * path: set scanType, store the barcode in data, show it with the cursor at the end, then
     * start a check. A null barcode is ignored, and if neither field has focus nothing happens.
     */
    override fun onScanResult(barcode: String?) {
        if(barcode != null){
            // The destination field is tested first. Its branch keeps focus on the destination, so
            // the source test below does not also match for the same barcode.
            if (requireView().findViewById<EditText>(R.id.et_toLocationName).hasFocus()) {
                scanType = 1
                data.toLocationName = barcode
                requireView().findViewById<EditText>(R.id.et_toLocationName).setText(barcode)
                requireView().findViewById<EditText>(R.id.et_toLocationName).setSelection(barcode.length)
                requestStocktakingViewModel.checkLocation(data, curType)

                requireView().findViewById<EditText>(R.id.et_toLocationName).requestFocus()
            }

            if (requireView().findViewById<EditText>(R.id.et_locationName).hasFocus()) {
                scanType = 0
                data.locationName = barcode
                requireView().findViewById<EditText>(R.id.et_locationName).setText(barcode)
                requireView().findViewById<EditText>(R.id.et_locationName).setSelection(barcode.length)
                requestStocktakingViewModel.checkLocation(data, curType)

                requireView().findViewById<EditText>(R.id.et_locationName).requestFocus()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // If submit succeeds and its data is true, the form resets and success is announced. If it
        // succeeds with false data, errorMsg is reported as a failure. If it succeeds with null
        // data, nothing is shown.
        requestStocktakingViewModel.locationSubmit.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                resultState.data?.let {
                    if(it){
                        // The request is cleared before the fields; setText("") on the source
                        // field then runs its watcher, which blanks the counts and requests focus
                        // again.
                        data.toLocationName =""
                        data.locationName =""

                        requireView().findViewById<TextView>(R.id.tv_sku).text =""
                        requireView().findViewById<TextView>(R.id.tv_goods_num).text =""
                        requireView().findViewById<EditText>(R.id.et_toLocationName).setText("")
                        requireView().findViewById<EditText>(R.id.et_locationName).setText("")
                        requireView().findViewById<EditText>(R.id.et_locationName).requestFocus()
                        TTsManager.getInstance().start("移库成功")
                        ToastUtils.showLong("移库成功")
                    }else{
                        PlayUtil.play(3, 0)
                        Log.d("TAG", "${resultState.errorMsg}")
                        TTsManager.getInstance().start(resultState.errorMsg)
                        ToastUtils.showLong(resultState.errorMsg)
                    }
                }
            } else {
                PlayUtil.play(3, 0)
                Log.d("TAG", "${resultState.errorMsg}")
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showLong(resultState.errorMsg)
            }
        }
        // Both source and destination checks report errors the same way; only successes are
        // filtered by scanType.
        requestStocktakingViewModel.locatioMove.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                val location = resultState.data
                // Location details are only shown for the source location scan
                if(location != null){
                    if(scanType == 0) {
                        location.skuAmount
                        // Shows the location's SKU count and quantity, then empties the
                        // destination field, whose watcher clears toLocationName, and moves focus
                        // there for the next scan.
                        requireView().findViewById<TextView>(R.id.tv_sku).text =location.skuAmount.toString()
                        location.quantity
                        requireView().findViewById<TextView>(R.id.tv_goods_num).text =location.quantity.toString()
                        requireView().findViewById<EditText>(R.id.et_toLocationName).setText("")
                        requireView().findViewById<EditText>(R.id.et_toLocationName).requestFocus()
                    }
                }
            } else {
                PlayUtil.play(3, 0)
                Log.d("TAG", "${resultState.errorMsg}")
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showLong(resultState.errorMsg)
            }
        }


    }

    /**
     * Starts at the code for rb_normal, which matches the radio button checked in initView.
     */
    private var curType =2043001
    /**
     * Fragment-scoped view model, created lazily on first access; initView and createObserver
     * share it.
     */
    private val requestStocktakingViewModel: RequestStocktakingViewModel by viewModels()


}
