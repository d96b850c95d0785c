package app.decimal.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** Red packet balance: the bands of the reward rule that pick how much one packet adds. */
class MoneyRulesTest {
    @Test fun balanceBandsOfTheInterestRule() {
        val rule = DefaultDecimalRule()
        assertEquals(0, rule.indexOf(19.99f))
        assertEquals(1, rule.indexOf(20f))
        assertEquals(2, rule.indexOf(55f))
        assertEquals(3, rule.indexOf(66f))
        assertEquals(4, rule.indexOf(66.5f))
        assertEquals(4, rule.indexOf(-1f))
        assertEquals(5, rule.getIntervals().size)
        assertEquals(0.2f, rule.rateFor(30f), 0.0001f)
    }
}
