/*
 * Keeps one shared list of media items and posts that same list through versioned live data after
 * it is replaced or after an item is actually removed.
 */
package app.bigfont.scale

import app.binding.generated2.MediaItem
import app.databinding.core.VersionedLiveData

object ActivityTracker {
    private val items = ArrayList<MediaItem>()

    val itemsLiveData = VersionedLiveData<List<MediaItem>>()


    fun setItems(items: List<MediaItem>) {
        this.items.clear()
        this.items.addAll(items)
        itemsLiveData.postValue(this.items)
    }

    fun removeItem(item: MediaItem) {
        // Only a successful removal posts, so removing an item that is not in the list leaves
        // observers untouched.
        if (items.remove(item)) {
            itemsLiveData.postValue(this.items)
        }
    }
}
