/*
 * Forwards every upstream value to the downstream collector in order, except the Unit object,
 * which is dropped.
 */
package app.errors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Skips Unit values.
 */
    public class DeepUnitSkippingFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(DeepUnitSkippingCollector(collector))
    }

    public class DeepUnitSkippingCollector<T>(
        private val collector: FlowCollector<Any?>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Unit is a single object, so only that object fails this check. Null is not Unit and
            // is forwarded, so the downstream collector accepts Any?.
            if (value !is Unit) {
                collector.emit(value)
            }
            // Unit values are silently dropped - no further propagation
        }
    }
}
