/*
 * Data-class key pairing an owner tracker with label, tag, port and a reassignable path.
 */
package app.cache.key

import app.ads.request.config.slot.ActivityTracker

data class RequestKey(
    val owner: ActivityTracker,
    val label: String,
    val tagValue: String,
    val portNumber: Int,
    var pathValue: String,
)
