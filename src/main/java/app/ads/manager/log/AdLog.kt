package app.ads.manager.log

import app.ads.core.common.log.AdLogger

/** The ad manager's logger. */
object AdLog {
    @JvmField val logger: AdLogger = AdLogger
}
