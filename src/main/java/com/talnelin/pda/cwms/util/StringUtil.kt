/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the 32-byte digest as 64 lowercase hex
 * characters.
 */
package com.talnelin.pda.cwms.util

import java.security.MessageDigest

/**
 * 字符串工具
 */
object StringUtil {

    /**
     * 字符串（UTF-8）的 SHA-256，小写十六进制
     */
    @JvmStatic
    fun getSHA256(str: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(str.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder()
        for (b in digest) {
            // %02x keeps the leading zero, so byte 0x05 gives 05, not 5.
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }
}
