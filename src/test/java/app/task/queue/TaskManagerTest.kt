/*
 * Runs the shared TaskManager against PlaylistManagers built around one fake ScanTask. The
 * ScanTask's scan reports a single MenuItem listing the given DownloadTasks, each backed by a real
 * 100-byte file in the cache dir. observe has a manager scan and delete. dispatch routes a list to
 * the manager registered under the same limit, and code 105 comes back for a limit with none.
 * After stopAll, dispatches delete nothing. The instance is cleared before each test, and the main
 * looper is pumped until the async work finishes.
 */
package app.task.queue

import android.os.Looper
import app.core.model.DownloadTask
import app.core.model.MenuItem
import app.download.worker.PlaylistManager
import app.scan.task.ScanTask
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The clean steps' task manager: it runs a manager's scan-and-delete and hands cleans to the manager of a limit. */
@RunWith(RobolectricTestRunner::class)
class TaskManagerTest {
    /**
     * TaskManager.instance is shared by every test here, hence the clear in setUp.
     */
    private val tasks = TaskManager.instance
    /**
     * Delete callbacks can run on the IO dispatcher while the test thread polls the size, so the
     * list must tolerate concurrent access.
     */
    private val deleted = CopyOnWriteArrayList<DownloadTask>()

    @Before fun setUp() = tasks.clear()

    private fun junk(name: String): DownloadTask {
        // Each file holds 100 bytes, so the task's size is 100 and its path is the file that
        // deletion must remove.
        val f = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(100)) }
        return DownloadTask(name, 0, 0, "", "", 0, f.length(), f.path)
    }

    private fun manager(limit: Int, vararg found: DownloadTask) = PlaylistManager.Builder().withLimit(limit)
        .withItems(listOf(object : ScanTask() {
            override fun scan(consumer: Consumer<MenuItem>): Boolean {
                // Reports all found tasks in one MenuItem and returns true. deleteFiles returns
                // false, so the files seen removed below are not removed by this ScanTask.
                consumer.accept(MenuItem(1, "junk", "", null, 0L, null, found.toList())); return true
            }
            override fun deleteFiles(item: MenuItem) = false
            override fun getName() = "junk"
            override fun stop() {}
        })).build()

    /**
     * Pumps the main looper every 5 ms until done() holds or 5 s pass, then idles once more for
     * work posted by the last step. A timeout falls through to the caller's assertions.
     */
    private fun untilDone(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { looper.idle(); Thread.sleep(5) }
        looper.idle()
    }

    private fun dispatch(limit: Int, items: List<DownloadTask>) {
        // Runs on IO so untilDone can pump the main looper meanwhile. The cb lambda records each
        // deleted task.
        val job = GlobalScope.launch(Dispatchers.IO) { tasks.dispatch(limit, items, cb = { deleted.add(it) }) }
        untilDone { job.isCompleted }
    }

    @Test fun observeDeletesWhatTheManagersScanFinds() {
        val a = junk("a.log"); val b = junk("b.tmp")

        tasks.observe(manager(0, a, b)) { deleted.add(it) }
        untilDone { deleted.size == 2 }

        assertEquals(listOf(a, b), deleted)
        assertFalse(File(a.filePath).exists())
        assertFalse(File(b.filePath).exists())
    }

    @Test fun dispatchReachesTheManagerRegisteredUnderThatLimit() {
        val a = junk("c.log")
        tasks.register(manager(5))

        dispatch(5, listOf(a))

        assertEquals(listOf(a), deleted)
        assertFalse(File(a.filePath).exists())
    }

    @Test fun dispatchToAnUnregisteredLimitAnswers105() {
        val codes = ArrayList<Int>()
        tasks.register(manager(5))

        // The two-argument error callback is used here. Limit 6 has no manager, so it is called
        // once with code 105.
        runBlocking { tasks.dispatch(6, listOf(junk("d.log")), { code, _ -> codes.add(code) }) }

        assertEquals(listOf(105), codes)
    }

    @Test fun stopAllStopsTheRegisteredManagers() {
        val a = junk("e.log")
        tasks.register(manager(7))

        // After stopAll, dispatching to limit 7 deletes nothing and the file remains.
        tasks.stopAll()
        dispatch(7, listOf(a))

        assertTrue(deleted.isEmpty())
        assertTrue(File(a.filePath).exists())
    }
}
