/*
 * Bitmap and size helpers. drawTextToRightBottom measures the text, places it against the
 * bottom-right corner and draws it on a mutable copy, leaving the input bitmap unchanged.
 * byte2FitSize formats a byte count with three decimals in the largest unit below the count.
 */
package com.talnelin.pda.device.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Locale;

/**
 * 图片工具类
 */
public class ImageUtil {

    /**
     * 在图片右下角绘制文字水印
     *
     * @param bitmap        原图
     * @param text          水印文字
     * @param size          文字大小（px）
     * @param color         文字颜色
     * @param paddingRight  距右边距离（px）
     * @param paddingBottom 距底边距离（px）
     * @return 带水印的新图片
     */
    public static Bitmap drawTextToRightBottom(Bitmap bitmap, String text, int size, int color,
                                               int paddingRight, int paddingBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // y is the text baseline, so descenders extend below it. Example: a 1000 by 800 bitmap,
        // text 200 px wide and paddings 20 and 30 give x 780 and baseline 770.
        return drawTextToBitmap(bitmap, text, paint,
                bitmap.getWidth() - bounds.width() - paddingRight,
                bitmap.getHeight() - paddingBottom);
    }

    private static Bitmap drawTextToBitmap(Bitmap bitmap, String text, Paint paint, int x, int y) {
        Bitmap.Config config = bitmap.getConfig();
        // Some bitmaps report no config; ARGB_8888 is used then, so the copy can still be made.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap result = bitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, x, y, paint);
        return result;
    }

    /**
     * 字节数转为合适的单位，如 1536 -> 1.500KB
     */
    public static String byte2FitSize(long byteNum) {
        if (byteNum < 0) {
            return "shouldn't be less than zero!";
        } else if (byteNum < 1024) {
            // The default locale sets the decimal mark, so 1536 may read 1,500KB in some locales.
            return String.format(Locale.getDefault(), "%.3fB", (double) byteNum);
        } else if (byteNum < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.3fKB", (double) byteNum / 1024);
        } else if (byteNum < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.3fMB", (double) byteNum / (1024 * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.3fGB", (double) byteNum / (1024L * 1024 * 1024));
        }
    }
}
