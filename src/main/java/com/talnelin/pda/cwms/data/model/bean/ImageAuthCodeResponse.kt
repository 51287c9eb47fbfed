/*
 * Pairs a Base64-encoded image with the key returned when it was fetched.
 */
package com.talnelin.pda.cwms.data.model.bean

data class ImageAuthCodeResponse(
    /**
     * 获取时返回的信息码
     */
    var key: String,
    /**
     * 图片base64编码
     */
    var image: String
)
