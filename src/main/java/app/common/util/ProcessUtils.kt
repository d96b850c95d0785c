/*
 * Finds the current process name from three sources tried in order: a reflective call, the file
 * read by readProcCmdline, and the ActivityManager list of running processes. Each later source
 * runs only when the earlier ones gave an empty string. isMainProcess compares that name with the
 * package name, and getProcessSuffix takes the part after the first colon.
 */
package app.common.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import java.io.FileInputStream

object ProcessUtils {
    private val lookupKey: String = decryptString(byteArrayOf(), 201)

    fun getProcessName(): String {
        var name = getProcessNameReflective()
        if (name.isEmpty()) {
            name = readProcCmdline()
            if (name.isEmpty()) name = getProcessNameFromActivityManager()
        }
        return name
    }

    fun isMainProcess(context: Context): Boolean = getProcessName() == context.packageName

    /**
     * For example, "com.app:push" gives "push" and "a:b:c" gives "b:c". A name without a colon, or
     * with its colon at index 0, gives "".
     */
    fun getProcessSuffix(name: String): String {
        if (name.isEmpty()) return ""
        var suffix = ""
        val colonIndex = name.indexOf(':')
        if (colonIndex > 0) suffix = name.substring(colonIndex + 1)
        return suffix
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun getProcessNameReflective(): String {
        var result = ""
        try {
            val clazz = Class.forName(
                StringDecoder.decode(byteArrayOf(), 40),
                false,
                Application::class.java.classLoader
            )
            val method = clazz.getDeclaredMethod(decryptString(byteArrayOf(), 17))
            method.isAccessible = true
            val invoked = method.invoke(null)
            if (invoked is String) result = invoked
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return result
    }

    // Reads bytes up to the first zero byte; anything over 256 bytes fails and yields ""
    private fun readProcCmdline(): String {
        var stream: FileInputStream? = null
        var content = ""
        try {
            stream = FileInputStream(StringDecoder.decode(byteArrayOf(), 101))
            val buffer = ByteArray(256)
            var pos = 0
            while (true) {
                val ch = stream.read()
                // read returns -1 at end of stream and 0 for a zero byte, and both end the loop.
                if (ch <= 0) break
                buffer[pos++] = ch.toByte()
            }
            // Decodes only the pos bytes that were read. For example, 12 bytes before the zero
            // give a 12-byte string.
            content = String(buffer, 0, pos, Charsets.UTF_8)
        } catch (e: Throwable) {
            e.printStackTrace()
            content = ""
        } finally {
            if (stream != null) {
                try { stream.close() } catch (e: Exception) { e.printStackTrace() }
            }
        }
        return content
    }

    /**
     * Needs AppContextHolder.initialize to have run first. A null process list or no matching pid
     * gives "", and if several entries share the pid the last one wins.
     */
    private fun getProcessNameFromActivityManager(): String {
        val pid = android.os.Process.myPid()
        val manager = AppContextHolder.getContext().getSystemService(decryptString(byteArrayOf(), 28))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 220))
        val processes = (manager as ActivityManager).runningAppProcesses
        if (processes == null) return ""
        var match: String? = null
        for (proc in processes) {
            if (proc.pid == pid) match = proc.processName
        }
        return match ?: ""
    }
}
