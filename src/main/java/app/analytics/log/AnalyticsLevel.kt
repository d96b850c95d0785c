/*
 * Holds the analytics module's shared logger, which writes under the Analytics tag.
 */
package app.analytics.log

import app.log.Logger

/** The analytics module's loggers. */
object AnalyticsLevel {
    @JvmField val SessionTokenStore: Logger = object : Logger() {
        override var tag: String = "Analytics"
    }
}
