package app.helpers

import android.content.Context
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import java.io.File
import okio.buffer
import okio.source

/**
 * Utility to get process names.
 */
object ProcessNameHelper {

    /**
     * Returns the current process name.
     * If it cannot be determined, returns an empty string.
     */
    fun getCurrentProcessName(): String {
        val pid = android.os.Process.myPid()
        return readProcessName(pid)
    }

    /**
     * Reads the name of process [pid] via Okio, trimming identifier-ignorable characters (such as NUL).
     * Returns an empty string if it cannot be read.
     */
    fun readProcessName(pid: Int): String {
        val path = StringDecoder.getString(byteArrayOf(), 240)
        val file = File( path + pid + decryptString(byteArrayOf(), 165))
        return try {
            file.source().use { source ->
                source.buffer().use { bufSource ->
                    bufSource.readUtf8()
                }
            }.trim { Character.isIdentifierIgnorable(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns true if [processName] differs from the app's package name.
     */
    fun isForeignProcess(context: Context, processName: String): Boolean {
        return context.packageName != processName
    }

    /**
     * Returns the part after the first ':' in the process name, or an empty string if none.
     *
     * Example:
     *   "com.example.app:blurbecult" -> "blurbecult"
     *   "com.example.app"            -> ""
     */
    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) return ""
        val idx = processName.indexOf(':')
        return if (idx > 0) processName.substring(idx + 1) else ""
    }
}
