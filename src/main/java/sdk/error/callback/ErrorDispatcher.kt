package sdk.error.callback

import app.activity.lifecycle.ErrorCallback

/** Hands errors that the SDK side reports to the callback the app set at its start. */
object ErrorDispatcher {
    @Volatile
    private var callback: ErrorCallback? = null

    @JvmStatic
    fun setCallback(callback: ErrorCallback) {
        this.callback = callback
    }

    @JvmStatic
    fun dispatch(key: String?, e: Exception?) {
        callback?.onError(key, e)
    }
}
