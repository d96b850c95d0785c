package app.data.source2

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.library.model.Tag

/** Lists all the pictures of the media store, each row read as [ImageStore] reads it. */
class ImageLoader {
    private val store = ImageStore()

    fun listItems(context: Context): List<Tag>? =
        store.listAll(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
}

/** Every row of the media store collection [uri], each read as this source reads it; null when the query fails. */
internal fun RecordSource<Tag>.listAll(context: Context, uri: Uri): List<Tag>? {
    val cursor = context.contentResolver.query(uri, columnNames(), null, null, null) ?: return null
    return cursor.use { c ->
        buildList {
            while (c.moveToNext()) {
                mapRow(context, c)?.let { add(it) }
            }
        }
    }
}
