package app.decimal.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A red packet opened: the balance rises by the packet and stops at the limit (90). */
@RunWith(RobolectricTestRunner::class)
class RedPacketBalanceTest {
    @Test fun openedPacketRaisesTheBalanceUpToTheLimit() {
        val model = DecimalViewModel.getInstance()
        model.formatCurrent()
        val before = model.progressLiveData.value!!
        model.addProgress(1f)
        assertEquals(minOf(before + 1f, 90f), model.progressLiveData.value!!, 0.001f)
        model.addProgress(500f)
        assertEquals("90.000", model.formatCurrent())
        assertEquals(0f, model.getCurrentValue(true), 0f)
    }
}
