/*
 * Process-wide singleton for access flags and a usage count. The flags read by isPremium and
 * isVip, the session flag and the stored count live in PreferenceStore, while a plain counter is
 * kept only in memory. Access checks read the stored flags on every call.
 */
package app.data.fetch;

import com.tk.pws.StringDecoder;

import java.util.concurrent.TimeUnit;

import app.codec2.DecryptKt;
import app.db.PreferenceStore;
import app.monitor.core.AppStarter;

public final class SessionState {

    public static final SessionState instance = new SessionState();

    private static boolean premium;
    private static boolean sessionFlag;
    private static int counter;

    private SessionState() {
    }

    public final boolean isVip() {
        return PreferenceStore.instance.getBoolean(DecryptKt.decryptString(new byte[]{}, 81), false);
    }

    public final void incrementHourlyCount() {
        long lastShown = AppStarter.instance.getLastReportTime();
        long now = System.currentTimeMillis();
        // Only counts while the last report is at most an hour away from now.
        if (Math.abs(now - lastShown) <= TimeUnit.HOURS.toMillis(1L)) {
            int storedCount = getStoredCount();
            PreferenceStore.instance.putInt(StringDecoder.decodeString(new byte[]{}, 218), storedCount + 1);
        }
    }

    public final void setCounter(int value) {
        // Held only in a static field, so it resets to zero when the process restarts.
        counter = value;
    }

    public final boolean isPremium() {
        return PreferenceStore.instance.getBoolean(StringDecoder.decodeString(new byte[]{}, 6), false);
    }

    public final void setPremium(boolean enabled) {
        // Updates both the static copy and the persisted flag; isPremium reads only the persisted
        // one.
        premium = enabled;
        PreferenceStore.instance.putBoolean(StringDecoder.decodeString(new byte[]{}, 58), enabled);
    }

    public final boolean hasAnyAccess() {
        return isPremium() || isVip();
    }

    public final int getCounter() {
        return counter;
    }

    public final void setSessionFlag(boolean enabled) {
        sessionFlag = enabled;
        PreferenceStore.instance.putBoolean(DecryptKt.decryptString(new byte[]{}, 85), enabled);
    }

    public final int getStoredCount() {
        return PreferenceStore.instance.getInt(StringDecoder.decodeString(new byte[]{}, 210), 0);
    }
}
