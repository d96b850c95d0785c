/*
 * Bridges LiveData and flows, and launches collectors that stop once a predicate returns exactly
 * true; any other return value keeps collecting. Each helper returns its Job, and a defaulted
 * scope is a fresh one on Dispatchers.Default.
 */
package app.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

fun <T> LiveData<T>.liveDataToStateFlow(scope: CoroutineScope): StateFlow<T?> {
    // Starts from the LiveData's current value, or null if none is set; Lazily begins collecting
    // at the first subscriber and keeps collecting until scope is cancelled.
    return asFlow().stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = this.value
    )
}

// Observes until the predicate returns true, then removes the observer.
fun <T> LiveData<T>.observeUntil(predicate: (T) -> Boolean) {
    // observeForever must be called on the main thread, and if a value is already set, the
    // observer receives it at once.
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            if (predicate(value)) {
                removeObserver(this)
            }
        }
    })
}

fun launchIn(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return CoroutineScope(context).launch(context, start, block)
}

fun <T> StateFlow<T>.mirrorToMutable(scope: CoroutineScope): MutableStateFlow<T> {
    // Collecting a StateFlow never completes, so this copy follows the source until scope is
    // cancelled.
    val mutable = MutableStateFlow(value)

    scope.launch {
        collect(StateFlowCollector(mutable))
    }
    return mutable
}

fun <T> MutableStateFlow<T>.emitAsync(value: T): Job {
    return launchIn {
        emit(value)
    }
}

// Cancels the collecting coroutine once the predicate returns true.
fun <T> Flow<T>.collectUntilMatch(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (T) -> Any
): Job {
    return scope.launch {
        collect(PredicateCancelCollector(predicate, this))
    }
}

fun <T> Flow<T>.collectLatestIn(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    transform: (T) -> Any
): Job {
    return scope.launch {
        collectLatest {
            if (transform(it) == true) {
                // Cancelling the launch coroutine ends collectLatest, so no later values are seen.
                this@launch.cancel()
            }
        }
    }
}
