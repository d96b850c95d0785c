/*
 * Implements StatusProvider by forwarding the enabled-state query to the shared
 * ServiceStateMonitor instance; init keeps no state and does nothing.
 */
package app.binding.state;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.service.api.StatusProvider;

public final class FeatureStateProvider implements StatusProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public LiveData<Boolean> observeEnabled() {
        return ServiceStateMonitor.INSTANCE.getState();
    }
}
