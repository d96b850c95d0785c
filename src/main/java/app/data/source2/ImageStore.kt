/*
 * Reads, inserts and deletes images through the platform MediaStore images collection and turns
 * cursor rows into BookmarkItem objects. getCollectionUri picks the collection for every query,
 * insert and delete. columnNames supplies the projection that mapRow reads back, so mapRow can
 * only use columns listed there. exists2 copies a file into the DCIM folder and registers it,
 * while syncItems and deleteItems remove rows by id and fall back to a system consent dialog
 * through the caller's Activity when the platform refuses. The three loaders share mapRow and the
 * same item filter, and differ only in selection and paging.
 */
package app.data.source2

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import app.codec2.decryptString
import app.common.util.FileUtils2
import app.library.model.BookmarkItem
import app.library.model.CacheEvent
import app.library.model.Tag
import app.logging2.AppLogger
import com.tk.pws.StringDecoder.decode
import java.io.File

class ImageStore: RecordSource<BookmarkItem>{

    companion object {
        val TAG =  decode(byteArrayOf(), 93)
    }

    private fun getCollectionUri(): Uri {
        // On API 29 (Q) and later the collection is built for a decoded volume name. Earlier
        // versions use the fixed external images URI.
        val collection = if (isScopedStorageAvailable()) {
            MediaStore.Images.Media.getContentUri(decode(byteArrayOf(), 245))
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        return collection
    }

    /**
     * The new row stores the file name under two keys and the same timestamp under three keys,
     * plus a 0 flag, the absolute path and the byte length.
     */
    private fun buildContentValues(context: Context, file: File, time: Long): ContentValues {
        val values = ContentValues()
        values.put(decode(byteArrayOf(), 87), file.name)
        values.put(decryptString(byteArrayOf(), 14), file.name)
        values.put(decryptString(byteArrayOf(), 42), decode(byteArrayOf(), 221))
        values.put(decryptString(byteArrayOf(), 108), time)
        values.put(decode(byteArrayOf(), 193), time)
        values.put(decryptString(byteArrayOf(), 22), time)
        values.put(decode(byteArrayOf(), 178), 0)
        values.put(decode(byteArrayOf(), 123), file.absolutePath)
        values.put(decode(byteArrayOf(), 138), file.length())
        return values
    }

    private fun onScanCompleted(path: String, uri: Uri?) {

    }

    /**
     * Q is API 29. This check also gates the consent-dialog recovery in both delete paths.
     */
    private fun isScopedStorageAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * fileName is treated as a source path and copied into DCIM under the name
     * FileUtils2.getFileName derives from it. The result is always true, because the copy, the
     * insert result and the scan outcome are never checked.
     */
    override fun exists2(
        context: Context,
        fileName: String
    ): Boolean {
        val resolver = context.contentResolver
        val file = File("${FileUtils2.getDcimDirectory()}/${FileUtils2.getFileName(fileName)}")
        val dest = file.absolutePath
        // The copy has to finish before buildContentValues reads file.length(), or the stored size
        // would describe whatever was at dest before, or be 0 if nothing was there.
        FileUtils2.copyFile(fileName, dest)
        val values = buildContentValues(context, file, System.currentTimeMillis())
        resolver.insert(getCollectionUri(), values)

        // The scan runs asynchronously, and its callback arrives after exists2 has already
        // returned.
        MediaScannerConnection.scanFile(context, arrayOf(file.path), emptyArray()) {
                path, uri ->
            onScanCompleted(path, uri)
        }
        return true
    }

    /**
     * Always returns null, so callers must handle a null list.
     */
    override fun listItems(context: Context): List<Tag>? {
        return null
    }

    override fun syncItems(
        context: Context,
        tag: BookmarkItem,
        listener: ((CacheEvent) -> Unit)?
    ): Int{
        // A missing path returns 0 before the resolver is touched. The id is force-unwrapped
        // outside the try below, so a null id throws to the caller instead of being caught.
        if (tag.path.isNullOrEmpty()){
            return 0
        }
        val applicationContext = context.applicationContext
        val resolver = applicationContext.contentResolver
        val collection = getCollectionUri()
        val uri = ContentUris.withAppendedId(collection,  tag.id!!)
        val affectedRows: Int
        try {
            // Deletes through the single-row URI. The count returned is normally 0 or 1.
            affectedRows = resolver.delete(uri, null, null)
            AppLogger.infoLegacy(decryptString(byteArrayOf(), 129), decryptString(byteArrayOf(), 92)+tag.path)
        }
        catch (e: Exception){
            // On scoped storage the user has to grant the deletion of items owned by other apps
            if (isScopedStorageAvailable() && e is RecoverableSecurityException && context is Activity){
                // Recovery runs only when all three conditions hold; otherwise the failure is just
                // logged. Request code 100 is what the Activity receives as the result, and the
                // bundle goes in the options argument. Either way 0 is returned and DELETED is not
                // fired, so the caller must retry after consent.
                val bundle = Bundle()
                bundle.putString(decryptString(byteArrayOf(), 10), tag.path)
                val intent = e.userAction.actionIntent.intentSender
                context.startIntentSenderForResult(
                    intent,
                      100, null, 0, 0, 0, bundle)
                listener?.invoke(CacheEvent.PERMISSION_REQUIRED)
            }
            AppLogger.infoLegacy(decryptString(byteArrayOf(), 78), decode(byteArrayOf(), 142)+tag.path)
            return 0
        }
        // DELETED fires even when affectedRows is 0, for example when the row was already gone.
        listener?.invoke(CacheEvent.DELETED)
        return affectedRows
    }

    fun deleteItems(
        context: Context,
        tags: List<BookmarkItem>,
        listener: ((CacheEvent) -> Unit)?
    ) {
        val applicationContext = context.applicationContext
        val resolver = applicationContext.contentResolver
        val uris: MutableList<Uri> = mutableListOf()
        // Every id is force-unwrapped before any deletion starts, so one null id throws and
        // nothing is deleted.
        tags.forEach {  delete ->
            val collection =  getCollectionUri()
            val uri = ContentUris.withAppendedId(collection,  delete.id!!)
            uris.add(uri)
        }
        // On R (API 30) and later, one system request covers the whole batch. The listener is not
        // called in this branch, and the outcome reaches the Activity under request code 100. With
        // a non-Activity context nothing is launched.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.R){
            AppLogger.infoLegacy(decode(byteArrayOf(), 56), decode(byteArrayOf(), 3))
            val asset = MediaStore.createDeleteRequest(resolver, uris)
            if (context is Activity) {
                context.startIntentSenderForResult(
                    asset.intentSender,
                    100, null, 0, 0, 0, null)
            }
        }
        else {
            AppLogger.infoLegacy(decryptString(byteArrayOf(), 38), decryptString(byteArrayOf(), 113)
                    +uris)
            // Before R, each item is deleted separately and each failure is caught, so the
            // remaining items are still tried. Because R and later take the other branch, the
            // recovery below can only run on API 29.
            for (item in tags){
                try {
                    val collection =  getCollectionUri()
                    val uri = ContentUris.withAppendedId(collection,  item.id!!)
                    resolver.delete(uri, null, null)
                }
                catch (e: Exception){
                    // On scoped storage the user has to grant the deletion of items owned by other apps
                    if (isScopedStorageAvailable() && e is RecoverableSecurityException && context is Activity){
                        val bundle = Bundle()
                        bundle.putString(decode(byteArrayOf(), 32), item.path)
                        val intent = e.userAction.actionIntent.intentSender
                        context.startIntentSenderForResult(
                            intent,
                            100, null, 0, 0, 0, bundle)
                        listener?.invoke(CacheEvent.PERMISSION_REQUIRED)
                    }
                }
            }
            // Fires once after the loop, even if some items failed or are waiting for consent.
            listener?.invoke(CacheEvent.DELETED)
        }
    }

