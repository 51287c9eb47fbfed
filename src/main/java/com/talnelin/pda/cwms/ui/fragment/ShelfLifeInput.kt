/*
 * Takes text typed into one list row; an integer is kept as shelfLife text in both fragment beans
 * and the row's content, anything else clears the row and prompts again.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ExpandItemBean

internal class ShelfLifeInput(view: View, fragment: ProductProfileFragment, data: ExpandItemBean) : Function1<String, Unit> {
  private val view: View = view

  private val fragment: ProductProfileFragment = fragment

  private val data: ExpandItemBean = data

  public override operator fun invoke(text: String): Unit {
    val view: TextView = this.view.findViewById<TextView>(R.id.tv_content)
    try {
      Integer.parseInt(text)
      // Round-tripping through toInt normalizes the text before storing, so "007" is saved and
      // shown as "7".
      fragment.requestDataBean.shelfLife = text.toInt().toString()
      fragment.dataBean.shelfLife = text.toInt().toString()
      data.content = text.toInt().toString()
      fragment.myExpandAdapter.notifyDataSetChanged()
    } catch (e: Exception) {
      // not a number: clear the field and ask for new input
      view.text = ""
      view.requestFocus()
      ToastUtils.showShort("请重新输入")
      ToastUtils.showShort("请重新输入")
    }
  }
}
