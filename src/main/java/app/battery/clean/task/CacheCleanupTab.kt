/*
 * Scans storage entries, keeps the ones eligible for removal sorted by size, and later deletes
 * them and reports how much space was freed. checkApplicable runs refreshEntries, which filters
 * and sorts the entries and stores them in an atomic reference. accepts then needs at least three
 * stored entries. The middle task from getExtension calls clearCache, which deletes the stored
 * paths, clears the reference and writes a colored result label. clearCache only deletes what an
 * earlier refresh stored; with nothing stored it reports zero freed.
 */
package app.battery.clean.task

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.helpers.FileUtils
import app.helpers.HighlightSpans
import app.helpers.PackageUtils
import app.ui.base6.AppHolder
import app.db.battery.ActionItem
import app.db.battery.MediaGroup
import app.db.battery.MediaItem
import app.feature.battery.clean.manager.module.model.NamedTask
import app.module.manager.Module
import app.picker.ui.ItemPickerFragment
import app.scan.apps.AppFileScanner
import app.core.model.TriConsumer
import app.navigation2.AppLog2
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class CacheCleanupTab : Module() {
    companion object {
        /**
         * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000.
         */
        const val maxAgeMillis = 3L * 24 * 60 * 60 * 1000

        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 135)
    }

    /**
     * Shared by refresh and cleanup; it is null before the first scan and after each cleanup, so
     * accepts then sees a size of zero.
     */
    private val cachedEntries = AtomicReference<List<MediaItem>?>()

    override fun createModule(): ActionItem {
        return ActionItem(
            1,
            decryptString(byteArrayOf(), 72),
            decryptString(byteArrayOf(), 247),
            "",
            decryptString(byteArrayOf(), 92),
            StringDecoder.decode(byteArrayOf(), 224),
            decryptString(byteArrayOf(), 24),
            decryptString(byteArrayOf(), 166),
            ""
        ).apply { position = 18 }
    }

    /**
     * Always true once the scan finishes; the size check in accepts decides whether the module
     * applies.
     */
    override suspend fun checkApplicable(candidate: Any?): Boolean = refreshEntries()

    override fun getExtension(): MediaGroup {
        val list = mutableListOf<NamedTask>()
        // Only the second task does work; the first and third just wait 700 ms and return true.
        list.add(NamedTask(decryptString(byteArrayOf(), 219)) { delay(700); true })
        list.add(NamedTask(StringDecoder.decode(byteArrayOf(), 31)) {
            clearCache()
            delay(700)
            true
        })
        list.add(NamedTask(decryptString(byteArrayOf(), 50)) { delay(700); true })
        return MediaGroup(StringDecoder.decode(byteArrayOf(), 237), "", list)
    }

    override fun fragmentForFilter(callback: TriConsumer<Fragment, Boolean, Boolean>): Fragment =
        ItemPickerFragment.create(callback)

    /**
     * Two stored entries give false and three give true; a null list counts as zero.
     */
    override fun accepts(candidate: Any?): Boolean = (getEntries()?.size ?: 0) >= 3

    fun getEntries(): List<MediaItem>? = cachedEntries.get()

    private suspend fun refreshEntries(): Boolean = withContext(Dispatchers.IO) {
        val list = AppFileScanner.listStorageEntries()
        val filtered = mutableListOf<MediaItem>()
        for (item in list) {
            var shouldAdd = false
            val pkg = item.packageName
            val isInUse = PackageUtils.isPackageEnabled(AppHolder.getApplication(), pkg)
            // A dateModified later than now gives a negative age, so only the package check can
            // add that entry.
            val ageMillis = System.currentTimeMillis() - item.dateModified
            AppLog2.logDebug(decryptString(byteArrayOf(), 93), StringDecoder.decode(byteArrayOf(), 26) + isInUse + decryptString(byteArrayOf(), 212) + ageMillis)
            // Offered when the package check passes or the entry is older than maxAgeMillis
            if (isInUse || ageMillis > maxAgeMillis) shouldAdd = true
            if (shouldAdd) filtered.add(item)
        }
        // Largest first: sizes 5, 20 and 10 are stored as 20, 10, 5.
        val sorted = filtered.sortedByDescending { it.size }
        cachedEntries.set(sorted)
        val count = (getEntries()?.size ?: 0).toString()
        val label = decryptString(byteArrayOf(), 171) + count + StringDecoder.decode(byteArrayOf(), 44)
        // Only the count inside the label gets the color.
        getModule().iconText = HighlightSpans.applyColorToAll(label, arrayOf(count), Color.parseColor(StringDecoder.decode(byteArrayOf(), 147)))
        true
    }

    private suspend fun clearCache() = withContext(Dispatchers.IO) {
        var freed = 0L
        val list = getEntries()
        if (list != null) {
            for (entry in list) {
                val deleted = FileUtils.delete(entry.path)
                // A failed delete adds nothing, so freed counts only removed entries.
                if (deleted) freed += entry.size
            }
        }
        // accepts stays false until the next refresh, and a repeated clearCache deletes nothing.
        cachedEntries.set(null)
        val sizeStr = FileUtils.formatSize(freed).toString()
        val label = decryptString(byteArrayOf(), 56) + sizeStr + decryptString(byteArrayOf(), 192)
        getModule().note = decryptString(byteArrayOf(), 143)
        getModule().badge = HighlightSpans.applyColorToAll(label, arrayOf(sizeStr), Color.parseColor(StringDecoder.decode(byteArrayOf(), 241)))
    }
}
