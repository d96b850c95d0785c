/*
 * Re-exports the playback package's factory type under this package's name.
 */
package app.main.feature.cache.viewmodel

typealias AnimationViewModelFactory = app.main.feature.page.playback.AnimationViewModelFactory
