/*
 * Supplies the media store queries for MediaLoader and forwards finished cursors to it. The loader
 * id selects the query, while processCursor interprets rows by MediaLoader's mediaType.
 */
package app.binding.generated2

import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import app.codec2.decryptString
import app.context2.AppLogger
import com.tk.pws.StringDecoder

class MediaLoaderCallbacks(val mediaLoader: MediaLoader) : LoaderManager.LoaderCallbacks<Cursor> {
    override fun onCreateLoader(loaderId: Int, args: Bundle?): Loader<Cursor> {
        return when (loaderId) {
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                // Images use the two-column projection; video and audio pass null to get every
                // column, including the duration columns processCursor reads.
                CursorLoader(mediaLoader.activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaLoader.projection, null, null, StringDecoder.decode(byteArrayOf(), 19))
            }
            2 -> {
                CursorLoader(mediaLoader.activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, StringDecoder.decode(byteArrayOf(), 110))
            }
            3 -> {
                CursorLoader(mediaLoader.activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, StringDecoder.decode(byteArrayOf(), 248))
            }
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + 10 -> {
                // Id image+10 queries images filtered by a selection built on the file-path
                // column.
                CursorLoader(mediaLoader.activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaLoader.projection, MediaLoader.projection[0] + StringDecoder.decode(byteArrayOf(), 164), null, StringDecoder.decode(byteArrayOf(), 183))
            }
            else -> CursorLoader(mediaLoader.activity)
        }
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        if (cursor == null){
            return
        }
        if (cursor.isClosed){
            return
        }
        // Empty results never reach processCursor, so the callback is not fired and the caller
        // keeps its previous lists.
        if (cursor.count > 0){
            mediaLoader.processCursor(cursor)
        }
        cursor.close()
    }
    override fun onLoaderReset(loader: Loader<Cursor>) {
        AppLogger.logWarning(decryptString(byteArrayOf(), 232))
    }
}