    override fun columnNames(): Array<String> {
        val columns: MutableList<String> = ArrayList<String>()
        // mapRow looks columns up by name, so the order here does not affect it.
        columns.add(decode(byteArrayOf(), 9))
        columns.add(decode(byteArrayOf(), 148))
        columns.add(decryptString(byteArrayOf(), 115))
        columns.add(decryptString(byteArrayOf(), 135))
        columns.add(decryptString(byteArrayOf(), 41))
        columns.add(decode(byteArrayOf(), 85))
        columns.add(decode(byteArrayOf(), 84))
        columns.add(decode(byteArrayOf(), 175))
        columns.add(decryptString(byteArrayOf(), 124))
        columns.add(decryptString(byteArrayOf(), 132))
        columns.add(decode(byteArrayOf(), 231))
        columns.add(decode(byteArrayOf(), 254))
        return columns.toTypedArray()
    }

    override  fun mapRow(context: Context, cursor: Cursor): BookmarkItem? {
        val id: Long =  cursor.getLong(cursor.getColumnIndex(decode(byteArrayOf(), 173)))
        val path = cursor.getString(cursor.getColumnIndex(decryptString(byteArrayOf(), 188)))
        // Rows with an empty path, a negative id or no file on disk are rejected. The existence
        // check costs one filesystem call per row.
        if (path.isNullOrEmpty() || id < 0 || !File(path).exists()){
            return null;
        }
        val itemTitle: Long =  cursor.getLong(cursor.getColumnIndex(decryptString(byteArrayOf(), 98)))
        val itemLink = cursor.getString(cursor.getColumnIndex(decryptString(byteArrayOf(), 149)))
        val itemDate = cursor.getString(cursor.getColumnIndex(decryptString(byteArrayOf(), 91)))
        val itemSiteTitle = cursor.getString(cursor.getColumnIndex(decode(byteArrayOf(), 113)))
        val itemDescription = cursor.getString(cursor.getColumnIndex(decode(byteArrayOf(), 249)))
        // The size is multiplied by 1000 when stored, e.g. 2048 becomes 2,048,000.
        val itemSize: Long =  cursor.getLong(cursor.getColumnIndex(decryptString(byteArrayOf(), 110)))
        val width = cursor.getLong(cursor.getColumnIndex(decryptString(byteArrayOf(), 63)))
        val height = cursor.getLong(cursor.getColumnIndex(decode(byteArrayOf(), 125)))
        // A row with zero width or zero height is dropped.
        if (width == 0L || height == 0L){
            return null
        }
        val tag = BookmarkItem(itemTitle, itemHeadline = itemLink, originLink = path,
                                    itemSize = itemSize * 1000, category_title = itemDescription,
                                        id = id,
                                        ffdi = itemDate,
                                        itemGuid = itemSiteTitle)
        return tag
    }

