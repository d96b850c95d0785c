package app.flow.error

import app.common.util.NetworkStatus
import app.geo.address.ApiResponse

// The handlers here call these two properties in call form.
internal fun NetworkStatus.isNetworkConnected(): Boolean = isNetworkConnected

internal fun <T> ApiResponse<T>.hasData(): Boolean = hasData
