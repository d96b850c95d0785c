package app.data.source2

import android.content.Context
import android.provider.MediaStore
import app.library.model.Tag

/** Lists all the videos of the media store, each row read as [MediaStoreVideoSource] reads it. */
class VideoLoader {
    private val store = MediaStoreVideoSource()

    fun listItems(context: Context): List<Tag>? {
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, store.columnNames(), null, null, null
        ) ?: return null
        return cursor.use { c ->
            buildList {
                while (c.moveToNext()) {
                    store.mapRow(context, c)?.let { add(it) }
                }
            }
        }
    }
}
