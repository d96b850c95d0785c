package app.router.core.download.state

/** The download whose result a [app.router.core.service.interceptor.CallbackService] caller waits for. */
class DownloadState(val requestCode: Int)
