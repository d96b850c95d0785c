package app.context

import app.ui.toast2.ToastUtils

/** Shows [message] as a short toast, as [AppContext.showMessage] does. */
fun showMessage(message: String?) = ToastUtils.showShortToast(message)
