/*
 * Models an inventory list response: a flag and a data block holding a total count and a list of
 * rows, each row one stock record with warehouse, customer, item, location and zone identifiers
 * and names. Numeric amounts such as quantities, weights and volumes are stored as strings. Their
 * custom getters re-parse the stored text with BigDecimal on every read and return it in plain
 * form. A few text fields are private behind explicit get and set methods, whose getters turn null
 * into an empty string.
 */
package com.talnelin.pda.cwms.data.model.bean

import java.math.BigDecimal

/**
 * 返回值
 */

class InventoryListRsp {
    var flag: String? = ""
    /**
     * Starts as an empty DataBean, so rows reads as an empty list until a new value is assigned.
     * The nullable type still lets null be stored here.
     */
    var data: DataBean? = DataBean()

    class DataBean {

        // Defaults to 0 and is a separate value; nothing here ties it to rows.size.
        var total: Int = 0

        var rows: ArrayList<RowsBean> = ArrayList()

        class RowsBean {
            var id: String = ""
            var tenantId: String? = ""
            var warehouseId: String? = ""
            var warehouseCode: String? = ""
            var warehouseName: String? = ""
            var customerId: String? = ""
            var customerCode: String? = ""
            var itemId: String? = ""
            var locationId: String? = ""
            var itemSupplierId: String? = ""
            private var itemSupplierName: String? = ""
            var normalFlag: String? = ""
            private var locationAge: String? = ""
            private var containerCode: String? = ""
            // Plain mutable flag with no parsing, defaulting to false and independent of every
            // other field.
            var isSelected: Boolean = false
            // Each read parses the stored text. For example, "12.500" returns "12.5" and "1E+3"
            // returns "1000". The compareTo test ignores scale, so "0" and "0.000" both take the
            // first branch and return "0". A stored null makes the !! throw on read, and text that
            // is not a number makes the BigDecimal constructor throw.
            var quantity: String? = "0"
                get() {
                    return if (BigDecimal(field!!).compareTo(BigDecimal.ZERO) == 0) {
                        "0"
                    } else {
                        BigDecimal(field!!).stripTrailingZeros().toPlainString()
                    }
                }
            // Uses the same read-time normalization as quantity: zero in any scale returns "0",
            // and other values lose trailing zeros in plain notation.
            var usableQuantity: String? = "0"
                get() {
                    return if (BigDecimal(field!!).compareTo(BigDecimal.ZERO) == 0) {
                        "0"
                    } else {
                        BigDecimal(field!!).stripTrailingZeros().toPlainString()
                    }
                }
            var lockQuantity: String? = "0"
                get() {
                    return if (BigDecimal(field!!).compareTo(BigDecimal.ZERO) == 0) {
                        "0"
                    } else {
                        BigDecimal(field!!).stripTrailingZeros().toPlainString()
                    }
                }
            var shouldReplQuantity: String? = "0"
                get() {
                    return if (BigDecimal(field!!).compareTo(BigDecimal.ZERO) == 0) {
                        "0"
                    } else {
                        BigDecimal(field!!).stripTrailingZeros().toPlainString()
                    }
                }
            var replLockQuantity: String? = "0"
                get() {
                    return if (BigDecimal(field!!).compareTo(BigDecimal.ZERO) == 0) {
                        "0"
                    } else {
                        BigDecimal(field!!).stripTrailingZeros().toPlainString()
                    }
                }
            var frozenQuantity: String? = "0"
                get() {
                    return if (BigDecimal(field!!).compareTo(BigDecimal.ZERO) == 0) {
                        "0"
                    } else {
                        BigDecimal(field!!).stripTrailingZeros().toPlainString()
                    }
                }
            var zoneId: String? = ""
            var itemGroupId: String? = ""
            var itemCode: String? = ""
            var itemName: String? = ""
            var locationName: String? = ""
            var customerName: String? = ""
            var zoneName: String? = ""
            var areaName: String? = ""
            var barCode: String? = ""
            var itemGroupName: String? = ""
            var version: String? = ""
            // Uses the same normalization as the quantity getters, so "3.0" reads back as "3".
            var pieceNum: String? = "0"
                get() {
                    return if (BigDecimal(field!!).compareTo(BigDecimal.ZERO) == 0) {
                        "0"
                    } else {
                        BigDecimal(field!!).stripTrailingZeros().toPlainString()
                    }
                }
            var oddQuantity: String? = "0"
                get() {
                    return if (BigDecimal(field!!).compareTo(BigDecimal.ZERO) == 0) {
                        "0"
                    } else {
                        BigDecimal(field!!).stripTrailingZeros().toPlainString()
                    }
                }
            var stockUnit: String? = ""
            // Defaults to an empty string instead of "0". BigDecimal rejects empty text, so
            // reading this before a number is assigned throws. Once a number is set, it reads like
            // the quantity fields, for example "2.50" becomes "2.5".
            var grossWeight: String? = ""
                get() {
                    return if (BigDecimal(field!!).compareTo(BigDecimal.ZERO) == 0) {
                        "0"
                    } else {
                        BigDecimal(field!!).stripTrailingZeros().toPlainString()
                    }
                }
            var totalWeight: String? = ""
                get() {
                    return if (BigDecimal(field!!).compareTo(BigDecimal.ZERO) == 0) {
                        "0"
                    } else {
                        BigDecimal(field!!).stripTrailingZeros().toPlainString()
                    }
                }
            // Uses the same getter and empty default as grossWeight, so a numeric string must be
            // assigned before the first read.
            var cube: String? = ""
                get() {
                    return if (BigDecimal(field!!).compareTo(BigDecimal.ZERO) == 0) {
                        "0"
                    } else {
                        BigDecimal(field!!).stripTrailingZeros().toPlainString()
                    }
                }
            var totalCube: String? = ""
                get() {
                    return if (BigDecimal(field!!).compareTo(BigDecimal.ZERO) == 0) {
                        "0"
                    } else {
                        BigDecimal(field!!).stripTrailingZeros().toPlainString()
                    }
                }
            private var lotNumber: String? = ""
            var productDate: String? = ""
            var expireDate: String? = ""
            var skuProperty: String? = ""
            // These Int fields have no getters of their own and default to 0 when unset.
            var locationAbcClass: Int = 0
            var replLimit: Int = 0
            var replThreshold: Int = 0
            var boxQuantity: Int = 0
            var locationAgeWarning: Int = 0
            var shelfLife: Int = 0
            var secondQuantity: Int = 0
            var locationType: Int = 0
            var midNum: Int = 0

            // Returns "" when the stored value is null, so callers always get a non-null string,
            // while the setter below still accepts null.
            fun getItemSupplierName(): String {
                return itemSupplierName ?: ""
            }

            fun setItemSupplierName(itemSupplierName: String?) {
                this.itemSupplierName = itemSupplierName
            }

            fun getLocationAge(): String {
                return locationAge ?: ""
            }

            fun setLocationAge(locationAge: String?) {
                this.locationAge = locationAge
            }

            fun getContainerCode(): String {
                return containerCode ?: ""
            }

            fun setContainerCode(containerCode: String?) {
                this.containerCode = containerCode
            }

            // Follows the same pattern as getItemSupplierName: a null lot number reads back as an
            // empty string.
            fun getLotNumber(): String {
                return lotNumber ?: ""
            }

            fun setLotNumber(lotNumber: String?) {
                this.lotNumber = lotNumber
            }
        }
    }
}
