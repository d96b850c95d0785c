package app.ads.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A gate in front of an ad SDK: work posted before the SDK reports its init result waits, and runs on the
 * main thread once the SDK is ready; after that it runs at once.
 */
public abstract class DelayedRunner {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean ready;

    public synchronized boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        List<Runnable> due;
        synchronized (this) {
            this.ready = ready;
            if (!ready) return;
            due = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : due) main.post(task);
    }

    public void post(Runnable task) {
        synchronized (this) {
            if (!ready) {
                pending.add(task);
                return;
            }
        }
        main.post(task);
    }
}
