package app.errors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Skipping flow that keeps Unit emissions from reaching the collector.
 */
public class NestedUnitSkippingFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(NestedUnitSkippingCollector(collector))
    }

    public class NestedUnitSkippingCollector<T>(
        private val collector: FlowCollector<Any>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Skip Unit values
            if (value !is Unit) {
                collector.emit(value as Any)
            }
        }
    }
}
