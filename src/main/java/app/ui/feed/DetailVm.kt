package app.ui.feed

/** The wallpaper category detail screen's view model is [app.binding.cp.CategoryViewModel]. */
typealias DetailVm = app.binding.cp.CategoryViewModel
