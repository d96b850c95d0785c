package app.binding.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Whether the app's services are on, as the status sources added here last reported it. */
object ServiceStateMonitor {
    private val merged = MediatorLiveData<Boolean>()

    val state: LiveData<Boolean> get() = merged

    fun addSource(source: LiveData<Boolean>) {
        merged.addSource(source) { merged.value = it }
    }
}
