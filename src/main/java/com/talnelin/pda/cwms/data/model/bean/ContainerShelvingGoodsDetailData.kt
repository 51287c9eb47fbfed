package com.talnelin.pda.cwms.data.model.bean

/**
 * 容器上架--商品和容器绑定数据
 */
data class ContainerShelvingGoodsDetailData(
    var itemId: String = "", //商品Id
    var itemName: String = "", //商品名称
    var itemCode: String = "", //商品条码
    var receivedQuantity: Int = 0, //已收货数量
    var needShelveQuantity: Int = 0, //待上架数量
    var suggestLocationSet: MutableList<String> = mutableListOf(), //上架库位列表
    var suggestLocationName: String = "", //上架库位名称
    var recordIdSet: MutableList<String> = mutableListOf(), //上架记录主键集合
    var shelveQty: Int = 0, //本次上架商品数量
    var containerId: String = "", //容器Id
    var locationName: String = "", //库位名称
    var sortIndex: Int = 0, //顺序
    var isSurplus: Boolean = false,  //是否为多余上架商品
    var remainingItemIdSize: Int = 0, //剩余多余商品Id数量
    var remainingReceivedQuantity: Int = 0, //剩余已收货数量

    )
