package app.main.base.ui.fragment

/** The data-binding fragment base with a lazily created view model: app.ui.base2's. */
typealias BaseBindingFragment<T, VM> = app.ui.base2.BaseBindingFragment<T, VM>
