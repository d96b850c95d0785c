package app.errors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value on as a Result; values must already be Result instances.
 */
public class BoxingFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(BoxingCollector(collector))
    }

    public class BoxingCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit(value as Result<*>)
        }
    }
}
