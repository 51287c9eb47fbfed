/*
 * Keeps at most one loading dialog in a file-level field shared by every activity and fragment.
 * Showing reuses that dialog while it belongs to the same activity; otherwise it dismisses it and
 * builds a new one. Dismissing from any page closes whichever dialog is open and clears the field.
 */
package com.talnelin.pda.cwms.ext

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.talnelin.pda.cwms.R

/**
 * 加载框，同一时间只有一个
 */
private var loadingDialog: MaterialDialog? = null

/**
 * 打开加载框
 */
fun AppCompatActivity.showLoadingExt(message: String = "请求网络中...") {
    showLoadingDialog(this, this, message)
}

fun Fragment.showLoadingExt(message: String = "请求网络中...") {
    // A fragment without an activity shows nothing.
    activity?.let { showLoadingDialog(it, this, message) }
}

/**
 * 关闭加载框
 */
fun AppCompatActivity.dismissLoadingExt() {
    dismissLoadingDialog()
}

fun Fragment.dismissLoadingExt() {
    dismissLoadingDialog()
}

private fun showLoadingDialog(activity: Activity, owner: LifecycleOwner, message: String) {
    if (activity.isFinishing) return
    // 加载框属于别的页面时换一个
    if (loadingDialog?.windowContext !== activity) {
        // A dialog built for another activity is dismissed and cleared here, and so is an empty
        // field, since its null context never matches. The next step then builds a dialog on this
        // activity.
        dismissLoadingDialog()
    }
    // Back closes the dialog, but a tap outside does not; the new dialog is stored for reuse and
    // later dismissal.
    val dialog = loadingDialog ?: MaterialDialog(activity)
        .cancelable(true)
        .cancelOnTouchOutside(false)
        .customView(R.layout.layout_custom_progress_dialog_view)
        .lifecycleOwner(owner)
        .also { loadingDialog = it }
    // Replaced on every call, so a reused dialog shows the latest message.
    dialog.getCustomView().findViewById<TextView>(R.id.loading_tips)?.text = message
    dialog.show()
}

private fun dismissLoadingDialog() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
