/*
 * Lets code in this package name the shared core ad logger.
 */
package app.ads.sdk.model.log

typealias AdLogger = app.ads.core.common.log.AdLogger
