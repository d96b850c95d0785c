package app.redpacket.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.decimal.model.DecimalViewModel
import app.dialog.controller.DialogManager
import app.dialog.controller.DialogType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The "near" reward dialog: a new balance is counted up in its title, in yuan as the balance holds it. */
@RunWith(RobolectricTestRunner::class)
class RedPacketFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After fun tearDown() = DialogManager.reset()

    @Test fun newBalanceIsCountedUpInTheTitle() {
        DialogManager.setShowing(true)
        DialogManager.show(activity.supportFragmentManager, 62f)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("${DialogType.NearType}") as RedPacketFragment
        dialog.binding.redPacketBottom.banner.stop() // Robolectric's ViewAnimator shadow divides by the child count: the empty banner can't flip here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))

        DecimalViewModel.getInstance().progressLiveData.value = 20f
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))

        assertEquals("20.00", dialog.binding.titleText.text.toString().take(5))
    }
}
