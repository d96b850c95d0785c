/*
 * Makes the http adapter holder's type available under this package name too.
 */
package app.coroutines.adapter

typealias RxAdapterHolder = app.common.util.http.adapter.RxAdapterHolder
