/*
 * Turns a flow of Result values into a flow of their contents: a success emits its value
 * downstream, while a failure throws its exception from emit.
 */
package app.errors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps Result values, rethrowing failures.
 */
public class DeepResultUnwrapFlow(
    private val flow: Flow<Any>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(DeepResultUnwrapCollector(collector))
    }

    public class DeepResultUnwrapCollector(
        private val collector: FlowCollector<Any?>
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // The output type is Any? even though upstream values are non-null, because a success
            // may hold null.
            collector.emit((value as Result<*>).getOrThrow())
        }
    }
}
