package solvevik.host.proxy.core.common;

import android.os.Handler;
import android.os.Looper;

/** Main-thread timers for the host's delayed reports; a scheduled timer can be cancelled. */
public final class AnalyticsHub {
    private static final AnalyticsHub INSTANCE = new AnalyticsHub();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AnalyticsHub getInstance() {
        return INSTANCE;
    }

    /** Runs callback after delayMs, again every delayMs when repeat is set. */
    public AnalyticsHubHolder schedule(final long delayMs, final boolean repeat, final TimerCallback callback) {
        final AnalyticsHubHolder holder = new AnalyticsHubHolder();
        holder.task = new Runnable() {
            @Override
            public void run() {
                callback.onTimeout();
                if (repeat) handler.postDelayed(this, delayMs);
            }
        };
        handler.postDelayed(holder.task, delayMs);
        return holder;
    }

    public void cancel(AnalyticsHubHolder holder) {
        if (holder != null && holder.task != null) handler.removeCallbacks(holder.task);
    }

    public interface TimerCallback {
        void onTimeout();
    }

    /** The handle of one scheduled timer. */
    public static final class AnalyticsHubHolder {
        Runnable task;
    }
}
