/*
 * Forwards each collected value into target, whose emit sets its value without suspending.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class StateFlowCollector<T>(private val target: MutableStateFlow<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        target.emit(value)
    }
}
