package app.redpacket.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.dialog.controller.DialogManager
import app.dialog.controller.DialogType
import com.ginkgo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The "over" reward dialog: its withdraw button, with no channel dialog to open, tells the user so in a toast,
 *  as the channel dialog itself does when its fail dialog can't be shown. */
@RunWith(RobolectricTestRunner::class)
class WithdrawResultFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After fun tearDown() = DialogManager.reset()

    @Test fun withdrawWithoutAChannelDialogShowsTheToast() {
        DialogManager.setShowing(true)
        DialogManager.show(activity.supportFragmentManager, 70f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = activity.supportFragmentManager.findFragmentByTag("${DialogType.OverType}") as WithdrawResultFragment

        dialog.binding.countText.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.vi8), ShadowToast.getTextOfLatestToast())
    }
}
