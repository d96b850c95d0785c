/*
 * Collects files through a lazily made scan task into items, sums their sizes in totalBytes, and
 * puts that total, formatted and highlighted, into the module's icon text and badge. totalBytes
 * stays 0 until checkApplicable has run, so accepts is false before any scan. The first step of
 * getExtension deletes the collected files one at a time and lowers the total as it goes; the
 * other two steps only wait 700 ms.
 */
package app.battery.clean.task

import android.graphics.Color

import com.ginkgo.android.R
import com.tk.pws.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import app.codec2.decryptString
import app.core.model.MenuItem
import app.db.battery.ActionItem
import app.db.battery.MediaGroup
import app.db.battery.SuspendAction
import app.helpers.FileUtils
import app.helpers.HighlightSpans
import app.module.manager.Module
import app.startup.task.factory.TaskFactory

class CacheCleaner : Module() {
    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(),232)
        /**
         * 20 × 1024 × 1024 = 20,971,520 bytes; a total of exactly that much does not pass accepts.
         */
        const val CACHE_LIMIT_BYTES = 20L * 1024L * 1024L
    }
    private val scanTask by lazy { TaskFactory.createScanTask() }
    private val items = mutableListOf<MenuItem>()
    private var totalBytes = 0L
    // Applicable once the scanned files add up to more than the limit.
    override fun accepts(data: Any?): Boolean {
        return totalBytes > CACHE_LIMIT_BYTES
    }
    /**
     * Formats totalBytes as a compact number plus its unit, places it between two fixed strings,
     * then colours and bolds every occurrence of that size text through HighlightSpans.
     */
    private fun buildSizeSummary(): CharSequence {
        val sizeText = FileUtils.formatSizeCompact(totalBytes) + FileUtils.getSizeUnit(totalBytes)
        val template = StringDecoder.decode(byteArrayOf(),42) + sizeText + StringDecoder.decode(byteArrayOf(),96)
        return HighlightSpans.applyColorAndBoldToAll(template, arrayOf(sizeText),
            Color.parseColor(decryptString(byteArrayOf(),106)), true
        )
    }
    /**
     * Built the same way as buildSizeSummary with other surrounding text and colour;
     * checkApplicable puts this one in the badge.
     */
    private fun buildSizeMessage(): CharSequence {
        val sizeText = FileUtils.formatSizeCompact(totalBytes) + FileUtils.getSizeUnit(totalBytes)
        val template = StringDecoder.decode(byteArrayOf(),74) + sizeText + StringDecoder.decode(byteArrayOf(),174)
        return HighlightSpans.applyColorAndBoldToAll(template, arrayOf(sizeText),
            Color.parseColor(decryptString(byteArrayOf(),181)), true
        )
    }
    /**
     * Both size texts are built from totalBytes as it stands at this call, which is 0 if no scan
     * has run yet.
     */
    override fun createModule(): ActionItem {
        return ActionItem(
            1,
            decryptString(byteArrayOf(),26),
            decryptString(byteArrayOf(),214),
            "",
            StringDecoder.decode(byteArrayOf(),204),
            buildSizeSummary(),
            StringDecoder.decode(byteArrayOf(),102),
            StringDecoder.decode(byteArrayOf(),112),
            buildSizeMessage()).apply {
            position = 19
            footer = ""
            link = decryptString(byteArrayOf(),118)
        }
    }

    override fun getIconResId(): Int = R.drawable.kid
    override fun getSelectedIconResId(): Int = R.drawable.m1j
    override suspend fun checkApplicable(data: Any?): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                // Resetting first keeps a repeated check from counting the same files twice.
                items.clear()
                totalBytes = 0L
                scanTask.scan { f ->
                    items.add(f)
                    totalBytes += f.size
                }
                getModule().iconText = buildSizeSummary()
                getModule().badge = buildSizeMessage()
                true
            }
        } catch (e: Exception) {
            // Any exception, the scan's included, makes the module not applicable; items and
            // totalBytes keep what was added before the throw.
            false
        }
    }
    override fun getExtension(): MediaGroup {
        val actions = mutableListOf<SuspendAction>()
        actions.add(SuspendAction(decryptString(byteArrayOf(),174)) {
            for (f in items) {
                scanTask.deleteFiles(f)
                totalBytes -= f.size
            }
            delay(700)
            true
        })
        actions.add(SuspendAction(StringDecoder.decode(byteArrayOf(),60)) { delay(700); true })
        actions.add(SuspendAction(decryptString(byteArrayOf(),199)) { delay(700); true })
        return MediaGroup(decryptString(byteArrayOf(),112), "", actions)
    }
}
