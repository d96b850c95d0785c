package app.error

/**
 * Holds one value, built by [createValue] on first use unless one was handed in with [addListener];
 * subclasses forward their calls to it.
 */
abstract class CachedValue<T> {
    private val lazyValue = lazy { createValue() }
    @Volatile
    private var handedIn: T? = null
    abstract fun createValue(): T
    val value: T get() = handedIn ?: lazyValue.value
    val value2: T get() = value

    /** The value that the holder forwards to from now on, in place of the built one (the SDK initialiser's). */
    fun addListener(value: T) {
        handedIn = value
    }
}
