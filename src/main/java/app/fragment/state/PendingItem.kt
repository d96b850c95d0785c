package app.fragment.state

import ads.config.remote.AdConfig3.NamedEntry
import ads.config.remote.AdSlotRoute

public data class PendingItem(public var request: NamedEntry, public var name: String, public var title: String, public var value: Any? = null, public var flagged: Boolean = false, public var starred: Boolean = false) {
    /** The page settings its factory's configure step made for this item. */
    public var paramsSnapshot: FragmentSession = FragmentSession()

    public fun toItemDetails(): AdSlotRoute = AdSlotRoute(name, request.channel, request.paths ?: emptyList(), value.toString())

}
