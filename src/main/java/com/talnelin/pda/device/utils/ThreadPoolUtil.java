/*
 * One process-wide executor with five worker threads runs background tasks; further tasks wait in
 * the pool's queue.
 */
package com.talnelin.pda.device.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池（保存图片等后台任务）
 */
public class ThreadPoolUtil {

    private static final int DEFAULT_TASK_NUMBER = 5;

    private final ExecutorService mPool = Executors.newFixedThreadPool(DEFAULT_TASK_NUMBER);

    private ThreadPoolUtil() {
    }

    public static ThreadPoolUtil getInstance() {
        return ThreadPoolUtilHolder.INSTANCE;
    }

    public void execute(Runnable runnable) {
        mPool.execute(runnable);
    }

    /**
     * The holder class loads on the first getInstance call, so the pool is created lazily and
     * once, guarded by class initialisation.
     */
    private static class ThreadPoolUtilHolder {
        private static final ThreadPoolUtil INSTANCE = new ThreadPoolUtil();
    }
}
