package app.errors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull

/** The latest result of something (empty until first set), observable as a flow of its values. */
class ResultHolder<T> {
    private val state = MutableStateFlow<Result<T>?>(null)

    var value: T?
        get() = state.value?.getOrNull()
        set(v) { state.value = v?.let { Result.success(it) } }

    fun set(v: T) { state.value = Result.success(v) }
    fun update(v: T) = set(v)
    fun peek(): Result<T>? = state.value
    fun currentResult(): Result<T>? = state.value
    fun current(): Result<T>? = state.value
    fun get(): Result<T>? = state.value

    /** Each result set (success or failure), the current one first. */
    val flow: Flow<Result<T>> get() = state.filterNotNull()
    fun resultFlow(): Flow<Result<T>> = flow
    fun holder(): Observation<T> = observe()

    fun observe(): Observation<T> = Observation(state)

    class Observation<T>(private val source: StateFlow<Result<T>?>) {
        /** Each value set, the current one first. */
        fun flow(): Flow<T> = source.filterNotNull().mapNotNull { it.getOrNull() }
        /** Like [flow], without repeats of the same value. */
        fun valueFlow(): Flow<T> = flow().distinctUntilChanged()
        fun asDataFlow(): Flow<T> = flow()
        fun asFlow(): Flow<T> = flow()
    }
}

typealias CacheStore<T> = ResultHolder<T>
typealias ActivityTracker<T> = ResultHolder<T>
