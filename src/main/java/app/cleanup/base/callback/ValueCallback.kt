/*
 * Exposes app.core.model.ValueCallback2 under this package's callback name.
 */
package app.cleanup.base.callback

typealias ValueCallback<T> = app.core.model.ValueCallback2<T>
