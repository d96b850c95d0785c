/*
 * Formats byte counts as readable sizes, answers existence and size questions about files and
 * directories, deletes them (all at once or by child filter), builds storage paths, hashes and
 * copies files. Path-string entry points go through toFileOrNull, so a null or empty path takes
 * the same branch as a null File. Deletion and sizing walk directory trees depth-first through
 * private recursive helpers. Path builders share getDefaultPath, which depends on external storage
 * being available. Every user-visible text comes from StringDecoder or StringCipher at call time,
 * except TEXT_CONSTANT, which is decoded once.
 */
package app.helpers

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.tk.pws.StringCipher
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object FileUtils {

    @JvmField
    val TEXT_CONSTANT = StringDecoder.decode(byteArrayOf(), 138)

    /**
     * Picks a format pattern and a scaled value by magnitude. At each unit the first two tiers
     * pass a fractional Float and the third passes a truncated Int. Example: 500,000 bytes is
     * under 1,024,000, so it is passed as (500000 / 1024f).toInt() = 488. 1,500,000 bytes falls in
     * the 10 MiB tier and is passed as about 1.43. Negative input lands in the first branch.
     */
    @JvmStatic
    fun formatSize(bytes: Long): String =
        when {
            bytes < 1_000L -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 239),
                bytes
            )
            // Values from 1,000 to 1,023 already switch to KiB, giving values below one, for
            // example 1000 / 1024f ≈ 0.98.
            bytes < 10_240L -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 102),
                bytes / 1_024f
            )
            bytes < 100L * 1_024L -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 169),
                bytes / 1_024f
            )
            bytes < 1_000L * 1_024L -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 161),
                (bytes / 1_024f).toInt()
            )
            bytes < 10L * 1_024L * 1_024L -> String.format(
                Locale.getDefault(),
                StringCipher.decryptString(byteArrayOf(), 138),
                bytes / 1_024f / 1_024
            )
            bytes < 100L * 1_024L * 1_024L -> String.format(
                Locale.getDefault(),
                StringCipher.decryptString(byteArrayOf(), 43),
                bytes / 1_024f / 1_024
            )
            bytes < 1_000L * 1_024L * 1_024L -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 3),
                (bytes / 1_024f / 1_024).toInt()
            )
            bytes < 10L * 1_024L * 1_024L * 1_024L -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 17),
                bytes / 1_024f / 1_024 / 1_024
            )
            bytes < 100L * 1_024L * 1_024L * 1_024L -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 175),
                bytes / 1_024f / 1_024 / 1_024
            )
            bytes < 1_000L * 1_024L * 1_024L * 1_024L -> String.format(
                Locale.getDefault(),
                StringCipher.decryptString(byteArrayOf(), 208),
                (bytes / 1_024f / 1_024 / 1_024).toInt()
            )
            else -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 139),
                bytes / 1_024f / 1_024 / 1_024 / 1_024
            )
        }


    /**
     * Uses the same thresholds and scaled arguments as formatSize and differs only in the format
     * patterns. Keep the two ladders in step when changing a boundary.
     */
    @JvmStatic
    fun formatSizeCompact(bytes: Long): String =
        when {
            bytes < 1_000L -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 224),
                bytes
            )
            bytes < 10_240L -> String.format(
                Locale.getDefault(),
                StringCipher.decryptString(byteArrayOf(), 100),
                bytes / 1_024f
            )
            bytes < 100L * 1_024L -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 0),
                bytes / 1_024f
            )
            bytes < 1_000L * 1_024L -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 246),
                (bytes / 1_024f).toInt()
            )
            bytes < 10L * 1_024L * 1_024L -> String.format(
                Locale.getDefault(),
                StringCipher.decryptString(byteArrayOf(), 82),
                bytes / 1_024f / 1_024
            )
            bytes < 100L * 1_024L * 1_024L -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 95),
                bytes / 1_024f / 1_024
            )
            bytes < 1_000L * 1_024L * 1_024L -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 169),
                (bytes / 1_024f / 1_024).toInt()
            )
            bytes < 10L * 1_024L * 1_024L * 1_024L -> String.format(
                Locale.getDefault(),
                StringCipher.decryptString(byteArrayOf(), 217),
                bytes / 1_024f / 1_024 / 1_024
            )
            bytes < 100L * 1_024L * 1_024L * 1_024L -> String.format(
                Locale.getDefault(),
                StringCipher.decryptString(byteArrayOf(), 98),
                bytes / 1_024f / 1_024 / 1_024
            )
            bytes < 1_000L * 1_024L * 1_024L * 1_024L -> String.format(
                Locale.getDefault(),
                StringCipher.decryptString(byteArrayOf(), 248),
                (bytes / 1_024f / 1_024 / 1_024).toInt()
            )
            else -> String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 177),
                bytes / 1_024f / 1_024 / 1_024 / 1_024
            )
        }


    /**
     * Returns one of five unit labels, switching at 1,000 of the previous unit, the same points
     * where formatSize moves to a new unit. Example: 2,000,000 is at least 1,024,000 but below
     * 1,048,576,000, so the third label is returned.
     */
    @JvmStatic
    fun getSizeUnit(fileSize: Long): String =
        if (fileSize < 1_000L) {
            StringDecoder.decode(byteArrayOf(), 177)
        } else if (fileSize < 1_000L * 1_024L)
            StringCipher.decryptString(byteArrayOf(), 115)
        else if (fileSize < 1_000L * 1_024L * 1_024L)
            StringCipher.decryptString(byteArrayOf(), 95)
        else if (fileSize < 1_000L * 1_024L * 1_024L * 1_024L)
            StringCipher.decryptString(byteArrayOf(), 183)
        else StringCipher.decryptString(byteArrayOf(), 43)

    /**
     * Returns 0 for null. A directory is summed recursively. Anything else counts only if it is an
     * existing regular file.
     */
    @JvmStatic
    fun getTotalSize(dirOrFile: File?): Long {
        if (dirOrFile == null) return 0L
        return if (dirOrFile.isDirectory)
            computeSize(dirOrFile)
        else
            getFileSize(dirOrFile)
    }

    @JvmStatic
    fun getSizeAt(path: String?) = getTotalSize(toFileOrNull(path))

    @JvmStatic
    fun delete(dirOrFilePath: String?) = delete(toFileOrNull(dirOrFilePath))

    /**
     * Returns false for null. A directory is removed with all its contents; otherwise only a
     * regular file is deleted. A missing path counts as success.
     */
    @JvmStatic
    fun delete(dirOrFile: File?): Boolean {
        if (dirOrFile == null) return false
        return if (dirOrFile.isDirectory)
            deleteRecursively(dirOrFile)
        else
            deleteSingleFile(dirOrFile)
    }

    @JvmStatic
    fun deleteContentsAt(path: String?) = deleteContents(toFileOrNull(path))

    @JvmStatic
    fun deleteContents(rootDir: File?) = deleteMatchingChildren(rootDir, AcceptAllFilter())

    @JvmStatic
    fun deleteFilesOnlyAt(path: String?) = deleteFilesOnly(toFileOrNull(path))

    @JvmStatic
    fun deleteFilesOnly(rootDir: File?) = deleteMatchingChildren(rootDir, FilesOnlyFilter())

    @JvmStatic
    fun deleteMatchingAt(path: String?, matchingFilter: FileFilter?) =
        deleteMatchingChildren(toFileOrNull(path), matchingFilter)

    /** Deletes the children of [rootDir] accepted by [matchingFilter]; the directory itself is kept. */
    @JvmStatic
    fun deleteMatchingChildren(rootDir: File?, matchingFilter: FileFilter?): Boolean {
        // Null arguments mean failure, while a missing root means there is nothing to delete and
        // counts as success.
        if (rootDir == null || matchingFilter == null)
            return false
        if (!rootDir.exists()) return true
        if (!rootDir.isDirectory) return false

        // Only direct children are tested against the filter. An accepted directory is removed in
        // full even if the filter would reject entries inside it. The first failure returns false
        // at once, so earlier deletions stay done.
        rootDir.listFiles()?.takeIf { it.isNotEmpty() }?.forEach { file ->
            if (matchingFilter.accept(file))
                if (file.isFile) {
                    if (!file.delete()) return false
                } else if (file.isDirectory && !deleteRecursively(file))
                    return false
        }
        return true
    }

    @JvmStatic
    fun isExistingFileAt(path: String?) = isExistingFile(toFileOrNull(path))

    @JvmStatic
    fun isExistingFile(file: File?) = file != null && file.exists() && file.isFile

    @JvmStatic
    fun isExistingDirectoryAt(path: String?) = isExistingDirectory(toFileOrNull(path))

    @JvmStatic
    fun isExistingDirectory(dir: File?) = dir != null && dir.exists() && dir.isDirectory

    /**
     * Checks the local file system first and only then falls back to a content-resolver check on
     * the absolute path.
     */
    @JvmStatic
    fun fileExists(context: Context, file: File) =
        if (file.exists()) true else existsInContext(context, file.absolutePath)

    @JvmStatic
    fun existsInContext(context: Context, desiredPath: String): Boolean {
        // A null or empty path gives false before any file or resolver access.
        val source = toFileOrNull(desiredPath) ?: return false
        return if (source.exists()) true else canOpenUri(context, desiredPath)
    }

    /**
     * Joins three decoded segments around desiredName with the platform separator. It does not
     * touch the file system.
     */
    @JvmStatic
    fun getAppDataPath(desiredName: String) =
        StringDecoder.decode(byteArrayOf(), 44) + File.separatorChar +
                StringDecoder.decode(byteArrayOf(), 27) + File.separatorChar + desiredName +
                File.separatorChar + StringCipher.decryptString(byteArrayOf(), 143)

    /**
     * An empty string signals that storage is unavailable; getDefaultPath and both resolve methods
     * pass that empty result on instead of building a path.
     */
    @JvmStatic
    fun getExternalStorageRoot() =
        if (Environment.getExternalStorageState() == StringDecoder.decode(byteArrayOf(), 13))
            Environment.getExternalStorageDirectory().absolutePath
        else ""

    @JvmStatic
    fun getDefaultPath(): String {
        val root = getExternalStorageRoot()
        return if (root.isNotEmpty())
            root + File.separatorChar +
                    StringCipher.decryptString(byteArrayOf(), 58) + File.separatorChar +
                    StringCipher.decryptString(byteArrayOf(), 219)
        else ""
    }

    @JvmStatic
    fun resolvePath(desiredName: String): String {
        val basePath = getDefaultPath()
        return if (basePath.isNotEmpty()) basePath + File.separatorChar + desiredName else ""
    }

    @JvmStatic
    fun resolveDirectoryPath(desiredName: String): String {
        val basePath = getDefaultPath()
        return if (basePath.isNotEmpty())
            basePath + File.separatorChar + desiredName + File.separatorChar +
                    StringCipher.decryptString(byteArrayOf(), 77)
        else ""
    }

    /** Returns the hex digest of the file's contents, or an empty string on failure. */
    @JvmStatic
    fun computeFileHash(filePath: String): String {
        // The builder stays empty unless hashing finishes, because appending starts only after the
        // whole stream has been read.
        val stringBuilder = StringBuilder()
        try {
            val fin = FileInputStream(File(filePath))
            val buffSize = 10 * 1_024
            val b: ByteArray = byteArrayOf(0xED.toByte(), 0x89.toByte(), 0xBE.toByte())
            val msgd: MessageDigest = MessageDigest.getInstance(StringDecoder.decode(b, 84))

            val buff = ByteArray(buffSize)
            var bytesRead: Int
            // Reads in 10 KiB blocks and feeds only bytesRead bytes, so a short final block does
            // not hash stale buffer data.
            while (fin.read(buff).also { bytesRead = it } != -1) {
                msgd.update(buff, 0, bytesRead)
            }
            val digestArray = msgd.digest()
            for (bt in digestArray) {
                // Masking with 0xFF turns a negative byte into 0–255, and padding keeps every byte
                // at two digits. Example: byte -1 gives "ff" and byte 10 gives "a", padded to
                // "0a".
                var result = Integer.toHexString(bt.toInt() and 0xFF)
                if (result.length == 1) {
                    result = "0$result"
                }
                stringBuilder.append(result)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    @JvmStatic
    fun copyFile(sourcePath: String, destinationPath: String): Boolean {
        return try {
            val source = File(sourcePath)
            // A missing, non-regular or unreadable source returns false without creating the
            // destination.
            if (source.exists() && source.isFile && source.canRead()) {
                val `is`: InputStream = FileInputStream(sourcePath)
                // FileOutputStream truncates an existing destination, so its old contents are
                // replaced.
                val fos: OutputStream = FileOutputStream(destinationPath)
                val buf = ByteArray(1_024)
                var read: Int
                while (`is`.read(buf).also { read = it } != -1) {
                    fos.write(buf, 0, read)
                }
                `is`.close()
                fos.flush()
                fos.close()
                true
            } else {
                false
            }
        } catch (e: Exception) {
            // Any exception during the copy is logged with its message and reported as false.
            AppLogger.infoLegacy(
                StringCipher.decryptString(byteArrayOf(), 219),
                StringCipher.decryptString(byteArrayOf(), 80) + e.message
            )
            false
        }
    }

    /**
     * Returns true when the path is already absent, and false when it exists but is not a regular
     * file.
     */
    private fun deleteSingleFile(file: File): Boolean {
        var result = false
        if (file.exists()) {
            if (file.isFile) {
                result = file.delete()
            }
        } else {
            result = true
        }
        return result
    }

    /**
     * Deletes children before the directory itself, because File.delete fails on a non-empty
     * directory. Stops at the first failed child and returns false. A missing directory counts as
     * success, and an existing non-directory returns false.
     */
    private fun deleteRecursively(dir: File): Boolean {
        var result = false
        if (dir.exists()) {
            if (dir.isDirectory) {
                dir.listFiles()?.takeIf { it.isNotEmpty() }?.forEach { file ->
                    if (file.isFile) {
                        if (!file.delete()) return false
                    } else if (file.isDirectory && !deleteRecursively(file)) return false
                }
                result = dir.delete()
            }
        } else {
            result = true
        }
        return result
    }

    private fun getFileSize(file: File?): Long {
        var result = 0L
        if (file != null && isExistingFile(file))
            result = file.length()
        return result
    }

    /**
     * Sums file lengths depth-first. A null, missing or non-directory argument yields 0.
     */
    private fun computeSize(dir: File?): Long {
        var result = 0L
        if (isExistingDirectory(dir))
            dir?.listFiles()?.takeIf { it.isNotEmpty() }?.forEach { file ->
                result += (if (file.isDirectory) computeSize(file) else file.length())
            }
        return result
    }

    // On Android 10+ the path may be a content URI that only the resolver can open.
    private fun canOpenUri(context: Context, pathStr: String): Boolean {
        // Below Android 10 the resolver is not tried, so only a path the File check already found
        // can count as existing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var assetFileDescriptor: AssetFileDescriptor? = null
            try {
                val uri = Uri.parse(pathStr)
                assetFileDescriptor =
                    context.contentResolver.openAssetFileDescriptor(
                        uri,
                        StringCipher.decryptString(byteArrayOf(), 180)
                    )
            } catch (e: FileNotFoundException) {
                return false
            }
            // A null descriptor means the resolver could not open the URI.
            if (assetFileDescriptor == null) {
                return false
            }
            // Closing only releases the descriptor; a failure to close is ignored, because opening
            // already proved the target exists.
            try {
                assetFileDescriptor.close()
            } catch (e: IOException) {
            }
            return true
        }
        return false
    }

    /**
     * Treating "" like null makes every path-based wrapper take its File overload's null branch.
     * Example: delete("") returns false and getSizeAt("") returns 0.
     */
    @JvmStatic
    fun toFileOrNull(path: String?) =
        if (path == null || path.isEmpty()) null else File(path)

    /**
     * Accepts only regular files, so deleteFilesOnly leaves every subdirectory and its contents in
     * place.
     */
    class FilesOnlyFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            return pathname.isFile
        }
    }

    /**
     * Accepts directories too, so deleteContents empties the root completely by removing each
     * subdirectory recursively.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File?) = true
    }
}
