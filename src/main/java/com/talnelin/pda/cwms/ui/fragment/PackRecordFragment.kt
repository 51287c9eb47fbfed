/*
 * Shows a read-only list of packed records passed in through the fragment arguments, with the
 * given title on a toolbar whose close action navigates up. initView reads the arguments into the
 * fields and sets up the list view. onResume then fills the adapter from the stored list, so the
 * arguments are read before the first fill. Barcode scans do nothing on this screen.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.PackedRecordData
import com.talnelin.pda.cwms.databinding.FragmentPackRecordBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ui.adapter.RecordAdapter
import com.talnelin.pda.cwms.viewmodel.request.RequestMultipleReviewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

class PackRecordFragment : BaseDbFragment<RequestMultipleReviewModel, FragmentPackRecordBinding>() {

    private val multipleReviewListModel by viewModels<RequestMultipleReviewModel>()
    private val recordAdapter by lazy { RecordAdapter(ArrayList()) }
    var list = ArrayList<PackedRecordData>()
    var title = ""
    var num = 0

    override fun initView(savedInstanceState: Bundle?) {

        arguments?.run {
            // The list and title are required: a missing key throws here, because both results are
            // forced non-null. The number is read with getInt and so falls back to 0 when absent.
            list = getParcelableArrayList("list")!!
            title = getString("title")!!
            num = getInt("num")
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }

        addLoadingObserve(mViewModel)

        //初始化 recyclerView
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context),
            recordAdapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8F)))

    }

    override fun onResume() {
        super.onResume()
        // Clearing first and then setting the list means each resume shows exactly the stored
        // records, with none left over from an earlier pass.
        recordAdapter.data.clear()
        recordAdapter.setList(list)
    }

    override fun onScanResult(barcode: String?) {
    }
}
