/*
 * Shows reward dialogs through DialogManager into a real AppCompatActivity's fragment manager and
 * checks the fragment tagged with each DialogType name. The main looper is idled after each call
 * so the fragment transaction runs.
 */
package app.dialog.controller

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.redpacket.feature.ui.AssetListFragment
import app.redpacket.ui.RedPacketFragment
import app.redpacket.ui.WithdrawResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reward dialogs (SohoView, WithdrawService): once switched on, DialogManager shows the kind that fits the amount
 *  (below 60 standard, 60 to 66 near, 66 and over over), one at a time. */
@RunWith(RobolectricTestRunner::class)
class DialogManagerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fm get() = activity.supportFragmentManager
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Resets DialogManager after each test, so one test's switch and open dialog do not carry into
     * the next.
     */
    @After fun tearDown() = DialogManager.reset()

    @Test fun switchedOnItShowsTheDialogForTheAmount() {
        DialogManager.setShowing(true)
        // 62 lies in the 60 to 66 band, so the near dialog, a RedPacketFragment, is expected.
        DialogManager.show(fm, 62f)
        idle()

        assertTrue(fm.findFragmentByTag("${DialogType.NearType}") is RedPacketFragment)
        assertEquals(true, DialogManager.dialogStateView.value)
    }

    @Test fun switchedOffShowsNothing() {
        DialogManager.show(fm, 62f)
        idle()
        assertTrue(fm.fragments.isEmpty())
    }

    @Test fun anotherKindReplacesTheOpenDialog() {
        DialogManager.setShowing(true)
        DialogManager.show(fm, 50f)
        idle()
        assertTrue(fm.findFragmentByTag("${DialogType.StandardType}") is AssetListFragment)
        // 50 was below 60 and picked the standard dialog. 70 is 66 or over, so the over dialog
        // takes its place and the standard tag is gone.
        DialogManager.show(fm, 70f)
        idle()

        assertNull(fm.findFragmentByTag("${DialogType.StandardType}"))
        assertTrue(fm.findFragmentByTag("${DialogType.OverType}") is WithdrawResultFragment)
    }
}
