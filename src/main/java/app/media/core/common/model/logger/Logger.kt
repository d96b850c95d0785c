/*
 * Gives app.common.log.Logger a second name in this package.
 */
package app.media.core.common.model.logger

typealias Logger = app.common.log.Logger
