package app.device

typealias AdLogger = app.ads.core.common.log.AdLogger
