package app.page.model

/** Told how a page's ad ended: one call for each [ClickEvent] the page reports (content, error, done, retry). */
interface StateObserver {
    fun onContent()
    fun onError()
    fun onDone()
    fun onRetry()
}
