/*
 * Caches a value of type T: getOrCompute returns the stored value or, if it is null, runs compute
 * under a lock and stores the result, while value and replaceValue overwrite it directly.
 */
package app.error

import com.tk.pws.StringDecoder

abstract class JsonCodec<T> {
    companion object {
        @JvmField
        val LOOKUP_KEY = StringDecoder.decode(byteArrayOf(), 252)
    }

    private val lock = Any()

    @Volatile
    private var cachedValue: T? = null


    var value: T?
        get() {
            return cachedValue
        }
        set(value) {
            this.cachedValue = value
        }

    fun getOrCompute(): T {
        val value = cachedValue
        return value ?: synchronized(lock) {
            compute().also {
                this.cachedValue = it
            }
        }
    }

    abstract fun compute(): T

    fun replaceValue(value: T) {
        this.cachedValue = value
    }
}
