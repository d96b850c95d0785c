package app.flow.error

import app.common.util.NetworkStatus
import app.geo.address.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The handlers and DataRepository call these properties in call form.
internal fun NetworkStatus.isNetworkConnected(): Boolean = isNetworkConnected

internal fun <T> ApiResponse<T>.hasData(): Boolean = hasData

internal fun <T> ApiResponse<T>.isSuccess(): Boolean = isSuccess

internal fun <T> ApiResponse<T>.getData(): T? = data

// Calls a CityApi endpoint in its Java form (a suspend fun's compiled form: the Continuation last, the
// result or COROUTINE_SUSPENDED returned) from a coroutine.
internal suspend inline fun <R> awaitCall(crossinline call: (Continuation<R>) -> Any?): R =
    suspendCoroutineUninterceptedOrReturn { call(it) }
