/*
 * Singleton that records an event for the current font placement, tagged with the current session
 * key.
 */
package app.dispatch2;

import app.account.sync.SessionRepository;
import app.auth.model.Placement;
import app.fontscale.settings.FontSettingsState;

public final class CallbackDispatcher {

    public static final CallbackDispatcher INSTANCE = new CallbackDispatcher();

    private CallbackDispatcher() {
    }

    public final void dispatch(int eventType, boolean shouldWhere) {
        Placement placement = FontSettingsState.getInstance().getCurrentFont();
        // With no current placement the event is dropped and the session key is never read.
        if (placement != null) {
            String currentKey = SessionRepository.getInstance().getCurrentKey();

            placement.recordPlacement(eventType, currentKey, shouldWhere);
        }
    }
}
