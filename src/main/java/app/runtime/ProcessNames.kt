/*
 * Finds the current process name by trying three sources in order, and decides whether this is the
 * app's main process. getProcessName returns the first non-empty result from a reflective static
 * call, the text of a file, and ActivityManager's process list; the last of these needs AppContext
 * to be initialised. isMainProcess compares that name with the package name and caches the answer
 * in an atomic flag.
 */
package app.runtime

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicInteger
import okio.buffer
import okio.source

object ProcessNames {
    /**
     * -1 means not yet checked, 0 means the main process, and 1 means another process. Once set,
     * the flag never returns to -1.
     */
    private val checkedState = AtomicInteger(-1)
    private val tag: String = StringDecoder.dtp(byteArrayOf(), 8)

    private fun readCmdline():String {
        val cmdline = decryptString(byteArrayOf(), 111)

        val raw = try {
            val text = FileInputStream(cmdline).source().buffer().use { source ->
                source.readUtf8()
            }
            text.orEmpty()
        } catch (t: Exception) {
            t.printStackTrace()
            ""
        }

        var start = 0
        var end = raw.length - 1
        var startTrimmed = false
        while (start <= end) {
            val currentChar = if (startTrimmed) raw[end] else raw[start]
            val isIgnorable = Character.isIdentifierIgnorable(currentChar)
            if (!startTrimmed) {
                if (!isIgnorable) {
                    startTrimmed = true
                } else {
                    start += 1
                }
            } else {
                if (!isIgnorable) break
                end -= 1
            }
        }
        val trimmed = raw.subSequence(start, end + 1).toString()
        return trimmed
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun getProcessNameReflect(): String {
        val name = try {
            val method = Class.forName(
                StringDecoder.dtp(byteArrayOf(), 77),
                false,
                Application::class.java.classLoader,
            ).getDeclaredMethod(StringDecoder.dtp(byteArrayOf(), 86))
            // Any failure, or a result that is not a String, yields an empty name.
            method.isAccessible = true
            (method.invoke(null) as? String).orEmpty()
        } catch (t: Throwable) {
            t.printStackTrace()
            ""
        }

        return name
    }

    private fun findCurrentProcessName(): String {
        val currentPid = android.os.Process.myPid()
        val manager = AppContext.getContext()
            .getSystemService(decryptString(byteArrayOf(), 173)) as ActivityManager
        // A null list gives an empty name. If several entries match the pid, the last one wins.
        val processes = manager.runningAppProcesses ?: return ""
        val name = processes
            .lastOrNull { process -> process.pid == currentPid }
            ?.processName
            .orEmpty()
        return name
    }

    /**
     * 在 block 执行前后各取一次时间
     */
    private inline fun <T> timed(tag: String, block: () -> T): T {
        System.currentTimeMillis()
        val value = block()
        System.currentTimeMillis()
        return value
    }

    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) return ""
        val colon = processName.indexOf(':')
        // colon > 0 skips a leading colon: "pkg:remote" gives "remote", while ":x" or "pkg" give
        // "".
        return if (colon > 0) processName.substring(colon + 1) else ""
    }

    fun getProcessName(): String {
        val reflect = timed(decryptString(byteArrayOf(), 73)) { getProcessNameReflect() }
        if(reflect.isNotEmpty()) {
            return reflect
        }
        val cmdline = timed(StringDecoder.dtp(byteArrayOf(), 195)) { readCmdline() }
        if(cmdline.isNotEmpty()) {
            return cmdline
        }

        var activityManager = timed(decryptString(byteArrayOf(), 83)) { findCurrentProcessName() }

        // The ActivityManager result is returned even when it is empty.
        return activityManager;
    }

    /**
     * 是否主进程
     */
    fun isMainProcess(context: Context): Boolean {
        val cached = checkedState.get()
        if (cached != -1) return cached == 0

        val processName = getProcessName()
        val isMain = processName == context.packageName
        if (isMain) {
            // compareAndSet keeps whichever answer another thread stored first. This call still
            // returns its own result.
            checkedState.compareAndSet(-1, 0)
        } else {
            checkedState.compareAndSet(-1, 1)
        }
        return isMain
    }


}
