package app.ui.toast2

/** The loading dialog the base screens show: the one in app.ui.dialog4. */
typealias LoadingDialog2 = app.ui.dialog4.LoadingDialog2
