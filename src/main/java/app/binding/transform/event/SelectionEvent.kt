package app.binding.transform.event

/** Posted on the EventBus when the selection of the recycle bin's entries changes. */
data class SelectionEvent(val selected: Boolean)
