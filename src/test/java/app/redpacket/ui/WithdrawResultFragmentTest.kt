package app.redpacket.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.dialog.controller.DialogManager
import app.dialog.controller.DialogType
import com.ginkgo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The "over" reward dialog: its withdraw button opens the payout channel dialog (WeChat or Alipay, one at a time)
 *  on the screen's fragment manager; with none attached it tells the user so in a toast, as the channel dialog itself
 *  does when its fail dialog can't be shown. */
@RunWith(RobolectricTestRunner::class)
class WithdrawResultFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After fun tearDown() = DialogManager.reset()

    private fun overDialog(): WithdrawResultFragment {
        DialogManager.setShowing(true)
        DialogManager.show(activity.supportFragmentManager, 70f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.supportFragmentManager.findFragmentByTag("${DialogType.OverType}") as WithdrawResultFragment
    }

    @Test fun withdrawWithoutAChannelDialogShowsTheToast() {
        val dialog = overDialog()

        dialog.binding.countText.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.vi8), ShadowToast.getTextOfLatestToast())
    }

    // As WithdrawService attaches it: the channel dialog opens with WeChat chosen; choosing Alipay unchooses WeChat.
    @Test fun withdrawOpensTheChannelDialogWithOneChannelChosen() {
        DialogManager.attachFragmentManager(activity.supportFragmentManager)
        overDialog().binding.countText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val channels = (activity.supportFragmentManager.findFragmentByTag("select_withdraw") as ChannelFragment).binding

        assertTrue(channels.rightContainer.isSelected)
        assertFalse(channels.leftContainer.isSelected)
        channels.leftContainer.performClick()
        assertTrue(channels.leftContainer.isSelected)
        assertFalse(channels.rightContainer.isSelected)
    }
}
