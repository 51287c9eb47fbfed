/*
 * Holds one rule configuration for a warehouse and customer pair as plain mutable properties, with
 * no methods of its own, so callers read and set each switch directly. Every property starts at a
 * default: strings at null, booleans at false and numeric flags at 0, so a freshly built instance
 * has every option off and no identifiers. The switches are not stored uniformly: some are
 * Boolean, some Int and some Long, and none is converted here, so a caller must test each by its
 * own type. Audit fields such as crtTime and updTime are kept as raw strings and are never parsed.
 */
package com.talnelin.pda.cwms.data.model.bean

/**
 * The Boolean properties whose names start with is carry JvmName on both accessors, so from Java
 * isAutoPack is read with getIsAutoPack() and written with setIsAutoPack(true); without the
 * annotations Kotlin would emit isAutoPack() and setAutoPack(). Booleans without that prefix, such
 * as deleted, stockBindContainer or receiptMaintainNewItem, keep the default getDeleted() and
 * setDeleted() style pairs. Renaming a property or dropping an annotation changes these JVM names,
 * which breaks any Java caller or name-based mapping that uses them. returnOrderAuditSwitch and
 * multipleMaterialFlag get the type Int from their 0 initialisers, and stockBindContainer gets
 * Boolean from false.
 */
class StockRuleInfo {
    /**
     * 规则id
     */
    var ruleId: String? = null

    /**
     * 仓库id
     */
    var warehouseId: String? = null

    /**
     * 仓库Code
     */
    var warehouseCode: String? = null

    /**
     * 仓库名称
     */
    var warehouseName: String? = null

    /**
     * 货主id
     */
    var customerId: String? = null

    /**
     * 货主编码
     */
    var customerCode: String? = null

    /**
     * 货主名称
     */
    var customerName: String? = null

    /**
     * 入库、出库、盘点操作入库自动加库存、自动扣库存
     */
    @get:JvmName("getIsAutoUpdateStock")
    @set:JvmName("setIsAutoUpdateStock")
    var isAutoUpdateStock: Boolean = false

    /**
     * 是否支持库龄管理
     */
    @get:JvmName("getIsLocationAge")
    @set:JvmName("setIsLocationAge")
    var isLocationAge: Boolean = false

    /**
     * 是否支持保质期管理
     */
    @get:JvmName("getIsShelfLifeMgmt")
    @set:JvmName("setIsShelfLifeMgmt")
    var isShelfLifeMgmt: Boolean = false

    /**
     * 接收告警
     */
    var receiveWarning: Int = 0

    /**
     * 上架告警
     */
    var shelveWarning: Int = 0

    /**
     * 是否支持装箱码
     */
    @get:JvmName("getIsSnBoxCode")
    @set:JvmName("setIsSnBoxCode")
    var isSnBoxCode: Boolean = false

    /**
     * 是否自动揽收
     */
    @get:JvmName("getIsAutoCollect")
    @set:JvmName("setIsAutoCollect")
    var isAutoCollect: Boolean = false

    /**
     * 自动揽收模式
     */
    var autoCollectMode: String? = null

    /**
     * 是否启用重量波动预警
     */
    var weightFluctuate: Int = 0

    /**
     * 是否维护体积
     */
    @get:JvmName("getIsVolumeMaintain")
    @set:JvmName("setIsVolumeMaintain")
    var isVolumeMaintain: Boolean = false

    /**
     * 是否需要校验可用库存
     */
    @get:JvmName("getIsCheckAvailableStock")
    @set:JvmName("setIsCheckAvailableStock")
    var isCheckAvailableStock: Boolean = false

    /**
     * 运单信息
     */
    var expressInfo: Int = 0

    /**
     * 入库反馈
     */
    var inboundFeedback: Long = 0

    /**
     * 盈亏反馈
     */
    var profitAndLossFeedback: Long = 0

    /**
     * 出库反馈
     */
    var outboundFeedback: Long = 0

    /**
     * 退货入库反馈
     */
    var returnInboundFeedback: Long = 0

    /**
     * 自动拣货
     */
    var automaticPicking: Long = 0

    /**
     * 接收联动
     */
    var receiveLink: Long = 0

    /**
     * 质检联动
     */
    var checkLink: Long = 0

    /**
     * 发货联动
     */
    var deliveryLink: Long = 0

    /**
     * 可合单商品
     */
    var combineItem: Long = 0

    /**
     * 整单验收
     */
    var wholeCheckAndAccept: Long = 0

    /**
     * 安全补货
     */
    var safeReplenishment: Long = 0

    /**
     * 不更新的商品属性
     */
    var itemPropertyNotUpd: String? = null

    /**
     * 收货需维护新商品
     */
    var receiptMaintainNewItem: Boolean = false

    /**
     * 是否维护包材
     */
    @get:JvmName("getIsPackageMaterial")
    @set:JvmName("setIsPackageMaterial")
    var isPackageMaterial: Boolean = false

    /**
     * 订单自动审核
     */
    var stockOrderAutoAudit: Boolean = false

    /**
     * 退货单审核开关
     */
    var returnOrderAuditSwitch = 0

    /**
     * 手工分配库存模式
     */
    var manualAssignStockMode: Boolean = false

    /**
     * 自动打包
     */
    @get:JvmName("getIsAutoPack")
    @set:JvmName("setIsAutoPack")
    var isAutoPack: Boolean = false

    /**
     * 商品是否支持保险
     */
    @get:JvmName("getIsInsure")
    @set:JvmName("setIsInsure")
    var isInsure: Boolean = false

    /**
     * 物料用量建议反馈标识
     */
    var materialSuggestFlag: Int = 0

    /**
     * 异常改派
     */
    var errorUpdateLogistics: Int = 0

    /**
     * 批次阈值
     */
    var batchThreshold: Int = 0

    /**
     * 多物料单出库启用
     */
    var multipleMaterialFlag = 0

    /**
     * 是否绑定容器
     */
    var stockBindContainer = false

    /**
     * 跨境贸易
     */
    var crossBorderBusiness: Int = 0

    /**
     * 退单拦截
     */
    var cancelIntercept: Int = 0

    /**
     * 无快递单号反馈客户
     */
    var noExpressCodeFeedback: String? = null

    /**
     * 是否逻辑删除
     */
    var deleted: Boolean = false

    /**
     * 盘点反馈
     */
    var stocktakingFeedback: Int = 0

    /**
     * 商品上架自动推荐库位
     */
    var autoShelve: Int = 0

    /**
     * 收货阈值
     */
    var receiveThreshold: Int = 0

    /**
     * 质检阈值
     */
    var checkThreshold: Int = 0

    /**
     * 校验单号
     */
    var checkOddNumber: Int = 0

    /**
     * 收货提醒
     */
    var receiveAlert: Int = 0

    /**
     * 上架提醒
     */
    var shelveAlert: Int = 0

    /**
     * 扩展字段1
     */
    var attr1: String? = null

    /**
     * 扩展字段2
     */
    var attr2: String? = null

    /**
     * 扩展字段3
     */
    var attr3: String? = null

    /**
     * 租户id
     */
    var tenantId: String? = null

    /**
     * 创建人ID
     */
    var crtUserId: String? = null

    /**
     * 创建人名称
     */
    var crtUserName: String? = null

    /**
     * 创建时间
     */
    var crtTime: String? = null

    /**
     * 更新人Id
     */
    var updUserId: String? = null

    /**
     * 更新人名称
     */
    var updUserName: String? = null

    /**
     * 更新时间
     */
    var updTime: String? = null

    /**
     * 下单时间
     */
    var orderTime: String? = null
}
