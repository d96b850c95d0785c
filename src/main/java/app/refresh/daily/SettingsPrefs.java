/*
 * A singleton reads and writes one long and three boolean settings through the shared
 * PreferenceStore, each under a key resolved once when the class loads. Each setter writes under
 * the same key that its matching getter reads, so a value stored by one is read back by the other.
 */
package app.refresh.daily;

import com.tk.pws.StringDecoder;

import app.db.PreferenceStore;
import app.prefs.PrefKeys;

public final class SettingsPrefs {
    public static final SettingsPrefs instance = new SettingsPrefs();
    private static final String sessionKey = PrefKeys.instance.getSessionKey();
    private static final String thirdFlagKey = PrefKeys.instance.getFlagKey();
    /**
     * These keys are decoded during static initialisation, before any getter or setter can run.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[0], 180);
    private static final String firstFlagKey = StringDecoder.decode(new byte[0], 157);
    private static final String secondFlagKey = StringDecoder.decode(new byte[0], 112);

    private SettingsPrefs() {
    }

    public final void setFirstFlag(boolean z) {
        PreferenceStore.instance.putBoolean(firstFlagKey, z);
    }

    public final boolean getFirstFlag() {
        return PreferenceStore.instance.getBoolean(firstFlagKey, false);
    }

    public final void setSecondFlag(boolean z) {
        PreferenceStore.instance.putBoolean(secondFlagKey, z);
    }

    public final void setThirdFlag(boolean z) {
        PreferenceStore.instance.putBoolean(thirdFlagKey, z);
    }

    public final boolean getSecondFlag() {
        // This flag defaults to true when never written, unlike the first and third flags, which
        // fall back to false.
        return PreferenceStore.instance.getBoolean(secondFlagKey, true);
    }

    public final boolean getThirdFlag() {
        return PreferenceStore.instance.getBoolean(thirdFlagKey, false);
    }

    public final void setTimestamp(long j) {
        PreferenceStore.instance.putLong(timestampKey, j);
    }

    public final long getTimestamp() {
        // The fallback of -1 lets callers tell an unset timestamp apart from a stored epoch time.
        return PreferenceStore.instance.getLong(timestampKey, -1L);
    }
}
