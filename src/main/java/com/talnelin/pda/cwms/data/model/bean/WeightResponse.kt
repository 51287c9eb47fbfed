/*
 * Holds a weight-based receiving record as plain mutable properties with no behaviour. The top
 * level carries order-wide totals and two lists: receiptDetails holds per-line expected and actual
 * figures, and customerItemDTOs holds item master data. Each receipt line can also carry its own
 * list of ItemDetail entries. Every property starts as an empty string, zero or an empty list, so
 * a new instance holds no nulls in these fields.
 */
package com.talnelin.pda.cwms.data.model.bean

import java.math.BigDecimal

class WeightResponse {

    class ItemDetails {
        var isInCollectSn: Boolean = false
        var isOutCollectSn: Boolean = false
        var isShelfLifeMgmt: Boolean = false
        var isBatchMgmt: Boolean = false
        var expectedQty: Int = 0

        var itemId: String = ""
        var itemCode: String = ""
        var itemName: String = ""
        var customerId: String = ""
        var customerCode: String = ""
        var customerName: String = ""
        var itemGroupId: String = ""
        var itemGroupCode: String = ""
        var itemGroupName: String = ""
        var tenantId: String = ""
        var barCode: String = ""
        var brandName:String=""         //品牌名称
        var shelfLifeMgmtMode:Int=0     //保质期单位 1 自定义   2 年     3 月     4 日
        var shelfLife:Int=0
        var itemSupplierId=""




    }

    class ReceiptDetails {

        class ItemDetail {
            var life: Int = 0
            var date = ""
            var weight = ""
            var start = ""
            var end = ""
        }

        /**
         * A new list is created for each instance, so entries added to one receipt line are not
         * shared with any other line.
         */
        var itemDetails:ArrayList<ItemDetail> = ArrayList()

        var itemId: String = ""
        var itemSupplierId: String = ""
        var itemCode: String = ""
        var itemName: String = ""
        var customerId: String = ""

        /**
         * This and the other BigDecimal weights start as zero with scale 5, so they print as
         * 0.00000; setScale on zero needs no rounding, so it cannot throw.
         */
        var expectWeight: BigDecimal = BigDecimal(0).setScale(5)
        var expectedQuantity = 0.0// 预计到货商品总箱数
        var productDate: String = ""
        var skuProperty: String = "" // 规格
        var totalWeight: BigDecimal = BigDecimal(0).setScale(5)
        var quantity = 0//预期货品总数
        var expireDate: String = ""
        var receiptId: String = ""

        var actualWeight=BigDecimal(0).setScale(5)
        var receivedQuantity=0      //收货数量
        var status=0            //是否已提交   0  未提交    1  已提交  2  已取消
        var barCode:String=""
        var validityPeriod=0         //保质期
        var brandName:String=""
        var receiptStatus:Long=0  //	货品预计主单状态
        var shelfLife:Int=0
        var id=""               //重量ID



    }

    var scanWeight=BigDecimal(0).setScale(5)
    var expectQuantity=0.0
    var expectWeight=BigDecimal(0).setScale(5)
    var entryOrderId = "" // 入库通知单ID
    var itemSupplierId = ""
    var itemSupplierName = ""
    var receiptId = "" // 入库通知单号（入库单号）
    var receivedCount = 0
    var scaned = 0
    var receiptDetails: MutableList<ReceiptDetails> = ArrayList()
    /**
     * This is declared as a read-only List, so callers replace the whole list instead of adding to
     * it in place.
     */
    var customerItemDTOs: List<ItemDetails> = ArrayList()
    var receivedWeight =BigDecimal(0).setScale(5)
}
