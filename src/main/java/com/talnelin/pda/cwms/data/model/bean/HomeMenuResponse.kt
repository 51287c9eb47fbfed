/*
 * Holds one home menu entry's name, code and integer icon, made Parcelable by @Parcelize.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeMenuResponse(
    var menuName: String,
    var menuCode: String,
    var menuIcon: Int
) : Parcelable
