/*
 * Unwraps each upstream Result before passing it on: a success emits its value, possibly null, and
 * a failure throws its exception from emit, stopping collection.
 */
package app.errors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that unwraps Result values, rethrowing failures.
 */
public class NestedResultUnwrapFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(NestedResultUnwrapCollector(collector))
    }

    public class NestedResultUnwrapCollector<T>(
        private val collector: FlowCollector<Any?>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A null or non-Result upstream value fails this cast and throws.
            collector.emit((value as Result<*>).getOrThrow())
        }
    }
}
