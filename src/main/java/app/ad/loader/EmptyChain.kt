/*
 * A shared chain with no items: lookups report empty or absent, and hooks do nothing. Because
 * canContinue is false, dispatchPending leaves appended nodes queued.
 */
package app.ad.loader

import app.ads.request.config.slot.item.Item
import app.codec2.decryptString
import java.util.NoSuchElementException

object EmptyChain : AbstractChain() {

    /**
     * Throws here instead of returning null, unlike getLast.
     */
    override fun getFirst(): Item = throw NoSuchElementException(decryptString(byteArrayOf(), 207))
    override fun createSnapshot(): List<Item> = emptyList<Item>()
    override fun onNodeAdded(node: AdSlot2) {
    }

    override fun getLast(): Item? = null
    override fun size2(): Int {
        return 0
    }

    override fun linkNode(node: Item) {
    }

    override fun contains(element: Item): Boolean = false

    override fun canContinue(): Boolean = false
}
