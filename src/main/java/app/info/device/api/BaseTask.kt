/*
 * Gives DeviceStore members fixed defaults: code returns 1 whatever the flag, enabled always reads
 * true, and setEnabled does nothing.
 */
package app.info.device.api

import app.codec2.decryptString

abstract class BaseTask : DeviceStore {

    companion object {
        private val TAG = (decryptString(byteArrayOf(), 93))
    }



    override fun code(flag: Boolean): Int {
        return 1
    }

    override val enabled: Boolean
        get() {
            return true
        }

    override fun setEnabled(value: Boolean) {
        // No-op by default
    }


    /**
     * Clamps the index to the list's ends, so -2 gives the first item and 5 on a three-item list
     * gives the last; an empty list still throws.
     */
    fun <T> List<T>.getClamped(index: Int): T = when {
        index < 0 -> this[0]
        index >= size -> this[size - 1]
        else -> this[index]
    }
}