    override fun queryPage(context: Context, folderPath: String, offset: Int, limit: Int): List<BookmarkItem> {
        val items = mutableListOf<BookmarkItem>()
        val collection = getCollectionUri()
        val projection = columnNames()
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        // When folderPath equals the decoded value, no selection is applied and the whole
        // collection is read.
        if (folderPath != decode(byteArrayOf(), 78)){
            selection =  decryptString(byteArrayOf(), 96)
            selectionArgs = arrayOf(folderPath)
        }
        val sortOrder =  decryptString(byteArrayOf(), 4)
        try {
            val cursor = context.applicationContext
                .contentResolver
                .query(
                    collection, projection, selection, selectionArgs, sortOrder)
            cursor?.let {
                // offset is the 1-based page number, as the callers pass it
                val first = ((offset - 1).toLong() * limit).coerceIn(0L, Int.MAX_VALUE.toLong())
                // The cursor is parked one row before first so the loop's moveToNext lands on
                // first, and page 1 parks at -1, before the first row. With offset 3 and limit 20,
                // first is 40 and positions 40 to 59 are read. An offset of 0 or below clamps to
                // 0, like page 1.
                cursor.moveToPosition(first.toInt() - 1)
                // The bound uses Long arithmetic so first + limit cannot overflow Int. Rejected
                // rows still use up a slot, so a page can hold fewer than limit items.
                while (cursor.position + 1L < first + limit && cursor.moveToNext()) {
                    val item = mapRow(context, cursor)
                    item?.let {
                        // An item is skipped only when it is a directory and isShowHidden() is
                        // true. Kept items must also have a positive size().
                        if (!it.isDirectory || !it.isShowHidden()) {
                            if (it.size() > 0){
                                items.add(it)
                            }
                        }
                    }
                }
                cursor.close()
            }
        }
        catch (e: Exception){
           // The failure is logged and the items collected so far are returned.
           AppLogger.infoLegacy(decryptString(byteArrayOf(), 140), decode(byteArrayOf(), 50)
                   +e.message)
        }
        return items
    }

