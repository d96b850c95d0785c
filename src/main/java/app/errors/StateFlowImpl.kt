/*
 * A StateFlow that also acts as a MutableSharedFlow: the current value sits in an atomic
 * reference, while collectors read from a replay-one shared flow seeded with the initial value.
 * Every emit path writes the reference first and then publishes, so value can be ahead of what
 * collectors have seen. Equal consecutive values are all delivered, not conflated.
 */
package app.errors

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

class StateFlowImpl<T>(initial: T) : StateFlow<T>, MutableSharedFlow<T> {

    private val valueRef = AtomicReference(initial)
    /**
     * One replay slot plus one extra; with SUSPEND, emit waits on slow collectors once both are
     * full.
     */
    private val sharedFlow = MutableSharedFlow<T>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    ).also {
        it.tryEmit(initial)
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing =
        sharedFlow.collect(collector)

    override suspend fun emit(value: T) {
        valueRef.compareAndSet(valueRef.get(), value)
        sharedFlow.emit(value)
    }

    override fun tryEmit(value: T): Boolean {
        valueRef.compareAndSet(valueRef.get(), value)
        // The lock serialises tryEmit callers; on a full buffer the thread blocks until space
        // frees, so it returns true.
        synchronized(this) {
            // Fall back to a blocking emit when the buffer is full
            if (!sharedFlow.tryEmit(value)) {
                runBlocking { sharedFlow.emit(value) }
            }
        }
        return true
    }

    override val replayCache: List<T> get() = sharedFlow.replayCache
    override val subscriptionCount: StateFlow<Int> get() = sharedFlow.subscriptionCount

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() = sharedFlow.resetReplayCache()

    override val value: T get() = valueRef.get()
}
