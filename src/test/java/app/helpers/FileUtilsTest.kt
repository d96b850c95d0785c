/*
 * Checks that FileUtils.delete removes a temporary directory holding a file and a non-empty
 * subdirectory, and that deleting the same path again still reports success.
 */
package app.helpers

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The deletion that the cache clean-up task (CacheCleanupTask) runs on each recycled path. */
@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {
    @Test fun deleteRemovesANestedDirectoryAndAMissingPathCountsAsGone() {
        val root = Files.createTempDirectory("fu").toFile()
        File(root, "a").writeText("abc")
        File(root, "sub").mkdir()
        File(root, "sub/b").writeText("12345")

        assertTrue(FileUtils.delete(root.path))
        assertFalse(root.exists())
        // The path no longer exists here, yet delete returns true, so a missing path counts as
        // deleted.
        assertTrue(FileUtils.delete(root.path))
    }
}
