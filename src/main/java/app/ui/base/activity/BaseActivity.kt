package app.ui.base.activity

/** The screens' base activity (pre-create hook, permission check, then setupContent): [app.ui.base6.BaseActivity]. */
typealias BaseActivity = app.ui.base6.BaseActivity
