package com.talnelin.pda.cwms.data.model.bean

/**
 * 称重拣货扫描返回对象
 */
class WeightPickScanResponse() {
    var productDate: String = ""  //生产日期
    var expireDate: String = ""//失效时间
    /**
     * Stays 0.0 when no weight is set. Dates are plain strings.
     */
    var actualWeight: Double = 0.0 //实际重量
    var validityPeriod: Int = 0 //有效期
}
