package app.decimal.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A red packet opened: the balance rises by the packet and stops at the limit (90); a packet's amount comes from the
 *  balance's band and is cut to what is left below the limit; the balance is kept across starts. */
@RunWith(RobolectricTestRunner::class)
class RedPacketBalanceTest {
    private val model = DecimalViewModel.getInstance()

    private fun balance(value: Float) {
        model.formatCurrent()
        model.progressLiveData.value = value
        model.addProgress(0f)
    }

    // DecimalViewModel is one per process; a fresh one stands for a fresh process.
    private fun newProcessModel() =
        DecimalViewModel::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    // First touch in a fresh process is a packet from the reward dialog (RewardController's addProgress).
    @Test fun packetAsFirstTouchIsAddedToTheSavedBalance() {
        val saved = newProcessModel().currentProgress
        val fresh = newProcessModel()
        fresh.addProgress(1f)
        assertEquals(minOf(saved + 1f, 90f), fresh.progressLiveData.value!!, 0.001f)
    }

    @Test fun openedPacketRaisesTheBalanceUpToTheLimit() {
        model.formatCurrent()
        val before = model.progressLiveData.value!!
        model.addProgress(1f)
        assertEquals(minOf(before + 1f, 90f), model.progressLiveData.value!!, 0.001f)
        model.addProgress(500f)
        assertEquals("90.000", model.formatCurrent())
        assertEquals(0f, model.getCurrentValue(true), 0f)
    }

    // At 10 the first band (2500..4000 thousandths) at rate 0.2 gives 0.5 to 0.8; at 89.999 only 0.001 is left.
    @Test fun packetComesFromTheBalancesBandAndIsCutToWhatIsLeft() {
        balance(10f)
        val drawn = model.getCurrentValue(true)
        assertTrue("$drawn", drawn in 0.5f..0.8f)

        balance(89.999f)
        assertEquals(0.001f, model.getCurrentValue(true), 0.0001f)
    }

    // As DecimalViewModel builds it at the next start: the saved balance is read back, not the 8.88 default.
    @Test fun savedBalanceIsReadBackAtTheNextStart() {
        balance(12.5f)
        val restarted = AccountMoney.AccountMoneyBuilder().withMyMoney(8.88f).withDecimal(DecimalPlaces.THREE_DECIMAL)
            .withLimit(90f).withInterestRule(DefaultDecimalRule()).build()

        var read = 0f
        restarted.queryMoney { read = it }
        assertEquals(12.5f, read, 0.0001f)
    }
}
