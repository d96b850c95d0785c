/*
 * Queries the device media store through a LoaderManager and turns the cursor into a flat media
 * list plus per-directory folders. reload records the type and restarts the loader whose id equals
 * it, MediaLoaderCallbacks builds the query, and a non-empty cursor comes back to processCursor.
 * processCursor reads the shared mediaType field to pick the content collection and extra columns,
 * so it must run for the type last passed to reload. Results reach the caller only through
 * Callback.
 */
package app.binding.generated2

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.loader.app.LoaderManager
import app.codec2.decryptString
import app.context2.AppLogger
import com.tk.pws.StringDecoder
import java.io.File

/**
 * 多媒体加载器
 */
class MediaLoader(val activity: AppCompatActivity) {
    /**
     * Doubles as the loader id; only reload changes it, and processCursor reads it to interpret
     * rows.
     */
    var mediaType: Int = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        private set
    /**
     * When null, processed results are discarded.
     */
    var callback: Callback? = null

    private val loaderManager by lazy { LoaderManager.getInstance(activity) }
    private val callbacks by lazy { MediaLoaderCallbacks(this) }
    fun reload(mediaType: Int) {
        this.mediaType = mediaType
        val loader = loaderManager
        // Destroying first makes initLoader create a new loader and run a fresh query instead of
        // reusing cached results for the same id.
        loader.destroyLoader(mediaType)
        loader.initLoader(mediaType, null, callbacks)
    }

    /**
     * 加载完媒体后的回调
     */
    interface Callback {
        fun onFoldersLoaded(medias: List<MediaItem>, folders: List<MediaFolder>, mediaType: Int)
    }

    fun processCursor(cursor: Cursor) {
        val medias = ArrayList<MediaItem>()
        val folders = ArrayList<MediaFolder>()
        while (cursor.moveToNext()) {
            var folder: MediaFolder? = null
            // Each row's id is appended to the type's collection to form uri1, e.g. id 42 gives
            // that collection URI ending in /42.
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(decryptString(byteArrayOf(), 210)))
            // Null name or path becomes empty; an empty path gives a File with no parent, so the
            // row stays out of folders.
            val title = cursor.getString(cursor.getColumnIndexOrThrow(projection[1])) ?: ""
            val path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) ?: ""
            var uri: Uri? = null
            val collection = when (mediaType) {
                2 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                3 -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            val uri1 = ContentUris.withAppendedId(collection, id)
            val file = File(path)
            var duration:Long = -1
            when (mediaType) {
                // 视频
                2 -> {
                    duration = cursor.getLong(cursor.getColumnIndexOrThrow(decryptString(byteArrayOf(), 135)))
                    // Videos also get a FileProvider URI stored as contentUri; getUriForFile
                    // throws if the path lies outside the provider's configured roots.
                    uri = FileProvider.getUriForFile(activity, activity.packageName + decryptString(byteArrayOf(), 13), file)
                }
                // 音频
                3 -> {
                    duration = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 161)))
                }
            }
            AppLogger.logWarning("$title $duration $path")
            val mediaItem = MediaItem(title, path, uri1,file.length(),duration, uri)
            // Images keep duration -1 and pass; only zero-duration rows and empty or missing files
            // (length 0) are dropped here.
            if (duration != 0L && file.length() > 0){
                medias.add(mediaItem)
            }
            // 按所在目录归类
            val parentFile = file.parentFile
            // Folder grouping is stricter: a 5-byte file is in medias but skipped here, while a
            // zero-duration file of 10 bytes or more still joins a folder.
            if (parentFile == null || !file.exists() || file.length() < 10){
                continue
            }
            // Linear scan by absolute parent path; paths stay unique because a folder is added
            // only when none matched.
            for (tempFolder in folders) {
                if (TextUtils.equals(tempFolder.path, parentFile.absolutePath)) {
                    folder = tempFolder
                }
            }
            if (folder != null) {
                folder.items.add(mediaItem)
            } else {
                val newFolderName = parentFile.name
                val newFolderPath = parentFile.absolutePath
                // The first item seen in a directory becomes its cover.
                folder = MediaFolder(newFolderName, newFolderPath, ArrayList<MediaItem>().apply { add(mediaItem) }, mediaItem)
                folders.add(folder)
            }
        }
        // Fired once after all rows, with both lists in cursor order.
        callback?.onFoldersLoaded(medias, folders, mediaType)
    }
    companion object {
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)
    }
}
