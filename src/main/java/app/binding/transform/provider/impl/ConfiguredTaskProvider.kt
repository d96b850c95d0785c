/*
 * Builds a FileTask over either one bookmark or a list of bookmarks, passing along the context and
 * the optional CacheEvent callback.
 */
package app.binding.transform.provider.impl

import android.content.Context
import app.library.model.BookmarkItem
import app.library.model.CacheEvent
import app.binding.transform.provider.BindingProvider
import app.binding.transform.provider.Task
import app.binding.transform.provider.Task.ValueHolder

/**
 * The primary constructor leaves items unset, so createProvider needs an instance made through a
 * secondary constructor; otherwise reading the lateinit field throws
 * UninitializedPropertyAccessException.
 */
class ConfiguredTaskProvider(
    var context: Context,
    var callback: ((CacheEvent) -> Unit)? = null)
    : BindingProvider {

    // Holds either a single bookmark or a list of bookmarks
    private lateinit var items: Any

    constructor(items: List<BookmarkItem>,
                context: Context,
                callback: ((CacheEvent) -> Unit)? = null) : this(context, callback) {
        this.items = items
    }

    constructor(bookmark: BookmarkItem,
                context: Context,
                callback: ((CacheEvent) -> Unit)? = null) : this(context, callback) {
        this.items = bookmark
    }

    override fun createProvider(): Task {
        return FileTask(ValueHolder(this.items), context, callback)
    }
}
