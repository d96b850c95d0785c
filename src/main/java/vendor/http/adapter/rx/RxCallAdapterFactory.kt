/*
 * Makes the shared Rx call adapter factory reachable from this package.
 */
package vendor.http.adapter.rx

typealias RxCallAdapterFactory = rxsupport.retrofit.adapter.call.RxCallAdapterFactory
