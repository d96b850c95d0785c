/*
 * Gives app.ui.base3.BaseFragment, with its binding and model types, this name.
 */
package app.layout.ui.base

typealias BaseFragment<VB, VM> = app.ui.base3.BaseFragment<VB, VM>
