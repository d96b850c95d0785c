/*
 * An alias of the project's RxJava 3 call adapter factory under this package.
 */
package net.rx.call.adapter

typealias RxCallAdapterFactory = rxsupport.retrofit.adapter.call.RxCallAdapterFactory
