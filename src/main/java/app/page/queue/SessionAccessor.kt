/*
 * Reads the owner's cached current ad; currentPriority returns its handle's priority, or -1 when
 * there is no ad or no handle.
 */
package app.page.queue

import app.page.core.model.ad.bid.LoadedAd

class SessionAccessor(
    private val owner: ProbeController,
) {
    fun currentAd(): LoadedAd? = owner.adCache().current()
    fun currentPriority(): Int = owner.adCache().current()?.handle()?.priority() ?: -1
}
