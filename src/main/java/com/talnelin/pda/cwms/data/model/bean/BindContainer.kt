/*
 * Plain model of a container binding: id, container code and quantity.
 */
package com.talnelin.pda.cwms.data.model.bean

/**
 * description 绑定容器
 */
class BindContainer {

    var id: String = ""

    var containerCode: String = ""

    var thisQuantity: Int = 0
}
