/*
 * Plain model of the data carried by a whole-box barcode: item, SKU, level, production date,
 * origin, goods code and brand.
 */
package com.talnelin.pda.cwms.data.model.bean

/**
 * description 整箱条码对象
 */
class BoxScanningBean {

    var itemCode : String = ""

    var itemName : String = ""

    var level : String = ""

    var sku : String = ""

    var skuProperty : String = ""

    var productDate : String = ""

    var originAddress : String = ""

    var goodsCode : String = ""         //货品编码

    var brandName : String = ""         //品牌名称
}
