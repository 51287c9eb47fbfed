/*
 * Decodes Base64 text into raw bytes with Android's Base64 class, then decodes those bytes into a
 * Bitmap with BitmapFactory, all in one call.
 */
package com.talnelin.pda.cwms.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Base64 图片工具
 */
object ImageBase64Utils {

    /**
     * Base64 文本（不含 "data:image/...;base64," 前缀）转成 Bitmap
     */
    @JvmStatic
    fun base64ToBitmap(base64Data: String): Bitmap {
        val bytes = Base64.decode(base64Data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
