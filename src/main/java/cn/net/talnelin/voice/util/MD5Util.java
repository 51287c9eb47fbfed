/*
 * Hashes text with MD5 over its UTF-8 bytes and returns the digest as lowercase hex.
 */
package cn.net.talnelin.voice.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 签名
 */
public class MD5Util {

    /**
     * @return 32 位小写十六进制 MD5，算法不可用时返回空串
     */
    public static String getStringMd5(String str) {
        if (str == null) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // %02x pads each of the 16 digest bytes to two characters, e.g. 0x0a gives 0a, so
                // the result always has 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
