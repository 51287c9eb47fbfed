/*
 * Shows one pick order's hand-over details, loads its packing orders, and lets the user set a
 * weight and a package material that are copied onto every row before submitting. The weight can
 * be typed, scanned or pushed from a Bluetooth scale. initView wires the views, gates Bluetooth
 * setup behind location permission and starts getHandOverByCode. The detail observer stores the
 * response in temp, fills the list and at once sends a "query" call; the list observer then uses
 * the submitting flag to tell a submit reply from that query. Scale events reach mHandler through
 * the shared BluetoothConnector, and BtReceiver reports discovered devices to foundDev and scanner
 * input to onScanResult.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.net.talnelin.voice.TTsManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.kingja.loadsir.core.LoadService
import com.she.framework.core.ext.nav
import com.she.framework.core.ext.navigateAction
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.bluetooth.blueth.BtReceiver
import com.talnelin.pda.cwms.bluetooth.blueth.connect.BluetoothConnector
import com.talnelin.pda.cwms.data.model.bean.HandOverDetailResponse
import com.talnelin.pda.cwms.databinding.FragmentHandOverDetailBinding
import com.talnelin.pda.cwms.ext.init
import com.talnelin.pda.cwms.ext.initClose
import com.talnelin.pda.cwms.ext.loadServiceInit
import com.talnelin.pda.cwms.ext.showLoading
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.ui.adapter.BluetoothDeviceAdapter
import com.talnelin.pda.cwms.ui.adapter.HandOverCanceledListAdapter
import com.talnelin.pda.cwms.ui.adapter.HandOverDetailListAdapter
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.util.SharedPreferencesUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestHandOverViewModel
import com.talnelin.pda.cwms.weight.recyclerview.SpaceItemDecoration

/**
 * Implements BtReceiver.Listener so that device discovery results arrive in foundDev and scanner
 * input in onScanResult; the receiver itself is created in initBlueTooth.
 */
class HandOverDetailFragment : BaseDbFragment<BaseViewModel, FragmentHandOverDetailBinding>(), BtReceiver.Listener {
    private lateinit var title: String
    private lateinit var loadsir : LoadService<Any>
    /**
     * Holds the last detail response that was not null; submitData does nothing while it is null,
     * so the submit button is inert until a load succeeds.
     */
    private var temp : HandOverDetailResponse? = null
    private val canceledAdapter : HandOverCanceledListAdapter by lazy {
        HandOverCanceledListAdapter(
            arrayListOf()
        )
    }
    private val handOverDetailListAdapter : HandOverDetailListAdapter
            by lazy {
                HandOverDetailListAdapter(
                    arrayListOf()
                )
            }
    /**
     * Weight sent with a submit; it starts as "-" and is overwritten by the weight field's watcher
     * and by scale readings in mHandler.
     */
    var weight = "-"
    /**
     * Copied from the item code field only while the switch is on, so it is sent as an empty
     * string unless the switch was on during typing.
     */
    var packageMaterial = ""
    var connectedTime = 1
    private var pickId = ""
    /**
     * Set to true just before each submit request, then read and cleared by the list observer, so
     * a reply counts as a submit only when a submit was the most recent request.
     */
    private var submitting = false
    private var mBtReceiver: BtReceiver? = null
    private var connectedDevice: BluetoothDevice? = null
    private var bluetoothDialog: Dialog? = null
    private var mConnector: BluetoothConnector = BluetoothConnector.getInstance()
    private var bTAdatper: BluetoothAdapter? = null
    private val bluetoothAdapter: BluetoothDeviceAdapter by lazy {
        BluetoothDeviceAdapter(
            arrayListOf()
        )
    }
    private var deviceConnected = false
    private val PERMISSION_REQUEST_CODE = 101
    /**
     * Accumulates the devices found across discoveries for the fragment's lifetime; foundDev keeps
     * it free of duplicates.
     */
    private var bluetoothList: MutableList<BluetoothDevice> = arrayListOf()

    private val handOverViewModel : RequestHandOverViewModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        addLoadingObserve(handOverViewModel)
        // Both title and pickId must be present in the arguments; the !! assertions throw if
        // either key is absent.
        arguments?.let {
            title = it.getString("title")!!
            pickId =  it.getString("pickId")!!
        }

