/*
 * Provides path-string helpers: the public DCIM directory path, the last segment of a file name,
 * and a chunked byte copy from one path to another. getFileName relies on lastSeparatorIndex,
 * which treats both '/' and '\\' as separators and splits at whichever appears last. copyFile
 * returns a Boolean and does not throw.
 */
package app.common.util

import android.os.Environment
import app.codec2.decryptString
import app.logging2.AppLogger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils2 {
    fun getDcimDirectory(): String {
        return Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        ).absolutePath
    }

    fun getFileName(filename: String?): String? {
        if (filename == null) {
            return null
        }
        // With no separator the index is -1, so substring(0) returns the whole name. For
        // "a/b\\c.txt" the two positions are 1 and 3, the max is 3, and the result is "c.txt".
        val index = lastSeparatorIndex(filename)
        return filename.substring(index + 1)
    }

    fun copyFile(fromFile: String, toFile: String): Boolean {
        try {
            val from = File(fromFile)
            // A source that is missing, is a directory or cannot be read returns false, and the
            // destination is not opened in that case.
            if (from.exists() && from.isFile && from.canRead()) {
                val fis = FileInputStream(fromFile)
                // FileOutputStream opened this way truncates an existing destination rather than
                // appending to it.
                val fos = FileOutputStream(toFile)
                val buffer = ByteArray(1024)
                while (true) {
                    val size = fis.read(buffer)
                    if (-1 == size) {
                        break
                    }
                    fos.write(buffer, 0, size)
                }
                fis.close()
                fos.flush()
                fos.close()
                return true
            }
            return false
        } catch (e: Exception) {
            // An exception raised while opening, reading or writing is logged together with its
            // message and reported as false.
            AppLogger.infoLegacy(
                decryptString(byteArrayOf(), 92),
                decryptString(byteArrayOf(), 52) + e.message
            )
            return false
        }
    }

    private fun lastSeparatorIndex(filename: String?): Int {
        if (filename == null) {
            return -1
        }
        val lastUnixPos = filename.lastIndexOf('/')
        val lastWindowsPos = filename.lastIndexOf('\\')
        return Math.max(lastUnixPos, lastWindowsPos)
    }

    private const val SEPARATOR_UNIX = '/'
    private const val SEPARATOR_WINDOWS = '\\'
}
