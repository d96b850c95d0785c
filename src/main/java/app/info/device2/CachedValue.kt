package app.info.device2

/** Holds one value, built by [createValue] on first use; subclasses forward their calls to it. */
abstract class CachedValue<T> {
    private val lazyValue = lazy { createValue() }
    private var adapter: T? = null
    abstract fun createValue(): T
    val value: T get() = adapter ?: lazyValue.value
    val value2: T get() = value

    /** Puts [adapter] in place of the built value (a logger backend installed at start). */
    fun setAdapter(adapter: T) { this.adapter = adapter }
}
