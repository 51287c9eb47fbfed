/*
 * Takes text typed into one list row; an integer becomes lockupLifecycle in both fragment beans
 * and the row's content, anything else clears the row and prompts again.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ExpandItemBean

internal class LockupLifecycleInput(view: View, fragment: ProductProfileFragment, data: ExpandItemBean) : Function1<String, Unit> {
  private val view: View = view

  private val fragment: ProductProfileFragment = fragment

  private val data: ExpandItemBean = data

  public override operator fun invoke(text: String): Unit {
    val view: TextView = this.view.findViewById<TextView>(R.id.tv_content)
    try {
      // Parsing first means a failure happens before any assignment; "12" stores 12 in both beans,
      // while "12a" changes nothing.
      Integer.parseInt(text)
      fragment.requestDataBean.lockupLifecycle = text.toInt()
      fragment.dataBean.lockupLifecycle = text.toInt()
      data.content = text.toInt().toString()
      fragment.myExpandAdapter.notifyDataSetChanged()
    } catch (e: Exception) {
      view.text = ""
      view.requestFocus()
      ToastUtils.showShort("请重新输入")
      ToastUtils.showShort("请重新输入")
    }
  }
}
