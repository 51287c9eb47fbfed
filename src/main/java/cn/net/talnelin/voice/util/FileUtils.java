/*
 * Creates, empties, removes and inspects directories; both deleting methods recurse through
 * delete, and every public method returns false or an empty string for a null or empty path.
 */
package cn.net.talnelin.voice.util;

import java.io.File;

/**
 * 文件工具（识别录音的调试目录）
 */
public class FileUtils {

    /**
     * 创建目录（含父目录）
     */
    public static boolean createDir(String dirPath) {
        if (StringUtil.isEmpty(dirPath)) {
            return false;
        }
        File dir = new File(dirPath);
        // True if the directory already exists or mkdirs creates it; a regular file at the path
        // makes both checks fail.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 删除目录下的所有内容，保留目录本身
     */
    public static boolean deleteAllInDir(String dirPath) {
        if (StringUtil.isEmpty(dirPath)) {
            return false;
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return false;
        }
        boolean ok = true;
        for (File file : files) {
            // &= does not short-circuit, so later entries are still deleted after one fails; an
            // empty directory returns true.
            ok &= delete(file);
        }
        return ok;
    }

    /**
     * 删除目录及其内容
     */
    public static boolean deleteDir(String dirPath) {
        if (StringUtil.isEmpty(dirPath)) {
            return false;
        }
        File dir = new File(dirPath);
        // A missing directory counts as already deleted.
        return !dir.exists() || delete(dir);
    }

    /**
     * 目录下最新（最后修改）的子目录名，没有子目录时返回空串
     */
    public static String getNewsFilesDir(String dirPath) {
        if (StringUtil.isEmpty(dirPath)) {
            return "";
        }
        File[] files = new File(dirPath).listFiles(File::isDirectory);
        if (files == null || files.length == 0) {
            return "";
        }
        File newest = files[0];
        for (File file : files) {
            // Strict greater-than keeps the earlier entry on equal times, so the first in
            // listFiles order wins a tie.
            if (file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        return newest.getName();
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because a non-empty directory cannot be deleted; a child left behind
        // makes this return false.
        return file.delete();
    }
}