    fun loadItemsByFolderPage(context: Context, topFolder: String, offset: Int, limit: Int): MutableList<BookmarkItem> {
        val items = mutableListOf<BookmarkItem>()
        val contentResolver = context.contentResolver
        val selection =  decode(byteArrayOf(), 152)
        val selectionArgs = arrayOf(topFolder)
        val sortFormat = decryptString(byteArrayOf(), 26)
        val projection =  columnNames()
        val collection = getCollectionUri()
        try {
            val cursor = contentResolver.query(collection, projection, selection, selectionArgs, sortFormat)
            // The page math is the same as in queryPage, but the cursor moves to first itself,
            // because the do-while reads the current row before advancing. With offset 2 and limit
            // 10, positions 10 to 19 are read.
            val first = ((offset - 1).toLong() * limit).coerceIn(0L, Int.MAX_VALUE.toLong())
            cursor?.let {
                // use closes the cursor even when mapRow throws.
                it.use {
                    it.moveToPosition(first.toInt())
                    do {
                        val item = mapRow(context, it)
                        item?.let {
                            if (!it.isDirectory || !it.isShowHidden()) {
                               if (it.size() > 0){
                                   items.add(it)
                               }
                            }
                        }
                    } while (it.position + 1L < first + limit && !it.moveToNext().not())
                    if (!it.isClosed) {
                        it.close()
                    }
                }
            }
        }
        catch  (e: Exception){
            // Any exception is logged, and the items gathered before it are returned.
            AppLogger.infoLegacy( decode(byteArrayOf(), 116),
                decode(byteArrayOf(), 30)+e.message)
        }

        return items
    }

    /**
     * Unpaged variant that returns every matching row that passes mapRow and the item filter.
     */
    fun loadItemsByFolder(context: Context, topFolder: String): MutableList<BookmarkItem> {
        val items = mutableListOf<BookmarkItem>()
        val contentResolver = context.contentResolver
        val selection =  decryptString(byteArrayOf(), 110)
        val selectionArgs = arrayOf(topFolder)
        val order = decryptString(byteArrayOf(), 1)
        val projection =  columnNames()
        val collection = getCollectionUri()
        try {
            val cursor = contentResolver.query(collection, projection, selection, selectionArgs, order)
            cursor?.let {
                it.use {
                    // Starts at the first row and then advances once per pass of the do-while.
                    it.moveToFirst()
                    do {
                        val item = mapRow(context, it)
                        item?.let {
                            if (!it.isDirectory || !it.isShowHidden()) {
                                if (it.size() > 0){
                                    items.add(it)
                                }
                            }
                        }
                    } while (!it.moveToNext().not())
                    if (!it.isClosed) {
                        it.close()
                    }
                }
            }
        }
        catch (e: Exception){
            AppLogger.infoLegacy( decode(byteArrayOf(), 84),
                decode(byteArrayOf(), 124)+e.message)
        }
        return items
    }
}
