/*
 * Launches a suspending block through launchWithErrorHandler on a throwaway view model, cancels
 * it, and checks that the error callback received nothing.
 */
package app.res

import android.os.Looper
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewModelCoroutinesTest {
    // A block cancelled while it waits ends quietly: cancelling is no failure for onError.
    @Test fun aCancelledBlockIsNotReportedAsAnError() {
        val errors = mutableListOf<Throwable>()
        val job = object : ViewModel() {}.launchWithErrorHandler({ awaitCancellation() }, { errors += it })
        job.cancel()
        // Runs the main looper so that any pending completion or error delivery happens before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Throwable>(), errors)
    }
}
