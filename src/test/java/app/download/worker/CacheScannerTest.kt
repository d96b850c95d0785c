package app.download.worker

import app.common.util.FileUtils
import app.db.entity.CleanRecord
import app.ui.base6.useTestApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The junk scan's grouping (GroupedPackagesScan hands the installed packages and the junk records to ensureKeys). */
@RunWith(RobolectricTestRunner::class)
class CacheScannerTest {
    private fun record(pkg: String, path: String) = CleanRecord(0, pkg, pkg, 2, 3, "", path, "", 1)

    @Test fun recordsAreGroupedPerPackageBehindAHeaderAndEveryInstalledPackageGetsAGroup() {
        useTestApplication()
        val a1 = record("a", "a/cache")
        val aOwn = record("a", FileUtils.instance.getAppFilePath("a"))
        val b1 = record("b", "b/logs")
        val grouped = CacheScanner.instance.ensureKeys(listOf("a", "c"), listOf(a1, aOwn, b1))

        assertEquals(setOf("a", "b", "c"), grouped.keys)
        // a header record for the package's own folder first, then its records less the one already on that folder
        assertEquals(listOf(FileUtils.instance.getAppFilePath("a"), "a/cache"), grouped["a"]!!.map { it.filePath })
        assertEquals(listOf(false, true), grouped["b"]!!.map { it === b1 })
        assertEquals(1, grouped["c"]!!.size)
        assertEquals("c", grouped["c"]!![0].pkgName)
    }
}
