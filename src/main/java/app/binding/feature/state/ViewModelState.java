/*
 * Exposes a current Dimension, a LiveData stream of Dimension values and a readiness flag.
 */
package app.binding.feature.state;

import androidx.lifecycle.LiveData;

public interface ViewModelState {
    Dimension getDimension();
    LiveData<Dimension> getDimensions();
    boolean isReady();
}
