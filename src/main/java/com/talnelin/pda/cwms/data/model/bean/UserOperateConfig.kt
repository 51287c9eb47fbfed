/*
 * Holds per-account operation settings, at present one flag for hiding the pick task list. It
 * parcels them as a single int so that User can embed them inline in its own parcel.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户操作配置
 */
data class UserOperateConfig(
  /**
   * 隐藏setting界面的拣货任务列表(true: 隐藏任务列表 false: 不隐藏任务列表，默认展示)
   */
  var hidePickTaskList: Boolean = false
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writes 1 for true and 0 for false, and createFromParcel treats any non-zero int as true.
    parcel.writeInt(if (hidePickTaskList) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<UserOperateConfig> {
    override fun createFromParcel(parcel: Parcel): UserOperateConfig {
      return UserOperateConfig(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<UserOperateConfig?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserOperateConfig> = Creator()
  }
}
