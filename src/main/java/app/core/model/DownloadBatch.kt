package app.core.model

/** One scan's result: the groups found (each with its tasks) and the running total size. */
class DownloadBatch(
    /** Total bytes found so far. */
    var time: Long = 0L,
    var items: MutableList<MenuItem>? = ArrayList(),
) {
    val timestamp: Long get() = time
    val children: List<MenuItem>? get() = items
    /** Bytes still to clean after deletions. */
    var totalSize: Long = 0L
}

/** A scan's state (100 deleted, 101 progress, 102 error, 103 cancelled, 106 started) and its batch. */
class PositionedItem(var status: Int, val batch: DownloadBatch?)
