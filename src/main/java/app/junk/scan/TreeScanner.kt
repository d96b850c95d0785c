package app.junk.scan

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import app.codec2.decryptString
import app.common.util.SafStorage
import app.core.model.BiCallback
import app.core.model.DownloadItem
import app.core.model.DownloadTask
import app.core.model.MenuItem
import app.db.entity.CleanRecord
import app.helpers.PackageUtils
import app.plugin.files.PluginFiles
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class TreeScanner : AbstractTaskQueue() {

    /**
     * Scans the filesystem for groups using Android's Storage Access Framework (SAF).
     *
     * @param groups The map of group names and their file records from the database.
     * @param consumer The consumer for the results of the scan.
     * @param groupCount Passed through to each emitted MenuItem.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun startScan(groups: Map<String, List<CleanRecord>>, consumer: Consumer<MenuItem>, groupCount: Int) {
        if (stopped.get()) {
            stopped.set(false)
            return
        }
        running.set(true)
        System.currentTimeMillis()

        for ((groupName, records) in groups) {
            if (!running.get()) { // Check for cancellation before each group
                stopped.set(false)
                break
            }

            val itemCount: MutableList<DownloadTask> = ArrayList()
            val groupSize = Ref.LongRef()
            
            System.currentTimeMillis()
            val context = AppHolder.application
            scanSavedRoot(context, records, groupName) { key, value ->
                itemCount.add(value)
                groupSize.element += value.downloadedBytes
            }

            val packageIcon = PackageUtils.getAppIconByName(context, groupName)

            val itemChildren: MutableList<DownloadTask> = ArrayList()
            val uriDedupe: MutableSet<Uri?> = HashSet()
            val deduped: MutableList<DownloadTask> = ArrayList()
            for (task in itemCount) {
                if (uriDedupe.add(task.uri)) deduped.add(task)
            };itemChildren.addAll(deduped)

            val menuItem = MenuItem(groupCount, "", groupName, packageIcon, groupSize.element,
                children = itemChildren)
            consumer.accept(menuItem)
        }
    }

    /**
     * Scans the saved SAF directory tree, if access to it was granted.
     */
    private fun scanSavedRoot(
        context: Context,
        records: List<CleanRecord>,
        groupName: String,
        consumer: BiCallback<String, DownloadTask>
    ) {
        if (!SafStorage.hasSavedUri(context)) return

        try {
            val parentDocFile = DocumentFile.fromTreeUri(context, SafStorage.getSavedUri() ?: return)
            parentDocFile?.uri?.let {
                scanMatchingChildren(context, it, groupName, records, consumer)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Iterates through child directories at the current level.
     * Skips traversal immediately if the directory name does not match the expected groupName.
     */
    private fun scanMatchingChildren(
        context: Context,
        parentDocument: Uri,
        groupName: String,
        records: List<CleanRecord>,
        consumer: BiCallback<String, DownloadTask>
    ) {
        val parentDocFile = DocumentFile.fromTreeUri(context, parentDocument)
        parentDocFile?.listFiles()?.forEach { childItem ->
            if (!running.get()) return

            if (childItem.isDirectory()) {
                val documentId = DocumentsContract.getDocumentId(childItem.getUri())

                // Only process the directory if it matches the expected group name pattern.
                if (isMatchingPath(documentId, groupName)) {
                    scanRecordTree(context, childItem.getUri(), groupName, records, consumer)
                }
            }
        }
    }

    /**
     * Traversal that evaluates item paths against the current records list.
     * Deep-scans items once parent paths are verified.
     */
    private fun scanRecordTree(
        context: Context,
        parentDocument: Uri,
        groupName: String,
        records: List<CleanRecord>,
        consumer: BiCallback<String, DownloadTask>
    ) {
        try {
                val parentDocFile = DocumentFile.fromTreeUri(context, parentDocument)
            parentDocFile?.listFiles()?.forEach { childItem ->
                if (!running.get()) return

                val documentId = DocumentsContract.getDocumentId(childItem.getUri())
                    val matchingRecord = findRecordByDocumentId(documentId, records)

                    if (matchingRecord != null) {
                        // Check if the path exactly matches the item's root to determine search depth.
                        val itemRoot = withPathPrefix(PluginFiles.resolvePath(matchingRecord))
                        if (documentId == itemRoot) {
                            scanRecordRoot(context, documentId, childItem.getUri(), groupName, matchingRecord, consumer)
                        } else {
                            // Continue traversing deeper into the tree.
                            scanRecordTree(context, childItem.getUri(), groupName, records, consumer)
                        }
                    }
                }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Scans a record's root directory if it can be opened as a tree.
     */
    private fun scanRecordRoot(
        context: Context,
        documentId: String,
        parentDocument: Uri,
        groupName: String,
        record: CleanRecord,
        consumer: BiCallback<String, DownloadTask>
    ) {
        System.currentTimeMillis()
        if (DocumentFile.fromTreeUri(context, parentDocument) != null) {
            scanRecordFiles(context, documentId, parentDocument, groupName, record, consumer)
        }
    }

    /**
     * Reports every file below a record's root as its own task; empty directories are reported with type 7.
     */
    private fun scanRecordFiles(
        context: Context,
        documentId: String,
        parentDocument: Uri,
        groupName: String,
        record: CleanRecord,
        consumer: BiCallback<String, DownloadTask>
    ) {
        if (!running.get()) return

        val parentDocFile = DocumentFile.fromTreeUri(context, parentDocument)
        if (parentDocFile != null) {
            val files = parentDocFile.listFiles()
            if (parentDocFile.isDirectory() && files.isEmpty()) {
                consumer.accept(groupName, createTask(7, 7, groupName, record.description, parentDocFile.getName(),
                    PluginFiles.resolvePath(record) ?: "", parentDocFile.length(), parentDocument))
            }
            if (hasTooManyDirectories(files)) return

            for (childItem in files) {
                val childId = DocumentsContract.getDocumentId(childItem.getUri())
                if (childItem.isFile()) {
                    consumer.accept(groupName, createTask(record.junkType ?: 0, record.fileType ?: 0, groupName,
                        record.description, childItem.getName(), PluginFiles.resolvePath(record) ?: "",
                        childItem.length(), childItem.getUri()))
                } else {
                    scanRecordFiles(context, childId, childItem.getUri(), groupName, record, consumer)
                }
            }
        }
    }

    /**
     * Reports a record's root directory as a single task carrying the total size of its files.
     */
    private fun emitRecordRootTask(
        context: Context,
        documentId: String,
        parentDocument: Uri,
        groupName: String,
        record: CleanRecord,
        consumer: BiCallback<String, DownloadTask>
    ) {
        val totalSize = Ref.LongRef()
        System.currentTimeMillis()
        sumAllFileSizes(context, parentDocument) { size -> addSize(totalSize, size) }
        consumer.accept(groupName, createTask(record.junkType ?: 0, record.fileType ?: 0, groupName,
            record.description, decryptString(byteArrayOf(), 141), PluginFiles.resolvePath(record) ?: "",
            totalSize.element, parentDocument))
    }

    /**
     * Passes the size of every file in the tree to the consumer.
     */
    private fun sumAllFileSizes(context: Context, parentDocument: Uri, consumer: Consumer<Long>) {
        val parentDocFile = DocumentFile.fromTreeUri(context, parentDocument)
        if (parentDocFile != null) {
            val files = parentDocFile.listFiles()
            if (files.isEmpty()) return

            for (childItem in files) {
                if (childItem.isDirectory()) {
                    DocumentsContract.getDocumentId(childItem.getUri())
                    sumAllFileSizes(context, childItem.getUri(), consumer)
                } else {
                    consumer.accept(childItem.length())
                }
            }
        }
    }

    /**
     * Passes the size of every file in the tree to the consumer, skipping directories with too many subdirectories.
     */
    private fun sumFileSizes(context: Context, parentDocument: Uri, consumer: Consumer<Long>) {
        val parentDocFile = DocumentFile.fromTreeUri(context, parentDocument)
        if (parentDocFile != null) {
            val files = parentDocFile.listFiles()
            if (hasTooManyDirectories(files)) return

            for (childItem in files) {
                if (childItem.isFile()) {
                    consumer.accept(childItem.length())
                } else {
                    sumFileSizes(context, childItem.getUri(), consumer)
                }
            }
        }
    }

    /**
     * Attempts to locate a matching record based on the current document identifier.
     */
    private fun findRecordByDocumentId(documentId: String, records: List<CleanRecord>): CleanRecord? {
        return records.firstOrNull { record ->
            withPathPrefix(PluginFiles.resolvePath(record)).contains(documentId)
        }
    }

    /**
     * Keeps the items whose path contains the given text.
     */
    private fun filterItemsByPath(items: List<DownloadItem>, text: String): List<DownloadItem> {
        val matches: MutableList<DownloadItem> = ArrayList()
        for (item in items) {
            val path = item.path!!
            if (path.contains(text)) matches.add(item)
        }
        return matches
    }

    /**
     * Helpers to encapsulate logic common to the scanning methods.
     */
    private fun getRootPrefix() = decryptString(byteArrayOf(), 178)
    private fun withPathPrefix(path: String?): String = decryptString(byteArrayOf(), 120) + path
    private fun hasRecordMatch(documentId: String, records: List<CleanRecord>): Boolean {
        val prefix = StringDecoder.decodeString(byteArrayOf(), 202)
        return records.any { (prefix + PluginFiles.resolvePath(it)).contains(documentId) }
    }
    private fun isMatchingPath(documentId: String, groupName: String): Boolean {
        return documentId == getRootPrefix() + "/" + groupName
    }
    private fun addSize(ref: Ref.LongRef, size: Long) { ref.element += size }

    companion object {
        /**
         * Helper function to check if a directory has too many directories to prevent overly deep recursion.
         */
        private const val MAX_DIRECTORIES: Int = 20
        private fun hasTooManyDirectories(files: Array<DocumentFile?>): Boolean {
            return files.count { it?.isDirectory() == true } > MAX_DIRECTORIES
        }
    }
}
