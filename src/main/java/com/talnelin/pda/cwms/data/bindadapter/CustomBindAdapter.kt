/*
 * Two binding helpers: one passes a checked-change listener straight to a CompoundButton,
 * replacing any earlier one, and one switches an EditText between plain and masked text.
 */
package com.talnelin.pda.cwms.data.bindadapter

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import android.widget.EditText

/**
 * 自定义 BindingAdapter：由数据绑定生成的代码静态调用
 */
object CustomBindAdapter {

    /** 勾选状态变化时回调给点击代理 */
    @JvmStatic
    fun checkChange(checkbox: CompoundButton, listener: CompoundButton.OnCheckedChangeListener?) {
        checkbox.setOnCheckedChangeListener(listener)
    }

    /** 密码显示或隐藏，光标留在末尾 */
    @JvmStatic
    fun showPwd(view: EditText, boolean: Boolean) {
        view.transformationMethod = if (boolean) HideReturnsTransformationMethod.getInstance()
        else PasswordTransformationMethod.getInstance()
        // Setting the selection to the text length puts the caret after the last character, e.g.
        // index 6 for a six-character password.
        view.setSelection(view.text.length)
    }
}
