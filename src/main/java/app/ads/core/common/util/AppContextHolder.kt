package app.ads.core.common.util

/** The application context holder of the runtime. */
typealias AppContextHolder = app.runtime.AppContext.AppContextHolder
