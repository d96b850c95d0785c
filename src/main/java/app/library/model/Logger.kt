/*
 * Mutable holder for bookmark items, a position, and optional bookmark and recycled-file click
 * callbacks.
 */
package app.library.model

import app.recycle.data.model.RecycledFile

data class Logger(
    var items: List<BookmarkItem>? = null,

    var position: Int = 0,

    var onItemClick: ((BookmarkItem) -> Unit)? = null,

    var onFileClick: ((RecycledFile) -> Unit)? = null

)
