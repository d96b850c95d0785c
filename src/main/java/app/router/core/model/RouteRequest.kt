package app.router.core.model

/** A route request under this import path: the app's request for one route url. */
typealias RouteRequest = app.activityresult.MediaRequest
