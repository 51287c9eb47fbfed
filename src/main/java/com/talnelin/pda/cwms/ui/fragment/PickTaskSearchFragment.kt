/*
 * Looks up a pick task by a code that is scanned or typed, then shows that task's fields on
 * screen. A search starts in one of two ways: the edit field's editor action, or the onScanResult
 * callback. Both call requestLastPickViewModel.getPickTaskByIdOrContainer. The result comes back
 * through the searchResult LiveData, and the observer in createObserver either fills the TextViews
 * or reports the error by sound, speech and toast.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.PickSearchResponse
import com.talnelin.pda.cwms.databinding.FragmentPickTaskSearchBinding
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestLastPickViewModel

class PickTaskSearchFragment : BaseDbFragment<BaseViewModel, FragmentPickTaskSearchBinding>() {

    /**
     * Set from the "title" argument in initView; when arguments exist but lack that key, the !!
     * throws.
     */
    var title: String = ""

    private val requestLastPickViewModel by viewModels<RequestLastPickViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            title = it.getString("title")!!
        }
        // The toolbar shows the title, and its close action navigates up.
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }

        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setOnEditorActionListener { _, actionId, event ->
            val editScanPickCode =
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
            // A search runs on a send or done IME action or on an Enter key-down event; blank text
            // sends nothing.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                if (!TextUtils.isEmpty(editScanPickCode.text.toString())) {
                    requestLastPickViewModel.getPickTaskByIdOrContainer(requireView().findViewById<EditText>(R.id.edit_scan_pick_code).text.toString())
                }
            }
            // Returning true consumes every editor action, including ones that start no search.
            true
        }
    }

    /**
     * A non-empty scan goes into the field and is searched at once, with no editor action needed;
     * null or empty barcodes are ignored.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(barcode)
            val editScanPickCode =
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code)
            // Moves the cursor after the text, so a 10-character barcode puts it at position 10.
            editScanPickCode.setSelection(barcode!!.length)
            requestLastPickViewModel.getPickTaskByIdOrContainer(barcode.toString())
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Tying the observer to viewLifecycleOwner stops updates once the fragment's view is
        // destroyed.
        requestLastPickViewModel.searchResult.observe(viewLifecycleOwner
        ) { state ->
            if (state.isSuccess) {
                // The success tone plays even when data is null; the previous result is then
                // cleared from the screen.
                PlayUtil.play(1, 0)
                if (state.data != null) {
                    // The cast throws if the data is of any other type.
                    val response = state.data as PickSearchResponse
                    requireView().findViewById<TextView>(R.id.tv_pickId).text = response.pickId
                    requireView().findViewById<TextView>(R.id.tv_containerCode).text = response.containerCode
                    requireView().findViewById<TextView>(R.id.tv_customerName).text = response.customerName
                    // Map the pick task status code to its display label
                    requireView().findViewById<TextView>(R.id.tv_status).text = when(response.status) {
                        // Any code other than these four shows a blank status.
                        2020001->{"新记录"}2020002->{"拣货中"}2020003->{"差异拣货"}2020004->{"整单拣货"} else -> {""}
                    }
                    requireView().findViewById<TextView>(R.id.tv_updater).text = response.updUserName
                } else {
                    requireView().findViewById<TextView>(R.id.tv_pickId).text = ""
                    requireView().findViewById<TextView>(R.id.tv_containerCode).text = ""
                    requireView().findViewById<TextView>(R.id.tv_customerName).text = ""
                    requireView().findViewById<TextView>(R.id.tv_status).text = ""
                    requireView().findViewById<TextView>(R.id.tv_updater).text = ""
                }
            } else {
                // On failure, the same errorMsg is both spoken and shown as a short toast.
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(state.errorMsg)
                ToastUtils.showShort(state.errorMsg)
            }
        }

    }
}
