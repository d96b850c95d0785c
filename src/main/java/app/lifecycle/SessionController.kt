package app.lifecycle

import android.content.Context
import app.core.common.ActionCallback

/**
 * The usage limiter's store, made with the application. Nothing in the tree shows what confirming or
 * dismissing does, and nothing calls either, so both leave the session as it is.
 */
class SessionController(private val context: Context) : ActionCallback {
    override fun onConfirm() {}

    override fun onDismiss() {}
}
