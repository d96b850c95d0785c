package app.list.model

import app.ad.loader.AbstractChain
import app.ads.request.config.slot.item.Item
import app.config4.ResultInfo

/**
 * A task run for one request ([resultInfo]): it finds the chain that holds the request's items, takes them
 * from it ([getItems]), keeps those that [transform] lets through and hands them to [publish].
 */
abstract class AsyncTask(val resultInfo: ResultInfo) {

    abstract fun findHolder(): AbstractChain?

    abstract fun getItems(strategy: AbstractChain): List<Item>

    abstract fun transform(list: List<Item>): List<Item>

    abstract fun publish(list: List<Item>)

    /** The task in logs: the request it runs for. */
    fun label(): String = resultInfo.toString()

    fun dispatch() {
        val holder = findHolder() ?: return
        publish(transform(getItems(holder)))
    }
}
