/*
 * A placeholder item that always reports FAILED with no result and never expires. Its fail,
 * complete and reset do nothing, so its state cannot change, and priority is only stored.
 */
package app.page.observer

import app.ad.listener.AdHandle
import app.ads.request.config.slot.state.Item
import app.config4.ResultInfo

class NoOpTask(
    override val params: AdHandle,
    override val policy: ResultInfo,
    private val taskId: String,
    val priority: Int
): Item {
    override var cancelled: Boolean = false

    override val state: Item.State
        get() = Item.State.FAILED;
    override val result: Item.Result
        get() = Item.Result.NONE;

    override val id: String
        get() = taskId;

    override fun isExpired(): Boolean {
        // Never expires, it is no-op
        return false;
    }

    override fun fail(reason: String) {

    }

    override fun complete() {

    }

    override fun reset() {

    }

}
