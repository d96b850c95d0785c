/*
 * Wraps a nullable value; requireValue throws NullPointerException when it is null.
 */
package app.errors

open class ValueHolder<T>(val value: T?) {
    fun requireValue(): T = this.value!!
}
