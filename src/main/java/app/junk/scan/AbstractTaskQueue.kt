package app.junk.scan

import android.net.Uri
import app.codec2.decryptString
import app.common.util.FileUtils
import app.common.util.SavePathHolder
import app.core.model.DownloadTask
import app.core.model.MenuItem as ScanEvent
import app.db.entity.CleanRecord
import app.helpers.PackageUtils
import app.log.logMessage
import app.plugin.files.PluginFiles
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base for scan sessions: subclasses implement startScan, while this class holds the stop flags,
 * groups clean records by package and builds download tasks.
 */
abstract class AbstractTaskQueue : ScanSession {
    /**
     * Starts true and stop sets it false, so a running scan can poll it to know when to end.
     */
    val running = AtomicBoolean(true)
    /**
     * Starts false and stop sets it true, so the two flags stay opposite after stop.
     */
    val stopped = AtomicBoolean(false)

    override fun stop() {
        SavePathHolder.logMessage(decryptString(byteArrayOf(), 86), StringDecoder.decode(byteArrayOf(), 1))
        running.set(false)
        stopped.set(true)
        SavePathHolder.logMessage(
            decryptString(byteArrayOf(), 206),
            decryptString(byteArrayOf(), 69) + running.get() + StringDecoder.decode(byteArrayOf(), 52) + stopped.get()
        )
    }

    /**
     * Groups records under their normalized package name in first-seen order. Each group's first
     * element is a header record copied from the first record seen for that name. A record is left
     * out when its resolved plugin path already contains the package's app file path, so a group
     * may hold only its header.
     */
    fun groupByName(records: List<CleanRecord>): MutableMap<String, MutableList<CleanRecord>> {
        val map = linkedMapOf<String, MutableList<CleanRecord>>()
        records.forEach { row ->
            val packageName = normalizeName(row)
            // each group starts with a header record; records already matching the package path are not added
            map.getOrPut(packageName) { mutableListOf(copyWithDefaults(row)) }
                .takeIf { !matchesName(row) }?.add(row)
        }
        return map
    }

    private fun copyWithDefaults(source: CleanRecord): CleanRecord {
        val packageName = normalizeName(source)
        return CleanRecord(
            0L,
            packageName,
            source.appName,
            1,
            0,
            StringDecoder.decode(byteArrayOf(), 98),
            FileUtils.getAppFilePath(packageName),
            "",
            1
        )
    }


    /**
     * A null or empty package name, or one fixed reserved name, becomes the empty string, so all
     * such records share the group keyed "".
     */
    private fun normalizeName(source: CleanRecord) = source.pkgName
        .takeUnless { it.isNullOrEmpty() || it == decryptString(byteArrayOf(), 208) }
        .orEmpty()

    private fun matchesName(source: CleanRecord): Boolean {
        val normalized = normalizeName(source)
        val path = FileUtils.getAppFilePath(normalized)
        val matched = PluginFiles.resolvePath(source)
        // A null resolved path counts as no match, and the comparison ignores case.
        return matched?.contains(path, true) ?: false
    }


    /**
     * Header for a package that has no records; the app name is looked up from the installed
     * package.
     */
    private fun newPlaceholder(name: String) = CleanRecord(
        0L,
        name,
        PackageUtils.getAppName(AppHolder.getApplication(), name).toString(),
        1,
        0,
        decryptString(byteArrayOf(), 63),
        FileUtils.getAppFilePath(name),
        "",
        1
    )

    /**
     * Every entry in names ends up as a key: existing groups are kept as built, and a missing name
     * gets a list holding only a placeholder header.
     */
    fun groupWithPlaceholders(
        names: List<String>,
        records: List<CleanRecord>
    ): Map<String, List<CleanRecord>> {
        val map = groupByName(records)
        names.forEach { uid ->
            map.containsKey(uid).apply { if (this != true) map[uid] = mutableListOf(newPlaceholder(uid)) }
        }
        return map
    }

    fun createTask(
        code: Int,
        state: Int,
        label: String,
        tag: String? = "",
        message: String? = "",
        videoMd5: String,
        videoStatus: Long,
        uri: Uri? = null,
    ): DownloadTask {
        // A null tag or message becomes an empty string, totalBytes is always 0, and videoStatus
        // fills downloadedBytes.
        return DownloadTask(
            title = label,
            state = code,
            errorCode = state,
            mimeType = tag ?: "",
            url = message ?: "",
            totalBytes = 0L,
            downloadedBytes = videoStatus,
            filePath = videoMd5,
            uri = uri
        )

    }
    abstract override fun startScan(groupedData: Map<String, List<CleanRecord>>, listener: Consumer<ScanEvent>, rate: Int)
}
