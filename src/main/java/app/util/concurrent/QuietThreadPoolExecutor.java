/*
 * A thread pool whose shutdown and shutdownNow do nothing, so code that shares it cannot stop it.
 * Rejected tasks go to AbortPolicy unless the constructor is given a different handler.
 */
package app.util.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 忽略 shutdown 调用的线程池，默认拒绝策略为 AbortPolicy
 *
 */
public class QuietThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * AbortPolicy throws RejectedExecutionException when a task cannot be queued and the pool is
     * at its maximum size.
     */
    public static final RejectedExecutionHandler DEFAULT_HANDLER = new AbortPolicy();

    @Override
    public void shutdown() {
    }

    @Override
    public List<Runnable> shutdownNow() {
        // Returns a new empty list on each call, without interrupting workers or removing queued
        // tasks.
        return new ArrayList<Runnable>();
    }

    public QuietThreadPoolExecutor(int corePoolSize, int maxinumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue,
            ThreadFactory threadFactory) {
        // This constructor always uses DEFAULT_HANDLER for rejections.
        super(corePoolSize, maxinumPoolSize, keepAliveTime, unit, workQueue, threadFactory, DEFAULT_HANDLER);
    }

    public QuietThreadPoolExecutor(int corePoolSize, int maxinumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue,
            ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maxinumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }
}
