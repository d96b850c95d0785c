package app.errors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow wrapper that filters out Unit values.
 */
public class UnitSkippingFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(UnitSkippingCollector(collector))
    }

    /**
     * A flow collector that skips Unit values.
     */
    public class UnitSkippingCollector<T>(
        private val collector: FlowCollector<Any>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            if (value !is Unit) {
                collector.emit(value as Any)
            }
            // Silently skip Unit values
        }
    }
}
