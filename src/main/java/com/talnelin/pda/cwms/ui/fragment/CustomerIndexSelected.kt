/*
 * Applies a customer picked by list position to the fragment: the index, the edit_customer text
 * and the matching CustomerBean.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.widget.TextView

import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.CustomerBean

internal class CustomerIndexSelected(fragment: ProductProfileFragment) : Function1<Int, Unit> {
  private val fragment: ProductProfileFragment = fragment

  public override operator fun invoke(position: Int): Unit {
    fragment.index = position
    fragment.view!!.findViewById<TextView>(R.id.edit_customer).setText(fragment.customerList.get(position))
    // Assumes customerList and listData share positions; a missing list value makes this cast
    // throw.
    fragment.customerBean = fragment.requestInventory.customerListData.value?.listData?.get(fragment.index) as CustomerBean
  }
}
