package com.zalrezo.gundam.tempr.manage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池
 */
public class ThreadPoolManager {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
