/*
 * Gathers media entries from a storage location and reports them as one MenuItem whose children
 * are DownloadTask objects. scan picks the source from PermissionUtils.isAtLeastR. When it is
 * true, collectFromTree opens the Storage Access Framework tree saved in PermissionUtils.savedUri
 * and walks it through walkTree. Otherwise collectFromDirectory lists a plain directory under the
 * sdcard root. Either way, the entries become tasks and their lengths are summed into the item's
 * size before the consumer is called once.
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

class DocumentTreeScanner : ScanTask() {
    override fun getName(): String =
        StringDecoder.decode(byteArrayOf(116,73,35,84,-65,-89,7), 236)

    override fun stop() {
    }

    override fun scan(consumer: Consumer<MenuItem>): Boolean {
        // The item is built before scanning so the loop can fill in its size and children. It is
        // handed to the consumer only if nothing in the try block throws.
        val albumItem = MenuItem(4, decryptString(byteArrayOf(86,110,53), 142),
            StringDecoder.decode(byteArrayOf(-32,40,18,91,-27,-21,-71), 118), null, 0L, KeyValuePair(decryptString(byteArrayOf(-117,88), 110), decryptString(byteArrayOf(-93,-51), 98)), null, 0)
        try {
            val sizes = ArrayList<MediaEntry>()
            if (PermissionUtils.isAtLeastR) {
                sizes.addAll(collectFromTree())
            } else {
                val paths = collectFromDirectory()
                // collectFromDirectory returns null when its directory is absent, so the list
                // stays empty instead of the scan failing.
                if (paths != null) {
                    sizes.addAll(paths)
                }
            }
            var fileSize = 0L
            val taskList = ArrayList<DownloadTask>()
            for (item in sizes) {
                taskList.add(DownloadTask("", 0, 100,
                    item.mimeType, item.path, item.id, item.length, item.name, null, 0, item.uri))
                // The size is the sum of entry lengths: entries of 1000 and 2500 bytes give 3500.
                fileSize += item.length
            }
            albumItem.size = fileSize
            albumItem.children = taskList
        } catch (e: Exception) {
            // Any exception during collection makes scan return false without calling the
            // consumer, so a partial result is never reported.
            return false
        }
        consumer.accept(albumItem)
        return true
    }

    override fun deleteFiles(menuItem: MenuItem): Boolean {
        return true
    }

    /**
     * The getter decodes the value on every access. Both tree walkers compare document IDs against
     * this prefix.
     */
    private val rootDocumentId: String
        get() = StringDecoder.decode(byteArrayOf(-59,66,-110,-103), 108)

    /**
     * Returns an empty list when no tree URI has been saved or when the root cannot be opened as a
     * DocumentFile. Only the tree root's direct subdirectories whose document ID equals
     * rootDocumentId plus a fixed suffix are walked, and every match adds to the same list.
     */
    private fun collectFromTree(): ArrayList<MediaEntry> {
        val collections = ArrayList<MediaEntry>()
        val treeUri = PermissionUtils.savedUri ?: return collections
        val rootDocFile: DocumentFile? = DocumentFile.fromTreeUri(AppHolder.application, treeUri)
        val baseUri: Uri?
        baseUri = rootDocFile?.uri
        if (baseUri != null) {
            val baseDocFile: DocumentFile? = DocumentFile.fromTreeUri(AppHolder.application, baseUri)
            var contentUri: Uri?
            if (baseDocFile != null) {
                for (child in baseDocFile.listFiles()) {
                    if (child.isDirectory) {
                        val docId = DocumentsContract.getDocumentId(child.uri)
                        if (docId == rootDocumentId + decryptString(byteArrayOf(9,30,41), 212)) {
                            contentUri = child.uri
                            // walkTree pushes each entry through this callback, which appends it
                            // to collections.
                            this.walkTree(contentUri, Consumer<MediaEntry> { item: MediaEntry ->
                                collections.add(item)
                            })
                        }
                    }
                }
            }

        }
        return collections
    }


    /**
     * Lists only the top level of one directory under the sdcard root, with no recursion and no
     * isFile check, so subdirectories become entries too. Returns null, not an empty list, when
     * the directory does not exist.
     */
    private fun collectFromDirectory(): ArrayList<MediaEntry>? {
        val cacheDirectory: File
        val collections = ArrayList<MediaEntry>()
        val cachePath = FileUtils.getSdcardRoot().toString() + StringDecoder.decode(byteArrayOf(-126,81,86,-113,-65), 95)
        cacheDirectory =
            File(cachePath)
        if (!cacheDirectory.exists()) {
            return null
        }
        val allEpisode = cacheDirectory.listFiles()
        if (allEpisode != null) {
            for (item in allEpisode) {
                // Keeps the text after the last separator. If the separator is absent, lastIndexOf
                // gives -1 and the whole name is kept.
                val videoName: String = item.getName()
                    .substring(item.getName().lastIndexOf(decryptString(byteArrayOf(35), 197)) + 1)
                val lastTime = item.lastModified()
                // The path is rebuilt from cachePath and the bare name, so it points into the
                // directory that was just listed.
                val path = cachePath + "/" + item.getName()
                val length = item.length()
                val fileName = item.getName()
                val collection = MediaEntry(lastTime, path, length, videoName, fileName, null)
                collections.add(collection)
            }
        }
        return collections
    }

    /**
     * Descends through subdirectories below baseUri. A subdirectory whose document ID equals
     * rootDocumentId plus a fixed suffix is treated as a leaf: its plain files are reported and it
     * is not descended into further. Any other subdirectory is walked recursively. Files lying
     * directly under baseUri are never reported.
     */
    private fun walkTree(baseUri: Uri, consumer: Consumer<MediaEntry>) {
        var videoName: String?
        var rootDocFile: DocumentFile? = null
        val baseDocFile: DocumentFile? = DocumentFile.fromTreeUri(AppHolder.application, baseUri)
        if (baseDocFile != null) {
            val allEpisode = baseDocFile.listFiles()
            for (item in allEpisode) {
                if (item.isDirectory) {
                    val docId = DocumentsContract.getDocumentId(item.uri)
                    if (docId == rootDocumentId + StringDecoder.decode(byteArrayOf(34), 221)) {
                        rootDocFile = DocumentFile.fromTreeUri(AppHolder.application, item.uri)
                        if (rootDocFile != null) {
                            val entries = rootDocFile.listFiles()
                            for (entry in entries) {
                                if (entry.isFile) {
                                    if (entry.name != null) {
                                        // This uses the same last-separator rule as
                                        // collectFromDirectory, so a name without the separator is
                                        // kept whole.
                                        videoName = entry.name!!.substring(
                                            entry.name!!.lastIndexOf(decryptString(byteArrayOf(-95), 50)) + 1
                                        )
                                        if (videoName == null) {
                                            videoName = ""
                                        }
                                    } else {
                                        videoName = ""
                                    }
                                    val lastTime = entry.lastModified()
                                    // Tree entries carry an empty path and are addressed by their
                                    // content URI instead.
                                    val path = ""
                                    val length = entry.length()
                                    val fileName = entry.name!!
                                    val imageUri = entry.getUri()
                                    val collection = MediaEntry(lastTime, path, length, videoName, fileName, imageUri)
                                    consumer.accept(collection)
                                }
                            }
                        }
                    } else {
                        this.walkTree(item.uri, consumer)
                    }
                }
            }
        }
    }

}
