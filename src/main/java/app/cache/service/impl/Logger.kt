/*
 * Reads one DownloadManager entry by id and, if that download succeeded and left a file URI, opens
 * a viewer.
 */
package app.cache.service.impl

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import app.context2.AppContextHolder

/** Looks up a finished system download and opens the file it left. */
object Logger {
    class Record(val status: Int, val uri: Uri?, val mimeType: String?)

    fun queryRecord(id: Long): Record? {
        /**
         * Returns null when the service, the cursor or a row for the id is missing; use closes the
         * cursor.
         */
        val dm = AppContextHolder.appContext.getSystemService(DownloadManager::class.java) ?: return null
        dm.query(DownloadManager.Query().setFilterById(id))?.use { c ->
            if (!c.moveToFirst()) return null
            val status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            return Record(status, dm.getUriForDownloadedFile(id), dm.getMimeTypeForDownloadedFile(id))
        }
        return null
    }

    fun showCompleted(id: Long, record: Record?) {
        val uri = record?.uri ?: return
        if (record.status != DownloadManager.STATUS_SUCCESSFUL) return
        // NEW_TASK allows starting from the application context, and the read grant lets the
        // viewer open the URI.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, record.mimeType)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A failed start, such as no app for the type, is ignored.
        runCatching { AppContextHolder.appContext.startActivity(intent) }
    }
}
