/*
 * Applies a goods type chosen by position: the row shows the name from goodsTypeList, and both
 * fragment beans take the group name, id and code from typeList.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.data.model.bean.ExpandItemBean

internal class GoodsTypeSelected(data: ExpandItemBean, fragment: ProductProfileFragment) : Function1<Int, Unit> {
  private val data: ExpandItemBean = data

  private val fragment: ProductProfileFragment = fragment

  public override operator fun invoke(position: Int): Unit {
    // The position must be valid in both goodsTypeList and typeList, which are read as parallel
    // lists.
    this.data.content = fragment.goodsTypeList[position]
    fragment.myExpandAdapter.notifyDataSetChanged()
    // requestDataBean and dataBean receive identical values, keeping both copies in step.
    fragment.requestDataBean.itemGroupName = fragment.typeList[position].itemGroupName.toString()
    fragment.requestDataBean.itemGroupId = fragment.typeList[position].itemGroupId.toString()
    fragment.requestDataBean.itemGroupCode = fragment.typeList[position].itemGroupCode.toString()
    fragment.dataBean.itemGroupName = fragment.typeList[position].itemGroupName.toString()
    fragment.dataBean.itemGroupId = fragment.typeList[position].itemGroupId.toString()
    fragment.dataBean.itemGroupCode = fragment.typeList[position].itemGroupCode.toString()
  }
}
