/*
 * Holds one Boolean setting, false until assigned.
 */
package com.talnelin.pda.cwms.data.model.bean

class PackageRegistSetting {
    var packScanMaterialFlag: Boolean = false
}
