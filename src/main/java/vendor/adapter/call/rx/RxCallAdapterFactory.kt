/*
 * Exposes the shared Rx call adapter factory under this package name.
 */
package vendor.adapter.call.rx

typealias RxCallAdapterFactory = rxsupport.retrofit.adapter.call.RxCallAdapterFactory
