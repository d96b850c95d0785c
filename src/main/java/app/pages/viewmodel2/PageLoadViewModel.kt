package app.pages.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.model.SortKey

/**
 * The scan result page's list: its items, how many of them are ranked (as a percent), and whether an item
 * may be picked now (the page is interactive and no animation runs).
 */
class PageLoadViewModel : ViewModel() {

    private val items = MutableLiveData<List<SortKey>>()
    private val percent = MutableLiveData<Int>()
    private var playing = false
    private var interactive = true

    fun itemsLiveData(): LiveData<List<SortKey>> = items

    fun percentLiveData(): LiveData<Int> = percent

    fun currentItems(): List<SortKey> = items.value ?: emptyList()

    fun isLoaded(): Boolean = items.value != null && interactive && !playing

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun setInteractive(interactive: Boolean) {
        this.interactive = interactive
    }

    /** Publishes [list] and the share of its items that hold a rank (100 when none is left unranked). */
    fun updateItems(list: List<SortKey>) {
        items.value = list
        val ranked = list.count { it.rank >= 0 }
        percent.value = if (list.isEmpty()) 100 else ranked * 100 / list.size
    }

    /** Gives the item at [index] the next rank and publishes the list again. */
    fun selectItem(list: List<SortKey>, index: Int) {
        val item = list.getOrNull(index) ?: return
        if (item.rank < 0) item.rank = list.count { it.rank >= 0 } + 1
        updateItems(list)
    }
}
