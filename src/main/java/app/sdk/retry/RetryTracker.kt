/*
 * Process-wide singleton that counts distinct index changes. After two counted changes, the next
 * call marks it exhausted and asks the StateHolder to load. Later calls only log until reset
 * clears the counters and resets the StateHolder.
 */
package app.sdk.retry

import com.tk.pws.StringDecoder
import app.binding.core.contract.state.holder.StateHolder
import app.codec2.decryptString
import app.context2.AppLogger
import app.provider.ClassLoaderHelper

object RetryTracker {
    val instance: RetryTracker get() = this

    /**
     * A value of -1 means no index has been seen yet, so the first index always counts as a
     * change.
     */
    private var currentIndex    = -1
    private var retryCount      = 0
    private var exhausted       = false

    fun reset() {
        currentIndex = -1
        retryCount   = 0
        exhausted    = false
        ClassLoaderHelper.getOrCreate(StateHolder::class.java)?.reset()
    }

    fun onIndexChanged(index: Int) {
        if (exhausted) {
            AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 20))
            return
        }

        if (retryCount < 2) {
            AppLogger.logWarning(decryptString(byteArrayOf(), 110) + retryCount + decryptString(byteArrayOf(), 34))
            AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 223) + index + decryptString(byteArrayOf(), 236) + currentIndex + "]")
            // A repeated index is logged but not counted. For example, indexes 3, 3, 5, 7 give
            // counts 1, 1, 2, and the call with 7 then finds the count at 2 and marks exhausted.
            if (index != currentIndex) {
                currentIndex = index
                retryCount++
            }
        } else {
            exhausted = true
            AppLogger.logWarning(decryptString(byteArrayOf(), 169))
            // The safe call skips load when getOrCreate returns null.
            ClassLoaderHelper.getOrCreate(StateHolder::class.java)?.load()
        }
    }
}
