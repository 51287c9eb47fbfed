package com.talnelin.pda.cwms.data.model.bean

/**
 * 称重拣货详情
 */
class WeightPickDetailBean {
    var crtUserId: String = ""
    var crtUserName: String = ""
    var crtTime: String = ""
    var updUserId: String = ""
    var updUserName: String = ""
    var updTime: String = ""
    var id: String = "" //主键ID
    var orderId: String = "" //出库单主键
    var ooId: String = "" //订单主键
    var odId: String = "" //订单明细Id
    var tenantId: String = "" //租户号
    var warehouseId: String = "" //仓库编码
    var warehouseCode: String = "" //仓库编码
    var warehouseName: String = "" //仓库名称

    var customerId: String = "" //客户编码
    var customerCode: String = "" //客户编码
    var customerName: String = "" //客户名称
    var sourceOrderCode: String = "" //来源单号

    var orderLineNo: String = "" //订单明细
    var itemId: String = "" //商品编码
    var itemCode: String = "" //商品编码
    var itemName: String = "" //商品名称
    var normalFlag: String = "" //货品属性：N正常品 B残损品 C不正常品
    var expectQty = 0 //预期数量
    var assignQty = 0 //分配数量
    var pickQty = 0 //拣货数量
    var packQty = 0 //打包数量
    var pickDiffQty = 0 //拣货差异数量
    var packDiffQty = 0 //打包差异数量
    /**
     * Prices are Int, so they hold whole values only.
     */
    var retailPrice = 0 //零售价
    var barCode: String = ""
    var actualPrice = 0 //实际单价
    var isSnMgmt = 0 //是否有SN
    var planWeight: Double = 0.0 //包裹重量（系统）
    var grossWeight: Double = 0.0 //包裹重量（实际）
    var planWeightQty: Double = 0.0 //包裹重量（商品计划重量）
    var weight: Double = 0.0 //包裹重量（商品实际重量）
    var attr1: String = ""
    var attr2: Long = 0 //毛利率
    var attr4: String = ""
    var attr5: String = ""
    var isDeleted = false
    var createTime: String = "" //创建时间

    /**
     * A String code, "O" or "K". isCombined is a separate field and is not derived from it here.
     */
    var orderItemType: String = "" //普通SKU：O,组合SKU：K
    var isCombined = false //当前是否为组合SKU
    var version = 0 //版本号
    /**
     * A String code such as "0", "1" or "2", so compare it as text, not as a number.
     */
    var packageNeed //0 无需打包 1面单 2系统包装
            : String = ""

    var grossWeightStr: String = ""
    /**
     * Defaults to an empty list, not null. Each entry is one batch with its own dates and weight.
     */
    var shelfLifeWeight: MutableList<ShelfLifeWeight> = ArrayList() //商品批次（生产日期、有效期）
    var skuProperty: String = ""
    /**
     * Whole microlitres, so 1 litre is stored as 1000000.
     */
    var cube = 0 //体积 微升

    var isCheck = false//是否选中

    class ShelfLifeWeight {
        //        批次id
        var id: String = ""

        //        失效日期
        var expireDate: String = ""

        //        生产日期
        var productDate: String = ""

        //        保质期天数
        var shelfLife: Int = 0

        //        重量
        var weight: Double = 0.0
    }
}
