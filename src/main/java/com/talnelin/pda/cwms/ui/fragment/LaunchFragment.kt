/*
 * Shows a launch screen that decides where the user goes next: to the login screen, or into the
 * app after a silent login with cached credentials. ProxyClick.toMain makes that decision,
 * triggered either by a one-second delayed route or by the bound skip click. The login result
 * observed in createObserver writes the returned user into CacheUtil, rebuilds the API service and
 * app-wide user state, then opens the main screen. If the login fails, it shows the error and
 * falls back to the login screen.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import androidx.fragment.app.viewModels
import com.she.framework.core.base.fragment.BaseVmDbFragment
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.parseState
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.databinding.FragmentLaunchBinding
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.network.ApiService
import com.talnelin.pda.cwms.network.NetworkApi
import com.talnelin.pda.cwms.network.getApiService
import com.talnelin.pda.cwms.ui.activity.LoginActivity
import com.talnelin.pda.cwms.ui.activity.MainActivity
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.viewmodel.request.RequestLaunchViewModel

class LaunchFragment : BaseVmDbFragment<BaseViewModel, FragmentLaunchBinding>() {

    private val requestLaunchViewModel: RequestLaunchViewModel by viewModels()

    // The one-second route is kept so that toMain() removes it: 跳过 routes once.
    private val handler = Handler()
    private val route = Runnable { ProxyClick().toMain() }

    //倒计时4秒
    private val countDownTimer: CountDownTimer by lazy {
        // Ticks once per second over four seconds; integer division truncates, so 3999 ms left
        // shows 跳过(3s).
        object : CountDownTimer(4000, 1000) {
            override fun onFinish() {
                ProxyClick().toMain()
            }

            override fun onTick(millisUntilFinished: Long) {
                val s = (millisUntilFinished / 1000).toString()
                mDatabind.btSkip.text = "跳过($s" + "s)"
            }

        }
    }

    inner class ProxyClick() {
        fun toMain() {
            handler.removeCallbacks(route)
            // Silent login needs both flags set; when the cached user is null, nothing is started
            // and the screen stays.
            if (CacheUtil.isAutoLogin() && CacheUtil.isLogin()) {
                val user = CacheUtil.getUser()
                if (user != null) {
                    requestLaunchViewModel.login(user.account, user.paw, "", "")
                }
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
                mActivity.finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        // Starts the automatic route one second after the view is built.
        handler.postDelayed(route, 1000)
    }

    override fun lazyLoadData() {

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending route so toMain cannot run after the view is gone.
        handler.removeCallbacks(route)
        countDownTimer.cancel()
    }


    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
        requestLaunchViewModel.loginResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { user ->
                val accessToken = CacheUtil.getUser()?.accessToken
                if (accessToken != null)
                    CacheUtil.setToken(accessToken)
                // The stored account is taken from the response's sub field.
                user.account = user.sub
                user.paw = CacheUtil.getUser()!!.paw
                CacheUtil.setUser(user)
                CacheUtil.setIsLogin(true)
                CacheUtil.setIsAutoLogin(true)
                CacheUtil.setRememberPaw(true)
                CacheUtil.setIsGray(user.isGray)
                getApiService()
                NetworkApi.INSTANCE.getApi(ApiService::class.java, "https://api.example/")
                appViewModel.collectInterface(user)
                appViewModel.userInfo.value = user
                startActivity(Intent(activity, MainActivity::class.java))
                // Replaces the default activity transition with a fade before this activity
                // finishes.
                mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                mActivity.finish()
            }, {
                // On failure the error is shown and the user is sent to the login screen.
                showMessage(it.errorMsg)
                startActivity(Intent(mActivity, LoginActivity::class.java))
                mActivity.finish()
            })
        }
    }

}
