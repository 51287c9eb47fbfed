/*
 * Mutable holder for a return unpacking record: header fields for time, warehouse, owner, waybill
 * and operator, plus a list of per-item detail rows. Every field defaults to zero, an empty string
 * or an empty list, so none starts null.
 */
package com.talnelin.pda.cwms.data.model.bean

class RequestReturnBean {

    /**
     * 操作时间
     */
    var operateDate: Long = 0

    var warehouseId = ""

    /**
     * 货主ID
     */
    var customerId = ""

    /**
     * BillCode
     */
    var expressCode = ""

    var operateUserId = ""

    var operateUserName = ""

    var returnUnpackDetailVOList = arrayListOf<DataBean>()


    class DataBean {
        var itemQuantity: Long = 0
        //商品ID
        var itemId = ""

        //商品编码
        var itemCode = ""

        //商品名称
        var itemName = ""

        //商品条码
        var barCode = ""

        //正残信息
        var normalFlag = ""

        //残品原因
        var defectiveReason = ""

        //商品生产日期
        var productDate = ""

        //商品有效期
        var expireDate = ""

        //商品批次
        var lotNumber = ""

        //SN
        var snInfo = arrayListOf<MapDto>()

        //重量
        var weight = ""

        class MapDto {
            /**
             * Each SN entry is a string-to-string map.
             */
            var s: HashMap<String, String> = hashMapOf()
        }
    }
}
