package app.sdk.core.analytics

import app.config3.ManagerHolder

/** The analytics module's entry point: AnalyticsHub.manager is its AppManager. */
object AnalyticsHub : ManagerHolder()
