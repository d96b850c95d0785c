/*
 * Gathers backup files into a single MenuItem and hands it to a consumer. On Android R and later
 * it walks a document tree reached from a saved permission URI; on older versions it lists one
 * directory under the sdcard root. Each found MediaEntry becomes a DownloadTask child, and the
 * entries' lengths are summed into the item's size. If any exception is thrown while collecting,
 * scan returns false and the consumer is never called.
 */
package app.scan.storage

import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.codec2.decryptString
import app.common.util.FileUtils
import app.common.util.PermissionUtils
import app.core.model.DownloadTask
import app.core.model.KeyValuePair
import app.core.model.MediaEntry
import app.core.model.MenuItem
import app.scan.task.ScanTask
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

class BackupScanner: ScanTask() {
    override fun getName(): String =
        app.codec2.decryptString(byteArrayOf(), 206)


    /**
     * The item is built with fixed arguments before the try block, so only its size and children
     * depend on what is found.
     */
    override fun scan(consumer: Consumer<MenuItem>): Boolean {
        val item = MenuItem(4, StringDecoder.decryptString(byteArrayOf(), 172), app.codec2.decryptString(byteArrayOf(), 240), null, 0, KeyValuePair(app.codec2.decryptString(byteArrayOf(), 213), app.codec2.decryptString(byteArrayOf(), 17)), null, 0)
        try {
            val files: MutableList<MediaEntry> = ArrayList()
            if (PermissionUtils.isAtLeastR()) {
                files.addAll(listTreeBackups())
            } else {
                // A null result means the directory does not exist; the list stays empty and an
                // item with size 0 and no children is still reported.
                listLocalBackups()?.let { files.addAll(it) }
            }

            // 添加到条目列表
            var totalSize = 0L
            val tasks: MutableList<DownloadTask> = ArrayList()
            for (file in files) {
                // 统计文件总容量
                totalSize += file.length
                // For example, files of 100 and 250 bytes give a size of 350 and two children. The
                // first three DownloadTask arguments are fixed, and tree entries pass an empty
                // path.
                tasks.add(DownloadTask("", 0, 100, file.mimeType, file.path, file.id, file.length, file.name))
            }
            item.size = totalSize
            item.children = tasks
        } catch (e: Exception) {
            return false
        }
        consumer.accept(item)
        return true
    }

    /**
     * Reports success without deleting anything.
     */
    override fun deleteFiles(item: MenuItem): Boolean {
        return true
    }

    override fun stop() {

    }

    /**
     * Prefix of a document ID; callers append different suffixes and compare the result for
     * equality.
     */
    private fun getBackupFolderId(): String {
        return app.codec2.decryptString(byteArrayOf(), 230)
    }

    private fun listTreeBackups(): List<MediaEntry> {
        // With no saved URI, the elvis operator returns an empty list from the whole method.
        var file = DocumentFile.fromTreeUri(AppHolder.getApplication(), PermissionUtils.getSavedUri() ?: return ArrayList())
        val backup: MutableList<MediaEntry> = ArrayList()
        file = file?.let { DocumentFile.fromTreeUri(AppHolder.getApplication(), it.uri) }
        if (file != null) {
            for (entry in file.listFiles()) {
                // Only top-level directories whose document ID exactly equals the prefix plus this
                // suffix are scanned; all other entries are ignored.
                if (entry.isDirectory && DocumentsContract.getDocumentId(entry.uri) == getBackupFolderId() + app.codec2.decryptString(byteArrayOf(),187
                    )) {
                    scanDirectory(entry.uri) { e: MediaEntry? ->
                        backup.add(
                            e!!
                        )
                    }
                }
            }
        }
        return backup
    }

    private fun listLocalBackups(): List<MediaEntry>? {
        val entries: MutableList<MediaEntry> = ArrayList()
        // The suffix is joined to the root with no separator added, so it must carry any slash
        // itself.
        val file = FileUtils.getSdcardRoot() + decryptString(byteArrayOf(),195
            )
        val dir = File(file)
        if (!dir.exists()) return null
        val files = dir.listFiles()
        files?.let {
            for (child in it) {
                // The text after the last separator is used as the type; with no separator,
                // lastIndexOf gives -1, so substring(0) keeps the whole name.
                val mimeType = child.name.substring(child.name.lastIndexOf(app.codec2.decryptString(byteArrayOf(),174
                    )) + 1)
                // Every child is added, directories included, since there is no isFile check.
                entries.add(
                    MediaEntry(
                        child.lastModified(),
                        "$file/${child.name}",
                        child.length(),
                        mimeType,
                        child.name
                    )
                )
            }
        }
        return entries
    }

    /**
     * Searches recursively for directories whose ID matches the prefix plus another suffix, and
     * emits only their direct files. Such a directory is not searched any deeper, while every
     * other directory is searched in turn.
     */
    private fun scanDirectory(uri: Uri, itemConsumer: Consumer<MediaEntry>) {
        val tree = DocumentFile.fromTreeUri(AppHolder.getApplication(), uri)
        if (tree != null) {
            for (e in tree.listFiles()) {
                if (e.isDirectory) {
                    val docId = DocumentsContract.getDocumentId(e.uri)
                    if (docId == getBackupFolderId() + StringDecoder.decryptString(byteArrayOf(),57
                        )) {
                        val tree2 = DocumentFile.fromTreeUri(AppHolder.getApplication(), e.uri)
                        if (tree2 != null) {
                            for (e1 in tree2.listFiles()) {
                                if (e1.isFile) {
                                    val mimeType: String?
                                    var name: String? = null
                                    e1.name?.let {
                                        name = it.substring(it.lastIndexOf(
                                            StringDecoder.decryptString(byteArrayOf(),22)) + 1)
                                    }
                                    // Defaulting to an empty string keeps the type non-null when
                                    // the document has no name.
                                    if (name == null) {
                                        name = ""
                                    }
                                    mimeType = name as String
                                    itemConsumer.accept(
                                        MediaEntry(
                                            e1.lastModified(),
                                            "",
                                            e1.length(),
                                            mimeType,
                                            e1.name!!,
                                            e1.uri
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        scanDirectory(e.uri, itemConsumer)
                    }
                }
            }
        }
    }


}
