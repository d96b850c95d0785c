/*
 * Wraps a flow so that each upstream value is cast to Result before reaching the downstream
 * collector, keeping order.
 */
package app.errors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Alternative boxing flow implementation.
 */
public class BoxingFlowAlt(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val boxedCollector = BoxingCollectorAlt<Any?>(collector)
        flow.collect(boxedCollector)
    }

    public class BoxingCollectorAlt<T>(private val collector: FlowCollector<Any?>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A non-Result value makes this cast throw, ending collection.
            collector.emit(value as Result<*>)
        }
    }
}
