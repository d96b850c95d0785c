package app.ads.request.config.slot

/**
 * The events and states an ad session and its page/feed requests pass through. Each constant is one flag;
 * [hasFlag] and [matches] compare flags, and [isFinal] marks the events after which a session reports nothing.
 */
enum class EventType {
    IDLE, PENDING, SESSION, LOAD, LOADED, SHOW, SHOWN, ATTACH, ATTACHED, DETACH, DETACHED,
    CLICK, CLICKED, REWARD, REWARDED, SKIP, SKIPPED, CLOSE, CLOSED, CANCEL, TIMEOUT, FAILED, ERROR,
    REPORT, WARNING, SUCCESS, TRANSFER,
    PAGE_DONE, CONTENT_DONE, PAGE_REFRESH, CONTENT_ONLY, ERROR_ONLY, EMPTY_ONLY, RETRY_ONLY,
    REQUEST, LOAD_FAILED, SHOW_FAILED;

    val flag: Long get() = 1L shl ordinal

    /** The number reports carry for the event. */
    val code: Int get() = ordinal

    val isFinal: Boolean
        get() = this == CLOSED || this == FAILED || this == ERROR || this == TIMEOUT || this == CANCEL

    fun hasFlag(other: EventType): Boolean = flag and other.flag != 0L

    fun matches(other: EventType): Boolean = hasFlag(other)

    /** The step of an ad's life the event belongs to: requested, loading (and its errors), attached, shown (and what a shown ad reports), ended. */
    val priority: Int
        get() = when (this) {
            LOAD, LOADED, LOAD_FAILED, REPORT, WARNING, ERROR, FAILED, TIMEOUT -> 1
            ATTACH, ATTACHED -> 2
            SHOW, SHOWN, SHOW_FAILED, CLICK, CLICKED, REWARD, REWARDED, SKIP, SKIPPED -> 3
            CLOSE, CLOSED, DETACH, DETACHED, CANCEL -> 4
            else -> 0
        }

    /** The event is [other], its past form, or, for SHOW, any event of a shown ad. */
    fun isRelatedTo(other: EventType): Boolean =
        this == other || name.startsWith(other.name) || (other == SHOW && priority == SHOW.priority)

    /** An event that ends an ad: a final one, its close, or a reported error. */
    val isAdEvent: Boolean
        get() = isFinal || this == CLOSE || this == REPORT || this == LOAD_FAILED || this == SHOW_FAILED
}
