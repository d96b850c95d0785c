package app.paging.loader

import androidx.fragment.app.Fragment
import app.auth.model.ParcelableStringPair
import app.chat.pages.viewmodel.ListFragment

/** Makes the keyed list page of a content tab (the tab's pair, or none for the whole keyword). */
object ItemFragmentFactory {

    @JvmStatic
    val adapter: ItemFragmentFactory
        get() = this

    // The paged list fragment is the tree's only page that loads a keyed feed with a title.
    @JvmStatic
    fun create(key: String, pair: ParcelableStringPair?): Fragment = ListFragment.newInstance(key, pair?.first)
}
