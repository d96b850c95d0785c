/*
 * Builds a new DelegateAdapter on every call and registers a fresh ItemAdapter to render
 * BookmarkItem instances, so callers never share adapter state.
 */
package com.selnedor.ui

import app.function.resolver.DelegateAdapter
import app.library.model.BookmarkItem
import app.ui.list3.ItemAdapter

object AdapterFactory : Function0<DelegateAdapter> {

    override fun invoke(): DelegateAdapter {
        val delegate = DelegateAdapter()
        val adapter = ItemAdapter()

        val bookmarkClass = BookmarkItem::class.java
        delegate.register(bookmarkClass, adapter)

        return delegate
    }
}
