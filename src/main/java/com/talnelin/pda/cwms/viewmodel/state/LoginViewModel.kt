/*
 * Holds the login form's observable state for data binding: account and password text, toggles for
 * password display, agreement, remembering and auto-login, and a captcha key that controls whether
 * the captcha is shown.
 */
package com.talnelin.pda.cwms.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.callback.databind.BooleanObservableField
import com.she.framework.core.callback.databind.StringObservableField

/**
 *Description:登录界面ViewModel
 */
class LoginViewModel : BaseViewModel() {


    /**用户名*/
    var userAccount = StringObservableField()
    /**密码*/
    var userPassword = StringObservableField()
    /**是否显示密码，默认不显示*/
    var isShowPassword = BooleanObservableField(false)
    /**是否勾选用户协议*/
    var isCheckedAgreement = BooleanObservableField(true)
    /**是否记住密码*/
    var isRememberPassword = BooleanObservableField(true)
    /**是否开启自动登录*/
    var isAutoLogin = BooleanObservableField(true)
    /**验证码key*/
    var imageCodeKey = StringObservableField()
    /**验证码是否展示*/
    var imageCodeVisible = object : ObservableInt(imageCodeKey) {
        // Computed on every read instead of stored; passing imageCodeKey as a dependency makes a
        // key change notify bound views, so an empty key hides the captcha and any text shows it.
        override fun get(): Int {
            return if (imageCodeKey.get()!!.isEmpty())
                View.GONE
            else
                View.VISIBLE
        }
    }


}
