package app.ads.request.config.slot.item

import app.cache.key.StatusRecord
import app.config4.ResultInfo

/**
 * A loaded ad waiting in a slot's chain ([app.ad.loader.AbstractChain]): its id and label, the result it was
 * loaded with, the status record that ranks it, and the state the chain last gave it.
 */
class Item(val id: String, val label: String, private val title: String, val resultInfo: ResultInfo, val record: StatusRecord) {
    /** Pinned items sort after the others whatever their priority. */
    var isPinned = false
    var state = ""
        private set
    private var consumed = false

    fun title() = title

    fun updateState(state: String) {
        this.state = state
    }

    /** Still offered: not handed out yet. */
    fun isVisible() = !consumed

    fun markConsumed() {
        consumed = true
    }
}
