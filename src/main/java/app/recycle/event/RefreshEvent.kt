package app.recycle.event

/** Posted on EventBus when the recycle bin's files changed and its lists should reload. */
data class RefreshEvent(val refresh: Boolean)
