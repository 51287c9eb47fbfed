/*
 * Parcelable bundle of an item list plus recipient name and id, all defaulting to empty.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestRecipientsParameter(
        var list: ArrayList<ItemInfoBean> = arrayListOf(),
        var recipients: String = "",
        var recipientId: String = ""
) : Parcelable
