/*
 * Holds an item together with an Item.Kind state as a simple value pair.
 */
package app.page.observer

import app.ads.request.config.slot.model.Item

internal class ObserverBinding(
    val node: Item,
    val state: Item.Kind,
)
