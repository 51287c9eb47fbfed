package com.talnelin.pda.cwms.data.model.bean

/**
 * Every flag starts false and every text field starts as an empty string rather than null, so an
 * unset field reads as false or "".
 */
class BoxScanningRequest {
    /**
     *是否是易碎品
     */
    var isFragile = false
    /**
     * 是否批次管理
     */
    var isBatchMgmt = false
    /**
     * 是否效期管理
     */
    var isShelfLifeMgmt = false
    /**
     * 是否小数点管理
     */
    var isDecimalMgmt = false
    /**
     * 是否重量管理
     */
    var isWightMgmt = false
    /**
     * 是否危险品
     */
    var isHazardous = false
    /**
     * 是否入库采集序列号
     */
    var isInCollectSn = false
    /**
     * 是否出库采集序列号
     */
    var isOutCollectSn = false
    /**
     * 是否医疗流向管理
     */
    var isGmpMgmt = false
    /**
     * 是否GSP流向管理
     */
    var isGspMgmt = false

    /**
     * 是否RFID管理
     */
    var isRfidMgmt = false

    /**
     * 产品定位容差位数
     */
    var lotnumberRule: Int = 0

    var customerId: String = ""

    var customerName: String = ""

    var customerCode: String = ""

    var itemName: String = "" //商品名称

    var itemCode: String = "" //商品代码

    var skuProperty: String = "" //电商skuProperty属性

    var productDate: String = "" //生产日期

    var originAddress: String = "" //产地

    var goodsCode: String = "" //分拣编码

    var brandName: String = "" //品牌名称
    var sku = ""   //sku

    var level = ""   //-- 商品等级    0.合格品  1.非合格品  公共字段值越大，商品等级越低
    /**
     * attr2 defaults to "1" (required) while attr1 defaults to "0" (not stored); both hold digit
     * strings, not numbers.
     */
    var attr2 = "1" //头程是否必填 0.否 1.是
    var attr1 = "0" //包材是否入库 0.否 1.是

    var stockUnit = "个"   //单位

    /**
     * Both pack sizes default to 1, not 0.
     */
    var boxQuantity: Int = 1 //商品箱规
    var secondQuantity: Int = 1 //副包装包规

    /**
     * Defaults to 1050101, box entry, the first of the three listed codes.
     */
    var storageMode: Int = 1050101 //入库方式 1050101:箱入  1050102:运单拣配 1050103:上架

    var itemType: String = "ZC" //商品类型 正常：ZC 样品：SP 赠品：ZP

}
