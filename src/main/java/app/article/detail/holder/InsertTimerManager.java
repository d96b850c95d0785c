/*
 * Lazily created singleton that keeps ActivityTracker objects keyed by an AdDrawSession's key. All
 * trackers share one Handler on a dedicated background thread. The constructor starts that thread
 * and posts a first message, and handleMessage reposts every 500 ms for the life of the instance.
 * Callers register a session with addTimer, then reach its tracker by int key through setPaused
 * and setHidden, or drop it with removeTimer.
 */
package app.article.detail.holder;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import app.ad.feed.model.AdDrawSession;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InsertTimerManager implements Handler.Callback {

    public static volatile InsertTimerManager instance;

    /**
     * A concurrent map lets calls from different threads add, read and remove entries without
     * external locking.
     */
    public Map<Integer, ActivityTracker> timers = new ConcurrentHashMap<>();
    public final HandlerThread timerThread = new HandlerThread("InsertTimerThread");
    public final Handler handler;

    public InsertTimerManager() {
        timerThread.start();
        handler = new Handler(timerThread.getLooper(), this);
        handler.sendEmptyMessage(1);
    }

    /**
     * Double-checked locking creates a single instance. The volatile field makes a fully built
     * instance visible to other threads.
     */
    public static InsertTimerManager getInstance() {
        if (instance == null) {
            synchronized (InsertTimerManager.class) {
                if (instance == null) {
                    instance = new InsertTimerManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 1) {
            onTimerTick();
        }
        // Reschedules after every message, whatever its what value, so the tick keeps running once
        // started.
        handler.sendEmptyMessageDelayed(1, 500L);
        return true;
    }

    public final void onTimerTick() {
    }

    public ActivityTracker getTimer(AdDrawSession request) {
        if (request == null) {
            return null;
        }
        return timers.get(request.getKey());
    }

    public void removeTimer(AdDrawSession request) {
        if (request == null) {
            return;
        }
        // Removing an absent key does nothing; a tracker that is found is released after leaving
        // the map.
        ActivityTracker task = timers.remove(request.getKey());
        if (task != null) {
            task.release();
        }
    }

    public ActivityTracker findTimer(int rawKey) {
        // Only positive keys are looked up. Zero or a negative key yields null, which makes
        // setPaused and setHidden return without effect.
        if (rawKey > 0) {
            return timers.get(rawKey);
        }
        return null;
    }

    public void addTimer(AdDrawSession request) {
        if (request == null) {
            return;
        }
        ActivityTracker timer = getTimer(request);
        // An existing tracker for the same key is reused, so calling addTimer twice keeps a single
        // tracker for that session.
        if (timer == null) {
            timer = new ActivityTracker(handler, request);
        }
        timers.put(request.getKey(), timer);
    }

    public void setPaused(int key, boolean paused) {
        ActivityTracker timer = findTimer(key);
        if (timer == null) {
            return;
        }
        timer.adjustPendingCount(paused);
    }

    public void setHidden(int key, boolean hidden) {
        ActivityTracker timer = findTimer(key);
        if (timer == null) {
            return;
        }
        timer.setCanShow(hidden);
    }
}
