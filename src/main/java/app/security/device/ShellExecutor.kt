/*
 * Runs external commands either directly, collecting their stdout, or through a shell process fed
 * over stdin, collecting its exit code.
 */
package app.security.device

import com.tk.pws.StringDecoder

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader

import app.codec2.decryptString

object ShellExecutor {

    fun execute(command: String): String {
        val result = StringBuffer()
        return try {
            val process = Runtime.getRuntime().exec(command)
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                result.append(line)
            }
            result.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    // Starts a shell, feeds it the command and returns the exit value, or -1 on failure
    fun runAndGetExitValue(command: String): Int {
        val p: Process?
        var outs: DataOutputStream? = null
        return try {
            p = Runtime.getRuntime().exec(decryptString(byteArrayOf(), 224))
            outs = DataOutputStream(p.getOutputStream())
            // trimIndent strips common leading whitespace, so an indented multi-line command
            // reaches the shell flush-left.
            outs.writeBytes(command.trimIndent())
            outs.flush()
            outs.writeBytes(decryptString(byteArrayOf(), 152))
            outs.flush()
            // waitFor blocks the calling thread until the shell process exits.
            p.waitFor()
            p.exitValue()
        } catch (e: Exception) {
            -1
        } finally {
            try {
                outs?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun isSuAvailable(): Boolean {
        val exitValue = runAndGetExitValue(StringDecoder.decode(byteArrayOf(), 191))
        // Only -1, meaning the shell could not be started or the wait failed, counts as
        // unavailable; any real exit code, even 1, returns true.
        return exitValue != -1
    }
}
