/*
 * Lets this package refer to the ads AdConfig block by another name.
 */
package app.config.remote.model

typealias DensityUtils = app.config.remote.ads.AdConfig
