/*
 * Holds a receipt scan result: a flag string and a nullable list of scanned items, each with
 * identifiers, barcodes, a nested management configuration and a selection flag for the screen's
 * radio box.
 */
package com.talnelin.pda.cwms.data.model.bean

class ReceiptScanRsp {

    var flag: String? = null

    var data: List<DataBean>? = null

    class DataBean {
        var itemId: String? = null
        var itemCode: String? = null
        var itemName: String? = null

        var conf: ConfBean? = null

        var boxBarCode: String? = null

        var sbBarCode: String? = null

        var barCode: List<String>? = null

        /**
         * 单选框是否选择，Box
         */
        var isSelected = false

        class ConfBean {
            var secondQuantity: Long = 0
            var boxQuantity: Long = 0
            var isIsWightMgmt = false
            var isIsBatchMgmt = false
            var shelfLife = 0
            var isIsShelfLifeMgmt = false
            var isIsInCollectSn = false
            var skuProperty: String? = null

            /**
             * This is a nullable Int here, while ReceiveAndShelveData holds rejectLifecycle as a
             * String, so copying it across needs a conversion.
             */
            var rejectLifecycle: Int? = null


            /**
             * This setter and the next three write the same fields as the generated isIs-prefixed
             * setters, so either name changes one stored value.
             */
            fun setInCollectSn(inCollectSn: Boolean) {
                isIsInCollectSn = inCollectSn
            }

            fun setWightMgmt(wightMgmt: Boolean) {
                isIsWightMgmt = wightMgmt
            }

            fun setBatchMgmt(batchMgmt: Boolean) {
                isIsBatchMgmt = batchMgmt
            }

            fun setShelfLifeMgmt(shelfLifeMgmt: Boolean) {
                isIsShelfLifeMgmt = shelfLifeMgmt
            }


        }
    }
}
