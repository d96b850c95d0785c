/*
 * Lazily creates one process-wide pool of daemon threads named async-task and returns that same
 * instance on each call.
 */
package app.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The shared background pool behind AsyncTaskRunner: a pool that ignores shutdown calls. */
public final class ExecutorProvider {
    private static volatile ExecutorService executor;

    private ExecutorProvider() {
    }

    public static ExecutorService getExecutor() {
        // This is double-checked locking. The volatile field lets the unlocked read see a fully
        // built pool, and the second check stops two racing callers from each building one.
        if (executor == null) {
            synchronized (ExecutorProvider.class) {
                if (executor == null) {
                    // The pool has at least two threads: 8 processors give 8, and 1 gives 2. The
                    // queue is unbounded, so extra tasks wait rather than add threads.
                    int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
                    executor = new QuietThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(), runnable -> {
                                Thread thread = new Thread(runnable, "async-task");
                                thread.setDaemon(true);
                                return thread;
                            });
                }
            }
        }
        return executor;
    }
}
