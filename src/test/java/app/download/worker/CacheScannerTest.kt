package app.download.worker

import app.common.util.FileUtils
import app.db.entity.CleanRecord
import app.di.AppComponent
import app.ui.base6.AppHolder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The junk scan's grouping (GroupedPackagesScan hands the installed packages and the junk records to ensureKeys). */
@RunWith(RobolectricTestRunner::class)
class CacheScannerTest {
    private fun record(pkg: String, path: String) = CleanRecord(0, pkg, pkg, 2, 3, "", path, "", 1)

    @Test fun recordsAreGroupedPerPackageBehindAHeaderAndEveryInstalledPackageGetsAGroup() {
        AppHolder.setDelegate(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, m, _ ->
            if (m.name == "getApplication") RuntimeEnvironment.getApplication() else null
        } as AppComponent)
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
