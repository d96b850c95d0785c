/*
 * Exposes the shared ad logger type to this package's code.
 */
package app.ad.service.logging.device

typealias AdLogger = app.ads.core.common.log.AdLogger
