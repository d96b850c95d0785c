package app.ads.request.config.slot.model

/** A queued page task as the observer chain reports it; [Kind] names the reported event. */
interface Item {
    enum class Kind { ENQUEUED, COMPLETED, FAILED }
}
