/*
 * Runs one command through Runtime.exec, waits for it to exit, then reads its whole standard
 * output and error streams into strings and returns them with the exit code in a ShellResult. Both
 * readers are closed and the process destroyed in a finally block, whether or not a step throws.
 * Exceptions are only printed, so callers get a result rather than an exception and must check its
 * code and its nullable texts.
 */
package app.core.util.device

import app.codec2.decryptString
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellExecutor {
    val instance: ShellExecutor get() = this
    fun exec2(command: String): ShellResult {
        // An empty command gives code -1 with both texts null, and no process is started.
        if (command.isEmpty()) return ShellResult(-1)

        var process: Process? = null
        var brStdout: BufferedReader? = null
        var brErr: BufferedReader? = null
        var stdOut: StringBuilder? = null
        var errOut: StringBuilder? = null
        // Stays -1 if exec throws; the builders are then still null, so both returned texts are
        // null and the debug lines log the word null.
        var code = -1
        try {
            process = Runtime.getRuntime().exec(command)
            code = process.waitFor()
            stdOut = StringBuilder()
            errOut = StringBuilder()
            brStdout = BufferedReader(InputStreamReader(process.inputStream, decryptString(byteArrayOf(), 197)))
            brErr = BufferedReader(InputStreamReader(process.errorStream, StringDecoder.decode(byteArrayOf(), 87)))
            var line: String? = null
            while (brStdout!!.readLine().also { line = it } != null) {
                // Each line gets a decoded suffix appended, because readLine strips the original
                // line ending.
                stdOut.append(line + decryptString(byteArrayOf(), 137))
            }
            while (brErr!!.readLine().also { line = it } != null) {
                errOut.append(line + decryptString(byteArrayOf(), 237))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                if (brStdout != null) brStdout.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                if (brErr != null) brErr.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (process != null) process.destroy()
        }
        AppLogger.debugLegacy(StringDecoder.decode(byteArrayOf(), 134), StringDecoder.decode(byteArrayOf(), 71) + stdOut)
        AppLogger.debugLegacy(decryptString(byteArrayOf(), 172), StringDecoder.decode(byteArrayOf(), 182) + errOut)
        return ShellResult(code, stdOut?.toString(), errOut?.toString())
    }

    data class ShellResult(val code: Int, val stdoutText: String? = null, val stderrText: String? = null) {
        /**
         * Alias for code, so callers can read the exit status under either name.
         */
        val exitCode: Int get() = code
    }
}
