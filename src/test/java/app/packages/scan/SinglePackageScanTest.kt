/*
 * Builds a real temporary tree with a file and a nested folder, hands deleteFiles a MenuItem
 * listing both paths, then checks the disk.
 */
package app.packages.scan

import app.core.model.DownloadTask
import app.core.model.MenuItem
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cleaning one app's junk: the files and folders found by its scan are deleted. */
@RunWith(RobolectricTestRunner::class)
class SinglePackageScanTest {
    @Test fun deletesTheScannedFilesAndFolders() {
        val root = Files.createTempDirectory("junk").toFile()
        val log = File(root, "log.txt").apply { writeText("x") }
        val cache = File(root, "cache/img").apply { mkdirs() }
        File(cache, "1.tmp").writeText("y")
        // The second task names cache's parent, root/cache, so that folder must go together with
        // its nested img/1.tmp.
        val item = MenuItem(1, "Notes", "", null, 2L, null,
            listOf(DownloadTask(filePath = log.path), DownloadTask(filePath = cache.parent)))

        assertTrue(SinglePackageScan("com.example.notes", "Notes").deleteFiles(item))
        assertFalse(log.exists())
        assertFalse(cache.parentFile!!.exists())
        // Only the listed paths are removed; their shared root stays.
        assertTrue(root.exists())
    }

    @Test fun scanWithoutPackageNameFindsNothing() {
        val found = mutableListOf<MenuItem>()
        // An empty package name makes scan return false without ever calling back.
        assertFalse(SinglePackageScan("", "").scan { found += it })
        assertTrue(found.isEmpty())
    }
}
