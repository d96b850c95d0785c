package app.activity.lifecycle

/** Receives errors that the SDK side reports under a key. */
interface ErrorCallback {
    fun onError(key: String?, e: Exception?)
}
