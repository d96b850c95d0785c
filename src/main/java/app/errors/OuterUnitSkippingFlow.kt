/*
 * Passes upstream values to the downstream collector unchanged and in order, dropping only the
 * Unit object.
 */
package app.errors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Skips Unit values.
 */
    public class OuterUnitSkippingFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(OuterUnitSkippingCollector(collector))
    }

    public class OuterUnitSkippingCollector<T>(
        private val collector: FlowCollector<Any?>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Null passes this check and is forwarded, since null is not Unit.
            if (value !is Unit) {
                collector.emit(value)
            }
        }
    }
}
