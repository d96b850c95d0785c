/*
 * Keeps process-wide screen and wake state in one lazily created instance: four flags for screen
 * on, wakeup, unlock and activity, plus a last-change timestamp. Each flag has a mark method that
 * returns true only when it flips from false to true, and a consume method that returns true only
 * when it flips back, so one mark is consumed at most once. refreshScreenOn fills the screen flag
 * from the keyguard and power services.
 */
package app.core.main.ui.messages;

import android.app.Application;
import android.app.KeyguardManager;
import android.os.Build;
import android.os.PowerManager;

import com.tk.pws.StringDecoder;

import app.ui.base6.AppHolder;
import common.context.holder.AppContextHolder;

import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityTracker {

    private static ActivityTracker instance;
    /**
     * Zero means no time is recorded; elapsedSinceTimestamp then returns the whole current epoch
     * time in milliseconds.
     */
    private long lastChangeTime = 0L;

    private final AtomicBoolean screenOn = new AtomicBoolean(false);
    private final AtomicBoolean wakeupPending = new AtomicBoolean(false);
    private final AtomicBoolean unlockPending = new AtomicBoolean(false);
    private final AtomicBoolean activityPending = new AtomicBoolean(false);

    private volatile boolean initialized = false;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public long recordTimestamp() {
        lastChangeTime = System.currentTimeMillis();
        return lastChangeTime;
    }

    public void resetTimestamp() {
        lastChangeTime = 0L;
    }

    public boolean markScreenOn() {
        return screenOn.compareAndSet(false, true);
    }

    public boolean consumeScreenOn() {
        return screenOn.compareAndSet(true, false);
    }

    public boolean markWakeupPending() {
        return wakeupPending.compareAndSet(false, true);
    }

    public boolean consumeWakeupPending() {
        return wakeupPending.compareAndSet(true, false);
    }

    public boolean markUnlockPending() {
        return unlockPending.compareAndSet(false, true);
    }

    public boolean consumeUnlockPending() {
        return unlockPending.compareAndSet(true, false);
    }

    public boolean markActivityPending() {
        return activityPending.compareAndSet(false, true);
    }

    public boolean consumeActivityPending() {
        return activityPending.compareAndSet(true, false);
    }

    public boolean isUnlockPending() {
        return unlockPending.get();
    }

    public long elapsedSinceTimestamp() {
        // The absolute value keeps the result positive if the clock moved back: recorded 1500, now
        // 1000, gives 500.
        return Math.abs(System.currentTimeMillis() - lastChangeTime);
    }

    public boolean isScreenOn() {
        return screenOn.get();
    }

    public boolean isWakeupPending() {
        return wakeupPending.get();
    }

    public boolean isActivityPending() {
        return activityPending.get();
    }

    public void dispatchRefresh() {
        AppContextHolder.getInstance().bindView(new Logger());
    }

    // The screen counts as on only when it is unlocked and interactive; the cached value is used after the
    // first check unless a fresh check is forced.
    public boolean refreshScreenOn(Boolean forced) {
        // forced is unboxed, so it must not be null; the first call always checks the services
        // because initialized starts false.
        if (forced || !initialized) {
            Application application = AppHolder.INSTANCE.getApplication();
            boolean locked = ((KeyguardManager) application.getSystemService(StringDecoder.decode(new byte[0], 119)))
                    .inKeyguardRestrictedInputMode();
            if (!locked) {
                PowerManager pm = (PowerManager) application.getSystemService(StringDecoder.decode(new byte[0], 160));
                // isInteractive is used from API 20 on, and the older isScreenOn before that.
                boolean interactive = Build.VERSION.SDK_INT >= 20 ? pm.isInteractive() : pm.isScreenOn();
                locked = !interactive;
            }
            // Storing the result lets isScreenOn and the mark and consume pair see it, and later
            // unforced calls return it.
            screenOn.getAndSet(!locked);
            initialized = true;
            return !locked;
        }
        return isScreenOn();
    }
}
