/*
 * Makes the playback page's AnimationViewModelFactory reachable under this package.
 */
package app.main.core.viewmodel.animation

typealias AnimationViewModelFactory = app.main.feature.page.playback.AnimationViewModelFactory
