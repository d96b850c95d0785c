package app.info2

import app.config3.ApplicationStartup
import app.log.cache.DatabaseHolder
import app.sdk.core.analytics.AnalyticsHub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** A tracked event goes through the tracker into the event table, waiting for its upload. */
@RunWith(RobolectricTestRunner::class)
class EventQueueTest {

    @Test fun trackedEventIsStoredForUpload() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationStartup().onAttach(app, app, true)
        AnalyticsHub.manager.load()
        val dao = DatabaseHolder.instance.eventDao
        EventTracker(UsageSyncer()).track("open", "page", mapOf("n" to 1), 0, 0)
        // Room refuses the main thread: read the table from a worker
        val io = Executors.newSingleThreadExecutor()
        var pending = io.submit<List<app.cache.dao.Event>> { dao.loadPending(10) }.get()
        for (i in 0 until 50) {
            if (pending.isNotEmpty()) break
            Thread.sleep(100)
            pending = io.submit<List<app.cache.dao.Event>> { dao.loadPending(10) }.get()
        }
        assertEquals(1, pending.size)
        assertEquals("open", pending[0].evName)
        assertEquals(1, io.submit<Int> { dao.pendingCount() }.get())
    }
}
