package app.common.lib.base.core.ui

/** The binding fragment base under this import path. */
typealias BaseFragment<T> = app.ui.core.common.base.screen.BaseFragment<T>
