/*
 * Purges recycled entries from the cache database once they are more than seven days old, deleting
 * the file at each entry's original path and then its record. execute starts the work on the IO
 * dispatcher in GlobalScope and returns true at once, so its result does not report the outcome.
 */
package app.binding.transform.provider.impl

import app.helpers.FileUtils
import app.logging2.AppLogger
import app.binding.transform.provider.Task
import app.prefs.tracking.EventReporter
import app.ui.util.CacheDatabase
import app.ui.util.StorageHelper
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CacheCleanupTask : Task {
    companion object {
        @JvmField
        val logTag = decryptString(byteArrayOf(), 250)
    }

    override fun execute(): Boolean {
        val cache = CacheDatabase.getInstance()
        GlobalScope.launch(Dispatchers.IO) {
            val recycledFiles = cache.getAll();
            val c = cache

            AppLogger.infoLegacy(StringDecoder.decode(byteArrayOf(), 136),
                StringDecoder.decode(byteArrayOf(), 168) + recycledFiles.size)

            var deleteCount = 0
            for (recycledFile in recycledFiles) {
                // Entries recycled more than seven days ago are purged
                val daysSince = StorageHelper.daysSince(recycledFile.recycledTime)
                // The comparison is strict, so an entry exactly 7 days old is kept until a later
                // run, while one 8 days old is purged.
                if (daysSince > 7) {
                    AppLogger.infoLegacy(StringDecoder.decode(byteArrayOf(), 105),
                        StringDecoder.decode(byteArrayOf(), 202) + recycledFile.originalPath)
                    deleteCount += 1
                    FileUtils.delete(recycledFile.originalPath)
                    c.delete(recycledFile)
                }
            }

            // Only the count is reported, and no event is sent when nothing was purged.
            if (deleteCount > 0) {
                EventReporter.trackStringEventE(deleteCount.toString())
            }

        }
        return true
    }
}
