/*
 * Base view model whose helpers start coroutines in viewModelScope, so they end when the view
 * model is cleared, and catch whatever the block throws.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

  // Runs the block in viewModelScope; any error is only printed
  fun <T> launch(block: suspend () -> T): Job = viewModelScope.launch {
    try {
      block()
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
    }
  }

  fun <T> launchWithErrorHandler(
    block: suspend () -> T,
    onThrowable: (t: Throwable) -> Unit,
  ): Job = viewModelScope.launch {
    try {
      block()
    } catch (throwable: Throwable) {
      // Cancellation is rethrown so the coroutine still ends as cancelled and never reaches
      // onThrowable.
      if (throwable is CancellationException) throw throwable
      throwable.printStackTrace()
      onThrowable(throwable)
    }
  }
}
