package app.base.core.context

/** The application context holder under this import path: `AppContext.get()`. */
typealias AppContext = app.binding.core.context.AppContextHolder
