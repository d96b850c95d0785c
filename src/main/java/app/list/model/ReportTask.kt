package app.list.model

import app.ad.loader.AbstractChain
import app.ad.loader.AdFilter
import app.ads.request.config.slot.item.Item
import app.config4.ResultInfo

/**
 * A task that waits on the chain of its request ([findHolder]) for one item: [start] offers it to the chain,
 * which hands over its first item as soon as it has one ([consume]); [run] withdraws it again.
 */
abstract class ReportTask(private val taskInfo: ResultInfo) : AdFilter {

    private var holder: AbstractChain? = null

    /** The request this task runs for. */
    fun getTaskName(): ResultInfo = taskInfo

    open fun findHolder(): AbstractChain? = null

    abstract fun consume(data: Item)

    fun start() {
        val chain = findHolder() ?: return
        holder = chain
        chain.append(this)
    }

    fun run() {
        holder?.remove3(this)
        holder = null
    }

    override fun accepts(event: Any?): Boolean {
        val chain = event as? AbstractChain ?: return false
        if (chain.isEmpty2()) return false
        consume(chain.getFirst() ?: return false)
        return true
    }
}
