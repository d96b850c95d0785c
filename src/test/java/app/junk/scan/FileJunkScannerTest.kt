/*
 * Checks, for both FileJunkScanner and TreeScanner, that a scan stopped from its own callback does
 * not block the next startScan. That next scan must report both record keys, a and then b, as
 * subtitles.
 */
package app.junk.scan

import android.os.Environment
import app.db.entity.CleanRecord
import app.ui.base6.useTestApplication
import com.tk.pws.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class FileJunkScannerTest {
    @Test fun aScanCancelledWhileRunningLeavesTheNextScanFree() {
        useTestApplication()
        ShadowEnvironment.setExternalStorageState(StringDecoder.decode(byteArrayOf(), 82)) // getSdcardRoot's mounted state
        val records = mapOf("a" to emptyList<CleanRecord>(), "b" to emptyList())
        for (scanner in listOf(FileJunkScanner(), TreeScanner())) {
            // The first callback stops the scanner during the scan, and the second scan runs on
            // the same instance.
            scanner.startScan(records, { scanner.stop() }, 0)
            val next = mutableListOf<String>()
            scanner.startScan(records, { next += it.subtitle }, 0)
            assertEquals(listOf("a", "b"), next)
        }
    }
}
