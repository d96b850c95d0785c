/*
 * Reads and writes whole text files as single strings. readFile and readAsset open a stream, pass
 * it to readStream, which copies it all into memory and decodes it, and then close the stream
 * themselves. writeFile overwrites a path with the UTF-8 bytes of the text and creates missing
 * parent folders first. Exceptions inside the read and write blocks are printed and turned into a
 * null or false result.
 */
package app.common.util

import app.codec2.decryptString
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.text.Charsets

object TextFileUtils {
    @JvmField
    val TAG: String = decryptString(byteArrayOf(), 73)

    /**
     * 从输入流读出字符串
     * @param inputStream
     * @return String
     */
    fun readStream(inputStream: InputStream): String? {
        // readStream never closes inputStream; the caller owns it and closes it.
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            var length: Int
            val buffer = ByteArray(1024)
            baos = ByteArrayOutputStream()
            // Copies in 1024-byte chunks until read returns -1; a 2500-byte stream takes reads of
            // 1024, 1024 and 452 bytes.
            while ((inputStream.read(buffer).also { length = it }) != -1) {
                baos.write(buffer, 0, length)
            }
            // toString() decodes the collected bytes with the platform default charset. If an
            // exception is thrown first, result stays null, so a failed read returns null even
            // when some bytes were already copied.
            result = baos.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                if (null != baos) {
                    baos.close()
                }
            } catch (ignored: Exception) {
            }
        }
        return result
    }

    /**
     * 读取文件内容 to string
     * @param filePath String
     * @return String?
     */
    fun readFile(filePath: String): String? {
        AppLogger.debugLegacy(decryptString(byteArrayOf(), 236),
            decryptString(byteArrayOf(), 170) + filePath)
        // An empty path is logged and rejected before any File is built.
        if (filePath.isEmpty()) {
            AppLogger.infoLegacy(
                StringDecoder.decode(byteArrayOf(), 94),
                decryptString(byteArrayOf(), 42)
            )
            return null
        }
        val file = File(filePath)
        // Existence is checked through FileUtils3 with the app context, and a missing file returns
        // null without opening a stream.
        if (!FileUtils3.fileExists(AppContextHolder.getContext(), file)) {
            AppLogger.infoLegacy(
                StringDecoder.decode(byteArrayOf(), 142),
                StringDecoder.decode(byteArrayOf(), 36)
            )
            return null
        }
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(file)
            // The finally block still closes the stream after readStream has produced its value.
            return readStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.let {
                try {
                    it.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    /**
     * 写到文件
     * @param filePath String
     * @param text String
     * @return Boolean
     */
    fun writeFile(filePath: String, text: String): Boolean {
        AppLogger.debugLegacy(
            StringDecoder.decode(byteArrayOf(), 68),
            decryptString(byteArrayOf(), 152) + filePath
        )
        if (filePath.isEmpty()) {
            AppLogger.infoLegacy(
                StringDecoder.decode(byteArrayOf(), 201),
                decryptString(byteArrayOf(), 208)
            )
            return false
        }
        val file = File(filePath)
        // Only a missing file gets its parent folders and an empty file created; an existing file
        // is reused as is.
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }
        var outputStream: FileOutputStream? = null
        try {
            // append=false truncates the file, so the text replaces any previous contents rather
            // than adding to them.
            outputStream = FileOutputStream(file, false)
            outputStream.write(text.toByteArray(Charsets.UTF_8))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            outputStream?.let {
                try {
                    it.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * 读取assets目录中的文件
     * @param assetsPath String
     * @return String?
     */
    fun readAsset(assetsPath: String): String? {
        var inputStream: InputStream? = null
        try {
            // assetsPath is relative to the app's assets folder; a missing asset throws inside the
            // try and makes the method return null.
            inputStream = AppContextHolder.getContext().assets.open(assetsPath)
            return readStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.let {
                try {
                    it.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }
}
