/*
 * Looks up this fetcher's chain in the shared registry's dispatcher by the session key of its task
 * wrapper, optionally narrowed by a label. Each consumed item is marked consumed and then handed
 * to the supplied consumer, so results leave through that callback.
 */
package app.fetch

import app.ad.loader.AbstractChain
import app.ads.request.config.slot.item.Item
import app.codec2.decryptString
import app.config4.ResultInfo
import app.config5.LogTag
import app.log3.Logger
import app.registry.SharedRegistry
import app.request.core.asWrapper
import app.util.function.SingleConsumer

class KeyedFetcher(
    taskInfo: ResultInfo,
    val label: String,
    val consumer: SingleConsumer<Item>
) : BaseFetcher(taskInfo) {

    override fun findHolder(): AbstractChain? {
        val scheduler = getTaskName().asWrapper()
        val request = scheduler.sessionHandle
        // Unlike the base class, a missing session handle is logged before null is returned.
        if (request == null) {
            Logger.warn(LogTag.tagFor(decryptString(byteArrayOf(), 151)), "", getTaskName().toString() + decryptString(byteArrayOf(), 132))
            return null
        }
        Logger.log(LogTag.tagFor(decryptString(byteArrayOf(), 37)), "", getTaskName().toString() + decryptString(byteArrayOf(), 84) + request.key + decryptString(byteArrayOf(), 171) + label + "]")
        // An empty label looks up by key alone; any other label selects the entry stored under
        // that key and label.
        if (label.isEmpty()) {
            return SharedRegistry.INSTANCE.dispatcher.getValue(request.key)
        }
        return SharedRegistry.INSTANCE.dispatcher.getEntry(request.key, label)
    }

    override fun consume(data: Item) {
        Logger.debug(LogTag.tagFor(decryptString(byteArrayOf(), 252)), "", getTaskName().toString() + decryptString(byteArrayOf(), 244) + data.label + decryptString(byteArrayOf(), 185))
        data.markConsumed()
        consumer.accept(data)
    }
}
