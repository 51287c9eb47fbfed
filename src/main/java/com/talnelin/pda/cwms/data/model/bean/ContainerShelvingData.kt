/*
 * Shelving figures for one container; counts default to 0 and strings default to empty.
 */
package com.talnelin.pda.cwms.data.model.bean

data class ContainerShelvingData(
        var receivedQuantity:Int=0,
        var containerCode:String="",
        var containerId:String="",
        var shelveQuantity:Int=0,
        var containerStatus:String="",
        var skuNum:Int=0
)
