/*
 * Robolectric tests of PlaylistManager's clean step, driven through prefetchNext with real files
 * written to the app cache directory. Each test stores a status and a batch in taskError and runs
 * the clean on the IO pool while pumping the main looper. It then checks the files on disk, the
 * total the listener reported, and the batch and status left behind.
 */
package app.download.worker

import android.os.Looper
import app.core.model.DownloadBatch
import app.core.model.DownloadTask
import app.core.model.MenuItem
import app.core.model.PositionedItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The junk clean: found files are deleted, the scan's batch shrinks, the listener hears the bytes freed. */
@RunWith(RobolectricTestRunner::class)
class PlaylistManagerTest {
    /**
     * -1 marks that the listener has not been called yet. The stopped clean expects 0 here, so it
     * still reports.
     */
    private var freed = -1L

    private val manager = PlaylistManager.Builder().withListener(object : PlaylistManager.Listener {
        override fun onItemsChanged(progressTotal: Long, items: MutableList<DownloadTask>?) { freed = progressTotal }
    }).build()

    private fun junk(name: String, bytes: Int): DownloadTask {
        val f = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(bytes)) }
        // The task's size is the file's real length, so the freed total equals the bytes written.
        return DownloadTask(name, 0, 0, "", "", 0, f.length(), f.path)
    }

    // The clean runs on the IO pool and reports on the main thread.
    private fun clean(tasks: List<DownloadTask>) {
        val job = GlobalScope.launch(Dispatchers.IO) { manager.prefetchNext(tasks, null, null, 0L) }
        val looper = shadowOf(Looper.getMainLooper())
        // Idling the main looper while the IO job runs lets work the clean posts there execute.
        // The last idle drains anything posted just before the job completed.
        while (!job.isCompleted) { looper.idle(); Thread.sleep(5) }
        looper.idle()
    }

    @Test fun cleanDeletesTheChosenFilesAndShrinksTheBatch() {
        val log = junk("a.log", 300)
        val tmp = junk("b.tmp", 200)
        // The group's size 500 is the sum of its two files, 300 + 200.
        val group = MenuItem(1, "app", "pkg", null, 500L, null, mutableListOf(log, tmp))
        val batch = DownloadBatch(0L, mutableListOf(group)).apply { totalSize = 500L }
        manager.taskError.value = PositionedItem(106, batch)

        clean(listOf(log))

        assertFalse(File(log.filePath).exists())
        assertTrue(File(tmp.filePath).exists())
        // Cleaning the 300-byte log leaves 500 − 300 = 200 in both the group and the batch, and
        // the group keeps only the other task.
        assertEquals(300L, freed)
        assertEquals(listOf(tmp), group.children)
        assertEquals(200L, group.size)
        assertEquals(200L, batch.totalSize)
        // After the clean, the status stored as 106 is expected to read 100.
        assertEquals(100, manager.taskError.value!!.status)
    }

    @Test fun aStoppedCleanDeletesNothing() {
        val log = junk("c.log", 100)
        manager.taskError.value = PositionedItem(106, DownloadBatch())
        // reset before the clean stops it: the file survives and the listener hears 0 bytes freed.
        manager.reset()

        clean(listOf(log))

        assertTrue(File(log.filePath).exists())
        assertEquals(0L, freed)
    }
}
