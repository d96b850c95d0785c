package sdk.content.internal.core.data.ad;

/** Whether a list refresh waits for its ads: the time the wait began, 0 while nothing waits. */
public final class AdWaitTimer {
    private static final AdWaitTimer INSTANCE = new AdWaitTimer();
    private long waitStart;

    public static AdWaitTimer getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isWaiting() {
        return waitStart > 0;
    }

    /** How long the current wait has lasted (elapsed realtime since it began), 0 while nothing waits. */
    public synchronized long getDelayMs() {
        return waitStart > 0 ? Math.max(0, android.os.SystemClock.elapsedRealtime() - waitStart) : 0;
    }

    /** Marks the wait as begun at the given time (elapsed realtime). */
    public synchronized void markWait(long time) {
        waitStart = time;
    }

    public synchronized void clear() {
        waitStart = 0;
    }
}
