/*
 * Drives a package-registration screen. Packer usernames are entered and checked, and then each
 * scanned pick code is registered through RequestPackageRegViewModel and added to a list with a
 * running total of order counts. Input comes from editor actions on three fields and from hardware
 * scans in onScanResult, which routes each scan by the focused field. Each request's outcome comes
 * back through a LiveData observer set up in createObserver, which plays a sound, speaks or toasts
 * errors, and updates the adapter. A settings switch, cached in CacheUtil, adds a consumable-code
 * step between the pick scan and the registration request, and codesList and packagerList are kept
 * index-aligned across all handlers.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import cn.net.talnelin.voice.TTsManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.PackageItemBean
import com.talnelin.pda.cwms.data.model.bean.PackagePersonBean
import com.talnelin.pda.cwms.databinding.FragmentPackageRegistBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initWithRightTitleClose
import com.talnelin.pda.cwms.ui.adapter.PackagePersonAdapter
import com.talnelin.pda.cwms.ui.adapter.PackageRegistAdapter
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestPackageRegViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 * Uses BaseViewModel as its own view model type, so all requests go through the separate
 * requestPackageRegViewModel, which viewModels() scopes to this fragment.
 */
class PackageRegistFragment : BaseDbFragment<BaseViewModel, FragmentPackageRegistBinding>() {
    private var title = ""
    private val requestPackageRegViewModel: RequestPackageRegViewModel by viewModels()
    /**
     * Rows are registered orders, newest first because packageData inserts at index 0. Its data
     * list is also the source for the duplicate pickId check.
     */
    private val packageRegistAdapter: PackageRegistAdapter by lazy { PackageRegistAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // The title argument is required, because a missing key makes the !! throw during
            // initView.
            title = it.getString("title")!!
        }
        // The first lambda is the close action and the second is the right-hand settings title.
        // Close hides the settings panel first and only leaves the screen when the panel is
        // already hidden, the same rule as the back callback below.
        requireView().findViewById<Toolbar>(R.id.toolbar).initWithRightTitleClose(title, "设置", 0, 0, {
            if (mDatabind.llSetting.isVisible){
                mDatabind.llSetting.isVisible = false
            }
            else{
                nav().navigateUp()
            }
        },{
            mDatabind.llSetting.isVisible = true
        })
        addLoadingObserve(requestPackageRegViewModel)
        // mode indexes list, so the label shown always matches the current mode, which is 0 on
        // first display.
        mDatabind.tvSelect.text=list[mode]
        mDatabind.tvSelect.setOnClickListener {
            showList(it)
        }
        mDatabind.recycleview.init(LinearLayoutManager(context), packageRegistAdapter).addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f)))
        // Accepts Done, Send, or a hardware Enter key-down. The listener returns true in every
        // case, so the event is always consumed.
        mDatabind.tagEdit.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
                    ) {
                // In mode 0 the typed text is sent to checkNo, and the personList observer decides
                // whether it is added. In any other mode the field only opens the multi-person
                // dialog.
                if (mode == 0){
                    requestPackageRegViewModel.checkNo(mDatabind.tagEdit.text.toString())
                }
                else{
                    showDialog(codesList)
                }
            }
            true
        }
        mDatabind.editScanPickCode.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action) {

                // An empty pick code is ignored. With the consumable flag on, the pick code first
                // fetches the order's customer and focus moves to the consumable field. Otherwise
                // the order is checked at once with an empty consumable code and the current
                // packagers.
                if (!TextUtils.isEmpty(mDatabind.editScanPickCode.text.toString())){
                    if(CacheUtil.getPackageConsumable()){
                        requestPackageRegViewModel.getOrderCustomerId(mDatabind.editScanPickCode.text.toString())
                        mDatabind.editConsumableCode.requestFocus()
                    }
                    else{
                        requestPackageRegViewModel.checkOrderId("",mDatabind.editScanPickCode.text.toString(),packagerList)
                    }
                }

            }
            true
        }

        mDatabind.editConsumableCode.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action) {

                if (!TextUtils.isEmpty(mDatabind.editConsumableCode.text.toString())){
                    // selectPackageMaterialByCode needs the customer id returned for the last
                    // pick-code scan. Without one, a spoken and toasted prompt is given instead.
                    if (requestPackageRegViewModel.customerData.value!=null&&requestPackageRegViewModel.customerData.value?.data != null){
                        var customerId = requestPackageRegViewModel.customerData.value?.data?.customerId?.toString()
                        Log.d("TAGG",customerId.toString())
                        customerId?.let {
                            if (it!=null)
                            requestPackageRegViewModel.selectPackageMaterialByCode(it,mDatabind.editConsumableCode.text.toString())
                        }
                    }
                    else{
                        TTsManager.getInstance().start("请扫描作业单号")
                        ToastUtils.showShort("请扫描作业单号")
                    }

                }

            }
            true
        }
        // A tap in mode 1 opens the dialog, because showList makes this field non-focusable in
        // that mode.
        mDatabind.tagEdit.setOnClickListener {
            if (mode == 0){
                mDatabind.tagEdit.requestFocus()
            }
            else{
                showDialog(codesList)
            }
        }
        // Same split as the editor action: mode 0 checks the typed text, and any other mode opens
        // the dialog.
        mDatabind.tvCheck.setOnClickListener {
            if (mode == 0)
                requestPackageRegViewModel.checkNo(mDatabind.tagEdit.text.toString())
            else{
                showDialog(codesList)
            }
        }
        // Full reset: clears the rows, both packager lists and the total, and returns to mode 0
        // with the check button and a focusable username field, the same state the mode-0 branch
        // of showList restores.
        mDatabind.btReset.setOnClickListener {
            mDatabind.tvCheck.isVisible=true
            packageRegistAdapter.setList(arrayListOf())
            codesList.clear()
            packagerList.clear()
            mode = 0
            packageSum = 0
            mDatabind.tvSelect.text=list[0]
            mDatabind.tvOrderNum.text = packageSum.toString()
            mDatabind.editScanPickCode.setText("")
            mDatabind.tagEdit.setText("")
            mDatabind.tagEdit.isFocusable = true
            mDatabind.tagEdit.isFocusableInTouchMode = true
            mDatabind.tagEdit.requestFocus()
        }
        // Partial reset: clears only the rows, the total and the pick code. The chosen mode and
        // packagers stay for the next batch.
        mDatabind.btSet0.setOnClickListener {
            packageRegistAdapter.setList(arrayListOf())
            packageSum = 0
            mDatabind.tvOrderNum.text = packageSum.toString()
            mDatabind.editScanPickCode.setText("")
        }
        // Fetches the stored consumable flag, which the mSettingData observer then applies to
        // CacheUtil, the switch and the consumable field.
        requestPackageRegViewModel.getPackScanMaterialFlag()

        // Registered with this fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed. It hides the settings panel before allowing navigation up.
        val callback = object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (mDatabind.llSetting.isVisible){
                    mDatabind.llSetting.isVisible = false
                }
                else{
                    nav().navigateUp()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this,callback)
    }


    /**
     * Hardware scans are routed by which field has focus. The consumable check runs before the
     * pick-code check because the pick-code branch moves focus to the consumable field. With the
     * opposite order, one scan would be handled by both branches.
     */
    override fun onScanResult(barcode: String?) {
        if (!TextUtils.isEmpty(barcode)) {
            if (mDatabind.editConsumableCode.hasFocus()){
                mDatabind.editConsumableCode.setText(barcode)
                // Unlike the editor action, a consumable scan that arrives with no customer result
                // is dropped without a prompt.
                if (requestPackageRegViewModel.customerData.value!=null&&requestPackageRegViewModel.customerData.value?.data != null){
                    var customerId = requestPackageRegViewModel.customerData.value?.data?.customerId?.toString()
                    Log.d("TAGG",customerId.toString())
                    customerId?.let {
                        if (it!=null)
                            requestPackageRegViewModel.selectPackageMaterialByCode(it,barcode.toString())
                    }
                }
            }
            if (mDatabind.editScanPickCode.hasFocus()) {
                mDatabind.editScanPickCode.setText(barcode)
                // Selecting the text lets a typed entry overwrite the scanned code directly.
                mDatabind.editScanPickCode.selectAll()
                if (CacheUtil.getPackageConsumable()){
                    requestPackageRegViewModel.getOrderCustomerId(mDatabind.editScanPickCode.text.toString())
                    mDatabind.editConsumableCode.requestFocus()
                }
                else{
                    requestPackageRegViewModel.checkOrderId("",mDatabind.editScanPickCode.text.toString(),packagerList)
                }

            }
        }
    }

    /**
     * Each observer follows one request. Success calls PlayUtil.play(1, 0), and failure calls
     * PlayUtil.play(2, 0) and both speaks and toasts errorMsg.
     */
    override fun createObserver() {
        super.createObserver()

        requestPackageRegViewModel.customerData.observe(viewLifecycleOwner) { resultState ->
            if (resultState == null) return@observe
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        }
        requestPackageRegViewModel.mSettingData.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                if (resultState.data != null){
                    // The server value is cached first, so the getPackageConsumable checks below
                    // and in the scan handlers use it.
                    CacheUtil.setPackageConsumable(resultState.data!!.packScanMaterialFlag)
                    mDatabind.switchConsumable.setChecked(resultState.data!!.packScanMaterialFlag)
                    // The listener is attached after setChecked, so on the first result, loading
                    // the stored flag does not send it back through setPackScanMaterialFlag. Later
                    // toggles update the cache, the enabled state, the background and the server
                    // value together.
                    mDatabind.switchConsumable.setOnCheckedChangeListener { view, isChecked ->
                        CacheUtil.setPackageConsumable(isChecked)
                        mDatabind.editConsumableCode.setEnabled(isChecked)
                        if (!isChecked){
                            mDatabind.editConsumableCode.background=resources.getDrawable(R.drawable.edittext_bg_radius_disableed,activity?.theme)
                        }
                        else{
                            mDatabind.editConsumableCode.background=resources.getDrawable(R.drawable.edittext_bg_radius4,activity?.theme)
                        }
                        requestPackageRegViewModel.setPackScanMaterialFlag(isChecked)
                    }
                    // Enables the consumable field and picks the matching background from the
                    // cached flag, the same rule the switch listener applies on each toggle.
                    mDatabind.editConsumableCode.setEnabled(CacheUtil.getPackageConsumable())
                    if (!CacheUtil.getPackageConsumable()){
                        mDatabind.editConsumableCode.background=resources.getDrawable(R.drawable.edittext_bg_radius_disableed,activity?.theme)
                    }
                    else{
                        mDatabind.editConsumableCode.background=resources.getDrawable(R.drawable.edittext_bg_radius4,activity?.theme)
                    }
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        }

        requestPackageRegViewModel.mMaterialData.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                // A matched material only continues while the flag is still on. The order is then
                // checked with the consumable code, pick code and packagers, and the packageData
                // observer finishes the registration.
                if (resultState.data!=null){
                    if (CacheUtil.getPackageConsumable()){
                        requestPackageRegViewModel.checkOrderId(mDatabind.editConsumableCode.text.toString(),mDatabind.editScanPickCode.text.toString(),packagerList)
                    }
                }

            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        }

        requestPackageRegViewModel.packageData.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                PlayUtil.play(1, 0)
                if (resultState.data != null) {
                    // Rejects an order whose pickId is already in the list, with a spoken and
                    // toasted prompt and no change to the total.
                    for(data in packageRegistAdapter.data){
                        if (data.pickId==resultState.data!!.pickId){
                            TTsManager.getInstance().start("该单号已扫描")
                            ToastUtils.showShort("该单号已扫描")
                            return@observe
                        }
                    }
                    if (CacheUtil.getPackageConsumable()){
                        // Attaches the consumable code to the row only when the flag is on.
                        resultState.data!!.materialCode = mDatabind.editConsumableCode.text.toString()
                    }

                    packageRegistAdapter.addData(0,resultState.data!!)
                    // The total adds each registered order's orderNum. For example, with a total
                    // of 3, registering an order with orderNum 2 shows 5.
                    packageSum+=resultState.data!!.orderNum
                    packageRegistAdapter.notifyDataSetChanged()
                    mDatabind.tvOrderNum.text=packageSum.toString()
                    // The value is cleared on the same LiveData instance, so the observer
                    // registered in createObserver stays attached. Because the value is now empty,
                    // the checks in the consumable-code handlers fail until a fresh customer
                    // result arrives, so each registration needs a new pick-code scan.
                    requestPackageRegViewModel.customerData.value = null
                    TTsManager.getInstance().start("登记成功")
                    if (!TextUtils.isEmpty(resultState.message)){
                        ToastUtils.showShort(resultState.message)
                    }
                    // Clears both inputs and returns focus to the pick-code field for the next
                    // order.
                    mDatabind.editConsumableCode.setText("")
                    mDatabind.editScanPickCode.setText("")
                    mDatabind.editScanPickCode.requestFocus()
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        }

        requestPackageRegViewModel.personList.observe(viewLifecycleOwner) { resultState ->
            if (resultState.isSuccess) {
                // A missing or empty person list is reported as having no data.
                if (resultState.data != null&& resultState.data!!.size > 0) {

                    if (mode == 0){
                        // A username already in codesList is accepted again with the success sound
                        // and nothing is added, which keeps codesList free of duplicates.
                        if (codesList.size>0&&codesList.contains(mDatabind.tagEdit.text.toString())){
                            PlayUtil.play(1, 0)
                            return@observe
                        }
                        // The username is added only if it equals a returned username. It is
                        // appended to codesList and its person to packagerList together, so the
                        // two lists stay index-aligned, and focus then moves to the pick-code
                        // field.
                        for (data in resultState.data!!){
                            if (data.username==mDatabind.tagEdit.text.toString()){
                                PlayUtil.play(1, 0)
                                if (!codesList.contains(mDatabind.tagEdit.text.toString())){
                                    codesList.add(mDatabind.tagEdit.text.toString())
                                    packagerList.add(data)
                                    mDatabind.editScanPickCode.requestFocus()
                                    return@observe
                                }

                            }
                        }
                        // Reached only when no returned username matched: plays the failure sound,
                        // clears the field and reports the error by voice and toast.
                        PlayUtil.play(2, 0)
                        mDatabind.tagEdit.setText("")
                        TTsManager.getInstance().start("输入员工账号有误")
                        ToastUtils.showShort("输入员工账号有误")
                    }
                    else{
                        // Outside mode 0, any non-empty person list opens the multi-person dialog.
                        showDialog(codesList)
                    }
                }
                else{
                    PlayUtil.play(2, 0)
                    TTsManager.getInstance().start("暂无数据")
                    ToastUtils.showShort("暂无数据")
                }
            } else {
                PlayUtil.play(2, 0)
                TTsManager.getInstance().start(resultState.errorMsg)
                ToastUtils.showShort(resultState.errorMsg)
            }
        }
    }
    /**
     * Edits copies of the current usernames and packagers, so Cancel leaves codesList and
     * packagerList untouched and only Submit replaces them. Entries are matched against the person
     * list already held in personList, and no new request is made.
     */
    private fun showDialog(codeList:List<String>){
        var packageSearchPopUpAdapter:PackagePersonAdapter? = null
        var checkcodesList:MutableList<String> = arrayListOf()
        checkcodesList.clear()
        var checkpackagerList:MutableList<PackagePersonBean> = arrayListOf()
        checkpackagerList.clear()
        checkcodesList.addAll(codeList)
        checkpackagerList.addAll(packagerList)

        requireContext() ?.run {
            MaterialDialog(this).apply {
                lifecycleOwner(viewLifecycleOwner)
                customView(R.layout.view_package_regist_dialog,scrollable = true)
                cornerRadius(16f)
                show()
                cancelOnTouchOutside(false)
                getCustomView().run {
                    val et_tagEdit = findViewById<EditText>(R.id.et_tagEdit)
                    val tv_confirm = findViewById<TextView>(R.id.tv_check) // the layout's buttons are tv_check and tv_submit
                    val recycle_view = findViewById<SwipeRecyclerView>(R.id.recycle_view)
                    val tv_cancel = findViewById<TextView>(R.id.tv_cancel)
                    val tv_complete = findViewById<TextView>(R.id.tv_submit)
                    et_tagEdit.requestFocus()
                    //添加flexboxLayoutManager，使其在顶部开始
                    val flexboxLayoutManager = FlexboxLayoutManager(PlayUtil.context)
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    recycle_view.setLayoutManager(flexboxLayoutManager)
                    // The adapter displays the copied username list, which every add and remove
                    // below refreshes through setList.
                    packageSearchPopUpAdapter =
                        PackagePersonAdapter(checkcodesList)
                    packageSearchPopUpAdapter!!.setEditCountListener(object:
                        OnItemInputNumClickListener {
                        override fun finishPick(entryId: Int) {

                        }

                        // Removes the same index from both copies, keeping usernames and persons
                        // aligned, then refreshes the adapter.
                        override fun editConfirm(pickNum: Int, index: Int) {
                            checkcodesList!!.removeAt(index)
                            checkpackagerList!!.removeAt(index)
                            packageSearchPopUpAdapter!!.setList(checkcodesList)
                        }

                    })
                    recycle_view.setAdapter(packageSearchPopUpAdapter)
                    et_tagEdit.setOnEditorActionListener { _, actionId, event ->
                        if (actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_ACTION_SEND
                            || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
                        ) {
                            // Acts only on non-empty input and only when a non-empty person list
                            // is loaded. Otherwise nothing happens.
                            if (!TextUtils.isEmpty(et_tagEdit.text.toString())){

                                if (requestPackageRegViewModel.personList.value!=null&&requestPackageRegViewModel.personList.value?.data != null&&requestPackageRegViewModel.personList.value?.data!!.size>0){
                                    // flag records whether any loaded username matched. A username
                                    // already in the copy is reported and cleared before any match
                                    // is looked for.
                                    var flag = false
                                    for (data in requestPackageRegViewModel.personList.value?.data!!){
                                        if (checkcodesList.contains(et_tagEdit.text.toString())){
                                            PlayUtil.play(1, 0)
                                            et_tagEdit.setText("")
                                            TTsManager.getInstance().start("已添加")
                                            ToastUtils.showShort("已添加")
                                            return@setOnEditorActionListener  true
                                        }
                                        if (data.username==et_tagEdit.text.toString()){
                                            PlayUtil.play(1, 0)
                                            checkpackagerList.add(data)
                                            checkcodesList.add(et_tagEdit.text.toString())
                                            packageSearchPopUpAdapter!!.setList(checkcodesList)
                                            flag=true
                                            et_tagEdit.setText("")
                                        }
                                    }
                                    // No match anywhere in the loaded list gives a spoken and
                                    // toasted error and clears the input.
                                    if (!flag){
                                        TTsManager.getInstance().start("输入员工账号有误")
                                        ToastUtils.showShort("输入员工账号有误")
                                        et_tagEdit.setText("")
                                    }
                                }
                            }
                        }
                        true
                    }
                    // Runs the same matching as the editor action above, from the button, but
                    // without the empty-text check first.
                    tv_confirm.setOnClickListener {
                        if (requestPackageRegViewModel.personList.value!=null&&requestPackageRegViewModel.personList.value?.data != null&&requestPackageRegViewModel.personList.value?.data!!.size>0){
                            var flag = false
                            for (data in requestPackageRegViewModel.personList.value?.data!!){
                                if (checkcodesList.contains(et_tagEdit.text.toString())){
                                    PlayUtil.play(1, 0)
                                    et_tagEdit.setText("")
                                    TTsManager.getInstance().start("已添加")
                                    ToastUtils.showShort("已添加")
                                    return@setOnClickListener
                                }
                                if (data.username==et_tagEdit.text.toString()){
                                    PlayUtil.play(1, 0)
                                    checkpackagerList.add(data)
                                    checkcodesList.add(et_tagEdit.text.toString())
                                    packageSearchPopUpAdapter!!.setList(checkcodesList)//刷新
                                    et_tagEdit.setText("")
                                    flag=true
                                }
                            }
                            if (!flag){
                                TTsManager.getInstance().start("输入员工账号有误")
                                ToastUtils.showShort("输入员工账号有误")
                                et_tagEdit.setText("")
                            }

                        }
                    }
                    // Dismisses without copying back, which discards the dialog's edits.
                    tv_cancel.setOnClickListener {
                        dismiss()
                    }
                    // Submit makes the edited copies the fragment's lists and shows the usernames
                    // in tagEdit.
                    tv_complete.setOnClickListener {
                        codesList = checkcodesList
                        packagerList = checkpackagerList
                        updatePerson(checkcodesList)
                        dismiss()
                    }

                }
            }
        }
    }
    /**
     * Joins the fragment's codesList with single spaces and writes it into the username field. For
     * example, ["a", "b"] becomes "a b". It is called after codesList has been replaced, so the
     * text matches the submitted selection.
     */
    private fun updatePerson(list:MutableList<String>){
        val str = codesList.joinToString(" ")
        requireView().findViewById<EditText>(R.id.tagEdit).setText(str)
    }

    /**
     * Index into list, chosen through showList. Mode 0 enters one username and checks it, and mode
     * 1 collects several usernames through showDialog.
     */
    var mode= 0
    /**
     * Usernames accepted so far, index-aligned with packagerList. packagerList holds the matching
     * persons passed to every checkOrderId call.
     */
    var codesList:MutableList<String> = arrayListOf()
    var packagerList:MutableList<PackagePersonBean> = arrayListOf()
    /**
     * Sum of orderNum over the registered rows, reset to 0 by both reset buttons and by any mode
     * pick in showList.
     */
    var packageSum = 0
    /**
     * Shows list as a dropdown as wide as the anchor view. Picking an item first performs the same
     * full reset as btReset, then applies the chosen mode.
     */
    private fun showList (v:View){
        val popupWindow = PopupWindow()
        popupWindow.contentView = layoutInflater.inflate(R.layout.popwindow_layout, null)
        popupWindow.width = v.width
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        val listView = popupWindow.contentView.findViewById<ListView>(R.id.listview)
        listView.adapter = context?.let { ArrayAdapter(it, R.layout.item_text_pop_1, list) }
        listView.setOnItemClickListener { parent, view, local, id ->
            packageRegistAdapter.setList(arrayListOf())
            codesList.clear()
            packagerList.clear()
            mode= 0
            packageSum = 0
            requireView().findViewById<TextView>(R.id.tv_select).setText(list[0])
            requireView().findViewById<TextView>(R.id.tv_orderNum).text=packageSum.toString()
            requireView().findViewById<EditText>(R.id.tagEdit).setText("")
            requireView().findViewById<EditText>(R.id.tagEdit).isFocusable = true
            requireView().findViewById<EditText>(R.id.tagEdit).isFocusableInTouchMode = true
            requireView().findViewById<EditText>(R.id.tagEdit).requestFocus()


            // The item position becomes the mode. list has two entries, so the mode is 0 or 1.
            mode=local
            // Mode 1 hides the check button and makes tagEdit non-focusable, so taps reach its
            // click listener and open the dialog. checkNo is then called with an empty string.
            if (mode==1){
                requireView().findViewById<TextView>(R.id.tv_check).isVisible=false
                requireView().findViewById<EditText>(R.id.tagEdit).isFocusable = false
                requireView().findViewById<EditText>(R.id.tagEdit).isFocusableInTouchMode = false
                requireView().findViewById<EditText>(R.id.tagEdit).clearFocus()
                requestPackageRegViewModel.checkNo("")
            }
            else{
                // Mode 0 restores the check button and a focusable username field, the state the
                // editor action and tvCheck expect for single-user checks.
                requireView().findViewById<TextView>(R.id.tv_check).isVisible=true
                requireView().findViewById<EditText>(R.id.tagEdit).isFocusable = true
                requireView().findViewById<EditText>(R.id.tagEdit).isFocusableInTouchMode = true
                requireView().findViewById<EditText>(R.id.tagEdit).requestFocus()
            }

            requireView().findViewById<TextView>(R.id.tv_select).setText(list[local])
            popupWindow.dismiss()
        }
        popupWindow.showAsDropDown(v)
    }
    var tempDate = PackageItemBean()
    /**
     * Mode labels, indexed by mode. Both tvSelect updates and the popup's ArrayAdapter read from
     * this list.
     */
    var list = mutableListOf<String>("单人登记","多人登记")
}
