/*
 * Plain result of a container-binding request: the bound id and code.
 */
package com.talnelin.pda.cwms.data.model.bean

/**
 * description 绑定容器请求返回对象
 */
class BindContainerResponse {

    var id: String = ""

    var containerCode: String = ""
}
