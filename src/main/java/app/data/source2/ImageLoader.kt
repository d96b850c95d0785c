package app.data.source2

import android.content.Context
import android.provider.MediaStore
import app.library.model.Tag

/** Lists all the pictures of the media store, each row read as [ImageStore] reads it. */
class ImageLoader {
    private val store = ImageStore()

    fun listItems(context: Context): List<Tag>? {
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, store.columnNames(), null, null, null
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
