/*
 * Holds four mutable home-screen counters, all starting at zero: finished pack and pick orders and
 * smallest items.
 */
package com.talnelin.pda.cwms.data.model.bean

class HomePersonData {
    /**
     * 打包已完成最小件
     */
    var packItemNum = 0

    /**
     * 打包完成订单
     */
    var packOrderNum = 0

    /**
     * 拣货完成订单
     */
    var pickOrderNum = 0

    /**
     * 拣货已完成最小件
     */
    var pickItemNum = 0
}
