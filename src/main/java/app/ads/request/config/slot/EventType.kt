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
}
