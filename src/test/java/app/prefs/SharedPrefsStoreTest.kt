/*
 * SharedPrefsStore must give back raw bytes exactly as they were put, even when they are not valid
 * UTF-8.
 */
package app.prefs

import app.common.util.AppContextHolder
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPrefsStoreTest {
    // Bytes that are not UTF-8 read back as they were stored.
    @Test fun binaryBytesReadBackUnchanged() {
        // The holder gets the application before the store is made.
        AppContextHolder.initialize(RuntimeEnvironment.getApplication())
        val store = SharedPrefsStore()
        // 0xFF is never valid UTF-8, 0x80 is a lone continuation byte, and 0xC3 is a lead byte
        // with nothing after it. Together with a NUL, none of these would survive a round trip
        // through a UTF-8 string.
        val bytes = byteArrayOf(0xFF.toByte(), 0x80.toByte(), 0, 0x41, 0xC3.toByte())

        store.putBytes("k", bytes)

        assertArrayEquals(bytes, store.getBytes("k"))
    }
}
