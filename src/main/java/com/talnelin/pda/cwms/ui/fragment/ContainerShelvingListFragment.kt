/*
 * Shows the containers waiting to be shelved, lets the user open one by tapping it or by typing or
 * scanning its code, and lets the user ask for a recommended storage location.
 * RequestContainerShelvingViewModel fetches the list on every resume and on retry, and
 * createObserver copies the result into the adapter. Navigation and code search read only the
 * adapter's current data. Because a scan is handled only while the code field has focus, onResume
 * puts focus back on that field.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.kingja.loadsir.core.LoadService
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.databinding.FragmentContainerShelvingListBinding
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showEmpty
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.ui.adapter.ContainerShelvingListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestContainerShelvingViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration
import unnamed.CustomToastManager

/**
 * 容器待上架的
 */
class ContainerShelvingListFragment : BaseDbFragment<BaseViewModel, FragmentContainerShelvingListBinding>() {

    /**
     * Starts empty and is filled only by setList in the list observer, so a code search made
     * before the first successful load finds nothing.
     */
    private val containerShelvingListAdapter : ContainerShelvingListAdapter by lazy { ContainerShelvingListAdapter(arrayListOf()) }
    private lateinit var loadsir: LoadService<Any>
    private var title="容器上架"

    val requestContainerShelvingViewModel : RequestContainerShelvingViewModel by viewModels()


    override fun initView(savedInstanceState: Bundle?) {
        arguments?.run {
            // If arguments exist but have no "title" key, the !! throws. If there are no arguments
            // at all, the default title is kept.
            title = getString("title")!!
        }


        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title){
            nav().navigateUp()
        }

        addLoadingObserve(requestContainerShelvingViewModel)

        // Retry shows the loading state again and requests the list again. The same observer then
        // settles the view as success or empty.
        loadsir = mDatabind.recyclerView.loadServiceInit {
            // 点击重试时触发的操作
            loadsir.showLoading()
            requestContainerShelvingViewModel.getContainerList()
        }
        requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view).init(LinearLayoutManager(context),containerShelvingListAdapter).addItemDecoration(SpaceItemDecoration(0,ConvertUtils.dp2px(8f)))
        // Opens the detail screen with the same five arguments that findContainerCode sends, taken
        // from the row at the clicked position.
        containerShelvingListAdapter.setOnItemClickListener { adapter, view, position ->
            nav().navigateAction(R.id.action_containerShelvingListFragment_to_containerShelvingDetailFragment,Bundle().apply {
                putString("title","容器上架")
                putString("containerId",containerShelvingListAdapter.data[position].containerId)
                putString("containerCode",containerShelvingListAdapter.data[position].containerCode)
                putInt("skuNum",containerShelvingListAdapter.data[position].skuNum)
                putInt("receivedQuantity",containerShelvingListAdapter.data[position].receivedQuantity)
            })
        }

        // The dialog asks for confirmation first, and only the confirm action sends the container
        // code. The result arrives through recommendLocationResult.
        containerShelvingListAdapter.recommendLocationClick { item ,position->
            showMessage(msg="库位推荐需要一点时间确认开始？",cancelText = "取消",ensureClick = {
                requestContainerShelvingViewModel.recommendLocation(item.containerCode)
            })
        }

        // Send, Done or an Enter key-down triggers a search. Blank text is ignored.
        requireView().findViewById<EditText>(R.id.edit_scan_container_code).setOnEditorActionListener { v, actionId, event ->
            //判断是否是“Enter”键
            if (actionId == EditorInfo.IME_ACTION_SEND||actionId == EditorInfo.IME_ACTION_DONE||event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                if(requireView().findViewById<EditText>(R.id.edit_scan_container_code).text.toString().isNotEmpty()){
                    findContainerCode(requireView().findViewById<EditText>(R.id.edit_scan_container_code).text.toString())
                }
            }
            // Returns true for every editor action, including ones that are not Enter, so the
            // event is always consumed.
            true
        }

    }

    /**
     * Does a linear, exact and case-sensitive match on containerCode over the loaded rows. The
     * first match navigates and stops the loop. With no match it plays PlayUtil.play(2, 0) and
     * shows a toast.
     */
    private fun findContainerCode(containerCode: String) {
        var isFind = false
        for (item in containerShelvingListAdapter.data) {
            if(item.containerCode == containerCode){
                isFind = true
                nav().navigateAction(R.id.action_containerShelvingListFragment_to_containerShelvingDetailFragment,Bundle().apply {
                    putString("title","容器上架")
                    putInt("skuNum",item.skuNum)
                    putInt("receivedQuantity",item.receivedQuantity)
                    putString("containerId",item.containerId)
                    putString("containerCode",item.containerCode)
                })
                break
            }
        }
        if(!isFind){
            PlayUtil.play(2, 0)
            CustomToastManager.show(requireActivity(),"未查询到该容器")
        }
    }

    /**
     * A null barcode, or a scan while the field lacks focus, is dropped. Otherwise the field shows
     * the code with the cursor at its end, and the code is searched at once.
     */
    override fun onScanResult(barcode: String?) {
        if(barcode!=null){
            if(requireView().findViewById<EditText>(R.id.edit_scan_container_code).hasFocus()){
                requireView().findViewById<EditText>(R.id.edit_scan_container_code).setText(barcode)
                requireView().findViewById<EditText>(R.id.edit_scan_container_code).setSelection(barcode.length)
                findContainerCode(barcode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested 200 ms after resume. The view? call skips the request if the view is
        // gone by then.
        Handler(mActivity.mainLooper).postDelayed({
            view?.findViewById<EditText>(R.id.edit_scan_container_code)?.requestFocus()
        }, 200)
        // The list is reloaded on each resume, so coming back from the detail screen refreshes it.
        requestContainerShelvingViewModel.getContainerList()
    }




    override fun createObserver() {
        super.createObserver()
        requestContainerShelvingViewModel.containerShelvingData.observe(viewLifecycleOwner){
            // Success state is set before the branch. A failed result then replaces it with the
            // empty state and leaves the old adapter rows in place.
            loadsir.showSuccess()
            when(it.isSuccess){
                true-> containerShelvingListAdapter.setList(it.listData)
                else-> {
                    loadsir.showEmpty()
                    PlayUtil.play(2, 0)
                    CustomToastManager.show(requireActivity(),it.errMessage)
                }

            }
        }
        // Success and failure each play a sound and show a toast. They differ in the PlayUtil
        // argument and in which text field is shown, message or errorMsg.
        requestContainerShelvingViewModel.recommendLocationResult.observe(viewLifecycleOwner){
            when(it.isSuccess){
                true-> {
                    PlayUtil.play(1, 0)
                    CustomToastManager.show(requireActivity(),it.message)
                }
                else-> {
                    PlayUtil.play(2, 0)
                    CustomToastManager.show(requireActivity(),it.errorMsg)
                }

            }

        }
    }
}
