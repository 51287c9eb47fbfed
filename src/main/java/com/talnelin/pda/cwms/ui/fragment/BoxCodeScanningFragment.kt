/*
 * Collects one goods record in a shared BoxScanningRequest and submits it through
 * RequestBoxCodeScaningViewModel. On start it asks the view model for the customer list, and the
 * observer fills the dropdown names and preselects the first customer; picking another row copies
 * that customer's code, name and id into the same request. The seven text fields start read-only,
 * the edit button switches them all together, and each field copies its text into the request only
 * when the user confirms with done, send or Enter. A separate path checks the camera permission,
 * creates a temporary JPEG in the app's pictures directory and hands its content URI to a camera
 * app. Submit results and customer-list errors are reported by sound, speech and toast.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.BoxScanningRequest
import com.talnelin.pda.cwms.databinding.FragmentBoxCodeScanningBinding
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestBoxCodeScaningViewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BoxCodeScanningFragment : BaseDbFragment<BaseViewModel, FragmentBoxCodeScanningBinding>() {
    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult; both
     * sides must use this same value.
     */
    private val REQUEST_TAKE_PHOTO = 101
    var customerList = ArrayList<String>()
    var title: String = ""
    /**
     * Single request object shared by every editor listener, the customer observer, the dropdown
     * and the submit button, so a submit sends whatever those have written so far.
     */
    var data=BoxScanningRequest()
    private val boxCodeScaningViewModel: RequestBoxCodeScaningViewModel by viewModels()
    private var currentPhotoPath = ""
    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, before it is started, as registerForActivityResult requires.
     */
    private val permReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.all { it.value == true }) {
                dispatchTakePictureIntent()
            } else {
                ToastUtils.showShort("请开启应用的存储权限")
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Throws if arguments are present but hold no "title" string; with no arguments at
            // all, the empty default stays.
            title = it.getString("title")!!
        }
        addLoadingObserve(boxCodeScaningViewModel)
        mDatabind.toolbar.initClose(title) { nav().navigateUp() }
        mDatabind.tvScan.setOnClickListener {
            // Asks again while the camera permission is not granted. The photo goes to
            // app-specific storage, which needs no storage permission.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permReqLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                )
            } else {
                dispatchTakePictureIntent()
            }

        }
        mDatabind.llCustomer.setOnClickListener {
            if (customerList.size==0){
                ToastUtils.showShort("暂无更多货主")
            }
            // Runs even when the list is empty; showlist then shows its own toast and returns
            // without opening a popup.
            showlist(it,mDatabind.tvCustomer,customerList)
        }
        mDatabind.tvSubmit.setOnClickListener {
            // Sends the request as it stands; text typed but never confirmed with done, send or
            // Enter is not in it.
            boxCodeScaningViewModel.addNewGoods(data)
        }
        mDatabind.tvEdit.setOnClickListener {
            // The enabled state of etItemCode serves as the flag for all seven fields, so they
            // must be switched together to stay in step.
            if (!mDatabind.etItemCode.isEnabled){
                mDatabind.etItemCode.isEnabled=true
                mDatabind.etItemName.isEnabled=true
                mDatabind.etSku.isEnabled=true
                mDatabind.etLevel.isEnabled=true
                mDatabind.etProduceDate.isEnabled=true
                mDatabind.etFrom.isEnabled=true
                mDatabind.etRegCodeZg.isEnabled=true
                mDatabind.etItemCode.requestFocus()
                KeyboardUtils.showSoftInput(mDatabind.etItemCode)
            }else{
                mDatabind.etItemCode.isEnabled=false
                mDatabind.etItemName.isEnabled=false
                mDatabind.etSku.isEnabled=false
                mDatabind.etLevel.isEnabled=false
                mDatabind.etProduceDate.isEnabled=false
                mDatabind.etFrom.isEnabled=false
                mDatabind.etRegCodeZg.isEnabled=false
            }
        }
        boxCodeScaningViewModel.getCustomerList()
        // Fields start read-only until the edit button enables them.
        mDatabind.etItemCode.isEnabled=false
        mDatabind.etItemName.isEnabled=false
        mDatabind.etSku.isEnabled=false
        mDatabind.etLevel.isEnabled=false
        mDatabind.etProduceDate.isEnabled=false
        mDatabind.etFrom.isEnabled=false
        mDatabind.etRegCodeZg.isEnabled=false
        //商品编码监听
        mDatabind.etItemCode.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE) ||
                event != null
                && KeyEvent.KEYCODE_ENTER == event.keyCode
                && event.action == KeyEvent.ACTION_DOWN
            ) {
                // Empty text is ignored, so a value once stored cannot be cleared by emptying the
                // field and confirming.
                if (!TextUtils.isEmpty(mDatabind.etItemCode.text.toString())){
                    data.itemCode=mDatabind.etItemCode.text.toString()
                }
            }
            // Returning true consumes every editor action, including ones that did not match, so
            // the default IME handling for them does not run.
            true
        }
        //商品名称监听
        mDatabind.etItemName.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE) ||
                event != null
                && KeyEvent.KEYCODE_ENTER == event.keyCode
                && event.action == KeyEvent.ACTION_DOWN
            ) {
                if (!TextUtils.isEmpty(mDatabind.etItemName.text.toString())){
                    data.itemName=mDatabind.etItemName.text.toString()
                }
            }
            true
        }
        mDatabind.etSku.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE) ||
                event != null
                && KeyEvent.KEYCODE_ENTER == event.keyCode
                && event.action == KeyEvent.ACTION_DOWN
            ) {
                if (!TextUtils.isEmpty(mDatabind.etSku.text.toString())){
                    data.sku=mDatabind.etSku.text.toString()
                    // Rebuilt from the current sku and level; for example sku "A1" with level "B"
                    // gives "A1:B". If level has not been confirmed yet, the part after the colon
                    // is whatever data.level already held.
                    data.skuProperty=data.sku+":"+data.level
                }
            }
            true
        }
        mDatabind.etLevel.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE) ||
                event != null
                && KeyEvent.KEYCODE_ENTER == event.keyCode
                && event.action == KeyEvent.ACTION_DOWN
            ) {
                if (!TextUtils.isEmpty(mDatabind.etLevel.text.toString())){
                    data.level=mDatabind.etLevel.text.toString()
                    // Same rebuild as in the sku listener, so skuProperty follows whichever of the
                    // two was confirmed last.
                    data.skuProperty=data.sku+":"+data.level
                }
            }
            true
        }
        mDatabind.etProduceDate.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE) ||
                event != null
                && KeyEvent.KEYCODE_ENTER == event.keyCode
                && event.action == KeyEvent.ACTION_DOWN
            ) {
                if (!TextUtils.isEmpty(mDatabind.etProduceDate.text.toString())){
                    data.productDate=mDatabind.etProduceDate.text.toString()
                }
            }
            true
        }
        mDatabind.etFrom.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE) ||
                event != null
                && KeyEvent.KEYCODE_ENTER == event.keyCode
                && event.action == KeyEvent.ACTION_DOWN
            ) {
                if (!TextUtils.isEmpty(mDatabind.etFrom.text.toString())){
                    data.originAddress=mDatabind.etFrom.text.toString()
                }
            }
            true
        }
        mDatabind.etRegCodeZg.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE) ||
                event != null
                && KeyEvent.KEYCODE_ENTER == event.keyCode
                && event.action == KeyEvent.ACTION_DOWN
            ) {
                if (!TextUtils.isEmpty(mDatabind.etRegCodeZg.text.toString())){
                    data.goodsCode=mDatabind.etRegCodeZg.text.toString()
                }
            }
            true
        }
    }

    override fun createObserver() {
        super.createObserver()
        /**
         * 新增sku
         */
        boxCodeScaningViewModel.submitNewSkuResult.observe(viewLifecycleOwner) { resultState ->
            when (resultState.isSuccess) {
                true -> {
                    PlayUtil.play(1, 0)
                    TTsManager.getInstance().start("提交成功")
                    ToastUtils.showShort("提交成功")
                }
                false -> {
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errorMsg)
                    ToastUtils.showShort(resultState.errorMsg)
                }
            }
        }
        /**
         * 获取更多货主列表
         */
        boxCodeScaningViewModel.customerListData.observe(viewLifecycleOwner){resultState->
            when(resultState.isSuccess){
                true->{
                    // Names are appended in the order of listData, so a dropdown position is also
                    // an index into listData, which the click handler in showlist relies on.
                    customerList.clear()
                    PlayUtil.play(1, 0)
                    resultState.listData.forEach {
                        customerList.add(it.customerName)
                    }
                    // Preselects the first customer in both the label and the request, so a submit
                    // without opening the dropdown still carries a customer.
                    if (resultState.listData!=null&&resultState.listData.size>0){
                        mDatabind.tvCustomer.text=resultState.listData.get(0).customerName
                        data.customerCode=resultState.listData.get(0).customerCode
                        data.customerName=resultState.listData.get(0).customerName
                        data.customerId=resultState.listData.get(0).customerId
                    }
                }
                false->{
                    PlayUtil.play(3, 0)
                    TTsManager.getInstance().start(resultState.errMessage)
                    ToastUtils.showShort(resultState.errMessage)
                    Log.d("TAGG",resultState.errMessage)
                }
            }
        }
    }

    /**
     * 显示下拉列表
     */
    @SuppressLint("MissingInflatedId", "SuspiciousIndentation")
    private fun showlist(it: View, textview: TextView, list: ArrayList<String>) {
        // An empty list shows a toast and opens no popup.
        if (list.size==0){
            ToastUtils.showShort("暂无商品")
            return
        }
        val window = PopupWindow()
        val contentView = layoutInflater.inflate(R.layout.popwindow_layout, null)
        window.contentView = contentView
        //设置宽高
        window.width = it.width
        // The popup matches the anchor's width; the height is a fixed 200 pixels.
        window.height = 200
        window.isFocusable = true
        val listView = contentView.findViewById<ListView>(R.id.listview)
        // Null when the fragment is not attached to a context, in which case the list view gets no
        // adapter.
        val adapter: ArrayAdapter<String>? = context?.let {
            ArrayAdapter(it, R.layout.item_text_pop_1, list)
        }
        listView.adapter = adapter
        listView.setOnItemClickListener { parent, view, position, id ->
            data.customerName=boxCodeScaningViewModel.customerListData.value!!.listData[position].customerName
            data.customerCode=boxCodeScaningViewModel.customerListData.value!!.listData[position].customerCode
            data.customerId=boxCodeScaningViewModel.customerListData.value!!.listData[position].customerId
            textview.text = list.get(position)
            window.dismiss()
        }
        window.showAsDropDown(it)
    }

    override fun onScanResult(barcode: String?) {
        boxCodeScaningViewModel.getScanResult()

    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app can handle the capture intent, and then nothing
        // happens.
        takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
            val photoFile: File? = try {
                createImageFile()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            // A null file, from either failure path in createImageFile, skips launching the
            // camera.
            photoFile?.also {
                // The authority string must match a FileProvider declared with that authority, and
                // the file's directory must be among its configured paths, or getUriForFile
                // throws.
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.talnelin.pda.cwms.fileprovider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The camera app writes the full-size image to the URI in EXTRA_OUTPUT rather than
                // returning it in the result intent.
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
            }
        }
    }

    private fun createImageFile(): File? {
        try {
            // The timestamp pattern gives a name part of eight date digits, an underscore and six
            // time digits, so photos sort by capture time.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // createTempFile adds its own unique digits between the prefix and ".jpg", so two
            // photos taken in the same second still get different files.
            return File.createTempFile("JPEG_${timeStamp!!}_", ".jpg", storageDir).apply {
                // Saved before the camera starts because the capture result carries no file path;
                // onActivityResult reads it from here.
                currentPhotoPath = absolutePath
            }
        } catch (e: Exception) {
            ToastUtils.showShort(e.toString())
            return null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful capture for this request code is handled; a cancelled capture does
        // nothing.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            Log.d("TAGG", currentPhotoPath)
        }
    }
}
