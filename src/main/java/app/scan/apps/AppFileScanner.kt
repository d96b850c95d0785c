/*
 * Finds package-like files on the device and turns each into a MediaItem carrying its label, icon,
 * package name, size and modification time, with AppPackageInfo filling in the label, icon and
 * package fields. There are two sources: a recursive walk of external storage that keeps files
 * passing SuffixFileFilter, and a MediaStore files query whose rows are kept only if their path is
 * still an existing file. The object also looks up the label, icon and source path of an installed
 * package through PackageManager, and every failure comes back as null or an empty string rather
 * than an exception.
 */
package app.scan.apps

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import app.codec2.decryptString
import app.db.battery.MediaItem
import app.helpers.AppPackageInfo
import app.helpers.FileUtils
import app.navigation2.AppLog2
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import java.io.File
import java.io.FileFilter

object AppFileScanner {

    val lookupKey: String =
        decryptString(byteArrayOf(), 184)

    /** Accepts directories and files whose name ends with [suffix], ignoring case. */
    class SuffixFileFilter(val suffix: String) : FileFilter {
        // Directories are accepted so that collectFiles can descend into them, while plain files
        // must match the suffix; a null file is rejected.
        override fun accept(file: File?): Boolean {
            if (file == null) return false
            if (file.isDirectory) return true
            return file.name.endsWith(suffix, ignoreCase = true)
        }
    }

    /** Builds a [MediaItem] from a path + stats, or returns null if it is not an existing file. */
    private fun buildEntry(filePath: String, sizeBytes: Long, dateModifiedMs: Long): MediaItem? {
        val file = File(filePath)
        // MediaStore rows can outlive their files, so a missing path or a directory yields null,
        // which queryMediaEntries skips instead of adding.
        return if (file.exists() && file.isFile) {
            val pm = AppPackageInfo.instance
            val appName = pm.getAppLabelFromPath(AppHolder.instance.application, filePath)
            val icon = pm.getIconFromPath(AppHolder.instance.application, filePath)
            val packageName = pm.getPackageNameFromPath(AppHolder.instance.application, filePath)
            MediaItem(
                appName = appName,
                packageName = packageName,
                path = filePath,
                dateModified = dateModifiedMs,
                icon = icon,
                size = sizeBytes,
                sizeText = FileUtils.formatSize(sizeBytes).toString()
            )
        } else {
            AppLog2.instance.logDebug(
                StringDecoder.decode(byteArrayOf(), 203),
                StringDecoder.decode(byteArrayOf(), 206)
                    + filePath
                    + StringDecoder.decode(byteArrayOf(), 185)
            )
            null
        }
    }

    /** Walks a directory recursively collecting files accepted by [filter]. */
    private fun collectFiles(result: MutableList<File>, dir: File?, filter: FileFilter) {
        // A missing root or a null child ends this branch quietly rather than failing the whole
        // walk.
        if (dir == null || !dir.exists()) return
        // Children reach this point only after passing the filter, so any file here already
        // matches the suffix; only a starting path that is itself a file is added unchecked.
        if (dir.isFile) {
            result.add(dir)
            return
        }
        // listFiles returns null when the directory cannot be read, which skips just that subtree.
        val children = dir.listFiles(filter) ?: return
        for (child in children) {
            collectFiles(result, child, filter)
        }
    }

    /** Builds a [MediaItem] from a file on disk. */
    private fun buildEntryFromFile(file: File): MediaItem {
        val filePath = file.path
        val pm = AppPackageInfo.instance
        val appName = pm.getAppLabelFromPath(AppHolder.instance.application, filePath)
        val icon = pm.getIconFromPath(AppHolder.instance.application, filePath)
        val packageName = pm.getPackageNameFromPath(AppHolder.instance.application, filePath)
        // No existence check is made here; for a missing file, File.length and lastModified return
        // 0, so the entry still gets built.
        val length = file.length()
        val sizeText = FileUtils.formatSize(file.length()).toString()
        return MediaItem(
            appName = appName,
            packageName = packageName,
            path = filePath,
            dateModified = file.lastModified(),
            icon = icon,
            size = length,
            sizeText = sizeText
        )
    }

