package app.bigfont.scale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.generated2.MediaItem

/** The device's pictures as last loaded, shared by the picture grid and the big-font picture viewer. */
object PicListHolder {
    private val items = MutableLiveData<List<MediaItem>>()

    val itemsLiveData: LiveData<List<MediaItem>> get() = items

    fun setItems(list: List<MediaItem>) = items.postValue(list)
}
