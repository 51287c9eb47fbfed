/*
 * Lazily created singleton wrapping a fixed pool of three threads; the holder class is loaded only
 * on the first getInstance call.
 */
package cn.net.talnelin.voice.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 语音模块后台线程池（初始化、上传）
 */
public class ThreadPool {

    private static final int POOL_SIZE = 3;

    /**
     * Tasks beyond the three running ones wait in the pool's unbounded queue.
     */
    private final ExecutorService mPool = Executors.newFixedThreadPool(POOL_SIZE);

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void execute(Runnable runnable) {
        mPool.execute(runnable);
    }

    private static class InstanceHolder {
        private static final ThreadPool INSTANCE = new ThreadPool();
    }
}
