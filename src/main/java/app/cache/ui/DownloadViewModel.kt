package app.cache.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Activity-wide state of the cache clean flow: the running task's name and the size of the selected files. */
class DownloadViewModel : ViewModel() {
    private var taskName: String = ""
    val selectedSizeLiveData = MutableLiveData(0L)

    fun setTaskName(name: String) { taskName = name }

    fun getTotalSize(): Long = selectedSizeLiveData.value ?: 0L
}
