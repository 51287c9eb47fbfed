/*
 * Rewrites ASCII digits in text as Chinese numeral characters one digit at a time, leaving every
 * other character as it is.
 */
package cn.net.talnelin.voice.util;

/**
 * 数字播报处理
 */
public class NumUtil {

    private static final char[] CN_DIGITS = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    /**
     * 把文本中的阿拉伯数字逐位换成中文数字，使单号、库位号等按位播报（如 "A102" -> "A一零二"），
     * 其它字符不变
     */
    public static String analyze(String str) {
        if (StringUtil.isEmpty(str)) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                // c - '0' maps '0' through '9' to indexes 0 through 9, e.g. '7' gives 7 and so 七.
                sb.append(CN_DIGITS[c - '0']);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
