package app.ui.base2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** View model of the binding screens: a finish request and the loading message they show. */
open class BaseViewModel : ViewModel() {
    class LoadingState(val visible: Boolean, val text: String = "")

    private val finishEvent = MutableLiveData<Boolean>()

    /** Whether the screen is busy loading. */
    val loading = MutableLiveData<Boolean>()
    private val loadingState = MutableLiveData<LoadingState>()

    /** Set true when the screen's data could not be set up. */
    val failureLiveData = MutableLiveData<Boolean>()

    fun getFinishEvent(): MutableLiveData<Boolean> = finishEvent
    fun getLoadingState(): MutableLiveData<LoadingState> = loadingState
}
