/*
 * Runs the login screen: it restores remembered credentials, checks the input, sends the login
 * request and, on success, caches the user and opens MainActivity. Screen state lives in
 * observable fields of LoginViewModel, which the layout reads through data binding and ProxyClick
 * writes from checkbox and button events. Requests go through RequestLoginViewModel, and their
 * results come back in the two observers set up in createObserver: one for login, one for the
 * image code. A login that fails with error code 5003 fetches a new image code, and the key of
 * that code is sent with the next login. A bottom-sheet wheel lets the user fill the fields from a
 * saved account.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.she.core.loopview.LoopView
import com.she.framework.core.ext.parseState
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.appViewModel
import com.talnelin.pda.cwms.base.BaseDbFragment
import com.talnelin.pda.cwms.data.model.bean.UserAccount
import com.talnelin.pda.cwms.databinding.FragmentLoginBinding
import com.talnelin.pda.cwms.ext.showMessage
import com.talnelin.pda.cwms.network.ApiService
import com.talnelin.pda.cwms.network.NetworkApi
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.ui.activity.MainActivity
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.ImageBase64Utils
import com.talnelin.pda.cwms.viewmodel.request.RequestLoginViewModel
import com.talnelin.pda.cwms.viewmodel.state.LoginViewModel

class LoginFragment : BaseDbFragment<LoginViewModel, FragmentLoginBinding>() {

    // 登录注册请求操作类
    private val requestLoginRegisterViewModel: RequestLoginViewModel by createViewModelLazy(
        RequestLoginViewModel::class,
        { viewModelStore })


    override fun initView(savedInstanceState: Bundle?) {
        // The layout reads and writes the observable fields of mViewModel directly, so the fields
        // update as the user types.
        mDatabind.loginModel = mViewModel
        mDatabind.click = ProxyClick()
    }

    override fun initData() {
        super.initData()
        // Only the flags that were saved at the last successful login are restored here; if the
        // cached user is null, the account and password fields are set to null.
        if (CacheUtil.isRememberPaw()) {
            mViewModel.userAccount.set(CacheUtil.getUser()?.account)
            mViewModel.userPassword.set(CacheUtil.getUser()?.paw)
            mViewModel.isRememberPassword.set(true)
        }
        if (CacheUtil.isAutoLogin()) {
            mViewModel.isAutoLogin.set(true)
        }
    }

    /**
     * 创建LiveData观察者
     */
    override fun createObserver() {
        requestLoginRegisterViewModel.loginResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data ->
                data.account = data.sub
                data.paw = mViewModel.userPassword.get()
                // The pair is also saved to the local account list, which feeds
                // showLoginAccountSelectDialog.
                CacheUtil.setLocalLoginAccountData(data.account, data.paw)
                CacheUtil.setUser(data)
                CacheUtil.setIsLogin(true)
                CacheUtil.setIsGray(data.isGray)
                CacheUtil.setIsAutoLogin(mViewModel.isAutoLogin.get())
                CacheUtil.setRememberPaw(mViewModel.isRememberPassword.get())
                appViewModel.collectInterface(data)
                appViewModel.userInfo.value = data

                apiService
                NetworkApi.INSTANCE.getApi(ApiService::class.java,
                    "https://api.example/")

                // The cache and appViewModel are written before this switch; finishing the
                // activity takes the login screen off the back stack.
                startActivity(Intent(activity, MainActivity::class.java))
                // Android applies a pending transition only when it is called right after
                // startActivity or finish.
                mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                mActivity.finish()
            },
                {
                    // The new image code comes back in the imageCodeResult observer below, which
                    // shows it and stores its key.
                    if (it.errCode == 5003) {
                        requestLoginRegisterViewModel.getImageAuthCode()
                    }
                    showMessage(it.errorMsg)
                })
        }

        requestLoginRegisterViewModel.imageCodeResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data ->
                val decodedString = data.image.split(",")
                val decodedByte: Bitmap = ImageBase64Utils.base64ToBitmap(decodedString[1])
                // This key is later passed to login together with the code the user types in.
                mViewModel.imageCodeKey.set(data.key)
                requireView().findViewById<ImageView>(R.id.iv_image_code)
                    .setImageBitmap(decodedByte)
            },
                {}
            )
        }
    }

    /**
     * 登录账号选择弹窗
     */
    fun showLoginAccountSelectDialog() {
        val activity = activity
        activity?.let {
            val allList: List<UserAccount>? = CacheUtil.getLocalLoginAccountData()
            // With no saved accounts, no dialog is shown at all.
            if (allList.isNullOrEmpty()) {
                return
            }
            val showList = ArrayList<String?>()
            // The order of showList must match the cached list, because the wheel index is mapped
            // back into that list in setListener.
            for (userAccount in CacheUtil.getLocalLoginAccountData()) {
                showList.add(userAccount.account)
            }
            var isSearch = false
            /*
             * 当前选中值
             */
            var tempSelected: UserAccount? = CacheUtil.getUser()?.account?.let { account ->
                CacheUtil.getUser()?.paw?.let { paw -> UserAccount(account, paw) }
            }
            // Tying the dialog to viewLifecycleOwner dismisses it when the fragment view is
            // destroyed.
            val dialog = MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(viewLifecycleOwner)
            dialog.customView(R.layout.view_bottomsheets_warehouse,
                scrollable = true,
                horizontalPadding = true)
            dialog.cornerRadius(16f)
            dialog.show()
            val customView: View = dialog.getCustomView()
            val cancel: TextView = customView.findViewById(R.id.tv_cancel)
            val confirm: TextView = customView.findViewById(R.id.tv_confirm)
            val editText: EditText = customView.findViewById(R.id.et_search)
            // The search field is hidden because the wheel shows every saved account.
            editText.visibility = View.GONE

            val loopView: LoopView = customView.findViewById(R.id.wheel)
            loopView.let {
                it.setCenterTextColor(resources.getColor(R.color.colorPrimary))
                it.setOuterTextColor(resources.getColor(R.color.text_content66))
                it.setDividerColor(resources.getColor(R.color.gray_e9))
                it.setTextSize(14f)
                it.setTextSizeCenter(16f)
                it.setItems(showList)
                it.setNotLoop()
                if (!isSearch) {
                    // indexOf returns -1 when the current cached account is not in the list.
                    it.setCurrentPosition(showList.indexOf(CacheUtil.getUser()?.account))
                }
                // Each scroll replaces the pending choice; nothing is applied until confirm is
                // pressed.
                it.setListener { index ->
                    tempSelected = CacheUtil.getLocalLoginAccountData()[index]
                }
            }
            cancel.setOnClickListener { dialog.cancel() }
            // Confirm copies both account and password into the bound fields, so the user can log
            // in straight away.
            confirm.setOnClickListener {
                tempSelected?.let { warehouse ->
                    // 将选择的值，设置到UI
                    mViewModel.userAccount.set(warehouse.account)
                    mViewModel.userPassword.set(warehouse.paw)
                }
                isSearch = false
                dialog.cancel()
            }
        }
    }

    override fun onScanResult(barcode: String?) {}

    /**
     * The layout reaches these listeners and methods through the click variable set in initView.
     */
    inner class ProxyClick {
        /** 密码显示隐藏 */
        var onLookPawListener: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                mViewModel.isShowPassword.set(isChecked)
            }

        /** 隐私协议是否选中 */
        var onSelectedAgreementListener: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                mViewModel.isCheckedAgreement.set(isChecked)
            }

        /**
         * 记住密码选中
         */
        var onRememberPawListener: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                mViewModel.isRememberPassword.set(isChecked)
            }

        /**
         * 自动登录选中
         */
        var onAutoLoginListener: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                mViewModel.isAutoLogin.set(isChecked)
            }

        /**  登录  */
        fun login() {
            // The checks run in order and stop at the first failure, so only one message is shown
            // and no request is sent.
            if (mViewModel.userAccount.get()!!.isEmpty()) {
                showMessage("请填写账号")
            } else if (mViewModel.userPassword.get()!!.isEmpty()) {
                showMessage("请填写密码")
            } else if (requireView().findViewById<EditText>(R.id.edit_image_auth_code).visibility == View.VISIBLE &&
                requireView().findViewById<EditText>(R.id.edit_image_auth_code).text.toString()
                    .isEmpty()) {
                showMessage("请填写验证码")
            } else if (!mViewModel.isCheckedAgreement.get()!!) {
                showMessage("请勾选隐私协议")
            } else {
                // The typed image code and the stored key are sent together; the result arrives in
                // the loginResult observer.
                requestLoginRegisterViewModel.login(mViewModel.userAccount.get(),
                    mViewModel.userPassword.get(),
                    requireView().findViewById<EditText>(R.id.edit_image_auth_code).text.toString(),
                    mViewModel.imageCodeKey.get())
            }
        }

        fun showHistoryLoginAccount() {
            showLoginAccountSelectDialog()
        }

        /**
         * This replaces the image and its key, so a code typed for the old image no longer
         * matches.
         */
        fun refreshImageAuthCode() {
            requestLoginRegisterViewModel.getImageAuthCode()
        }
    }
}
