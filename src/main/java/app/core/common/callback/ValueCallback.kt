/*
 * Lets this package refer to app.core.model.ValueCallback2 as ValueCallback, with the same type
 * argument.
 */
package app.core.common.callback

typealias ValueCallback<T> = app.core.model.ValueCallback2<T>
