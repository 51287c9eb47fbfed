/*
 * Decodes image bytes on a background pool and writes them to dir/fileName.jpg with a red text
 * watermark. download only queues work on this instance's fixed-size pool; saveImage then runs on
 * a pool thread. Because saveImage is synchronized on the loader, saves from one loader run one at
 * a time even when the pool has several threads. Errors are logged or printed, not returned to the
 * caller.
 */
package com.talnelin.pda.device.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.DeviceManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageLoader {
    /** 保存图片TAG */
    private static final String SAVE_IMAGE_TAG = "image";
    private static final String subFixName = ".jpg";

    private ExecutorService pool;
    /**
     * Thread count used by the no-argument constructor.
     */
    private int DEFAULT_TASK_NUMBER = 5;

    public AsyncImageLoader() {
        initialization(DEFAULT_TASK_NUMBER);
    }

    /**
     * taskNumber must be positive, since Executors.newFixedThreadPool throws
     * IllegalArgumentException for zero or less.
     */
    public AsyncImageLoader(int taskNumber) {
        initialization(taskNumber);
    }

    private void initialization(int taskNumber) {
        // 创建固定大小的线程池
        pool = Executors.newFixedThreadPool(taskNumber);
    }

    /**
     * 下载保存图片
     * @param dir
     * @param fileName
     * @param bmByte
     */
    public void download(String dir, String fileName, byte[] bmByte) {
        // 调用线程池分配线程（线程池中有n个线程在循环判断等待任务）
        pool.execute(
                () -> saveImage(dir, fileName, bmByte)
        );
    }

    /**
     * 保存图片
     * @param dir
     * @param fileName
     */
    private synchronized void saveImage(String dir, String fileName, byte[] bmByte) {
        // Null or empty input is logged and skipped, and no file is created.
        if (bmByte == null || bmByte.length == 0) {
            YtoLog.e("图片数据流返回空：" + fileName);
            return;
        }
        // 处理文件保存
        File file = new File(dir, fileName + subFixName);

        // 图片处理
        Bitmap bitmap = BitmapFactory.decodeByteArray(bmByte, 0, bmByte.length);
        try {
            // The text is the file name, a path separator and TimeDeviceUtils.getCreateTime(),
            // e.g. "A1" becomes "A1/" followed by the time. If drawing throws, the unwatermarked
            // decoded bitmap is saved instead.
            bitmap = ImageUtil.drawTextToRightBottom(bitmap
                    , fileName + File.separator + TimeDeviceUtils.getCreateTime()
                    , 16, Color.RED, 10, 10);
        } catch (Exception e) {
            YtoLog.e("图片文字水印失败：" + fileName);
        }

        // 保存图片
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality. The bitmap is recycled once written, so it
            // must not be used afterwards.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 释放图片bitmap
            bitmap.recycle();
            Log.e(SAVE_IMAGE_TAG, "图片保存成功：" + dir + fileName);
            // fileSize reports the length of the input bytes, not the size of the JPEG written.
            YtoLog.eTag(SAVE_IMAGE_TAG, "图片保存成功：" + dir + fileName
                    + ",progress:" + DeviceUtil.getProcessName(DeviceManager.getInstance().getContext())
                    + "**"
                    + "fileSize:" + ImageUtil.byte2FitSize((long) bmByte.length));
        } catch (FileNotFoundException e) {
            Log.e(SAVE_IMAGE_TAG, "图片保存失败：" + dir + fileName);
            YtoLog.eTag(SAVE_IMAGE_TAG, "图片保存失败：" + fileName + ":" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e(SAVE_IMAGE_TAG, "图片保存失败：" + dir + fileName);
            YtoLog.eTag(SAVE_IMAGE_TAG, "图片保存失败：" + fileName + ":" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(SAVE_IMAGE_TAG, "图片保存失败：" + dir + fileName);
            YtoLog.eTag(SAVE_IMAGE_TAG, "图片保存失败：" + fileName + ":" + e.getMessage());
            e.printStackTrace();
        }
    }
}
