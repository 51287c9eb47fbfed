/*
 * Stand-in for com.alibaba.idst.nui.CommonUtils of the Alibaba NUI speech SDK (not served by any
 * registry here). The real SDK copies its model files from the app's assets into the workspace; this
 * stand-in engine needs no model, so copying only makes the workspace directory.
 */
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {

    private static final String WORKSPACE = "nui_workspace";

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), WORKSPACE).getAbsolutePath();
    }

    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
