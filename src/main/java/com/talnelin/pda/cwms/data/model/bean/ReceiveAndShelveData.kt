/*
 * Holds one receive-and-shelve entry. Only id is required and every other field has a default, so
 * an entry can be built from id alone and then changed with copy or its setters.
 */
package com.talnelin.pda.cwms.data.model.bean

data class ReceiveAndShelveData(
    var id: String,
    var itemId: String = "",
    /**
     * 正常 or 不良
     */
    var normalFlag: String? = "",

    var productDate: String? = "",
    var expireDate: String? = "",
    var shelfLife: Int = 0,

    //正常或质检后状态
    var rejectLifecycle: String? = "",
    var lockupLifecycle: String? = "",
    var weight: String? = "",
    var lotNumber: String? = "",

    // 待收货数量
    var toReceiveQuantity: Int = 0,
    // 待上架数量
    var toShelveQuantity: Int = 0,
    //货位号
    var locationName: String? = "",

    //收货的SN列表
    var snLists: MutableList<MutableMap<String, String>> = arrayListOf(),

    var unnormalReason: String? = ""

)
