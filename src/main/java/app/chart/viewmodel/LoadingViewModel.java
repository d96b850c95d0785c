/*
 * Holds two observable flags, visibility and loading, that a UI observes through the exposed
 * LiveData; the loading value is also kept in a plain field so it can be read without observing.
 */
package app.chart.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.base2.BaseViewModel;

public final class LoadingViewModel extends BaseViewModel {

    private final MutableLiveData<Boolean> visibleData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();

    private boolean isLoading = false;

    public LoadingViewModel() {
        super();
    }

    /**
     * Stands in for a call with a default argument: when bit 0 of mask is set, the given visible
     * is replaced by true; marker is never read.
     */
    public static void setVisible$default(LoadingViewModel viewModel, boolean visible, int mask, Object marker) {
        if ((mask & 1) != 0) {
            visible = true;
        }
        viewModel.setVisible(visible);
    }

    public final void setVisible(boolean visible) {
        visibleData.setValue(visible);
    }

    /**
     * The field is written before the LiveData, so an observer reacting to the new value sees the
     * same value from isLoading().
     */
    public final void setLoading(boolean loading) {
        isLoading = loading;
        loadingData.setValue(loading);
    }

    public final MutableLiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public final MutableLiveData<Boolean> getVisibleData() {
        return visibleData;
    }

    public final boolean isLoading() {
        return isLoading;
    }

}
