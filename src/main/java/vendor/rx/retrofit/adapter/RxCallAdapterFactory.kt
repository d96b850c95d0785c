/*
 * Gives this package its own name for the shared Rx call adapter factory.
 */
package vendor.rx.retrofit.adapter

typealias RxCallAdapterFactory = rxsupport.retrofit.adapter.call.RxCallAdapterFactory
