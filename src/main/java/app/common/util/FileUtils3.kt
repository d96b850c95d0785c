/*
 * Wraps java.io.File for existence checks, recursive size sums, recursive deletion and cache
 * directory lookup. Every String overload converts through toFile, which maps null or empty to
 * null, so later checks return false or 0. Existence checks on Android 10 and later also try
 * opening the path as a content URI through the ContentResolver. Deletion either removes a target
 * whole or clears a directory's filtered entries while keeping the directory.
 */
package app.common.util

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.codec2.decryptString
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils3 {

    /**
     * Accepts only regular files, so deleteFilesIn leaves subdirectories and their contents in
     * place.
     */
    class FilesOnlyFilter : FileFilter {
        override fun accept(file: File) = file.isFile
    }

    class AcceptAllFilter : FileFilter {
        override fun accept(file: File) = true
    }

    /**
     * Returns the root path only when the storage state equals the string from decryptString;
     * otherwise it returns "", which toFile turns into null.
     */
    fun getExternalStorageRoot(): String {
        return if (Environment.getExternalStorageState() == decryptString(byteArrayOf(), 231))
            Environment.getExternalStorageDirectory().absolutePath
        else
            ""
    }

    /**
     * Falls back to the internal cache directory when externalCacheDir is null.
     */
    fun getCacheDir(ctx: Context): File = ctx.externalCacheDir ?: ctx.cacheDir

    fun getCacheSubdir(ctx: Context): File {
        return File(getCacheDir(ctx), decryptString(byteArrayOf(), 167))
    }

    fun toFile(path: String?): File? =
        if (!path.isNullOrEmpty()) File(path) else null

    fun isExistingFile(file: File?): Boolean =
        file != null && file.exists() && file.isFile

    fun isExistingDirectory(file: File?): Boolean =
        file != null && file.exists() && file.isDirectory

    fun isFilePath(path: String?): Boolean =
        isExistingFile(toFile(path))

    fun isDirectoryPath(path: String?): Boolean =
        isExistingDirectory(toFile(path))

    /**
     * Checks the File directly first and only then retries through its absolute path, which adds
     * the content URI check.
     */
    fun fileExists(ctx: Context, file: File): Boolean =
        file.exists() || fileExists(ctx, file.absolutePath)

    /**
     * A null or empty path gives false; otherwise either the plain file check or the URI check
     * must succeed.
     */
    fun fileExists(ctx: Context, path: String): Boolean {
        val file = toFile(path) ?: return false
        return file.exists() || uriExists(ctx, path)
    }

    // On Android 10+ the path may be a content URI that only the resolver can open
    private fun uriExists(ctx: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A FileNotFoundException from the resolver means the URI cannot be opened and gives
            // false; other exceptions reach the caller.
            val descriptor: AssetFileDescriptor? = try {
                val resolver: ContentResolver = ctx.contentResolver
                resolver.openAssetFileDescriptor(
                    Uri.parse(path),
                    decryptString(byteArrayOf(), 180)
                )
            } catch (e: FileNotFoundException) {
                return false
            }
            if (descriptor == null) return false
            // The descriptor is opened only to prove the target can be opened, so it is closed at
            // once and a close failure is ignored.
            try {
                descriptor.close()
            } catch (e: IOException) {
            }
            return true
        }
        return false
    }

    private fun fileSize(file: File?): Long =
        if (file != null && isExistingFile(file)) file.length() else 0L

    /**
     * Adds file lengths at every depth, so directory entries themselves add nothing. A null
     * listFiles result counts as 0.
     */
    private fun directorySize(file: File): Long {
        if (!isExistingDirectory(file)) return 0
        val files = file.listFiles()
        var size = 0L
        if (files != null && files.isNotEmpty()) {
            for (sub in files) {
                size += if (sub.isDirectory) directorySize(sub) else sub.length()
            }
        }
        return size
    }

    /**
     * A path that does not exist is not a directory, so it reaches fileSize and gives 0.
     */
    fun sizeOf(file: File?): Long {
        if (file == null) return 0
        return if (file.isDirectory) directorySize(file) else fileSize(file)
    }

    fun sizeOfPath(path: String?): Long = sizeOf(toFile(path))

    fun delete(path: String?): Boolean = delete(toFile(path))

    fun delete(file: File?): Boolean {
        if (file == null) return false
        return if (file.isDirectory) deleteDirectory(file) else deleteFile(file)
    }

    /**
     * A missing file counts as deleted and gives true. An existing entry that is not a regular
     * file gives false.
     */
    private fun deleteFile(file: File?): Boolean =
        file != null && (!file.exists() || (file.isFile && file.delete()))

    /**
     * Deletes children depth-first and removes the directory last, because File.delete cannot
     * remove a non-empty directory. A missing directory gives true.
     */
    private fun deleteDirectory(dir: File?): Boolean {
        when {
            dir == null -> return false
            !dir.exists() -> return true
            !dir.isDirectory -> return false
        }
        val files = dir!!.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (sub in files) {
                when {
                    // Stops at the first failed deletion and leaves the rest in place. Entries
                    // that are neither files nor directories are skipped, so they make the final
                    // dir.delete() fail.
                    sub.isFile -> if (!sub.delete()) return false
                    sub.isDirectory -> if (!deleteDirectory(sub)) return false
                }
            }
        }
        return dir.delete()
    }

    fun deleteFilesIn(path: String?): Boolean = deleteFilesIn(toFile(path))

    fun deleteAllIn(path: String?): Boolean = deleteAllIn(toFile(path))

    fun deleteFilesIn(dir: File?): Boolean = deleteFiltered(dir, FilesOnlyFilter())

    fun deleteAllIn(dir: File?): Boolean = deleteFiltered(dir, AcceptAllFilter())

    fun deleteFiltered(path: String?, filter: FileFilter?): Boolean =
        deleteFiltered(toFile(path), filter)

    // Deletes the matching entries of the directory but keeps the directory itself
    fun deleteFiltered(dir: File?, filter: FileFilter?): Boolean {
        // A null dir or filter gives false and a missing dir gives true. The filter sees only
        // top-level entries, and an accepted subdirectory is removed whole. On the first failure
        // it returns false, and entries already deleted stay deleted.
        when {
            dir == null || filter == null -> return false
            !dir.exists() -> return true
            !dir.isDirectory -> return false
        }
        val files = dir!!.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (sub in files) {
                if (filter!!.accept(sub)) {
                    when {
                        sub.isFile -> if (!sub.delete()) return false
                        sub.isDirectory -> if (!deleteDirectory(sub)) return false
                    }
                }
            }
        }
        return true
    }
}
