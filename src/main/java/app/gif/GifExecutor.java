/*
 * Single-threaded scheduled pool, created lazily through a holder class, that drops rejected tasks
 * without an exception.
 */
package app.gif;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

// 单线程的调度线程池, 无法执行的任务会被直接丢弃
public final class GifExecutor extends ScheduledThreadPoolExecutor {

    public static final int value = 0;


    // 首次访问ExecutorHolder的时候进行初始化
    public static final class ExecutorHolder {
        /**
         * The JVM runs class initialization once, so no extra locking is needed here.
         */
        public static final GifExecutor INSTANCE = new GifExecutor();

    }


    private GifExecutor() {
        // One core thread; DiscardPolicy silently drops any task the pool rejects, such as one
        // submitted after shutdown.
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }


}
