package app.redpacket.feature.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.decimal.model.DecimalViewModel
import app.dialog.controller.DialogManager
import app.dialog.controller.DialogType
import app.prefs2.SafeMmkvStore
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A red packet opened: the standard reward dialog's first help tap (the one that needs no reward ad) adds a packet
 *  from the balance's band, and the new balance is kept in the key-value store. */
@RunWith(RobolectricTestRunner::class)
class AssetListFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After fun tearDown() = DialogManager.reset()

    @Test fun firstHelpTapOpensAPacketAndKeepsTheBalance() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        SafeMmkvStore.sharedInstance.putBoolean("first_click_help", true)
        val model = DecimalViewModel.getInstance()
        model.formatCurrent()
        model.progressLiveData.value = 10f
        model.addProgress(0f)
        DialogManager.setShowing(true)
        DialogManager.show(activity.supportFragmentManager, 10f)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("${DialogType.StandardType}") as AssetListFragment

        dialog.binding.buttonText.performClick()

        val balance = model.progressLiveData.value!!
        assertTrue("$balance", balance in 12.5f..14f) // below 20 a packet is 2.5 to 4
        assertTrue(SafeMmkvStore.sharedInstance.getString("account:money", "").contains("\"${model.formatCurrent()}\""))
    }
}
