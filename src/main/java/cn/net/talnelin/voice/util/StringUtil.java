/*
 * Null-or-empty check; a string of spaces counts as non-empty.
 */
package cn.net.talnelin.voice.util;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null 或空串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
