/*
 * Makes the device package's logger the ad code's common logger.
 */
package app.ads.core.common.log

typealias AdLogger = app.device.AdLogger
