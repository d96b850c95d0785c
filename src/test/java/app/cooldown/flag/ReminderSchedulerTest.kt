package app.cooldown.flag

import android.app.Service
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.os.Looper
import app.cooldown.limit.QuotaCooldown
import app.ui.base6.useTestApplication
import com.syvanex.app.DeviceCheckApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start initialises WorkManager (AppLauncher.initProcess) and schedules the first quota cooldown; WorkManager hands
 *  it to JobScheduler, and the system runs it through the job service that the manifest declares. */
@RunWith(RobolectricTestRunner::class)
class ReminderSchedulerTest {
    @Test fun theCooldownJobRunsThroughTheDeclaredJobService() {
        val app = RuntimeEnvironment.getApplication()
        useTestApplication()
        DeviceCheckApplication.DefaultSettings(app).initProcess(app.packageName, true)
        val before = QuotaCooldown.lastEnd

        ReminderScheduler.start()

        // the system resolves the job's service in the package and binds it only under BIND_JOB_SERVICE
        val job = waitFor { app.getSystemService(JobScheduler::class.java).allPendingJobs.singleOrNull() }
        val service = app.packageManager.getServiceInfo(job.service, 0)
        assertEquals("android.permission.BIND_JOB_SERVICE", service.permission)
        @Suppress("UNCHECKED_CAST")
        val jobService = Robolectric.buildService(Class.forName(service.name) as Class<Service>).create().get() as JobService
        jobService.onStartJob(JobParameters(null, null, job.id, job.extras, job.transientExtras, null, 0, false, false, false, null, null, null))
        assertTrue(waitFor { QuotaCooldown.lastEnd.takeIf { it != before } } > 0)
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
