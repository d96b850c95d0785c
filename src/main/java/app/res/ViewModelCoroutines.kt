package app.res

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs the block in the view model's scope; any failure is only printed.
fun <T> ViewModel.launch(block: suspend () -> T): Job {
    return viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

// Runs the block in the view model's scope and passes any failure to onError.
fun <T> ViewModel.launchWithErrorHandler(
    block: suspend () -> T,
    onError: (Throwable) -> Unit
): Job {
    return viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            onError(e)
        }
    }
}
