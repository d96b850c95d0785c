/*
 * Applies one boolean result to two global switches, the EventManager opt-out flag and the
 * ActivityTracker debug flag.
 */
package app.settings.impl;

import ad.session.BooleanConsumer;
import app.error.ActivityTracker;
import app.events.core.EventManager;
import app.util.function.SingleConsumer;

public final class EnableSettingImpl extends BooleanConsumer {
    public EnableSettingImpl(SingleConsumer<Boolean> settingsCallback) {
        super(settingsCallback);
    }

    @Override
    public void onResult(boolean isEnabled) {
        // Both setters receive the same value, so true sets both switches and false clears both.
        EventManager.getOptedOut().setOptedOut(isEnabled);
        ActivityTracker.getInstance().setDebug(isEnabled);
    }
}
