/*
 * Shows message dialogs from a fragment through MaterialDialog. Both showMessage entry points
 * reduce their synonymous parameters to one value per slot and pass them, with cancelable false,
 * to showMessageDialog. showMessageDismiss passes its six values straight through with cancelable
 * true. showMessageDialog draws nothing when the fragment has no activity or that activity is
 * finishing, and binds the dialog to the fragment's lifecycle.
 */
package com.talnelin.pda.cwms.ext

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

/**
 * 提示框：标题（默认"温馨提示"）、内容、确定按钮，给了取消文字或取消回调时再加取消按钮。
 *
 * 位置参数：内容、标题、确定文字、确定回调、取消文字、取消回调。
 * 各页面用了不同的参数名，下面的同义参数都可用：
 * 内容：msg；确定文字：okBtnText, confirmButtonText；
 * 确定回调：okCallback, okCallBack, onYesCallback, positiveButtonClick, submit, ensureClick；
 * 取消文字：cancelBtnText, cancelButtonText, cancelText, cancel；
 * 取消回调：cancelCallback, onCancelCallback, negativeButtonClick
 */
fun Fragment.showMessage(
    message: String? = null,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: (() -> Unit)? = null,
    negativeButtonText: String = "",
    negativeAction: (() -> Unit)? = null,
    msg: String? = null,
    okBtnText: String? = null,
    confirmButtonText: String? = null,
    okCallback: (() -> Unit)? = null,
    okCallBack: (() -> Unit)? = null,
    onYesCallback: (() -> Unit)? = null,
    positiveButtonClick: (() -> Unit)? = null,
    submit: (() -> Unit)? = null,
    ensureClick: (() -> Unit)? = null,
    cancelBtnText: String? = null,
    cancelButtonText: String? = null,
    cancelText: String? = null,
    cancel: String? = null,
    cancelCallback: (() -> Unit)? = null,
    onCancelCallback: (() -> Unit)? = null,
    negativeButtonClick: (() -> Unit)? = null
) {
    // For each slot the first non-null argument wins, left to right: passing msg = "A" with
    // message left null shows "A", and with neither the message is empty and not drawn. Cancel
    // text falls back to negativeButtonText, whose default is empty, so a call that sets no cancel
    // text or callback gets only the positive button.
    showMessageDialog(
        this,
        message ?: msg ?: "",
        title,
        okBtnText ?: confirmButtonText ?: positiveButtonText,
        positiveAction ?: okCallback ?: okCallBack ?: onYesCallback ?: positiveButtonClick
        ?: submit ?: ensureClick,
        cancelBtnText ?: cancelButtonText ?: cancelText ?: cancel ?: negativeButtonText,
        negativeAction ?: cancelCallback ?: onCancelCallback ?: negativeButtonClick,
        false
    )
}

/**
 * 同上，页面作为第一个参数传入
 */
@JvmName("showMessageOf")
fun showMessage(
    fragment: Fragment,
    message: String? = null,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: (() -> Unit)? = null,
    negativeButtonText: String = "",
    negativeAction: (() -> Unit)? = null,
    msg: String? = null,
    okBtnText: String? = null,
    confirmButtonText: String? = null,
    okCallback: (() -> Unit)? = null,
    okCallBack: (() -> Unit)? = null,
    onYesCallback: (() -> Unit)? = null,
    positiveButtonClick: (() -> Unit)? = null,
    submit: (() -> Unit)? = null,
    ensureClick: (() -> Unit)? = null,
    cancelBtnText: String? = null,
    cancelButtonText: String? = null,
    cancelText: String? = null,
    cancel: String? = null,
    cancelCallback: (() -> Unit)? = null,
    onCancelCallback: (() -> Unit)? = null,
    negativeButtonClick: (() -> Unit)? = null
) {
    // Every argument is forwarded by position, so this parameter list must keep the same order as
    // the extension's.
    fragment.showMessage(
        message, title, positiveButtonText, positiveAction, negativeButtonText, negativeAction,
        msg, okBtnText, confirmButtonText, okCallback, okCallBack, onYesCallback,
        positiveButtonClick, submit, ensureClick, cancelBtnText, cancelButtonText, cancelText,
        cancel, cancelCallback, onCancelCallback, negativeButtonClick
    )
}

/**
 * 可点返回键或框外关闭的提示框
 */
fun Fragment.showMessageDismiss(
    message: String,
    title: String = "温馨提示",
    positiveButTxt: String = "确定",
    positiveButClick: (() -> Unit)? = null,
    negativeButTxt: String = "",
    negativeButClick: (() -> Unit)? = null
) {
    showMessageDialog(
        this, message, title, positiveButTxt, positiveButClick, negativeButTxt, negativeButClick, true
    )
}

private fun showMessageDialog(
    fragment: Fragment,
    message: String,
    title: String,
    positiveButtonText: String,
    positiveAction: (() -> Unit)?,
    negativeButtonText: String,
    negativeAction: (() -> Unit)?,
    cancelable: Boolean
) {
    // A detached fragment has no activity, so nothing is shown.
    val activity = fragment.activity ?: return
    if (activity.isFinishing) return
    // One cancelable value controls both the back key and taps outside the dialog.
    MaterialDialog(activity)
        .cancelable(cancelable)
        .cancelOnTouchOutside(cancelable)
        .lifecycleOwner(fragment)
        .show {
            // An empty title or message is skipped rather than drawn blank.
            if (title.isNotEmpty()) title(text = title)
            if (message.isNotEmpty()) message(text = message)
            // Added in every case, even when the action is null.
            positiveButton(text = positiveButtonText) { positiveAction?.invoke() }
            // A cancel button appears when either a label or an action is given; an action with an
            // empty label gets the fallback label.
            if (negativeButtonText.isNotEmpty() || negativeAction != null) {
                negativeButton(text = negativeButtonText.ifEmpty { "取消" }) { negativeAction?.invoke() }
            }
        }
}
