/*
 * Makes the common params builder reachable under this package's name as well.
 */
package app.font.core.params

typealias EventParamsBuilder = app.font.common.params.EventParamsBuilder
