/*
 * Counts app launches and keeps a prompt timestamp in persistent preferences, exposing both as an
 * immutable RateState snapshot. recordLaunch reads the snapshot through loadState, writes back the
 * count plus one, and may set the timestamp. A timestamp stored more than three seconds earlier
 * stays in place. Preference keys are fetched from PreferenceKeys once, in the static block at the
 * end.
 */
package app.monitor.core;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;
import app.db.PreferenceStore;
import app.prefs.PreferenceKeys;

public final class RatePromptManager {

    public static final RatePromptManager INSTANCE = new RatePromptManager();

    /**
     * These are assigned in the static block at the end, which runs after INSTANCE is built, so
     * the constructor must not read them.
     */
    private static final String LAUNCH_COUNT_KEY;
    private static final String LAST_PROMPT_TIME_KEY;

    private RatePromptManager() {}

    public final RateState loadState() {
        PreferenceStore pref = PreferenceStore.INSTANCE;
        // Missing entries default to a count of 0 and a time of 0, which isNeverLaunched and
        // wasRecentlyPrompted treat as never launched and as an unset time.
        return new RateState(
                pref.getInt3(LAUNCH_COUNT_KEY, 0),
                pref.getLong3(LAST_PROMPT_TIME_KEY, 0L));
    }

    public final void recordLaunch() {
        RateState state = loadState();
        PreferenceStore pref = PreferenceStore.INSTANCE;
        // The time check below uses the snapshot read before this write, not the incremented
        // count.
        pref.putInt(LAUNCH_COUNT_KEY, state.getCount() + 1);
        // Stores the time only when none is set yet or the stored one is within 3 seconds.
        if (state.wasRecentlyPrompted()) {
            pref.putLong(LAST_PROMPT_TIME_KEY, System.currentTimeMillis());
        }
    }

    public static final class RateState {
        private final int count;
        private final long promptTime;

        public RateState(int count, long promptTime) {
            this.count = count;
            this.promptTime = promptTime;
        }

        public final int getCount() {
            return count;
        }

        public final long getPromptTime() {
            return promptTime;
        }

        public final boolean isNeverLaunched() {
            return count <= 0;
        }

        public final boolean hasLaunchedBefore() {
            // The test is greater than 1 rather than 0 because the first recordLaunch leaves the
            // count at 1, so this becomes true only from the second launch on.
            return count > 1;
        }

        public final boolean wasRecentlyPrompted() {
            long t = promptTime;
            // The first test catches the default time of 0. The second takes an absolute
            // difference, so a stored time slightly in the future also counts. Example: a time
            // stored 10000 ms before now gives 10000, which is not under 3000, so the result is
            // false.
            return t < 3000L || Math.abs(System.currentTimeMillis() - t) < 3000L;
        }

        // Bit 1 of the mask keeps the current count, bit 2 keeps the current prompt time.
        public static RateState copyWithDefaults(RateState s, int count, long promptTime, int mask, Object __) {
            if ((mask & 1) != 0) count = s.count;
            if ((mask & 2) != 0) promptTime = s.promptTime;
            return s.copyWith(count, promptTime);
        }

        public final int getLaunchCount() {
            return count;
        }

        public final long getTimestamp() {
            return promptTime;
        }

        public final RateState copyWith(int count, long promptTime) {
            return new RateState(count, promptTime);
        }

        @Override
        public String toString() {
            return DecryptKt.decryptString(new byte[]{}, 18) + count
                    + StringDecoder.decrypt(new byte[]{}, 208)
                    + promptTime + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RateState)) return false;
            RateState o = (RateState) other;
            return count == o.count && promptTime == o.promptTime;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, so equal states hash alike.
            return count * 31 + Long.hashCode(promptTime);
        }
    }

    static {
        // The keys are fetched once here and cached for the life of the class.
        PreferenceKeys keys = PreferenceKeys.INSTANCE;
        LAUNCH_COUNT_KEY = keys.getLaunchCountKey();
        LAST_PROMPT_TIME_KEY = keys.getLastPromptTimeKey();
    }
}
