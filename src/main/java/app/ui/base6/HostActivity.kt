package app.ui.base6

/** The activity a dialog fragment runs its work in: the app's [BaseActivity] with its coroutine scope. */
typealias HostActivity = BaseActivity
