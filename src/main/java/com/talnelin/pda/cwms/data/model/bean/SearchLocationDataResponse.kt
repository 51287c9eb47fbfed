/*
 * Parcelable search result holding a total and LocationInfoBean rows, defaulting to zero and an
 * empty list.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchLocationDataResponse(
    var total: Int = 0,
    var rows: ArrayList<LocationInfoBean> = ArrayList()
):Parcelable
