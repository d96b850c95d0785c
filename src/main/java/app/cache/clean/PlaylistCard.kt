package app.cache.clean

import app.config.model.SortKey
import app.reader.ads.slot.BaseDialogController

/**
 * A feature controller whose result page lists ranked entries: its scan screen hands them over and the
 * list page shows them. No controller of the tree is one yet.
 */
abstract class PlaylistCard : BaseDialogController() {
    private var entries: List<SortKey>? = null

    val items: List<SortKey>?
        get() = entries

    fun setItems(items: List<SortKey>?) {
        entries = items
    }
}
