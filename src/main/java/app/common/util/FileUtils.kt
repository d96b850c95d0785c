/*
 * Resolves storage paths, sizes, existence checks, copying, deletion, type classification and
 * content digests for files given as paths or File objects. Path-taking methods go through toFile,
 * which maps null or empty input to null, so callers get 0, false or an empty string. Directory
 * size and deletion recurse through listFiles. The path builders stack: getSdcardRoot feeds
 * getAppRootPath, which feeds getSdcardPath and getAppSubDirPath. Type checks compare
 * case-insensitively against strings produced at runtime by StringDecoder.decode and
 * decryptString.
 */
package app.common.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.codec2.decryptString
import bits.ops.BitOps
import com.tk.pws.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtils {
    /**
     * Returns the object itself, for callers that reach it through an accessor.
     */
    val instance: FileUtils get() = this
    fun getFileSize(filePath: String?): Long {
        val file = toFile(filePath)
        return getFileOrDirSize(file)
    }

    fun getFileOrDirSize(file: File?): Long {
        if (file == null) return 0L
        return if (file.isDirectory) {
            getDirSize(file)
        } else {
            getFileLength(file)
        }
    }

    /**
     * Returns an empty string unless the external storage state equals the decoded comparison
     * string. Every path builder that depends on it then reports unavailable storage as an empty
     * result.
     */
    fun getSdcardRoot(): String {
        if (Environment.getExternalStorageState() != StringDecoder.decode(byteArrayOf(), 82)) return ""
        return Environment.getExternalStorageDirectory().absolutePath
    }

    fun getAppRootPath(): String {
        val sdcardRoot = getSdcardRoot()
        // The root is the sdcard root plus two decoded segments joined by the platform separator.
        // An empty sdcard root propagates as an empty result.
        return if (sdcardRoot.isNotEmpty()) sdcardRoot + "${File.separatorChar}" + StringDecoder.decode(byteArrayOf(), 8) + "${File.separatorChar}" + StringDecoder.decode(byteArrayOf(), 185) else ""
    }

    fun getSdcardPath(uid: String): String {
        val root = getAppRootPath()
        return if (root.isNotEmpty()) root + File.separatorChar + uid else ""
    }

    fun getAppSubDirPath(uid: String): String {
        val sdcard = getAppRootPath()
        return if (sdcard.isNotEmpty()) sdcard + File.separatorChar + uid + File.separatorChar + decryptString(byteArrayOf(), 135) else ""
    }

    fun getAppFilePath(uid: String): String {
        // Unlike the other builders, this one does not consult external storage state, so it never
        // returns empty for lack of storage.
        return decryptString(byteArrayOf(), 45) + "${File.separatorChar}" + decryptString(byteArrayOf(), 125) + File.separatorChar + uid + File.separatorChar + decryptString(byteArrayOf(), 15)
    }

    fun isFileAccessible(context: Context, file: File): Boolean {
        // A path that is not on disk may still name a content URI, so a missing file is retried
        // through checkFileExists and the content resolver.
        return file.exists() || checkFileExists(context, file.absolutePath)
    }

    fun checkFileExists(context: Context, path: String): Boolean {
        val file = toFile(path) ?: return false
        return file.exists() || uriExists(context, path)
    }

    fun fileExists(path: String?): Boolean {
        return isRegularFile(toFile(path))
    }

    fun isRegularFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun isExistingDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * Copies in 1 KB chunks only when the source is an existing, readable regular file. The
     * destination is created or overwritten by FileOutputStream. Any exception while opening,
     * reading or writing returns false.
     */
    fun copyFile(src: String, destPath: String): Boolean {
        try {
            val f = File(src)
            if (f.exists() && f.isFile && f.canRead()) {
                // 复制文件
                val fis = FileInputStream(src)
                val fos = FileOutputStream(destPath)
                val bytes = ByteArray(1024)
                var c: Int
                while ((fis.read(bytes).also { c = it }) != -1) {
                    fos.write(bytes, 0, c)
                }
                fis.close()
                fos.flush()
                fos.close()
                return true
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    fun isListedType(type: String): Boolean {
        // A type counts as listed if any of the first four groups matches; isOtherGroupType is not
        // part of this check.
        return isFirstGroupType(type) || isSecondGroupType(type) || isThirdGroupType(type) || isFourthGroupType(type)
    }

    fun isThirdGroupType(type: String): Boolean {
        return type.equals(decryptString(byteArrayOf(), 19), ignoreCase = true)
    }

    fun isFourthGroupType(type: String): Boolean {
        return type.equals(decryptString(byteArrayOf(), 207), ignoreCase = true)
    }

    fun isOtherGroupType(type: String): Boolean {
        return (type.equals(StringDecoder.decode(byteArrayOf(), 110), ignoreCase = true) || type.equals(StringDecoder.decode(byteArrayOf(), 73), ignoreCase = true) || type.equals(decryptString(byteArrayOf(), 147), ignoreCase = true) || type.equals(StringDecoder.decode(byteArrayOf(), 22), ignoreCase = true) || type.equals(decryptString(byteArrayOf(), 250), ignoreCase = true) || type.equals(decryptString(byteArrayOf(), 207), ignoreCase = true) || type.equals(StringDecoder.decode(byteArrayOf(), 198), ignoreCase = true) || type.equals(StringDecoder.decode(byteArrayOf(), 92), ignoreCase = true) || type.equals(decryptString(byteArrayOf(), 250), ignoreCase = true))
    }

    fun isFirstGroupType(type: String): Boolean {
        return type.equals(decryptString(byteArrayOf(), 230), ignoreCase = true) || type.equals(StringDecoder.decode(byteArrayOf(), 197), ignoreCase = true) || type.equals(decryptString(byteArrayOf(), 138), ignoreCase = true) || type.equals(StringDecoder.decode(byteArrayOf(), 199), ignoreCase = true)
    }

    fun isSecondGroupType(type: String): Boolean {
        return type.equals(StringDecoder.decode(byteArrayOf(), 233), ignoreCase = true) || type.equals(StringDecoder.decode(byteArrayOf(), 4), ignoreCase = true) || type.equals(decryptString(byteArrayOf(), 184), ignoreCase = true) || type.equals(StringDecoder.decode(byteArrayOf(), 178), ignoreCase = true)
    }

    /**
     * Directories are removed along with their contents. For anything else, a missing file counts
     * as success, and an existing non-regular file fails.
     */
    fun delete(f: File?): Boolean {
        if (f == null) {
            return false
        }
        return if (f.isDirectory) {
            deleteRecursive(f)
        } else {
            deleteFileIfExists(f)
        }
    }

    private fun getFileLength(file: File?): Long {
        return if (file != null && isRegularFile(file)) file.length() else 0L
    }

    private fun getDirSize(dir: File): Long {
        // A missing path or a plain file gives 0. A null result from listFiles, as for an
        // unreadable directory, also contributes nothing.
        if (!isExistingDirectory(dir)) return 0L

        var total = 0L
        dir.listFiles()?.forEach {
            total += if (it.isDirectory) {
                getDirSize(it)
            } else {
                it.length()
            }
        }
        return total
    }

    private fun uriExists(context: Context, path: String): Boolean {
        // Content URIs are only probed on Android Q and later; earlier versions report false. A
        // FileNotFoundException from the resolver also gives false, but other exceptions are not
        // caught here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val uri = Uri.parse(path)
                val resolver = context.contentResolver
                val afd = resolver.openAssetFileDescriptor(uri, StringDecoder.decode(byteArrayOf(), 94))
                afd?.let {
                    try {
                        it.close()
                    } catch (e: IOException) {
                        // Ignore.
                    }
                    // The descriptor is opened only to prove the URI resolves, so it is closed at
                    // once, and a failing close does not change the result.
                    return true
                }
            } catch (ex: FileNotFoundException) {
            }
        }
        return false
    }

    private fun deleteFileIfExists(f: File): Boolean {
        // Returns true for a path that is already gone. Otherwise only a regular file that was
        // actually deleted succeeds, so an existing directory yields false.
        return !f.exists() || f.isFile && f.delete()
    }

    private fun deleteRecursive(f: File): Boolean {
        if (!f.exists()) {
            return true
        }
        if (!f.isDirectory) {
            return false
        }
        // Children are removed depth first, so the directory is empty by the time it is deleted.
        // The loop stops at the first child that cannot be deleted and leaves the remaining
        // entries in place.
        f.listFiles()?.let {
            it.forEach { file ->
                if (file.isFile) {
                    if (!file.delete()) return false
                } else if (file.isDirectory) {
                    if (!deleteRecursive(file)) return false
                }
            }
        }
        return f.delete()
    }

    private fun toFile(path: String?): File? {
        return if (null != path && path.isNotEmpty()) File(path) else null
    }

    // hex digest of the file's contents
    fun getFileDigest(filePath: String?): String {
        var fis: FileInputStream? = null
        val sb = StringBuilder()
        try {
            fis = FileInputStream(File(filePath))

            // The algorithm name is decoded at runtime. An unknown name is caught below and yields
            // an empty string.
            val md = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 116))
            // The file is streamed in 10 KB chunks, so memory use does not grow with file size.
            val bytes = ByteArray(1024 * 10)
            var size = 0
            while (fis.read(bytes).also { size = it } != -1) {
                md.update(bytes, 0, size)
            }

            // 哈希计算后的数组
            val m: ByteArray = md.digest()

            // 转换成16进制
            for (value in m) {
                var it: String = Integer.toHexString(BitOps.mask(value.toInt(), 255))
                // 一位的补上前缀
                if (it.length == 1) {
                    it = StringDecoder.decode(byteArrayOf(), 125) + it
                }
                sb.append(it)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Any caught failure returns whatever was appended so far. Because hex conversion runs
        // only after the whole digest, a failure while reading leaves the result empty.
        return sb.toString()
    }
}
