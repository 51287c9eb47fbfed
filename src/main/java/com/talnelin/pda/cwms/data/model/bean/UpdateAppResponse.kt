/*
 * Carries app update details and passes them between Android components as a Parcelable, writing
 * and reading only the forceUpgrade flag.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Being the sole constructor property, forceUpgrade alone drives the generated equals, hashCode
 * and copy.
 */
data class UpdateAppResponse(var forceUpgrade: Boolean) :
    Parcelable {
    var isUpdate: Boolean = false //是否更新
    var upgradeStatus = 0 //升级状态
    var userType: Int = 0//客户类型
    var filePath: String = "" //文件路径
    var updateContent: String = "" //更新内容
    var versionNum: String = "" //版本号
    var upgradeContent: String = "" //升级内容
    var softwareVersion: String = "" // 软件版本号
    var fileUrl: String = "" //文件URL
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (forceUpgrade) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UpdateAppResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateAppResponse {
            // Any nonzero int reads as true; other properties come back at their defaults.
            return UpdateAppResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UpdateAppResponse?> {
            return arrayOfNulls(size)
        }
    }
}
