/*
 * Exposes one Boolean LiveData; setLiveData uses setValue, so the call must be made on the main
 * thread.
 */
package app.binding.generated2;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.ViewModelBase;

public final class ToggleViewModel extends ViewModelBase {
    public final MutableLiveData<Boolean> liveData = new MutableLiveData<Boolean>();

    public final void setLiveData(boolean value) { liveData.setValue(value);}
    public final MutableLiveData<Boolean> getLiveData() { return liveData; }
}
