package app.viewmodel.state

import androidx.lifecycle.LiveData

/** App-wide view state: whether the app is in the foreground (from the app's activity tracker). */
object AppContextHolder {
    class ViewModelState {
        val eventLiveData: LiveData<Boolean> get() = app.error.ActivityTracker.instance.isForegroundLiveData
    }

    private val state = ViewModelState()
    @JvmStatic fun viewModelState(): ViewModelState = state
}
