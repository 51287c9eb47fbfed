/*
 * Hosts the main navigation screen and runs background work for the session. onCreate loads
 * sounds, sets up text-to-speech for the cached user, starts polling of notification and to-do
 * data, and registers a scan broadcast receiver when the device reports no scan type. The
 * notification observer speaks a pick-task alert for newer messages and advances the cached
 * timestamp. Back presses navigate up, or need a second press within two seconds to leave from
 * home, and onDestroy undoes the setup.
 */
package com.talnelin.pda.cwms.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.navigation.Navigation
import cn.net.talnelin.voice.TTsManager
import cn.net.talnelin.voice.entity.Message
import cn.net.talnelin.voice.interf.TtsListener
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.util.LogUtils
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseVbActivity
import com.talnelin.pda.cwms.broadcast.MyBroadcastReceiver
import com.talnelin.pda.cwms.databinding.ActivityMainBinding
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestHomeMenuViewModel
import com.talnelin.pda.cwms.viewmodel.request.RequestMainViewModel
import com.talnelin.pda.device.DeviceAgent
import java.util.Timer
import java.util.TimerTask
import me.hgj.jetpackmvvm.demo.app.util.StatusBarUtil

class MainActivity : BaseVbActivity<RequestMainViewModel, ActivityMainBinding>() {

    private val requestMainViewModel: RequestMainViewModel by viewModels()
    private val requestHomeMenuViewModel: RequestHomeMenuViewModel by viewModels()
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    var exitTime: Long = 0
    var myDeviceScanner: MyBroadcastReceiver? = null
    private val timer = Timer()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling run() directly executes the sound-pool setup right here, on the calling thread.
        Runnable { PlayUtil.initSoundPool(application) }.run()
        TTsManager.getInstance().setUploadRelease(true)
                .initListenter(object : TtsListener {

                    override fun OnError(msg: Message) {
                        var info = msg.msg
                        // A code of 0 logs only the message; any other code is logged together
                        // with the message.
                        if (msg.code == 0) {
                            info = "异常:" + msg.msg
                        } else {
                            info = "错误码：" + msg.code + " 异常:" + msg.msg
                        }
                        LogUtils.debugInfo("voicePlayError", info)
                    }

                    override fun OnTraceInfo(msg: Message) {
                        val info = "运行日志:" + msg.msg
                        LogUtils.debugInfo("voicePlayInfo", info)
                    }
                })
                .setSpeed_level("1.3")
                .init(
                        this@MainActivity, CacheUtil.getUser()?.userId,
                        "yc-compare"
                )
        // 定时器轮询获取消息
        startTimer()
        // The null check keeps the receiver from being created and registered more than once per
        // activity instance.
        if (myDeviceScanner == null) {
            myDeviceScanner = MyBroadcastReceiver()
            registerReceiver()
        }

    }

    private fun registerReceiver() {
        val deviceName = DeviceAgent.getInstance().getDeviceName(applicationContext)
        val scanType = DeviceAgent.getInstance().getScanType(applicationContext)
        val mode =  Build.MODEL
        LogUtils.debugInfo("deviceName/scanType/mode", "$deviceName-$scanType-$mode")
        val intentFilter = IntentFilter()
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT)
        intentFilter.addAction(MyBroadcastReceiver.HONEYWELL_EDA40K_ACTION)
        intentFilter.addAction(MyBroadcastReceiver.HAIKANG_ACTION)
        intentFilter.addAction(MyBroadcastReceiver.ZEBRA_ACTION)
        intentFilter.addAction(MyBroadcastReceiver.NEW_LAND_ACTION)
        intentFilter.addAction(MyBroadcastReceiver.IDATA_95_ACTION)
        intentFilter.addAction(MyBroadcastReceiver.UROVO_I6310PRO_ACTION)
        intentFilter.addAction(MyBroadcastReceiver.UROVO_CT48C_ACTION)
        intentFilter.addAction(MyBroadcastReceiver.SUNMI_L2S_PRO_ACTION)
        // The receiver is registered only when the device agent returns an empty scan type;
        // onDestroy unregisters under the same test.
        if (TextUtils.isEmpty(scanType)) {
            this.registerReceiver(myDeviceScanner, intentFilter)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //重写返回键点击事件
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                loginOut()
            }
        })

        //按应用颜色设置标题栏和状态栏颜色
        appViewModel.appColor.value?.let {
            // All three settings apply only when appViewModel holds a colour value.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            supportActionBar?.setBackgroundDrawable(ColorDrawable(it))
            StatusBarUtil.setColor(this, it, 0)
        }
    }

    override fun createObserver() {
        requestMainViewModel.notifyMessageData.observe(this) {
            // Null, failed or empty results are ignored, and only messages with orderType 1 are
            // handled.
            if (it != null && it.isSuccess && it.listData.size > 0) {
                for ( notifyMessages in  it.listData) {
                    if (notifyMessages.orderType == 1){
                        // The alert is spoken only for a message that is newer than the cached
                        // timestamp, has version 1, and arrives while the user has pick
                        // privileges.
                        if(notifyMessages.lastTimeStamp>CacheUtil.getLastTimeStamp() && notifyMessages.version==1&& CacheUtil.ifHavePickPrivileges){
                            TTsManager.getInstance().start("您有新的拣货任务，请尽快处理")
                        }
                        // Raising the cached timestamp stops the same message from being announced
                        // again on the next poll. With 100 cached, a message at 150 is spoken and
                        // 150 is stored, so the next poll's 150 is not newer and stays silent. A
                        // later entry in the same list with an older stamp is skipped as well.
                        if (notifyMessages.lastTimeStamp > CacheUtil.getLastTimeStamp()) {
                            CacheUtil.setLastTimeStamp(notifyMessages.lastTimeStamp)
                        }
                    }
                }

            }
        }
    }

    /**
     * 每5秒轮询通知消息和待办数据
     * */
    private fun startTimer() {
        // The first run comes after 1 second and runs on the timer's own thread; nothing is
        // requested while no warehouse is cached.
        timer.schedule(object : TimerTask() {
            override fun run() {
                val wareHouse = CacheUtil.getWareHouse()
                if (wareHouse != null){
                    requestMainViewModel.getNotifyMessages()
                    requestHomeMenuViewModel.getTodoData(wareHouse.warehouseId)
                    requestHomeMenuViewModel.getTodoDataOfWaitShelve()
                }
            }
        }, 1000, 5 * 1000)
    }

    fun loginOut() {
        val controller = Navigation.findNavController(this, R.id.host_fragment)
        //只有处于首页时，点击返回键才退出程序
        if (controller.currentDestination == null || controller.currentDestination!!.id == R.id.homeFragment) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms,
            // 1500 ms later, exits, while one at 12500 ms shows the toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShort("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                CacheUtil.setIsGray(false)
                TTsManager.getInstance().quit()
                finish() //关闭当前界面;
            }
        } else {
            //点击返回到上一页面
            controller.navigateUp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops the polling so it does not outlive the activity.
        timer.cancel()
        TTsManager.getInstance().release()
        if (myDeviceScanner != null && TextUtils.isEmpty(
                DeviceAgent.getInstance().getScanType(
                    applicationContext
                )
            )
        ) {
            this.unregisterReceiver(myDeviceScanner)
        }
    }

    /**
     * Loading requests are ignored on this screen; both overrides do nothing.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