    /**
     * Walks external storage for files matching a name suffix and returns
     * a list of [MediaItem] built from them.
     */
    fun listStorageEntries(): List<MediaItem> {
        val apkFiles = mutableListOf<File>()
        // The suffix is decoded at run time and handed to the filter, which matches it without
        // regard to case.
        val filter = SuffixFileFilter(StringDecoder.decode(byteArrayOf(), 11))
        val storageRoot = FileUtils.getExternalStorageRoot()
        collectFiles(apkFiles, File(storageRoot), filter)

        // The list is sized up front because each collected file produces exactly one entry.
        val entries = ArrayList<MediaItem>(apkFiles.size)
        for (file in apkFiles) {
            AppLog2.instance.logDebug(
                StringDecoder.decode(byteArrayOf(), 151),
                decryptString(byteArrayOf(), 109) + file.path
            )
            entries.add(buildEntryFromFile(file))
        }
        return entries
    }

    /**
     * Queries MediaStore files and builds a [MediaItem] for each row whose file
     * still exists. On error, returns whatever was collected so far.
     */
    fun queryMediaEntries(): List<MediaItem>? {
        var cursor: Cursor? = null
        var result: ArrayList<MediaItem>? = null
        try {
            val uri = MediaStore.Files.getContentUri(
                StringDecoder.decode(byteArrayOf(), 246)
            )
            val projection = emptyArray<String>()
            val selection = decryptString(byteArrayOf(), 153)
            val selectionArgs = emptyArray<String>()

            cursor = AppHolder.instance.application.contentResolver
                .query(uri, projection, selection, selectionArgs, null)
            // A null cursor gives a null result, which differs from the empty list returned when
            // the query succeeds but has no rows.
            if (cursor == null) return null

            AppLog2.instance.logDebug(
                StringDecoder.decode(byteArrayOf(), 49),
                decryptString(byteArrayOf(), 105) + cursor.count
            )

            // The list is created before the column lookups, so a missing column, which
            // getColumnIndexOrThrow reports with an exception, ends in the catch block and returns
            // an empty list rather than null.
            result = ArrayList()
            val pathCol = cursor.getColumnIndexOrThrow(
                StringDecoder.decode(byteArrayOf(), 178)
            )
            val dataCol = cursor.getColumnIndexOrThrow(
                decryptString(byteArrayOf(), 139)
            )
            val sizeCol = cursor.getColumnIndexOrThrow(
                StringDecoder.decode(byteArrayOf(), 134)
            )
            val dateCol = cursor.getColumnIndexOrThrow(
                StringDecoder.decode(byteArrayOf(), 183)
            )

            while (cursor.moveToNext()) {
                val displayName = cursor.getString(pathCol)
                // Because this is a non-null String, a null path in a row throws; the catch block
                // then returns the entries gathered from earlier rows.
                val dataPath: String = cursor.getString(dataCol)
                val sizeBytes = cursor.getLong(sizeCol)
                val dateModifiedSec = cursor.getLong(dateCol)
                AppLog2.instance.logDebug(
                    decryptString(byteArrayOf(), 66),
                    StringDecoder.decode(byteArrayOf(), 42)
                        + displayName + StringDecoder.decode(byteArrayOf(), 94) + dataPath + decryptString(byteArrayOf(), 137)
                        + sizeBytes
                )
                // MediaStore gives the date in seconds and MediaItem expects milliseconds, so
                // 1,700,000,000 becomes 1,700,000,000,000.
                val entry = buildEntry(dataPath, sizeBytes, dateModifiedSec * 1000L)
                if (entry != null) result.add(entry)
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return result
        } finally {
            // The cursor is closed on every exit, including the early null return and the error
            // path.
            cursor?.close()
        }
    }

    /** Loads the application label and icon for a given package name. */
    fun loadLabelAndIcon(
        context: Context,
        packageName: String
    ): Pair<String, Drawable>? {
        // Any failure, such as an unknown package name, gives null rather than a partial pair.
        return try {
            val pm = context.packageManager
            val appInfo = pm.getApplicationInfo(packageName, 0)
            val title = pm.getApplicationLabel(appInfo).toString()
            val icon = pm.getApplicationIcon(appInfo)
            Pair(title, icon)
        } catch (e: Exception) {
            null
        }
    }

    /** Returns the APK source path for a given package name, or "" if it is not installed. */
    fun getApkPath(context: Context, packageName: String): String {
        val pm = context.packageManager
        return try {
            val appInfo = pm.getApplicationInfo(packageName, 0)
            appInfo.sourceDir
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /** Does nothing. */
    fun delete(context: Context, apkPath: String) {
    }


}
