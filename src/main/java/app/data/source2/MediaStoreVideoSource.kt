/*
 * Exposes the device's video media collection as a RecordSource of BookmarkItem records. Adding a
 * file copies it into the DCIM folder, inserts a matching media row built from the file, then asks
 * the media scanner to index the copy. Reading runs a sorted query over the collection, turns each
 * cursor row into a BookmarkItem through mapRow and keeps one page of items. Deleting removes a
 * row by its id and, on Q and later, may hand the user a system consent prompt before the delete
 * can succeed.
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
import android.provider.MediaStore
import app.codec2.decryptString
import app.common.util.FileUtils2
import app.library.model.BookmarkItem
import app.library.model.SyncResult
import app.library.model.Tag
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import java.io.File

class MediaStoreVideoSource : RecordSource<BookmarkItem> {
    private val isQOrLater: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * On Q and later the collection comes from the volume name passed to getContentUri; older
     * releases use the fixed external URI.
     */
    private val videoContentUri: Uri
        get() = if (isQOrLater) {
            MediaStore.Video.Media.getContentUri(
                StringDecoder.decode(
                    byteArrayOf(),
                    254
                )
            )
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

    /**
     * Every file gets the same MIME type, and all three timestamp columns receive the same `now`
     * value, so one insert carries a single consistent time.
     */
    private fun buildContentValues(context: Context, file: File, now: Long): ContentValues {
        val mimeType = StringDecoder.decode(byteArrayOf(), 95)
        return ContentValues().apply {
            put(decryptString(byteArrayOf(), 69), file.name)
            put(StringDecoder.decode(byteArrayOf(), 218), file.name)
            put(decryptString(byteArrayOf(), 142), mimeType)
            put(decryptString(byteArrayOf(), 3), now)
            put(decryptString(byteArrayOf(), 42), now)
            put(StringDecoder.decode(byteArrayOf(), 187), now)
            put(StringDecoder.decode(byteArrayOf(), 40), file.absolutePath)
            put(decryptString(byteArrayOf(), 52), file.length())
        }
    }

    override fun exists2(context: Context, filePath: String): Boolean {
        val resolver = context.contentResolver
        // The copy keeps the source file name, so the media row describes the DCIM copy and not
        // the original path.
        val destFile = File(FileUtils2.getDcimDirectory() + "/" + FileUtils2.getFileName(filePath))
        FileUtils2.copyFile(filePath, destFile.absolutePath)
        val now = System.currentTimeMillis()
        val values = buildContentValues(context, destFile, now)
        val uri = resolver.insert(videoContentUri, values)
        AppLogger.infoLegacy(
            decryptString(byteArrayOf(), 80),
            "${StringDecoder.decode(byteArrayOf(), 67)}$uri"
        )
        MediaScannerConnection.scanFile(
            context,
            arrayOf(destFile.path),
            arrayOf<String>()
        ) { path, uri -> onScanCompleted(path, uri) }
        // Returns true even when insert gave back a null URI; that URI is only written to the log.
        return true
    }

    /**
     * Columns are looked up by name, so every column read here must appear in the projection from
     * columnNames or getColumnIndex cannot find it.
     */
    override fun mapRow(context: Context, cursor: Cursor): BookmarkItem {
        val id = cursor.getLong(cursor.getColumnIndex(decryptString(byteArrayOf(), 57)))
        val path = cursor.getString(cursor.getColumnIndex(decryptString(byteArrayOf(), 27)))
        val title = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 60)))
        val mimeType =
            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 179)))
        val displayName =
            cursor.getString(cursor.getColumnIndex(decryptString(byteArrayOf(), 196)))
        val bucket =
            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 112)))
        val dateTaken =
            cursor.getLong(cursor.getColumnIndex(decryptString(byteArrayOf(), 58)))
        val size = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 235)))

        return BookmarkItem(
            id = id,
            name = path,
            title = title,
            fileSize = size,
            displayName = displayName,
            timestamp = dateTaken,
            groupName = bucket,
            fileType = mimeType
        )
    }

    override fun columnNames(): Array<String> {
        return arrayOf(
            StringDecoder.decode(byteArrayOf(), 222),
            StringDecoder.decode(byteArrayOf(), 93),
            decryptString(byteArrayOf(), 83),
            decryptString(byteArrayOf(), 49),
            decryptString(byteArrayOf(), 5),
            decryptString(byteArrayOf(), 154),
            decryptString(byteArrayOf(), 231),
            decryptString(byteArrayOf(), 229),
            StringDecoder.decode(byteArrayOf(), 78)
        )
    }

    override fun listItems(context: Context): List<Tag>? {
        return null
    }

    /**
     * Returns the number of deleted rows, or 0 when nothing was deleted.
     */
    override fun syncItems(
        context: Context,
        item: BookmarkItem,
        result: ((SyncResult) -> Unit)?
    ): Int {

        val contentResolver = context.contentResolver

        // Items without a display name are skipped before any delete, and the callback is not
        // invoked for them.
        if (item.displayName.isNullOrEmpty()) {
            return 0
        }

        // item.id must be non-null here; the `!!` throws otherwise.
        val uri = ContentUris.withAppendedId(videoContentUri, item.id!!)
        val deletedRows: Int
        try {
            deletedRows = contentResolver.delete(uri, null, null)
            AppLogger.infoLegacy(
                StringDecoder.decode(byteArrayOf(), 236),
                "${decryptString(byteArrayOf(), 163)}${item.displayName}"
            )
        } catch (e: Exception) {
            // A RecoverableSecurityException means this app may not delete the row without
            // consent, and its intent sender opens the system prompt. The result comes back to the
            // Activity under request code 100. With a non-Activity context, the callback is not
            // invoked for this case.
            if (isQOrLater && e is RecoverableSecurityException) {
                if (context is Activity) {
                    // Ask the user to grant access to the item
                    context.startIntentSenderForResult(
                        e.userAction.actionIntent.intentSender,
                        100,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                    result?.invoke(SyncResult.PERMISSION_REQUIRED)
                }
            } else {
                // Any other failure is still reported as FINISHED, with 0 rows returned.
                result?.invoke(SyncResult.FINISHED)
            }
            AppLogger.infoLegacy(
                decryptString(byteArrayOf(), 134),
                "${StringDecoder.decode(byteArrayOf(), 226)}${item.displayName}"
            )
            return 0
        }
        result?.invoke(SyncResult.FINISHED)
        return deletedRows
    }

    override fun queryPage(
        context: Context,
        bucketName: String,
        pageIndex: Int,
        pageSize: Int
    ): List<BookmarkItem> {

        val list = mutableListOf<BookmarkItem>()

        val contentResolver = context.applicationContext.contentResolver
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        // Only a bucket name other than the fixed value adds a one-argument selection; otherwise
        // every row in the collection is queried.
        if (bucketName != decryptString(byteArrayOf(), 192)) {
            selection =
                StringDecoder.decode(byteArrayOf(), 213)
            selectionArgs = arrayOf(bucketName)
        }

        val projection = columnNames()
        val sortOrder = StringDecoder.decode(byteArrayOf(), 216)
        val queryUri = videoContentUri

        // pageIndex counts from 1. For pageIndex 3 and pageSize 20, first is 40 and the loop reads
        // rows 40 to 59. pageIndex 0 gives -20, which is clamped to 0. The product is taken as a
        // Long so large pages cannot overflow Int.
        val first = ((pageIndex - 1).toLong() * pageSize).coerceIn(0L, Int.MAX_VALUE.toLong())
        try {
            contentResolver.query(
                queryUri,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                cursor.moveToPosition(first.toInt())
                // The loop stops once the position reaches first + pageSize - 1, or when the
                // cursor has no next row.
                do {
                    val item = mapRow(context, cursor)
                    // Only items flagged as a directory or file with a positive size are added to
                    // the page.
                    if ((item?.isDirectory == true || item?.isFile == true)) {
                        if (item.size() > 0) {
                            list += item
                        }
                    }
                } while (cursor.position + 1L < first + pageSize && cursor.moveToNext())
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            // A failed query is logged, and whatever rows were gathered up to then are returned.
            AppLogger.infoLegacy(
                decryptString(byteArrayOf(), 49),
                "${StringDecoder.decode(byteArrayOf(), 101)}${e.message}"
            )
        }
        return list
    }

    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 172)

        // Nothing to do once the media scan has finished
        private fun onScanCompleted(path: String?, uri: Uri?) {}
    }
}
