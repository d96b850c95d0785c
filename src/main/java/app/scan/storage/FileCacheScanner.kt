/*
 * Finds files with a fixed name ending exactly two levels below a directory under the sdcard root
 * and reports them as one MenuItem. collectCacheFiles does the walk. scan maps each file to a
 * DownloadTask carrying its own BookmarkItem with a random ID, sums the file lengths into the
 * item's size and passes the item to the consumer once.
 */
package app.scan.storage

import app.codec2.decryptString
import app.common.util.FileUtils
import app.core.model.DownloadTask
import app.core.model.KeyValuePair
import app.core.model.MediaEntry
import app.core.model.MenuItem
import app.library.model.BookmarkItem
import app.scan.task.ScanTask
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

class FileCacheScanner : ScanTask() {
    override fun getName(): String =
        StringDecoder.decode(byteArrayOf(-47,-101,118,-52,-16), 199)

    override fun stop() {
    }

    /**
     * There is no exception handling here. A missing directory still yields an item with size 0
     * and no children, and scan returns true.
     */
    override fun scan(consumer: Consumer<MenuItem>): Boolean {
        val albumItem = MenuItem(3, StringDecoder.decode(byteArrayOf(79,-28,-61,92), 247),
            StringDecoder.decode(byteArrayOf(-24,103,-65), 34), null, 0L,
            KeyValuePair(decryptString(byteArrayOf(48), 187), decryptString(byteArrayOf(126,52), 5)), null, 0)
        var fileSize = 0L
        val entries = collectCacheFiles()
        val taskList = ArrayList<DownloadTask>()
        for (item in entries) {
            // Each task gets a BookmarkItem named after the file, with a fresh ID from randomId.
            taskList.add(DownloadTask("", 0, 3, decryptString(byteArrayOf(53,48), 10),  decryptString(byteArrayOf(-69,-21), 160),
                item.id, item.length, item.name, BookmarkItem(randomId(), null, item.name,  null,  StringDecoder.decode(byteArrayOf(96,-31,69,-23,-107,104,110), 7), 0), 0))
            fileSize += item.length
        }
        albumItem.size = fileSize
        albumItem.children = taskList
        consumer.accept(albumItem)
        return true
    }

    override fun deleteFiles(menuItem: MenuItem): Boolean {
        return true
    }

    /**
     * Only the directory/subdirectory/file layout is searched. Files lying directly in the
     * directory, and anything nested deeper than one subdirectory, are skipped.
     */
    private fun collectCacheFiles(): ArrayList<MediaEntry> {
        val cacheDirectory: File =
            File(
                FileUtils.getSdcardRoot().toString() + StringDecoder.decode(byteArrayOf(-81,-26,124,-16,-40,0,81,-34,-116,-30,-26,-11,117), 13)
            )
        if (!cacheDirectory.exists() || !cacheDirectory.isDirectory()) {
            return ArrayList<MediaEntry>()
        }
        val files = ArrayList<MediaEntry>()
        val episodeDirectories: Array<File>? = cacheDirectory.listFiles()
        if (episodeDirectories != null) {
            for (episodeDirectory in episodeDirectories) {
                if (!episodeDirectory.isDirectory()) {
                    continue
                }
                val videoFiles: Array<File>? = episodeDirectory.listFiles()
                if (videoFiles != null) {
                    for (video in videoFiles) {
                        if (!video.isFile()) {
                            continue
                        }
                        // The filter is a plain case-sensitive suffix match on the file name.
                        if (!video.getName().endsWith(StringDecoder.decode(byteArrayOf(-101,-66,-21,115), 141))) {
                            continue
                        }
                        val mediaEntry = MediaEntry(video.lastModified(),
                            video.getAbsolutePath(), video.length())
                        files.add(mediaEntry)
                    }
                }
            }
        }
        return files
    }

    private fun randomId(): Long {
        // Draws uniformly from 1 to Long.MAX_VALUE, so the ID is never zero or negative.
        return (1..Long.MAX_VALUE).random()
    }
}
