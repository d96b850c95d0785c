/*
 * Delegated property that caches the first non-null result of value, falling back to default when
 * value yields null.
 */
package app.property

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class LazyProperty<T>(
    private val default: Callable<T?>,
    private val value: Callable<T?>,
) : ReadWriteProperty<Any?, T?> {

    private var uninitializedValue: T? = null

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // A null cache, including one set through setValue, makes both callables run again on the
        // next read. If both return null, the !! throws NullPointerException.
        if (uninitializedValue == null) {
            uninitializedValue = value.call()
        }
        if (uninitializedValue == null) {
            uninitializedValue = default.call()
        }
        return uninitializedValue!!
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        uninitializedValue = value
    }
}
