package app.clock.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.base6.useTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The clock screens' view model (GuideFragment, AdContainer take it from their activity): it shows the time at once
 *  and listens to the time broadcasts until the activity that owns it is gone. */
@RunWith(RobolectricTestRunner::class)
class ClockViewModelTest {
    @Test fun listensWhileItsActivityLivesAndShowsTheTimeAtOnce() {
        useTestApplication()
        val app = RuntimeEnvironment.getApplication()
        fun clockReceivers() = shadowOf(app).registeredReceivers.count {
            it.broadcastReceiver.javaClass.enclosingClass == ClockViewModel::class.java
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()

        val vm = ViewModelProvider(controller.get()).get(ClockViewModel::class.java)

        assertNotNull(vm.timeText.value)
        assertNotNull(vm.calendarData.value)
        assertEquals(1, clockReceivers())
        controller.destroy()
        assertEquals(0, clockReceivers())
    }
}
