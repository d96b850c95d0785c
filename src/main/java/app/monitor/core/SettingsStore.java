/*
 * Gives singleton access to a time value kept in PreferenceStore, which reads as 0 when unset,
 * plus an enabled flag that reports whether AppStarter is initialized.
 */
package app.monitor.core;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;
import app.db.PreferenceStore;

public final class SettingsStore {

    public static final SettingsStore INSTANCE = new SettingsStore();

    private SettingsStore() {}

    public final boolean isEnabled() {
        return AppStarter.instance.isInitialized();
    }

    public final long getStoredTime() {
        return PreferenceStore.INSTANCE.getLong3(
                DecryptKt.decryptString(new byte[]{}, 56), 0L);
    }

    public final void setStoredTime(long value) {
        PreferenceStore.INSTANCE.putLong(
                com.tk.pws.StringDecoder.decrypt(new byte[]{}, 104), value);
    }
}
