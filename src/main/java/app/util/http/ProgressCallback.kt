package app.util.http

/** Download progress of a response body read through [ProgressResponseBody], and the request's end. */
interface ProgressCallback {
    fun update(progressBytes: Long, totalBytes: Long, totalLength: Long)
    fun onFailed(e: Throwable)
    fun onSuccess(success: Boolean)
    fun onClose()
}
