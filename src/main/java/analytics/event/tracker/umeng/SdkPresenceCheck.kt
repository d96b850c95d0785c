/*
 * Reports whether Class.forName can load a class named by a decoded string, and turns any thrown
 * exception into false.
 */
package analytics.event.tracker.umeng

import com.tk.pws.StringCipher.decryptString

class SdkPresenceCheck private constructor() {

    companion object {
        @JvmStatic
        fun isSdkPresent(): Boolean {
            return runCatching { Class.forName(decryptString(byteArrayOf(), 6)) }.isSuccess
        }
    }
}
