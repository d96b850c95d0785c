/*
 * Makes a route request from a path string through MediaRequest.fromString, callable statically
 * from Java.
 */
package app.router.core.api

import app.activityresult.MediaRequest
import app.router.core.model.RouteRequest

/** Builds route requests: `Router.build(path).navigate(context) { task -> ... }`. */
object Router {
    @JvmStatic
    fun build(path: String): RouteRequest = MediaRequest.fromString(path)
}
