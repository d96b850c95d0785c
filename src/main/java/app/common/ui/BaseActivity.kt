package app.common.ui

/** The app's own screens, which the start counts apart from SDK screens: [app.ui.base6.BaseActivity]. */
typealias BaseActivity = app.ui.base6.BaseActivity
