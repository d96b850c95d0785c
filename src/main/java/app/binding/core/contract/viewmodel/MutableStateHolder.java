/*
 * Takes the Application at initialization and exposes a writable loading flag.
 */
package app.binding.core.contract.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

public interface MutableStateHolder {
    void initialize(Application application);

    MutableLiveData<Boolean> getLoading();
}
