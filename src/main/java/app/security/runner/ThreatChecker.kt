/*
 * Turns a list of check numbers from the remote connection config into device checks and reports
 * whether any fired. performChecks splits the list, dispatches each number through runCheck to
 * DeviceChecks or ShellExecutor, then logs the hits and publishes an event only when a cached flag
 * is not yet set.
 */
package app.security.runner

import com.tk.pws.StringDecoder

import java.util.HashMap

import app.codec2.decryptString
import app.data.source.ConnectionRepository
import app.db.CacheStore
import app.event.EventPublisher
import app.logging2.AppLogger
import app.security.device.DeviceChecks
import app.security.device.ShellExecutor
import app.ui.base6.AppHolder

object ThreatChecker {

    // Runs the checks listed in the remote config; true when any of them hit
    suspend fun performChecks(): Boolean {
        var result = false
        try {
            // No config or an empty check list means nothing runs and the result is false.
            val config = ConnectionRepository.getInstance().config ?: return result
            val sfCtr = config.sfCtr
            if (sfCtr.isNullOrEmpty()) return result
            val indices = sfCtr.split(StringDecoder.decode(byteArrayOf(), 209))
            val securityResults = HashMap<Int, Boolean>()
            val positiveIndices = StringBuilder()
            indices.forEach { indexStr ->
                val checkIndex = indexStr.toIntOrNull() ?: 0
                val isThreat = runCheck(checkIndex)
                securityResults[checkIndex] = isThreat
                // Hits build a list such as "2,4," with a trailing comma, which is both logged and
                // sent as the event value.
                if (isThreat) positiveIndices.append("$checkIndex,")
            }
            if (positiveIndices.isEmpty()) return result
            result = true
            AppLogger.infoMessage("${StringDecoder.decode(byteArrayOf(), 57)}$positiveIndices")
            val isThreatAlreadyDetected = CacheStore.getBoolean(decryptString(byteArrayOf(), 136), false)
            if (!isThreatAlreadyDetected) {
                EventPublisher.publishSuspend(
                    decryptString(byteArrayOf(), 209),
                    mapOf(StringDecoder.decode(byteArrayOf(), 201) to positiveIndices.toString())
                )
                try {
                    CacheStore.putBoolean(decryptString(byteArrayOf(), 58), true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


    private fun runCheck(checkIndex: Int): Boolean {
        return when (checkIndex) {
            1 -> DeviceChecks.isAdbOrDevModeEnabled(AppHolder.application)
            2 -> DeviceChecks.hasPermissiveSelinux()
            // Short-circuits, so the property check runs only when the test-keys check is false.
            3 -> DeviceChecks.hasTestKeys() || DeviceChecks.hasDangerousProps()
            4 -> DeviceChecks.hasSuBinary()
            5 -> ShellExecutor.isSuAvailable()
            else -> false
        }
    }

    val TAG = decryptString(byteArrayOf(), 77)
}
