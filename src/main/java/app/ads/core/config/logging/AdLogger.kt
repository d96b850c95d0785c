/*
 * Exposes the shared ad logger type to this package's code.
 */
package app.ads.core.config.logging

typealias AdLogger = app.ads.core.common.log.AdLogger
