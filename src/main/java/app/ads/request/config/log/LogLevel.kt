/*
 * Gives the request config code the ad manager's log levels.
 */
package app.ads.request.config.log

typealias LogLevel = app.ads.manager.log.LogLevel
