/*
 * Collects a flow and sends any failure to one error handler.
 */
package app.errors

import app.ads.request.AppContextHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

suspend fun <T> Flow<T>.collectCatching(
    onError: suspend (Throwable) -> Unit = AppContextHolder.defaultErrorHandler(),
    collector: FlowCollector<T>,
) = try {
    // catch only handles upstream failures; exceptions from the collector, or rethrown by onError,
    // reach the outer try.
    this.catch { onError(it) }.collect(collector)
} catch (t: Throwable) {
    onError(t)
}
