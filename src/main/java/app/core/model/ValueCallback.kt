/*
 * An alias, not a new type, so values of either name are interchangeable.
 */
package app.core.model

typealias ValueCallback<T> = ValueCallback2<T>
