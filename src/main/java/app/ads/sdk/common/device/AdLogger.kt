/*
 * Lets code in this package name the shared core ad logger.
 */
package app.ads.sdk.common.device

typealias AdLogger = app.ads.core.common.log.AdLogger
