/*
 * Runs execute at most once until reset; the unlocked volatile check skips the lock after the
 * first run, and the locked recheck stops two racing callers from both executing.
 */
package app.cache.scheduler;

/**
 * 一次不重复执行的Runnable
 */
public abstract class OnceRunnable implements Runnable{
    private volatile int started;
    @Override
    public final void run() {
        if(started > 0) {
            return;
        }
        synchronized (this) {
            if(started > 0) {
                return;
            }
            started++;
        }
        execute();
    }

    /**
     * 执行
     */
    public abstract void execute();

    public final void reset() {
        synchronized(this) {
            started = 0;
        }
    }
}
