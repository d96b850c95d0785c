/*
 * Task whose work depends on the payload type. For one BookmarkItem, it copies the item's file to
 * a path under the StorageHelper base directory and syncs the item through the image or video
 * store. On success it records a RecycledFile in CacheDatabase and forwards the event. For a list,
 * it deletes the items through ImageStore and forwards success or badRequestCode to the optional
 * callback. Every path returns true.
 */
package app.binding.transform.provider.impl

import android.content.Context
import app.binding.transform.provider.Task
import app.codec2.decryptString
import app.data.source2.ImageStore
import app.data.source2.MediaStoreVideoSource
import app.helpers.FileRemover
import app.library.model.BookmarkItem
import app.library.model.CacheEvent
import app.logging2.AppLogger
import app.recycle.data.model.RecycledFile
import app.ui.util.CacheDatabase
import app.ui.util.StorageHelper
import com.tk.pws.StringDecoder

class FileTask(
    private val holder: Task.ValueHolder,
    var context : Context,
    var callback: ((CacheEvent) -> Unit)? = null
) : Task {

    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 118)
    }

    /**
     * Anything that is not an image, video or otherwise, goes to MediaStoreVideoSource.
     */
    private fun handleEntry(entry: BookmarkItem, callback: ((CacheEvent) -> Unit)) {
        //process the image and video event
        if (entry.isImage()) {
            ImageStore().syncItems(context = context, tag = entry, callback)
        } else {
            MediaStoreVideoSource().syncItems(context = context, item = entry, callback)
        }
    }

    /**
     * Every item in the list is deleted through ImageStore, whatever its media type.
     */
    private fun handleList(list: List<BookmarkItem>, callback: ((CacheEvent) -> Unit)) {
        val imageStore  =  ImageStore()
        imageStore.deleteItems(context, tags = list, callback)
    }

    /**
     * Returns null when there is no base directory. Otherwise it joins the base path and the
     * relative path with a slash: base /base and relative a/b.jpg give /base/a/b.jpg.
     */
    private fun resolveFilePath(path: String): String? {
        val baseDir = StorageHelper.baseDir() ?: return null
        val relative = StorageHelper.relativePath(path)
        return baseDir.absolutePath + "/" + relative
    }

    override fun execute(): Boolean {
        AppLogger.infoLegacy(
            decryptString(byteArrayOf(), 194),
            StringDecoder.decode(byteArrayOf(), 13)
        )
        // Payloads that are neither a BookmarkItem nor a List are ignored, and execute still
        // returns true.
        when (holder.value) {
            is BookmarkItem -> {
                val fileItem = holder.value as BookmarkItem
                // A null filePath skips all work, with no copy and no callback.
                fileItem.filePath()?.let { filePath ->
                    val originalPath = resolveFilePath(filePath) ?: return true
                    // Local function that captures fileItem and originalPath, so each sync event
                    // can build its record from them.
                    fun performCallback(event: CacheEvent) {
                        when (event) {
                            CacheEvent.success -> {
                                // mimeType stays null for items that are neither image nor video.
                                val mimeType = when {
                                    fileItem.isImage() -> decryptString(byteArrayOf(), 148)
                                    fileItem.isVideo() -> StringDecoder.decode(byteArrayOf(), 126)
                                    else -> null
                                }
                                // fileId must be non-null here, or the !! throws
                                // NullPointerException inside the sync callback. The timestamp is
                                // the moment the record is built.
                                val fileDataHolder = RecycledFile(
                                    fileItem.fileId()!!,
                                    originalPath,
                                    fileItem.size(),
                                    mimeType,
                                    System.currentTimeMillis()
                                )
                                CacheDatabase.getInstance().insert(fileDataHolder)
                                callback?.invoke(event)
                            }
                            // The callback is told first, then the source file at filePath is
                            // deleted, not the copy at originalPath.
                            CacheEvent.badRequestCode -> {
                                callback?.invoke(event)
                                //delete the data..
                                FileRemover.delete(fileItem.filePath())
                            }
                            else -> {/* no-op */}
                        }
                    }
                    
                    AppLogger.infoLegacy(
                        StringDecoder.decode(byteArrayOf(), 243),
                        decryptString(byteArrayOf(), 140) + originalPath
                    )
                    
                    // The item is synced only if the copy succeeds. A failed copy produces no
                    // callback at all.
                    val isSuccess = StorageHelper.copyFile(fileItem.filePath()!!, originalPath)
                    
                    AppLogger.infoLegacy(
                        decryptString(byteArrayOf(), 14),
                        decryptString(byteArrayOf(), 162) + isSuccess
                    )
                    if (isSuccess) {
                        handleEntry(fileItem) { event ->
                            performCallback(event)
                        }
                    }
                }
            }
            is List<*> -> {
                AppLogger.infoLegacy(
                    decryptString(byteArrayOf(), 6),
                    StringDecoder.decode(byteArrayOf(), 234) + holder.value
                )
                //handle the delete event
                handleList(list = holder.value as List<BookmarkItem>) { event ->
                    when (event) {
                        CacheEvent.success ->{
                            callback?.invoke(CacheEvent.success)
                        }
                        CacheEvent.badRequestCode ->{
                            callback?.invoke(CacheEvent.badRequestCode)
                        }
                        else ->{

                        }
                    }
                }
            }
        }
        return true
    }
}
