/*
 * Request body pairing a goods or stock id with a quantity string.
 */
package com.talnelin.pda.cwms.data.model.bean

class ReqLocMoveRecommend {
    //商品或库存ID
    var id : String = ""
    //数量:商品的话就是商品的数量，库存就是库存id对应的锁定数量
    var quantity :String = "0"
}
