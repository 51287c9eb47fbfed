package com.talnelin.pda.cwms.data.model.bean

/**
 * 集货单中明细的信息
 */
class SplitterWallDetail (
    //区域关联id
    var id: String,
    //集货单id
    var pickId: String,
    //仓库id,非空
    var warehouseId: String,
    //仓编码
    var warehouseCode: String,
    //仓库名称
    var warehouseName: String,
    //货主id
    var customerId: String,
    //货主code
    var customerCode: String,
    //货主名称
    var customerName: String,
    //业务单号
    var custReffId: String,
    //波次下对应id
    var orderId: String,
    //出库单关联id
    var odId: String,
    //出库单批次号id
    var itemStockId: String,
    //物流关联id,非空
    var logisticsId: String,
    //物流code
    var logisticsCode: String,
    //物流名称
    var logisticsName: String,
    //出库数量
    var expectQty: Int,
    //实拣数量
    var actualPickQty: Int,
    //核验数量
    var checkQty: Int,
    //核验差异
    var checkDiffQty: Int,
    //核验状态
    var checkStatus: Int,
    //商品信息id,非空
    var itemId: String,
    //商品编码
    var itemCode: String,
    //商品名称
    var itemName: String,
    //商品条码
    var barCode: String,
    //拣货排序
    var pickSequence: Int,
    //快递单号
    var expressCode: String,
    //已分配数量
    var allocated: Int = 0,
    //集货单状态
    var status: Int = 0
)
