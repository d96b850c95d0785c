/*
 * Gives app.ui.base3.BaseFragment, with both type parameters, this package's name.
 */
package app.layout.base.fragment

typealias BaseFragment<VB, VM> = app.ui.base3.BaseFragment<VB, VM>
