/*
 * Scans for junk files through a lazily created scan task, collects each item it reports and adds
 * that item's size to cacheSize, then shows the total highlighted in the module's title and
 * subtitle. checkApplicable has to run first. Until it does, the list is empty, the size is zero,
 * accepts returns false and the deletion task has nothing to remove. accepts then shows the module
 * only when the size exceeds a fixed limit. getExtension supplies an ordered group of named tasks,
 * the first of which deletes the collected items.
 */
package app.battery.clean.task

import android.graphics.Color
import app.codec2.decryptString
import app.core.model.MenuItem
import app.db.battery.ActionItem
import app.db.battery.NamedTask
import app.helpers.FileUtils
import app.helpers.HighlightSpans
import app.db.battery.MediaGroup
import app.module.manager.Module
import app.startup.task.factory.TaskFactory
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 缓存清理模块：扫描垃圾文件并清理
 */
class CacheCleaner2 : Module() {

    companion object {
        val TAG = decryptString(byteArrayOf(11,-70,-113,-49,5,-125,107,-70,51,33,56,-9,122,-48,43,-17,109,85,63,-88), 247)
        /**
         * 20 × 1024 × 1024 = 20,971,520 bytes; accepts needs strictly more, so exactly 20,971,520
         * is rejected and 20,971,521 is accepted.
         */
        const val CACHE_LIMIT: Long = 20L * 1024 * 1024 // 缓存上限 20MB
    }

    private var cacheSize: Long = 0L
    private val items = mutableListOf<MenuItem>()
    /**
     * Keeps the scan task uncreated until cleaner is first read, which happens during the first
     * scan or the first deletion.
     */
    private val cleanerLazy = lazy { TaskFactory.createScanTask() }
    private val cleaner by cleanerLazy

    /**
     * The formatted size is both embedded in the text and passed as the only occurrence to
     * highlight, so just that part gets the colour and bold; before any scan it shows the zero
     * size.
     */
    private fun buildTitle(): CharSequence {
        val formattedSize = FileUtils.formatSizeCompact(cacheSize) + FileUtils.getSizeUnit(cacheSize)
        val fullText = "${StringDecoder.decode(byteArrayOf(-47,-111,-39,-67,84,-56,43,0,-31,-21,24,-57,-43,-31,-116,65,-7,-121), 125)}${formattedSize}${decryptString(byteArrayOf(-17,-39,-61,-90,87,-86,46,41,-31,-21,-47,-33,-39,-98,10,-11,-92,-112), 182)}"

        // 应用颜色和粗体格式
        return HighlightSpans.instance.applyColorAndBoldToAll(
            result = fullText,
            occurrenceToHighlight = arrayOf(formattedSize.toString()),
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(-77,-12,-78,-21,72,-99,116,-39,90,105,72,-53,40,94,-55,-51,77,8,111,-71), 199)),
            boldToo = true
        )
    }

    /**
     * Built the same way as the title but with its own surrounding text and colour.
     */
    private fun buildSubtitle(): CharSequence {
        val formattedSize = FileUtils.formatSizeCompact(cacheSize) + FileUtils.getSizeUnit(cacheSize)
        val fullText = "${StringDecoder.decode(byteArrayOf(118,-8,44,-93,49,-88,-51,113,59,-77,54,-84,-10,-39), 181)}${formattedSize}${StringDecoder.decode(byteArrayOf(-115,-41,-30,-116,-11,-40,-105,-116,28,-92,-111,-90,108,-23,47,4,-121,-70,15,-31), 241)}"

        // 应用颜色和粗体格式
        return HighlightSpans.instance.applyColorAndBoldToAll(
            result = fullText,
            occurrenceToHighlight = arrayOf(formattedSize.toString()),
            color = Color.parseColor(decryptString(byteArrayOf(105,-71,113,-69,110,-51), 11)),
            boldToo = true
        )
    }

    /**
     * 创建模块，包含缓存大小的高亮加粗显示
     */
    override fun createModule(): ActionItem {
        // 构建带格式的标题
        val title = buildTitle()
        // 构建带格式的副标题
        val subTitle = buildSubtitle()

        return ActionItem(
            type = 1,
            key = decryptString(byteArrayOf(78,74,-101,50,-103,47,119,4,-70,63,79,-37), 136),
            label = decryptString(byteArrayOf(-36,46,-9,-69,44,-69,-51,-22,20,-121), 172),
            summary = "",
            description = StringDecoder.decode(byteArrayOf(32,33,18,18,-48,32,-76,-81,-20,57), 220),
            iconText = subTitle,  // 使用带格式的副标题
            detail = StringDecoder.decode(byteArrayOf(51,-49,-76,-80,90,118,-69,69,-82,35), 49),
            note = StringDecoder.decode(byteArrayOf(8,68,19,-107,-57,99,-31,113,-2,-22), 172),
            badge = title,    // 使用带格式的标题
            result = false
        ).apply {
            position = 11
            footer = ""
            link = (decryptString(byteArrayOf(26,-92,87,48,-9,-51,15,5,110), 153))
        }
    }

    override fun getIconResId() = R.drawable.kid
    override fun getSelectedIconResId() = R.drawable.g3s

    /**
     * Clears the list and zeroes the total first, so a repeated scan does not add onto the
     * previous results. Returns true whenever the scan completes, whatever size it found; any
     * exception yields false and can leave the items and size of a partly finished scan.
     */
    override suspend fun checkApplicable(data: Any?): Boolean = try {
        withContext(Dispatchers.IO) {
            items.clear()
            cacheSize = 0

            cleaner.scan { item ->
                items.add(item)
                cacheSize += item.size
            }

            // 更新模块文本
            getModule().iconText = buildSubtitle()
            getModule().badge = buildTitle()

            true
        }
    } catch (e: Exception) {
        false
    }

    /**
     * Reads only the total from the last scan and does not rescan.
     */
    override fun accepts(data: Any?): Boolean = cacheSize > CACHE_LIMIT

    override fun getExtension(): MediaGroup {
        val items = mutableListOf<NamedTask>()

        val item1 =
            NamedTask(StringDecoder.decode(byteArrayOf(-2,93,-98,105,33,61,88,-3,99,-124), 51)) {
                // Deletes each collected item and subtracts its size, so deleting three 5 MB items
                // takes the total from 15 MB back to 0.
                for (item in this.items) {
                    cleaner.deleteFiles(item)
                    cacheSize -= item.size
                }
                // Pauses 700 ms after deleting before reporting success; the other two tasks only
                // pause and succeed.
                delay(700)
                true
            }
        items.add(item1)

        val item2 = NamedTask(decryptString(byteArrayOf(-1,-61,-41,64,-85,-35,-26,-11,-47,20), 112)) {
            delay(700L)
            true
        }
        items.add(item2)

        val item3 = NamedTask(StringDecoder.decode(byteArrayOf(9,-23,-90,-127,-85,-65,-121,6,87,-49,-16,-80), 94)) {
            delay(700L)
            true
        }
        items.add(item3)

        // Tasks keep their insertion order, so the deletion task is listed first in the group.
        return MediaGroup(StringDecoder.decode(byteArrayOf(-111,116,18,-71,-113,-95,105,115,37), 115),"", items)
    }
}
