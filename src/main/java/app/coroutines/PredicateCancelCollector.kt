/*
 * Cancels the given scope the first time predicate returns exactly true for a value; any other
 * result is ignored.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class PredicateCancelCollector<T>(
    private val predicate: (T) -> Any,
    private val scope: CoroutineScope
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (predicate(value) == true) {
            scope.cancel()
        }
    }
}
