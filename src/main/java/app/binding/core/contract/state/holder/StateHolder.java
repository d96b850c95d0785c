/*
 * Exposes loading and error flags as LiveData alongside load, reset, release and resume
 * operations.
 */
package app.binding.core.contract.state.holder;

import androidx.lifecycle.LiveData;

public interface StateHolder {
    LiveData<Boolean> isLoading();
    LiveData<Boolean> isError();

    void load();
    void reset();

    void release();
    void resume();
}
