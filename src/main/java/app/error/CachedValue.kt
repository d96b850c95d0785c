package app.error

/** Holds one value, built by [createValue] on first use; subclasses forward their calls to it. */
abstract class CachedValue<T> {
    private val lazyValue = lazy { createValue() }
    abstract fun createValue(): T
    val value: T get() = lazyValue.value
    val value2: T get() = lazyValue.value
}
