package app.lifecycle.core.observer

/** The worker pool that the page probes submit to: the channel-backed pool written as [AbstractRecyclerFragment]. */
typealias WorkerPool = AbstractRecyclerFragment
