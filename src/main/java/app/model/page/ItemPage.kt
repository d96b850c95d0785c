/*
 * Pairs a media list with one position in it, sent over the EventBus.
 */
package app.model.page

import app.binding.generated2.MediaItem

data class ItemPage(
    val items: List<MediaItem>,
    val pageIndex: Int
)
