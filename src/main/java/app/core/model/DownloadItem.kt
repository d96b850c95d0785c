package app.core.model

/** A found item whose path the junk tree scan filters on. */
data class DownloadItem(val path: String? = null)
