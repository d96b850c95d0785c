/*
 * Makes the Retrofit Rx call adapter factory importable from app.network.rx as the same class.
 */
package app.network.rx

typealias RxCallAdapterFactory = rxsupport.retrofit.adapter.call.RxCallAdapterFactory
