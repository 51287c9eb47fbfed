/*
 * Shows the serial-number rows passed in the "snList" argument as a list, after merging rows with
 * the same itemCode plus itemName into one row holding all their SNs. initView reads the
 * arguments, runs dealData, counts the distinct orderIds over the merged SNs for the count label,
 * then binds the adapter. The toolbar close action and the system back press post the same result
 * bundle under the view model's requestCode, with an empty data list, a LastPickDetailList built
 * from an empty string and both flags false, then navigate up.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.CustomSnDetailBean
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.databinding.FragmentSnListBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ui.adapter.SNListAdapter
import com.talnelin.pda.cwms.viewmodel.request.RequestB2CSNPickDetailViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

class SNListFragment : BaseDbFragment<BaseViewModel, FragmentSnListBinding>() {

    /**
     * Set in initView; the callback given to loadServiceInit reads this field, so that callback
     * relies on the assignment having finished.
     */
    private lateinit var loadsir: LoadService<Any>
    private val snListAdapter by lazy { SNListAdapter(arrayListOf()) }

    // 选择的item的sn集合
    private var pickItemSnList = arrayListOf<CustomSnDetailBean>()
    private val requestB2CSNPickViewModel: RequestB2CSNPickDetailViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing key makes the !! throw, and the catch turns that, or any other failure
            // reading the list, into an empty list; if arguments is null the field keeps its empty
            // default.
            pickItemSnList = try {
                it.getParcelableArrayList<CustomSnDetailBean>("snList")!!
            } catch (e: Exception) {
                arrayListOf()
            }
        }
        // Merging runs before counting and binding, so both the count label and the list show
        // merged rows.
        val data =dealData(pickItemSnList)
        loadsir = mDatabind.recyclerView.loadServiceInit {
            loadsir.showLoading()
        }
        val snList = arrayListOf<String>()
        // Each distinct orderId among the SNs of the merged rows is counted once, so repeated
        // orderId values do not inflate the count.
        for (item in data) {
            for (sn in item.pickSubmitItemSnDTOList) {
                if (!snList.contains(sn.orderId)) {
                    snList.add(sn.orderId)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tv_sn_count).text = snList.size.toString()

        requireView().findViewById<Toolbar>(R.id.toolbar).initClose("SN列表") {
            parentFragmentManager.setFragmentResult(
                requestB2CSNPickViewModel.requestCode, Bundle().apply {
                    putParcelableArrayList(requestB2CSNPickViewModel.data, arrayListOf())
                    putParcelable(requestB2CSNPickViewModel.item, LastPickDetailList(""))
                    putBoolean("isSn", false)
                    putBoolean("empty", false)
                }
            )
            nav().navigateUp()
        }
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(
            LinearLayoutManager(context), snListAdapter
        ).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))

        snListAdapter.setList(data)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed; being enabled, it replaces the default back handling, which is
        // why it calls navigateUp itself.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@SNListFragment,
            object : OnBackPressedCallback(true) {
                /* 处理返回事件的回调方法 */
                override fun handleOnBackPressed() {
                    //用户点击返回键时的处理逻辑，
                    parentFragmentManager.setFragmentResult(
                        requestB2CSNPickViewModel.requestCode, Bundle().apply {
                            putParcelableArrayList(requestB2CSNPickViewModel.data, arrayListOf())
                            putParcelable(requestB2CSNPickViewModel.item, LastPickDetailList(""))
                            putBoolean("isSn", false)
                            putBoolean("empty", false)
                        }
                    )
                    nav().navigateUp()
                }
            })
    }

    /**
     * Groups rows by the string itemCode+itemName. The first row for a key is copied into a new
     * bean with fresh SnPick copies of itemSn and orderId. For a later row with that key, if the
     * kept SN list lacks any of its SNs, the whole incoming list is appended, not only the missing
     * ones. Example: (C1, Bolt, [s1]) and (C1, Bolt, [s2]) give one row C1/Bolt with [s1, s2].
     */
    private fun dealData(pickList: ArrayList<CustomSnDetailBean>): ArrayList<CustomSnDetailBean> {
        val listItemSn = HashMap<String, CustomSnDetailBean>()
        listItemSn.clear()
        for (item in pickList) {
            Log.d("TAGG1", "${listItemSn.containsKey(item.itemCode+item.itemName)} ${item.itemCode}${item.itemName}")
            if (listItemSn.containsKey(item.itemCode+item.itemName) || listItemSn.containsValue(item)) {
                val itemDetail = listItemSn[item.itemCode+item.itemName]
                val temp=listItemSn[item.itemCode+item.itemName]!!
                if (!temp.pickSubmitItemSnDTOList.containsAll(item.pickSubmitItemSnDTOList)) {
                    itemDetail!!.pickSubmitItemSnDTOList.addAll(item.pickSubmitItemSnDTOList)
                }
            } else {
                val param = CustomSnDetailBean()
                param.itemCode = item.itemCode
                param.itemName = item.itemName
                // Only the first row's orderId is kept on the merged row; later rows' orderIds
                // survive only on their SnPick entries.
                param.orderId = item.orderId
                item.pickSubmitItemSnDTOList.forEach {
                    val paramSn = CustomSnDetailBean.SnPick()
                    paramSn.itemSn = it.itemSn
                    paramSn.orderId = it.orderId
                    param.pickSubmitItemSnDTOList.add(paramSn)
                }
                listItemSn[item.itemCode+item.itemName] = param
            }
        }

        val list = arrayListOf<CustomSnDetailBean>()
        // Output order follows HashMap iteration rather than input order; the key is not used.
        for ((key, value) in listItemSn) {
            list.add(value)
        }
        return list
    }

    /**
     * Scanned barcodes are ignored on this screen.
     */
    override fun onScanResult(barcode: String?) {
    }
}
