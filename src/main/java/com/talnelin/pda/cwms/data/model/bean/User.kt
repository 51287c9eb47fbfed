/*
 * Holds a signed-in user's account, token, permission and picking settings, and carries them
 * across Android Parcel boundaries. writeToParcel flattens the constructor properties in a fixed
 * sequence, and the nested Creator rebuilds a User by reading that same sequence back. For nested
 * objects it hands off to the parcel support of MenuClassifyResponse and UserOperateConfig. Flags
 * declared in the class body are never written, so a rebuilt instance holds their declared
 * defaults.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class User(
  /**
   * 登录时间
   */
  var loginTime: Long,

  /**
   * 用户所属公司
   */
  var depart: String,

  /**
   * 用户所属公司名称
   */
  var departName: String,

  /**
   * 用户账号
   */
  var account: String,

  /**
   * 用户密码
   */
  var paw: String,

  /**
   * sub
   */
  var sub: String,

  /**
   * name
   */
  var userName: String,

  /**
   * userId
   */
  var userId: String,

  /**
   * tenant
   */
  var tenant: String,

  /**
   * accessToken
   */
  var accessToken: String,

  /**
   * refreshToken
   */
  var refreshToken: String,

  /**
   * groupNames
   */
  var groupNames: List<String>,

  /**
   * authorities
   */
  var authorities: List<String>,

  /**
   * 新权限平台权限
   */
  var pdaAuthorities: ArrayList<MenuClassifyResponse>,

  /**
   * 是否有线下拣货权限 true：有权限 false：无权限
   */
  var ifHavePickPrivileges: Boolean,

  /**
   * 是否灰度用户（true：是 false：不是）
   */
  var isGray: Boolean,

  /**
   * 账号中操作的配置
   */
  var operationConfig: UserOperateConfig,

  // ---------------- 拣货相关配置 start ----------------
  /**
   * 拣货是否需要大屏扫描托盘 true:拣货前大屏扫描产品 false:不需要大屏扫托
   */
  var pickContainerFlag: Boolean = false
  // ---------------- 拣货相关配置 end ----------------

) : Parcelable {

  /**
   * R02t斩单开关
   * 真值：按R02t截断商家标识命中的商家
   * 假值：不走截断命中的商家，走R01t截断
   */
  var r02tTruncateFlag: Boolean = true

  /**
   * 拣货是否需要拍照
   */
  var pickPictureFlag: Boolean = false

  /**
   * 打包是否需要扫料
   */
  var packScanMaterialFlag: Boolean = false

  // ---------------- pickNoBarcodeFlag start ----------------
  /**
   * 线下扫码拣货是否启用零码单拣货 true：启用无码单拣货 false：启用线上版拣货主页
   */
  var pickNoBarcodeFlag: Boolean = false

  /**
   * 线下扫码拣货是否需要拍照(pickNoBarcodeFlag开启后，此配置才生效)
   */
  var pickLayoutFlag: Boolean = false

  /**
   * 线下扫码拣货是否需要大屏扫描托盘(pickNoBarcodeFlag开启后，此配置才生效)
   */
  var pickScanningFlag: Boolean = false
  // ---------------- pickNoBarcodeFlag end ----------------

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // This write order is the parcel format, so it must match the argument order in
    // Creator.createFromParcel, and any new constructor property needs a matching write here and
    // read there.
    parcel.writeLong(loginTime)
    parcel.writeString(depart)
    parcel.writeString(departName)
    parcel.writeString(account)
    parcel.writeString(paw)
    parcel.writeString(sub)
    parcel.writeString(userName)
    parcel.writeString(userId)
    parcel.writeString(tenant)
    parcel.writeString(accessToken)
    parcel.writeString(refreshToken)
    parcel.writeStringList(groupNames)
    parcel.writeStringList(authorities)
    // The list is prefixed with its size so the reader knows how many records follow; for two
    // entries this writes 2, then both records back to back.
    pdaAuthorities.size.apply {
      parcel.writeInt(this)
      for (pda in pdaAuthorities) {
        pda.writeToParcel(parcel, flags)
      }
    }
    // Booleans travel as ints, 1 for true and 0 for false, and read back as true for any non-zero
    // value.
    parcel.writeInt(if (ifHavePickPrivileges) 1 else 0)
    parcel.writeInt(if (isGray) 1 else 0)
    operationConfig.writeToParcel(parcel, flags)
    parcel.writeInt(if (pickContainerFlag) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<User> {
    override fun createFromParcel(parcel: Parcel): User {
      // Each readString result is asserted non-null, so a null string at any of these positions
      // throws here.
      return User(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        arrayListOf<MenuClassifyResponse>().apply {
          // Reads the count written first, then builds that many entries; a count of 0 yields an
          // empty list.
          repeat(parcel.readInt()) {
            add(MenuClassifyResponse.CREATOR.createFromParcel(parcel))
          }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        UserOperateConfig.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<User?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<User> = Creator()
  }
}
