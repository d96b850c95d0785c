package app.ui.detail.binding.variant

/** The device dashboard keeps no state of its own: its view model is the plain [app.viewmodel.DefaultViewModel]. */
typealias DetailBindingVariant = app.viewmodel.DefaultViewModel
