/*
 * Holds one download's request data and mutable state, with checks on its creation age, note text
 * and AdContainer mode.
 */
package app.config.model

data class DownloadTask(
    val type: Int,
    val title: String,
    val url: String,
    var fileName: String,
    var savePath: String,
    var mimeType: String,
    var subtitle: CharSequence,
    var summary: CharSequence,
    var header: String = "",
    var onComplete: (() -> Unit)? = null,
    var createdAt: Long = 0L,
    var mode: AdContainer? = AdContainer.IDLE,
    var note: CharSequence? = null,
    var paused: Boolean = false,
    var size: Long? = 0L,
    var etag: String? = "",
    val resumable: Boolean = true,
    var referrer: String = "",
    var checksum: String = "") {
    // True while the task was created less than five minutes ago
    fun isRecent(): Boolean {
        // With createdAt left at its default 0, the difference is the whole epoch time, so this
        // returns false.
        return System.currentTimeMillis() - createdAt < 300000L
    }

    // Adds a line to the task's note
    fun appendLog(line: CharSequence) {
        // A null note becomes the line itself; otherwise text is joined with no separator, so "a"
        // then "b" gives "ab".
        note = note?.let { "$it$line" } ?: line
    }

    /**
     * A null mode matches neither this check nor isRunning.
     */
    fun isQueued() = mode == AdContainer.QUEUED
    fun isRunning() = mode == AdContainer.RUNNING
}
