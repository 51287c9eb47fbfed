/*
 * Query fields for container return-order details, paged by limit and page.
 */
package com.talnelin.pda.cwms.data.model.bean

class ContainerReturnorderDetailRequest {
    var containerCode=""
    var itemId=""
    var normalFlag=""
    var toLocationName=""
    var limit=0
    var page=0
}
