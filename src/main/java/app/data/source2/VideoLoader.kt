package app.data.source2

import android.content.Context
import android.provider.MediaStore
import app.library.model.Tag

/** Lists all the videos of the media store, each row read as [MediaStoreVideoSource] reads it. */
class VideoLoader {
    private val store = MediaStoreVideoSource()

    fun listItems(context: Context): List<Tag>? =
        store.listAll(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
}
