/*
 * Holds a list of ScanData records, empty by default.
 */
package com.talnelin.pda.cwms.data.model.bean

class RequestScanDataSubmitParameter {

    var dataScanList: List<ScanData> = mutableListOf()
}