        // getDefaultAdapter returns null on hardware without Bluetooth, which initBlueTooth checks
        // for; the other uses go through ?. so they do nothing in that case.
        bTAdatper = BluetoothAdapter.getDefaultAdapter()
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(title) {
            nav().navigateUp()
        }
        appViewModel.collectPageInfo("HandOverDetailFragment",title)
        addLoadingObserve(handOverViewModel)
        // Wraps the Bluetooth label so it can show a loading state while a connection is pending;
        // the connect and disconnect branches of mHandler switch it back with showSuccess.
        loadsir = mDatabind.tvBluetooth.loadServiceInit {

        }
        requireView().findViewById<TextView>(R.id.tv_express_code).text = pickId.toString()
        requireView().findViewById<TextView>(R.id.tv_express_num).text = "0"

        // initBlueTooth runs once, when the last permission is reached with all granted. The first
        // missing permission requests both and ends the loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
            for (str in permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), str) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, PERMISSION_REQUEST_CODE)
                    break
                }else if (str == permissions.last()){
                    initBlueTooth()
                }
            }
        }else{
            initBlueTooth()
        }


        requireView().findViewById<RecyclerView>(R.id.recyclerview).init(
            LinearLayoutManager(context),
            handOverDetailListAdapter
        ).addItemDecoration(
            SpaceItemDecoration(
                0,
                ConvertUtils.dp2px(8f)
            )
        )

        // Tapping any row closes the scale connection, but only after a device has been picked or
        // found.
        handOverDetailListAdapter.setOnItemClickListener { adapter, view, position ->
            if(connectedDevice != null){
                mConnector.closeScale()
            }
        }
        // The item code field starts out unfocusable; the switch listener below makes it editable
        // only while the switch is on.
        requireView().findViewById<EditText>(R.id.edit_scan_item_code).isFocusable = false
        requireView().findViewById<EditText>(R.id.edit_scan_item_code).isFocusableInTouchMode = false
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Copies the weight field's text onto every row and into weight. With an empty list,
            // weight keeps its old value. Example: a scale reading "1.25" set by mHandler runs
            // this watcher, giving every row weight "1.25".
            override fun afterTextChanged(s: Editable) {
                val weight1 = requireView().findViewById<EditText>(R.id.edit_scan_pick_code).getText().toString()
                if(handOverDetailListAdapter.data.size > 0){
                    for (item in handOverDetailListAdapter.data){
                        item.weight = weight1
                        weight = weight1
                    }
                }
                handOverDetailListAdapter.notifyDataSetChanged()
            }
        })
        requireView().findViewById<EditText>(R.id.edit_scan_item_code).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Copies happen only while the switch is on; turning the switch on later does not copy
            // text already present in the field.
            override fun afterTextChanged(s: Editable) {
                var weight1 = requireView().findViewById<EditText>(R.id.edit_scan_item_code).getText().toString()
                if(handOverDetailListAdapter.data.size > 0){
                    for (item in handOverDetailListAdapter.data){
                        if(requireView().findViewById<SwitchCompat>(R.id.tv_switch).isChecked){
                            item.packageMaterial = weight1
                            packageMaterial = weight1
                        }
                    }
                }
                handOverDetailListAdapter.notifyDataSetChanged()
            }
        })
        // Cancels any running discovery before starting a new one, then opens the device dialog,
        // which foundDev fills as devices are reported.
        requireView().findViewById<TextView>(R.id.tv_bluetooth).setOnClickListener{

            bTAdatper?.cancelDiscovery()
            bTAdatper?.startDiscovery()
            showBluetoothDialog()
        }
        // Opens the canceled-order page for the same pickId, with type 0.
        requireView().findViewById<TextView>(R.id.tv_cancel_order).setOnClickListener{
            nav().navigateAction(R.id.action_handOverDetailFragment_to_canceledOrderFragment, Bundle().apply {
                this.putString("title","取消列表")
                this.putString("pickId",pickId)
                this.putInt("type",0)
            })
        }
        // Focus changes are posted so they run after the current event. Turning the switch off
        // clears focus, so onScanResult, which writes only to the focused field, stops filling the
        // item field.
        requireView().findViewById<SwitchCompat>(R.id.tv_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                Log.d("TAGg", isChecked.toString())
                requireView().findViewById<EditText>(R.id.edit_scan_item_code).post {
                    requireView().findViewById<EditText>(R.id.edit_scan_item_code).clearFocus()
                    requireView().findViewById<EditText>(R.id.edit_scan_item_code).isFocusable = false
                    requireView().findViewById<EditText>(R.id.edit_scan_item_code).isFocusableInTouchMode = false
                }

            } else if (isChecked) {
                Log.d("TAGg", isChecked.toString())
                requireView().findViewById<EditText>(R.id.edit_scan_item_code).post {
                    requireView().findViewById<EditText>(R.id.edit_scan_item_code).isFocusable = true
                    requireView().findViewById<EditText>(R.id.edit_scan_item_code).isFocusableInTouchMode = true
                    requireView().findViewById<EditText>(R.id.edit_scan_item_code).requestFocus()
                }
            }
        }
        // Starts the detail load; its result is handled by the first observer in createObserver.
        handOverViewModel.getHandOverByCode(pickId)
        requireView().findViewById<TextView>(R.id.submit).setOnClickListener{
            submitData()
        }
        // Registers mHandler with the connector, so scale events are handled in the when block of
        // mHandler.
        initBltConnector()
        // Adds a second watcher to the weight field that restricts its format, alongside the
        // copying watcher added above.
        setDigital()
    }
    private fun setDigital() {
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).addTextChangedListener(
            OnlyOneEditText(requireView().findViewById<EditText>(R.id.edit_scan_pick_code))
        )
    }
    /**
     * Restricts a numeric field in onTextChanged. It keeps at most sub_num decimals (2 by
     * default), turns a lone "." into "0." and cuts a leading 0 followed by a digit down to "0".
     * Each setText call re-enters the watchers with the corrected text.
     */
    class OnlyOneEditText(private val editText: EditText): TextWatcher{
        private var sub_num=2
        /**
         * Returns this so a different decimal limit can be chained onto the constructor.
         */
        fun setInputNum(d: Int): OnlyOneEditText {
            sub_num=d
            return this
        }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // editable holds the possibly shortened text, so the later checks see the corrected
            // value and not the original.
            var editable=s
            val temp=editable
            // Example: "3.14159" has "." at index 1, and 7-1-1=5 > 2, so it is cut to
            // subSequence(0,4) = "3.14" with the cursor at the end.
            if (temp.toString().contains(".") && temp.length-1-temp.toString().indexOf(".")>sub_num){
                editable= temp.toString().subSequence(0,temp.toString().indexOf(".")+sub_num+1)
                editText.setText(editable)
                editText.setSelection(editable.length)
            }
            run {
                val value = editable.toString().trim { it <= ' ' }
                // Example: typing "." alone gives "0.", with the cursor placed after the dot at
                // index 2.
                if (value == ".") {
                    editable = "0$editable"
                    editText.setText(editable)
                    editText.setSelection(2)
                }
            }
            // Example: "05" starts with 0, has length 2 and its second character is not ".", so it
            // is cut to "0"; "0.5" passes unchanged.
            if (editable.toString().startsWith("0")) {
                val value = editable.toString().trim { it <= ' ' }
                if (value.length > 1) {
                    if (editable.toString().substring(1, 2) != ".") {
                        editText.setText(editable.subSequence(0, 1))
                        editText.setSelection(1)
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {

        }

    }
    /**
     * Confirmation dialog that runs onclick only on confirm, after dismissing; submitData uses it
     * when the order contains canceled orders.
     */
    private fun showDialog(onclick : () -> Unit){
        var dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_quit_layout)
        val tvContent = dialog.findViewById<TextView>(R.id.tv_content)
        val tv_cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tv_confirm = dialog.findViewById<TextView>(R.id.tv_submit)

        tvContent.text = "拣货单内存在取消单，确认提交？"
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }
        tv_confirm.setOnClickListener {
            dialog.dismiss()
            onclick()
        }
        dialog.show()
    }
    private fun showCancelDialog(){
        var dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_cancel_layout)
        val rv = dialog.findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)
        val iv_close = dialog.findViewById<ImageView>(R.id.iv_close)

        rv.init(
            LinearLayoutManager(context),
            canceledAdapter
        )
        iv_close.setOnClickListener {
            dialog.dismiss()
        }
        // The canceled-order list is loaded and the dialog shown only when temp and its cancel
        // list are both non-null; otherwise the dialog is built but never shown.
        if(temp != null && temp!!.cancelPackingOrderVOList != null){
            canceledAdapter.setList(temp!!.cancelPackingOrderVOList)
            dialog.show()
        }

    }

    /**
     * Reconnects to the saved scale address each time the fragment starts, but only once
     * initBlueTooth has created the receiver. Empty values are skipped, and so is the literal
     * "null" that toString yields for a null address.
     */
    override fun onStart() {
        super.onStart()
        if(mBtReceiver != null){
            var macaddr = SharedPreferencesUtil.getInstance().get("mac", "") as String
            if(macaddr != null && macaddr.length > 0 && macaddr != "null"){
                Log.d("TAGG12", macaddr)
                ToastUtils.showShort("正在连接..")
                mConnector.startScales(macaddr)
            }
        }
    }
    override fun createObserver() {
        super.createObserver()
        // On success it stores the data and then issues a "query" list call with empty weight and
        // material; submitting is false at that point, so the list observer does not treat the
        // reply as a submit. On failure it clears the rows and speaks the error.
        handOverViewModel.handOverDetailResponse.observe(viewLifecycleOwner){
            if (it.isSuccess){
                PlayUtil.play(1,0)
                dealData(it.data)
                handOverViewModel.getHandOverDataList(it.data!!,"","","query")
            }else{
                handOverDetailListAdapter.setList(null)
                handOverDetailListAdapter.notifyDataSetChanged()
                PlayUtil.play(3,0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
        // The flag is captured and reset before branching, so a failed submit also clears it and
        // the next reply is judged on its own.
        handOverViewModel.handOverDetailListResponse.observe(viewLifecycleOwner){
            val submitted = submitting
            submitting = false
            if (it.isSuccess){
                PlayUtil.play(1,0)
                if(submitted){
                    appViewModel.collectEventAction("hand_over_submit","批量交接操作完成",title)
                }
                // Only a submit response with weight set leaves the page; the query right after
                // loading keeps the page open.
                if(submitted && !TextUtils.isEmpty(weight) && weight != "-" ){
                    nav().navigateUp()
                }
            }else{
                PlayUtil.play(3,0)
                TTsManager.getInstance().start(it.errorMsg)
                ToastUtils.showShort(it.errorMsg)
            }
        }
    }
    /**
     * Validates the weight, asks for confirmation when canceled orders exist, and sends the
     * "submit" call. Example: "0" gives 0 <= 0 and is rejected; "abc" parses to null, falls back
     * to 0 and is rejected; "" and "-" skip the check and are submitted.
     */
    private fun submitData() {

        if(temp != null){
            // "-" 表示尚未称重
            if(!TextUtils.isEmpty(weight) && weight != "-" && (weight.toFloatOrNull() ?: 0f) <= 0){
                ToastUtils.showShort("重量异常,请检查")
                TTsManager.getInstance().start("重量异常,请检查")
                return
            }
            // A non-empty cancel list sends the same request, but only after confirmation in
            // showDialog.
            if(temp!!.cancelPackingOrderVOList.size > 0){
                showDialog(onclick = {
                    submitting = true
                    handOverViewModel.getHandOverDataList(temp!!,weight,packageMaterial,"submit")
                })
            }else{
                submitting = true
                handOverViewModel.getHandOverDataList(temp!!,weight,packageMaterial,"submit")
            }
        }
    }

    /**
     * Stores the response for later submits. Rows and the count change only when there are packing
     * orders, so an empty list leaves the earlier rows and the count (initially "0") in place.
     */
    private fun dealData(data: HandOverDetailResponse?) {
        if (data != null) {
            temp = data
        }
        if(data!!.packingOrderVOList.size > 0){
            handOverDetailListAdapter.setList(data!!.packingOrderVOList)
            requireView().findViewById<TextView>(R.id.tv_express_num).text = data!!.packingOrderVOList.size.toString()
        }
    }

    //初始化蓝牙操作
    protected fun initBltConnector() {
        // Takes the connector singleton again and hands it mHandler, the handler whose when block
        // reacts to the connector's events.
        mConnector = BluetoothConnector.getInstance()
        mConnector.setHandler(mHandler)
    }
    /**
     * Builds a new dialog on every tap but reuses bluetoothAdapter, so earlier discoveries stay
     * listed and the item click listener is set again each time.
     */
    private fun showBluetoothDialog(){
        bluetoothDialog = Dialog(requireActivity(),R.style.dialog_customer)
        bluetoothDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bluetoothDialog!!.setCancelable(true)
        bluetoothDialog!!.setContentView(R.layout.dialog_bluetooth_layout)
        val tvTitle = bluetoothDialog!!.findViewById<TextView>(R.id.tv_title)
        val iv_close = bluetoothDialog!!.findViewById<ImageView>(R.id.iv_close)
        val rv = bluetoothDialog!!.findViewById<RecyclerView>(R.id.recycler_view)

        tvTitle.text = "蓝牙列表"

        rv.init(
            LinearLayoutManager(context),
            bluetoothAdapter
        ).addItemDecoration(
            SpaceItemDecoration(
                0,
                ConvertUtils.dp2px(8f)
            )
        )
        // The chosen device is recorded as connectedDevice, and the connect branch in mHandler
        // saves its address. The loading state stays until mHandler receives a connect or
        // disconnect event.
        bluetoothAdapter.setOnItemClickListener { adapter, view, position ->
            mConnector.connectEScale( bluetoothAdapter.getItem(position))
            bluetoothDialog?.dismiss()
            connectedDevice =  bluetoothAdapter.getItem(position)
            loadsir.showLoading()
        }
        iv_close.setOnClickListener {
            bluetoothDialog!!.dismiss()
        }
        bluetoothDialog!!.show()
    }
    /**
     * The receiver is created before the adapter check, so onStart can attempt a reconnect even on
     * devices without Bluetooth. If Bluetooth is off, it asks the system to enable it and carries
     * on. The A2DP proxy is queried for already-connected devices whose name contains the given
     * marker; a match becomes connectedDevice and locks the weight field against focus.
     */
    private fun initBlueTooth(){
        mBtReceiver = BtReceiver(requireContext(), this)
        if (bTAdatper == null) {
            Toast.makeText(activity,"当前设备不支持蓝牙功能", Toast.LENGTH_SHORT).show()
            return
        }
        if (!bTAdatper!!.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            activity?.startActivity(enableBtIntent)
        }
        bTAdatper?.getProfileProxy(requireContext(), object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                if (profile != BluetoothProfile.A2DP) {
                    return
                }
                val a2dp = proxy as BluetoothA2dp
                val devices: List<BluetoothDevice> = a2dp.connectedDevices
                if (devices.isNotEmpty()) {
                    for (device in devices) {
                        val deviceName: String = device.name ?: ""
                        if (deviceName.contains("DEVICE_NAME")) {
                            connectedDevice = device
                            deviceConnected = true
                            val edit_kd_num = requireView().findViewById<EditText>(R.id.et_actual_pick_num)
                            bluetoothDialog?.dismiss()
                            requireView().findViewById<EditText>(R.id.edit_scan_pick_code).isFocusable = false
                        }
                        Log.d("TAGG11",device.address)
                    }
                }
                // The proxy is closed after a single read of the connected devices; this check
                // runs only once per initBlueTooth call.
                if(bTAdatper != null){
                    bTAdatper!!.closeProfileProxy(BluetoothProfile.A2DP, a2dp)
                }
            }
            override fun onServiceDisconnected(profile: Int) {
            }
        }, BluetoothProfile.A2DP)
    }
    /**
     * Runs on the main looper, so the view updates in each branch are on the UI thread; the
     * callback returns false for every message.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            1808 -> { //连接成功
                bluetoothDialog?.dismiss()
                if(connectedDevice != null){
                    bluetoothAdapter.dec = connectedDevice
                    bluetoothAdapter.notifyDataSetChanged()
                }
                // Messages can arrive after the view is destroyed, so the field is touched only
                // while view is non-null. On connect the weight field is locked, leaving it to
                // scale readings.
                if(view != null) requireView().findViewById<EditText>(R.id.edit_scan_pick_code).post {
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).clearFocus()
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).isFocusable = false
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).isFocusableInTouchMode = false
                }
                // Saves the chosen device's address for auto-reconnect; with no device chosen, the
                // already saved value is written back unchanged.
                if(connectedDevice != null){
                    SharedPreferencesUtil.getInstance().put("mac",connectedDevice?.address.toString())
                }else{
                    var mac = SharedPreferencesUtil.getInstance().get("mac", "")
                    SharedPreferencesUtil.getInstance().put("mac",mac)
                }
                var macaddr = SharedPreferencesUtil.getInstance().get("mac", "") as String
                Log.d("TAGG1",macaddr)

                loadsir.showSuccess()
                Toast.makeText(activity,"连接成功", Toast.LENGTH_SHORT).show()
            }
            // On disconnect the weight field is unlocked, cleared and focused, so manual or
            // scanner entry can resume.
            1809 -> { //断开连接
                loadsir.showSuccess()
                connectedDevice = null
                if(view != null && requireView().findViewById<EditText>(R.id.edit_scan_pick_code)!= null){
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).post {
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).isFocusable = true
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).isFocusableInTouchMode = true
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText("")
                        requireView().findViewById<EditText>(R.id.edit_scan_pick_code).requestFocus()
                    }
                    Toast.makeText(activity,"连接失败", Toast.LENGTH_SHORT).show()
                }
            }
            // An empty saved address means no scale has ever connected, so no reconnect is tried.
            0 -> { //按保存的地址重新连接
                var macAddress = SharedPreferencesUtil.getInstance().get("mac", "") as String
                if(!TextUtils.isEmpty(macAddress)){
                    mConnector.startScales(macAddress)
                }
            }
            1811 -> { //电子秤重量数据
                var str = msg.obj.toString()
                // A scale reading is written only while the view exists, when weight differs from
                // the new value, and the weight field lacks focus, so a value being typed is never
                // overwritten. setText runs the weight watcher, which copies the value onto every
                // row.
                if(view != null && weight != str && !requireView().findViewById<EditText>(R.id.edit_scan_pick_code).hasFocus()){
                    weight = str
                    requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(str)
                }
                Log.d("TAGG",str)
            }
            1812 -> { //重量为负
                // The warning is shown only when the message carries a non-empty payload.
                if(!TextUtils.isEmpty(msg.obj.toString())){
                    ToastUtils.showShort("重量为负，请校准电子秤！")
                }
            }
            else -> {
            }
        }
        false
    }
    /**
     * Scanner text goes only to the field that has focus; if neither has focus, the scan is
     * dropped. While a scale is connected the weight field is unfocusable, so scans reach only the
     * item field, and only when the switch is on.
     */
    override fun onScanResult(barcode: String?) {
        var res = barcode
        if(!TextUtils.isEmpty(res)){
            if(requireView().findViewById<EditText>(R.id.edit_scan_pick_code)!!.hasFocus()){
                requireView().findViewById<EditText>(R.id.edit_scan_pick_code).setText(res)
            }
            if(requireView().findViewById<EditText>(R.id.edit_scan_item_code)!!.hasFocus()){
                requireView().findViewById<EditText>(R.id.edit_scan_item_code).setText(res)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only grantResults[0], the coarse location entry of the two requested, decides whether
        // Bluetooth setup runs.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initBlueTooth()
        }
    }
    /**
     * Removes pending handler messages so no branch runs after teardown, unregisters the receiver
     * only if initBlueTooth created it, and closes the scale connection.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        if(mBtReceiver != null){
            requireActivity().unregisterReceiver(mBtReceiver)
        }
        mConnector.closeScale()
    }

    /**
     * Ignores null and already-listed devices; each new device pushes the whole accumulated list
     * into the dialog's adapter.
     */
    override fun foundDev(dev: BluetoothDevice?) {
        if(dev != null){
            Log.d("TAGG",dev.address)
            if (!bluetoothList.contains(dev)) {
                bluetoothList.add(dev)
                bluetoothAdapter.setList(bluetoothList)
                bluetoothAdapter.notifyDataSetChanged()
            }
        }
    }
}
