/*
 * Exposes the shared ad logger type to this package's code.
 */
package app.ad.sdk.common.log

typealias AdLogger = app.ads.core.common.log.AdLogger
