package app.ad.loader

import java.util.LinkedList

abstract class AbstractDispatcher : AdLoaderApi {

    val handlers = LinkedList<AbstractRecyclerFragment>()

    abstract override fun isReady(): Boolean

    /**
     * Offers every pending handler to this dispatcher while it stays ready;
     * handlers that report a match are dropped from the queue.
     */
    fun dispatchPending() {
        synchronized(handlers) {
            val iter = handlers.iterator()
            while (iter.hasNext()) {
                val handler = iter.next()
                if (!isReady()) {
                    break
                }
                if (handler.matches(this@AbstractDispatcher)) {
                    iter.remove()
                }
            }
        }
    }

    override fun registerListener(listener: AbstractRecyclerFragment) {
        synchronized(handlers) { handlers.remove(listener) }
    }

    override fun unregisterListener(listener: AbstractRecyclerFragment) {
        synchronized(handlers) { handlers.add(listener) }
    }

    abstract override fun createLoader(tag: String): AbstractChain
}
