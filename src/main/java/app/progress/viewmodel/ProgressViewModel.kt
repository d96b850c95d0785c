package app.progress.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.model.NamedItemList

/** The tutorial step's state: the percent done and how many steps failed, over the step list it runs. */
class ProgressViewModel : ViewModel() {
    val progress = MutableLiveData<Float>()

    val failureCount = MutableLiveData<Int>()

    // Nothing in the tree gives the tutorial any steps: it runs none.
    fun buildStepSequence(): NamedItemList? = null
}

class ProgressViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProgressViewModel::class.java)) {
            return ProgressViewModel() as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
