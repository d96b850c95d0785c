/*
 * Captures crashes process-wide: install saves the current default uncaught-exception handler and
 * registers this object's own handler in its place. On a crash, handleUncaught first has
 * writeCrashLog append a device and app report plus the stack trace to a timestamped file, then
 * logs the throwable, then passes the crash to the saved handler, and finally kills the process.
 * The shared state is the installed flag and the saved defaultHandler. install must run before any
 * crash it is meant to capture.
 */
package app.navigation2

import android.content.pm.PackageManager
import android.os.Environment
import app.codec2.decryptString
import app.logging2.AppLogger
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {
    /**
     * Guards install; without it a second call would save uncaughtHandler as defaultHandler, and
     * the handler would then chain to itself endlessly.
     */
    private var installed = false
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * A single lambda instance, so the same object is registered each time install runs.
     */
    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
        handleUncaught(thread, throwable)
    }
    private val tag = StringDecoder.decode(byteArrayOf(), 107)

    private fun writeCrashLog(t: Thread, e: Throwable): Boolean {
        // External app storage is used when the storage state equals the decoded constant or
        // external storage is not removable. Otherwise the internal filesDir is used.
        val storageDir = if (decryptString(byteArrayOf(), 202) == Environment.getExternalStorageState() ||
            !Environment.isExternalStorageRemovable()
        ) {
            File(
                AppHolder.application.getExternalFilesDir(""),
                StringDecoder.decode(byteArrayOf(), 209)
            )
        } else {
            File(
                AppHolder.application.filesDir,
                StringDecoder.decode(byteArrayOf(), 236)
            )
        }
        // The mkdirs result is ignored; if the directory is still missing, opening the writer
        // throws and the catch returns false.
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        val formattedDate = SimpleDateFormat(
            decryptString(byteArrayOf(), 130),
            Locale.getDefault()
        ).format(Date())
        // The name is a prefix, then the timestamp, then a suffix; the writer opens in append
        // mode, so a repeated name adds to the existing file.
        val crashFile = File(
            storageDir,
            StringDecoder.decode(byteArrayOf(), 130) + formattedDate + decryptString(byteArrayOf(), 44)
        )
        AppLog2.logDebug(
            StringDecoder.decode(byteArrayOf(), 40),
            StringDecoder.decode(byteArrayOf(), 102) + crashFile
        )
        var writer: BufferedWriter? = null
        var printWriter: PrintWriter? = null
        // Returns true only when the report, the stack trace and the trailer are all written
        // without an exception; a failure in buildReport also lands in the catch.
        return try {
            writer = BufferedWriter(FileWriter(crashFile, true))
            printWriter = PrintWriter(writer)
            printWriter.print(buildReport())
            e.printStackTrace(printWriter)
            printWriter.write(decryptString(byteArrayOf(), 95))
            true
        } catch (e1: Exception) {
            e1.printStackTrace()
            false
        } finally {
            if (writer != null) {
                writer.close()
            }
            if (printWriter != null) {
                printWriter.close()
            }
        }
    }

    private fun buildReport(): String {
        val holder = AppHolder
        // getPackageInfo can throw for a missing package; that exception propagates to the catch
        // in writeCrashLog.
        val packageInfo = holder.application.packageManager.getPackageInfo(
            holder.application.packageName, PackageManager.GET_ACTIVITIES
        )
        // Interleaves decoded labels with the model, manufacturer, OS release, SDK level, version
        // code, version name and the current date.
        return StringDecoder.decode(byteArrayOf(), 86) +
                android.os.Build.MODEL +
                decryptString(byteArrayOf(), 62) +
                StringDecoder.decode(byteArrayOf(), 201) +
                android.os.Build.MANUFACTURER +
                StringDecoder.decode(byteArrayOf(), 116) +
                decryptString(byteArrayOf(), 198) +
                android.os.Build.VERSION.RELEASE +
                decryptString(byteArrayOf(), 196) +
                android.os.Build.VERSION.SDK_INT +
                StringDecoder.decode(byteArrayOf(), 52) +
                StringDecoder.decode(byteArrayOf(), 241) +
                packageInfo.versionCode +
                StringDecoder.decode(byteArrayOf(), 185) +
                StringDecoder.decode(byteArrayOf(), 135) +
                packageInfo.versionName +
                StringDecoder.decode(byteArrayOf(), 97) +
                decryptString(byteArrayOf(), 153) +
                DateUtils.formatDate(
                    Date(),
                    decryptString(byteArrayOf(), 183)
                ) +
                decryptString(byteArrayOf(), 60)
    }

    private fun handleUncaught(t: Thread, e: Throwable) {
        try {
            writeCrashLog(t, e)
            try {
                // The nested try keeps a logging failure from skipping the chained handler.
                AppLogger.logThrowable(e, decryptString(byteArrayOf(), 129))
            } catch (e2: Exception) {
                // reporting is best effort; the crash is still handled below
            }
            val prev = defaultHandler
            if (prev != null) {
                prev.uncaughtException(t, e)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
        // Reached only if neither call above ended the process.
        throw RuntimeException(StringDecoder.decode(byteArrayOf(), 70))
    }

    fun install() {
        if (installed) return
        installed = true
        // Saved before the replacement so handleUncaught can still pass crashes to the earlier
        // handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }
}
