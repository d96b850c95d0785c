package app.dispatch2;

import app.account.sync.SessionRepository;
import app.auth.model.Placement;
import app.fontscale.settings.FontSettingsState;

public final class CallbackDispatcher {

    public static final CallbackDispatcher INSTANCE = new CallbackDispatcher();

    private CallbackDispatcher() {
    }

    public final void dispatch(int eventType, boolean shouldWhere) {
        Placement placement = FontSettingsState.Companion.getModuleHolder().getPlacement();
        if (placement != null) {
            String currentKey = SessionRepository.Companion.getRepository().getCurrentKey();

            placement.recordPlacement(eventType, currentKey, shouldWhere);
        }
    }
}
