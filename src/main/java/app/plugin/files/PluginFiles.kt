/*
 * Gathers, filters and measures on-disk paths for CleanRecord entries, and lists directory names
 * under the sdcard and app roots. buildPaths narrows records to one package with filterByName,
 * picks each record's path with resolvePath and prefixes the sdcard root. removeInvalid then
 * prunes missing or empty files, and totalSize sums what remains. The object keeps no mutable
 * state.
 */
package app.plugin.files

import com.tk.pws.StringDecoder
import app.db.entity.CleanRecord
import app.common.util.FileUtils
import app.codec2.decryptString
import app.ui.base6.AppHolder
import java.io.File

object PluginFiles {

    @JvmField
    val TAG: String = decryptString(
        byteArrayOf(), 183
    )

    /**
     * Exact, case-sensitive match on pkgName; keeps the input order and returns a new list, which
     * is empty when nothing matches.
     */
    private fun filterByName(
        records: List<CleanRecord>,
        pkgName: String
    ): List<CleanRecord> {
        val result = ArrayList<CleanRecord>()
        for (record in records) {
            if (record.pkgName == pkgName) {
                result.add(record)
            }
        }
        return result
    }

    private fun isPluginDirectory(file: File): Boolean {
        return FileUtils.isExistingDirectory(file)
    }

    private fun isPluginFile(file: File): Boolean {
        return FileUtils.isExistingDirectory(file)
    }

    private fun normalizePath(raw: String): String {
        val sep = File.separator
        val segments = raw.split(*arrayOf(sep))
        val sb = StringBuilder()
        for (segment in segments) {
            if (segment.isEmpty()) continue
            if (segment.contains(
                    decryptString(
                        byteArrayOf(), 89
                    )
                ) || segment.contains(
                    StringDecoder.decode(
                        byteArrayOf(), 56
                    )
                )
            ) break
            sb.append(File.separator)
            sb.append(segment)
        }
        return sb.toString()
    }

    /**
     * Edits the caller's list in place through its iterator, so the list must be modifiable; a
     * path is dropped when the file check fails or its size is zero or less. Example: [a (0
     * bytes), b (10 bytes), missing] leaves [b].
     */
    fun removeInvalid(paths: MutableList<String>) {
        val iterator = paths.iterator()
        while (iterator.hasNext()) {
            val path = iterator.next()
            val size: Long = if (FileUtils.checkFileExists(
                    AppHolder.getApplication(),
                    path
                )
            ) FileUtils.getFileSize(path)
            else 0
            if (size <= 0) {
                iterator.remove()
            }
        }
    }

    /**
     * Uses rootPath whenever it is non-null and non-empty, otherwise filePath, which may itself be
     * null; buildPaths skips records that resolve to null.
     */
    fun resolvePath(record: CleanRecord): String? {
        val root: String? = record.rootPath
        return if (root.isNullOrEmpty()) record.filePath else record.rootPath
    }

    /**
     * Does no existence check, so call removeInvalid first if missing entries should not count.
     */
    fun totalSize(paths: List<String>): Long {
        var total: Long = 0
        for (path in paths) {
            total += FileUtils.getFileSize(path)
        }
        return total
    }

    /**
     * Returns null, not an empty list, when listFiles fails, for example when the sdcard root is
     * not a readable directory.
     */
    fun listPluginNames(): List<String>? {
        val sd = FileUtils.getSdcardRoot()
        val dirs: Array<File>? = File(sd).listFiles { file -> isPluginDirectory(file) }
        if (dirs == null) return null
        val names = ArrayList<String>(dirs.size)
        for (dir in dirs) {
            names.add(dir.getName())
        }
        return names
    }

    fun listPluginDirNames(): List<String>? {
        val appRoot = FileUtils.getAppRootPath()
        // Keeps only entries that FileUtils.isExistingDirectory accepts.
        val dirs: Array<File>? = File(appRoot).listFiles { file -> isPluginFile(file) }
        if (dirs == null) return null
        val names = ArrayList<String>(dirs.size)
        for (dir in dirs) {
            names.add(dir.getName())
        }
        return names
    }

    /**
     * Returns null when records are null or empty or none match pkgName, but returns an empty list
     * when every match resolves to null. Example: root /sd and rootPath x/y give /sd/x/y.
     */
    fun buildPaths(
        pkgName: String,
        records: List<CleanRecord>?
    ): List<String>? {
        if (records.isNullOrEmpty()) return null
        val filtered = filterByName(records, pkgName)
        if (filtered.isEmpty()) return null
        val root = FileUtils.getSdcardRoot()
        val result = ArrayList<String>()
        for (record in filtered) {
            val p: String = resolvePath(record) ?: continue
            val fullPath = root + File.separator + p
            result.add(fullPath)
        }
        return result
    }

    fun withPrefix(path: String): String {
        return decryptString(byteArrayOf(), 33) + path
    }
}
