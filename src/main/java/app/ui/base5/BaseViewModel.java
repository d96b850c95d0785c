/*
 * Abstract ViewModel that gathers RxJava subscriptions in one CompositeDisposable and, when the
 * ViewModel is cleared, logs under the subclass's simple name and disposes them.
 */
package app.ui.base5;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.codec2.DecryptKt;
import app.logging2.AppLogger;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseViewModel extends ViewModel {
    
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel() {
        new MutableLiveData<>();
    }
    
    @Override
    public void onCleared() {
        super.onCleared();
        AppLogger.debugLegacy(getClass().getSimpleName(), DecryptKt.decryptString(new byte[]{}, 146));
        // clear disposes every added subscription but leaves the container usable, unlike dispose.
        disposables.clear();
    }

}
